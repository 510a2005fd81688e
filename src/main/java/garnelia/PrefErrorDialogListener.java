/*
 * Dialog button handler that stores a number under the "err_server_allowed" preference and then
 * closes the GarneLiaActivity. The stored number depends only on which: 0 writes 1, and any other
 * value writes 2.
 */
package garnelia;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.music.GarneLiaActivity;

public final class PrefErrorDialogListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the stored value; the button argument passed to onClick is not consulted.
     */
    public final int which;
    public final GarneLiaActivity activity;
    public final SharedPreferences.Editor editor;

    public PrefErrorDialogListener(GarneLiaActivity garneLiaActivity, SharedPreferences.Editor editor, int which) {
        this.which = which;
        this.activity = garneLiaActivity;
        this.editor = editor;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int button) {
        SharedPreferences.Editor editor = this.editor;
        Activity activity = this.activity;
        switch (this.which) {
            case 0:
                activity.getClass();
                editor.putInt("err_server_allowed", 1);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so finish() does not wait for the disk write.
                editor.apply();
                activity.finish();
                return;
            default:
                activity.getClass();
                editor.putInt("err_server_allowed", 2);
                editor.apply();
                activity.finish();
                return;
        }
    }
}
