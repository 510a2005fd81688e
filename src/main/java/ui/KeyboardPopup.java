package ui;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import app.editor.text.EditorHolder;

import java.util.ArrayList;

/**
 * A popup window that invisibly resizes with the input soft keyboard
 */
public final class KeyboardPopup extends PopupWindow {

    // the view which resizes with the keyboard
    public final View resizeContainer;

    // last computed keyboard height, -1 until the first layout pass
    public int lastKeyboardHeight;
    public final Activity activity;
    public View rootView;
    /**
     * Editors that LayoutChangeListener updates whenever the keyboard height changes.
     */
    public final ArrayList<EditorHolder> editors;
    public KeyboardPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        lastKeyboardHeight = -1; // never set

        editors = new ArrayList<>();

        setContentView(View.inflate(activity, R.layout.keyboard_popup, null));

        View view = getContentView().findViewById(R.id.keyResizeContainer);
        resizeContainer = view;

        // ADJUST_RESIZE shrinks this window when the keyboard opens, so the visible frame of
        // resizeContainer reveals the keyboard height.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // Lets the popup work together with the soft keyboard so that it is resized when the
        // keyboard shows.
        setInputMethodMode(INPUT_METHOD_NEEDED);

        // zero width keeps the popup invisible
        setWidth(0);

        // match parent height so it resizes with the keyboard
        setHeight(-1);
    }
}
