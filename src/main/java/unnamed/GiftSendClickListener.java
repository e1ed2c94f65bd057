/*
 * Handles clicks on the gift-sending screen. The action number fixed at construction chooses one
 * of six behaviors, all working on the shared activity. Every branch except action 2 first builds
 * and tracks a TiaraEvent filled from string resources. Each branch then acts: it opens a ticket
 * selection sheet with copied gifts, runs a GiftSendTask through NetworkState, switches the send
 * type and its radio images, or unlocks the card message input and raises the keyboard. All the
 * state these branches read or change lives on the activity and its binding.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.brametro.melonticket.GlobalApplication;
import com.brametro.melonticket.R;
import com.brametro.melonticket.mobileticket.MobileTicketGiftSendActivity;
import com.brametro.melonticket.mobileticket.data.MobileTicketGiftData;

import java.util.ArrayList;

public final class GiftSendClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 4 each have their own case, and any other value falls to
     * the message-input branch.
     */
    public final int action;
    public final MobileTicketGiftSendActivity activity;

    public GiftSendClickListener(MobileTicketGiftSendActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Each tracked branch gets a fresh event from the activity and fills actionName
                // and clickName from resources before build().track().
                TiaraEvent tiaraEvent = activity.createTiaraLog();
                tiaraEvent.actionName = activity.getString(R.string.tiara_action_name_select);
                tiaraEvent.clickName = activity.getString(R.string.tiara_click_layer1_gift_ticket_change);
                tiaraEvent.build().track();
                // Copies each gift into a new MobileTicketGiftData, so checked flags changed on
                // these copies do not touch the activity's own entries.
                ArrayList<MobileTicketGiftData> selected = new ArrayList<>();
                for (MobileTicketGiftData gift : (ArrayList<MobileTicketGiftData>) activity.giftList) {
                    selected.add(new MobileTicketGiftData(gift.getTicketInfo(), gift.isChecked()));
                }
                GiftTicketSelectSheet giftTicketModifyFragment = new GiftTicketSelectSheet();
                Bundle bundle = new Bundle();
                bundle.putBoolean("KEY_IS_MODIFY", true);
                bundle.putParcelableArrayList("KEY_GIFT_SELECTED_LIST", selected);
                giftTicketModifyFragment.setArguments(bundle);
                // Shown through GlobalApplication.currentActivity's fragment manager, so that
                // activity must be non-null when this click fires.
                giftTicketModifyFragment.show(GlobalApplication.currentActivity.getSupportFragmentManager(), "MobileTicketGiftModifyFragment");
                return;
            case 1:
                TiaraEvent tiaraEvent2 = activity.createTiaraLog();
                tiaraEvent2.actionName = activity.getString(R.string.tiara_action_name_move_page);
                tiaraEvent2.clickName = activity.getString(R.string.tiara_click_layer1_gnb);
                tiaraEvent2.build().track();
                // Runs a GiftSendTask with code 2, where the next branch uses code 0.
                NetworkState.execute(new GiftSendTask(activity, 2));
                return;
            case 2:
                // Unlike every other branch, this one records no TiaraEvent before running its
                // task.
                NetworkState.execute(new GiftSendTask(activity, 0));
                return;
            case 3:
                TiaraEvent tiaraEvent3 = activity.createTiaraLog();
                tiaraEvent3.actionName = activity.getString(R.string.tiara_action_name_select);
                tiaraEvent3.clickName = activity.getString(R.string.tiara_click_layer1_gift_method);
                tiaraEvent3.clickCopy = activity.getString(R.string.tiara_click_copy_kakaotalk);
                tiaraEvent3.build().track();
                // sendType takes kakaoSendType, and the radio images swap so ivKakaotalk shows on
                // and ivSms off. Case 4 is the mirror image with smsSendType.
                activity.sendType = activity.kakaoSendType;
                activity.binding.ivKakaotalk.setImageResource(R.drawable.btn_common_radio_on);
                activity.binding.ivSms.setImageResource(R.drawable.btn_common_radio_off);
                return;
            case 4:
                TiaraEvent tiaraEvent4 = activity.createTiaraLog();
                tiaraEvent4.actionName = activity.getString(R.string.tiara_action_name_select);
                tiaraEvent4.clickName = activity.getString(R.string.tiara_click_layer1_gift_method);
                tiaraEvent4.clickCopy = activity.getString(R.string.tiara_click_copy_sms);
                tiaraEvent4.build().track();
                activity.sendType = activity.smsSendType;
                activity.binding.ivKakaotalk.setImageResource(R.drawable.btn_common_radio_off);
                activity.binding.ivSms.setImageResource(R.drawable.btn_common_radio_on);
                return;
            default:
                // Any action outside 0 to 4 lands here and opens the card message for editing.
                TiaraEvent tiaraEvent5 = activity.createTiaraLog();
                tiaraEvent5.actionName = activity.getString(R.string.tiara_action_name_select);
                tiaraEvent5.clickName = activity.getString(R.string.tiara_click_layer1_gift_card_message);
                tiaraEvent5.build().track();
                activity.binding.inputMessage.setEnabled(true);
                // INVISIBLE, so the hint keeps its layout space.
                activity.binding.btnInputMessage.setVisibility(View.INVISIBLE);
                activity.binding.tvInputByte.setVisibility(View.VISIBLE);
                EditText editText = activity.binding.inputMessage;
                // Puts the cursor after the existing text. For example, a 12-character message
                // leaves the cursor at index 12.
                editText.setSelection(editText.getText().length());
                // Focus is requested first because showSoftInput acts on the focused view.
                // SHOW_IMPLICIT asks for the keyboard without forcing it.
                editText.requestFocus();
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                return;
        }
    }
}
