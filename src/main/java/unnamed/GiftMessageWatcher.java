/*
 * Enforces the gift message limits on the activity's inputMessage field: at most two lines, a line
 * break after 17 characters, and fewer than 36 characters not counting newlines. beforeTextChanged
 * saves the old text so onTextChanged can put it back when a limit is broken. onTextChanged also
 * writes the newline-free character count to tvInputByte. afterTextChanged copies the final text
 * into the activity's lastMessage.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.brametro.melonticket.GlobalApplication;
import com.brametro.melonticket.R;
import com.brametro.melonticket.mobileticket.MobileTicketGiftSendActivity;

import java.util.List;

import kotlin.text.StringsKt;

public final class GiftMessageWatcher implements TextWatcher
{
    /**
     * Text as it was just before the current edit, taken in beforeTextChanged and put back by
     * onTextChanged when the edit breaks the two-line or 36-character limit.
     */
    public String previousText;

    public final MobileTicketGiftSendActivity activity;

    public GiftMessageWatcher(MobileTicketGiftSendActivity activity)
    {
        this.activity = activity;
        this.previousText = "";
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        this.activity.lastMessage = String.valueOf(editable);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        // Runs before each edit, so previousText always holds the last text that was accepted or
        // restored.
        this.previousText = String.valueOf(s);
    }

    @Override
    public final void onTextChanged(CharSequence str, int start, int before, int count)
    {
        // A third line shows a custom toast and rolls back to previousText with the cursor at the
        // end.
        if (activity.binding.inputMessage.getLineCount() > 2)
        {
            String message = activity.getString(R.string.mobileticket_gift_message_input_limited);
            View view = LayoutInflater.from(GlobalApplication.instance).inflate(R.layout.layout_melon_toast, null, false);
            View textView = ViewFinder.findChildViewById(view, R.id.tvSample);

            // Without tvSample in the toast layout it raises a failure and returns, so the counter
            // and line-break steps below are skipped for this edit.
            if (textView == null)
            {
                Failures.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvSample)));
                return;
            }

            CardView cardView = (CardView) view;
            ((TextView) textView).setText(message);
            ToastSupport.show(new Toast(GlobalApplication.instance), Toast.LENGTH_SHORT, cardView);

            // setText on an EditText makes its watchers fire again, so this watcher runs once more
            // for the restored text.
            activity.binding.inputMessage.setText(this.previousText);
            EditText editText = activity.binding.inputMessage;
            editText.setSelection(editText.length());
        }

        String input = activity.binding.inputMessage.getText().toString();
        // Newlines are removed before counting, so "abc\ndef" counts as 6 and a full first line
        // plus one character ("17 chars\n1 char") counts as 18.
        int length = StringsKt.replace(input, "\n", "", false).length();
        activity.binding.tvInputByte.setText(activity.getString(R.string.mobileticket_gift_message_input_byte, length));

        // A null str becomes empty text, which matches neither the 17 nor the 18 length check
        // below.
        String text = "";
        if (str != null)
        {
            text = str.toString();
        }

        // Reaching exactly 17 characters on one line adds a line separator and moves the cursor
        // after it. The test before != 1 leaves out a single-character deletion, so backspacing
        // from 18 to 17 does not put the break back.
        if (text.length() > 0 && text.length() == 17)
        {
            List lines = null;

            if (str != null)
            {
                lines = StringsKt.split(str, new String[]{"\n"}, false, 0);
            }

            if (lines != null && lines.size() == 1 && before != 1)
            {
                EditText editText = activity.binding.inputMessage;
                editText.setText(text + System.lineSeparator());
                editText.setSelection(editText.length());
            }
        }

        // Handles a one-step insert with no deletion that reaches 18 characters with no newline.
        // The separator goes in before the last character, so an 18-letter run becomes 17 letters,
        // a break, and the 18th letter.
        if (before == 0 && text.length() == 18 && !text.contains("\n"))
        {
            int index = text.length() - 1;
            if (index >= 0 && index <= text.length())
            {
                EditText editText = activity.binding.inputMessage;
                editText.setText(new StringBuilder(text).insert(index, System.lineSeparator()).toString());
                editText.setSelection(editText.length());
            }
            else
            {
                Internal.fail("Invalid position");
                return;
            }
        }

        // Uses the count taken before the line-break edits above. With 17 and 18 characters on the
        // two lines (35) the text is kept, and one more character (36) rolls back to previousText.
        if (length >= 36)
        {
            EditText editText = activity.binding.inputMessage;
            editText.setText(this.previousText);
            editText.setSelection(editText.length());
        }
    }
}
