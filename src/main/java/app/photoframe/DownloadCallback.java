package app.photoframe;

import android.graphics.BitmapFactory;

import android.widget.TextView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.File;

import app.core.ObjectHolder;
import app.dispatch4.GalleryPresenter;
import app.ui.FileCallback;

/**
 * Finishes a frame download of the frame list: counts it under PhotoFrames/<id>/totaldownloads,
 * closes the progress dialog, relists the tab's frames and hands the chosen frame to the screen
 * (which then asks for the photo). Without a file the no-network message is shown.
 */
public final class DownloadCallback implements FileCallback {
    public final FrameListFragment fragment;
    public final String frameId;
    public final TextView countView;
    public final ObjectHolder dialog;
    public final String url;
    public final int position;

    public DownloadCallback(FrameListFragment fragment, String frameId, TextView countView, ObjectHolder dialog, String url, int position) {
        this.fragment = fragment;
        this.frameId = frameId;
        this.countView = countView;
        this.dialog = dialog;
        this.url = url;
        this.position = position;
    }

    @Override
    public void onFileReady(File file) {
        try {
            DatabaseReference ref = FirebaseDatabase.getInstance().getReference().child("PhotoFrames").child(this.frameId).child("totaldownloads");
            ref.addListenerForSingleValueEvent(new GalleryPresenter(ref, 2));
            this.dialog.dismissDialog();
            this.fragment.loadLocalFrames();
            if (file != null && file.exists()) {
                FrameListFragment.sharedBitmap = BitmapFactory.decodeFile(file.getPath());
                ((ItemSelectionListener) this.fragment.context).onItemSelected(this.position, this.fragment.tabName);
            } else {
                this.fragment.showToast(this.fragment.getResources().getString(R.string.nnet));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
