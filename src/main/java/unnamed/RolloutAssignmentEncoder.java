package unnamed;

import java.io.IOException;

/**
 * Writes rolloutId then variantId. Assumes every RolloutAssignment passed in is a
 * RolloutAssignmentData.
 */
public final class RolloutAssignmentEncoder implements EncoderConfigured {
    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();
    public static final FieldDescriptor ROLLOUT_ID = FieldDescriptor.of("rolloutId");
    public static final FieldDescriptor VARIANT_ID = FieldDescriptor.of("variantId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        RolloutAssignment rolloutAssignment = (RolloutAssignment) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(ROLLOUT_ID, ((RolloutAssignmentData) rolloutAssignment).rolloutId);
        objectEncoderContext.add(VARIANT_ID, ((RolloutAssignmentData) rolloutAssignment).variantId);
    }
}
