/*
 * Reacts to accessibility touch-exploration changes by calling a hide-on-scroll behavior on the
 * stored view. The mode picks the owner's type: 0 casts it to HideBottomViewOnScrollBehavior and
 * calls v, any other value casts it to HideViewOnScrollBehavior and calls w. Either call happens
 * only when exploration turns on and the behavior's j equals 1.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class HideOnScrollTouchListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final int mode;
    public final BehaviorOwner owner;
    public final View view;

    public HideOnScrollTouchListener(BehaviorOwner behaviorOwner, View view, int mode) {
        this.mode = mode;
        this.owner = behaviorOwner;
        this.view = view;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        switch (this.mode) {
            default: {
                HideViewOnScrollBehavior hideViewOnScrollBehavior = (HideViewOnScrollBehavior)this.owner;
                View view = this.view;
                if (!enabled || hideViewOnScrollBehavior.j != 1) return;
                hideViewOnScrollBehavior.w(view);
                return;
            }
            // Mode 0 falls out of the switch into the bottom-view branch below, while every other
            // mode returns inside default.
            case 0: 
        }
        HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior)this.owner;
        View view = this.view;
        if (!enabled || hideBottomViewOnScrollBehavior.j != 1) return;
        hideBottomViewOnScrollBehavior.v(view);
    }
}
