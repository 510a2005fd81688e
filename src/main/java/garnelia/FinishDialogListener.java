/*
 * Dialog button handler that closes the owning GarneLiaActivity when clicked; the clicked button
 * is ignored.
 */
package garnelia;

import android.app.Activity;
import android.content.DialogInterface;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.music.GarneLiaActivity;

public final class FinishDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final GarneLiaActivity activity;

    public FinishDialogListener(GarneLiaActivity garneLiaActivity, int kind) {
        this.kind = kind;
        this.activity = garneLiaActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity activity = this.activity;
        // Both branches call finish(), so the kind passed to the constructor does not change the
        // outcome.
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            default:
                activity.finish();
                return;
        }
    }
}
