/*
 * Row holder that keeps a ticket-check binding. Its static helper draws a string as a 200 by 200
 * QR code with the margin hint set to 0, and returns null after printing the stack trace if
 * encoding fails.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;

public final class QrCodeHolder extends RecyclerView.ViewHolder
{
	public final TicketCheckBinding binding;
	
	public QrCodeHolder(TicketCheckBinding binding)
	{
		super(binding.root);
		this.binding = binding;
	}
	
	public static Bitmap createQrBitmap(String contents)
	{
		try
		{
			int dim = 200;
			EnumMap<EncodeHintType, Integer> hints = new EnumMap<>(EncodeHintType.class);
			hints.put(EncodeHintType.MARGIN, 0);
			BitMatrix matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, dim, dim, hints);
			// RGB_565 has no alpha channel, which is enough for pure black and white. Each of the
			// 40,000 pixels is copied one at a time from the matrix, black where the matrix bit is
			// set.
			Bitmap bitmap = Bitmap.createBitmap(dim, dim, Bitmap.Config.RGB_565);
			for(int x=0; x<dim; ++x)
				for(int y=0; y<dim; ++y)
					bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
			return bitmap;
		}
		catch(WriterException e)
		{
			e.printStackTrace();
			return null;
		}
	}
}
