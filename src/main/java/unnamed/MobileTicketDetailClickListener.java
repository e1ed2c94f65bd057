/*
 * Handles two buttons of the mobile ticket detail screen. Type 0 logs a click event with a copy
 * string and then runs TicketDetailAction 2 through NetworkState; any other type runs action 3
 * without logging.
 */
package unnamed;

import android.view.View;

import com.brametro.melonticket.R;
import com.brametro.melonticket.mobileticket.MobileTicketDetailActivity;

public final class MobileTicketDetailClickListener implements View.OnClickListener {

    public final int type;

    public final MobileTicketDetailActivity activity;

    public MobileTicketDetailClickListener(MobileTicketDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TiaraEvent clickLog = activity.createTiaraProperties();
                // The event is tracked before the action is queued, so it is logged whatever the
                // action's outcome.
                clickLog.clickCopy = activity.getString(R.string.tiara_click_copy_back);
                clickLog.build().track();
                NetworkState.execute(new TicketDetailAction(activity, 2));
                return;
            default:
                NetworkState.execute(new TicketDetailAction(activity, 3));
                return;
        }
    }
}
