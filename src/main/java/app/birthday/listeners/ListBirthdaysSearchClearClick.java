/*
 * Closes the search bar on the birthday list screen. It shows the floating button again, hides the
 * search card, empties the search field and hides the soft keyboard.
 */
package app.birthday.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.ListBirthdays;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

public final class ListBirthdaysSearchClearClick implements View.OnClickListener {
    public final ListBirthdays listBirthdays;

    public ListBirthdaysSearchClearClick(ListBirthdays listBirthdaysActivity) {
        listBirthdays = listBirthdaysActivity;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onClick(View v) {
        listBirthdays.fab.setVisibility(View.VISIBLE);
        listBirthdays.findViewById(R.id.edit_card).setVisibility(View.GONE);
        listBirthdays.searchEdit.setText("");
        InputMethodManager im = (InputMethodManager) listBirthdays.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden using the window token of the search field, with no extra flags.
        im.hideSoftInputFromWindow(listBirthdays.searchEdit.getWindowToken(), 0);
    }
}
