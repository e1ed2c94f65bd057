package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;

/**
 * Image loading through Glide.
 */
public final class GlideImages {
    /** Loads url into imageView; listener, when given, hears how the load ended. */
    public static void loadImage(String url, ImageView imageView, RequestListener listener) {
        Glide.with(imageView).load(url).listener(listener).into(imageView);
    }
}
