/*
 * Configures a star rating bar from XML: defaults are assigned first so each styled attribute can
 * override them. Out-of-range counts and padding are then clamped, and missing drawables are
 * replaced with bundled ones. The stars are built before the initial rating is applied.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.rating;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import app.ui.AttrIds;

import androidx.core.content.ContextCompat;

import rating.BaseRatingBar;

public class RotationRatingBar extends BaseRatingBar {


    /**
     * Static, so all instances share it; the no-argument constructor binds it to the looper of the
     * thread that first loads the class.
     */
    public static final Handler handler = new Handler();

    public RotationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        starPadding = 10;
        rating = -1;
        pressRating = 0;
        touchable = true;
        clearRatingEnabled = true;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.ratingBar);


        // Kept in a local so it is applied through setRating only after createStars; without the
        // attribute it stays -1.
        float newRating = typedArray.getFloat(4, rating);
        numStars = typedArray.getInt(3, numStars);
        starPadding = typedArray.getInt(6, starPadding);
        starWidth = typedArray.getDimensionPixelSize(7, 0);
        starHeight = typedArray.getDimensionPixelSize(5, 0);
        emptyDrawable = typedArray.getDrawable(1);
        filledDrawable = typedArray.getDrawable(2);
        touchable = typedArray.getBoolean(8, touchable);
        clearRatingEnabled = typedArray.getBoolean(0,
                clearRatingEnabled);
        // The TypedArray is recycled only after all reads, because it cannot be used once
        // recycled.
        typedArray.recycle();

        // Example: a numStars attribute of 0 becomes 5, and a padding of -4 becomes 0.
        if (numStars <= 0) {
            numStars = 5;
        }
        if (starPadding < 0) {
            starPadding = 0;
        }

        if (emptyDrawable == null) {
            emptyDrawable = ContextCompat.getDrawable(getContext(), R.drawable.empty);
        }

        if (filledDrawable == null) {
            filledDrawable = ContextCompat.getDrawable(getContext(), R.drawable.filled);
        }

        createStars();
        setRating(newRating);
    }

}
