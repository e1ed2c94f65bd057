package unnamed;

/**
 * Subclass of CountedBase that adds a mutable byteCount field and no behaviour.
 */
public final class ByteCountTimeout extends CountedBase {
    public long byteCount;
}
