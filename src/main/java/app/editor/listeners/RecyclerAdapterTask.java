package app.editor.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.templates.MixedItemAdapter;

/**
 * Posted to the main looper so the RecyclerView is changed on the UI thread.
 */
public final class RecyclerAdapterTask implements Runnable {
    public final int mode;

    public final FrameListFragment fragment;

    public final RecyclerView recyclerView;

    public RecyclerAdapterTask(FrameListFragment frameListFragment, RecyclerView recyclerView, int i) {
        this.mode = i;
        this.fragment = frameListFragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        // Both modes attach a fresh adapter to the list
        switch (this.mode) {
            case 0: {
                FrameListFragment frameListFragment = this.fragment;
                // StickerFragment.index is read when the task runs, not when it is built. The
                // adapter therefore sees any value set before the post executes.
                frameListFragment.adapter = new MixedItemAdapter(frameListFragment, StickerFragment.index);
                this.recyclerView.setAdapter(frameListFragment.adapter);
                return;
            }
            default: {
                FrameListFragment frameListFragment = this.fragment;
                frameListFragment.adapter = new MixedItemAdapter(frameListFragment, StickerFragment.index);
                this.recyclerView.setAdapter(frameListFragment.adapter);
                return;
            }
        }
    }
}
