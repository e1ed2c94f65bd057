package unnamed;

import androidx.core.widget.NestedScrollView;

import com.brametro.melonticket.mobileticket.MobileTicketGiftSendActivity;

/**
 * Scrolling the gift send screen ends the message editing (kind 13): the message field gives up
 * its focus, which FocusChangeListener answers.
 */
public final class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    public final MobileTicketGiftSendActivity activity;
    public final int kind;

    public ScrollChangeListener(MobileTicketGiftSendActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (activity.binding.inputMessage.hasFocus()) {
            activity.binding.inputMessage.clearFocus();
        }
    }
}
