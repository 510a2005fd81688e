/*
 * Reads every row of the messages table in the database named by NetworkUtils.databaseName. It
 * keeps each row's text, id and flag in static lists that the pager screen also reads. On tablets
 * with ads on hand, the texts go into a RecyclerView with ad entries mixed in; otherwise they go
 * into a plain ListView. A banner loads only when there is a network and ads are allowed. The
 * database opened in loadQuotes stays open until onDestroy. The menu opens favorites or a help
 * dialog.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_quotes;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_quotes.favorites.FavoriteQuotesActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SplashScreenActivity;


import androidx.appcompat.app.AppCompatActivity;

import app.gallery2.MultiViewAdapter;

import app.intent.util.DatabaseHelperBuilder;

import java.util.ArrayList;
import java.util.Random;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ui.NetworkUtils;

import app.quotes.ui.DismissDialogClickListener;
import app.quotes.ui.QuotesAdapter;
import app.quotes.ui.QuotesSpanSizeLookup;

@SuppressWarnings("CanBeFinal")
public class Birthday_Quotes extends AppCompatActivity {
    public ListView listView;
    /**
     * Static so BirthdayQuotes_Viewpager can reach the texts; loadQuotes replaces it on each run.
     */
    public static ArrayList<String> messageTexts;
    public static ArrayList<Integer> messageIds;
    public SQLiteDatabase database;
    /**
     * Column 2 of each row, in the same order as messageTexts.
     */
    public static ArrayList<Integer> favoriteFlags;
    public String type;
    public RecyclerView recyclerView;
    /**
     * Raw list that holds Integer message indexes and ad objects together; MultiViewAdapter gets
     * both.
     */
    public final ArrayList displayItems = new ArrayList<>();

    public MultiViewAdapter gridAdapter;
    public static int imageCount;
    public ArrayList<Integer> rowIds;
    /**
     * Kept index-for-index with displayItems: a message index for a text slot, 0 for an ad slot.
     */
    public final ArrayList<Integer> displayPositions = new ArrayList<>();
    public final MyApplication app = MyApplication.getInstance();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.birthday_quotes2);

            Toolbar toolbar = findViewById(R.id.quotes_toolbar);

            Intent i = getIntent();
            // A launch with no extras throws here, and the catch below skips the rest of setup,
            // including loadQuotes.
            type = getIntent().getExtras().getString("type");

            setSupportActionBar(toolbar);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setTitleTextColor(getResources().getColor(R.color.textcolor));

            RelativeLayout adLayout = findViewById(R.id.ad_lay);

            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

            // The banner needs an active or connecting network and app.canShowAds(). The e_2.e
            // flag must also be false; the same flag gates the ad slots in loadQuotes.
            if (isConnected && app.canShowAds() && !com.bumptech.glide.e_2.e) {
                loadBannerAd();
                adLayout.setVisibility(View.VISIBLE);
            } else {
                adLayout.setVisibility(View.GONE);
            }
            // Only "allwishes" sets the database name and title; any other type keeps whatever
            // databaseName already holds.
            if ("allwishes".equals(type)) {
                NetworkUtils.databaseName = "birthdaymessages.sqlite";
                getSupportActionBar().setTitle(getResources().getString(R.string.messages));
            }

            listView = findViewById(R.id.list);
            listView.setVisibility(View.GONE);
            recyclerView = findViewById(R.id.recyclerview);
            loadQuotes();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadBannerAd() {
        try {
            FrameLayout adContainerView = findViewById(R.id.add_bannerlayout);
            AdView adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.admob_banner_id));
            adContainerView.addView(adView);

            AdRequest adRequest = new AdRequest.Builder().build();
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            float widthPixels = displayMetrics.widthPixels;
            float density = displayMetrics.density;
            // Converts the screen width to dp for the adaptive size, e.g. 1080 px at density 2.625
            // gives 411.43, cut to 411.
            int adWidth = (int) (widthPixels / density);
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
            adView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void loadQuotes() {
        // The handle is kept in a field so onDestroy can close it; the cursor below is closed
        // right after reading.
        database = new DatabaseHelperBuilder(this, NetworkUtils.databaseName).openDatabase();
        messageTexts = new ArrayList<>();
        messageIds = new ArrayList<>();
        favoriteFlags = new ArrayList<>();
        rowIds = new ArrayList<>();
        messageTexts = new ArrayList<>();
        // Select * depends on column order: 0 is the row id, 1 the text, 2 the flag.
        Cursor cursor = database.rawQuery("Select * from messages", null);
        // On an empty table moveToFirst finds no row, isAfterLast is already true, and every list
        // stays empty.
        cursor.moveToFirst();
        messageTexts.clear();
        favoriteFlags.clear();
        try {
            while (!cursor.isAfterLast()) {
                messageTexts.add(cursor.getString(1));
                rowIds.add(cursor.getInt(0));
                favoriteFlags.add(cursor.getInt(2));
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }

        // messageIds gets the same ids in row order, so index k in messageTexts and messageIds is
        // the same row.
        messageIds.addAll(rowIds);
        if (NetworkUtils.isTablet(Birthday_Quotes.this)) {
            listView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            ArrayList msgs = messageTexts;
            ArrayList items = displayItems;
            ArrayList<Integer> positions = displayPositions;
            items.clear();
            recyclerView.setVisibility(View.VISIBLE);
            QuotesAdapter adapter;
            imageCount = SplashScreenActivity.adRequests.size();
            if (!com.bumptech.glide.e_2.e) {
                // Ad requests from the splash screen take priority; a loaded native ad is the
                // second choice, and the plain list is the last.
                if (imageCount > 0) {
                    int msgsSize = msgs.size();
                    // Starts with one entry per message, its own index in both lists.
                    for (int i = 0; i < msgsSize; i++) {
                        items.add(i);
                        positions.add(i, i);
                    }
                    Random random = new Random();
                    // Insert an ad entry at every eleventh slot
                    for (int i = 0; i < items.size(); i++) {
                        // The loop reads items.size() on every pass, so inserted ads count. With
                        // 20 messages, ads go in at 2 (size 21) and 13 (size 22); 24 is past the
                        // end, so there are two ads with ten messages between them.
                        if (i % 11 == 2) {
                            // Each slot gets a random pick from the ad requests, so the same one
                            // can repeat.
                            items.add(i, (SplashScreenActivity.adRequests.get(random.nextInt(imageCount))));
                            positions.add(i, 0);
                        }
                    }
                    // Removing the head shifts every ad left by one, so in the example they sit at
                    // 1 and 12, and message index 0 is no longer in the list.
                    items.remove(0);
                    positions.remove(0);
                    gridAdapter = new MultiViewAdapter(this, items, positions, msgs);
                    GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
                    layoutManager.setSpanSizeLookup(new QuotesSpanSizeLookup(Birthday_Quotes.this, 0));
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(gridAdapter);
                } else if (SplashScreenActivity.isNativeAdLoaded) {
                    int msgsSize = msgs.size();
                    for (int i = 0; i < msgsSize; i++) {
                        items.add(i);
                        positions.add(i, i);
                    }
                    // Same insertion as above, but every ad slot holds the one native ad object
                    // and the head is not removed, so ads stay at 2, 13, 24 and so on.
                    for (int j = 0; j < items.size(); j++) {
                        if (j % 11 == 2) {
                            items.add(j, (SplashScreenActivity.nativeAd));
                            positions.add(j, 0);
                        }
                    }
                    gridAdapter = new MultiViewAdapter(this, items, positions, msgs);
                    GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
                    layoutManager.setSpanSizeLookup(new QuotesSpanSizeLookup(Birthday_Quotes.this, 1));
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(gridAdapter);
                } else {
                    // With no ad of either kind, tablets fall back to the plain list.
                    listView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    adapter = new QuotesAdapter(Birthday_Quotes.this, msgs);
                    listView.setAdapter(adapter);
                }
            } else {
                // When the e_2.e flag is set, no ad entries are built, just as the banner is
                // skipped in onCreate.
                listView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                adapter = new QuotesAdapter(Birthday_Quotes.this, msgs);
                listView.setAdapter(adapter);
            }
        } else {
            // Phones always get the plain list, whatever ads are loaded.
            listView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            ArrayList msgs = messageTexts;
            QuotesAdapter adapter = new QuotesAdapter(Birthday_Quotes.this, msgs);
            listView.setAdapter(adapter);
        }
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.fav) {
            Intent intent = new Intent(getApplicationContext(), FavoriteQuotesActivity.class);
            startActivity(intent);
        } else if (itemId == R.id.helpmessgae) {
            Dialog dialog = new Dialog(this);
            // requestFeature has to come before setContentView, or Android throws.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.setContentView(R.layout.custom_dialog_help);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.findViewById(R.id.positive_button).setOnClickListener(new DismissDialogClickListener(dialog));
            dialog.show();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.fav, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate failed before loadQuotes opened the database.
        if (database != null) {
            database.close();
        }
        super.onDestroy();
    }
}
