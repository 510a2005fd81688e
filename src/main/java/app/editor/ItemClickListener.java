/*
 * Handles a tap on one list row, and kind decides which adapter class holder is cast to and what
 * the tap does. Kind 0 notifies an EffectAdapter listener, 1 loads saved template images into
 * MainActivity's static views, 2 puts a saved frame into Photoframes_Editpage, 3 and 5 hand a
 * saved folder to Gifs_editpage or Statusmaker_editpage, 4 moves GarneLiaActivity's track
 * selection, and any other value moves a FontAdapter's selection. Kinds 1, 2, 3 and 5 share one
 * decision tree. They refresh the fragment's saved list, mark the row selected and write shared
 * static fields. Then they show the saved copy, start a download, open PremiumPageActivity, or
 * toast the nnet string when offline. Exceptions inside the try blocks are printed, not rethrown.
 */
package app.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.Photoframes_Editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs.Gifs_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.subscription2.PremiumPageActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.music.GarneLiaActivity;
import com.bumptech.glide.e_2;

import app.animation.AnimationListFragment;
import app.animation.GifCallback;
import app.animation.StickerListFragment;

import app.editor.listeners.FrameListFragment;
import app.editor.listeners.StatusCallback;
import app.editor.listeners.StickerFragment;

import app.fontpicker.FontAdapter;
import app.fontpicker.ItemSelectListener;

import app.gallery.GalleryAdapter;

import app.photoframe.PhotoframesFragment;

import app.templates.MixedItemAdapter;
import app.templates.TemplateListFragment;
import app.templates.TemplateListFragment2;

import app.ui.NetworkUtils;
import app.ui.StickerData;

import java.io.File;
import java.util.ArrayList;

