/*
 * Hands out the single HeldSerializer instance as this holder's serializer.
 */
package unnamed;

public final class SerializerHolder {
    public final SerializerConfig serializer() {
        return HeldSerializer.INSTANCE;
    }
}
