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

/**
 * Row of RatingStar views. The rating runs from 0 to numStars, and each star's view id is its
 * 1-based position. setRating casts this to RotationRatingBar, so only that subclass can use it.
 */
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
     * Used while dragging. An x left of half a star's width clears the rating. Otherwise the star
     * whose bounds contain x sets a whole-number rating equal to its id. An x exactly on a star
     * edge matches nothing and leaves the rating unchanged.
     */
    public final void selectStarAtX(float f) {
        for (RatingStar ratingStar : (ArrayList<RatingStar>) this.stars) {
            if (f < ratingStar.getWidth() / 2.0f) {
                setRating(0.0f);
                return;
            } else if (f > ratingStar.getLeft() && f < ratingStar.getRight()) {
                int id = ratingStar.getId();
                if (this.rating != id) {
                    setRating(id);
                }
            }
        }
    }

    public final void createStars() {
        this.stars = new ArrayList();
        int i2 = this.starWidth;
        // A width or height of 0 falls back to WRAP_CONTENT (-2).
        if (i2 == 0) {
            i2 = -2;
        }
        int i3 = this.starHeight;
        // This single LayoutParams instance is shared by every star.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(i2, i3 != 0 ? i3 : -2);
        for (int i4 = 1; i4 <= this.numStars; i4++) {
            Drawable drawable = this.filledDrawable;
            Drawable drawable2 = this.emptyDrawable;

            RatingStar ratingStar = new RatingStar(getContext());
            ImageView imageView = new ImageView(ratingStar.getContext());
            ratingStar.filledView = imageView;
            ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
            imageView.setScaleType(scaleType);
            ImageView imageView2 = new ImageView(ratingStar.getContext());
            ratingStar.emptyView = imageView2;
            imageView2.setScaleType(scaleType);
            // The empty image is added after the filled one, so it is drawn on top of it.
            ratingStar.addView(ratingStar.filledView);
            ratingStar.addView(ratingStar.emptyView);
            // Touch handling and setRating compare ratings against this 1-based id.
            ratingStar.setId(i4);
            int i5 = this.starPadding;
            ratingStar.setPadding(i5, i5, i5, i5);
            ratingStar.setFilledDrawable(drawable);
            ratingStar.setEmptyDrawable(drawable2);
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
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning false lets the gesture go to the parent when the bar is read-only.
        if (!this.touchable) {
            return false;
        }
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        int action = motionEvent.getAction();
        // Actions 0, 1 and 2 are DOWN, UP and MOVE. The rating at press time is kept so a tap can
        // tell whether the current star was tapped again.
        if (action == 0) {
            this.downX = x;
            this.downY = y;
            this.pressRating = this.rating;
        } else {
            // Other actions are consumed without change, while MOVE falls through to
            // selectStarAtX.
            if (action != 1) {
                if (action != 2) {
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
                        float f = this.pressRating;
                        setRating((f != ((float) id) || !this.clearRatingEnabled) ? (float) id : 0.0f);
                        return true;
                    }
                }
                return true;
            }
        }
        selectStarAtX(x);
        return true;
    }


    public void setClearRatingEnabled(boolean z) {
        this.clearRatingEnabled = z;
    }


    public void setEmptyDrawable(Drawable drawable) {
        this.emptyDrawable = drawable;
        Iterator it = this.stars.iterator();
        while (it.hasNext()) {
            ((RatingStar) it.next()).setEmptyDrawable(drawable);
        }
    }


    public void setEmptyDrawableRes(int i2) {
        setEmptyDrawable(ContextCompat.getDrawable(getContext(), i2));
    }


    public void setFilledDrawable(Drawable drawable) {
        this.filledDrawable = drawable;
        Iterator it = this.stars.iterator();
        while (it.hasNext()) {
            ((RatingStar) it.next()).setFilledDrawable(drawable);
        }
    }


    public void setFilledDrawableRes(int i2) {
        setFilledDrawable(ContextCompat.getDrawable(getContext(), i2));
    }


    /**
     * Counts of zero or less are ignored. The stars are rebuilt with the current drawables and
     * padding, but the rating is not re-clamped to the new count.
     */
    public void setNumStars(int i2) {
        if (i2 <= 0) {
            return;
        }
        this.stars.clear();
        removeAllViews();
        this.numStars = i2;
        createStars();
    }


    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
    }

    /** Told when the rating changes. */
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating);
    }


    /**
     * The value is clamped to 0..numStars. An unchanged value returns early, so the stars are not
     * animated again.
     */
    public void setRating(float f) {
        float f2 = (float) this.numStars;
        if (f > f2) {
            f = f2;
        }
        if (f < 0.0f) {
            f = 0.0f;
        }
        if (this.rating == f) {
            return;
        }
        this.rating = f;
        RotationRatingBar rotationRatingBar = (RotationRatingBar) this;
        Handler handler = RotationRatingBar.handler;
        // The handler is static, so this also cancels pending star updates of any other
        // RotationRatingBar. It also stops an earlier rating's sequence from overwriting this one.
        handler.removeCallbacksAndMessages(null);
        int i2 = 0;
        for (RatingStar ratingStar : (ArrayList<RatingStar>) rotationRatingBar.stars) {
            int id = ratingStar.getId();
            // Example: rating 2.5 gives ceil 3. Stars 1 to 3 are filled at 15, 30 and 45 ms, with
            // star 3 half filled, and stars 4 and up are cleared at once.
            double ceil = Math.ceil(f);
            if (id > ceil) {
                ratingStar.filledView.setImageLevel(0);
                ratingStar.emptyView.setImageLevel(10000);
            } else {
                // Stars up to the rating are filled one after another, 15 ms apart.
                StarUpdater starUpdater = new StarUpdater(rotationRatingBar, id, ceil, ratingStar, f);
                i2 += 15;
                handler.postDelayed(starUpdater, (long) i2);
            }
        }
    }

    public void setStarPadding(int i2) {
        // Negative padding is ignored, but zero is allowed.
        if (i2 < 0) {
            return;
        }
        this.starPadding = i2;
        Iterator it = this.stars.iterator();
        while (it.hasNext()) {
            ((RatingStar) it.next()).setPadding(this.starPadding, this.starPadding, this.starPadding, this.starPadding);
        }
    }


    public void setTouchable(boolean z) {
        this.touchable = z;
    }

    public BaseRatingBar(Context context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
    }
}
