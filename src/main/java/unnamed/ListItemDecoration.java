/*
 * Adds a fixed top gap above every RecyclerView row except the first. The gap is the
 * mobile_ticket_detail_divider dimension, read once in pixels.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brametro.melonticket.R;

/**
 * Space between the rows of the detail fragment's list layout.
 */
public final class ListItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public ListItemDecoration(Context context) {
        this.space = context.getResources().getDimensionPixelSize(R.dimen.mobile_ticket_detail_divider);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 gets no offset, so the gap falls only between rows. A view detached from the
        // adapter reports NO_POSITION (-1) and also gets no gap.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = space;
        }
    }
}
