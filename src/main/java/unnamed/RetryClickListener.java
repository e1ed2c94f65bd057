package unnamed;

import android.view.View;

import com.brametro.melonticket.mobileticket.MobileTicketDetailActivity;

/**
 * Alert buttons of the detail screen: 0 resyncs after the server changed, 1 closes the screen of
 * an invalid ticket, 2 retries a failed sync.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final MobileTicketDetailActivity activity;
    public final int type;

    public RetryClickListener(MobileTicketDetailActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                new TicketDetailAction(activity, 0).run();
                return;
            case 1:
                activity.finish();
                return;
            default:
                new TicketDetailAction(activity, 1).run();
        }
    }
}
