package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.brametro.melonticket.GlobalApplication;
import com.brametro.melonticket.R;
import com.brametro.melonticket.mobileticket.MobileTicketGiftSendActivity;
import com.brametro.melonticket.mobileticket.data.MobileTicketGiftData;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener serves five controls, chosen by action: 0 opens the ticket modify sheet, 1 and 2
 * run GiftSendTask with 2 and 0, 3 and 4 pick the send method, and any other value opens card
 * message editing.
 */
public final class GiftSendClickListener implements View.OnClickListener {
    public final int action;
    public final MobileTicketGiftSendActivity activity;

    public GiftSendClickListener(MobileTicketGiftSendActivity mobileTicketGiftSendActivity, int i) {
        this.action = i;
        this.activity = mobileTicketGiftSendActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        MobileTicketGiftSendActivity mobileTicketGiftSendActivity = this.activity;
        switch (i) {
            case 0:
                TiaraEvent tiaraEvent = mobileTicketGiftSendActivity.createTiaraLog();
                // Each branch logs its tracking event before acting, so the event is recorded even
                // if the action then throws.
                tiaraEvent.actionName = mobileTicketGiftSendActivity.getString(R.string.tiara_action_name_select);
                tiaraEvent.clickName = mobileTicketGiftSendActivity.getString(R.string.tiara_click_layer1_gift_ticket_change);
                tiaraEvent.build().track();
                // Each entry is rebuilt from its ticket info and checked flag, so the modify sheet
                // works on its own list rather than on giftList itself.
                ArrayList arrayList = new ArrayList();
                ArrayList<MobileTicketGiftData> arrayList2 = mobileTicketGiftSendActivity.giftList;
                Iterator<MobileTicketGiftData> it = arrayList2.iterator();
                while (it.hasNext()) {
                    MobileTicketGiftData next = it.next();
                    MobileTicketGiftData mobileTicketGiftData = next;
                    arrayList.add(new MobileTicketGiftData(mobileTicketGiftData.getTicketInfo(), mobileTicketGiftData.isChecked()));
                }
                GiftTicketSelectSheet giftTicketModifyFragment = new GiftTicketSelectSheet();
                Bundle bundle = new Bundle();
                bundle.putBoolean("KEY_IS_MODIFY", true);
                bundle.putParcelableArrayList("KEY_GIFT_SELECTED_LIST", arrayList);
                giftTicketModifyFragment.setArguments(bundle);
                new GlobalApplication();
                // The sheet is attached to GlobalApplication.currentActivity, not to the activity
                // this listener holds.
                giftTicketModifyFragment.show(GlobalApplication.currentActivity.getSupportFragmentManager(), "MobileTicketGiftModifyFragment");
                return;
            case 1:
                TiaraEvent tiaraEvent2 = mobileTicketGiftSendActivity.createTiaraLog();
                tiaraEvent2.actionName = mobileTicketGiftSendActivity.getString(R.string.tiara_action_name_move_page);
                tiaraEvent2.clickName = mobileTicketGiftSendActivity.getString(R.string.tiara_click_layer1_gnb);
                tiaraEvent2.build().track();
                NetworkState.execute(new GiftSendTask(mobileTicketGiftSendActivity, 2));
                return;
            case 2:
                NetworkState.execute(new GiftSendTask(mobileTicketGiftSendActivity, 0));
                return;
            case 3:
                TiaraEvent tiaraEvent3 = mobileTicketGiftSendActivity.createTiaraLog();
                tiaraEvent3.actionName = mobileTicketGiftSendActivity.getString(R.string.tiara_action_name_select);
                tiaraEvent3.clickName = mobileTicketGiftSendActivity.getString(R.string.tiara_click_layer1_gift_method);
                tiaraEvent3.clickCopy = mobileTicketGiftSendActivity.getString(R.string.tiara_click_copy_kakaotalk);
                tiaraEvent3.build().track();
                // Choosing a send method sets sendType and both radio images together, so exactly
                // one of the two shows as on.
                mobileTicketGiftSendActivity.sendType = mobileTicketGiftSendActivity.kakaoSendType;
                GiftSendBinding giftSendBinding = mobileTicketGiftSendActivity.binding;
                // If binding is null the click ends in an exception; every later binding access
                // repeats this check.
                if (giftSendBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                giftSendBinding.ivKakaotalk.setImageResource(R.drawable.btn_common_radio_on);
                GiftSendBinding giftSendBinding2 = mobileTicketGiftSendActivity.binding;
                if (giftSendBinding2 != null) {
                    giftSendBinding2.ivSms.setImageResource(R.drawable.btn_common_radio_off);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 4:
                TiaraEvent tiaraEvent4 = mobileTicketGiftSendActivity.createTiaraLog();
                tiaraEvent4.actionName = mobileTicketGiftSendActivity.getString(R.string.tiara_action_name_select);
                tiaraEvent4.clickName = mobileTicketGiftSendActivity.getString(R.string.tiara_click_layer1_gift_method);
                tiaraEvent4.clickCopy = mobileTicketGiftSendActivity.getString(R.string.tiara_click_copy_sms);
                tiaraEvent4.build().track();
                mobileTicketGiftSendActivity.sendType = mobileTicketGiftSendActivity.smsSendType;
                GiftSendBinding giftSendBinding3 = mobileTicketGiftSendActivity.binding;
                if (giftSendBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                giftSendBinding3.ivKakaotalk.setImageResource(R.drawable.btn_common_radio_off);
                GiftSendBinding giftSendBinding4 = mobileTicketGiftSendActivity.binding;
                if (giftSendBinding4 != null) {
                    giftSendBinding4.ivSms.setImageResource(R.drawable.btn_common_radio_on);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                TiaraEvent tiaraEvent5 = mobileTicketGiftSendActivity.createTiaraLog();
                tiaraEvent5.actionName = mobileTicketGiftSendActivity.getString(R.string.tiara_action_name_select);
                tiaraEvent5.clickName = mobileTicketGiftSendActivity.getString(R.string.tiara_click_layer1_gift_card_message);
                tiaraEvent5.build().track();
                GiftSendBinding giftSendBinding5 = mobileTicketGiftSendActivity.binding;
                if (giftSendBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                giftSendBinding5.inputMessage.setEnabled(true);
                GiftSendBinding giftSendBinding6 = mobileTicketGiftSendActivity.binding;
                if (giftSendBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 4 is View.INVISIBLE, so the hint keeps its layout space; 0 below is
                // View.VISIBLE.
                giftSendBinding6.btnInputMessage.setVisibility(4);
                GiftSendBinding giftSendBinding7 = mobileTicketGiftSendActivity.binding;
                if (giftSendBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                giftSendBinding7.tvInputByte.setVisibility(0);
                GiftSendBinding giftSendBinding8 = mobileTicketGiftSendActivity.binding;
                if (giftSendBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText editText = giftSendBinding8.inputMessage;
                // Puts the cursor after any existing text; an empty message gives position 0.
                editText.setSelection(editText.getText().length());
                GiftSendBinding giftSendBinding9 = mobileTicketGiftSendActivity.binding;
                if (giftSendBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Focus comes before showSoftInput, since the keyboard is only shown for a focused
                // view.
                giftSendBinding9.inputMessage.requestFocus();
                GiftSendBinding giftSendBinding10 = mobileTicketGiftSendActivity.binding;
                if (giftSendBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText editText2 = giftSendBinding10.inputMessage;
                // "input_method" is Context.INPUT_METHOD_SERVICE; flag 1 is SHOW_IMPLICIT.
                Object systemService = mobileTicketGiftSendActivity.getSystemService("input_method");
                ((InputMethodManager) systemService).showSoftInput(editText2, 1);
                return;
        }
    }
}
