/*
 * Listens for system animator duration-scale changes and writes each new scale into the owner's
 * frame scheduler as durationScale.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimatorScaleListener implements ValueAnimator.DurationScaleChangeListener {
    public final AnimatorHost owner;

    public AnimatorScaleListener(AnimatorHost animatorHost) {
        this.owner = animatorHost;
    }

    @Override
    public final void onChanged(float f) {
        ((FrameScheduler) this.owner.scheduler).durationScale = f;
    }
}
