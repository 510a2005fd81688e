package app.editor.listeners;

import android.widget.TextView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.File;

import app.core.ObjectHolder;
import app.dispatch4.GalleryPresenter;
import app.ui.FileCallback;

/**
 * Finishes a template download of the status list: counts it under
 * StatusMaker/<name>/totaldownloads, closes the progress dialog, relists the downloaded templates
 * and hands the chosen one to the screen (which then asks for the photo). Without the
 * unpacked folder the no-network message is shown.
 */
public final class DownloadCallback implements FileCallback {
    public final StickerFragment fragment;
    public final String name;
    public final TextView countView;
    public final ObjectHolder dialog;
    public final int position;
    public final String extra;

    public DownloadCallback(StickerFragment fragment, String name, TextView countView, ObjectHolder dialog, int position, String extra) {
        this.fragment = fragment;
        this.name = name;
        this.countView = countView;
        this.dialog = dialog;
        this.position = position;
        this.extra = extra;
    }

    @Override
    public void onFileReady(File file) {
        try {
            DatabaseReference ref = FirebaseDatabase.getInstance().getReference().child("StatusMaker").child(this.name).child("totaldownloads");
            ref.addListenerForSingleValueEvent(new GalleryPresenter(ref, 2));
            this.dialog.dismissDialog();
            this.fragment.loadDownloadedFiles();
            if (file != null && new File(file.getPath().replaceFirst("\\.zip$", "")).isDirectory()) {
                ((ItemCallback) this.fragment.appContext).onResult(this.position, StickerFragment.folderName, this.extra);
            } else {
                this.fragment.showCustomToast(this.fragment.getResources().getString(R.string.nnet));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
