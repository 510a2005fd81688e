/*
 * Opens the quote pager screen from a QuotesAdapter row. It sends the adapter's static currentText
 * under "POSITION_KEY" and stores the row position in NetworkUtils.selectedPosition before it
 * starts the activity.
 */
package app.quotes.ui;

import android.content.Intent;
import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_quotes.BirthdayQuotes_Viewpager;

import app.ui.NetworkUtils;

public final class OpenQuotePageClickListener implements View.OnClickListener {
    public final QuotesAdapter adapter;
    public final int position;

    public OpenQuotePageClickListener(QuotesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        QuotesAdapter quotesAdapter = this.adapter;
        int pos = this.position;
        // A failure to build or start the activity is printed instead of thrown.
        try {
            Intent intent = new Intent(quotesAdapter.activity, BirthdayQuotes_Viewpager.class);
            intent.putExtra("POSITION_KEY", QuotesAdapter.currentText);
            NetworkUtils.selectedPosition = pos;
            quotesAdapter.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
