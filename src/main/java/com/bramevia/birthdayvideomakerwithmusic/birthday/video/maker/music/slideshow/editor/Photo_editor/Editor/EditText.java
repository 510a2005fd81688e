/*
 * Input field whose Back key, while the keyboard is up, dismisses the linked text editor fragment.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.Editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import app.editor.text.TextEditFragment;

/**
 * The text editor's input. Back while the keyboard is up closes the text editor with it.
 */
public class EditText extends AppCompatEditText {

    public TextEditFragment textFragment;

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextFragment(TextEditFragment textFragment) {
        this.textFragment = textFragment;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release is consumed; the press, and any Back with no fragment set, go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && this.textFragment != null) {
            this.textFragment.dismiss();
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
