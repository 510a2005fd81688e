/*
 * Binds both bitmaps through TransitionBase, then adds one ImageView showing the second bitmap to
 * the host, with no progress handling of its own.
 */
package app.transition;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.slideshow.motion.MotionPreviewLayout;

public final class OverlayTransition extends TransitionBase {
    public ImageView overlayView;

    public OverlayTransition(MotionPreviewLayout motionPreviewLayout, int i) {
        super(motionPreviewLayout, i);
    }

    @Override
    public final void bindBitmaps(Bitmap bitmap, Bitmap bitmap2, int i) {
        super.bindBitmaps(bitmap, bitmap2, i);
        ImageView imageView = new ImageView(this.context);
        this.overlayView = imageView;
        // Added last, so it stacks above the views already in the host.
        this.host.addView(imageView);
        this.overlayView.setImageBitmap(bitmap2);
    }
}
