package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view by id among a layout root's descendants (the root itself excluded), as view
 * bindings do.
 */
public final class ViewFinder {
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
