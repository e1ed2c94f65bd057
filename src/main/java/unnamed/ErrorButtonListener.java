/*
 * Runs the network-error view's action for the mode fixed at construction; onClick never reads its
 * view argument.
 */
package unnamed;

import android.content.Intent;

import com.brametro.melonticket.mobileticket.MobileTicketListActivity;

import android.view.View;

import com.brametro.melonticket.MainActivity;

/** The network-error view's buttons: retry (0) re-runs the first unfinished launch step; 1 opens the offline ticket list. */
public final class ErrorButtonListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public ErrorButtonListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // ConnectionCallback calls onClick(null) with mode 0, which works because view is never
        // used; modes other than 0 and 1 do nothing.
        if (mode == 0) {
            // Before the job manager exists, retry does nothing.
            if (activity.ticketJobManager != null) {
                activity.ticketJobManager.sendRetryJob();
            }
        } else if (mode == 1) {
            activity.startActivity(new Intent(activity, MobileTicketListActivity.class));
        }
    }
}
