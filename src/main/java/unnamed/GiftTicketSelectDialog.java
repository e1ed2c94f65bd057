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
        setStyle(0, R.style.FullScreenDialogStyle);
        boolean z = false;
        ArrayList<MobileTicketGiftData> arrayList = null;
        Bundle arguments = getArguments();
        // Missing arguments mean not modify mode.
        this.isModify = arguments != null && arguments.getBoolean("KEY_IS_MODIFY", false);
        Bundle arguments1 = getArguments();
        if (arguments1 != null) {
            arrayList = arguments1.getParcelableArrayList("KEY_GIFT_SELECTED_LIST");
        }
        Bundle arguments2 = getArguments();
        if (arguments2 != null && arguments2.containsKey("KEY_GIFT_SELECTED_TICKET")) {
            Bundle arguments3 = getArguments();
            this.selectedTicket = arguments3 != null ? (Tickets) arguments3.getParcelable("KEY_GIFT_SELECTED_TICKET") : null;
        }
        // The list is copied, so changes to the argument list leave selectedGifts as is; with no
        // list, selectedGifts stays null.
        if (arrayList != null) {
            ArrayList<MobileTicketGiftData> arrayList2 = new ArrayList<>();
            this.selectedGifts = arrayList2;
            arrayList2.addAll(arrayList);
        }
        new GlobalApplication();
        FragmentActivity activity = GlobalApplication.currentActivity;
        // The sheet is shown only when a current activity exists and its stateSaved flag is clear.
        if (activity != null && !activity.getSupportFragmentManager().isStateSaved()) {
            z = true;
        }
        if (z) {
            boolean z2 = this.isModify;
            ArrayList<MobileTicketGiftData> arrayList3 = this.selectedGifts;
            Tickets tickets = this.selectedTicket;
            GiftTicketSelectSheet giftTicketSelectSheet = new GiftTicketSelectSheet();
            Bundle bundle2 = new Bundle();
            bundle2.putBoolean("KEY_IS_MODIFY", z2);
            // Absent values are left out, so the sheet sees the same missing keys as this dialog.
            if (arrayList3 != null) {
                bundle2.putParcelableArrayList("KEY_GIFT_SELECTED_LIST", arrayList3);
            }
            if (tickets != null) {
                bundle2.putParcelable("KEY_GIFT_SELECTED_TICKET", tickets);
            }
            giftTicketSelectSheet.setArguments(bundle2);
            giftTicketSelectSheet.show(activity.getSupportFragmentManager(), "MobileTicketSelectFragment");
        }
    }

    @Subscribe
    public void onDismissDimDialogFragment(DimDialogDismissEvent event) {
        // Allowing state loss lets the dismissal go ahead even after state has been saved.
        dismissAllowingStateLoss();
    }
}
