/*
 * Holds one FlingAnimationHandler, fixed at construction.
 */
package unnamed;

public final class TargetHolder {
    public final FlingAnimationHandler target;

    public TargetHolder(FlingAnimationHandler flingAnimationHandler) {
        this.target = flingAnimationHandler;
    }
}
