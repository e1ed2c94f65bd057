/*
 * Supplies a fixed buffer size of 512 through a static method.
 */
package unnamed;

public abstract class BufferConfig {
    
    public static int bufferSize() {
        return 512;
    }
}
