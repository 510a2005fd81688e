/*
 * Row of star views that shows and edits a fractional rating. createStars builds numStars
 * RatingStar children, and touch input is mapped to star ids through each star's left and right
 * edges. setRating clamps the value and fills stars through staggered StarUpdater tasks. setRating
 * casts this to RotationRatingBar, so an instance must be one. createStars must run before any
 * setter that walks stars.
 */
package rating;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.rating.RotationRatingBar;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class BaseRatingBar extends LinearLayout {
    public float downX;
    public float downY;
    public Drawable emptyDrawable;
    public Drawable filledDrawable;
    public boolean clearRatingEnabled;
    public float pressRating;
    public float rating;
    public int numStars;
    public int starPadding;
    public int starWidth;
    public int starHeight;
    public ArrayList stars;
    public boolean touchable;

    /**
     * Maps a drag position to a rating. The loop returns on the first star whose half-width
     * exceeds x and sets 0; otherwise the star whose edges strictly contain x becomes the rating.
     * Example: with 40-px stars, x = 15 gives 0, and x = 95 gives star 3 if it spans 80 to 120. A
     * point exactly on an edge changes nothing.
     */
    public final void selectStarAtX(float x) {
        for (RatingStar ratingStar : (ArrayList<RatingStar>) this.stars) {
            if (x < ratingStar.getWidth() / 2.0f) {
                setRating(0.0f);
                return;
            } else if (x > ratingStar.getLeft() && x < ratingStar.getRight()) {
                int id = ratingStar.getId();
                if (this.rating != id) {
                    setRating(id);
                }
            }
        }
    }

    public final void createStars() {
        this.stars = new ArrayList();
        int width = this.starWidth;
        // A width or height of 0 falls back to WRAP_CONTENT.
        if (width == 0) {
            width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        int height = this.starHeight;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height != 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT);
        // Ids run from 1 to numStars, so a star's id equals the rating that fills up to it; the
        // touch code reads ids back as ratings.
        for (int id = 1; id <= this.numStars; id++) {

            RatingStar ratingStar = new RatingStar(getContext());
            ImageView imageView = new ImageView(ratingStar.getContext());
            ratingStar.filledView = imageView;
            ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
            imageView.setScaleType(scaleType);
            ImageView imageView2 = new ImageView(ratingStar.getContext());
            ratingStar.emptyView = imageView2;
            imageView2.setScaleType(scaleType);
            ratingStar.addView(ratingStar.filledView);
            ratingStar.addView(ratingStar.emptyView);
            ratingStar.setId(id);
            int padding = this.starPadding;
            ratingStar.setPadding(padding, padding, padding, padding);
            ratingStar.setFilledDrawable(this.filledDrawable);
            ratingStar.setEmptyDrawable(this.emptyDrawable);
            this.stars.add(ratingStar);
            addView(ratingStar, layoutParams);
        }
    }

    public int getNumStars() {
        return this.numStars;
    }

    public float getRating() {
        return this.rating;
    }

    public int getStarPadding() {
        return this.starPadding;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning true sends every touch, including those that start on a child star, to this
        // view's onTouchEvent.
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (!this.touchable) {
            return false;
        }
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        int action = motionEvent.getAction();
        // The rating at press time is kept so a tap can
        // tell whether the current star was tapped again.
        if (action == MotionEvent.ACTION_DOWN) {
            this.downX = x;
            this.downY = y;
            this.pressRating = this.rating;
        } else {
            // Events other than down, up and move, such as cancel, are consumed without changing
            // the rating.
            if (action != MotionEvent.ACTION_UP) {
                if (action != MotionEvent.ACTION_MOVE) {
                    return true;
                }
            } else if (motionEvent.getEventTime() - motionEvent.getDownTime() > 200.0f || Math.abs(this.downX - motionEvent.getX()) > 5.0f || Math.abs(this.downY - motionEvent.getY()) > 5.0f) {
                return false;
            } else {
                // A short tap picks the star under it; tapping the current rating again clears it when allowed.
                Iterator it = this.stars.iterator();
                while (it.hasNext()) {
                    RatingStar ratingStar = (RatingStar) it.next();
                    if (x > ratingStar.getLeft() && x < ratingStar.getRight()) {
                        int id = ratingStar.getId();
                        // Example: with rating 3 and clearing allowed, a tap on star 3 gives 0 and
                        // a tap on star 2 gives 2.
                        setRating((this.pressRating != ((float) id) || !this.clearRatingEnabled) ? (float) id : 0.0f);
                        return true;
                    }
                }
                return true;
            }
        }
        // Down and move both end here, so the rating follows the finger while dragging.
        selectStarAtX(x);
        return true;
    }


    public void setClearRatingEnabled(boolean enabled) {
        this.clearRatingEnabled = enabled;
    }


    public void setEmptyDrawable(Drawable drawable) {
        this.emptyDrawable = drawable;
        Iterator it = this.stars.iterator();
        while (it.hasNext()) {
            ((RatingStar) it.next()).setEmptyDrawable(drawable);
        }
    }


    public void setEmptyDrawableRes(int resId) {
        setEmptyDrawable(ContextCompat.getDrawable(getContext(), resId));
    }


    public void setFilledDrawable(Drawable drawable) {
        this.filledDrawable = drawable;
        Iterator it = this.stars.iterator();
        while (it.hasNext()) {
            ((RatingStar) it.next()).setFilledDrawable(drawable);
        }
    }


    public void setFilledDrawableRes(int resId) {
        setFilledDrawable(ContextCompat.getDrawable(getContext(), resId));
    }


    /**
     * Counts of zero or less are ignored. Otherwise all stars are removed and rebuilt with the
     * current drawables and padding.
     */
    public void setNumStars(int numStars) {
        if (numStars <= 0) {
            return;
        }
        this.stars.clear();
        removeAllViews();
        this.numStars = numStars;
        createStars();
    }


    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
    }

    /** Told when the rating changes. */
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating);
    }


    /**
     * Clamps the rating to the range 0 to numStars and returns early when it is unchanged, so a
     * repeated value posts no tasks.
     */
    public void setRating(float rating) {
        float max = (float) this.numStars;
        if (rating > max) {
            rating = max;
        }
        if (rating < 0.0f) {
            rating = 0.0f;
        }
        if (this.rating == rating) {
            return;
        }
        this.rating = rating;
        RotationRatingBar rotationRatingBar = (RotationRatingBar) this;
        Handler handler = RotationRatingBar.handler;
        // Drops pending fill tasks from an earlier change so they cannot overwrite this one. The
        // handler is a static field of RotationRatingBar, so this also drops tasks posted by any
        // other rating bar.
        handler.removeCallbacksAndMessages(null);
        int delay = 0;
        for (RatingStar ratingStar : (ArrayList<RatingStar>) rotationRatingBar.stars) {
            int id = ratingStar.getId();
            // Stars above ceil(rating) empty at once. Example: rating 2.5 gives ceil 3, so stars 4
            // and up clear immediately while stars 1 to 3 are queued at 15, 30 and 45 ms.
            double ceil = Math.ceil(rating);
            if (id > ceil) {
                ratingStar.filledView.setImageLevel(0);
                ratingStar.emptyView.setImageLevel(10000);
            } else {
                // Stars up to the rating are filled one after another, 15 ms apart.
                StarUpdater starUpdater = new StarUpdater(rotationRatingBar, id, ceil, ratingStar, rating);
                delay += 15;
                handler.postDelayed(starUpdater, (long) delay);
            }
        }
    }

    public void setStarPadding(int padding) {
        if (padding < 0) {
            return;
        }
        this.starPadding = padding;
        Iterator it = this.stars.iterator();
        while (it.hasNext()) {
            ((RatingStar) it.next()).setPadding(this.starPadding, this.starPadding, this.starPadding, this.starPadding);
        }
    }


    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public BaseRatingBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
