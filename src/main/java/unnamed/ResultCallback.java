package unnamed;

/**
 * Receives the result of a request that the page asked for through the bridge (kind 21: the
 * session check) and tells the page.
 */
public final class ResultCallback {
    public final BridgeChromeClient client;
    public final Object request;
    public final int kind;
    public final boolean flag;
    public Boolean result;

    public ResultCallback(BridgeChromeClient client, Object request, int kind, boolean flag) {
        this.client = client;
        this.request = request;
        this.kind = kind;
        this.flag = flag;
    }

    public void onResult(boolean ok) {
        this.result = ok;
    }
}
