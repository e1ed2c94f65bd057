/*
 * Click handler that dismisses the Dialog given at construction when the negative button is
 * pressed, whichever view reports the click.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/** The negative button of a custom_dialog: closes the dialog. */
public final class NegativeButtonListener implements View.OnClickListener {
    public final DialogOptions options;
    public final Dialog dialog;

    public NegativeButtonListener(DialogOptions options, Dialog dialog) {
        this.options = options;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
