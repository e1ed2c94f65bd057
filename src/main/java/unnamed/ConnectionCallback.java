package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.view.View;

import com.brametro.melonticket.MainActivity;
import com.brametro.melonticket.R;

/** Shows MainActivity's network-error view when the network goes away and hides it when it comes back, retrying where it showed. */
public final class ConnectionCallback extends ConnectivityManager.NetworkCallback {
    public final MainActivity activity;
    public final int mode;

    public ConnectionCallback(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onAvailable(Network network) {
        activity.runOnUiThread(() -> {
            // Where the error view was showing, the return does what its retry button does.
            if (activity.findViewById(R.id.view_network_error).getVisibility() == View.VISIBLE) {
                new ErrorButtonListener(activity, 0).onClick(null);
            }
            activity.setNetworkErrorVisible(false);
        });
    }

    @Override
    public void onLost(Network network) {
        activity.runOnUiThread(() -> activity.setNetworkErrorVisible(true));
    }
}