public final class ItemClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick and so the class holder is cast to; 0 to 5 have their own
     * cases and any other value is treated as a FontAdapter tap.
     */
    public final int kind;
    /**
     * The adapter that owns the tapped row. Its runtime class must match kind, because every cast
     * of it in this class sits outside a try and a mismatch throws ClassCastException out of
     * onClick.
     */
    public final RecyclerView.Adapter holder;
    /**
     * Fixed at construction, so a listener kept after rows shift still acts on the old position.
     */
    public final int position;

    /**
     * Nothing is validated here; position and kind are only checked when onClick uses them.
     */
    public ItemClickListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.holder = adapter;
        this.position = position;
    }

    /**
     * Handles kind 3 for a MixedItemAdapter whose source is an AnimationListFragment. It either
     * passes a saved folder to Gifs_editpage.showDownloadedGif, calls
     * AnimationListFragment.downloadZip, opens PremiumPageActivity or toasts the nnet string.
     */
    private final void openGifEditor(View v) {
        int position = this.position;
        MixedItemAdapter adapter = (MixedItemAdapter) this.holder;
        // These casts run before the try, so a holder or source of another class throws out of
        // onClick instead of being printed.
        AnimationListFragment fragment = (AnimationListFragment) adapter.source;
        try {
            // Runs before fragment.fileNames is captured below, so any change it makes to that
            // list is visible to the lookups.
            fragment.loadFileNames();
            // The selection, the StickerListFragment statics and the redraw all happen before
            // cachedItems.get. An out-of-range position therefore still moves the highlight and
            // leaves loadedCount at that position before the outer catch prints the error.
            adapter.selectedPosition = position;
            StickerListFragment.defaultCategory = fragment.folderName;
            StickerListFragment.loadedCount = position;
            adapter.notifyDataSetChanged();
            StickerData item = (StickerData) fragment.cachedItems.get(position);
            fragment.selectedItem = item;
            // defaultCategory ends as the item's title, but the folder path below is still built
            // from fragment.folderName.
            StickerListFragment.defaultCategory = item.title;
            // The two branches below differ in one step only. When e_2.e is false and
            // item.selected is true, the premium page opens; in every other case the same lookup,
            // download or toast follows.
            boolean subscribed = e_2.e;
            ArrayList list = fragment.fileNames;
            try {
                String message;
                if (subscribed) {
                    // An empty list skips the contains test and goes straight to the network check
                    // and download.
                    if (list.size() > 0) {
                        // Entries are matched by exact equality with the item's previewUrl, which
                        // is then also the last folder name in the path.
                        if (list.contains(fragment.selectedItem.previewUrl)) {
                            // contains has just succeeded, so this loop finds the first equal
                            // entry and returns from inside it; later duplicates are never read.
                            for (int i = 0; i < list.size(); i++) {
                                if (((String) list.get(i)).equals(fragment.selectedItem.previewUrl)) {
                                    String entry = (String) list.get(i);
                                    // With folderName "Cake" and entry "c1" this is <files
                                    // dir>/Birthday Video Maker/Cake/c1.
                                    String folder = fragment.requireActivity().getFilesDir().getAbsolutePath() + File.separator + "Birthday Video Maker" + File.separator + fragment.folderName + File.separator + entry;
                                    File file = new File(folder);
                                    // Only an existing directory reaches showDownloadedGif, which
                                    // receives the position, folderName and previewUrl.
                                    // fragment.context must be a Gifs_editpage, or the cast throws
                                    // and the inner catch prints it.
                                    if (file.isDirectory()) {
                                        File[] fileArr = file.listFiles();
                                        if (fileArr != null) {
                                            int length = fileArr.length;
                                            for (int i2 = 0; i2 < length; i2++) {
                                                fileArr[i2].getAbsolutePath();
                                            }
                                        }
                                        ((Gifs_editpage) ((GifCallback) fragment.context)).showDownloadedGif(position, fragment.folderName, fragment.selectedItem.previewUrl);
                                        return;
                                    }
                                    // The entry is listed but its folder is not a directory, so
                                    // the tap ends with no download and no message.
                                    return;
                                }
                            }
                            return;
                        } else if (NetworkUtils.isNetworkAvailable(fragment.requireActivity())) {
                            StickerData current = fragment.selectedItem;
                            String previewUrl = current.previewUrl;
                            String stickerUrl = current.stickerUrl;
                            current.stickerUrl = stickerUrl;
                            AnimationListFragment.downloadZip(fragment, previewUrl, stickerUrl, position);
                            return;
                        } else {
                            // message is set only on these offline paths, and every other path
                            // returns first, so the toast below appears only when the network
                            // check fails.
                            message = fragment.getResources().getString(R.string.nnet);
                        }
                    } else {
                        if (NetworkUtils.isNetworkAvailable(fragment.requireActivity())) {
                            StickerData current = fragment.selectedItem;
                            String previewUrl = current.previewUrl;
                            String stickerUrl = current.stickerUrl;
                            current.stickerUrl = stickerUrl;
                            AnimationListFragment.downloadZip(fragment, previewUrl, stickerUrl, position);
                            return;
                        } else {
                            message = fragment.getResources().getString(R.string.nnet);
                        }
                    }
                } else if (item.selected) {
                    fragment.startActivity(new Intent(fragment.getActivity(), PremiumPageActivity.class));
                    return;
                } else {
                    // From here the steps repeat the e_2.e branch exactly.
                    if (list.size() > 0) {
                        if (list.contains(fragment.selectedItem.previewUrl)) {
                            for (int i3 = 0; i3 < list.size(); i3++) {
                                if (((String) list.get(i3)).equals(fragment.selectedItem.previewUrl)) {
                                    String entry = (String) list.get(i3);
                                    String folder = fragment.requireActivity().getFilesDir().getAbsolutePath() + File.separator + "Birthday Video Maker" + File.separator + fragment.folderName + File.separator + entry;
                                    File file = new File(folder);
                                    if (file.isDirectory()) {
                                        File[] fileArr = file.listFiles();
                                        if (fileArr != null) {
                                            int length2 = fileArr.length;
                                            for (int i4 = 0; i4 < length2; i4++) {
                                                fileArr[i4].getAbsolutePath();
                                            }
                                        }
                                        ((Gifs_editpage) ((GifCallback) fragment.context)).showDownloadedGif(position, fragment.folderName, fragment.selectedItem.previewUrl);
                                        return;
                                    }
                                    return;
                                }
                            }
                            return;
                        } else if (NetworkUtils.isNetworkAvailable(fragment.requireActivity())) {
                            StickerData current = fragment.selectedItem;
                            String previewUrl = current.previewUrl;
                            String stickerUrl = current.stickerUrl;
                            current.stickerUrl = stickerUrl;
                            AnimationListFragment.downloadZip(fragment, previewUrl, stickerUrl, position);
                            return;
                        } else {
                            message = fragment.getResources().getString(R.string.nnet);
                        }
                    } else {
                        if (NetworkUtils.isNetworkAvailable(fragment.requireActivity())) {
                            StickerData current = fragment.selectedItem;
                            String previewUrl = current.previewUrl;
                            String stickerUrl = current.stickerUrl;
                            current.stickerUrl = stickerUrl;
                            AnimationListFragment.downloadZip(fragment, previewUrl, stickerUrl, position);
                            return;
                        } else {
                            message = fragment.getResources().getString(R.string.nnet);
                        }
                    }
                }
                fragment.showToast(message);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles kind 5 with the same decision tree as openGifEditor. It uses a FrameListFragment
     * source, the StickerFragment statics, FrameListFragment.startDownload and
     * Statusmaker_editpage.showDownloadedStatus.
     */
    private final void openStatusEditor(View v) {
        int position = this.position;
        // As in openGifEditor, these casts sit outside the try.
        MixedItemAdapter adapter = (MixedItemAdapter) this.holder;
        FrameListFragment fragment = (FrameListFragment) adapter.source;
        try {
            // refreshFileList runs before fileNames is captured, so the lookup sees whatever it
            // changes in that list.
            fragment.refreshFileList();
            adapter.selectedPosition = position;
            StickerFragment.folderName = fragment.folderName;
            StickerFragment.index = position;
            adapter.notifyDataSetChanged();
            // An out-of-range position throws here. StickerFragment.folderName then keeps
            // fragment.folderName, while index already holds the new position.
            StickerData item = (StickerData) fragment.cachedItems.get(position);
            fragment.selectedItem = item;
            // folderName ends as the item's title, while the folder path below still uses
            // fragment.folderName.
            StickerFragment.folderName = item.title;
            // Only the item.selected check under a false e_2.e separates the two branches below.
            boolean subscribed = e_2.e;
            ArrayList list = fragment.fileNames;
            try {
                String message;
                if (subscribed) {
                    if (list.size() > 0) {
                        if (list.contains(fragment.selectedItem.previewUrl)) {
                            for (int i = 0; i < list.size(); i++) {
                                if (((String) list.get(i)).equals(fragment.selectedItem.previewUrl)) {
                                    String entry = (String) list.get(i);
                                    String folder = fragment.requireActivity().getFilesDir().getAbsolutePath() + File.separator + "Birthday Video Maker" + File.separator + fragment.folderName + File.separator + entry;
                                    File file = new File(folder);
                                    // An existing directory is handed to
                                    // Statusmaker_editpage.showDownloadedStatus, so
                                    // fragment.context must be that class, or the inner catch
                                    // prints the cast failure.
                                    if (file.isDirectory()) {
                                        File[] fileArr = file.listFiles();
                                        if (fileArr != null) {
                                            int length = fileArr.length;
                                            for (int i2 = 0; i2 < length; i2++) {
                                                fileArr[i2].getAbsolutePath();
                                            }
                                        }
                                        ((Statusmaker_editpage) ((StatusCallback) fragment.context)).showDownloadedStatus(position, fragment.folderName, fragment.selectedItem.previewUrl);
                                        return;
                                    }
                                    // A listed entry without a directory ends the tap silently.
                                    return;
                                }
                            }
                            return;
                        } else if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
                            StickerData current = fragment.selectedItem;
                            String previewUrl = current.previewUrl;
                            String stickerUrl = current.stickerUrl;
                            current.stickerUrl = stickerUrl;
                            // startDownload gets the fragment, both URLs and the position, like
                            // downloadZip in the GIF path.
                            FrameListFragment.startDownload(fragment, previewUrl, stickerUrl, position);
                            return;
                        } else {
                            message = fragment.getResources().getString(R.string.nnet);
                        }
                    } else {
                        if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
                            StickerData current = fragment.selectedItem;
                            String previewUrl = current.previewUrl;
                            String stickerUrl = current.stickerUrl;
                            current.stickerUrl = stickerUrl;
                            FrameListFragment.startDownload(fragment, previewUrl, stickerUrl, position);
                            return;
                        } else {
                            message = fragment.getResources().getString(R.string.nnet);
                        }
                    }
                } else if (item.selected) {
                    fragment.startActivity(new Intent(fragment.getActivity(), PremiumPageActivity.class));
                    return;
                } else {
                    if (list.size() > 0) {
                        if (list.contains(fragment.selectedItem.previewUrl)) {
                            for (int i3 = 0; i3 < list.size(); i3++) {
                                if (((String) list.get(i3)).equals(fragment.selectedItem.previewUrl)) {
                                    String entry = (String) list.get(i3);
                                    String folder = fragment.requireActivity().getFilesDir().getAbsolutePath() + File.separator + "Birthday Video Maker" + File.separator + fragment.folderName + File.separator + entry;
                                    File file = new File(folder);
                                    if (file.isDirectory()) {
                                        File[] fileArr = file.listFiles();
                                        if (fileArr != null) {
                                            int length2 = fileArr.length;
                                            for (int i4 = 0; i4 < length2; i4++) {
                                                fileArr[i4].getAbsolutePath();
                                            }
                                        }
                                        ((Statusmaker_editpage) ((StatusCallback) fragment.context)).showDownloadedStatus(position, fragment.folderName, fragment.selectedItem.previewUrl);
                                        return;
                                    }
                                    return;
                                }
                            }
                            return;
                        } else if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
                            StickerData current = fragment.selectedItem;
                            String previewUrl = current.previewUrl;
                            String stickerUrl = current.stickerUrl;
                            current.stickerUrl = stickerUrl;
                            FrameListFragment.startDownload(fragment, previewUrl, stickerUrl, position);
                            return;
                        } else {
                            message = fragment.getResources().getString(R.string.nnet);
                        }
                    } else {
                        if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
                            StickerData current = fragment.selectedItem;
                            String previewUrl = current.previewUrl;
                            String stickerUrl = current.stickerUrl;
                            current.stickerUrl = stickerUrl;
                            FrameListFragment.startDownload(fragment, previewUrl, stickerUrl, position);
                            return;
                        } else {
                            message = fragment.getResources().getString(R.string.nnet);
                        }
                    }
                }
                // Only the offline paths reach this toast; all others return earlier.
                fragment.showToast(message);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                EffectAdapter adapter = (EffectAdapter) this.holder;
                try {
                    OnItemSelectedListener listener = adapter.listener;
                    int position = this.position;
                    try {
                        // A missing listener is skipped and the selection still moves.
                        if (listener != null) {
                            // The listener runs before selectedPosition changes, so it sees the
                            // adapter still marking the previous row. If it throws, the catch
                            // returns and both the selection update and the redraw are skipped.
                            listener.onItemSelected(position);
                        }
                        int old = adapter.selectedPosition;
                        adapter.selectedPosition = position;
                        // Redraws every row, so both the previously selected row and the new one
                        // rebind.
                        adapter.notifyDataSetChanged();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Kind 1: a TemplateListFragment2 source, whose saved images are loaded straight into
            // MainActivity's static views.
            case 1: {
                int position = this.position;
                MixedItemAdapter adapter = (MixedItemAdapter) this.holder;
                TemplateListFragment2 fragment = (TemplateListFragment2) adapter.source;
                try {
                    // loadFileNames runs before fileNames is captured, so the lookup sees its
                    // changes.
                    fragment.loadFileNames();
                    // The selection, the TemplateListFragment statics and the redraw happen before
                    // items.get. An out-of-range position updates them all and then ends in the
                    // catch at the end of this case.
                    adapter.selectedPosition = position;
                    TemplateListFragment.folderName = fragment.folderName;
                    TemplateListFragment.loadCount = position;
                    adapter.notifyDataSetChanged();
                    StickerData stickerData = (StickerData) fragment.items.get(position);
                    fragment.selectedItem = stickerData;
                    // folderName ends as the item's title; the folder path below still uses
                    // fragment.folderName.
                    TemplateListFragment.folderName = stickerData.title;
                    boolean subscribed = e_2.e;
                    ArrayList list = fragment.fileNames;
                    String message;
                    // As in the other item paths, e_2.e false with stickerData.selected true opens
                    // the premium page; otherwise both branches run the same steps.
                    if (subscribed) {
                        if (list.size() > 0) {
                            if (list.contains(fragment.selectedItem.previewUrl)) {
                                // The first entry equal to previewUrl picks the folder; later
                                // duplicates are never read.
                                for (int i = 0; i < list.size(); i++) {
                                    if (((String) list.get(i)).equals(fragment.selectedItem.previewUrl)) {
                                        String entry = (String) list.get(i);
                                        String folder = fragment.requireActivity().getFilesDir().getAbsolutePath() + File.separator + "Birthday Video Maker" + File.separator + fragment.folderName + File.separator + entry;
                                        File dir = new File(folder);
                                        // A missing directory, or a listing that returns null,
                                        // ends the tap with nothing shown.
                                        if (dir.isDirectory()) {
                                            File[] fileArr = dir.listFiles();
                                            if (fileArr != null) {
                                                int length = fileArr.length;
                                                // File.listFiles gives no order, so when several
                                                // names carry the same marker the last one listed is
                                                // what stays on screen.
                                                for (int i2 = 0; i2 < length; i2++) {
                                                    String path = fileArr[i2].getAbsolutePath();
                                                    // The marker is searched in the whole absolute path,
                                                    // so "_b" or "_f" anywhere in a parent folder name
                                                    // makes every file match. A path containing both
                                                    // markers runs both blocks.
                                                    if (path.contains("_b")) {
                                                        // lastWidth receives the panel's measured height and
                                                        // lastHeight its measured width. With a panel
                                                        // measured 1080 wide and 720 high, lastWidth is 720,
                                                        // lastHeight is 1080 and the call below is
                                                        // fitCanvasSize(1080, 720, bitmapWidth,
                                                        // bitmapHeight). Before the panel is measured, both
                                                        // sizes read 0.
                                                        int h = MainActivity.secondaryPanel.getMeasuredHeight();
                                                        MainActivity.lastWidth = h;
                                                        int w = MainActivity.secondaryPanel.getMeasuredWidth();
                                                        MainActivity.lastHeight = w;
                                                        // The file is decoded three times, twice for its
                                                        // size and once for display. decodeFile returns null
                                                        // for a file it cannot decode, and the resulting
                                                        // NullPointerException ends the loop in the catch at
                                                        // the end of this case.
                                                        MainActivity.fitCanvasSize(w, MainActivity.lastWidth, BitmapFactory.decodeFile(path).getWidth(), BitmapFactory.decodeFile(path).getHeight());
                                                        // Files marked "_b" go to canvasOverlay.
                                                        MainActivity.canvasOverlay.setImageBitmap(BitmapFactory.decodeFile(path));
                                                    }
                                                    if (path.contains("_f")) {
                                                        int h = MainActivity.secondaryPanel.getMeasuredHeight();
                                                        MainActivity.lastWidth = h;
                                                        int w = MainActivity.secondaryPanel.getMeasuredWidth();
                                                        MainActivity.lastHeight = w;
                                                        MainActivity.fitCanvasSize(w, MainActivity.lastWidth, BitmapFactory.decodeFile(path).getWidth(), BitmapFactory.decodeFile(path).getHeight());
                                                        // Files marked "_f" go to canvasPreview, after the
                                                        // canvas size has been fitted to this file.
                                                        MainActivity.canvasPreview.setImageBitmap(BitmapFactory.decodeFile(path));
                                                    }
                                                }
                                                // The tap ends after one pass over the folder,
                                                // whatever was found.
                                                return;
                                            }
                                        }
                                        // The entry was listed but its folder is missing, so
                                        // nothing is shown or downloaded.
                                        return;
                                    }
                                }
                                return;
                            } else if (NetworkUtils.isNetworkAvailable(fragment.requireActivity())) {
                                StickerData selected = fragment.selectedItem;
                                String previewUrl = selected.previewUrl;
                                String stickerUrl = selected.stickerUrl;
                                selected.stickerUrl = stickerUrl;
                                TemplateListFragment2.downloadZip(fragment, previewUrl, stickerUrl);
                                return;
                            } else {
                                // As elsewhere, message is set only when offline, so the toast
                                // below shows only then.
                                message = fragment.getResources().getString(R.string.nnet);
                            }
                        } else {
                            if (NetworkUtils.isNetworkAvailable(fragment.requireActivity())) {
                                StickerData selected = fragment.selectedItem;
                                String previewUrl = selected.previewUrl;
                                String stickerUrl = selected.stickerUrl;
                                selected.stickerUrl = stickerUrl;
                                TemplateListFragment2.downloadZip(fragment, previewUrl, stickerUrl);
                                return;
                            } else {
                                message = fragment.getResources().getString(R.string.nnet);
                            }
                        }
                    } else if (stickerData.selected) {
                        // This case builds the premium Intent with requireActivity(), which throws
                        // if the fragment is detached; that exception is caught and printed below.
                        fragment.startActivity(new Intent(fragment.requireActivity(), PremiumPageActivity.class));
                        return;
                    } else {
                        // Same steps as the e_2.e branch above.
                        if (list.size() > 0) {
                            if (list.contains(fragment.selectedItem.previewUrl)) {
                                for (int i3 = 0; i3 < list.size(); i3++) {
                                    if (((String) list.get(i3)).equals(fragment.selectedItem.previewUrl)) {
                                        String entry = (String) list.get(i3);
                                        String folder = fragment.requireActivity().getFilesDir().getAbsolutePath() + File.separator + "Birthday Video Maker" + File.separator + fragment.folderName + File.separator + entry;
                                        File dir = new File(folder);
                                        if (dir.isDirectory()) {
                                            File[] fileArr = dir.listFiles();
                                            if (fileArr != null) {
                                                int length = fileArr.length;
                                                for (int i4 = 0; i4 < length; i4++) {
                                                    String path = fileArr[i4].getAbsolutePath();
                                                    if (path.contains("_b")) {
                                                        int h = MainActivity.secondaryPanel.getMeasuredHeight();
                                                        MainActivity.lastWidth = h;
                                                        int w = MainActivity.secondaryPanel.getMeasuredWidth();
                                                        MainActivity.lastHeight = w;
                                                        MainActivity.fitCanvasSize(w, MainActivity.lastWidth, BitmapFactory.decodeFile(path).getWidth(), BitmapFactory.decodeFile(path).getHeight());
                                                        MainActivity.canvasOverlay.setImageBitmap(BitmapFactory.decodeFile(path));
                                                    }
                                                    if (path.contains("_f")) {
                                                        int h = MainActivity.secondaryPanel.getMeasuredHeight();
                                                        MainActivity.lastWidth = h;
                                                        int w = MainActivity.secondaryPanel.getMeasuredWidth();
                                                        MainActivity.lastHeight = w;
                                                        MainActivity.fitCanvasSize(w, MainActivity.lastWidth, BitmapFactory.decodeFile(path).getWidth(), BitmapFactory.decodeFile(path).getHeight());
                                                        MainActivity.canvasPreview.setImageBitmap(BitmapFactory.decodeFile(path));
                                                    }
                                                }
                                                return;
                                            }
                                        }
                                        return;
                                    }
                                }
                                return;
                            } else if (NetworkUtils.isNetworkAvailable(fragment.requireActivity())) {
                                StickerData selected = fragment.selectedItem;
                                String previewUrl = selected.previewUrl;
                                String stickerUrl = selected.stickerUrl;
                                selected.stickerUrl = stickerUrl;
                                TemplateListFragment2.downloadZip(fragment, previewUrl, stickerUrl);
                                return;
                            } else {
                                message = fragment.getResources().getString(R.string.nnet);
                            }
                        } else {
                            if (NetworkUtils.isNetworkAvailable(fragment.requireActivity())) {
                                StickerData selected = fragment.selectedItem;
                                String previewUrl = selected.previewUrl;
                                String stickerUrl = selected.stickerUrl;
                                selected.stickerUrl = stickerUrl;
                                TemplateListFragment2.downloadZip(fragment, previewUrl, stickerUrl);
                                return;
                            } else {
                                message = fragment.getResources().getString(R.string.nnet);
                            }
                        }
                    }
                    fragment.showToast(message);
                    return;
                } catch (OutOfMemoryError | Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Kind 2: a PhotoframesFragment source, matched by stickerId against the fragment's
            // names list.
            case 2: {
                int position = this.position;
                MixedItemAdapter adapter = (MixedItemAdapter) this.holder;
                PhotoframesFragment fragment = (PhotoframesFragment) adapter.source;
                try {
                    // Unlike the other item paths, the selection is set before loadFileList runs.
                    adapter.selectedPosition = position;
                    fragment.loadFileList();
                    // Both photoframe FrameListFragment statics and the redraw come before
                    // cachedItems.get, so an out-of-range position updates them before the catch
                    // at the end of this case.
                    app.photoframe.FrameListFragment.appFolderName = fragment.folderName;
                    app.photoframe.FrameListFragment.pageCounter = position;
                    adapter.notifyDataSetChanged();
                    StickerData stickerData = (StickerData) fragment.cachedItems.get(position);
                    fragment.selectedItem = stickerData;
                    // appFolderName ends as the item's title.
                    app.photoframe.FrameListFragment.appFolderName = stickerData.title;
                    boolean subscribed = e_2.e;
                    // paths and names are read as parallel lists: the index of a matching name
                    // picks its file in paths. A paths list shorter than names throws at that
                    // index, and the inner catch prints it.
                    ArrayList paths = fragment.paths;
                    ArrayList names = fragment.names;
                    try {
                        String message;
                        if (subscribed) {
                            // An empty names list skips the second load and goes straight to the
                            // network check.
                            if (names.size() > 0) {
                                // paths and names were captured before this second call. They
                                // reflect its result only if it fills the same list objects.
                                fragment.loadFileList();
                                StickerData selected = fragment.selectedItem;
                                String stickerId = selected.stickerId;
                                selected.stickerId = stickerId;
                                // Matching here uses stickerId, not previewUrl as in the other
                                // paths.
                                if (names.contains(stickerId)) {
                                    for (int i5 = 0; i5 < names.size(); i5++) {
                                        String name = (String) names.get(i5);
                                        StickerData current = fragment.selectedItem;
                                        String currentId = current.stickerId;
                                        current.stickerId = currentId;
                                        if (name.equals(currentId)) {
                                            // The first matching name wins. Its bitmap goes to the
                                            // static Photoframes_Editpage.frameImage, which must
                                            // already exist.
                                            Bitmap preview = BitmapFactory.decodeFile((String) paths.get(i5));
                                            Photoframes_Editpage.frameImage.setImageBitmap(preview);
                                            return;
                                        }
                                    }
                                    return;
                                } else if (NetworkUtils.isNetworkAvailable(fragment.requireActivity())) {
                                    StickerData item = fragment.selectedItem;
                                    String itemId = item.stickerId;
                                    item.stickerId = itemId;
                                    String stickerUrl = item.stickerUrl;
                                    item.stickerUrl = stickerUrl;
                                    PhotoframesFragment.startDownload(fragment, itemId, stickerUrl);
                                    return;
                                } else {
                                    // message is set only on offline paths, so the toast shows
                                    // only then.
                                    message = fragment.getResources().getString(R.string.nnet);
                                }
                            } else {
                                if (NetworkUtils.isNetworkAvailable(fragment.requireActivity())) {
                                    StickerData item = fragment.selectedItem;
                                    String itemId = item.stickerId;
                                    item.stickerId = itemId;
                                    String stickerUrl = item.stickerUrl;
                                    item.stickerUrl = stickerUrl;
                                    PhotoframesFragment.startDownload(fragment, itemId, stickerUrl);
                                    return;
                                } else {
                                    message = fragment.getResources().getString(R.string.nnet);
                                }
                            }
                        } else if (stickerData.selected) {
                            fragment.startActivity(new Intent(fragment.getActivity(), PremiumPageActivity.class));
                            return;
                        } else {
                            // Same steps as the e_2.e branch.
                            if (names.size() > 0) {
                                fragment.loadFileList();
                                StickerData selected = fragment.selectedItem;
                                String stickerId = selected.stickerId;
                                selected.stickerId = stickerId;
                                if (names.contains(stickerId)) {
                                    for (int i6 = 0; i6 < names.size(); i6++) {
                                        String name = (String) names.get(i6);
                                        StickerData current = fragment.selectedItem;
                                        String currentId = current.stickerId;
                                        current.stickerId = currentId;
                                        if (name.equals(currentId)) {
                                            Bitmap preview = BitmapFactory.decodeFile((String) paths.get(i6));
                                            Photoframes_Editpage.frameImage.setImageBitmap(preview);
                                            return;
                                        }
                                    }
                                    return;
                                } else if (NetworkUtils.isNetworkAvailable(fragment.requireActivity())) {
                                    StickerData item = fragment.selectedItem;
                                    String itemId = item.stickerId;
                                    item.stickerId = itemId;
                                    String stickerUrl = item.stickerUrl;
                                    item.stickerUrl = stickerUrl;
                                    PhotoframesFragment.startDownload(fragment, itemId, stickerUrl);
                                    return;
                                } else {
                                    message = fragment.getResources().getString(R.string.nnet);
                                }
                            } else {
                                if (NetworkUtils.isNetworkAvailable(fragment.requireActivity())) {
                                    StickerData item = fragment.selectedItem;
                                    String itemId = item.stickerId;
                                    item.stickerId = itemId;
                                    String stickerUrl = item.stickerUrl;
                                    item.stickerUrl = stickerUrl;
                                    PhotoframesFragment.startDownload(fragment, itemId, stickerUrl);
                                    return;
                                } else {
                                    message = fragment.getResources().getString(R.string.nnet);
                                }
                            }
                        }
                        fragment.showToast(message);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Kind 3 goes through openGifEditor.
            case 3:
                openGifEditor(view);
                return;
            // Picking a different track resets playState to 0. Tapping the current one
            // keeps the position and still calls onSelectionChanged.
            case 4: {
                // Kind 4: the adapter's context must be a GarneLiaActivity, and this cast sits
                // outside any try.
                GalleryAdapter adapter = (GalleryAdapter) this.holder;
                GarneLiaActivity garneLiaActivity = (GarneLiaActivity) adapter.context;
                // selectedPosition is static, so every GarneLiaActivity instance and every
                // listener share it.
                int current = GarneLiaActivity.selectedPosition;
                int position = this.position;
                if (current != position) {
                    garneLiaActivity.playState = 0;
                }
                GarneLiaActivity.selectedPosition = position;
                // onSelectionChanged runs after the static position and playState are updated and
                // before the redraw.
                GarneLiaActivity.onSelectionChanged(garneLiaActivity);
                adapter.notifyDataSetChanged();
                return;
            }
            // Kind 5 goes through openStatusEditor.
            case 5:
                openStatusEditor(view);
                return;
            // Every other kind, negative values included, is a FontAdapter tap.
            default: {
                FontAdapter fontAdapter = (FontAdapter) this.holder;
                int position = this.position;
                // The selection moves for every item type, before any callback.
                fontAdapter.selectedPosition = position;
                // Only itemType 1 notifies the context; other types just redraw.
                if (fontAdapter.itemType == 1) {
                    // A context that is not an ItemSelectListener, or a callback that throws, is
                    // printed here, and the redraw still runs.
                    try {
                        ((ItemSelectListener) fontAdapter.context).onItemSelected2(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Redraws all rows so the highlight follows selectedPosition.
                fontAdapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
