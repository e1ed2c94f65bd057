/*
 * Click handler for three kinds of click, chosen by kind; target, data and ticket hold objects
 * whose type depends on the kind. Kinds 0 and 1 pass a TicketCardAction, carrying the same kind,
 * to NetworkState.execute. Any other kind toggles a gift ticket's checkbox and stores the new
 * state in its data. It then updates the selection sheet's count label and select-all box. If the
 * minimum own count per reservation is 1 and every transferable ticket is now checked, it undoes
 * the click instead.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;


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
        switch (this.kind) {
            case 0:
                NetworkState.execute(new TicketCardAction((Ref.BooleanRef) this.target, (TicketPresenter) this.data, (Tickets) this.ticket, this.index, 0));
                return;
            case 1:
                NetworkState.execute(new TicketCardAction((Ref.BooleanRef) this.target, (TicketPresenter) this.data, (Tickets) this.ticket, this.index, 1));
                return;
            default:
                GiftTicketViewHolder holder = (GiftTicketViewHolder) this.target;
                MobileTicketGiftData giftData = (MobileTicketGiftData) this.data;
                GiftTicketSelectSheet sheet = (GiftTicketSelectSheet) this.ticket;

                // The checkbox is toggled first and its new value copied into giftData, so the
                // checked count below already includes this click.
                GiftTicketItemBinding checkBinding = holder.binding;
                CompoundButton checkBox = (CheckBox) checkBinding.btnCheck;
                checkBox.setChecked(!checkBox.isChecked());
                giftData.setChecked(((CheckBox) checkBinding.btnCheck).isChecked());
                MobileTicketAdapter adapter = sheet.adapter;
                if (adapter != null) {
                    ArrayList items = adapter.items;
                    int number = adapter.getCheckedItems().size();
                    // A null status is not in this set, so an item without ticket info counts as
                    // transferable.
                    Set excludedStatuses = SetsKt.setOf(new String[]{"TRANSFERRING", "TRANSFERRED", "TRANSISSUED",
                            "TRANSREISSUED", "CHECKEDIN", "CSCHECKEDIN"});
                    // tickets that are neither transferred nor checked in
                    ArrayList<Object> transferable = new ArrayList<>();
                    for (Object o : items) {
                        MobileTicketGiftData gift = (MobileTicketGiftData) o;
                        Tickets giftTickets = gift.getTicketInfo();
                        String status = null;
                        if (giftTickets != null) {
                            status = giftTickets.getStatus();
                        }
                        if (!CollectionsKt.contains(excludedStatuses, status)) {
                            transferable.add(o);
                        }
                    }
                    // The first item's ticket supplies the per-reservation minimum, which is
                    // applied to the whole list.
                    Tickets ticketInfo = ((MobileTicketGiftData) items.get(0)).getTicketInfo();
                    Integer minOwnCount = null;
                    if (ticketInfo != null) {
                        minOwnCount = ticketInfo.getMinOwnTicketCntPerRsrv();
                    }
                    // Example: with 3 transferable items and a minimum of 1, checking the third
                    // makes number 3 equal 3, so the click is undone below. With 2 of the 3
                    // checked, the label shows 2 and select-all stays unchecked.
                    if (minOwnCount == null || minOwnCount != 1 || number != transferable.size()) {
                        ((TextView) sheet.binding.countView).setText(sheet.getString(R.string.mobileticket_selected_item, number));
                        ((CheckBox) sheet.binding.allSelectCheckBox).setChecked(number == transferable.size());
                        return;
                    }

                    // Only the data is unchecked here; notifyDataSetChanged then redraws the list
                    // from that data.
                    MobileTicketGiftData clickedItem = (MobileTicketGiftData) items.get(this.index);
                    clickedItem.setChecked(false);
                    adapter.notifyDataSetChanged();
                    sheet.showGiftCountOverAlert(sheet.requireActivity());
                    return;
                }
                return;
        }
    }
}
