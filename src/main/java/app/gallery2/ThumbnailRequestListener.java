/*
 * Watches Glide thumbnail loads without taking over either outcome: both callbacks return false,
 * so Glide still gives its target the failure (and its error placeholder) or the loaded image as
 * usual.
 */
package app.gallery2;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Lets Glide handle both outcomes of a grid thumbnail load itself (placeholder on failure).
 */
public final class ThumbnailRequestListener implements RequestListener<Drawable> {
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning true here would stop Glide from setting the error drawable on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
