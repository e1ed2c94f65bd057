package unnamed;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Moves an EndIconLayout's text watcher and end-icon focus listener from its current EditText to
 * the one a TextInputLayout now holds, then tells the end-icon delegate about the new field and
 * updates the layout for that delegate.
 */
public final class TextInputLayoutHelper {

    public final EndIconLayout host;

    public TextInputLayoutHelper(EndIconLayout host) {
        this.host = host;
    }

    public final void attachEditText(TextInputLayout textInputLayout) {
        EndIconLayout host = this.host;
        EndIconTextWatcher textWatcher = host.textWatcher;
        // If the EditText is unchanged, including when both are null, nothing is done, so the
        // watcher is never added twice.
        if (host.editText == textInputLayout.getEditText()) {
            return;
        }
        TextView textView = host.editText;
        if (textView != null) {
            textView.removeTextChangedListener(textWatcher);
            // The focus listener is cleared only if it is still the delegate's own, so a listener
            // set by other code stays in place.
            if (host.editText.getOnFocusChangeListener() == host.getEndIconDelegate().getFocusListener()) {
                host.editText.setOnFocusChangeListener(null);
            }
        }
        EditText editText = textInputLayout.getEditText();
        host.editText = editText;
        if (editText != null) {
            editText.addTextChangedListener(textWatcher);
        }
        // This runs even when the new EditText is null, so the delegate is told about the missing
        // field as well.
        host.getEndIconDelegate().onEditTextAttached(host.editText);
        host.updateForDelegate(host.getEndIconDelegate());
    }
}
