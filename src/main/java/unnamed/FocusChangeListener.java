package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brametro.melonticket.mobileticket.MobileTicketGiftSendActivity;

/**
 * The gift message field losing focus ends the message editing that GiftSendClickListener starts
 * (kind 2): the field is locked again, the hint comes back, the counter hides and so does the
 * keyboard.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final MobileTicketGiftSendActivity activity;
    public final int kind;

    public FocusChangeListener(MobileTicketGiftSendActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            return;
        }
        GiftSendBinding binding = activity.binding;
        binding.inputMessage.setEnabled(false);
        binding.btnInputMessage.setVisibility(View.VISIBLE);
        binding.tvInputByte.setVisibility(View.INVISIBLE);
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
