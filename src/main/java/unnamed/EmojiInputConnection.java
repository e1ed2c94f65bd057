/*
 * Wraps an input connection so that deletions first go through an emoji-aware helper, then the
 * default behavior. When emoji compat exists, is in load state 1 and an EditorInfo is given, the
 * constructor also writes the metadata version and a replace-all flag of false into the editor
 * extras for the input method.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import java.nio.ByteBuffer;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final EmojiDeleteHelper emojiHelper;
    public final TextView textView;

    public EmojiInputConnection(EditorInfo editorInfo, InputConnection inputConnection, TextView textView2) {
        // The false argument makes the wrapper immutable, so its target connection cannot be
        // swapped later.
        super(inputConnection, false);
        EmojiDeleteHelper emojiDeleteHelper = new EmojiDeleteHelper(3);
        this.textView = textView2;
        this.emojiHelper = emojiDeleteHelper;
        // The static instance is checked before get is called. If any of the conditions is
        // missing, the extras are left untouched.
        if (EmojiCompat.instance != null) {
            EmojiCompat emojiCompat = EmojiCompat.get();
            if (emojiCompat.getLoadState() == 1) {
                if (editorInfo != null) {
                    // A missing extras bundle is created so the puts below have somewhere to go.
                    if (editorInfo.extras == null) {
                        editorInfo.extras = new Bundle();
                    }
                    EmojiCompatLoaderState sessionStore = emojiCompat.sessionStore;
                    sessionStore.getClass();
                    BaseBundle extras = editorInfo.extras;
                    // The version comes from the metadata held in the session store's cache
                    // reference.
                    BufferTable metadata = (MetadataRecord) ((ReferenceHolder) sessionStore.cache).value;
                    // metadata version is read from the table's field slot 4, 0 when absent
                    int offset = metadata.offset(4);
                    extras.putInt("android.support.text.emoji.emojiCompat_metadataVersion", offset != 0 ? ((ByteBuffer) metadata.buffer).getInt(offset + metadata.position) : 0);
                    editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
                    return;
                }
                return;
            }
            return;
        }
        return;
    }

    @Override
    public final boolean deleteSurroundingText(int i, int i2) {
        Editable editableText = this.textView.getEditableText();
        this.emojiHelper.getClass();
        // Uses the same helper as the code-point variant below, but with the final flag false. If
        // the helper returns false, the wrapped connection performs the normal deletion.
        return EmojiDeleteHelper.handleDeleteSurroundingText(this, editableText, i, i2, false) || super.deleteSurroundingText(i, i2);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int i, int i2) {
        Editable editableText = this.textView.getEditableText();
        this.emojiHelper.getClass();
        // The helper runs with the flag true here. If it declines, the wrapped connection handles
        // the deletion.
        if (EmojiDeleteHelper.handleDeleteSurroundingText(this, editableText, i, i2, true)) {
            return true;
        }
        return super.deleteSurroundingTextInCodePoints(i, i2);
    }
}
