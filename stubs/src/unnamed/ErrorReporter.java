package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the crash reporter's core (crash SDK, not used here): records exceptions that
 * handlers caught; the recording runs on a background worker.
 */
public final class ErrorReporter {
    public final Workers workers = new Workers();

    /** Exceptions recorded so far. */
    public final List<Throwable> recorded = new ArrayList<>();

    public static final class Workers {
        public final BackgroundWorker commonWorker = new BackgroundWorker();
    }
}
