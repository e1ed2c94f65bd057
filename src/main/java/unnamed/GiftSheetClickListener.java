package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brametro.melonticket.R;
import com.brametro.melonticket.mobileticket.data.MobileTicketGiftData;
import com.brametro.melonticket.mobileticket.data.res.Tickets;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Buttons of the gift ticket picker. Kind 0 (btn_total): selects every ticket that can still be
 * given, or clears the selection when all are selected; a reservation that must keep one ticket
 * gets the count-over warning instead. Kind 1 (btn_next): posts every ticket with its checked flag
 * (to the detail screen, or in modify mode to the gift send screen) and closes.
 */
public final class GiftSheetClickListener implements View.OnClickListener {
    /** Tickets being or already transferred, or checked in, cannot be selected. */
    public static final List<String> LOCKED = Arrays.asList("TRANSFERRING", "TRANSFERRED", "TRANSISSUED", "TRANSREISSUED", "CHECKEDIN", "CSCHECKEDIN");

    public final GiftTicketSelectSheet sheet;
    public final MobileTicketAdapter adapter;
    public final int kind;

    public GiftSheetClickListener(GiftTicketSelectSheet sheet, MobileTicketAdapter adapter, int kind) {
        this.sheet = sheet;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            if (sheet.isModify) {
                TicketGiftEvent event = new TicketGiftEvent();
                event.giftList = adapter.items;
                EventBus.getDefault().post(event);
            } else {
                GiftSelectEvent event = new GiftSelectEvent();
                event.giftList = adapter.items;
                EventBus.getDefault().post(event);
            }
            sheet.dismissAllowingStateLoss();
            return;
        }
        CheckBox allSelect = (CheckBox) sheet.binding.allSelectCheckBox;
        ArrayList<MobileTicketGiftData> selectable = new ArrayList<>();
        for (Object item : adapter.items) {
            Tickets ticket = ((MobileTicketGiftData) item).getTicketInfo();
            if (!LOCKED.contains(ticket != null ? ticket.getStatus() : null)) {
                selectable.add((MobileTicketGiftData) item);
            }
        }
        boolean select = !allSelect.isChecked();
        Tickets first = adapter.items.isEmpty() ? null : ((MobileTicketGiftData) adapter.items.get(0)).getTicketInfo();
        Integer minOwn = first != null ? first.getMinOwnTicketCntPerRsrv() : null;
        if (select && minOwn != null && minOwn == 1) {
            sheet.showGiftCountOverAlert(sheet.requireActivity());
            return;
        }
        for (MobileTicketGiftData gift : selectable) {
            gift.setChecked(select);
        }
        adapter.notifyDataSetChanged();
        allSelect.setChecked(select);
        ((TextView) sheet.binding.countView).setText(sheet.getString(R.string.mobileticket_selected_item, adapter.getCheckedItems().size()));
    }
}
