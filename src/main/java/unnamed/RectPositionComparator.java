/*
 * Orders FocusItems by screen position: top edge first, then left, then bottom, then right. The
 * reverse flag flips only the left and right comparisons. Each call fills the two Rects held by
 * the comparator, so concurrent sorts must not share one instance.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Comparator;

public final class RectPositionComparator implements Comparator {

    public final boolean reverse;
    public final Rect rect1;
    public final Rect rect2;
    public final EmojiDeleteHelper helper;

    public RectPositionComparator(boolean reverse, EmojiDeleteHelper helper) {
        this.rect1 = new Rect();
        this.rect2 = new Rect();
        this.reverse = reverse;
        this.helper = helper;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // getClass only forces a NullPointerException when helper is null; the helper is otherwise
        // unused here.
        this.helper.getClass();
        FocusItem focusItem = (FocusItem) obj;
        Rect rect = this.rect1;
        focusItem.fillRect(rect);
        FocusItem focusItem2 = (FocusItem) obj2;
        Rect rect2 = this.rect2;
        focusItem2.fillRect(rect2);
        int top1 = rect.top;
        int top2 = rect2.top;
        // A smaller top always sorts first in both modes; for example, tops 10 and 20 give -1.
        if (top1 >= top2) {
            if (top1 <= top2) {
                int left1 = rect.left;
                int left2 = rect2.left;
                boolean reverse = this.reverse;
                // With equal tops, lefts 5 and 8 give -1 normally and 1 when reverse is set.
                if (left1 < left2) {
                    if (!reverse) {
                        return -1;
                    }
                } else if (left1 > left2) {
                    if (reverse) {
                        return -1;
                    }
                } else {
                    // Bottom edges are compared in ascending order regardless of reverse.
                    int bottom1 = rect.bottom;
                    int bottom2 = rect2.bottom;
                    if (bottom1 < bottom2) {
                        return -1;
                    }
                    if (bottom1 <= bottom2) {
                        int right1 = rect.right;
                        int right2 = rect2.right;
                        if (right1 < right2) {
                            if (!reverse) {
                                return -1;
                            }
                        } else {
                            if (right1 <= right2) {
                                // Only rects with all four edges equal compare as 0.
                                return 0;
                            }
                            if (reverse) {
                                return -1;
                            }
                        }
                    }
                }
            }
            return 1;
        }
        return -1;
    }
}
