/*
 * Keeps a growable array of child widgets for a layout pass. resolve first registers every child
 * in the pass's widget list, then updates each child in array order with the same depth, list and
 * pass.
 */
package unnamed;

import java.util.ArrayList;

public abstract class GroupNode extends WidgetBase {
    /**
     * Only the first childCount slots hold children; the array starts with room for four.
     */
    public WidgetBase[] children = new WidgetBase[4];
    public int childCount = 0;

    public void reset() {
    }

    /**
     * All children are registered in pass.widgets before any child is updated, and contains()
     * keeps that list free of duplicates.
     */
    public final void resolve(int depth, LayoutPass pass, ArrayList arrayList) {
        int i = 0;
        for (int i2 = 0; i2 < this.childCount; i2++) {
            WidgetBase widgetBase = this.children[i2];
            ArrayList arrayList2 = pass.widgets;
            if (!arrayList2.contains(widgetBase)) {
                arrayList2.add(widgetBase);
            }
        }
        while (true) {
            int i3 = this.childCount;
            if (i < i3) {
                Intrinsics.updateChild(this.children[i], depth, arrayList, pass);
                i++;
            } else {
                return;
            }
        }
    }
}
