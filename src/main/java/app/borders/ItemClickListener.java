/*
 * Handles a tap on a border thumbnail. It records the tapped position as selected and redraws the
 * list, then either applies a border already stored on the device or downloads it. A stored border
 * is matched by stickerId in the fragment's names list and decoded from the path at the same index
 * of its paths list. The bitmap goes to BorderListFragment.placeholderBitmap, and the fragment's
 * context is told to refresh. When the e_2.e flag is false, items with selected set open
 * PremiumPageActivity instead, and any exception is caught and printed, so a failed tap does
 * nothing visible.
 */
package app.borders;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.subscription2.PremiumPageActivity;

import app.ui.StickerData;
import app.ui.NetworkUtils;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * These three values are captured when ThumbnailAdapter binds the row. item is read only for
     * its selected flag; the rest of onClick works on whatever is at this position in
     * fragment.borders when tapped.
     */
    public final ThumbnailAdapter adapter;
    public final int position;
    public final StickerData item;

    public ItemClickListener(ThumbnailAdapter adapter, int i, StickerData stickerData) {
        this.adapter = adapter;
        this.position = i;
        this.item = stickerData;
    }

    /** Downloads the selected border again, or shows the no-network toast. */
    private void downloadAgain(BorderListFragment fragment) {
        if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
            BorderListFragment.startDownload(fragment, adapter.selectedItem.stickerId, adapter.selectedItem.stickerUrl, position);
        } else {
            fragment.showToast(fragment.getResources().getString(R.string.nnet));
        }
    }

    @Override
    public void onClick(View v) {
        try {
            ThumbnailAdapter adapter = this.adapter;
            // ThumbnailAdapter highlights a row only when its position equals selectedPosition and
            // BorderListFragment.defaultTitle equals its title. This write, the title written
            // below and notifyDataSetChanged therefore move the highlight together.
            adapter.selectedPosition = position;
            // Assumes the adapter was built for a BorderListFragment; any other host throws
            // ClassCastException, which the catch at the end swallows.
            BorderListFragment fragment = (BorderListFragment) adapter.host;

            fragment.loadLocalBorders();
            BorderListFragment.defaultTitle = fragment.borderCategory;

            adapter.notifyDataSetChanged();

            // Re-reads the border at this position instead of using item, and overwrites the
            // adapter's selectedItem, which binding leaves pointing at the last bound row.
            StickerData stickerData = fragment.borders.get(position);
            adapter.selectedItem = stickerData;
            BorderListFragment.defaultTitle = stickerData.title;
            boolean isPremium = com.bumptech.glide.e_2.e;

            // Both branches run the same lookup-then-download steps; they differ only in that the
            // false branch first sends items with selected set to PremiumPageActivity.
            if (isPremium) {
                if (fragment.names.size() > 0) {
                    // loadLocalBorders is called again right before the lookup, so names and paths
                    // are read as that call leaves them. A stickerId missing from names falls
                    // through to the download path below.
                    fragment.loadLocalBorders();
                    if (fragment.names.contains(adapter.selectedItem.stickerId = adapter.selectedItem.stickerId)) {
                        for (int i = 0; i < fragment.names.size(); i++) {
                            if (fragment.names.get(i).equals(adapter.selectedItem.stickerId)) {

                                // decodeFile returns null when the file cannot be decoded; the
                                // border is then downloaded instead.
                                Bitmap myBitmap = BitmapFactory.decodeFile(fragment.paths.get(i));
                                if (myBitmap == null) {
                                    downloadAgain(fragment);
                                    return;
                                }
                                // Stored on BorderListFragment for other code to read. The
                                // fragment's context must implement Refreshable, or the cast
                                // throws and the refresh is skipped.
                                BorderListFragment.placeholderBitmap = myBitmap;
                                ((Refreshable) fragment.context).refresh();
                                return;
                            }
                        }
                        return;
                    }
                    // Border not stored on the device: it is downloaded when a network is
                    // available; otherwise the R.string.nnet message is shown.
                    if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
                        StickerData selectedItem = adapter.selectedItem;
                        String selectedItem_stickerId = selectedItem.stickerId;
                        StickerData selectedItem_title = adapter.selectedItem;
                        selectedItem.stickerId = selectedItem_stickerId;
                        String selectedItem_stickerUrl = selectedItem_title.stickerUrl;
                        selectedItem_title.stickerUrl = selectedItem_stickerUrl;
                        BorderListFragment.startDownload(fragment, selectedItem_stickerId, selectedItem_stickerUrl, position);
                    } else {
                        fragment.showToast(fragment.getResources().getString(R.string.nnet));
                    }
                } else {
                    // With an empty names list, every tap goes straight to the network download.
                    if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {

                        StickerData selectedItem = adapter.selectedItem;
                        String selectedItem_stickerId = selectedItem.stickerId;
                        StickerData selectedItem_title = adapter.selectedItem;
                        selectedItem.stickerId = selectedItem_stickerId;
                        String selectedItem_stickerUrl = selectedItem_title.stickerUrl;
                        selectedItem_title.stickerUrl = selectedItem_stickerUrl;
                        BorderListFragment.startDownload(fragment, selectedItem_stickerId, selectedItem_stickerUrl, position);

                    } else {
                        fragment.showToast(fragment.getResources().getString(R.string.nnet));
                    }
                }
            } else {
                // Items with selected set open PremiumPageActivity and are neither applied nor
                // downloaded.
                if (this.item.selected) {
                    fragment.startActivity(new Intent(fragment.getActivity(), PremiumPageActivity.class));
                } else if (fragment.names.size() > 0) {
                    fragment.loadLocalBorders();
                    if (fragment.names.contains(adapter.selectedItem.stickerId = adapter.selectedItem.stickerId)) {
                        for (int i = 0; i < fragment.names.size(); i++) {
                            if (fragment.names.get(i).equals(adapter.selectedItem.stickerId)) {

                                Bitmap myBitmap = BitmapFactory.decodeFile(fragment.paths.get(i));
                                if (myBitmap == null) {
                                    downloadAgain(fragment);
                                    return;
                                }
                                BorderListFragment.placeholderBitmap = myBitmap;
                                ((Refreshable) fragment.context).refresh();
                                return;
                            }
                        }
                        return;
                    }
                    if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
                        StickerData selectedItem = adapter.selectedItem;
                        String selectedItem_stickerId = selectedItem.stickerId;
                        StickerData selectedItem_title = adapter.selectedItem;
                        selectedItem.stickerId = selectedItem_stickerId;
                        String selectedItem_stickerUrl = selectedItem_title.stickerUrl;
                        selectedItem_title.stickerUrl = selectedItem_stickerUrl;
                        BorderListFragment.startDownload(fragment, selectedItem_stickerId, selectedItem_stickerUrl, position);
                    } else {
                        fragment.showToast(fragment.getResources().getString(R.string.nnet));
                    }
                } else {
                    if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {

                        StickerData selectedItem = adapter.selectedItem;
                        String selectedItem_stickerId = selectedItem.stickerId;
                        StickerData selectedItem_title = adapter.selectedItem;
                        selectedItem.stickerId = selectedItem_stickerId;
                        String selectedItem_stickerUrl = selectedItem_title.stickerUrl;
                        selectedItem_title.stickerUrl = selectedItem_stickerUrl;

                        BorderListFragment.startDownload(fragment, selectedItem_stickerId, selectedItem_stickerUrl, position);
                    } else {
                        fragment.showToast(fragment.getResources().getString(R.string.nnet));
                    }
                }
            }
        } catch (Exception e) {
            // Also reached when position is past the end of fragment.borders or a matched index is
            // out of range for paths.
            e.printStackTrace();
        }
    }
}
