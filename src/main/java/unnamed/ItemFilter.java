/*
 * Predicate over menu items: accept says whether a MenuItemImpl passes.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

public interface ItemFilter {
    boolean accept(MenuItemImpl menuItemImpl);
}
