/*
 * Maps an action number to a click handler. Action 6 calls the activity's onBackPressed, so any
 * registered back callback decides the outcome; other numbers return without effect.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/** Click actions of a screen's buttons; action 6 goes back. */
public final class ButtonAction implements View.OnClickListener {
    public final Activity activity;
    public final int action;

    public ButtonAction(Activity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 6:
                activity.onBackPressed();
                return;
            default:
                return;
        }
    }
}
