/*
 * Dialog button handler that saves a number derived from value under "err_server_check" and then
 * closes the GarneLiaActivity; the clicked button does not matter.
 */
package garnelia;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.music.GarneLiaActivity;

public final class ServerCheckDialogListener implements DialogInterface.OnClickListener {
    public final GarneLiaActivity activity;
    public final SharedPreferences.Editor editor;
    public final int value;

    public ServerCheckDialogListener(GarneLiaActivity garneLiaActivity, SharedPreferences.Editor editor, int value) {
        this.activity = garneLiaActivity;
        this.editor = editor;
        this.value = value;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity activity = this.activity;
        activity.getClass();
        // value*2+1 is odd for every int, even when the multiplication overflows: value 0 stores
        // 1, and value 3 stores 7.
        int storedValue = (this.value * 2) + 1;
        SharedPreferences.Editor editor = this.editor;
        editor.putInt("err_server_check", storedValue);
        editor.apply();
        activity.finish();
    }
}
