/*
 * Listener whose behaviour is fixed by mode at construction. Mode 0 wraps an AnimatedView: on
 * start it makes the view visible, and on end it applies a stored visibility unless a cancel came
 * first. Mode 1 serves an AnimatorGroup. It passes only the first start to the group's listener,
 * counts end callbacks, and when every animator in the group has ended it passes one end and
 * resets itself and the group. The fields count and finished mean different things in each mode.
 */
package unnamed;

public final class AnimatorListenerTask extends ListenerBase {

    public final int mode;
    public final Object target;
    /**
     * Mode 0: the visibility value to apply at end. Mode 1: how many of the group's animators have
     * ended so far.
     */
    public int count;
    /**
     * Mode 0: set by onCancel so that onEnd skips the visibility change. Mode 1: set on the first
     * start so that later starts do not reach the group listener again.
     */
    public boolean finished;

    public AnimatorListenerTask(AnimatedView target, int visibility) {
        super();
        this.mode = 0;
        this.target = target;
        this.count = visibility;
        this.finished = false;
    }

    public AnimatorListenerTask(AnimatorGroup group) {
        super();
        this.mode = 1;
        this.target = group;
        this.finished = false;
        this.count = 0;
    }

    @Override
    public final void onEnd() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                if (!this.finished) {
                    ((AnimatedView) target).view.setVisibility(this.count);
                    return;
                }
                return;
            default:
                int newCount = this.count + 1;
                this.count = newCount;
                AnimatorGroup group = (AnimatorGroup) target;
                // For example, in a group of 3 animators the third onEnd makes newCount 3, which
                // equals the size, so the group listener hears a single end.
                if (newCount == group.animators.size()) {
                    AnimationListener listener = group.listener;
                    if (listener != null) {
                        listener.onEnd();
                    }
                    // Resetting both counters and group.started lets the same group and listener
                    // run again from a clean state.
                    this.count = 0;
                    this.finished = false;
                    group.started = false;
                    return;
                }
                return;
        }
    }

    @Override
    public void onCancel() {
        switch (this.mode) {
            case 0:
                this.finished = true;
                break;
        }
    }

    @Override
    public final void onStart() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                ((AnimatedView) target).view.setVisibility(0);
                return;
            default:
                if (!this.finished) {
                    this.finished = true;
                    AnimationListener listener = ((AnimatorGroup) target).listener;
                    if (listener != null) {
                        listener.onStart();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
