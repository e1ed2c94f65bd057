/*
 * A click listener that finishes the activity it was given, which returns the user to the screen
 * below it in the task.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** The popup's close button: closes the popup. */
public final class ClickAction implements View.OnClickListener {
    public final int mode;
    public final Activity activity;
    public final Intent intent;

    public ClickAction(int mode, Activity activity, Intent intent) {
        this.mode = mode;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
