/*
 * Closeable handle exposing a database, its name and a write-ahead-logging switch.
 */
package unnamed;

import java.io.Closeable;

public interface SqliteDatabase extends Closeable {
    DatabaseHandle getDatabase();

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
