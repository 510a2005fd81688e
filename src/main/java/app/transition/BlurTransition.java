/*
 * Animates a change between two images in one of two modes, chosen by which constructor runs. Mode
 * 0 stacks the current and next images inside a frame, and a blur view placed above that frame
 * mirrors it. The next image fades in while the blur layer's alpha rises and then falls. Mode 1
 * decodes two mask bitmaps once, then layers masked copies of the next image over the current one
 * and scales them into place. bindBitmaps builds the views that setProgress drives, so it must run
 * first, and the Object fields hold bitmaps or views depending on the mode.
 */
package app.transition;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.animation.Interpolators;
import app.blur.BlurView;
import app.slideshow.motion.MotionPreviewLayout;
import app.ui2.MathUtils;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

public final class BlurTransition extends TransitionBase {

    public final int mode;
    /**
     * In mode 1 these hold the decoded mask bitmaps. In mode 0 every bind replaces them with the
     * blurred frame and the blur view, so each cast below must match the mode.
     */
    public Object upperMask, lowerMask;
    public ImageView overlayView, imageView;

    public BlurTransition(MotionPreviewLayout host, int step) {
        super(host, step);
        this.mode = 0;
    }

    /**
     * variant is not read. Only this constructor selects mode 1, and it is the only path that
     * loads the masks that mode-1 binding casts to Bitmap.
     */
    public BlurTransition(MotionPreviewLayout host, int variant, int step) {
        super(host, step);
        this.mode = 1;

        upperMask = BitmapFactory.decodeResource(context.getResources(), R.drawable.mask_round_upper);
        lowerMask = BitmapFactory.decodeResource(context.getResources(), R.drawable.mask_round_lower);
    }


    @Override
    public final void setProgress(float progress) {
        switch (mode) {
            case 0 -> {
                this.progress = Interpolators.ease(progress);
                // Uses the eased value before this.progress is overwritten below, so the next
                // image fades in over the whole duration.
                imageView.setAlpha(MathUtils.lerp(0, 1, this.progress));
                ((BlurView) upperMask).invalidate();
                // Compares the raw progress, so the blur alpha climbs from 0 to 1 up to 0.4 and
                // then falls back toward 0 in the later window.
                if (progress <= 0.4) {
                    this.progress = TransitionBase.computeEasedProgress(0, 0.4f, progress, "accdec");
                    ((BlurView) upperMask).setAlpha(MathUtils.lerp(0, 1, this.progress));
                } else {
                    this.progress = TransitionBase.computeEasedProgress(0.4f, 0.6f, progress, "accdec");
                    ((BlurView) upperMask).setAlpha(MathUtils.lerp(1, 0, this.progress));
                }
                // The raw progress goes to the base class, not the eased value left in
                // this.progress.
                super.setProgress(progress);
            }
            default -> {
                this.progress = Interpolators.curve.apply(progress);

                imageView.setScaleX(MathUtils.lerp(0, 1, this.progress));
                imageView.setScaleY(MathUtils.lerp(0, 1, this.progress));
                // overlayView starts at twice its size and shrinks to 1 while imageView grows from
                // 0, so the two masked copies reach full size together.
                overlayView.setScaleX(MathUtils.lerp(2, 1, this.progress));
                overlayView.setScaleY(MathUtils.lerp(2, 1, this.progress));

                applyFade(0.3f, 0.7f, progress, "accdec");
                super.setProgress(progress);
            }
        }
    }

    @Override
    public final void bindBitmaps(Bitmap bitmap, Bitmap nextBitmap, int i) {
        switch (mode) {
            case 0 -> {
                super.bindBitmaps(bitmap, nextBitmap, i);

                // The frame is sized to the host and added before the blur view, so the blur view
                // sits on top and draws a blurred copy of it.
                lowerMask = new FrameLayout(context);
                upperMask = new BlurView(context);
                host.addView((FrameLayout) lowerMask);
                MathUtils.setSize((FrameLayout) lowerMask, hostWidth, hostHeight);
                host.addView((BlurView) upperMask);
                ((BlurView) upperMask).setOverlayColor(ContextCompat.getColor(context, R.color.blurViewOverlayColorFlash));
                ((BlurView) upperMask).setBlurredView((FrameLayout) lowerMask);

                // imageView is added after overlayView, so it lies on top and its alpha fade
                // reveals the next image over the current one.
                overlayView = new ImageView(context);
                imageView = new ImageView(context);

                ((FrameLayout) lowerMask).addView(overlayView);
                ((FrameLayout) lowerMask).addView(imageView);

                overlayView.setImageBitmap(bitmap);
                imageView.setImageBitmap(nextBitmap);
            }
            default -> {
                super.bindBitmaps(bitmap, nextBitmap, i);
                // Layer order from bottom: the current image, then a hidden full next image used
                // by applyFade, then the two masked copies of the next image.
                ImageView bottomLeft = new ImageView(context);
                fadeView = new ImageView(context);
                imageView = new ImageView(context);
                overlayView = new ImageView(context);
                host.addView(bottomLeft);
                host.addView(fadeView);
                fadeView.setVisibility(View.GONE);
                host.addView(imageView);
                host.addView(overlayView);

                bottomLeft.setImageBitmap(bitmap);
                fadeView.setImageBitmap(nextBitmap);

                // These casts hold only in mode 1, where the constructor decoded the masks.
                imageView.setImageBitmap(MaskUtils.mask(nextBitmap, (Bitmap) upperMask));
                overlayView.setImageBitmap(MaskUtils.mask(nextBitmap, (Bitmap) lowerMask));
            }
        }
    }


}
