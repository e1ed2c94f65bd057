/*
 * Base item decoration whose default getItemOffsets calls markUsed on the view's holder and
 * reports zero offsets; attach and draw hooks do nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemDecorationBase {

    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState state) {
        ((RecyclerLayoutParams) view.getLayoutParams()).holder.markUsed();
        rect.set(0, 0, 0, 0);
    }

    public void onAttach(RecyclerView recyclerView) {
    }

    public void onDraw(Canvas canvas, RecyclerView recyclerView) {
    }
}
