/*
 * Click handler for the track screen. Action 0 pauses any playback and loads the selected track;
 * any other action closes the activity. Loading goes through a new TrackLoadHandler, which
 * receives a message carrying selectedTrack with arg1 set to 3. If the read or write storage
 * permission is missing, the handler instead requests both with code 112 and stops there. On both
 * the request and load paths, currentMusic is copied into the application singleton.
 */
package garnelia;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Message;
import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.music.GarneLiaActivity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;


public final class StorageClickListener implements View.OnClickListener {
    public final int action;
    public final GarneLiaActivity activity;

    public StorageClickListener(GarneLiaActivity garneLiaActivity, int action) {
        this.action = action;
        this.activity = garneLiaActivity;
    }

    @Override
    public final void onClick(View view) {
        String[] permissions;
        Context context;
        GarneLiaActivity garneLiaActivity = this.activity;
        switch (this.action) {
            case 0:
                if (garneLiaActivity.isPlaying) {
                    garneLiaActivity.pausePlayback();
                }
                // A new handler replaces any earlier one on every click, so the load message below
                // always targets the handler just created.
                garneLiaActivity.loadHandler = new TrackLoadHandler(garneLiaActivity);
                permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                context = (Context) garneLiaActivity.activityRef.get();
                // If activityRef yields null, the permission check is skipped and loading goes
                // ahead.
                if (context != null) {
                    // Ask for any missing storage permission before loading.
                    for (int i2 = 0; i2 < 2; i2++) {
                        if (ContextCompat.checkSelfPermission(context, permissions[i2]) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(garneLiaActivity.activityRef.get(), permissions, 112);
                            MyApplication.getInstance().currentMusic = garneLiaActivity.currentMusic;
                            return;
                        }
                    }
                }
                Message message = Message.obtain(garneLiaActivity.loadHandler);
                message.obj = garneLiaActivity.selectedTrack;
                message.arg1 = 3;
                message.sendToTarget();
                MyApplication.getInstance().currentMusic =  garneLiaActivity.currentMusic;
                return;
            default:
                garneLiaActivity.finish();
                return;
        }
    }
}
