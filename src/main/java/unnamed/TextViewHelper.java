package unnamed;

import android.widget.TextView;

public abstract class TextViewHelper {
    /**
     * Forwards to the unit-aware TextView overload; unit is the dimension unit.
     */
    public static void setLineHeight(TextView textView, int unit, float lineHeight) {
        textView.setLineHeight(unit, lineHeight);
    }
}
