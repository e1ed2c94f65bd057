/*
 * Callbacks a menu gets when hover enters or leaves one of its items.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuItemHoverListener
{
    void onItemHoverExit(AppMenu menu, MenuItem clickedItem);
    void onItemHoverEnter(AppMenu menu, AppMenuItem selectedItem);
}
