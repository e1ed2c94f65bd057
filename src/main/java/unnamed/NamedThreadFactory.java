/*
 * Creates threads by the type fixed at construction: 0 wraps the runnable in a
 * ThreadPriorityRunnable on a named thread, 1 and 2 use BackgroundThread and TrackedThread, and
 * any other type gives a plain named thread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
  public final int type;

  public NamedThreadFactory(final int type) {
    this.type = type;
  }

  @Override
  public final Thread newThread(final Runnable runnable) {
    Thread thread;
    switch (this.type) {
      case 0:
        thread = new Thread(new ThreadPriorityRunnable(runnable, 0), "glide-active-resources");
        break;
      case 1:
        thread = new BackgroundThread(runnable);
        break;
      case 2:
        thread = new TrackedThread(runnable);
        break;
      default:
        thread = new Thread(runnable, "tiara_event_tracking");
    }

    return thread;
  }
}
