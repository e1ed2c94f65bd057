/*
 * Expands one menu item's action view inside a Toolbar and collapses it again. Expanding stores
 * the action view in the toolbar's j field and moves every other child, except those tagged
 * viewType 2 and the b field, into list F. Collapsing re-adds those children. expandedItem records
 * which item is open, and updateMenuView and initForMenu collapse a stale one.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public final class ToolbarMenuPresenter implements MenuPresenter {
    /**
     * Null whenever no action view is expanded: only expandItemActionView sets it, and collapse
     * clears it.
     */
    public MenuItemImpl expandedItem;
    public MenuBuilder menu;
    public final Toolbar toolbar;

    public ToolbarMenuPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuBuilder subMenuBuilder) {
        return false;
    }

    @Override
    public final boolean collapseItemActionView(MenuItemImpl menuItemImpl) {
        View view = toolbar.j;
        // The collapsible view is told first, while it is still attached.
        if (view instanceof CollapsibleActionView) {
            ((ActionViewWrapper) ((CollapsibleActionView) view)).wrappedView.onActionViewCollapsed();
        }
        toolbar.removeView(toolbar.j);
        toolbar.removeView(toolbar.i);
        toolbar.j = null;
        ArrayList arrayList = toolbar.F;
        // Expansion stashed the children last-first, so walking F backward restores their order:
        // removed A, B, C sit as C, B, A and come back as A, B, C.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            toolbar.addView((View) arrayList.get(size));
        }
        // Emptied so the next expansion starts with no leftover views.
        arrayList.clear();
        this.expandedItem = null;
        toolbar.requestLayout();
        menuItemImpl.actionViewExpanded = false;
        menuItemImpl.menu.onItemsChanged(false);
        toolbar.v();
        return true;
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final boolean expandItemActionView(MenuItemImpl menuItemImpl) {
        toolbar.d();
        // A view can have only one parent, so i is detached from any other ViewGroup before it
        // joins the toolbar.
        ViewParent parent = toolbar.i.getParent();
        if (parent != toolbar) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(toolbar.i);
            }
            toolbar.addView(toolbar.i);
        }
        // The item must have a non-null action view, because its parent is read right away.
        View actionView = menuItemImpl.getActionView();
        toolbar.j = actionView;
        this.expandedItem = menuItemImpl;
        ViewParent parent2 = actionView.getParent();
        if (parent2 != toolbar) {
            if (parent2 instanceof ViewGroup) {
                ((ViewGroup) parent2).removeView(toolbar.j);
            }
            ToolbarLayoutParams layoutParams = Toolbar.j();
            // Keeps the toolbar's vertical gravity bits and aligns the view to start.
            layoutParams.gravity = (toolbar.o & Gravity.VERTICAL_GRAVITY_MASK) | Gravity.START;
            // viewType 2 tags the view so that the sweep below keeps it.
            layoutParams.viewType = 2;
            toolbar.j.setLayoutParams(layoutParams);
            toolbar.addView(toolbar.j);
        }
        // Walks backward so that removeViewAt does not shift the children still to be visited.
        for (int childCount = toolbar.getChildCount() - 1; childCount >= 0; childCount--) {
            View childAt = toolbar.getChildAt(childCount);
            if (!(((ToolbarLayoutParams) childAt.getLayoutParams()).viewType == 2 || childAt == toolbar.b)) {
                toolbar.removeViewAt(childCount);
                toolbar.F.add(childAt);
            }
        }
        toolbar.requestLayout();
        menuItemImpl.actionViewExpanded = true;
        menuItemImpl.menu.onItemsChanged(false);
        View view = toolbar.j;
        if (view instanceof CollapsibleActionView) {
            ((ActionViewWrapper) ((CollapsibleActionView) view)).wrappedView.onActionViewExpanded();
        }
        toolbar.v();
        return true;
    }

    @Override
    public final void onCloseMenu(MenuBuilder menuBuilder, boolean z) {
    }

    /**
     * Collapses the expanded item when there is no menu or the current menu no longer holds that
     * exact item object.
     */
    @Override
    public final void updateMenuView() {
        if (this.expandedItem != null) {
            MenuBuilder menuBuilder = this.menu;
            if (menuBuilder != null) {
                int size = menuBuilder.items.size();
                for (int i = 0; i < size; i++) {
                    if (this.menu.getItem(i) == this.expandedItem) {
                        return;
                    }
                }
            }
            collapseItemActionView(this.expandedItem);
        }
    }

    @Override
    public final void initForMenu(Context context, MenuBuilder menuBuilder) {
        MenuBuilder menuBuilder2 = this.menu;
        // Before the menus switch, the old menu collapses any open item so it is not left
        // expanded.
        if (!(menuBuilder2 == null || this.expandedItem == null)) {
            menuBuilder2.collapseItemActionView(this.expandedItem);
        }
        this.menu = menuBuilder;
    }
}
