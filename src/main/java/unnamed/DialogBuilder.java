/*
 * Collects a confirm dialog's texts and listeners in public fields, then builds and shows a new
 * AlertDialog from them on each show() call.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.brametro.melonticket.R;

/** A title, message, confirm and cancel dialog. */
public final class DialogBuilder {
    public final Context context;
    public String title;
    public String message;
    public String positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;
    /**
     * Defaults to false, so back and outside touches leave the dialog open unless a caller sets it
     * to true.
     */
    public boolean cancelable;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * The cancel label is always R.string.confirm_cancel; either button closes the dialog after
     * its listener runs, even when that listener is null.
     */
    public AlertDialog show() {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(R.string.confirm_cancel, negativeListener).show();
    }
}
