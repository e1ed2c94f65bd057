package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Singleton encoder that writes a holder's storageMetrics value under one field, storageMetrics.
 */
public final class StorageMetricsEncoder implements ValueEncoder {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    public static final EncoderField STORAGE_METRICS_KEY;

    static {
        // The field key carries tag 1 in an unmodifiable map keyed by FieldTag.class. The map is
        // copied before wrapping, so later changes to hashMap cannot reach it.
        FieldTagValue tag = new FieldTagValue(1);
        HashMap hashMap = new HashMap();
        hashMap.put(FieldTag.class, tag);
        STORAGE_METRICS_KEY = new EncoderField("storageMetrics", Collections.unmodifiableMap(new HashMap(hashMap)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        StorageMetricsHolder holder = (StorageMetricsHolder) obj;
        ((EncoderContext) obj2).add(STORAGE_METRICS_KEY, holder.storageMetrics);
    }
}
