/*
 * Each time the adapter reports a change, switches between the recycler view and its empty view so
 * that exactly one of them is visible.
 */
package app.gallery4;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery.copied.EmptyRecyclerView;

public final class EmptyViewObserver extends RecyclerView.AdapterDataObserver {
    public final EmptyRecyclerView recyclerView;

    public EmptyViewObserver(EmptyRecyclerView emptyRecyclerView) {
        this.recyclerView = emptyRecyclerView;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onChanged() {
        EmptyRecyclerView emptyRecyclerView = this.recyclerView;
        RecyclerView.Adapter adapter = emptyRecyclerView.getAdapter();
        View view = emptyRecyclerView.emptyView;
        // Nothing changes until both an adapter and an empty view exist.
        if (adapter == null || view == null) {
            return;
        }
        if (adapter.getItemCount() == 0) {
            // 0 is VISIBLE and 8 is GONE: zero items shows the empty view and removes the list
            // from layout, and any items do the reverse.
            view.setVisibility(0);
            emptyRecyclerView.setVisibility(8);
        } else {
            view.setVisibility(8);
            emptyRecyclerView.setVisibility(0);
        }
    }
}
