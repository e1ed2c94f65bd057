/*
 * Both handlers reach the MenuListAdapter behind getAdapter(), unwrapping it from a
 * HeaderViewListAdapter when header views are present, and work on that adapter's menu.
 * onHoverEvent turns the pointer position into an item index adjusted for headers and remembers
 * the last hovered item, so the listener hears only changes. onKeyDown consumes the open and close
 * keys fixed in the constructor and leaves every other key to the list view.
 */
package unnamed;

import android.view.View;
import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

/**
 * <p>A menu list view that reports to its hover listener when the hovered
 * menu item changes, and opens or closes submenus with the arrow keys,
 * following the layout direction.</p>
 */
public final class HoverMenuListView extends PopupListView {
    /**
     * Null turns off all hover reporting; onHoverEvent then only calls super.
     */
    public MenuItemHoverListener hoverListener;
    /**
     * The item reported as hovered most recently, or null.
     */
    public MenuItemImpl hoveredItem;
    public final int submenuOpenKey;
    public final int submenuCloseKey;

    public HoverMenuListView(Context context, boolean hoverEnabled) {
        super(context, hoverEnabled);

        // Right to left, the open and close keys swap so they follow the reading direction.
        if (View.LAYOUT_DIRECTION_RTL == context.getResources().getConfiguration().getLayoutDirection()) {
            this.submenuOpenKey = KeyEvent.KEYCODE_DPAD_LEFT;
            this.submenuCloseKey = KeyEvent.KEYCODE_DPAD_RIGHT;
        }
        else {
            this.submenuOpenKey = KeyEvent.KEYCODE_DPAD_RIGHT;
            this.submenuCloseKey = KeyEvent.KEYCODE_DPAD_LEFT;
        }
    }

    @Override
    public boolean onHoverEvent(MotionEvent motionEvent) {

        if (hoverListener != null) {
            final ListAdapter adapter = getAdapter();

            final MenuListAdapter adapterWrapper;
            final int headersCount;

            if (adapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) adapter;
                // pointToPosition counts header rows but the wrapped adapter does not, so the
                // header count is subtracted below.
                headersCount = headerAdapter.getHeadersCount();
                adapterWrapper = (MenuListAdapter) headerAdapter.getWrappedAdapter();
            } else {
                headersCount = 0;
                adapterWrapper = (MenuListAdapter)adapter;
            }

            MenuItemImpl item = null;

            int itemPosition;

            // With two headers, a pointer on list row 3 gives item 1. A pointer on a header gives
            // a negative index and leaves item null, as do a hover exit and a point off every row.
            if (motionEvent.getAction() != MotionEvent.ACTION_HOVER_EXIT &&
                    (itemPosition = pointToPosition((int) motionEvent.getX(), (int) motionEvent.getY())) != INVALID_POSITION && (itemPosition -= headersCount) >= 0 && itemPosition < adapterWrapper.getCount()) {
                item = adapterWrapper.getItem(itemPosition);
            }

            final MenuItemImpl oldHoveredItem = hoveredItem;
            // Reports only on change: the old item through onItemHoverExit first, then the new one
            // through onItemHoverEnter.
            if (oldHoveredItem != item) {
                MenuBuilder menu = adapterWrapper.menu;
                if (oldHoveredItem != null) {
                    hoverListener.onItemHoverExit(menu, oldHoveredItem);
                }
                hoveredItem = item;
                if (item != null) {
                    hoverListener.onItemHoverEnter(menu, item);
                }
            }
        }

        // The super call runs in every case, so the list view's own hover handling is kept.
        return super.onHoverEvent(motionEvent);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        ListAdapter adapter;
        ListMenuItemView selectedItem = (ListMenuItemView) getSelectedView();
        MenuListAdapter adapterWrapper;


        // The open key is consumed even when the item is disabled or has no submenu, so it never
        // moves the selection.
        if ((selectedItem != null) && (keyCode == submenuOpenKey)) {
            if (selectedItem.isEnabled() && selectedItem.getItemData()
                    .hasSubMenu()) {
                performItemClick(selectedItem, getSelectedItemPosition(),
                        getSelectedItemId());
            }
            return true;
        } else if ((selectedItem != null) && (keyCode == submenuCloseKey)) {
            setSelection(INVALID_POSITION);


            adapter = getAdapter();
            if (adapter instanceof HeaderViewListAdapter) {
                adapterWrapper = (MenuListAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            } else {
                adapterWrapper = (MenuListAdapter) adapter;
            }


            MenuBuilder menu = adapterWrapper.menu;
            menu.close(false);
            return true;
        }


        // Any other key, or either submenu key with no row selected, gets the default list
        // handling.
        return super.onKeyDown(keyCode, keyEvent);
    }
    public void setHoverListener(MenuItemHoverListener listener) {
        hoverListener = listener;
    }
}
