package unnamed;

import com.brametro.melonticket.mobileticket.data.res.Tickets;

import kotlin.jvm.internal.Ref;

/**
 * Resend (0) or cancel (1) of a gift from its card or row: only while the gift is still open
 * (enabled), handed to the fragment as copy type 3 or 4.
 */
public final class TicketCardAction implements Runnable {
    public final Ref.BooleanRef enabled;
    public final TicketPresenter holder;
    public final Tickets ticket;
    public final int index;
    public final int type;

    public TicketCardAction(Ref.BooleanRef enabled, TicketPresenter holder, Tickets ticket, int index, int type) {
        this.enabled = enabled;
        this.holder = holder;
        this.ticket = ticket;
        this.index = index;
        this.type = type;
    }

    @Override
    public void run() {
        if (enabled.element) {
            holder.ticketListener.handleCopyActionWithSource(ticket, index, type == 0 ? 3 : 4);
        }
    }
}
