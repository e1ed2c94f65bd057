/*
 * Builds an AlertDialog from fields the caller sets before show(). The caller's runnables decide
 * what each button does, and the dialog is kept so it can be reached later.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.brametro.melonticket.R;

/** The dialog for a page's alert (OK) or confirm (OK and cancel, cancelable). */
public final class AlertPopup {
    public final Activity activity;
    public String message;
    public Runnable onConfirm;
    public Runnable onCancel;
    public boolean cancelable;
    public AlertDialog dialog;

    public AlertPopup(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(R.string.alert_ok, (d, which) -> onConfirm.run());
        // Only a cancelable popup gets a cancel button. The cancel listener then makes a back
        // press or an outside touch report a cancel too, the same as the button.
        if (cancelable) {
            builder.setNegativeButton(R.string.confirm_cancel, (d, which) -> onCancel.run());
            builder.setOnCancelListener(d -> onCancel.run());
        }
        dialog = builder.show();
    }
}
