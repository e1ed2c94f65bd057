/*
 * On every animation frame, copies the animator's current value into the layout weight of the
 * detail fragment's top section, so that section resizes as the animation runs.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

/**
 * Applies an animated weight to the top part of the detail fragment (layout_viewType_top).
 */
public final class WeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MobileTicketDetailFragment fragment;
    public final int type;

    public WeightUpdateListener(MobileTicketDetailFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The layout params must be LinearLayout's, and the animator must produce Float values (as
        // ValueAnimator.ofFloat does), or these casts fail.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fragment.binding.layoutViewtypeTop.getLayoutParams();
        params.weight = (Float) animator.getAnimatedValue();
        // Setting the params back on the view is what requests a new layout pass.
        fragment.binding.layoutViewtypeTop.setLayoutParams(params);
    }
}
