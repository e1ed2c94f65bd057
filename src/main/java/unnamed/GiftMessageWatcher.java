package unnamed;

import android.content.Context;
import android.content.res.Resources;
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

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Keeps the gift message to at most two lines and under 36 non-newline characters, forcing a break
 * after 17 characters. An edit that breaks a limit is undone by restoring the text captured just
 * before it.
 */
public final class GiftMessageWatcher implements TextWatcher
{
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
        // Snapshot taken before every change, so an over-limit edit can be rolled back to it.
        this.previousText = String.valueOf(s);
    }

    @Override
    public final void onTextChanged(CharSequence str, int start, int before, int count)
    {
        Editable arr;

        GiftSendBinding binding = activity.binding;
        if (binding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        else if (binding.inputMessage.getLineCount() > 2)
        {
            // More than two lines: show a toast, restore the previous text and put the cursor at
            // the end.
            String message = activity.getString(R.string.mobileticket_gift_message_input_limited);
            message.getClass();
            Context context = GlobalApplication.instance;
            LayoutInflater inflater = LayoutInflater.from(context);
            int id = R.layout.layout_melon_toast;
            View view = inflater.inflate(id, null, false);
            final int sampleId = R.id.tvSample;
            View textView = ViewFinder.findChildViewById(view, sampleId);

            if (textView == null)
            {
                Resources resources = view.getResources();
                String message1 = "Missing required view with ID: ";
                message = resources.getResourceName(sampleId);
                message = message1.concat(message);
                Failures.raise(message);
                return;
            }

            CardView cardView = (CardView) view;
            ((TextView) textView).setText(message);
            ToastSupport.show(new Toast(GlobalApplication.instance), Toast.LENGTH_SHORT, cardView);
            GiftSendBinding binding1 = this.activity.binding;
            if (binding1 == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // setText on the watched field runs this watcher again, so the checks below also run
            // on the restored text before this call returns.
            binding1.inputMessage.setText(this.previousText);
            GiftSendBinding binding2 = this.activity.binding;

            if (binding2 == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            EditText editText = binding2.inputMessage;
            EditText notesEditText = binding2.inputMessage;
            int newCursorPosition = notesEditText.length();
            editText.setSelection(newCursorPosition);
        }

        GiftSendBinding binding3 = this.activity.binding;
        if (binding3 == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        EditText editText = binding3.inputMessage;
        arr = editText.getText();
        String input = arr.toString();
        // The counter ignores newlines. For example, "abc\ndef" counts 6.
        int length = StringsKt.replace(input, "\n", "", false).length();
        MobileTicketGiftSendActivity activity0 = this.activity;
        GiftSendBinding binding4 = activity0.binding;
        if (binding4 == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        int len1 = length;
        binding4.tvInputByte.setText(activity0.getString(R.string.mobileticket_gift_message_input_byte, len1));

        String str2 = "";
        if (str != null)
        {
            String text = str.toString();
            if (text != null)
            {
                str2 = text;
            }
        }

        // When a single line reaches exactly 17 characters and the edit did not replace one
        // character, a line break is appended so typing continues on the second line.
        if (str2.length() > 0 && str2.length() == 17)
        {
            List arr0 = null;

            if (str != null)
            {
                String[] delimArray = new String[]{"\n"};
                arr0 = StringsKt.split(str, delimArray, false, 0);
            }

            if (arr0 != null && arr0.size() == 1 && before != 1)
            {
                StringBuilder sb = new StringBuilder(str2);
                // On Android this is "\n", matching the delimiter used for splitting and for the
                // counter.
                String s = System.lineSeparator();
                s = sb.append(s).toString();
                GiftSendBinding binding5 = this.activity.binding;
                if (binding5 == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                editText = binding5.inputMessage;
                editText.setText(s);
                GiftSendBinding binding6 = this.activity.binding;
                if (binding6 == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                EditText notesEditText = binding6.inputMessage;
                int newCursorPosition = notesEditText.length();
                notesEditText.setSelection(newCursorPosition);
            }
        }

        // When a pure insertion makes the text exactly 18 characters with no break yet, a
        // separator goes before the last character, moving it to line two. For example, 18
        // characters become 17, a newline, then 1.
        if (before == 0 && str2.length() == 18 && !str2.contains("\n"))
        {
            int index = str2.length() - 1;
            int length1 = str2.length();
            if (index >= 0 && index <= length1)
            {
                String str1 = str2;

                StringBuilder builder = new StringBuilder(str1);
                String separator = System.lineSeparator();

                String result = builder.insert(index, separator).toString();
                GiftSendBinding binding5 = this.activity.binding;
                if (binding5 == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                editText = binding5.inputMessage;
                editText.setText(result);

                GiftSendBinding binding6 = this.activity.binding;
                if (binding6 == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                EditText notesEditText = binding6.inputMessage;
                int newCursorPosition = notesEditText.length();
                notesEditText.setSelection(newCursorPosition);
            }
            else
            {
                Internal.fail("Invalid position");
                return;
            }
        }

        // length was measured before the rewrites above, so it reflects the text on entry. At 36
        // or more non-newline characters the edit is rolled back, so 35 is the most accepted.
        int messageLength = length;
        if (messageLength >= 36)
        {
            GiftSendBinding binding5 = this.activity.binding;
            if (binding5 == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding5.inputMessage.setText(this.previousText);

            GiftSendBinding binding6 = this.activity.binding;
            if (binding6 == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            EditText notesEditText = binding6.inputMessage;
            int newCursorPosition = notesEditText.length();
            notesEditText.setSelection(newCursorPosition);
        }
    }
}
