package unnamed;

import android.content.Intent;
import android.view.View;

import com.brametro.melonticket.MainActivity;
import com.brametro.melonticket.api.StringCodec;

/** One of MainActivity's launch steps, run on the UI thread by TicketJobManager. */
public final class MainActivityTask implements Runnable {
    public final MainActivity activity;
    public final int id;

    public MainActivityTask(MainActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 0:
                // auto login from the stored account, else the home page
                MainActivity.loadAccounts(activity);
                break;
            case 1:
                activity.splashView.setVisibility(View.VISIBLE);
                break;
            case 2:
                activity.setSplashVisible(false);
                break;
            default:
                // go home: the page that the kept deep link or push target names
                Intent intent = activity.pendingIntent;
                activity.pendingIntent = null;
                if (intent != null) {
                    String target = intent.getStringExtra(StringCodec.decode("6a7d79"));
                    if (target == null || target.isEmpty()) {
                        target = intent.getDataString();
                    }
                    if (target != null && !target.isEmpty()) {
                        activity.webView.loadUrl(target);
                    }
                }
        }
    }
}
