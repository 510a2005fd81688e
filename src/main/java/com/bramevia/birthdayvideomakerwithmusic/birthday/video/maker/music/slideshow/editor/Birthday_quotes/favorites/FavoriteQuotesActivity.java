/*
 * Loads the quotes flagged as favourites from a shared SQLite database into three static,
 * index-aligned lists, and shows their messages in a list with a fallback text when there are
 * none. onCreate opens the static database only if it is absent or closed, then calls
 * loadFavorites, which needs that open handle. onPause and onResume reload the lists and notify
 * the adapter, so changes to the favourite flags show when the screen returns. Other classes also
 * read the static lists and database, so their contents outlive this screen.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_quotes.favorites;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import androidx.appcompat.app.AppCompatActivity;

import adapters.FavoriteQuotesAdapter;

import app.intent.util.DatabaseHelperBuilder;

import app.ui.NetworkUtils;

import java.util.ArrayList;

public class FavoriteQuotesActivity extends AppCompatActivity {
	public static SQLiteDatabase database;
	
	/**
	 * Rows at the same index across favIds, favMessages and favNames belong to one quote. The
	 * lists are final and refilled in place because the adapter keeps a reference to favMessages
	 * itself.
	 */
	public static final ArrayList<Integer> favIds = new ArrayList<>();
	public static final ArrayList<String> favMessages = new ArrayList<>(), favNames = new ArrayList<>();
	
	public FavoriteQuotesAdapter adapter;
	
	public static ListView quotesListView;
	
	public static void loadFavorites() {
		ArrayList<Integer> tmpFavIds = new ArrayList<>();
		ArrayList<String> tmpfavms = new ArrayList<>();
		ArrayList<String> tmpfavnames = new ArrayList<>();
		favMessages.clear();
		favIds.clear();
		favNames.clear();
		Cursor cursor;
		// Column 0 is read as the id, column 1 as the message and column 2 as the name, following
		// the table's column order. A query with no matches leaves all three lists empty.
		cursor = database.rawQuery("Select * from messages where favval=1", null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			tmpfavms.add(cursor.getString(1));
			tmpFavIds.add(cursor.getInt(0));
			tmpfavnames.add(cursor.getString(2));
			cursor.moveToNext();
		}
		cursor.close();
		favIds.addAll(tmpFavIds);
		favMessages.addAll(tmpfavms);
		favNames.addAll(tmpfavnames);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == android.R.id.home){
	    	finish();
	    }
		return super.onOptionsItemSelected(item);
	}
	@Override
	public void onBackPressed() {
		finish();
	}
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_favorite_quotes);
		Toolbar toolbar = (Toolbar) findViewById(R.id.fav_toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle(getResources().getString(R.string.favmsgs));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		toolbar.setTitleTextColor(getResources().getColor(R.color.textcolor));
		//get database
		if (database == null || !database.isOpen()) {
			database = new DatabaseHelperBuilder(getApplicationContext(),NetworkUtils.databaseName).openDatabase();
		}
		
		loadFavorites();
		
		adapter = new FavoriteQuotesAdapter(this, favMessages);
		quotesListView = (ListView) findViewById(R.id.listquot);
		quotesListView.setAdapter(adapter);
		quotesListView.isFastScrollEnabled();
		
		TextView tv = (TextView) findViewById(R.id.nofavtext);
		// When favMessages is empty, the list hides and the nofavtext view shows instead.
		quotesListView.setEmptyView(tv);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		loadFavorites();
		try {
			if (adapter !=null) {
				adapter.notifyDataSetChanged();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		loadFavorites();
		try {
			if (adapter !=null) {
				adapter.notifyDataSetChanged();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
