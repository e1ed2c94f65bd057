package unnamed;

import android.view.View;

/**
 * Views of item_middle_dot_text: the text after the dot; type tells which layout made it.
 */
public final class MiddleDotBinding {
    public final int type;
    public final View root;
    public final View textView;

    public MiddleDotBinding(int type, View root, View textView) {
        this.type = type;
        this.root = root;
        this.textView = textView;
    }
}
