package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/** A custom_dialog whose positive button runs the options' positive listener. */
public final class AlertPopupDialog extends Dialog {
    public final DialogInterface.OnClickListener positiveListener;

    public AlertPopupDialog(Context context, DialogOptions options) {
        super(context);
        this.positiveListener = options.positiveListener;
    }
}
