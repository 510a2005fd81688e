/*
 * Turns a layer holding the current and next images through half a turn while blurred copies of
 * the two images cross-fade behind it. bindBitmaps stacks three things: a frame with both images,
 * a blur view showing that frame, and a rotating frame with the current image and a flipped next
 * image. It then sets the turn direction from the step. setProgress rotates and scales the
 * rotating frame and swaps the visible image at the halfway angle. bindBitmaps must run before
 * setProgress.
 */
package app.transition;

import androidx.core.content.ContextCompat;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.animation.Interpolators;
import app.blur.BlurView;
import app.slideshow.motion.MotionPreviewLayout;
import app.ui2.MathUtils;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

public final class CubeTransition extends TransitionBase {


    public FrameLayout container, rotatingLayout;
    public BlurView blurView;
    public ImageView firstImage, secondImage, topImage, bottomImage;
    /**
     * Stays empty until a bind picks a direction. With step 0 it remains empty and setProgress
     * applies no rotation.
     */
    public String direction = "";

    public CubeTransition(MotionPreviewLayout host, int variant, int step) {
        super(host, step);
    }

    @Override
    public final void setProgress(float progress) {
        this.progress = Interpolators.ease(progress);
        // secondImage sits inside the blurred frame, so fading it in changes what the blur view
        // shows, and invalidate makes the blur view redraw.
        secondImage.setAlpha(MathUtils.lerp(0, 1, this.progress));
        blurView.invalidate();

        if (direction.equals("right")) {
            rotatingLayout.setRotationY(MathUtils.lerp(0, 180, this.progress));
        } else if (direction.equals("left")) {
            rotatingLayout.setRotationY(MathUtils.lerp(0, -180, this.progress));
        } else if (direction.equals("up")) {
            rotatingLayout.setRotationX(MathUtils.lerp(0, 180, this.progress));
        } else if (direction.equals("down")) {
            rotatingLayout.setRotationX(MathUtils.lerp(0, -180, this.progress));
        }

        // Branches on the raw progress. The frame shrinks toward 0.65 in the first half and grows
        // back toward 1 afterwards.
        if (progress <= 0.5f) {
            rotatingLayout.setScaleX(MathUtils.lerp(1, 0.65f, this.progress));
            rotatingLayout.setScaleY(MathUtils.lerp(1, 0.65f, this.progress));
        } else {
            rotatingLayout.setScaleX(MathUtils.lerp(0.65f, 1, this.progress));
            rotatingLayout.setScaleY(MathUtils.lerp(0.65f, 1, this.progress));
        }

        // Uses the same eased value as the rotation, so the swap happens at 0.5. At that point a 0
        // to 180 degree turn stands at 90 degrees and the frame is edge-on.
        if (this.progress >= 0.5f) {
            topImage.setVisibility(View.VISIBLE);
            bottomImage.setVisibility(View.GONE);
            // this.progress is reassigned only after the rotation and scale are applied. The base
            // class still gets the raw progress.
            this.progress = TransitionBase.computeEasedProgress(0.5f, 0.5f, this.progress, "accdec");
            topImage.setAlpha(MathUtils.lerp(0.2f, 1, this.progress));
        } else {
            topImage.setVisibility(View.GONE);
            bottomImage.setVisibility(View.VISIBLE);
            this.progress = TransitionBase.computeEasedProgress(0f, 0.5f, this.progress, "accdec");
            bottomImage.setAlpha(MathUtils.lerp(1, 0, this.progress));
        }

        super.setProgress(progress);
    }

    @Override
    public final void bindBitmaps(Bitmap bitmap, Bitmap nextBitmap, int i) {
        super.bindBitmaps(bitmap, nextBitmap, i);
        container = new FrameLayout(context);
        blurView = new BlurView(context);
        rotatingLayout = new FrameLayout(context);
        host.addView(container);
        host.addView(blurView);
        blurView.setOverlayColor(ContextCompat.getColor(context, R.color.colorPrimary));
        blurView.setBlurredView(container);
        host.addView(rotatingLayout);

        firstImage = new ImageView(context);
        secondImage = new ImageView(context);
        container.addView(firstImage);
        container.addView(secondImage);
        topImage = new ImageView(context);
        bottomImage = new ImageView(context);
        rotatingLayout.addView(topImage);
        rotatingLayout.addView(bottomImage);

        firstImage.setImageBitmap(bitmap);
        secondImage.setImageBitmap(nextBitmap);
        // Scaling the camera distance by screen density keeps the 3D turn from distorting heavily
        // on dense screens.
        rotatingLayout.setCameraDistance(5500 * context.getResources().getDisplayMetrics().density);

        // step is read only after advanceCycle.
        advanceCycle();
        switch (step) {
            case 0:
                break;
            case 1:
                direction = "right";
                break;
            case 2:
                direction = "left";
                break;
            case 3:
                direction = "up";
                break;
            case 4:
                direction = "down";
                break;
        }

        // Horizontal turns flip the next image along "x" and vertical turns along "y", so it is
        // not shown mirrored once the turn passes 90 degrees. Step 0 passes an empty string.
        String dir = "";
        if (direction.equals("right") || direction.equals("left")) {
            dir = "x";
        } else if (direction.equals("up") || direction.equals("down")) {
            dir = "y";
        }
        topImage.setImageBitmap(MaskUtils.flip(nextBitmap, dir));
        bottomImage.setImageBitmap(bitmap);
    }


}
