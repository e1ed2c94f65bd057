/*
 * Handles kotlin.Double values: a hands the value to encoder.i as a double, c boxes what decoder.D
 * returns, and d returns the one shared descriptor.
 */
package unnamed;

public final class DoubleSerializer implements ww0 {
    public static final DoubleSerializer INSTANCE = new DoubleSerializer();
    public static final yh1 descriptor = new yh1("kotlin.Double", xh1.i);

    @Override
    public final void a(ha0 encoder, Object obj) {
        // The cast is to Number, so an Integer 3 also passes, as 3.0.
        encoder.i(((Number) obj).doubleValue());
    }

    @Override
    public final Object c(e20 decoder) {
        return Double.valueOf(decoder.D());
    }

    @Override
    public final lt1 d() {
        return descriptor;
    }
}
