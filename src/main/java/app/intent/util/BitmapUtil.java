package app.intent.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.targets.TouchTarget;
import app.touch.ItemTouchListener;
import filters.EffectFilter;

import java.io.InputStream;

/**
 * One class serves several small roles, chosen by kind: 17 is the page transformer the editor
 * screens give their category pager (setPageTransformer(true, ...)); 0 to 3 are the page listeners
 * of those pagers (0 bg remover, 1 photo frames, 2 GIF maker, 3 status maker); 26 and 27 are the
 * align and scale/rotate icons of the photo editor's stickers; process() serves the fold
 * transition. Made from a context, it is the filter engine of TaggedHolder.blendBitmap.
 */
public final class BitmapUtil implements ViewPager.PageTransformer, ViewPager.OnPageChangeListener, ItemTouchListener {
    public final int kind;
    public Context context;

    public BitmapUtil(int kind) {
        this.kind = kind;
    }

    public BitmapUtil(Context context) {
        this.kind = -1;
        this.context = context;
    }

    /**
     * The source under filter picture mode (the app's assets filter/filter_<mode>.png, the ten the
     * photo editor's filter tool lists), blended as that tool blends it (EffectFilter), as a new
     * bitmap. A missing picture gives an unchanged copy.
     */
    public Bitmap filter(int mode, Bitmap source) {
        EffectFilter effectFilter = new EffectFilter(1.0f);
        try (InputStream in = this.context.getAssets().open("filter/filter_" + mode + ".png")) {
            effectFilter.setBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            Log.e("ContentValues", "An error occurred", e);
        }
        return effectFilter.apply(source);
    }

    /**
     * Kind 17: the page fades with its distance from the centre, so the page being left dims out
     * while the next one comes in. Pages more than a page away are fully transparent.
     */
    @Override
    public void transformPage(View page, float position) {
        if (position <= -1.0f || position >= 1.0f) {
            page.setAlpha(0.0f);
        } else {
            page.setAlpha(1.0f - Math.abs(position));
        }
    }

    /**
     * The tabs restyle themselves (TabStyler) when a page is chosen, so the pager listeners of
     * kinds 0 to 3 have no work of their own.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Kinds 26 (align) and 27 (scale, rotate): the sticker follows the finger through the editor
     * view's own touch handling, and TouchTarget offers no align or zoom action, so the icon's
     * touches need no work here.
     */
    @Override
    public void onTouchDown(TouchTarget target, MotionEvent event) {
    }

    @Override
    public void onTouchUp(TouchTarget target, MotionEvent event) {
    }

    @Override
    public void onTouchCancel(TouchTarget target, MotionEvent event) {
    }

    /** The fold transition draws the bitmap it is given, as it is. */
    public Bitmap process(Bitmap bitmap) {
        return bitmap;
    }
}
