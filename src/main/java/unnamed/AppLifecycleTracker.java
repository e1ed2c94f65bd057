/*
 * Tracks whether the app is in the foreground by counting resumed activities minus paused ones,
 * and reports launch and exit events to each tracker held by a TrackingServiceImpl. The first
 * resume while in the background marks the session state as foreground and sends an app-launch
 * event for each tracker that has lifecycle tracking enabled. A stop that finds the count at zero
 * while in the foreground records the background time and sends an exit event. The session state
 * is updated under its own lock before the loop over the trackers.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import com.kakao.tiara.data.ActionKind;

import java.util.HashSet;

public final class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final TrackingService tracker;
    /**
     * Because a new activity resumes before the previous one stops, the count is back above zero
     * at that stop, so switching between activities reports no exit.
     */
    public int activeCount;
    public boolean inForeground;

    public AppLifecycleTracker(TrackingService tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        activeCount -= 1;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        activeCount += 1;

        if (!inForeground) {
            inForeground = true;
            // The cast assumes the service is a TrackingServiceImpl; any other implementation
            // throws ClassCastException here.
            TrackingServiceImpl tracker = (TrackingServiceImpl) this.tracker;
            SessionState sessionState = tracker.sessionState;
            synchronized (sessionState) {
                sessionState.refresh();
                sessionState.foreground = true;
            }

            // Loops over a copy of the keys, so trackers added or removed while events are sent do
            // not disturb the loop.
            for(String key : new HashSet<>(tracker.trackers.keySet())) {
                LoginHolder holder = (LoginHolder) tracker.trackers.get(key);
                String pageView = holder.currentPage.id;

                // report the launch once per page and return to the foreground; the exit clears
                // the page
                if(pageView.equals(holder.lastPageId)) continue;
                holder.lastPageId = pageView;

                // A null setting counts as disabled, just like false.
                Boolean enabled = holder.settings.trackAppLifecycle;
                if(enabled != null && enabled) {
                    holder.event("앱실행").actionKind(ActionKind.AppLaunch).track().send();
                }
            }
        }

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (this.activeCount == 0 && this.inForeground) {
            this.inForeground = false;
            TrackingServiceImpl tracker = (TrackingServiceImpl) this.tracker;
            SessionState sessionState = tracker.sessionState;
            synchronized (sessionState) {
                // elapsedRealtime keeps counting during deep sleep, so the recorded time stays
                // comparable after the device wakes.
                sessionState.backgroundedAt = SystemClock.elapsedRealtime();
                sessionState.foreground = false;
            }

            for(String key : new HashSet<>(tracker.trackers.keySet())) {
                LoginHolder holder = (LoginHolder) tracker.trackers.get(key);
                // Cleared for every tracker, including those with lifecycle tracking off.
                holder.lastPageId = null;

                Boolean enabled = holder.settings.trackAppLifecycle;
                if(enabled != null && enabled) {
                    holder.event("앱종료").actionKind(ActionKind.AppExit).track().send();
                }
            }
        }

    }
}
