/*
 * Listens to the result of the gift card image load and returns false in both cases, so Glide goes
 * on to show the image or its error handling itself.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.brametro.melonticket.mobileticket.MobileTicketGiftSendActivity;

/**
 * Hears how the gift card's image load ended; either way Glide itself shows the result.
 */
public final class ImageLoadCallback implements RequestListener<Drawable> {
    public final MobileTicketGiftSendActivity activity;

    public ImageLoadCallback(MobileTicketGiftSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning true would tell Glide the failure has been handled, and it would then skip its
        // own error drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide put the drawable into the target as usual.
        return false;
    }
}
