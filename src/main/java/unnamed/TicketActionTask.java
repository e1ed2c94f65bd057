package unnamed;

import com.brametro.melonticket.mobileticket.data.res.Tickets;

public final class TicketActionTask implements Runnable {
    public final int action;
    public final TicketPresenter presenter;
    public final Tickets tickets;
    public final int ticketIndex;

    public TicketActionTask(TicketPresenter presenter, Tickets tickets2, int ticketIndex, int i) {
        this.action = i;
        this.presenter = presenter;
        this.tickets = tickets2;
        this.ticketIndex = ticketIndex;
    }

    /**
     * Maps action to the copy type passed to the fragment: 0→5, 1→6, 2→2, 3→1. Any other value sends 7.
     */
    @Override
    public final void run() {
        int i = this.action;
        Tickets tickets2 = this.tickets;
        TicketPresenter presenter = this.presenter;
        switch (i) {
            case 0:
                presenter.ticketListener.handleCopyActionWithSource(tickets2, this.ticketIndex, 5);
                return;
            case 1:
                presenter.ticketListener.handleCopyActionWithSource(tickets2, this.ticketIndex, 6);
                return;
            case 2:
                presenter.ticketListener.handleCopyActionWithSource(tickets2, this.ticketIndex, 2);
                return;
            case 3:
                presenter.ticketListener.handleCopyActionWithSource(tickets2, this.ticketIndex, 1);
                return;
            default:
                presenter.ticketListener.handleCopyActionWithSource(tickets2, this.ticketIndex, 7);
                return;
        }
    }
}
