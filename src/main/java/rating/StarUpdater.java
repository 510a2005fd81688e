/*
 * Task posted by setRating for one star. It fills the star partly if its id equals ceil(rating)
 * and fully otherwise, and it plays the rotation animation when the id equals the rating exactly.
 */
package rating;

import android.view.animation.AnimationUtils;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.rating.RotationRatingBar;

public final class StarUpdater implements Runnable {
    public final RotationRatingBar ratingBar;
    public final int starIndex;
    public final double targetRating;
    public final RatingStar starView;
    public final float rating;

    public StarUpdater(RotationRatingBar rotationRatingBar, int i2, double d, RatingStar ratingStar, float f) {
        this.ratingBar = rotationRatingBar;
        this.starIndex = i2;
        this.targetRating = d;
        this.starView = ratingStar;
        this.rating = f;
    }

    @Override
    public final void run() {
        int i = this.starIndex;
        // Example: rating 2.5 gives target 3, so star 3 is half filled and no star rotates; rating
        // 3 fills star 3 fully through setPartialFilled and rotates it.
        if (i == this.targetRating) {
            this.starView.setPartialFilled(this.rating);
        } else {
            this.starView.filledView.setImageLevel(10000);
            this.starView.emptyView.setImageLevel(0);
        }
        if (i == this.rating) {
            this.starView.startAnimation(AnimationUtils.loadAnimation(this.ratingBar.getContext(), R.anim.rotation));
        }
    }
}
