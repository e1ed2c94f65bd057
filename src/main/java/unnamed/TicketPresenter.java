package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A ticket row or card of the detail fragment; its buttons hand their actions to ticketListener.
 */
public abstract class TicketPresenter extends RecyclerView.ViewHolder {
    public final MobileTicketDetailFragment ticketListener;

    public TicketPresenter(View itemView, MobileTicketDetailFragment ticketListener) {
        super(itemView);
        this.ticketListener = ticketListener;
    }
}
