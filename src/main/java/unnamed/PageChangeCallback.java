/*
 * The constructor fixes both the owner's class and kind, and onPageSelected casts owner by kind
 * alone. Kind 1 must therefore come with a ParkingDiscountDialogFragment and kind 2 with a
 * TicketCheckDialogFragment, or a ClassCastException follows.
 */
package unnamed;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import androidx.recyclerview.widget.RecyclerView;

import com.brametro.melonticket.R;
import com.brametro.melonticket.mobileticket.data.res.Tickets;

/**
 * Follows a ticket pager. Kind 0, the detail fragment's cards: keeps the selected ticket and its
 * index, shows "n/N" and the selected ticket's date, reservation number and reserver. Kind 1, the
 * parking coupon sheet, and kind 2, the entry-code sheet: show "n/N".
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final Fragment owner;
    public final RecyclerView.Adapter sheetAdapter;
    public final int kind;

    public PageChangeCallback(MobileTicketDetailFragment fragment) {
        this.owner = fragment;
        this.sheetAdapter = null;
        this.kind = 0;
    }

    /**
     * kind comes from the caller. Only 1 matches this owner, since kind 2 would cast it to
     * TicketCheckDialogFragment and 0 to MobileTicketDetailFragment.
     */
    public PageChangeCallback(ParkingDiscountDialogFragment fragment, MobileTicketAdapter adapter, int kind) {
        this.owner = fragment;
        this.sheetAdapter = adapter;
        this.kind = kind;
    }

    /**
     * kind comes from the caller. Only 2 matches this owner's cast in onPageSelected.
     */
    public PageChangeCallback(TicketCheckDialogFragment fragment, TicketAdapter2 adapter, int kind) {
        this.owner = fragment;
        this.sheetAdapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        if (kind == 2) {
            TicketCheckDialogBinding checkBinding = ((TicketCheckDialogFragment) owner).binding;
            // A null sheet binding means no text is written. position + 1 turns the 0-based page
            // into the shown number; for example, page 2 with 5 items shows 3 and 5.
            if (checkBinding != null) {
                ((TextView) checkBinding.pageIndicator).setText(owner.getString(R.string.mobileticket_page_indicator_format, position + 1, sheetAdapter.getItemCount()));
            }
            return;
        }
        if (kind == 1) {
            ParkingDiscountBinding sheetBinding = ((ParkingDiscountDialogFragment) owner).binding;
            if (sheetBinding != null) {
                ((TextView) sheetBinding.pageIndicator).setText(owner.getString(R.string.mobileticket_page_indicator_format, position + 1, sheetAdapter.getItemCount()));
            }
            return;
        }
        MobileTicketDetailFragment fragment = (MobileTicketDetailFragment) owner;
        TicketAdapter adapter = fragment.viewTypeAdapter;
        // With no adapter yet, or a position past the list (for example position 3 with 3
        // tickets), the previous selection and texts stay unchanged instead of get() throwing.
        if (adapter == null || position >= adapter.tickets.size()) {
            return;
        }
        Tickets ticket = adapter.tickets.get(position);
        // ticketIndex and selectedTicket follow the latest valid page only.
        fragment.ticketIndex = position;
        fragment.selectedTicket = ticket;
        MobileTicketDetailBinding binding = fragment.binding;
        // Here the count comes from adapter.tickets.size(), and fragment.binding is used without a
        // null check. The fragment's binding must therefore be set whenever a page can be
        // selected.
        binding.tvPageIndicator.setText(fragment.getString(R.string.mobileticket_page_indicator_format, position + 1, adapter.tickets.size()));
        binding.tvPerfDate.setText(ticket.getPerfDate());
        binding.tvRsrvDisplayNo.setText(ticket.getRsrvDisplayNo());
        binding.tvRsrvMName.setText(ticket.getRsrvMname());
    }
}
