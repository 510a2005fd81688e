package app.gesture;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

import app.editor.text.TextEditFragment;

/**
 * The target is a TextEditFragment (mode 1; mode 0, the eraser's keep box, is left out). A
 * target of the wrong type fails the cast.
 */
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
            default: {
                TextEditFragment fragment = (TextEditFragment) this.target;
                if (!isChecked) {
                    fragment.style.showBackground = false;
                    fragment.textViewPreviewEffect.setBackgroundResource(0);
                    // -2 is WRAP_CONTENT for both sides, undoing any size that came with the
                    // background.
                    fragment.textViewPreviewEffect.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                } else {
                    // A check that came neither from a press nor from an already enabled style is
                    // undone, so only a user press turns the background on.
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
