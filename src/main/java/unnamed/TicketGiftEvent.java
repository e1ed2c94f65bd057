package unnamed;

import com.brametro.melonticket.mobileticket.data.res.Tickets;

/**
 * Bus event carrying the ticket whose card button was pressed.
 */
public final class TicketGiftEvent {
    public Tickets ticket;
}
