package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public final class ToolbarMenuPresenter implements PlaybackHandler {
    public MenuItemImpl expandedItem;
    public MenuBuilder menu;
    public final Toolbar toolbar;

    public ToolbarMenuPresenter(Toolbar toolbar2) {
        this.toolbar = toolbar2;
    }

    @Override
    public final boolean accepts(SubMenuBuilder subMenuBuilder) {
        return false;
    }

    /**
     * Collapses the expanded action view. It detaches the view, restores the hidden children and
     * marks the item collapsed.
     */
    @Override
    public final boolean canHandle(MenuItemImpl menuItemImpl) {
        Toolbar toolbar2 = this.toolbar;
        View view = toolbar2.j;
        if (view instanceof CollapsibleActionView) {
            ((ActionViewWrapper) ((CollapsibleActionView) view)).wrappedView.onActionViewCollapsed();
        }
        toolbar2.removeView(toolbar2.j);
        toolbar2.removeView(toolbar2.i);
        toolbar2.j = null;
        ArrayList arrayList = toolbar2.F;
        // Hidden views were stored starting from the last child, so adding them in reverse
        // restores their original order.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            toolbar2.addView((View) arrayList.get(size));
        }
        arrayList.clear();
        this.expandedItem = null;
        toolbar2.requestLayout();
        menuItemImpl.actionViewExpanded = false;
        menuItemImpl.menu.onItemsChanged(false);
        toolbar2.v();
        return true;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    /**
     * Expands the item's action view. Every other child except b and views of type 2 is hidden.
     */
    @Override
    public final boolean isPlayable(MenuItemImpl menuItemImpl) {
        Toolbar toolbar2 = this.toolbar;
        toolbar2.d();
        ViewParent parent = toolbar2.i.getParent();
        // addView throws if the child already has a parent, so any other parent releases it first.
        if (parent != toolbar2) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(toolbar2.i);
            }
            toolbar2.addView(toolbar2.i);
        }
        View actionView = menuItemImpl.getActionView();
        toolbar2.j = actionView;
        this.expandedItem = menuItemImpl;
        // The item must have an action view, since a null view fails here.
        ViewParent parent2 = actionView.getParent();
        if (parent2 != toolbar2) {
            if (parent2 instanceof ViewGroup) {
                ((ViewGroup) parent2).removeView(toolbar2.j);
            }
            ToolbarLayoutParams layoutParams = Toolbar.j();
            // Keeps the toolbar's vertical gravity bits (mask 112) and aligns the view to start
            // (8388611).
            layoutParams.gravity = (toolbar2.o & 112) | 8388611;
            layoutParams.viewType = 2;
            toolbar2.j.setLayoutParams(layoutParams);
            toolbar2.addView(toolbar2.j);
        }
        // Walks the children backwards so removing one does not shift the indexes still to be
        // visited.
        for (int childCount = toolbar2.getChildCount() - 1; childCount >= 0; childCount--) {
            View childAt = toolbar2.getChildAt(childCount);
            if (!(((ToolbarLayoutParams) childAt.getLayoutParams()).viewType == 2 || childAt == toolbar2.b)) {
                toolbar2.removeViewAt(childCount);
                toolbar2.F.add(childAt);
            }
        }
        toolbar2.requestLayout();
        menuItemImpl.actionViewExpanded = true;
        menuItemImpl.menu.onItemsChanged(false);
        View view = toolbar2.j;
        if (view instanceof CollapsibleActionView) {
            ((ActionViewWrapper) ((CollapsibleActionView) view)).wrappedView.onActionViewExpanded();
        }
        toolbar2.v();
        return true;
    }

    @Override
    public final void onTrackChanged(MenuBuilder menuBuilder, boolean z) {
    }

    /**
     * Collapses the expanded item only when it is no longer in the current menu.
     */
    @Override
    public final void release() {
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
            canHandle(this.expandedItem);
        }
    }

    /**
     * Collapses any item expanded in the old menu before switching to the new one.
     */
    @Override
    public final void play(Context context, MenuBuilder menuBuilder) {
        MenuBuilder menuBuilder2 = this.menu;
        if (!(menuBuilder2 == null || this.expandedItem == null)) {
            menuBuilder2.collapseItemActionView(this.expandedItem);
        }
        this.menu = menuBuilder;
    }
}
