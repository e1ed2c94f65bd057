/*
 * Holds the root view of fragment_loading and its image view, both set once at construction.
 */
package unnamed;

import android.view.View;

/**
 * Views of fragment_loading.
 */
public final class FragmentLoadingBinding {
    public final View root;
    public final View image;

    public FragmentLoadingBinding(View root, View image) {
        this.root = root;
        this.image = image;
    }
}
