/*
 * Shows a success toast once a Firebase Storage upload on the report page completes, with the
 * index choosing the message. ReportClickListener passes 1 for the report text upload, which gives
 * textsu.
 */
package app.ui;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.ReportPage;

public final class UploadSuccessListener implements OnSuccessListener<UploadTask.TaskSnapshot> {

    public final int index;
    public final ReportPage page;

    public UploadSuccessListener(ReportPage page, int index) {
        this.index = index;
        this.page = page;
    }

    @Override
    public final void onSuccess(UploadTask.TaskSnapshot obj) {
        ReportPage activity = this.page;
        int i = this.index;
        // The task snapshot is not used further; only the index picks the message.
        UploadTask.TaskSnapshot taskSnapshot = obj;
        switch (i) {
            // Index 0 shows sucs, and any other value shows textsu.
            case 0:
                Toast.makeText(activity, activity.getResources().getString(R.string.sucs), Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(activity, activity.getResources().getString(R.string.textsu), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
