package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brametro.melonticket.R;
import com.brametro.melonticket.mobileticket.data.MobileTicketGiftData;
import com.brametro.melonticket.mobileticket.data.res.Tickets;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Ref;

public final class TicketSelectionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;
    public final Object ticket;
    public final int index;

    public TicketSelectionClickListener(int index, int kind, Object target, Object data, Object ticket) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.ticket = ticket;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        Object ticketArg = this.ticket;
        Object dataArg = this.data;
        Object targetArg = this.target;

        switch (i) {
            case 0:
                Ref.BooleanRef binding = (Ref.BooleanRef) targetArg;
                TicketPresenter data = (TicketPresenter) dataArg;
                Tickets tickets = (Tickets) ticketArg;
                NetworkState.execute(new TicketCardAction(binding, data, tickets, this.index, 0));
                return;
            case 1:
                Ref.BooleanRef cardBinding = (Ref.BooleanRef) targetArg;
                TicketPresenter cardHolder = (TicketPresenter) dataArg;
                Tickets cardTickets = (Tickets) ticketArg;
                NetworkState.execute(new TicketCardAction(cardBinding, cardHolder, cardTickets, this.index, 1));
                return;
            default:
                GiftTicketViewHolder holder = (GiftTicketViewHolder) targetArg;
                MobileTicketGiftData giftData = (MobileTicketGiftData) dataArg;
                GiftTicketSelectSheet sheet = (GiftTicketSelectSheet) ticketArg;

                GiftTicketItemBinding checkBinding = holder.binding;
                CompoundButton checkBox = (CheckBox) checkBinding.btnCheck;
                checkBox.setChecked(!checkBox.isChecked());
                giftData.setChecked(((CheckBox) checkBinding.btnCheck).isChecked());
                MobileTicketAdapter adapter = sheet.adapter;
                if (adapter != null) {
                    ArrayList items = adapter.items;
                    int number = adapter.getCheckedItems().size();
                    Set excludedStatuses = SetsKt.setOf(new String[]{"TRANSFERRING", "TRANSFERRED", "TRANSISSUED",
                            "TRANSREISSUED", "CHECKEDIN", "CSCHECKEDIN"});
                    // tickets that are neither transferred nor checked in
                    ArrayList<Object> transferable = new ArrayList<>();
                    for (Object o : items) {
                        MobileTicketGiftData gift = (MobileTicketGiftData) o;
                        Tickets giftTickets = gift.getTicketInfo();
                        String str = null;
                        if (giftTickets != null) {
                            str = giftTickets.getStatus();
                        }
                        if (!CollectionsKt.contains(excludedStatuses, str)) {
                            transferable.add(o);
                        }
                    }
                    MobileTicketGiftData giftData3 = (MobileTicketGiftData) items.get(0);
                    Tickets ticketInfo = giftData3.getTicketInfo();
                    Integer intValue = null;
                    if (ticketInfo != null) {
                        Integer minOwnTicketCntPerRsrv = ticketInfo.getMinOwnTicketCntPerRsrv();
                        intValue = minOwnTicketCntPerRsrv;
                    }
                    if (intValue == null || intValue != 1 || number != transferable.size()) {
                        TicketSelectSheetBinding binding2 = sheet.binding;
                        ((TextView) binding2.countView).setText(sheet.getString(R.string.mobileticket_selected_item, number));
                        TicketSelectSheetBinding binding3 = sheet.binding;
                        CheckBox cbAll = (CheckBox) binding3.allSelectCheckBox;
                        cbAll.setChecked(number == transferable.size());
                        return;
                    }

                    MobileTicketGiftData clickedItem = (MobileTicketGiftData) items.get(this.index);
                    clickedItem.setChecked(false);
                    adapter.notifyDataSetChanged();
                    FragmentActivity activity2 = sheet.requireActivity();
                    sheet.showGiftCountOverAlert(activity2);
                    return;
                }
                return;
        }
    }
}
