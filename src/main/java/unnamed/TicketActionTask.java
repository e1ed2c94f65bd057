/*
 * Forwards a ticket list and index to the presenter's ticket listener, with a source code chosen
 * by the action fixed at construction.
 */
package unnamed;

import com.brametro.melonticket.mobileticket.data.res.Tickets;

public final class TicketActionTask implements Runnable {
    public final int action;
    public final TicketPresenter presenter;
    public final Tickets tickets;
    public final int ticketIndex;

    public TicketActionTask(TicketPresenter presenter, Tickets tickets, int ticketIndex, int action) {
        this.action = action;
        this.presenter = presenter;
        this.tickets = tickets;
        this.ticketIndex = ticketIndex;
    }

    /**
     * Maps action to the copy type passed to the fragment: 0→5, 1→6, 2→2, 3→1. Any other value sends 7.
     */
    @Override
    public final void run() {
        // The listener is read from the presenter each time run executes rather than captured at
        // construction, so a listener replaced later is the one called. The tickets and index pass
        // through unchanged.
        switch (this.action) {
            case 0:
                presenter.ticketListener.handleCopyActionWithSource(tickets, this.ticketIndex, 5);
                return;
            case 1:
                presenter.ticketListener.handleCopyActionWithSource(tickets, this.ticketIndex, 6);
                return;
            case 2:
                presenter.ticketListener.handleCopyActionWithSource(tickets, this.ticketIndex, 2);
                return;
            case 3:
                presenter.ticketListener.handleCopyActionWithSource(tickets, this.ticketIndex, 1);
                return;
            default:
                presenter.ticketListener.handleCopyActionWithSource(tickets, this.ticketIndex, 7);
                return;
        }
    }
}
