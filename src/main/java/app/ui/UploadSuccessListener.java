package app.ui;

import android.widget.Toast;

import app.tasks.SuccessListener;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.ReportPage;

/**
 * Shows a toast when an upload succeeds. Index 0 uses the "sucs" string, and any other index uses
 * "textsu", which the report text upload requests.
 */
public final class UploadSuccessListener implements SuccessListener {

    public final int index;
    public final ReportPage page;

    public UploadSuccessListener(ReportPage page, int index) {
        this.index = index;
        this.page = page;
    }

    @Override
    public final void onSuccess(Object obj) {
        ReportPage activity = this.page;
        int i = this.index;
        // The cast throws ClassCastException if anything other than this snapshot type is
        // delivered.
        com.google.firebase.storage.q taskSnapshot = (com.google.firebase.storage.q) obj;
        switch (i) {
            case 0:
                Toast.makeText(activity, activity.getResources().getString(R.string.sucs), Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(activity, activity.getResources().getString(R.string.textsu), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
