/*
 * Builds a stack of ImageViews in the host and animates them into a transition chosen by variant.
 * bindBitmaps clears the host, then adds the source image, a hidden full copy of the target and
 * two layers holding masked copies of the images. setProgress then moves, scales or fades those
 * two layers and fades the full target copy in through applyFade. Variants 0–4 read
 * secondaryBitmap and overlayView as mask bitmaps, so both must be set before bindBitmaps. The
 * default variant instead turns overlayView into a view of the target. setProgress needs
 * bindBitmaps to have run first.
 */
package app.transition;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import app.animation.Interpolators;
import app.slideshow.motion.MotionPreviewLayout;
import app.ui2.MathUtils;

public final class ImageTransition extends TransitionBase {
    /**
     * Mask bitmap handed to MaskUtils.mask for one of the layered copies; it must be set before
     * bindBitmaps.
     */
    public Bitmap secondaryBitmap;
    /**
     * For variants 0–4 this must hold a Bitmap used as a mask. The default variant overwrites it
     * in bindBitmaps with an ImageView showing the target, and setProgress casts it back to
     * ImageView.
     */
    public Object overlayView;

    /**
     * Values 0–4 choose a specific case; any other value takes the default branch in both methods.
     */
    public final int variant;

    public ImageView startLayer;
    public ImageView endLayer;
    public ImageView midLayer;

    public ImageTransition(final MotionPreviewLayout host, final int step, final int variant) {
        super(host, step);
        this.variant = variant;
    }

    @Override
    public final void setProgress(final float value) {
        switch (variant) {
            case 0: {
                progress = Interpolators.accelerateDecelerate(value);
                // At progress 0.5 the middle layer sits at −0.125 of the host's width and height
                // with alpha 0.5. The end layer mirrors it at +0.125 with alpha 0.5.
                midLayer.setX(MathUtils.lerp(-0.25f * hostWidth, 0.0f, progress));
                midLayer.setY(MathUtils.lerp(-0.25f * hostHeight, 0.0f, progress));
                midLayer.setAlpha(MathUtils.lerp(0.0f, 1.0f, progress));
                endLayer.setX(MathUtils.lerp(0.0f, 0.25f * hostWidth, progress));
                endLayer.setY(MathUtils.lerp(0.0f, 0.25f * hostHeight, progress));
                endLayer.setAlpha(MathUtils.lerp(1.0f, 0.0f, progress));
                // The full target copy fades in across the whole range: the window starts at 0
                // with a span of 1.
                applyFade(0.0f, 1.0f, value, "accdec");
                break;
            }
            case 1: {
                progress = Interpolators.decelerate.interpolate(value);
                midLayer.setScaleX(MathUtils.lerp(0.0f, 1.0f, progress));
                midLayer.setScaleY(MathUtils.lerp(0.0f, 1.0f, progress));
                endLayer.setScaleX(MathUtils.lerp(2.0f, 1.0f, progress));
                endLayer.setScaleY(MathUtils.lerp(2.0f, 1.0f, progress));
                // The fade starts at 0.3 and spans 0.7, so fadeView stays hidden until 0.3 and is
                // fully opaque at 1.0.
                applyFade(0.3f, 0.7f, value, "accdec");
                break;
            }
            case 2: {
                progress = Interpolators.decelerate.interpolate(value);
                // The two layers slide in from opposite sides, starting 40% of the width away and
                // fading in together.
                midLayer.setX(MathUtils.lerp(-0.4f * hostWidth, 0.0f, progress));
                midLayer.setAlpha(MathUtils.lerp(0.0f, 1.0f, progress));
                endLayer.setX(MathUtils.lerp(0.4f * hostWidth, 0.0f, progress));
                endLayer.setAlpha(MathUtils.lerp(0.0f, 1.0f, progress));
                applyFade(0.0f, 1.0f, value, "dec");
                break;
            }
            case 3: {
                progress = Interpolators.decelerate.interpolate(value);
                midLayer.setX(MathUtils.lerp(-hostWidth, 0.0f, progress));
                midLayer.setY(MathUtils.lerp(-hostHeight, 0.0f, progress));
                endLayer.setX(MathUtils.lerp(hostWidth, 0.0f, progress));
                endLayer.setY(MathUtils.lerp(hostHeight, 0.0f, progress));
                // Here the fade waits until 0.7 and spans the remaining 0.3. At value 0.85 the
                // window position is 0.5 before accelerate-decelerate easing.
                applyFade(0.7f, 0.3f, value, "accdec");
                break;
            }
            case 4: {
                progress = Interpolators.accelerateDecelerate(value);
                // The middle layer grows from 1 to 1.25 while fading out, and the end layer
                // shrinks from 1.25 to 1 while fading in.
                midLayer.setScaleX(MathUtils.lerp(1.0f, 1.25f, progress));
                midLayer.setScaleY(MathUtils.lerp(1.0f, 1.25f, progress));
                midLayer.setAlpha(MathUtils.lerp(1.0f, 0.0f, progress));
                endLayer.setScaleX(MathUtils.lerp(1.25f, 1.0f, progress));
                endLayer.setScaleY(MathUtils.lerp(1.25f, 1.0f, progress));
                endLayer.setAlpha(MathUtils.lerp(0.0f, 1.0f, progress));
                applyFade(0.0f, 1.0f, value, "accdec");
                break;
            }
            default: {
                progress = Interpolators.accelerateDecelerate(value);
                // The default variant has no fadeView and calls no applyFade. Its overlay
                // ImageView, which shows the target, fades in directly with the eased progress.
                midLayer.setY(MathUtils.lerp(0.0f, 0.05f * hostHeight, progress));
                midLayer.setAlpha(MathUtils.lerp(1.0f, 0.0f, progress));
                endLayer.setY(MathUtils.lerp(-0.05f * hostHeight, 0.0f, progress));
                endLayer.setAlpha(MathUtils.lerp(0.0f, 1.0f, progress));
                ((ImageView) overlayView).setAlpha(MathUtils.lerp(0.0f, 1.0f, progress));
                break;
            }
        }
        // Runs after the layers are updated; the base removes the placeholder view from the host.
        super.setProgress(value);
    }

