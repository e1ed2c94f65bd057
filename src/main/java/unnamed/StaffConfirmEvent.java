package unnamed;

import com.brametro.melonticket.mobileticket.data.res.Tickets;

/**
 * Bus event asking the detail activity to confirm a check-in with the staff.
 */
public final class StaffConfirmEvent {
    public final Tickets ticket;

    public StaffConfirmEvent(Tickets ticket) {
        this.ticket = ticket;
    }
}
