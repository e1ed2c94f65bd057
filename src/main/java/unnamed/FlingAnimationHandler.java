/*
 * Drives a fling by feeding tracked positions into a spring animation: startFling appends the
 * latest position and time to a 20-slot ring buffer, estimates the velocity from recent samples,
 * and starts a critically damped spring from lastPosition with that velocity. The handler
 * registers itself as the spring's update listener and a TargetHolder as its end listener, and
 * startFling does nothing while springAnimation is set.
 */
package unnamed;

import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.Arrays;

public final class FlingAnimationHandler extends TouchHandler {

    public long lastPosition = -1;
    public boolean flinging;
    /**
     * Ring buffer: first holds a long[20] of sample times in ms, second a float[20] of positions,
     * and index is the slot of the newest sample.
     */
    public final MutableHolder velocityTracker;
    public SpringAnimator springAnimation;
    public PendingAction pendingAction;
    public boolean positionChanged;
    public final MotionOwner owner;

    public FlingAnimationHandler(final MotionOwner owner) {
        this.owner = owner;
        // Ring buffer of 20 time/position samples
        final MutableHolder holder = new MutableHolder(8);
        final long[] times = new long[20];
        holder.first = times;
        holder.second = new float[20];
        holder.index = 0;
        // Long.MIN_VALUE marks an empty slot; the velocity walk stops at the first one, so
        // unfilled slots never count as samples.
        Arrays.fill(times, Long.MIN_VALUE);
        this.velocityTracker = holder;
    }

    @Override
    public final void markUpdated(final MotionEvent2 event) {
        this.positionChanged = true;
    }

    /**
     * 애니메이션 동작 관련 메서드
     */
    public final void startFling() {
        if (springAnimation != null) return;
        final long time = AnimationUtils.currentAnimationTimeMillis();
        final float position = lastPosition;

        final MutableHolder tracker = this.velocityTracker;
        final float[] positions = (float[]) tracker.second;
        final long[] times = (long[]) tracker.first;
        // Writes the current time and lastPosition to the next slot, wrapping 19 to 0, so the
        // velocity estimate ends at the position the spring starts from.
        final int nextIndex = (tracker.index + 1) % 20;
        tracker.index = nextIndex;
        times[nextIndex] = time;
        positions[nextIndex] = position;

        Object property = SpringAnimator.DEFAULT_PROPERTY;
        final FloatHolder holder = new FloatHolder();
        float velocity = 0.0F;
        holder.value = 0.0F;
        springAnimation = new SpringAnimator(holder);
        final SpringSettings spring = new SpringSettings();
        spring.setDampingRatio(1.0F);
        spring.setStiffness(200.0F);
        final SpringAnimator animation = this.springAnimation;
        animation.spring = spring;
        animation.value = lastPosition;
        animation.startValueSet = true;
        final ArrayList updateListeners = animation.updateListeners;
        if (animation.running) {
            Errors.fail("Error: Update listeners must be added beforethe animation.");
            return;
        }
        if (!updateListeners.contains(this)) {
            updateListeners.add(this);
        }

        // Estimate the release velocity from the recent samples
        final SpringAnimator target = this.springAnimation;
        // Walks backwards from the newest slot, counting samples at most 100 ms older than the
        // newest and no more than 40 ms from the next newer one. Example: times 900, 950, 980,
        // 1000 count 1000, 980 and 950, then stop at 900 because that gap is 50 ms.
        int sampleIndex = tracker.index;
        if (sampleIndex != 0 || times[sampleIndex] != Long.MIN_VALUE) {
            final long newestTime = times[sampleIndex];
            int sampleCount = 0;
            long previousTime = newestTime;
            while (true) {
                final long sampleTime = times[sampleIndex];
                if (sampleTime == Long.MIN_VALUE) {
                    break;
                }
                final float gap = Math.abs(sampleTime - previousTime);
                if (newestTime - sampleTime > 100.0F || gap > 40.0F) {
                    break;
                }
                if (sampleIndex == 0) {
                    sampleIndex = 20;
                }
                sampleIndex--;
                if (++sampleCount >= 20) {
                    break;
                }
                previousTime = sampleTime;
            }
            if (sampleCount >= 2) {
                final int newest = tracker.index;
                // With exactly two samples the velocity is the plain slope scaled from
                // per-millisecond to per-second: position 284 at 984 ms and 300 at 1000 ms give 16
                // / 16 * 1000 = 1000.
                if (sampleCount == 2) {
                    final int previous;
                    if (newest == 0) {
                        previous = 19;
                    } else {
                        previous = newest - 1;
                    }
                    final float timeDelta = times[newest] - times[previous];
                    if (timeDelta != 0.0F) {
                        velocity = (positions[newest] - positions[previous]) / timeDelta * 1000.0F;
                    }
                } else {
                    // start is the oldest counted slot and end one past the newest, both wrapped:
                    // newest 1 with four samples gives start 18 and end 2, covering slots 18, 19,
                    // 0 and 1.
                    final int start = (newest - sampleCount + 21) % 20;
                    final int end = (newest + 21) % 20;
                    long lastTime = times[start];
                    float lastSamplePosition = positions[start];
                    final int first = (start + 1) % 20;
                    int current = first;
                    // work accumulates an energy-like sum: each segment's velocity minus the
                    // velocity implied by the current work, weighted by the segment's speed;
                    // segments with zero time difference are skipped.
                    float work = 0.0F;
                    for (; current != end; current++, current %= 20) {
                        final long currentTime = times[current];
                        final float timeDelta = currentTime - lastTime;
                        if (timeDelta != 0.0F) {
                            final float currentPosition = positions[current];
                            final double sign = Math.signum(work);
                            final float previousVelocity = (float) (Math.sqrt(2.0F * Math.abs(work)) * sign);
                            final float currentVelocity = (currentPosition - lastSamplePosition) / timeDelta;
                            work = Math.abs(currentVelocity) * (currentVelocity - previousVelocity) + work;
                            if (current == first) {
                                work *= 0.5F;
                            }
                            lastSamplePosition = currentPosition;
                            lastTime = currentTime;
                        }
                    }
                    final double sign = Math.signum(work);
                    // Converts the accumulated work back to a signed velocity, sqrt(2 * |work|)
                    // with the sign of work, then to units per second.
                    velocity = (float) (Math.sqrt(Math.abs(work) * 2.0F) * sign) * 1000.0F;
                }
            }
        }
        target.velocity = velocity;

        final SpringAnimator configured = this.springAnimation;
        // Bounds the spring between -1 and the owner's duration plus 1, with 4 units as the
        // smallest change treated as visible.
        configured.maxValue = this.owner.duration + 1L;
        configured.minValue = -1.0F;
        configured.minVisibleChange = 4.0F;
        final TargetHolder endListener = new TargetHolder(this);
        final ArrayList endListeners = configured.endListeners;
        if (!endListeners.contains(endListener)) {
            endListeners.add(endListener);
        }
    }
}
