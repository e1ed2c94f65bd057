package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.brametro.melonticket.R;
import com.brametro.melonticket.mobileticket.data.res.Tickets;

/**
 * Follows the card pager of the detail fragment: keeps the selected ticket and its index, shows
 * "n/N" and the selected ticket's date, reservation number and reserver.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final MobileTicketDetailFragment fragment;

    public PageChangeCallback(MobileTicketDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        TicketAdapter adapter = fragment.viewTypeAdapter;
        if (adapter == null || position >= adapter.tickets.size()) {
            return;
        }
        Tickets ticket = adapter.tickets.get(position);
        fragment.ticketIndex = position;
        fragment.selectedTicket = ticket;
        MobileTicketDetailBinding binding = fragment.binding;
        binding.tvPageIndicator.setText(fragment.getString(R.string.mobileticket_page_indicator_format, position + 1, adapter.tickets.size()));
        binding.tvPerfDate.setText(ticket.getPerfDate());
        binding.tvRsrvDisplayNo.setText(ticket.getRsrvDisplayNo());
        binding.tvRsrvMName.setText(ticket.getRsrvMname());
    }
}
