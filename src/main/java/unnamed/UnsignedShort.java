package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UnsignedShort implements Comparable {
    public final short value;

    public UnsignedShort(short v) {
        this.value = v;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = obj instanceof UnsignedShort;
        short s = this.value;
        return z && s == ((UnsignedShort) obj).value;
    }

    @Override
    public final int hashCode() {
        // Hashes the raw value, matching equals.
        return Short.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // Masks to 0..65535. For example, a value of -1 prints as 65535.
        return String.valueOf(this.value & 65535);
    }

    @Override
    public final int compareTo(Object other) {
        short v = ((UnsignedShort) other).value;
        // Compares as unsigned: -1 (65535) sorts after 1.
        return Intrinsics.compare(this.value & 65535, v & 65535);
    }
}
