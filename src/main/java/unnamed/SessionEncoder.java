package unnamed;

import java.io.IOException;
import java.util.List;

/**
 * Singleton encoder that writes a FilesPayload into an EncoderContext as two named fields, files
 * and then orgId.
 */
public final class SessionEncoder implements ValueEncoder {
    public static final SessionEncoder INSTANCE = new SessionEncoder();
    public static final EncoderField FILES_KEY = EncoderField.of("files");
    public static final EncoderField ORG_ID_KEY = EncoderField.of("orgId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        FilesPayload payload = (FilesPayload) obj;
        EncoderContext context = (EncoderContext) obj2;
        // Both values are read from FilesPayloadImpl, so any other FilesPayload implementation
        // causes a ClassCastException here.
        List files = ((FilesPayloadImpl) payload).files;
        context.add(FILES_KEY, files);
        String orgId = ((FilesPayloadImpl) payload).orgId;
        context.add(ORG_ID_KEY, orgId);
    }
}
