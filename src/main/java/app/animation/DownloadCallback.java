package app.animation;

import android.widget.TextView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.File;

import app.core.ObjectHolder;
import app.dispatch4.GalleryPresenter;
import app.ui.FileCallback;

/**
 * Finishes an animation download of the animation list: counts it under
 * GifMaker/<name>/totaldownloads, closes the progress dialog, relists the downloaded animations
 * and tells the screen an animation is ready (which then asks for the photo). Without the
 * unpacked folder the no-network message is shown.
 */
public final class DownloadCallback implements FileCallback {
    public final StickerListFragment fragment;
    public final String name;
    public final TextView label;
    public final ObjectHolder dialog;

    public DownloadCallback(StickerListFragment fragment, String name, TextView label, ObjectHolder dialog) {
        this.fragment = fragment;
        this.name = name;
        this.label = label;
        this.dialog = dialog;
    }

    @Override
    public void onFileReady(File file) {
        try {
            DatabaseReference ref = FirebaseDatabase.getInstance().getReference().child("GifMaker").child(this.name).child("totaldownloads");
            ref.addListenerForSingleValueEvent(new GalleryPresenter(ref, 2));
            this.dialog.dismissDialog();
            this.fragment.refreshFileList();
            if (file != null && new File(file.getPath().replaceFirst("\\.zip$", "")).isDirectory()) {
                ((AlbumListener) this.fragment.context).onAlbumOpened();
            } else {
                this.fragment.showToast(this.fragment.getResources().getString(R.string.nnet));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
