/*
 * Rebuilds the whole ticket list whenever either observed list changes. Both types run the same
 * join: they read the reservations and the metas from the view model and pair each reservation
 * with the meta of its first ticket's product. The resulting rows replace fragment.ticketList and
 * the adapter's items, and the list view or the no-data view is shown depending on whether any row
 * exists.
 */
package unnamed;

import android.view.View;

import com.brametro.melonticket.mobileticket.data.res.MobileTicketDetailInfo;
import com.brametro.melonticket.mobileticket.data.res.MobileTicketMetaResDto;
import com.brametro.melonticket.mobileticket.data.res.MobileTicketSyncResDto;
import com.brametro.melonticket.mobileticket.data.res.Tickets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fills the ticket list from the database: 0 receives the saved reservations, 1 the saved product
 * metas. Each reservation becomes one row with its product's title, place and images; with no
 * reservation the no-data view shows instead of the list.
 */
public final class TicketListObserver implements Function1 {
    public final TicketListFragment fragment;
    public final int type;

    public TicketListObserver(TicketListFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public Object invoke(Object value) {
        // Each observer's list joins the other list as the view model holds it now.
        List<MobileTicketSyncResDto> reservations = fragment.getViewModel().getSyncListLiveData().getValue();
        List<MobileTicketMetaResDto> metas = fragment.getViewModel().getMetaListLiveData().getValue();
        // A LiveData that has not emitted yet counts as empty, so a join can run before the other
        // list arrives.
        if (reservations == null) {
            reservations = Collections.emptyList();
        }
        if (metas == null) {
            metas = Collections.emptyList();
        }
        List<MobileTicketDetailInfo> rows = new ArrayList<>();
        for (MobileTicketSyncResDto reservation : reservations) {
            List<Tickets> tickets = reservation.getTickets();
            // A reservation with a null or empty ticket list produces no row, so it cannot count
            // toward hiding the no-data view.
            if (tickets == null || tickets.isEmpty()) {
                continue;
            }
            Tickets first = tickets.get(0);
            MobileTicketMetaResDto meta = null;
            // The loop has no break, so the last matching meta wins. The Long prodId is compared
            // as text; for example, 1234L matches the ticket prodId "1234".
            for (MobileTicketMetaResDto candidate : metas) {
                if (candidate.getProdId() != null && candidate.getProdId().toString().equals(first.getProdId())) {
                    meta = candidate;
                }
            }
            // Without a matching meta, the image, title, place and poster stay null. The ticket
            // count is the number of tickets in the reservation.
            rows.add(new MobileTicketDetailInfo(meta != null ? meta.getTicketImg() : null, meta != null ? meta.getPerfName() : null,
                    first.getRsrvDisplayNo(), first.getPerfDate(), meta != null ? meta.getPlaceName() : null, tickets.size(),
                    first.getProdId(), reservation.getRsrvSeq(), meta != null ? meta.getPosterImg() : null, first.getRsrvDate(),
                    first.getTransferDate()));
        }
        fragment.ticketList = rows;
        MobileTicketAdapter adapter = fragment.adapter;
        // The items are replaced in full and followed by a full refresh, so no per-item change
        // animation runs.
        adapter.items.clear();
        adapter.items.addAll(rows);
        adapter.notifyDataSetChanged();
        TicketListBinding binding = fragment.binding;
        // When binding is null, only ticketList and the adapter are updated.
        if (binding != null) {
            binding.noData.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            binding.list.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
