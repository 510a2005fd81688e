/*
 * Exercises the wishes list opened with type allwishes, reaching its row views through the list
 * adapter. A favourite is toggled through a row's checkbox, and the test builds
 * FavoriteQuotesActivity and reads its static favMessages afterwards to see it listed or gone.
 * Copy and share are checked against the wish text with surrounding whitespace trimmed.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_quotes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_quotes.favorites.FavoriteQuotesActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuotesTest {
    private Birthday_Quotes openWishes() {
        Intent intent = new Intent().putExtra("type", "allwishes");
        return Robolectric.buildActivity(Birthday_Quotes.class, intent).setup().get();
    }

    private View row(Birthday_Quotes screen, int position) {
        ListView list = screen.findViewById(R.id.list);
        // A null convertView makes the adapter build a row rather than reuse one already shown in
        // the list.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void aWishMarkedAsFavouriteIsListedAmongTheFavouritesUntilUnmarked() {
        Birthday_Quotes screen = openWishes();
        // The allwishes list holds 8 texts; row 2's text is kept to compare with the favourite
        // later.
        assertEquals(8, Birthday_Quotes.messageTexts.size());
        String wish = Birthday_Quotes.messageTexts.get(2);

        ((CheckBox) row(screen, 2).findViewById(R.id.favorite_item)).setChecked(true);
        Robolectric.buildActivity(FavoriteQuotesActivity.class).setup();
        assertEquals(1, FavoriteQuotesActivity.favMessages.size());
        assertEquals(wish, FavoriteQuotesActivity.favMessages.get(0));

        ((CheckBox) row(openWishes(), 2).findViewById(R.id.favorite_item)).setChecked(false);
        Robolectric.buildActivity(FavoriteQuotesActivity.class).setup();
        assertEquals(0, FavoriteQuotesActivity.favMessages.size());
    }

    @Test
    public void copyPutsTheWishOnTheClipboardAndShareSendsItAsText() {
        Birthday_Quotes screen = openWishes();
        View row = row(screen, 0);
        row.findViewById(R.id.copytoclip).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // Both the clipboard and the shared text carry the wish with leading and trailing
        // whitespace trimmed.
        assertEquals(Birthday_Quotes.messageTexts.get(0).trim(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row.findViewById(R.id.shareimage).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The share goes through a chooser, so the text intent is read from the chooser's
        // EXTRA_INTENT.
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", shared.getType());
        assertEquals(Birthday_Quotes.messageTexts.get(0).trim(), shared.getStringExtra(Intent.EXTRA_TEXT));
    }
}
