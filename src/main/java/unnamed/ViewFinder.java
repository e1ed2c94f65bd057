package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Finds a view by id among a root's children (the root itself not included), as view bindings do. */
public final class ViewFinder {
    public static <T extends View> T findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            T found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