    @Override
    public final void bindBitmaps(final Bitmap from, final Bitmap to, final int i) {
        switch (variant) {
            case 0: {
                super.bindBitmaps(from, to, i);

                startLayer = new ImageView(context);
                fadeView = new ImageView(context);
                midLayer = new ImageView(context);
                endLayer = new ImageView(context);

                // Add order sets drawing order: the source image at the bottom, then the full
                // target copy, then the middle layer, with the end layer on top.
                final ImageView startView = this.startLayer;
                host.addView(startView);
                host.addView(fadeView);
                // Kept hidden until applyFade first sees progress past its fade start.
                fadeView.setVisibility(View.GONE);
                host.addView(midLayer);
                host.addView(endLayer);

                startLayer.setImageBitmap(from);
                fadeView.setImageBitmap(to);
                // Variant 0 masks the target for the middle layer and the source for the end
                // layer.
                midLayer.setImageBitmap(MaskUtils.mask(to, secondaryBitmap));
                endLayer.setImageBitmap(MaskUtils.mask(from, (Bitmap) overlayView));
                break;
            }
            case 1: {
                super.bindBitmaps(from, to, i);

                startLayer = new ImageView(context);
                fadeView = new ImageView(context);
                midLayer = new ImageView(context);
                endLayer = new ImageView(context);

                final ImageView startView = this.startLayer;
                host.addView(startView);
                host.addView(fadeView);
                fadeView.setVisibility(View.GONE);
                host.addView(midLayer);
                host.addView(endLayer);

                startLayer.setImageBitmap(from);
                fadeView.setImageBitmap(to);
                midLayer.setImageBitmap(MaskUtils.mask(to, secondaryBitmap));
                // Variants 1 and 2 mask the target for both layers, using the two masks.
                endLayer.setImageBitmap(MaskUtils.mask(to, (Bitmap) overlayView));
                break;
            }
            case 2: {
                super.bindBitmaps(from, to, i);

                startLayer = new ImageView(context);
                fadeView = new ImageView(context);
                midLayer = new ImageView(context);
                endLayer = new ImageView(context);

                final ImageView startView = this.startLayer;
                host.addView(startView);
                host.addView(fadeView);
                fadeView.setVisibility(View.GONE);
                host.addView(midLayer);
                host.addView(endLayer);

                startLayer.setImageBitmap(from);
                fadeView.setImageBitmap(to);
                midLayer.setImageBitmap(MaskUtils.mask(to, secondaryBitmap));
                endLayer.setImageBitmap(MaskUtils.mask(to, (Bitmap) overlayView));
                break;
            }
            case 3: {
                super.bindBitmaps(from, to, i);

                startLayer = new ImageView(context);
                fadeView = new ImageView(context);
                midLayer = new ImageView(context);
                endLayer = new ImageView(context);

                final ImageView startView = this.startLayer;
                host.addView(startView);
                host.addView(fadeView);
                fadeView.setVisibility(View.GONE);
                host.addView(midLayer);
                host.addView(endLayer);

                startLayer.setImageBitmap(from);
                fadeView.setImageBitmap(to);
                // Variant 3 swaps which mask goes to which layer compared with variants 1 and 2.
                midLayer.setImageBitmap(MaskUtils.mask(to, (Bitmap) overlayView));
                endLayer.setImageBitmap(MaskUtils.mask(to, secondaryBitmap));
                break;
            }
            case 4: {
                super.bindBitmaps(from, to, i);

                startLayer = new ImageView(context);
                fadeView = new ImageView(context);
                midLayer = new ImageView(context);
                endLayer = new ImageView(context);

                final ImageView startView = this.startLayer;
                host.addView(startView);
                host.addView(fadeView);
                fadeView.setVisibility(View.GONE);
                host.addView(midLayer);
                host.addView(endLayer);

                startLayer.setImageBitmap(from);
                fadeView.setImageBitmap(to);
                // Variant 4 masks the source for the middle layer, which fades out, and the target
                // for the end layer, which fades in.
                midLayer.setImageBitmap(MaskUtils.mask(from, secondaryBitmap));
                endLayer.setImageBitmap(MaskUtils.mask(to, (Bitmap) overlayView));
                break;
            }
            default: {
                super.bindBitmaps(from, to, i);

                startLayer = new ImageView(context);
                final ImageView startView = this.startLayer;
                host.addView(startView);
                startLayer.setImageBitmap(from);

                // Replaces the mask reference with a view of the target placed directly above the
                // source; no fadeView is created on this path.
                overlayView = new ImageView(context);
                host.addView((ImageView) overlayView);
                ((ImageView) overlayView).setImageBitmap(to);

                midLayer = new ImageView(context);
                endLayer = new ImageView(context);
                host.addView(midLayer);
                host.addView(endLayer);

                // Both masked layers share secondaryBitmap: the source copy slides down and fades
                // out, and the target copy slides into place.
                midLayer.setImageBitmap(MaskUtils.mask(from, secondaryBitmap));
                endLayer.setImageBitmap(MaskUtils.mask(to, secondaryBitmap));
                break;
            }
        }
    }
}
