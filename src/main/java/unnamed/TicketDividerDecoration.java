/*
 * Puts offset pixels of space below every row of the ticket list, including the last row. The
 * other three sides are left untouched.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between the rows of the ticket list.
 */
public final class TicketDividerDecoration extends RecyclerView.ItemDecoration {
    public final int offset;

    public TicketDividerDecoration(int offset) {
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = offset;
    }
}
