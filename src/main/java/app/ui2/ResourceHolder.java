/*
 * Bundles four untyped slots with an integer kind that decides how the slots are read, and also
 * serves as the download callback for the template and photo frame screens. Constructors fill the
 * slots in different orders, so each kind has its own layout. Kind 8 keeps the key in the first
 * slot, a text view in the second, a dialog holder in the third and the template fragment in the
 * fourth. The default branch of onFileReady expects the key first, the dialog holder second, a
 * string third and the photo frame fragment fourth.
 */
package app.ui2;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;




import app.callbacks.TaskRunner;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.Editor.PhotoEditorView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;


import app.core.ObjectHolder;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import app.dispatch4.GalleryPresenter;

import app.ui.FileCallback;



import org.wysaid.view.ImageGLSurfaceView;


import java.io.File;
import java.util.ArrayList;

import app.photoframe.PhotoframesFragment;


import app.templates.TemplateListFragment;
import templates.PermissionRequester;



import viewutil.ViewFinder;

public final class ResourceHolder implements FileCallback {

    // Selects the role this instance plays; the four slots below are read according to it.
    public final int kind;
    /**
     * Meaning depends on kind: the key string for download callbacks, the root layout for kind 10,
     * an empty list for kind 13.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    /**
     * Stores the arguments in the slots in the order given.
     */
    public ResourceHolder(Object obj, Object obj2, Object obj3, Object obj4, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * Rotates the arguments: obj goes to the fourth slot and obj2 to obj4 shift up into the first
     * three.
     */
    public ResourceHolder(Object obj, Object obj2, Object obj3, Object obj4, int kind, boolean z) {
        this.kind = kind;
        this.first = obj2;
        this.second = obj3;
        this.third = obj4;
        this.fourth = obj;
    }

    /**
     * Always builds kind 8 whatever variant is passed, with the fragment in the fourth slot, where
     * onFileReady reads it.
     */
    public ResourceHolder(TemplateListFragment fragment, String str, TextView textView, ObjectHolder objectHolder, int variant) {
        this.kind = 8;
        this.fourth = fragment;
        this.first = str;
        this.second = textView;
        this.third = objectHolder;
    }

    /**
     * Inflates the text dialog layout and returns a kind 10 holder: root layout, cancel button,
     * done button and edit text, in that order.
     */
    public static ResourceHolder inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.custom_dialog_text, null, false);
        // Tracks the view being looked up, so the exception names the first one that is absent.
        int missingId = R.id.cancel_text_button;
        Button button = (Button) ViewFinder.findChildViewById(inflate, R.id.cancel_text_button);
        if (button != null) {
            missingId = R.id.card1;
            // The card, label and toolbar are only checked for presence and are not kept.
            if (((CardView) ViewFinder.findChildViewById(inflate, R.id.card1)) != null) {
                missingId = R.id.dialouge_text;
                if (((TextView) ViewFinder.findChildViewById(inflate, R.id.dialouge_text)) != null) {
                    missingId = R.id.donetext_button;
                    Button button2 = (Button) ViewFinder.findChildViewById(inflate, R.id.donetext_button);
                    if (button2 != null) {
                        missingId = R.id.edittext_dialog;
                        EditText editText = (EditText) ViewFinder.findChildViewById(inflate, R.id.edittext_dialog);
                        if (editText != null) {
                            missingId = R.id.toolbar;
                            if (((RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.toolbar)) != null) {
                                return new ResourceHolder((RelativeLayout) inflate, button, button2, editText, 10);
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onFileReady(File file) {
        // Kind 8 serves the template list; every other kind, including 10 and 13, takes the photo
        // frame path.
        switch (this.kind) {
            case 8:
                DatabaseReference reference = FirebaseDatabase.getInstance().getReference().child("BgRemove").child((String) this.first).child("totaldownloads");
                // Hands the download counter node for this key to a GalleryPresenter for a
                // one-time read.
                reference.addListenerForSingleValueEvent(new GalleryPresenter(reference, 2));
                ((ObjectHolder) this.third).dismissDialog();
                TemplateListFragment fragment = (TemplateListFragment) this.fourth;
                fragment.loadDownloadedFiles();
                if (file != null) {
                    String name = file.getName();
                    // Keeps the name up to the first dot, so "abc.zip" gives "abc"; a name without
                    // a dot makes substring throw.
                    fragment.lastKey = name.substring(0, name.indexOf("."));
                    file.delete();
                    File folder = new File(fragment.downloadPath + File.separator + fragment.lastKey);
                    // listFiles returns null when the folder is missing or not a directory, which
                    // falls through to the failure toast.
                    File[] listFiles = folder.listFiles();
                    if (listFiles != null && listFiles.length > 0) {
                        if (folder.isDirectory()) {
                            for (File entry : listFiles) {
                                String absolutePath = entry.getAbsolutePath();
                                // The test runs on the whole absolute path, so folder names also
                                // count; a path with both markers sets both bitmaps, and later
                                // entries overwrite earlier ones.
                                if (absolutePath.contains("_b")) {
                                    TemplateListFragment.previewBitmap = BitmapFactory.decodeFile(absolutePath);
                                }
                                if (absolutePath.contains("_f")) {
                                    TemplateListFragment.thumbBitmap = BitmapFactory.decodeFile(absolutePath);
                                }
                            }
                            ((PermissionRequester) fragment.context).requestPermission();
                        }
                        file.delete();
                        return;
                    }
                    // Reached when the extracted folder is missing or empty.
                    fragment.showToast("Download Failed");
                    return;
                }
                // A null file is taken as a failed download and shown with the nnet string.
                fragment.showToast(fragment.getResources().getString(R.string.nnet));
                return;
            default:
                DatabaseReference framesNode = FirebaseDatabase.getInstance().getReference().child("PhotoFrames");
                PhotoframesFragment photoframesFragment = (PhotoframesFragment) this.fourth;
                // Counter path is PhotoFrames, then the fragment's folder name, then the key in
                // the first slot.
                DatabaseReference counterNode = framesNode.child(photoframesFragment.folderName).child((String) this.first).child("totaldownloads");
                counterNode.addListenerForSingleValueEvent(new GalleryPresenter(counterNode, 2));
                ((ObjectHolder) this.second).dismissDialog();
                photoframesFragment.loadFileList();
                if (file != null) {
                    // Further work runs off the calling thread on the fragment's executor, with
                    // this holder and the string in the third slot.
                    photoframesFragment.executor.execute(new TaskRunner(this, 20, (String) this.third));
                    return;
                } else {
                    photoframesFragment.showToast(photoframesFragment.getResources().getString(R.string.nnet));
                    return;
                }
        }
    }

    /**
     * Builds kind 13 from a MultiHolder, swapping its first two values into the third and second
     * slots and starting the other two with empty lists.
     */
    public ResourceHolder(MultiHolder multiHolder) {
        this.kind = 13;
        this.third = (PhotoEditorView) multiHolder.second;
        this.second = (ImageGLSurfaceView) multiHolder.first;
        this.first = new ArrayList<>();
        this.fourth = new ArrayList<>();
    }
}
