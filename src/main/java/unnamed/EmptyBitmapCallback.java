/*
 * A BitmapCallback that ignores every bitmap and passes its int to the superclass.
 */
package unnamed;

import android.graphics.Bitmap;

public final class EmptyBitmapCallback extends BitmapCallback {
    @Override
    public final void accept(Bitmap bitmap) {
    }
    public EmptyBitmapCallback(int i) {
        super(i);
    }
}
