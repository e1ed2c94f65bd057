package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

/**
 * The animator must produce Integer values; anything else fails the cast.
 */
public final class MarginAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final ViewGroup.MarginLayoutParams layoutParams;

    public final AnimatedLayoutController controller;

    public MarginAnimationListener(ViewGroup.MarginLayoutParams marginLayoutParams, AnimatedLayoutController controller) {
        this.layoutParams = marginLayoutParams;
        this.controller = controller;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.layoutParams.topMargin = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        AnimatedLayoutController controller = this.controller;
        // Reassigning the params makes the view lay out again; changing topMargin alone would not.
        controller.binding.animatedView.setLayoutParams(this.layoutParams);
    }
}
