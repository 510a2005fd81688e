/*
 * Shows a two-column grid of stickers and returns the chosen index to the caller as the
 * "sticker_position" extra with RESULT_OK. When a network is connected or connecting and
 * SplashScreenActivity holds at least one native ad, the grid uses RecyclerViewAdapterStickers
 * over a list, built by insertUnifiedAds, that mixes sticker indices and ads. Otherwise it uses
 * Stickers_Adapter over Resource_Class.hb directly. Both adapters call back into this activity,
 * which handles both click interfaces the same way.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.stickers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SplashScreenActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Video_related.Fonts;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Sticker_Selection extends AppCompatActivity
        implements Stickers_Adapter.onRecyclerViewClicked_Button,
        RecyclerViewAdapterStickers.onStickerClickedNet{

    RecyclerView recyclerView;
    ImageView backButton;
    TextView titleText;
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    private List<Object> mRecyclerViewItems_positions = new ArrayList<>();
    private RecyclerViewAdapterStickers recyclerViewAdapter;
    /**
     * The number of ads available; it is set in onCreate before insertUnifiedAds runs, and it must
     * be above zero for Random.nextInt.
     */
    int adCount = 0;
    int adInterval = 13;
    private NetworkInfo netInfo;

    /**
     * Fills the two parallel lists with Integers 0 to length minus 1, inserts a randomly picked ad
     * every adInterval slots while the list grows, then drops the ad at slot 0. With 30 entries,
     * ads go in at 0, 13 and 26 (size 33, so the loop stops at 39), and removing slot 0 leaves 32
     * items with ads at 12 and 25.
     */
    private void insertUnifiedAds() {
        for (int i = 0; i < Resource_Class.hb.length; i++) {
            // The int is boxed into an Integer and appended, not used as an insert index; the
            // positions list uses add(i, i), which at the end of the list also appends.
            mRecyclerViewItems.add(i);
            mRecyclerViewItems_positions.add(i,i);
        }
        Random random = new Random();
        for (int i = 0; i < mRecyclerViewItems.size(); i += adInterval) {
            int j = random.nextInt(adCount);
            mRecyclerViewItems.add(i, SplashScreenActivity.unifiedNativeAds.get(j));
            mRecyclerViewItems_positions.add(i,0);
        }
        if (mRecyclerViewItems.size() > 0) {
            mRecyclerViewItems.remove(0);
            mRecyclerViewItems_positions.remove(0);
        }
    }

    @Override
    public void onBackPressed() {
        // Ends the activity without setting a result, so the caller receives the default canceled
        // result.
        finish();

    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sticker_activity);

        backButton = findViewById(R.id.toolbarBackBtn);
        titleText = findViewById(R.id.toolbarText);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sticker_Selection.this.onBackPressed();
            }
        });
        titleText.setText("Select Sticker");

        Fonts.setTextFontsLatoRegular(Sticker_Selection.this, titleText);

        recyclerView = findViewById(R.id.stickers_recycle);
        // This layout manager is replaced on the ad path below, where span sizes must differ.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mGridLayoutManager);
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            adCount = SplashScreenActivity.unifiedNativeAds.size();
            if (adCount > 0) {
                {
                    insertUnifiedAds();
                    recyclerViewAdapter = new RecyclerViewAdapterStickers(this, mRecyclerViewItems,mRecyclerViewItems_positions,Resource_Class.hb);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // Ads take both columns and stickers take one; the default is never
                            // reached because getItemViewType only returns these two values.
                            switch (recyclerViewAdapter.getItemViewType(position)) {
                                case RecyclerViewAdapterStickers.UNIFIED_NATIVE_AD_VIEW_TYPE:
                                    return 2;
                                case RecyclerViewAdapterStickers.MENU_ITEM_VIEW_TYPE:
                                    return 1;
                                default:
                                    return -1;
                            }
                        }
                    });
                    recyclerView.setLayoutManager(gridLayoutManager);
                    recyclerView.setAdapter(recyclerViewAdapter);
                }
            } else {
                Stickers_Adapter myAdapter = new Stickers_Adapter(this, Resource_Class.hb);
                recyclerView.setAdapter(myAdapter);
            }
        }else{
            Stickers_Adapter myAdapter = new Stickers_Adapter(this, Resource_Class.hb);
            recyclerView.setAdapter(myAdapter);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onStickerClicked(int position) {
        Intent intent = new Intent();
        // In both click paths the index points into Resource_Class.hb, so the caller reads it the
        // same way either way.
        intent.putExtra("sticker_position", position);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onStickerClickedNet(int position) {
        Intent intent = new Intent();
        intent.putExtra("sticker_position", position);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
