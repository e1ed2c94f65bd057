/*
 * Handles clicks on an alert popup's buttons, with the behavior chosen by an action code fixed at
 * construction.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final int action;
    public final AlertPopupDialog dialog;

    public DialogButtonListener(AlertPopupDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Action 0 calls the positive listener, if one is set, with BUTTON_POSITIVE before
            // dismissing. Every other action only dismisses.
            case 0:
                DialogInterface.OnClickListener onClickListener = dialog.positiveListener;
                if (onClickListener != null) {
                    onClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
