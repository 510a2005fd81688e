/*
 * TextWatcher whose three callbacks all do nothing, so attaching it to a text field reacts to no
 * edit.
 */
package app.dallalio;

import android.text.Editable;
import android.text.TextWatcher;

public final class EmptyTextWatcher implements TextWatcher {
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
