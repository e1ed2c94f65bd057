/*
 * Wraps a TextView together with a ScheduleRequest helper and passes one boolean style attribute,
 * or explicit calls, on to the helper's impl.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

public final class TextViewEnabledHelperDelegate {

    public TextViewEnabledHelperDelegate(TextView textView) {
        this.textView = textView;
        helper = new ScheduleRequest(textView);
    }

    public final void loadAttributes(AttributeSet attributeSet, int i) {
        boolean z;
        TextView textView = this.textView;
        Context context = textView.getContext();
        // Index 14 of StyleableAttrs.TEXT_VIEW_ATTRS defaults to true when absent; the TypedArray
        // is recycled in finally even if reading throws, before the value is applied.
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.TEXT_VIEW_ATTRS, i, 0);
        try {
            if(typedArrayObtainStyledAttributes.hasValue(14)) {
                z = typedArrayObtainStyledAttributes.getBoolean(14, true);
            }
            else {
                z = true;
            }
        }
        finally {
            typedArrayObtainStyledAttributes.recycle();
        }
        this.applyEnabledPolicy(z);
    }

    public final void applyEnabled(boolean z) {
        ((vm0) helper.impl).z(z);
    }

    public final void applyEnabledPolicy(boolean z) {
        ((vm0) helper.impl).A(z);
    }

    public final TextView textView;

    public final ScheduleRequest helper;
}
