/*
 * Changes from the current to the next image in one of three modes fixed at construction: a
 * cross-fade, a push where both images slide, or a zoom where both scale about a shared pivot.
 * bindBitmaps adds the current image first and the next image over it. In the push and zoom modes
 * it then calls advanceCycle, and setProgress reads step to choose a direction or pivot.
 * bindBitmaps must run before setProgress.
 */
package app.transition;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.animation.Interpolators;
import app.slideshow.motion.MotionPreviewLayout;
import app.ui2.MathUtils;

public final class FlipTransition extends TransitionBase {

    public final int mode;
    public ImageView frontView, backView;

    public FlipTransition(MotionPreviewLayout host, int step, int mode) {
        super(host, step);
        this.mode = mode;
    }

    @Override
    public final void setProgress(float progress) {
        switch (mode) {
            case 0 -> {
                this.progress = Interpolators.ease(progress);
                // backView lies over frontView, so raising its alpha from 0 to 1 is enough for a
                // cross-fade.
                backView.setAlpha(MathUtils.lerp(0, 1, this.progress));
                super.setProgress(progress);
            }
            case 1 -> {
                this.progress = Interpolators.curve.apply(progress);

                switch (step) {
                    case 0:
                        break;
                    // The incoming image travels a full host width or height while the outgoing
                    // one moves only half that, so the old image lags behind. For example, with
                    // step 1 frontView goes from 0 to hostWidth/2 while backView goes from
                    // -hostWidth to 0. Step 0 moves nothing.
                    case 1:
                        frontView.setX(MathUtils.lerp(0, hostWidth / 2, this.progress));
                        backView.setX(MathUtils.lerp(-hostWidth, 0, this.progress));
                        break;
                    case 2:
                        frontView.setX(MathUtils.lerp(0, -hostWidth / 2, this.progress));
                        backView.setX(MathUtils.lerp(hostWidth, 0, this.progress));
                        break;
                    case 3:
                        frontView.setY(MathUtils.lerp(0, hostHeight / 2, this.progress));
                        backView.setY(MathUtils.lerp(-hostHeight, 0, this.progress));
                        break;
                    case 4:
                        frontView.setY(MathUtils.lerp(0, -hostHeight / 2, this.progress));
                        backView.setY(MathUtils.lerp(hostHeight, 0, this.progress));
                        break;
                }

                super.setProgress(progress);
            }
            default -> {
                this.progress = Interpolators.curve.apply(progress);
                // This equals 1, so frontView scales from 1 to 2 and backView from 0 to 1.
                float pixelOffset = 1 * 1f;
                float pivotX, pivotY;

                // Pivot point, as a fraction of the host size, from which both views scale
                switch (step) {
                    // Steps 2 and 3 share the bottom-right inset pivot. For example, step 1 on a
                    // 1000 by 2000 host gives a pivot of (200, 400).
                    case 0 -> {
                        pivotX = 0f;
                        pivotY = 0f;
                    }
                    case 1 -> {
                        pivotX = 0.2f;
                        pivotY = 0.2f;
                    }
                    case 2, 3 -> {
                        pivotX = 0.8f;
                        pivotY = 0.8f;
                    }
                    case 4 -> {
                        pivotX = 0.2f;
                        pivotY = 0.8f;
                    }
                    default -> {
                        pivotX = 0f;
                        pivotY = 0.8f;
                    }
                }

                // Both views use the same pivot, so the incoming image grows out of the same point
                // toward which the outgoing one enlarges.
                frontView.setPivotX(pivotX * hostWidth);
                frontView.setPivotY(pivotY * hostHeight);
                frontView.setScaleX(1f + this.progress * pixelOffset);
                frontView.setScaleY(1f + this.progress * pixelOffset);

                backView.setPivotX(pivotX * hostWidth);
                backView.setPivotY(pivotY * hostHeight);
                backView.setScaleX(0f + this.progress * pixelOffset);
                backView.setScaleY(0f + this.progress * pixelOffset);
                super.setProgress(progress);
            }
        }
    }

    @Override
    public final void bindBitmaps(Bitmap bitmap, Bitmap nextBitmap, int i) {
        switch (mode) {
            case 0 -> {
                super.bindBitmaps(bitmap, nextBitmap, i);
                frontView = new ImageView(context);
                backView = new ImageView(context);

                host.addView(frontView);
                host.addView(backView);

                frontView.setImageBitmap(bitmap);
                backView.setImageBitmap(nextBitmap);
            }
            case 1 -> {
                super.bindBitmaps(bitmap, nextBitmap, i);
                frontView = new ImageView(context);
                backView = new ImageView(context);
                host.addView(frontView);
                host.addView(backView);
                frontView.setImageBitmap(bitmap);
                backView.setImageBitmap(nextBitmap);

                // Called after the views exist; step is only read later, in setProgress.
                advanceCycle();
            }
            default -> {
                super.bindBitmaps(bitmap, nextBitmap, i);
                frontView = new ImageView(context);
                backView = new ImageView(context);
                host.addView(frontView);
                host.addView(backView);
                frontView.setImageBitmap(bitmap);
                backView.setImageBitmap(nextBitmap);
                advanceCycle();
            }
        }
    }
}
