package unnamed;

import android.widget.TextView;

public abstract class TextViewHelper {
    /**
     * Forwards to the unit-aware TextView overload; i is the dimension unit.
     */
    public static void setLineHeight(TextView textView, int i, float f) {
        textView.setLineHeight(i, f);
    }
}
