/*
 * Shows the favourite quotes as swipeable pages with a scaling page transition. The page count
 * comes from FavoriteQuotesActivity.favIds as last loaded there, and the starting page comes from
 * the static FavoriteQuotesAdapter.currentPosition, so both must be set before this activity
 * opens. It opens its own database into the static QuotePagerAdapter.database and closes and
 * clears that handle in onDestroy.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_quotes.favorites;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import androidx.appcompat.app.AppCompatActivity;

import adapters.FavoriteQuotesAdapter;

import app.intent.util.DatabaseHelperBuilder;

import app.quotes.ui.QuotePagerAdapter;

import app.ui.NetworkUtils;

import app.ui.PageScaleTransformer;

public class FavoriteSwipe extends AppCompatActivity {
	public ViewPager pager;
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			
			setContentView(R.layout.swipe_layout);
			Toolbar toolbar = (Toolbar) findViewById(R.id.view_toolbar);
			setSupportActionBar(toolbar);
			getSupportActionBar().setTitle(getResources().getString(R.string.favmsgs));
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			toolbar.setTitleTextColor(getResources().getColor(R.color.textcolor));
			getSupportActionBar();
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.swipehorizontallyquotes), Toast.LENGTH_SHORT).show();
			pager = (ViewPager) findViewById(R.id.pager);
			QuotePagerAdapter adapter = new QuotePagerAdapter();
			adapter.activity = this;
			QuotePagerAdapter.database = new DatabaseHelperBuilder(this,NetworkUtils.databaseName).openDatabase();
			
			// With no favourites loaded the count is 0, and the pager shows no pages.
			adapter.count = FavoriteQuotesActivity.favIds.size();
			pager.setAdapter(adapter);
			pager.setCurrentItem(FavoriteQuotesAdapter.currentPosition);
			PageScaleTransformer transformer = new PageScaleTransformer();
			transformer.scaleEnabled = true;
			transformer.scale = 10;
			pager.setPageTransformer(true, transformer);
		}
		catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onDestroy() {
		// The null check skips closing when no database was opened. Clearing the field afterwards
		// means the shared static holds no closed handle.
		if (QuotePagerAdapter.database != null) {
			QuotePagerAdapter.database.close();
			QuotePagerAdapter.database = null;
		}
		super.onDestroy();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == android.R.id.home){
		    super.onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
}
