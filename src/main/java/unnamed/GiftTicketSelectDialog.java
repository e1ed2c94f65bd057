/*
 * onCreate reads the modify flag, an optional gift list and an optional ticket from the arguments.
 * It then packs them again for a new GiftTicketSelectSheet, which it shows on
 * GlobalApplication.currentActivity. The EventBus registration in onCreate is what lets the
 * dismiss event reach onDismissDimDialogFragment.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.os.Bundle;

import com.brametro.melonticket.GlobalApplication;
import com.brametro.melonticket.R;
import com.brametro.melonticket.mobileticket.data.MobileTicketGiftData;
import com.brametro.melonticket.mobileticket.data.res.Tickets;

import java.util.ArrayList;

/**
 * Forwards its arguments to a GiftTicketSelectSheet on the current activity, and closes when a
 * DimDialogDismissEvent arrives.
 */
public final class GiftTicketSelectDialog extends BottomSheetDialogFragment {
    public boolean isModify;
    public ArrayList<MobileTicketGiftData> selectedGifts;
    public Tickets selectedTicket;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EventBus.getDefault().register(this);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
        ArrayList<MobileTicketGiftData> giftList = null;
        Bundle arguments = getArguments();
        // With no arguments, isModify is false and both the list and the ticket stay null.
        this.isModify = arguments != null && arguments.getBoolean("KEY_IS_MODIFY", false);
        if (arguments != null) {
            giftList = arguments.getParcelableArrayList("KEY_GIFT_SELECTED_LIST");
        }
        if (arguments != null && arguments.containsKey("KEY_GIFT_SELECTED_TICKET")) {
            this.selectedTicket = (Tickets) arguments.getParcelable("KEY_GIFT_SELECTED_TICKET");
        }
        if (giftList != null) {
            // Wraps the list from the arguments in a new ArrayList, so the sheet receives a
            // different list object.
            this.selectedGifts = new ArrayList<>(giftList);
        }
        FragmentActivity activity = GlobalApplication.currentActivity;
        // Skips the sheet when there is no current activity or its state is already saved, because
        // showing a fragment after state is saved throws IllegalStateException.
        if (activity != null && !activity.getSupportFragmentManager().isStateSaved()) {
            GiftTicketSelectSheet giftTicketSelectSheet = new GiftTicketSelectSheet();
            Bundle sheetArguments = new Bundle();
            sheetArguments.putBoolean("KEY_IS_MODIFY", this.isModify);
            // Null values leave their keys out, so the sheet sees the same missing keys this
            // fragment saw.
            if (this.selectedGifts != null) {
                sheetArguments.putParcelableArrayList("KEY_GIFT_SELECTED_LIST", this.selectedGifts);
            }
            if (this.selectedTicket != null) {
                sheetArguments.putParcelable("KEY_GIFT_SELECTED_TICKET", this.selectedTicket);
            }
            giftTicketSelectSheet.setArguments(sheetArguments);
            giftTicketSelectSheet.show(activity.getSupportFragmentManager(), "MobileTicketSelectFragment");
        }
    }

    @Subscribe
    public void onDismissDimDialogFragment(DimDialogDismissEvent event) {
        // dismissAllowingStateLoss still closes the dialog when the event arrives after state was
        // saved, where plain dismiss would throw.
        dismissAllowingStateLoss();
    }
}
