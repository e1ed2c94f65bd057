/*
 * Immutable holder of one long value, plus a single NativeSharedCounter shared by the whole
 * process through a static field.
 */
package unnamed;

import androidx.datastore.core.NativeSharedCounter;

public final class CounterValue {

    public static final NativeSharedCounter sharedCounter = new NativeSharedCounter();

    public final long value;

    public CounterValue(long value) {
        this.value = value;
    }
}
