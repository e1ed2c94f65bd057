package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for the Kakao SDK's logout callback: clears the held token, then hands the result on. */
public final class LogoutCallbackAdapter {
    public final UserClient client;
    public final Function1<Throwable, ?> handler;

    public LogoutCallbackAdapter(UserClient client, Function1<Throwable, ?> handler) {
        this.client = client;
        this.handler = handler;
    }

    public void onResponse() {
        TokenStore.getInstance().manager.provider.storage.token = null;
        handler.invoke(null);
    }
}
