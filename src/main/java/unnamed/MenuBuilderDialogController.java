/*
 * Links a dialog to a submenu. Item clicks run the chosen item's action. Menu or back key presses
 * close the menu and the dialog once the tracked release arrives, and other keys go to the menu as
 * shortcuts. Dismissing the dialog reports the close to menuAdapter. menu and menuAdapter must be
 * set before any listener fires, and dialog must be set before a menu or back key event arrives.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public final class MenuBuilderDialogController implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, MenuCallback
{
	public AlertDialog dialog;
	public MenuAdapter menuAdapter;
	public SubMenuBuilder menu;
	
	@Override
	public boolean onSubMenuSelected(MenuBuilder m)
	{
		return false;
	}
	
	@Override
	public void onMenuClosed(MenuBuilder m, boolean allMenusAreClosing)
	{
		// The dialog is dismissed when every menu is closing or when this controller's own menu
		// closes; a null dialog is skipped.
		if(allMenusAreClosing || m == this.menu)
			if(this.dialog != null)
				this.dialog.dismiss();
	}
	
	@Override
	public boolean onKey(DialogInterface d, int keyCode, KeyEvent event)
	{
		MenuBuilder menu = this.menu;
		// only the menu and back keys close the dialog
		if(keyCode != 82 && keyCode != 4)
			return menu.performShortcut(keyCode, event, 0);
		// A first press (action 0, no repeats) only starts tracking. The close happens on a
		// release (action 1, not canceled) that the dispatcher was tracking. A release with no
		// tracked press, or a missing window or dispatcher state, falls through to
		// performShortcut.
		if(event.getAction() == 0 && event.getRepeatCount() == 0)
		{
			Window w = this.dialog.getWindow();
			View decorView;
			KeyEvent.DispatcherState state;
			if((w != null && (decorView = w.getDecorView()) != null && (state = decorView.getKeyDispatcherState()) != null))
			{
				state.startTracking(event, this);
				return true;
			}
		}
		else if(event.getAction() == 1 && !event.isCanceled())
		{
			Window w = this.dialog.getWindow();
			View decorView;
			KeyEvent.DispatcherState state;
			if((w != null && (decorView = w.getDecorView()) != null && (state = decorView.getKeyDispatcherState()) != null) && state.isTracking(event))
			{
				menu.close(true);
				d.dismiss();
				return true;
			}
		}
		return menu.performShortcut(keyCode, event, 0);
	}
	
	@Override
	public void onClick(DialogInterface d, int which)
	{
		MenuBuilder menu = this.menu;
		MenuAdapter menuAdapter = this.menuAdapter;
		// The list adapter is created on first use, so the same one maps which to an item on later
		// clicks.
		if(menuAdapter.listAdapter == null)
			menuAdapter.listAdapter = new MenuListAdapter(menuAdapter);
		menu.performItemAction(menuAdapter.listAdapter.getItem(which), null, 0);
	}
	
	@Override
	public void onDismiss(DialogInterface dialog)
	{
		this.menuAdapter.onCloseMenu(this.menu, true);
	}
}
