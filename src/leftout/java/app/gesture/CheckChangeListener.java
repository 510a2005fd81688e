// Left out of the build: mode 0, the manual eraser's "keep" check box (EraserActivity and EraserView,
// which stay out of the build: no screen opens the eraser, and its drawing view is not in the tree).
// Moved unchanged from src/main/java/app/gesture/CheckChangeListener.java.
package app.gesture;

import android.content.SharedPreferences;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.erasing.EraserActivity;

final class CheckChangeListenerLeftout {
    void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0: {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.target;
                boolean checked = isChecked ? true : false;
                EraserActivity.keepChecked = checked;
                EraserView.keepChecked = checked;
                // The same value goes to both static flags and to the "checked" preference. apply
                // writes it in the background.
                editor.putBoolean("checked", checked);
                editor.apply();
                return;
            }
        }
    }
}
