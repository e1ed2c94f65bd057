package unnamed;

import android.view.View;

/**
 * Views of fragment_ticket_check_dialog (the entry-code sheet).
 */
public final class TicketCheckDialogBinding {
    public View confirmButton;
    public View rootLayout;
    public View pageIndicator;
    public View viewPager;
}
