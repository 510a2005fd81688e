package app.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

// Function: view operations - resetting the scale or showing the soft keyboard
public final class ViewRunnable implements Runnable {

    public final int mode;
    public final View view;

    public ViewRunnable(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    // Scales the view back to normal size or opens the soft keyboard for it
    @Override
    public final void run() {
        View view = this.view;

        switch (this.mode) {
            case 0:
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                return;

            default:
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService("input_method");
                imm.showSoftInput(view, 0);
                return;
        }
    }
}
