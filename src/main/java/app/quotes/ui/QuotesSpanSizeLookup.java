/*
 * Tells a GridLayoutManager how many spans each position takes, by asking the activity's
 * gridAdapter for the item's view type. Types 0 and 1 take one span each, and any other type gets
 * -1. kind picks the branch, and both branches compute the same result.
 */
package app.quotes.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_quotes.Birthday_Quotes;

public final class QuotesSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final Birthday_Quotes quotesActivity;

    public QuotesSpanSizeLookup(Birthday_Quotes quotesActivity, int kind) {
        super();
        this.kind = kind;
        this.quotesActivity = quotesActivity;
    }

    public final int kind;

    @Override
    public final int getSpanSize(int position) {
        switch (this.kind) {
            case 0:
                int viewType = this.quotesActivity.gridAdapter.getItemViewType(position);
                if (viewType == 0 || viewType == 1) {
                    return 1;
                }
                return -1;
            default:
                int viewType2 = this.quotesActivity.gridAdapter.getItemViewType(position);
                if (viewType2 == 0 || viewType2 == 1) {
                    return 1;
                }
                return -1;
        }
    }
}
