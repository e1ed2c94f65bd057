package unnamed;

import android.content.DialogInterface;

/** Called when a custom_dialog closes; the dialog needs nothing done then. */
public final class DismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
