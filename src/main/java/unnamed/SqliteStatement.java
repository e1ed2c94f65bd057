/*
 * A prepared SQLite statement: bind parameters by index, step with moveToNext, read column values,
 * then reset or close it.
 */
package unnamed;

public interface SqliteStatement extends AutoCloseable {
    /**
     * Reads column 0 as a long, so any non-zero value such as 2 gives true and only 0 gives false.
     */
    default boolean getBoolean() {
        return getLong(0) != 0;
    }

    void bindString(int index, String value);
    boolean moveToNext();
    void bindNull(int index);
    void bindLong(int index, long value);
    void clearBindings();
    int getColumnCount();
    String getColumnName(int index);
    long getLong(int index);
    boolean isNull(int index);
    String getString(int index);
    void reset();
}
