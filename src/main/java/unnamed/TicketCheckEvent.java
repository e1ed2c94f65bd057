package unnamed;

import com.brametro.melonticket.mobileticket.data.res.Tickets;

/**
 * Bus event asking the detail activity to show the entry code of the ticket at index.
 */
public final class TicketCheckEvent {
    public final Tickets ticket;
    public final int index;

    public TicketCheckEvent(Tickets ticket, int index) {
        this.ticket = ticket;
        this.index = index;
    }
}
