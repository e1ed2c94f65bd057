package unnamed;

import java.util.UUID;

/** Stand-in for the Tiara analytics SDK's id generator. */
public final class DeviceIds {
    /** A new random id; with the time prefixed when asked. */
    public static String generate(boolean withTime) {
        String id = UUID.randomUUID().toString().replace("-", "");
        return withTime ? Long.toString(System.currentTimeMillis(), 36) + id : id;
    }

    public static void prepare() {
    }
}
