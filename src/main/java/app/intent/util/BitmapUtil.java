package app.intent.util;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.targets.TouchTarget;
import app.touch.ItemTouchListener;

/**
 * One class serves several small roles, chosen by kind: 17 is the page transformer the editor
 * screens give their category pager (setPageTransformer(true, ...)); 0 to 3 are the page listeners
 * of those pagers (0 bg remover, 1 photo frames, 2 GIF maker, 3 status maker); 26 and 27 are the
 * align and scale/rotate icons of the photo editor's stickers; process() serves the fold
 * transition.
 */
public final class BitmapUtil implements ViewPager.PageTransformer, ViewPager.OnPageChangeListener, ItemTouchListener {
    public final int kind;

    public BitmapUtil(int kind) {
        this.kind = kind;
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
