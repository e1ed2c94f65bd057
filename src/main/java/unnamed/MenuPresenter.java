/*
 * Contract for an object that builds and refreshes the views of a MenuModel, expands or collapses
 * item action views, handles submenu selection and reports closing through a MenuCallback.
 */
package unnamed;

import android.content.Context;

public interface MenuPresenter {
    void updateMenuView();

    void onCloseMenu(MenuModel menu, boolean flag);

    boolean flagActionItems();

    boolean collapseItemActionView(MenuEntry item);

    boolean expandItemActionView(MenuEntry item);

    void initForMenu(Context context, MenuModel menu);

    void setCallback(MenuCallback listener);

    boolean onSubMenuSelected(SubMenuModel subMenu);
}
