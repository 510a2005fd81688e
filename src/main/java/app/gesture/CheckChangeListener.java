/*
 * Reacts to a checkbox toggle in one of two ways, chosen by mode. Mode 0 treats its target as a
 * SharedPreferences.Editor and saves the checked state. Any other mode treats the target as a
 * TextEditFragment and turns its text background on or off. The target is held as Object and cast
 * on every call, so it must match the mode.
 */
package app.gesture;

import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import app.editor.text.TextEditFragment;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.erasing.EraserActivity;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    public final Object target;

    public CheckChangeListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (mode) {
            case 0: {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.target;
                boolean checked = isChecked ? true : false;
                // Both static keepChecked flags are set before saving, so EraserActivity and
                // EraserView agree at once. apply writes the preference under "checked" in the
                // background.
                EraserActivity.keepChecked = checked;
                EraserView.keepChecked = checked;
                editor.putBoolean("checked", checked);
                editor.apply();
                return;
            }
            default: {
                TextEditFragment fragment = (TextEditFragment) this.target;
                if (!isChecked) {
                    fragment.style.showBackground = false;
                    fragment.textViewPreviewEffect.setBackgroundResource(0);
                    // WRAP_CONTENT for both sides undoes any size that came with the
                    // background.
                    fragment.textViewPreviewEffect.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                } else {
                    // A check is kept only when the box is being pressed or the style already had
                    // a background. Any other check is undone and the style is left without a
                    // background. Both kept and undone checks end in applyStyle.
                    if (fragment.checkBoxBackground.isPressed() || fragment.style.showBackground) {
                        fragment.style.showBackground = true;
                    } else {
                        fragment.checkBoxBackground.setChecked(false);
                        fragment.style.showBackground = false;
                    }
                    fragment.applyStyle();
                }
            }
        }
    }
}
