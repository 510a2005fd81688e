/*
 * Handles a click in MainActivity in one of two ways, chosen by the kind given to the constructor.
 * Kind 0 returns to LaunchPage and closes MainActivity; any other kind only closes MainActivity.
 * Both paths print and swallow any exception, so a failed click leaves the screen as it was.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;

public final class FinishOrRestartListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public FinishOrRestartListener(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                LinearLayout linearLayout = MainActivity.bottomBar;
                mainActivity.getClass();
                try {
                    Intent intent = new Intent(mainActivity.getApplicationContext(), LaunchPage.class);
                    // With CLEAR_TOP plus SINGLE_TOP, if LaunchPage is already in the task the
                    // activities above it are removed and the existing instance receives the
                    // intent instead of a new one being created.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    mainActivity.startActivity(intent);
                    // Finishing after the start call takes MainActivity off the back stack, so
                    // Back from LaunchPage does not return here.
                    mainActivity.finish();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Every kind other than 0 takes this branch and simply closes the activity.
            default:
                LinearLayout linearLayout2 = MainActivity.bottomBar;
                mainActivity.getClass();
                try {
                    mainActivity.finish();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
