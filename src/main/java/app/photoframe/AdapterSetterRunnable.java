package app.photoframe;

import androidx.recyclerview.widget.RecyclerView;

import app.templates.MixedItemAdapter;

/**
 * Both modes do the same work: build a MixedItemAdapter over FrameListFragment.pageCounter, store it on the
 * fragment and attach it to the list. FrameListFragment.pageCounter is read when run() executes, not when this
 * runnable is created.
 */
public final class AdapterSetterRunnable implements Runnable {

    public final int mode;
    public final PhotoframesFragment fragment;
    public final RecyclerView recyclerView;

    public AdapterSetterRunnable(PhotoframesFragment fragment, RecyclerView recyclerView, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                PhotoframesFragment fragment = this.fragment;
                MixedItemAdapter adapter = new MixedItemAdapter(fragment, FrameListFragment.pageCounter);
                fragment.adapter = adapter;
                this.recyclerView.setAdapter(adapter);
                return;
            }
            default: {
                PhotoframesFragment fragment = this.fragment;
                MixedItemAdapter adapter = new MixedItemAdapter(fragment, FrameListFragment.pageCounter);
                fragment.adapter = adapter;
                this.recyclerView.setAdapter(adapter);
                return;
            }
        }
    }
}
