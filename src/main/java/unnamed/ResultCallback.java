package unnamed;

/**
 * Receives the m51 value produced for a request.
 */
public interface ResultCallback {
    void onResult(m51 menu);
}
