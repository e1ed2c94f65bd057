package unnamed;

import java.util.ArrayList;

import com.brametro.melonticket.mobileticket.data.res.Tickets;

/**
 * Bus event carrying the ticket whose card button was pressed (to the detail screen), or the
 * tickets chosen again in the picker's modify mode (to the gift send screen).
 */
public final class TicketGiftEvent {
    public Tickets ticket;
    public ArrayList giftList;
}
