/*
 * Records a parent ViewGroup, a clipToParent flag and the parent's content area, which is its
 * width and height minus padding, for either reorder layout kind.
 */
package app.gallery2;

import android.view.View;
import android.view.ViewGroup;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.customgallery.ReorderLinearLayout;

public final class ScrollBounds {
    public boolean clipToParent;
    public int contentHeight;
    public int contentWidth;
    public ViewGroup parent;

    public ScrollBounds(ReorderLinearLayout reorderLinearLayout, ViewGroup viewGroup, boolean clipToParent) {
        try {
            this.parent = viewGroup;
            this.clipToParent = clipToParent;
            // Example: a 400-wide parent with 16 padding on each side gives contentWidth 368.
            // Before layout the width is 0, so the result is negative.
            this.contentWidth = viewGroup.getWidth() - viewGroup.getPaddingLeft() - viewGroup.getPaddingRight();
            this.contentHeight = viewGroup.getHeight() - viewGroup.getPaddingTop() - viewGroup.getPaddingBottom();
            // getChildAt(0) returns null for a parent with no children, and the next call then
            // throws. Here that is printed, with contentWidth and contentHeight already set.
            View childAt = viewGroup.getChildAt(0);
            Math.max(childAt.getWidth() - this.contentWidth, 0);
            Math.max(childAt.getHeight() - this.contentHeight, 0);
            View parentView = this.parent;
            try {
                parentView.getScrollX();
                parentView.getScrollY();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The video_maker variant does the same work without any catch, so a null or childless parent
     * throws to the caller.
     */
    public ScrollBounds(com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.CustomView.ReorderLinearLayout reorderLinearLayout, ViewGroup viewGroup, boolean clipToParent) {
        this.parent = viewGroup;
        this.clipToParent = clipToParent;
        this.contentWidth = viewGroup.getWidth() - viewGroup.getPaddingLeft() - viewGroup.getPaddingRight();
        this.contentHeight = viewGroup.getHeight() - viewGroup.getPaddingTop() - viewGroup.getPaddingBottom();
        View childAt = viewGroup.getChildAt(0);
        childAt.getWidth();
        childAt.getHeight();
        View parentView = this.parent;
        parentView.getScrollX();
        parentView.getScrollY();
    }
}
