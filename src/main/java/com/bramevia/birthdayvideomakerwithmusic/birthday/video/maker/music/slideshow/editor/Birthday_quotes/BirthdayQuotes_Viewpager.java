/*
 * Shows the quote list in a swipeable pager. It reuses the static text and id lists that
 * Birthday_Quotes.loadQuotes fills, so that screen must have loaded them before this one starts.
 * The pager opens at the page index stored in NetworkUtils.selectedPosition. If any setup step
 * throws, the exception is printed and the screen stays as far as it got.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_quotes;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.NetworkUtils;

import app.ui.PageScaleTransformer;

import app.quotes.ui.QuotePagerAdapter;

public class BirthdayQuotes_Viewpager extends AppCompatActivity {
    /**
     * Static field that each onCreate replaces, so it always points to the adapter of the latest
     * instance.
     */
    public static QuotePagerAdapter quotesAdapter;
    public ViewPager pager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.swipe_layout);
            Toolbar toolbar = findViewById(R.id.view_toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(getResources().getString(R.string.messages));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setTitleTextColor(getResources().getColor(R.color.textcolor));

            Toast.makeText(getApplicationContext(), getResources().getString(R.string.swipehorizontallyquotes), Toast.LENGTH_SHORT).show();

            pager = findViewById(R.id.pager);

            // The adapter gets the two lists directly, so each page's text and id share one index,
            // as loadQuotes builds them.
            quotesAdapter = new QuotePagerAdapter(BirthdayQuotes_Viewpager.this, Birthday_Quotes.messageTexts, Birthday_Quotes.messageIds);
            // Tell the adapter's observers that the data set changed
            quotesAdapter.notifyDataSetChanged();
            pager.setAdapter(quotesAdapter);
            // selectedPosition is an index into the same lists, so it must be below their size.
            pager.setCurrentItem(NetworkUtils.selectedPosition);
            PageScaleTransformer transformer = new PageScaleTransformer();
            transformer.scaleEnabled = true;
            transformer.scale = 10.0f;
            // Passing true draws pages from last to first, so the transformer's scaled pages
            // overlap in that order.
            pager.setPageTransformer(true, transformer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow acts like back; super.onOptionsItemSelected still runs afterwards and
            // its result is returned.
            BirthdayQuotes_Viewpager.super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    }
