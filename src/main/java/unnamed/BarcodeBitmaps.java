/*
 * Turns text into a CODE 128 image with ZXing's writer, then copies the bit matrix into an Android
 * bitmap pixel by pixel.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

/**
 * Barcode images of entry and parking codes.
 */
public final class BarcodeBitmaps {
    /** A width by height black-on-white CODE 128 bitmap of data. */
    public static Bitmap createBarcode(int width, int height, String data) throws WriterException {
        // The writer throws WriterException for text CODE 128 cannot hold. Otherwise the matrix is
        // at least width wide and height tall, so every pixel read below exists.
        BitMatrix matrix = new Code128Writer().encode(data, BarcodeFormat.CODE_128, width, height);
        // RGB_565 has no alpha and uses two bytes per pixel, which is enough for black and white.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }
}
