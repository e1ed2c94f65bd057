/*
 * Glide decoder that accepts only animated images, reading from a ByteBuffer when decoderType is 0
 * and from an InputStream for any other value. handles gets the image type from um0 using the
 * parser list held in decoder.c. decode turns the source into an ImageDecoder.Source and hands it,
 * with the requested size and options, to u8.i. Glide normally calls handles first and decode only
 * when it returns true.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class ImageDecoderLoader implements ResourceDecoder {
    public final int decoderType;
    public final u8 decoder;

    public ImageDecoderLoader(u8 animatedDecoder, int type) {
        this.decoderType = type;
        this.decoder = animatedDecoder;
    }

    @Override
    public final boolean handles(Object source, Options options) throws IOException {
        switch (this.decoderType) {
            case 0 -> {
                ByteBuffer byteBuffer = (ByteBuffer) source;
                ImageHeaderParser.ImageType type = um0.n((ArrayList) this.decoder.c, byteBuffer);
                // Animated WebP passes on any API level, animated AVIF only from API 31; a static
                // WEBP, or ANIMATED_AVIF on API 30, gives false.
                return type == ImageHeaderParser.ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && type == ImageHeaderParser.ImageType.ANIMATED_AVIF);
            }

            default -> {
                InputStream inputStream = (InputStream) source;
                ImageHeaderParser.ImageType type = um0.m((ArrayList) this.decoder.c, inputStream, (r11) this.decoder.d);
                return type == ImageHeaderParser.ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && type == ImageHeaderParser.ImageType.ANIMATED_AVIF);
            }
        }
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        switch (this.decoderType) {
            case 0 -> {
                ByteBuffer byteBuffer = (ByteBuffer) source;
                return u8.i(ImageDecoder.createSource(byteBuffer), width, height, options);
            }

            default -> {
                InputStream inputStream = (InputStream) source;
                // ImageDecoder.createSource takes no InputStream, so the stream goes through fl.b
                // first.
                return u8.i(ImageDecoder.createSource(fl.b(inputStream)), width, height, options);
            }
        }
    }
}
