/*
 * Opens the quote pager screen from a MultiViewAdapter item. It sends
 * MultiViewAdapter.selectedQuote as "POSITION_KEY" and records the tapped position in
 * NetworkUtils.selectedPosition. Unlike the QuotesAdapter version it has no try block, so a
 * failure to start the activity propagates to the caller.
 */
package app.quotes.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_quotes.BirthdayQuotes_Viewpager;

import app.gallery2.MultiViewAdapter;

import app.ui.NetworkUtils;

public final class OpenViewPagerClickListener implements View.OnClickListener {
    public final int position;
    public final MultiViewAdapter owner;

    public OpenViewPagerClickListener(MultiViewAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        MultiViewAdapter adapter = this.owner;
        int pos = this.position;
        Intent intent = new Intent((Context) adapter.context, BirthdayQuotes_Viewpager.class);
        intent.putExtra("POSITION_KEY", MultiViewAdapter.selectedQuote);
        NetworkUtils.selectedPosition = pos;
        ((Context) adapter.context).startActivity(intent);
    }
}
