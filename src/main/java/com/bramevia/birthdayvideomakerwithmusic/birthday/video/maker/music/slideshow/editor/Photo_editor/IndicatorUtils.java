/*
 * Static helpers convert between dp, sp and pixels using the context's display metrics, and test
 * whether a view is covered. The coverage test first needs the whole measured view on screen. It
 * then walks up the parent chain and reports coverage on any ancestor that is not visible, or on
 * any later sibling whose visible rectangle intersects the view.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

public class IndicatorUtils {
    /**
     * The cast truncates rather than rounds, so 1.5 dp at density 3 gives 4.5 and returns 4.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics());
    }

    static int pxToSp(Context context, float px) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the cast rounds to nearest, so 15 px at scaledDensity 2 gives 7.5 +
        // 0.5 = 8.
        return (int) (px / scale + 0.5f);
    }

    static int spToPx(Context context, float sp) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    /**
     * Returns the child count when the view is not a child, so the caller's sibling loop then runs
     * zero times.
     */
    private static int indexOfViewInParent(View view, ViewGroup parent) {
        int index;
        for (index = 0; index < parent.getChildCount(); index++) {
            if (parent.getChildAt(index) == view)
                break;
        }
        return index;
    }

    public static boolean isViewCovered(final View view) {
        Rect currentViewRect = new Rect();
        boolean partVisible = view.getGlobalVisibleRect(currentViewRect);
        boolean totalViewVisible = currentViewRect.bottom - currentViewRect.top >= view.getMeasuredHeight()
                && currentViewRect.right - currentViewRect.left >= view.getMeasuredWidth();
        boolean totalViewVisible1 = partVisible && totalViewVisible;
        // Clipped, off-screen or partly shown views count as covered, and siblings are not
        // checked.
        if (!totalViewVisible1)
            return true;

        View currentView = view;
        while (currentView.getParent() instanceof ViewGroup) {
            ViewGroup currentParent = (ViewGroup) currentView.getParent();
            if (currentParent.getVisibility() != View.VISIBLE)
                return true;

            // Only siblings after this one are checked, since by default later children draw on
            // top.
            int start = indexOfViewInParent(currentView, currentParent) + 1;
            for (int i = start; i < currentParent.getChildCount(); i++) {
                Rect viewRect = new Rect();
                view.getGlobalVisibleRect(viewRect);
                View otherView = currentParent.getChildAt(i);
                Rect otherViewRect = new Rect();
                otherView.getGlobalVisibleRect(otherViewRect);
                if (Rect.intersects(viewRect, otherViewRect))
                    return true;
            }
            currentView = currentParent;
        }
        return false;
    }
}
