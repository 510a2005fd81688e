/*
 * Routes a click on a list row to one of four handlers, chosen by the type given at construction:
 * template packs, photo frames, animation sticker lists and sticker categories. Each handler reads
 * the row's StickerData from its fragment's list at the stored position and records it on the
 * adapter and in static fields of the fragment class. It then opens the premium page, reuses files
 * already on disk and notifies the fragment's context, or starts a download when the network is
 * available. Failures during setup end the click with a printed trace, and later failures are
 * printed and swallowed.
 */
package app.templates;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.subscription2.PremiumPageActivity;
import com.bumptech.glide.e_2;

import java.io.File;
import java.util.ArrayList;

import app.photoframe.FrameListFragment;
import app.photoframe.FrameViewHolder;
import app.photoframe.ItemSelectionListener;
import app.animation.AlbumListener;
import app.animation.StickerListFragment;
import app.editor.listeners.ItemCallback;
import app.editor.listeners.StickerFragment;
import app.ui.NetworkUtils;
import app.ui.StickerData;

/**
 * One instance serves one row. The handlers work from the adapter, position and view holder
 * captured here, and never read the View passed to onClick.
 */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * Holds the adapter. Every handler casts it to FeedAdapter and reads its host fragment, so an
     * adapter of another class makes that cast throw before any try block can catch it.
     */
    public final RecyclerView.Adapter holder;
    /**
     * Used only for its selected flag, which decides whether the premium page opens while the flag
     * from e_2.e is false. The item actually opened is read again from the fragment's list at
     * position.
     */
    public final StickerData item;
    /**
     * Index into the host fragment's item list. It is also copied into a static counter of the
     * fragment class and passed to the downloads and, for frames and sticker categories, to the
     * result callbacks.
     */
    public final int position;
    /**
     * The row's view holder. Each handler casts it to its own holder class to get the text view
     * handed to the download, and that cast also sits outside the try blocks.
     */
    public final RecyclerView.ViewHolder owner;
    /**
     * Selects the handler in onClick: 0 for templates, 1 for frames, 2 for animation sticker
     * lists, and any other value for sticker categories.
     */
    public final int type;

    /**
     * Stores the five values as given. Nothing here ties type to the adapter and holder classes,
     * so a mismatched type fails at the handler's first cast when the row is clicked.
     */
    public ItemClickListener(RecyclerView.Adapter holder, int position, RecyclerView.ViewHolder owner, StickerData item, int type) {
        this.type = type;
        this.holder = holder;
        this.position = position;
        this.owner = owner;
        this.item = item;
    }

    /**
     * Handles a template row. It reloads the fragment's downloaded-files list, then opens the
     * premium page, or loads the saved preview and thumbnail bitmaps of a pack already on disk and
     * asks the context to refresh, or downloads the pack with downloadZip.
     */
    private final void onClick$app_templates_TemplateListAdapter$1(View view) {
        final StickerData currentFeedItem;
        FeedAdapter adapter;
        TemplateListFragment fragment;
        ArrayList downloadedFilesList;
        int savedPosition;
        boolean premiumUnlocked;


        // Precondition: the adapter is a FeedAdapter hosted by a TemplateListFragment. These casts
        // are outside the try, so a ClassCastException leaves onClick.
        adapter = (FeedAdapter) holder;
        fragment = (TemplateListFragment) adapter.host;


        // loadDownloadedFiles runs before downloadedFiles is read below. If anything in this block
        // throws, including an index beyond the templates list, only a trace is printed and the
        // click ends.
        try {
            fragment.loadDownloadedFiles();
            TemplateListFragment.folderName = fragment.category;
            // The static folderName first takes the fragment's category and is then replaced by
            // the item's title. If the get below throws, the category value remains.
            TemplateListFragment.loadCount = position;
            currentFeedItem = (StickerData) fragment.templates.get(position);
            TemplateListFragment.folderName = currentFeedItem.title;
            adapter.currentFeedItem = currentFeedItem;
            // The flag from e_2.e is copied once here. When it is true the premium check further
            // down is skipped, and both branches otherwise do the same work.
            premiumUnlocked = e_2.e;
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        // Elements are compared with the item's previewUrl, so entries in this list act as keys
        // for downloaded packs and also name their folders under downloadPath.
        downloadedFilesList = fragment.downloadedFiles;
        // Only titleText of this holder is used, as the view handed to downloadZip.
        StickerViewHolder holder = (StickerViewHolder) owner;


        try {
            if (!premiumUnlocked) {

                // --- PREMIUM ITEM ---
                if (item.selected && fragment.isNetworkConnected()) {
                    // The page opens only when the item is flagged selected and the fragment
                    // reports a connection. A selected item while offline falls through and is
                    // handled like any other.
                    fragment.startActivity(new Intent(fragment.requireActivity(), PremiumPageActivity.class));
                    return;
                }

                // --- ITEM ALREADY DOWNLOADED ---
                if (downloadedFilesList.size() > 0) {
                    // An empty list skips this test and goes straight to the first-time download
                    // below, which does the same as the not-found case here.
                    if (downloadedFilesList.contains(adapter.currentFeedItem.previewUrl)) {
                        // Because contains succeeded, a match is found for any non-null
                        // previewUrl. A null key makes equals throw, and the outer catch prints
                        // the exception.
                        for (savedPosition = 0; savedPosition < downloadedFilesList.size(); ++savedPosition) {
                            if (((String) downloadedFilesList.get(savedPosition))
                                    .equals(adapter.currentFeedItem.previewUrl)) {

                                // The matched key is kept on the fragment as lastKey and joined to
                                // downloadPath. For example, downloadPath "/d" and key "k" give
                                // the folder "/d/k".
                                fragment.lastKey = (String) downloadedFilesList.get(savedPosition);
                                File folder = new File(fragment.downloadPath + File.separator + fragment.lastKey);

                                // refresh runs whether or not the folder exists. Only the static
                                // bitmaps differ: when the folder is missing they keep whatever
                                // values they held before.
                                if (folder.isDirectory()) {
                                    File[] files = folder.listFiles();
                                    if (files != null) {
                                        for (File f : files) {
                                            String path = f.getAbsolutePath();
                                            // Files are matched by substring of the absolute path,
                                            // and later files overwrite earlier ones. A folder
                                            // holding "p_b.png" and "p_f.png" sets previewBitmap
                                            // from the first and thumbBitmap from the second, and
                                            // a path containing both markers sets both.
                                            if (path.contains("_b")) TemplateListFragment.previewBitmap = BitmapFactory.decodeFile(path);
                                            if (path.contains("_f")) TemplateListFragment.thumbBitmap = BitmapFactory.decodeFile(path);
                                        }
                                    }
                                    ((TemplateCallback) fragment.context).refresh();
                                } else {
                                    ((TemplateCallback) fragment.context).refresh();
                                }
                                // Stops at the first match, so refresh runs once per click.
                                break;
                            }
                        }
                    } else {

                        // The pack is not on disk yet. The network is checked here with
                        // NetworkUtils rather than the fragment's own check used for the premium
                        // gate.
                        if (NetworkUtils.isNetworkAvailable(fragment.requireActivity())) {
                            String imgUrl = adapter.currentFeedItem.previewUrl;
                            String filename = adapter.currentFeedItem.stickerUrl;

                            TextView textView = holder.titleText;
                            // previewUrl goes in as the image URL, stickerUrl as the file name,
                            // and the row's titleText as the view.
                            TemplateListFragment.downloadZip(fragment, imgUrl, filename, position, textView);
                        } else {
                            // Without a network nothing starts; only the nnet string resource is
                            // shown.
                            fragment.showToast(fragment.getResources().getString(R.string.nnet));
                        }
                    }
                } else {
                    // --- FIRST TIME DOWNLOAD ---
                    if (NetworkUtils.isNetworkAvailable(fragment.requireActivity())) {
                        String imgUrl = adapter.currentFeedItem.previewUrl;
                        String filename = adapter.currentFeedItem.stickerUrl;

                        TextView textView = holder.titleText;
                        TemplateListFragment.downloadZip(fragment, imgUrl, filename, position, textView);
                    } else {
                        fragment.showToast(fragment.getResources().getString(R.string.nnet));
                    }
                }

            } else {

                // With the flag from e_2.e set, the selected flag is never checked, and the same
                // reuse-or-download steps as in the branch above follow.
                if (downloadedFilesList.size() > 0) {
                    if (downloadedFilesList.contains(adapter.currentFeedItem.previewUrl)) {
                        for (savedPosition = 0; savedPosition < downloadedFilesList.size(); ++savedPosition) {
                            if (((String) downloadedFilesList.get(savedPosition))
                                    .equals(adapter.currentFeedItem.previewUrl)) {

                                // Same key-to-folder step as above: lastKey is joined to
                                // downloadPath, and the files marked _b and _f are decoded into
                                // the static preview and thumbnail bitmaps.
                                fragment.lastKey = (String) downloadedFilesList.get(savedPosition);
                                File folder = new File(fragment.downloadPath + File.separator + fragment.lastKey);

                                if (folder.isDirectory()) {
                                    File[] files = folder.listFiles();
                                    if (files != null) {
                                        for (File f : files) {
                                            String path = f.getAbsolutePath();
                                            if (path.contains("_b")) TemplateListFragment.previewBitmap = BitmapFactory.decodeFile(path);
                                            if (path.contains("_f")) TemplateListFragment.thumbBitmap = BitmapFactory.decodeFile(path);
                                        }
                                    }
                                    ((TemplateCallback) fragment.context).refresh();
                                } else {
                                    ((TemplateCallback) fragment.context).refresh();
                                }
                                break;
                            }
                        }
                    } else {

                        // Not on disk: download with previewUrl and stickerUrl if the network is
                        // available, otherwise show the nnet toast.
                        if (NetworkUtils.isNetworkAvailable(fragment.requireActivity())) {
                            String imgUrl = adapter.currentFeedItem.previewUrl;
                            String filename = adapter.currentFeedItem.stickerUrl;

                            TextView textView = holder.titleText;
                            TemplateListFragment.downloadZip(fragment, imgUrl, filename, position, textView);
                        } else {
                            fragment.showToast(fragment.getResources().getString(R.string.nnet));
                        }
                    }
                } else {

                    // Empty list: the first-time download, identical to the not-found case.
                    if (NetworkUtils.isNetworkAvailable(fragment.requireActivity())) {
                        String imgUrl = adapter.currentFeedItem.previewUrl;
                        String filename = adapter.currentFeedItem.stickerUrl;

                        TextView textView = holder.titleText;
                        TemplateListFragment.downloadZip(fragment, imgUrl, filename, position, textView);
                    } else {
                        fragment.showToast(fragment.getResources().getString(R.string.nnet));
                    }
                }
            }
        } catch (Exception ex) {
            // Exceptions from decoding, file listing, the callback cast or the download start are
            // printed and dropped. Static fields written before the failure keep their new values.
            ex.printStackTrace();
        }

    }

    /** Downloads the selected frame again, or shows the no-network toast. */
    private void downloadFrameAgain(FrameListFragment fragment, FeedAdapter adapter, FrameViewHolder holder) {
        // Uses the fragment's context for the network check and passes stickerId and stickerUrl
        // with the current position. With no network, only the nnet toast is shown.
        if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
            FrameListFragment.downloadImage(fragment, adapter.currentFeedItem.stickerId, adapter.currentFeedItem.stickerUrl, position, holder.titleText);
        } else {
            fragment.showToast(fragment.getResources().getString(R.string.nnet));
        }
    }

    /**
     * Handles a photo-frame row. Frames are single files whose names and paths come from the
     * fragment as two parallel lists. A stored frame is decoded into the static sharedBitmap and
     * reported through onItemSelected, while a missing or unreadable one is downloaded with
     * downloadImage.
     */
    private final void onClick$app_photoframe_FrameListAdapter$1(View view) {
        final StickerData currentFeedItem;
        FeedAdapter adapter;
        FrameListFragment fragment;
        ArrayList localFilePaths;
        ArrayList downloadedFilesList;
        boolean premiumUnlocked;


        // Precondition: the adapter is a FeedAdapter hosted by a FrameListFragment. These casts
        // are outside the try block.
        adapter = (FeedAdapter) holder;
        fragment = (FrameListFragment) adapter.host;


        try {
            fragment.loadLocalFrames();
            FrameListFragment.appFolderName = fragment.tabName;
            FrameListFragment.pageCounter = position;
            // appFolderName briefly holds tabName, then the item's title. If get throws, tabName
            // remains and the click ends.
            FrameListFragment.appFolderName = (currentFeedItem = (StickerData) fragment.items.get(position)).title;
            adapter.currentFeedItem = currentFeedItem;
            premiumUnlocked = e_2.e;
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        // filePaths and fileNames are used as parallel lists: the index of a matching name is used
        // to read the path, so the two must keep the same length and order.
        localFilePaths = fragment.filePaths;
        downloadedFilesList = fragment.fileNames;
        // titleText of this holder is the view passed to downloadImage.
        FrameViewHolder holder = (FrameViewHolder) owner;


        try {
            if (!premiumUnlocked) {


                // Same gate as for templates: it applies only when the item is selected and
                // connected. A selected item while offline is looked up or downloaded like the
                // rest.
                if (item.selected && fragment.isNetworkAvailable()) {
                    fragment.startActivity(new Intent(fragment.getActivity(), PremiumPageActivity.class));
                    return;
                }

                // -------- ALREADY DOWNLOADED ----------
                if (downloadedFilesList.size() > 0) {

                    // loadLocalFrames runs a second time here, after the emptiness test has
                    // already been decided.
                    fragment.loadLocalFrames();

                    // Frames are keyed by stickerId, whereas the other three handlers key their
                    // lists by previewUrl.
                    if (downloadedFilesList.contains(adapter.currentFeedItem.stickerId)) {

                        // For example, fileNames ["a","b"] and filePaths ["/x/a","/x/b"] with
                        // stickerId "b" stop at index 1 and decode "/x/b".
                        for (int i = 0; i < downloadedFilesList.size(); i++) {

                            if (((String) downloadedFilesList.get(i)).equals(adapter.currentFeedItem.stickerId)) {

                                // The bitmap is decoded from the parallel path list at the
                                // matching index. A file that cannot be decoded is
                                // downloaded again instead.
                                FrameListFragment.sharedBitmap =
                                        BitmapFactory.decodeFile((String) localFilePaths.get(i));
                                if (FrameListFragment.sharedBitmap == null) {
                                    downloadFrameAgain(fragment, adapter, holder);
                                    return;
                                }

                                ((ItemSelectionListener) fragment.context).onItemSelected(position, fragment.tabName);
                                // Returns after the first match, so at most one frame is decoded
                                // per click.
                                return;
                            }
                        }

                    } else {

                        // Not downloaded yet — download now
                        if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {

                            // For a frame not yet stored, stickerId and stickerUrl go to
                            // downloadImage together with the position and the row's titleText.
                            String stickerId = adapter.currentFeedItem.stickerId;
                            String imgUrl = adapter.currentFeedItem.stickerUrl;

                            TextView textView = holder.titleText;

                            // This is the same call that downloadFrameAgain makes, here reached
                            // because the frame is not yet listed.
                            FrameListFragment.downloadImage(fragment, stickerId, imgUrl, position, textView);

                        } else {
                            fragment.showToast(fragment.getResources().getString(R.string.nnet));
                        }

                    }

                } else {

                    // Nothing downloaded yet — first time download
                    if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {

                        String stickerId = adapter.currentFeedItem.stickerId;
                        String imgUrl = adapter.currentFeedItem.stickerUrl;

                        TextView textView = holder.titleText;

                        FrameListFragment.downloadImage(fragment, stickerId, imgUrl, position, textView);

                    } else {
                        fragment.showToast(fragment.getResources().getString(R.string.nnet));
                    }

                }

            } else {

                // With the flag from e_2.e set, the premium check is skipped; the lookup, decode,
                // fallback and download steps are the same as above.
                if (downloadedFilesList.size() > 0) {

                    fragment.loadLocalFrames();

                    if (downloadedFilesList.contains(adapter.currentFeedItem.stickerId)) {

                        for (int i = 0; i < downloadedFilesList.size(); i++) {

                            if (((String) downloadedFilesList.get(i)).equals(adapter.currentFeedItem.stickerId)) {

                                // Decoding the path at the matching index. A null result, for
                                // example from an empty or removed file, leads to
                                // downloadFrameAgain instead of reporting the selection.
                                FrameListFragment.sharedBitmap =
                                        BitmapFactory.decodeFile((String) localFilePaths.get(i));
                                if (FrameListFragment.sharedBitmap == null) {
                                    downloadFrameAgain(fragment, adapter, holder);
                                    return;
                                }

                                ((ItemSelectionListener) fragment.context).onItemSelected(position, fragment.tabName);
                                // The selection is reported only after a successful decode, so
                                // sharedBitmap is non-null when onItemSelected runs.
                                return;
                            }
                        }

                    } else {

                        // Not downloaded → download
                        if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {

                            String stickerId = adapter.currentFeedItem.stickerId;
                            String imgUrl = adapter.currentFeedItem.stickerUrl;

                            TextView textView = holder.titleText;

                            FrameListFragment.downloadImage(fragment, stickerId, imgUrl, position, textView);

                        } else {
                            fragment.showToast(fragment.getResources().getString(R.string.nnet));
                        }

                    }

                } else {

                    // Completely new → download
                    if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {

                        String stickerId = adapter.currentFeedItem.stickerId;
                        String imgUrl = adapter.currentFeedItem.stickerUrl;

                        TextView textView = holder.titleText;

                        // Empty name list: the first-time download, identical to the not-found
                        // case.
                        FrameListFragment.downloadImage(fragment, stickerId, imgUrl, position, textView);

                    } else {
                        fragment.showToast(fragment.getResources().getString(R.string.nnet));
                    }

                }

            }
        } catch (Exception ex) {
            // Failures such as an index beyond filePaths or a wrong context type are printed and
            // dropped.
            ex.printStackTrace();
        }
    }


    /**
     * Handles a sticker-category row like a template row, with packs keyed by previewUrl and
     * stored in folders under folderPath. A stored pack is reported through ItemCallback.onResult
     * with the position, folderName and previewUrl, and a missing pack is downloaded with
     * StickerFragment.startDownload.
     */
    private final void onClick$app_ui_StickerCategoryAdapter$1(View view) {
        final StickerData currentFeedItem;
        FeedAdapter adapter;
        StickerFragment fragment;
        ArrayList downloadedFilesList;
        boolean premiumUnlocked;


        // Precondition: the adapter is a FeedAdapter hosted by a StickerFragment. These casts are
        // outside the try block.
        adapter = (FeedAdapter) holder;
        fragment = (StickerFragment) adapter.host;


        try {
            // Runs before downloadedFiles is read below. If it throws, or position is out of range
            // in items, the click ends after printing the trace.
            fragment.loadDownloadedFiles();
            StickerFragment.folderName = fragment.folderName;
            StickerFragment.index = position;
            currentFeedItem = (StickerData) fragment.items.get(position);
            StickerFragment.folderName = currentFeedItem.title;
            adapter.currentFeedItem = currentFeedItem;
            premiumUnlocked = e_2.e;
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        // Holds previewUrl keys that also name the pack folders under folderPath.
        downloadedFilesList = fragment.downloadedFiles;
        // owner must be a StickerViewHolder of the sticker lists, because its stickerType is passed to the
        // download.
        app.editor.listeners.StickerViewHolder holder = (app.editor.listeners.StickerViewHolder) owner;


        try {
            if (!premiumUnlocked) {


                // Opens the premium page only when the item is selected and isNetworkAvailable
                // reports a connection; otherwise handling continues below.
                if (item.selected && fragment.isNetworkAvailable()) {
                    fragment.startActivity(new Intent(fragment.getActivity(), PremiumPageActivity.class));  // Premium page
                    return;
                }

                // Item already downloaded
                if (downloadedFilesList.size() > 0) {
                    // An empty list skips this test and goes straight to the first-time download.
                    if (downloadedFilesList.contains(adapter.currentFeedItem.previewUrl)) {
                        for (int i = 0; i < downloadedFilesList.size(); i++) {
                            if (((String) downloadedFilesList.get(i)).equals(adapter.currentFeedItem.previewUrl)) {
                                // The matched key is stored as selectedTitle and joined to
                                // folderPath. For example, "/s" and "k" give "/s/k".
                                fragment.selectedTitle = (String) downloadedFilesList.get(i);
                                File localDir = new File(fragment.folderPath + File.separator + fragment.selectedTitle);

                                // A missing folder skips the decode step, but onResult below still
                                // runs.
                                if (localDir.isDirectory()) {
                                    File[] files = localDir.listFiles();
                                    if (files != null) {
                                        for (File file : files) {
                                            BitmapFactory.decodeFile(file.getAbsolutePath());
                                        }
                                    }
                                }
                                ((ItemCallback) fragment.appContext).onResult(position, fragment.folderName, adapter.currentFeedItem.previewUrl);
                                // Stops at the first match, so onResult is called once per click.
                                break;
                            }
                        }
                    } else {
                        if (NetworkUtils.isNetworkAvailable(fragment.requireActivity())) {
                            String imgUrl = adapter.currentFeedItem.previewUrl;
                            String filename = adapter.currentFeedItem.stickerUrl;

                            TextView textView = holder.stickerType;
                            // previewUrl is passed both as the image URL and as the last argument,
                            // stickerUrl as the file name, and the holder's stickerType view as
                            // the text view.
                            StickerFragment.startDownload(fragment, imgUrl, filename, position, textView, imgUrl);
                        } else {
                            // This fragment shows the no-network message through showCustomToast.
                            fragment.showCustomToast(fragment.getResources().getString(R.string.nnet));
                        }
                    }
                } else {
                    // First time download
                    if (NetworkUtils.isNetworkAvailable(fragment.requireActivity())) {
                        String imgUrl = adapter.currentFeedItem.previewUrl;
                        String filename = adapter.currentFeedItem.stickerUrl;

                        TextView textView = holder.stickerType;
                        StickerFragment.startDownload(fragment, imgUrl, filename, position, textView, imgUrl);
                    } else {
                        fragment.showCustomToast(fragment.getResources().getString(R.string.nnet));
                    }
                }
            }

            else {


                // With the flag from e_2.e set, the selected check is skipped and the same lookup
                // or download follows.
                if (downloadedFilesList.size() > 0) {
                    if (downloadedFilesList.contains(adapter.currentFeedItem.previewUrl)) {
                        for (int i = 0; i < downloadedFilesList.size(); i++) {
                            if (((String) downloadedFilesList.get(i)).equals(adapter.currentFeedItem.previewUrl)) {
                                fragment.selectedTitle = (String) downloadedFilesList.get(i);
                                File localDir = new File(fragment.folderPath + File.separator + fragment.selectedTitle);
                                if (localDir.isDirectory()) {
                                    File[] files = localDir.listFiles();
                                    if (files != null) {
                                        for (File file : files) {
                                            BitmapFactory.decodeFile(file.getAbsolutePath());
                                        }
                                    }
                                }
                                ((ItemCallback) fragment.appContext).onResult(position, fragment.folderName, adapter.currentFeedItem.previewUrl);
                                // One onResult per click, after the first matching key.
                                break;
                            }
                        }
                    } else {
                        if (NetworkUtils.isNetworkAvailable(fragment.requireActivity())) {

                            String imgUrl = adapter.currentFeedItem.previewUrl;
                            String filename = adapter.currentFeedItem.stickerUrl;

                            TextView textView = holder.stickerType;

                            // Same six-argument download as in the branch above, used when the key
                            // is not in the list.
                            StickerFragment.startDownload(
                                    fragment,
                                    imgUrl,
                                    filename,
                                    position,
                                    textView,
                                    imgUrl
                            );

                        } else {
                            fragment.showCustomToast(fragment.getResources().getString(R.string.nnet));
                        }
                    }
                } else {

                    if (NetworkUtils.isNetworkAvailable(fragment.requireActivity())) {

                        String imgUrl = adapter.currentFeedItem.previewUrl;
                        String filename = adapter.currentFeedItem.stickerUrl;

                        TextView textView = holder.stickerType;

                        // Empty list: the first-time download with the same arguments.
                        StickerFragment.startDownload(
                                fragment,
                                imgUrl,
                                filename,
                                position,
                                textView,
                                imgUrl
                        );

                    } else {
                        fragment.showCustomToast(fragment.getResources().getString(R.string.nnet));
                    }
                }
            }
        } catch (Exception ex) {
            // Exceptions after setup, such as a failed context cast, are printed and swallowed.
            ex.printStackTrace();
        }

    }

    /**
     * Dispatches on type alone. Each case returns right after its handler, so exactly one handler
     * runs per click.
     */
    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                onClick$app_templates_TemplateListAdapter$1(v);
                return;
            case 1:
                onClick$app_photoframe_FrameListAdapter$1(v);
                return;
            case 2:
                onClick$app_animation_StickerListAdapter$1(v);
                return;
            default:
                // Any value other than 0, 1 or 2, including negative ones, ends up here.
                onClick$app_ui_StickerCategoryAdapter$1(v);
                return;
        }
    }

    /**
     * Handles an animation sticker row. It reloads the file list with refreshFileList and keys
     * packs by previewUrl under folderPath. A stored pack is reported through
     * AlbumListener.onAlbumOpened, which takes no arguments, and a missing pack is downloaded with
     * the five-argument StickerListFragment.startDownload.
     */
    private final void onClick$app_animation_StickerListAdapter$1(View view) {
        final StickerData currentFeedItem;
        FeedAdapter adapter;
        StickerListFragment fragment;
        ArrayList downloadedFilesList;
        boolean premiumUnlocked;


        // Precondition: the adapter is a FeedAdapter hosted by a StickerListFragment. These casts
        // are outside the try block.
        adapter = (FeedAdapter) holder;
        fragment = (StickerListFragment) adapter.host;


        try {
            // Runs before fileNames is read below. Any exception in this block ends the click
            // after printing the trace.
            fragment.refreshFileList();
            StickerListFragment.defaultCategory = fragment.folderLabel;
            StickerListFragment.loadedCount = position;
            // defaultCategory first takes folderLabel and then the item's title. If this get
            // throws, the folderLabel value remains.
            currentFeedItem = (StickerData) fragment.items.get(position);
            StickerListFragment.defaultCategory = currentFeedItem.title;
            adapter.currentFeedItem = currentFeedItem;
            premiumUnlocked = e_2.e;
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        // Holds previewUrl keys naming pack folders under folderPath.
        downloadedFilesList = fragment.fileNames;
        // owner must be a StickerViewHolder of the animation lists; here the text view is title, not titleText.
        app.animation.StickerViewHolder holder = (app.animation.StickerViewHolder) owner;


        try {
            if (!premiumUnlocked) {


                // The gate uses the fragment's isNetworkConnected. A selected item while offline
                // is handled like any other.
                if (item.selected && fragment.isNetworkConnected()) {
                    fragment.startActivity(new Intent(fragment.requireActivity(), PremiumPageActivity.class));
                    return;
                }

                // Item already downloaded
                if (downloadedFilesList.size() > 0) {
                    if (downloadedFilesList.contains(adapter.currentFeedItem.previewUrl)) {
                        for (int i = 0; i < downloadedFilesList.size(); i++) {
                            if (((String) downloadedFilesList.get(i)).equals(adapter.currentFeedItem.previewUrl)) {


                                // The matched key is stored as selectedName. For example,
                                // folderPath "/a" with key "k" gives "/a/k".
                                fragment.selectedName = (String) downloadedFilesList.get(i);
                                File localDir = new File(fragment.folderPath + File.separator + fragment.selectedName);
                                // A missing folder skips the decode step, but onAlbumOpened below
                                // still runs.
                                if (localDir.isDirectory()) {
                                    File[] files = localDir.listFiles();
                                    if (files != null) {
                                        for (File file : files) {
                                            BitmapFactory.decodeFile(file.getAbsolutePath());
                                        }
                                    }
                                }
                                ((AlbumListener) fragment.context).onAlbumOpened();
                                // Stops at the first match, so the album is opened once per click.
                                break;


                            }
                        }
                    } else {
                        if (NetworkUtils.isNetworkAvailable(fragment.requireActivity())) {

                            String imgUrl = adapter.currentFeedItem.previewUrl;
                            String filename = adapter.currentFeedItem.stickerUrl;

                            TextView textView = holder.title;

                            // previewUrl goes in as the image URL, stickerUrl as the file name,
                            // and holder.title as the view.
                            StickerListFragment.startDownload(
                                    fragment,
                                    imgUrl,
                                    filename,
                                    position,
                                    textView
                            );

                        } else {
                            // With no network, no download starts and only the nnet toast is
                            // shown.
                            fragment.showToast(fragment.getResources().getString(R.string.nnet));
                        }
                    }
                } else {
                    if (NetworkUtils.isNetworkAvailable(fragment.requireActivity())) {

                        String imgUrl = adapter.currentFeedItem.previewUrl;
                        String filename = adapter.currentFeedItem.stickerUrl;

                        TextView textView = holder.title;

                        StickerListFragment.startDownload(
                                fragment,
                                imgUrl,
                                filename,
                                position,
                                textView
                        );

                    } else {
                        fragment.showToast(fragment.getResources().getString(R.string.nnet));
                    }
                }
            } else {


                // With the flag from e_2.e set, the selected check is skipped and the same lookup
                // or download follows.
                if (downloadedFilesList.size() > 0) {
                    if (downloadedFilesList.contains(adapter.currentFeedItem.previewUrl)) {
                        for (int i = 0; i < downloadedFilesList.size(); i++) {
                            if (((String) downloadedFilesList.get(i)).equals(adapter.currentFeedItem.previewUrl)) {
                                fragment.selectedName = (String) downloadedFilesList.get(i);
                                File localDir = new File(fragment.folderPath + File.separator + fragment.selectedName);
                                if (localDir.isDirectory()) {
                                    File[] files = localDir.listFiles();
                                    if (files != null) {
                                        for (File file : files) {
                                            BitmapFactory.decodeFile(file.getAbsolutePath());
                                        }
                                    }
                                }
                                ((AlbumListener) fragment.context).onAlbumOpened();
                                // One onAlbumOpened call per click, after the first matching key.
                                break;
                            }
                        }
                    } else {
                        if (NetworkUtils.isNetworkAvailable(fragment.requireActivity())) {

                            String imgUrl = adapter.currentFeedItem.previewUrl;
                            String filename = adapter.currentFeedItem.stickerUrl;

                            TextView textView = holder.title;

                            StickerListFragment.startDownload(
                                    fragment,
                                    imgUrl,
                                    filename,
                                    position,
                                    textView
                            );

                        } else {
                            fragment.showToast(fragment.getResources().getString(R.string.nnet));
                        }
                    }
                } else {

                    if (NetworkUtils.isNetworkAvailable(fragment.requireActivity())) {

                        String imgUrl = adapter.currentFeedItem.previewUrl;
                        String filename = adapter.currentFeedItem.stickerUrl;

                        TextView textView = holder.title;

                        // Empty list: the first-time download with the same arguments.
                        StickerListFragment.startDownload(
                                fragment,
                                imgUrl,
                                filename,
                                position,
                                textView
                        );

                    } else {
                        fragment.showToast(fragment.getResources().getString(R.string.nnet));
                    }
                }
            }
        } catch (Exception ex) {
            // Exceptions after setup, such as a failed AlbumListener cast, are printed and
            // swallowed.
            ex.printStackTrace();
        }


    }
}
