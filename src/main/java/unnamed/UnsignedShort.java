/*
 * Wraps a short and reads it as unsigned, 0 to 65535, for printing and ordering, while equals and
 * hashCode use the raw bits.
 */
package unnamed;


public final class UnsignedShort implements Comparable {
    public final short value;

    public UnsignedShort(short value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof UnsignedShort && this.value == ((UnsignedShort) obj).value;
    }

    @Override
    public final int hashCode() {
        return Short.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // Masking with 65535 removes sign extension, so a stored -1 prints as 65535 and sorts
        // above a stored 1.
        return String.valueOf(this.value & 65535);
    }

    @Override
    public final int compareTo(Object other) {
        return Integer.compare(this.value & 65535, ((UnsignedShort) other).value & 65535);
    }
}
