/*
 * Routes a list-item click to one of two dropdown kinds, picked by type. For type 0 it moves the
 * host list to the clicked item, forwards the click to that list's own listener, and closes the
 * host. For any other type it writes the chosen item into the text view, tells the text view's
 * listener which row was picked, and closes the popup.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Value 0 means target is a DropdownHost; any other value means target is a
     * SuggestionTextView, and a mismatch throws ClassCastException.
     */
    public final int type;

    public final Object target;

    public DropdownItemClickListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 0:
                DropdownHost dropdownHost = (DropdownHost) obj;
                AdapterView listView = dropdownHost.listView;
                listView.setSelection(position);
                if (listView.getOnItemClickListener() != null) {
                    // The forwarded click carries the host adapter's id for the same position, not
                    // the id passed to this method.
                    listView.performItemClick(view, position, dropdownHost.adapter.getItemId(position));
                }
                dropdownHost.dismiss();
                return;
            default:
                SuggestionTextView textView = (SuggestionTextView) obj;
                SuggestionPopup popup = textView.popup;
                // A negative position means the item comes from the popup's current selection
                textView.setText(SuggestionTextView.convertItem(textView,
                        position < 0 ? !popup.popupWindow.isShowing() ? null : popup.listView.getSelectedItem() : textView.getAdapter().getItem(position)), false);
                AdapterView.OnItemClickListener onItemClickListener = textView.getOnItemClickListener();
                if (onItemClickListener != null) {
                    // With no view or a negative position, the view, position and id come from the
                    // popup's current selection; a closed popup yields null, -1 and
                    // Long.MIN_VALUE.
                    if (view == null || position < 0) {
                        view = !popup.popupWindow.isShowing() ? null : popup.listView.getSelectedView();
                        position = !popup.popupWindow.isShowing() ? -1 : popup.listView.getSelectedItemPosition();
                        id = !popup.popupWindow.isShowing() ? Long.MIN_VALUE : popup.listView.getSelectedItemId();
                    }
                    // The listener receives the popup's list view as parent rather than the
                    // adapter view passed in.
                    onItemClickListener.onItemClick(popup.listView, view, position, id);
                }
                // Dismissing last lets the selection reads above see the popup while it is still
                // showing.
                popup.dismiss();
                return;
        }
    }
}
