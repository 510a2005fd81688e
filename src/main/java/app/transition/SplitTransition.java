/*
 * Builds a change from the current to the next image out of several layered, masked copies, in one
 * of three modes fixed at construction. Mode 0 swells and fades out a masked current image while a
 * masked next image shrinks into place. Mode 1 zooms three copies of the next image down from
 * different scales. The remaining mode slides four masked pieces of the next image in from the
 * four edges. bindBitmaps creates the views that setProgress moves, so it must run first.
 * maskObject holds a mask bitmap in modes 0 and 1 but becomes the fourth sliding view in the last
 * mode.
 */
package app.transition;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import app.animation.Interpolators;
import app.slideshow.motion.MotionPreviewLayout;
import app.ui2.MathUtils;

public final class SplitTransition extends TransitionBase {

    public final int mode;
    public Bitmap firstBitmap;
    public Object maskObject;
    public ImageView firstView, secondView, thirdView, fourthView;

    public SplitTransition(MotionPreviewLayout host, int step, int mode) {
        super(host, step);
        this.mode = mode;
    }

    @Override
    public final void setProgress(float progress) {
        switch (mode) {
            case 0 -> {
                this.progress = Interpolators.ease(progress);
                // The masked current image grows to 1.3 and fades out while the masked next image
                // shrinks from 1.3 to 1 and fades in. The full next image underneath fades in too.
                secondView.setScaleX(MathUtils.lerp(1, 1.3f, this.progress));
                secondView.setScaleY(MathUtils.lerp(1, 1.3f, this.progress));
                secondView.setAlpha(MathUtils.lerp(1, 0, this.progress));
                thirdView.setScaleX(MathUtils.lerp(1.3f, 1, this.progress));
                thirdView.setScaleY(MathUtils.lerp(1.3f, 1, this.progress));
                thirdView.setAlpha(MathUtils.lerp(0, 1, this.progress));
                fourthView.setAlpha(MathUtils.lerp(0, 1, this.progress));

                super.setProgress(progress);
            }
            case 1 -> {
                this.progress = Interpolators.curve.apply(progress);
                // The layers start at 1.5, 2.5 and 4 and all reach 1 together, so the three copies
                // converge at the end.
                secondView.setScaleX(MathUtils.lerp(1.5f, 1, this.progress));
                secondView.setScaleY(MathUtils.lerp(1.5f, 1, this.progress));
                thirdView.setScaleX(MathUtils.lerp(2.5f, 1, this.progress));
                thirdView.setScaleY(MathUtils.lerp(2.5f, 1, this.progress));
                fourthView.setScaleX(MathUtils.lerp(4, 1, this.progress));
                fourthView.setScaleY(MathUtils.lerp(4, 1, this.progress));
                super.setProgress(progress);
            }
            default -> {
                this.progress = Interpolators.curve.apply(progress);
                // The pieces enter from the top, left, right and bottom respectively, and all land
                // at 0 at the end.
                secondView.setY(MathUtils.lerp(-hostHeight, 0, this.progress));
                thirdView.setX(MathUtils.lerp(-hostWidth, 0, this.progress));
                fourthView.setX(MathUtils.lerp(hostWidth, 0, this.progress));
                ((ImageView) maskObject).setY(MathUtils.lerp(hostHeight, 0, this.progress));
                // Uses the "dec" curve over the full duration, where the other modes' counterparts
                // in this package use "accdec".
                applyFade(0, 1, progress, "dec");
                super.setProgress(progress);
            }
        }
    }

    @Override
    public final void bindBitmaps(Bitmap bitmap, Bitmap nextBitmap, int i) {
        switch (mode) {
            case 0 -> {
                super.bindBitmaps(bitmap, nextBitmap, i);
                firstView = new ImageView(context);
                host.addView(firstView);

                firstView.setImageBitmap(bitmap);

                // fourthView is added before the masked layers, so the full next image sits under
                // them and its fade-in shows through.
                fourthView = new ImageView(context);
                host.addView(fourthView);

                fourthView.setImageBitmap(nextBitmap);

                secondView = new ImageView(context);
                thirdView = new ImageView(context);
                host.addView(secondView);
                host.addView(thirdView);

                secondView.setImageBitmap(MaskUtils.mask(bitmap, firstBitmap));
                // maskObject is cast to Bitmap here, so in this mode it must not hold a view.
                thirdView.setImageBitmap(MaskUtils.mask(nextBitmap, (Bitmap) maskObject));
            }
            case 1 -> {
                super.bindBitmaps(bitmap, nextBitmap, i);
                firstView = new ImageView(context);
                secondView = new ImageView(context);
                thirdView = new ImageView(context);
                fourthView = new ImageView(context);

                host.addView(firstView);
                host.addView(secondView);
                host.addView(thirdView);
                host.addView(fourthView);

                firstView.setImageBitmap(bitmap);
                secondView.setImageBitmap(nextBitmap);

                // The full next image is shown from the start, and the masked copies above it
                // supply the zoom.
                thirdView.setImageBitmap(MaskUtils.mask(nextBitmap, firstBitmap));
                fourthView.setImageBitmap(MaskUtils.mask(nextBitmap, (Bitmap) maskObject));
            }
            default -> {
                super.bindBitmaps(bitmap, nextBitmap, i);
                firstView = new ImageView(context);
                fadeView = new ImageView(context);
                secondView = new ImageView(context);
                thirdView = new ImageView(context);
                fourthView = new ImageView(context);
                // In this mode maskObject is replaced by a view, which becomes the fourth sliding
                // piece.
                maskObject = new ImageView(context);

                host.addView(firstView);
                host.addView(fadeView);
                fadeView.setVisibility(View.GONE);
                host.addView(secondView);
                host.addView(thirdView);
                host.addView(fourthView);
                host.addView((ImageView) maskObject);

                firstView.setImageBitmap(bitmap);
                fadeView.setImageBitmap(nextBitmap);

                // The same mask, firstBitmap, is applied to the next image at four rotations (0,
                // -90, 180 and 90 degrees), giving one piece per view.
                float angle = 0;
                secondView.setImageBitmap(MaskUtils.maskRotated(nextBitmap, firstBitmap, angle));
                angle = -90;
                thirdView.setImageBitmap(MaskUtils.maskRotated(nextBitmap, firstBitmap, angle));
                angle = 180;
                fourthView.setImageBitmap(MaskUtils.maskRotated(nextBitmap, firstBitmap, angle));
                angle = 90;
                ((ImageView) maskObject).setImageBitmap(MaskUtils.maskRotated(nextBitmap, firstBitmap, angle));
            }
        }
    }

}
