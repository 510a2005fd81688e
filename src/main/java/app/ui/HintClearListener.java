package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

// Function: clears an edit text's hint when it is touched
public final class HintClearListener implements View.OnTouchListener {

    public final int mode;
    public final EditText editText;

    public HintClearListener(EditText editText, int mode) {
        this.mode = mode;
        this.editText = editText;
    }

    // Clears the edit text hint when touched
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.mode) {
            case 0:
                this.editText.setHint("");
                return false;
            default:
                this.editText.setHint("");
                return false;
        }
    }
}
