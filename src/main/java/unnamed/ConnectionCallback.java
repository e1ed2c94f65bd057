package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

import com.brametro.melonticket.MainActivity;

/** Shows MainActivity's network-error view when the network goes away and hides it when it comes back. */
public final class ConnectionCallback extends ConnectivityManager.NetworkCallback {
    public final MainActivity activity;
    public final int mode;

    public ConnectionCallback(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onAvailable(Network network) {
        activity.runOnUiThread(() -> activity.setNetworkErrorVisible(false));
    }

    @Override
    public void onLost(Network network) {
        activity.runOnUiThread(() -> activity.setNetworkErrorVisible(true));
    }
}
