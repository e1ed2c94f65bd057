/*
 * Scales a bitmap by one factor on both axes until it covers the requested size, centres it, and
 * draws it into a pooled bitmap of exactly that size, so the excess on one axis is cropped.
 * updateDigest feeds fixed identity bytes into the cache-key digest. equals and the constant
 * hashCode make every instance interchangeable as a key.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.security.MessageDigest;

public final class CenterCropTransformation extends BitmapTransformation {
    /**
     * These bytes are the only input to updateDigest, so changing them changes every cache key
     * this transformation produces.
     */
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(Charsets.CHARSET);

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public final Bitmap transform(BitmapPool bitmapPool, Bitmap inBitmap, int outWidth, int outHeight) {
        Paint paint = TransformUtils.PAINT;
        // An exact size match returns the input object itself, without taking a bitmap from the
        // pool.
        if (inBitmap.getWidth() == outWidth && inBitmap.getHeight() == outHeight) {
            return inBitmap;
        }
        Matrix matrix = new Matrix();
        float f = 0.0f;
        float scale;
        float f2;
        // Comparing cross products avoids division; it is true when the input is relatively wider
        // than the target. For example, 100x50 into 50x50 gives 5000 > 2500, so scale = 50/50 = 1
        // and f = (50 - 100) * 0.5 = -25.
        if (inBitmap.getWidth() * outHeight > inBitmap.getHeight() * outWidth) {
            scale = (float) outHeight / inBitmap.getHeight();
            f = (outWidth - (inBitmap.getWidth() * scale)) * 0.5f;
            f2 = 0.0f;
        } else {
            scale = (float) outWidth / inBitmap.getWidth();
            f2 = (outHeight - (inBitmap.getHeight() * scale)) * 0.5f;
        }
        matrix.setScale(scale, scale);
        // Adding 0.5 then casting truncates toward zero, so the -25 offset from the example
        // becomes (int) -24.5 = -24.
        matrix.postTranslate((int) (f + 0.5f), (int) (f2 + 0.5f));
        // A bitmap with a null config is drawn into an ARGB_8888 target.
        Bitmap bitmap = bitmapPool.get(outWidth, outHeight, inBitmap.getConfig() != null ? inBitmap.getConfig() : Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(inBitmap.hasAlpha());
        TransformUtils.drawBitmap(inBitmap, bitmap, matrix);
        return bitmap;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof CenterCropTransformation;
    }

    @Override
    public final int hashCode() {
        return -599754482;
    }
}
