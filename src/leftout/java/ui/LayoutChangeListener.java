// Left out of the build: the AppCompat cascading/standard menu popup re-anchor (kinds 2, 3) and AppCompatSpinner text-direction/dropdown (kinds 4, 5) layout listeners that R8 merged into LayoutChangeListener.
// Moved unchanged from src/main/java/ui/LayoutChangeListener.java; only library code created or called them.
package ui;

import android.view.ViewTreeObserver;
import popup.DropdownPopup;
import popup.ListPopupEntry;
import popup.ListPopup;
import widget.AnchoredPopup;
import widget.DropdownSpinner;

public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public int kind;
    public Object target;

    public final void onGlobalLayout() {
        switch (kind) {
            case 2: {
                // ListPopup: after layout, show the entries again or dismiss when the anchor is gone
                ListPopup listPopup = (ListPopup) target;
                // Only the first entry's lock is checked. An empty or locked popup is left
                // unchanged.
                if (listPopup.isShowing() && listPopup.entries.size() > 0 &&
                        !listPopup.entries.get(0).helper.isLocked) {
                    if (listPopup.anchorView != null && listPopup.anchorView.isShown()) {
                        for (ListPopupEntry entry : listPopup.entries) entry.helper.show();
                    } else {
                        listPopup.dismiss();
                    }
                }
                break;
            }
            case 3: {
                // DropdownPopup: checks if anchorView is shown; shows or dismisses accordingly
                DropdownPopup dp = (DropdownPopup) target;
                // Nothing happens while the popup is hidden or its entry is locked.
                if (!dp.isShowing() || dp.entry.isLocked) break;
                if (dp.anchorView != null && dp.anchorView.isShown()) {
                    dp.entry.show();
                } else {
                    dp.dismiss();
                }
                break;
            }
            case 4: {
                // DropdownSpinner: reapplies text direction and alignment while the popup is hidden
                DropdownSpinner dropdownSpinner = (DropdownSpinner) target;
                if (!dropdownSpinner.getInternalPopup().isShowing()) {
                    int align = dropdownSpinner.getTextDirection();
                    int gravity = dropdownSpinner.getTextAlignment();
                    // Passes the text direction first and then the text alignment, whatever the
                    // local names say.
                    dropdownSpinner.textHelper.applyTextDirection(align, gravity);
                }
                ViewTreeObserver observer = dropdownSpinner.getViewTreeObserver();
                // One pass only: if the popup was showing, nothing is applied and the listener is
                // still removed. The observer may be null.
                if (observer != null) observer.removeOnGlobalLayoutListener(this);
                break;
            }
            case 5: {
                // AnchoredPopup: shows popup if anchor is visible, otherwise dismiss
                AnchoredPopup p = (AnchoredPopup) target;
                // getGlobalVisibleRect fills visibleRect and returns false when no part of the
                // anchor is on screen. The position is updated before show.
                if (p.anchorView.isAttachedToWindow() && p.anchorView.getGlobalVisibleRect(p.visibleRect)) {
                    p.updatePosition();
                    p.show();
                } else {
                    p.dismiss();
                }
                break;
            }
        }
    }
}
