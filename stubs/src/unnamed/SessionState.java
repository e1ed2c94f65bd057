package unnamed;

import android.os.SystemClock;

/** Stand-in for the Tiara analytics SDK's session: it expires after a time in the background. */
public final class SessionState {
    public SessionIds ids;
    public TrackerCore core;
    public long timeoutMillis;
    public long startTime;
    public long backgroundedAt;
    public boolean expired;
    public boolean foreground;

    /** Starts a new session when the app comes back after more than the timeout in the background. */
    public void refresh() {
        long now = SystemClock.elapsedRealtime();
        if (!foreground && backgroundedAt > 0 && now - backgroundedAt > timeoutMillis) {
            ids = new SessionIds(DeviceIds.generate(true), DeviceIds.generate(false), DeviceIds.generate(false));
            startTime = now;
            expired = false;
        }
    }
}
