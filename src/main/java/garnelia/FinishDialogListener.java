package garnelia;

import android.app.Activity;
import android.content.DialogInterface;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.music.GarneLiaActivity;

/**
 * Both kinds behave the same: the activity finishes whichever dialog button was pressed.
 */
public final class FinishDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final GarneLiaActivity activity;

    public FinishDialogListener(GarneLiaActivity garneLiaActivity, int i2) {
        this.kind = i2;
        this.activity = garneLiaActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        Activity activity = this.activity;
        switch (this.kind) {
            case 0:
                int i3 = GarneLiaActivity.INSTANCE_ID;
                activity.finish();
                return;
            default:
                int i4 = GarneLiaActivity.INSTANCE_ID;
                activity.finish();
                return;
        }
    }
}
