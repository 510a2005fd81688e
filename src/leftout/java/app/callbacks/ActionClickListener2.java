// Left out of the build: the Material date-picker and text-field end-icon delegate cases (3, 5, 6, 7) that R8 merged into ActionClickListener2, the inlined helper call of case 4, and cases 2 and 8, whose target classes (AspectRatioListAdapter, BgSearchedActivity) are not in the tree; no app code creates the listener with ids 2, 3, 5, 6, 7 or 8.
// Moved unchanged from src/main/java/app/callbacks/ActionClickListener2.java.
package app.callbacks;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.BgSearchedActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.aspectratio.AspectRatioListAdapter;
import com.google.android.gms.internal.ads.w71;
import app.textfield.ClearTextDelegate;
import app.textfield.IconClickDelegate;
import app.textfield.PasswordToggleDelegate;

final class ActionClickListener2Leftout {
    void onClick(View v) {
        switch (actionId) {
            case 2: // AspectRatioItemViewHolder
                AspectRatioListAdapter.AspectRatioItemViewHolder.handleClick(
                        (AspectRatioListAdapter.AspectRatioItemViewHolder) target, v);
                break;
            case 3: // date picker
                ((com.google.android.material.datepicker.o_2) target).t();
                throw null;
                // case 4 (MediaAdapter): the helper call
                w71.s(
                        (New_Gallery) ((MediaAdapter) target).context);
            case 5: // clear the text field
                ClearTextDelegate clearDelegate = (ClearTextDelegate) target;
                // With no editText there is nothing to clear, and the icon state is left as is.
                if (clearDelegate.editText != null) {
                    Editable text = clearDelegate.editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearDelegate.refreshIconState();
                }
                break;
            case 6: // end icon click
                ((IconClickDelegate) target).onIconClick();
                break;
            case 7: // password visibility toggle
                PasswordToggleDelegate passwordDelegate = (PasswordToggleDelegate) target;
                if (passwordDelegate.editText != null) {
                    // The cursor is saved before swapping the transformation method and restored
                    // afterwards. getSelectionEnd returns -1 when there is no selection, which the
                    // check below skips.
                    int selectionEnd = passwordDelegate.editText.getSelectionEnd();
                    if (passwordDelegate.editText != null
                            && passwordDelegate.editText.getTransformationMethod()
                            instanceof PasswordTransformationMethod) {
                        // A null transformation shows plain text; PasswordTransformationMethod
                        // masks it.
                        passwordDelegate.editText.setTransformationMethod(null);
                    } else {
                        passwordDelegate.editText.setTransformationMethod(
                                PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.editText.setSelection(selectionEnd);
                    }
                    passwordDelegate.refreshIconState();
                }
                break;
            case 8:  // BgSearchedActivity
                BgSearchedActivity bgSearch = (BgSearchedActivity) target;
                bgSearch.onBackPressed();
                break;
        }
    }
}
