package unnamed;

import android.content.DialogInterface;

/** The texts and the positive action of a custom_dialog. */
public final class DialogOptions {
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
}
