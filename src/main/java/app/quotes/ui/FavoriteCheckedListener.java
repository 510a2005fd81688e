/*
 * Reacts to a change in a favourite checkbox and writes the new state back, with kind choosing
 * what the target is. Kinds 0 to 2 store 1 or 0 through that adapter's updateFavorite. Any other
 * kind acts only on uncheck: it clears the flag and drops the entry from the favourites lists.
 */
package app.quotes.ui;

import android.content.ContentValues;
import android.database.DataSetObserver;
import android.widget.CompoundButton;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_quotes.favorites.FavoriteQuotesActivity;

import app.gallery2.MultiViewAdapter;

import adapters.FavoriteQuotesAdapter;

public final class FavoriteCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int position;
    /**
     * Selects the branch in onCheckedChanged and fixes the runtime type that target must have. A
     * mismatch throws ClassCastException on the first change.
     */
    public final int kind;

    public FavoriteCheckedListener(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (this.kind) {
            case 0:
                int pos = this.position;
                ((QuotesAdapter) this.target).getClass();
                QuotesAdapter.updateFavorite(checked ? 1 : 0, pos);
                return;
            case 1:
                int position2 = this.position;
                QuotePagerAdapter pagerAdapter = (QuotePagerAdapter) this.target;
                // Only unchecking refreshes the pager, so setting a favourite here leaves the
                // pages as they are.
                if (checked) {
                    pagerAdapter.updateFavorite(1, position2);
                    return;
                }
                pagerAdapter.updateFavorite(0, position2);
                pagerAdapter.notifyDataSetChanged();
                return;
            case 2:
                int position3 = this.position;
                ((MultiViewAdapter) this.target).getClass();
                MultiViewAdapter.updateFavorite(checked ? 1 : 0, position3);
                return;
            default:
                if (!checked) {
                    FavoriteQuotesAdapter favoritesAdapter = (FavoriteQuotesAdapter) this.target;
                    int index = this.position;
                    favoritesAdapter.getClass();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("favval", 0);
                    // The id is read from favIds before the removals below, because after them
                    // index points at the next entry. Example: with favIds [7, 9], index 0 clears
                    // row 7, and then 9 moves to index 0.
                    FavoriteQuotesAdapter.database.update("messages", contentValues, "id=?", new String[]{"" + FavoriteQuotesActivity.favIds.get(index)});
                    // The three lists are parallel, so they must all shrink at the same index to
                    // stay aligned.
                    FavoriteQuotesActivity.favMessages.remove(index);
                    FavoriteQuotesActivity.favIds.remove(index);
                    FavoriteQuotesActivity.favNames.remove(index);
                    favoritesAdapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
