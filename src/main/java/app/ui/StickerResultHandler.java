/*
 * Glide target that, once a sticker's image has finished loading, returns that sticker's URL to
 * the calling activity and closes it. Mode 0 reaches the activity through a MediaAdapter's host
 * fragment, and any other mode goes through a MultiViewAdapter's source fragment. The result
 * Intent carries the URL under the sticker extra, with FLAG_ACTIVITY_CLEAR_TOP. onLoadCleared does
 * nothing.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.gallery.MediaAdapter;
import app.gallery2.MultiViewAdapter;

public final class StickerResultHandler extends CustomTarget<Drawable> {
    /**
     * Must match the owner's class: 0 for a MediaAdapter and anything else for a MultiViewAdapter,
     * or the cast in onResourceReady fails.
     */
    public final int mode;
    public final RecyclerView.Adapter owner;
    public final StickerData sticker;

    public StickerResultHandler(RecyclerView.Adapter owner, StickerData stickerData, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
        this.sticker = stickerData;
    }

    private final void showPlaceholder(Drawable drawable) {
    }

    private final void hidePlaceholder(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        Drawable drawable = resource;
        // The result is sent only after loading succeeds. A failed load never reaches this method,
        // so the activity stays open.
        switch (this.mode) {
            case 0: {
                StickerData stickerData = this.sticker;
                String url = stickerData.stickerUrl;
                stickerData.stickerUrl = url;
                Intent intent = new Intent();
                intent.putExtra("sticker", url);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The result must be set before finish() for the caller to
                // receive it.
                MediaAdapter mediaAdapter = (MediaAdapter) this.owner;
                ((StickerListFragment) mediaAdapter.host).requireActivity().setResult(Activity.RESULT_OK, intent);
                ((StickerListFragment) mediaAdapter.host).requireActivity().finish();
                return;
            }
            default: {
                StickerData stickerData = this.sticker;
                String url = stickerData.stickerUrl;
                stickerData.stickerUrl = url;
                Intent intent = new Intent();
                intent.putExtra("sticker", url);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Sends the same result as mode 0, reached through the MultiViewAdapter's source
                // fragment.
                MultiViewAdapter multiViewAdapter = (MultiViewAdapter) this.owner;
                ((StickerListFragment) multiViewAdapter.source).getActivity().setResult(Activity.RESULT_OK, intent);
                ((StickerListFragment) multiViewAdapter.source).getActivity().finish();
                return;
            }
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
