/*
 * Moves the detail screen's middle gradient view as a margin animation runs, writing each animated
 * value into its top margin.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

public final class MarginAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final ViewGroup.MarginLayoutParams layoutParams;

    public final MobileTicketDetailFragment controller;

    public MarginAnimationListener(ViewGroup.MarginLayoutParams layoutParams, MobileTicketDetailFragment controller) {
        this.layoutParams = layoutParams;
        this.controller = controller;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, as ValueAnimator.ofInt does; a float animator
        // throws ClassCastException here.
        this.layoutParams.topMargin = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        // The params are reassigned to the view so that the margin change triggers a new layout.
        controller.binding.viewMiddleGradient.setLayoutParams(this.layoutParams);
    }
}
