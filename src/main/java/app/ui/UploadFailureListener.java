/*
 * Shows a failure toast for a Firebase Storage upload on the report page, with the index choosing
 * the message. ReportClickListener passes 0 for the report text upload.
 */
package app.ui;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.ReportPage;

public final class UploadFailureListener implements OnFailureListener {

    public final int index;
    public final ReportPage page;

    public UploadFailureListener(ReportPage page, int index) {
        this.index = index;
        this.page = page;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (this.index) {
            // Index 0 shows the textfailed string, and any other index shows the generic failed
            // string; the exception itself is not read.
            case 0:
                ReportPage activity1 = this.page;
                Toast.makeText(activity1, activity1.getResources().getString(R.string.textfailed), Toast.LENGTH_SHORT).show();
                break;
            default:
                ReportPage activity0 = this.page;
                Toast.makeText(activity0, activity0.getResources().getString(R.string.failed), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
