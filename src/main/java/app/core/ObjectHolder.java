package app.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.borders.BorderListFragment;
import app.dispatch4.GalleryPresenter;
import app.runner.TaskRunnable;
import app.ui.FileCallback;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.File;

/**
 * Multipurpose holder of four slots whose meaning depends on the constructor used.
 */
public final class ObjectHolder implements FileCallback {

    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public ObjectHolder() {
    }



    /**
     * Progress dialog holder. Second is the context, first the message (initially the pleasewait
     * string), third the dialog and fourth its text view.
     */
    public ObjectHolder(Context context) {
        this.second = context;
        this.first = context.getResources().getString(R.string.pleasewait);
        Dialog dialog = new Dialog(context, R.style.Custom_Dialog);
        this.third = dialog;
        // The feature must be requested before setContentView, or the
        // window throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ((Dialog) this.third).getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.color.trans1));
        ((Dialog) this.third).setContentView(R.layout.progress_lyt1);
        this.fourth = (TextView) ((Dialog) this.third).findViewById(R.id.loading_dialog_txt);
        LinearLayout linearLayout = (LinearLayout) ((Dialog) this.third).findViewById(R.id.load1);
    }









    /**
     * Records the download under BorderFrames/<first>/totaldownloads, closes the progress dialog
     * held in the second slot and reloads the local borders of the screen in the fourth. Only then does it go
     * on, and only if a file arrived; a null file shows the nnet string instead.
     */
    @Override
    public void onFileReady(File file) {
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference().child("BorderFrames").child((String) this.first).child("totaldownloads");
        ref.addListenerForSingleValueEvent(new GalleryPresenter(ref, 2));
        ((ObjectHolder) this.second).dismiss();
        BorderListFragment screen = (BorderListFragment) this.fourth;
        screen.loadLocalBorders();
        if (file != null) {
            screen.executor.execute(new TaskRunnable(this, 9));
        } else {
            screen.showToast(screen.getResources().getString(R.string.nnet));
        }
    }


    /**
     * Only a showing dialog is dismissed and cleared from the third slot. Exceptions are printed
     * and swallowed.
     */
    public void dismiss() {
        try {
            Dialog dialog = (Dialog) this.third;
            if (dialog != null && dialog.isShowing()) {
                ((Dialog) this.third).dismiss();
                this.third = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void dismissDialog() {
        dismiss();
    }

    public void close() {
        dismiss();
    }




    /**
     * Also stores the text in the first slot, so show() applies it again.
     */
    public void setMessage(String message) {
        ((TextView) this.fourth).setText(message);
        this.first = message;
    }

    /**
     * A dialog that is missing or not showing is replaced by a new one built as in the
     * constructor, which also replaces the text view in the fourth slot. Exceptions are printed
     * and swallowed.
     */
    public void show() {
        Context context = (Context) this.second;
        try {
            Dialog dialog = (Dialog) this.third;
            Dialog current;
            if (dialog == null || !dialog.isShowing()) {
                Dialog created = new Dialog(context, R.style.Custom_Dialog);
                this.third = created;
                created.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ((Dialog) this.third).getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.color.trans1));
                ((Dialog) this.third).setContentView(R.layout.progress_lyt1);
                this.fourth = (TextView) ((Dialog) this.third).findViewById(R.id.loading_dialog_txt);
                LinearLayout linearLayout = (LinearLayout) ((Dialog) this.third).findViewById(R.id.load1);
                current = (Dialog) this.third;
            } else {
                current = (Dialog) this.third;
            }
            setMessage((String) this.first);
            current.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
