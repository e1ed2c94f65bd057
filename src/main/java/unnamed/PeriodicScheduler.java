/*
 * For each request, schedules a repeating task on the holder's executor, wrapped in a
 * ScheduledRunnable. A mode fixed at construction picks the repetition policy.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PeriodicScheduler implements ScheduledTaskFactory {
    public final long initialDelay;
    public final int mode;
    public final SchedulerHolder scheduler;
    public final long period;
    public final Runnable task;
    public final TimeUnit unit;

    public PeriodicScheduler(SchedulerHolder schedulerHolder, Runnable runnable, long j, long j2, TimeUnit timeUnit, int i) {
        this.mode = i;
        this.scheduler = schedulerHolder;
        this.task = runnable;
        this.initialDelay = j;
        this.period = j2;
        this.unit = timeUnit;
    }

    @Override
    public final ScheduledFuture schedule(ScheduleRequest scheduleRequest) {
        ScheduledFuture<?> scheduledFuture;
        // Mode 0 uses a fixed rate, timed between start times. Any other mode uses a fixed delay,
        // timed from the end of one run to the next start. With a period of 5 and a run lasting 2,
        // the next start is at 5 under fixed rate and at 7 under fixed delay. The wrapper gets
        // flag 0 or 2 to match.
        switch (this.mode) {
            case 0:
                ScheduledExecutorService scheduledExecutorService = this.scheduler.executor;
                Runnable runnable = this.task;
                SchedulerHolder schedulerHolder = this.scheduler;
                scheduledFuture = scheduledExecutorService.scheduleAtFixedRate(new ScheduledRunnable(schedulerHolder, runnable, scheduleRequest, 0), this.initialDelay, this.period, this.unit);
                break;
            default:
                scheduledFuture = this.scheduler.executor.scheduleWithFixedDelay(new ScheduledRunnable(this.scheduler, this.task, scheduleRequest, 2), this.initialDelay, this.period, this.unit);
                break;
        }
        return scheduledFuture;
    }
}
