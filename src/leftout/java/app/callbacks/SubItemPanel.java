// Left out of the build: the inlined body of LinearLayoutManager.scrollToPositionWithOffset (package-private fields of the library), replaced by that public call.
// Moved unchanged from src/main/java/app/callbacks/SubItemPanel.java (SubItemPanel constructor).
package app.callbacks;

final class SubItemPanelLeftout {
    SubItemPanelLeftout(androidx.recyclerview.widget.LinearLayoutManager k, int k1, int j1) {
        k.mPendingScrollPosition = k1;
        k.mPendingScrollPositionOffset = -j1;
        if(k.mPendingSavedState != null)
            k.mPendingSavedState.mAnchorPosition = -1;

        k.requestLayout();
    }
}
