package unnamed;

/**
 * Both setters return this unchanged and f does nothing, so every call is a no-op.
 */
public final class ImmediateTimeout extends b52 {
    @Override
    public final b52 d(long j) {
        return this;
    }

    @Override
    public final void f() {
    }

    @Override
    public final b52 g(long j) {
        return this;
    }
}
