/*
 * Handler callback whose behavior depends on type: type 0 calls MessageDispatch.dispatch for what
 * codes 0 and 1 and leaves the message unhandled, while any other type runs the QueuedTask in obj
 * for what 1 and reports it handled.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class MessageCallback implements Handler.Callback {

    public final int type;

    public MessageCallback(int type) {
        this.type = type;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (this.type) {
            case 0: {
                int what = message.what;
                if (what == 0) {
                    // getClass only forces a null check, so a null obj throws before dispatch
                    // runs.
                    message.obj.getClass();
                    MessageDispatch.dispatch();
                } else if (what == 1) {
                    message.obj.getClass();
                    MessageDispatch.dispatch();
                }
                return false;
            }
            default:
                int what = message.what;
                if (what != 1) {
                    return false;
                }
                ((QueuedTask) message.obj).execute();
                return true;
        }
    }
}
