package unnamed;

import android.view.View;

import com.brametro.melonticket.mobileticket.data.res.Tickets;

/**
 * Click handler that runs a TicketActionTask for one ticket through NetworkState; viewAction picks the
 * action code passed on.
 */
public final class TicketClickListener implements View.OnClickListener {
    public final Tickets tickets;
    public final TicketPresenter presenter;
    public final int ticketIndex;
    public final int viewAction;

    public TicketClickListener(TicketPresenter presenter, Tickets tickets, int ticketIndex, int viewAction) {
        this.viewAction = viewAction;
        this.presenter = presenter;
        this.tickets = tickets;
        this.ticketIndex = ticketIndex;
    }

    @Override
    public final void onClick(View view) {
        switch (this.viewAction) {
            default: {
                // viewAction maps to TicketActionTask's action codes as 0 to 3, 1 to 2, 2 to 0,
                // 3 to 1 and anything else to 4, so each button reaches its own copy type.
                NetworkState.execute(new TicketActionTask(this.presenter, this.tickets, this.ticketIndex, 4));

                break;
            }
            case 0: {
                NetworkState.execute(new TicketActionTask(this.presenter, this.tickets, this.ticketIndex, 3));

                break;
            }
            case 1: {
                NetworkState.execute(new TicketActionTask(this.presenter, this.tickets, this.ticketIndex, 2));

                break;
            }
            case 2: {
                NetworkState.execute(new TicketActionTask(this.presenter, this.tickets, this.ticketIndex, 0));

                break;
            }
            case 3: {
                NetworkState.execute(new TicketActionTask(this.presenter, this.tickets, this.ticketIndex, 1));
            }
        }
    }
}
