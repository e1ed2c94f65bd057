package unnamed;

import com.brametro.melonticket.mobileticket.data.res.Tickets;

public final class TicketActionTask implements Runnable {
    public final int action;
    public final TicketPresenter presenter;
    public final Tickets tickets;

    public TicketActionTask(TicketPresenter presenter, Tickets tickets2, int i) {
        this.action = i;
        this.presenter = presenter;
        this.tickets = tickets2;
    }

    /**
     * Maps action to the code passed to onAction: 0→5, 1→6, 2→2, 3→1. Any other value sends 7.
     */
    @Override
    public final void run() {
        int i = this.action;
        Tickets tickets2 = this.tickets;
        TicketPresenter presenter = this.presenter;
        switch (i) {
            case 0:
                presenter.ticketListener.onAction(tickets2, 5);
                return;
            case 1:
                presenter.ticketListener.onAction(tickets2, 6);
                return;
            case 2:
                presenter.ticketListener.onAction(tickets2, 2);
                return;
            case 3:
                presenter.ticketListener.onAction(tickets2, 1);
                return;
            default:
                presenter.ticketListener.onAction(tickets2, 7);
                return;
        }
    }
}
