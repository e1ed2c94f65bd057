package unnamed;

import android.view.View;

/**
 * Views of fragment_mobile_ticket_list: the list and the no-data view.
 */
public final class TicketListBinding {
    public final View root;
    public final View list;
    public final View noData;

    public TicketListBinding(View root, View list, View noData) {
        this.root = root;
        this.list = list;
        this.noData = noData;
    }
}
