package unnamed;

import android.view.MenuItem;

/**
 * Callbacks from an AppMenu when an item is chosen or the selection moves.
 */
public interface TicketMenuListener
{
    void onMenuAction(AppMenu menu, MenuItem clickedItem);
    void onSelectionChanged(AppMenu menu, AppMenuItem selectedItem);
}
