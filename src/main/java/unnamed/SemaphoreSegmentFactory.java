/*
 * A function reference to SemaphoreSupport.createSegment that builds a new SemaphoreSegmentNode
 * from a Number id and a previous segment, given as its two arguments.
 */
package unnamed;

public final class SemaphoreSegmentFactory extends FunctionReferenceBase implements TwoArgFunction {
    public static final SemaphoreSegmentFactory CREATE_SEGMENT_REF = new SemaphoreSegmentFactory(2, SemaphoreSupport.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public SemaphoreSegmentFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int segmentSize = SemaphoreSupport.segmentSize;
        // Any Number type works as the id because only longValue() is read; the previous node is
        // cast but not checked for null.
        return new SemaphoreSegmentNode(((Number) obj).longValue(), (SemaphoreSegmentNode) obj2, 0);
    }
}
