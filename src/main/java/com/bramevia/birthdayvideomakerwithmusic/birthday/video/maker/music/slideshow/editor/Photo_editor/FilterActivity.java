/*
 * Shows a source image with one of ten overlay images from the assets blended on top, and saves
 * results as JPEG files. onCreate builds the names "filter_1" to "filter_10", gives them to a
 * horizontal list adapter and registers this activity as its selection listener. Each selection
 * calls onPositionSelected, which loads the matching PNG into currentBitmap and calls
 * applyFilters. applyFilters passes the static sourceBitmap and the shared EffectFilter to the
 * imageProcessor renderer and puts its output in previewImage. onActivityResult runs the same
 * render steps with a picked image as the overlay, and saveBitmap writes a bitmap under the app's
 * "filterframe" folder.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor;

import touch.TouchListener;

import imaging.EffectItemBinding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ActionClickListener2;
import app.callbacks.AnimationEndListener;
import app.callbacks.MediaScanListener;
import app.callbacks.SeekListener;
import app.callbacks.StickerImageCallback;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.ui.ActionClickListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;


import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;


import app.util.StringUtils;

import renderer.FilterRenderer;

import runnables.RenderTask;

import filters.EffectFilter;

import app.editor.text.EffectAdapter;
import app.editor.text.PositionSelectedListener;

public class FilterActivity extends AppCompatActivity implements PositionSelectedListener {
    public ImageView previewImage;
    public FilterActivity activity;
    /**
     * Filled in onCreate and then copied into the adapter's items; created in the constructor, so
     * it is never null.
     */
    public final ArrayList filterNames;
    public EffectAdapter filterAdapter;
    /**
     * Inclusive upper bound of the name loop in onCreate, so it yields exactly ten names.
     */
    public final int filterCount = 10;
    public EffectFilter filterEffect;
    public EffectItemBinding imageProcessor;
    /**
     * Static, so every instance shares it; applyFilters submits the source render task only while
     * it is non-null.
     */
    public static Bitmap sourceBitmap;
    /**
     * The overlay image; it is null after a failed asset decode and is passed on to the filter as
     * is.
     */
    public Bitmap currentBitmap;
    /**
     * Holds the name chosen by the most recent saveBitmap call.
     */
    public String savedFileName;
    public SeekBar opacitySeekBar;
    public TextView opacityText;
    public RelativeLayout optionsLayout;
    public SharedPreferences.Editor prefsEditor;
    public final MyApplication app;
    public float opacity;
    public final TouchListener touchListener;

    /**
     * Creates the folder if needed, picks an unused random name, writes the bitmap as JPEG at
     * quality 90, asks the media scanner to index it and returns the absolute path; a write
     * failure is only printed, and the path is still returned.
     */
    public static String saveBitmap(FilterActivity activity, Bitmap bitmap) {
        // Dereferences activity, so a null argument throws NullPointerException before any file
        // work.
        activity.getClass();
        File dir = new File(StringUtils.concat(new StringBuilder().append(activity.getFilesDir().getAbsolutePath()), File.separator, "filterframe"));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // nextInt(10000) gives 0 to 9999, so names run from "Image-0.jpg" to "Image-9999.jpg"; for
        // example 42 gives "Image-42.jpg".
        activity.savedFileName = "Image-" + new Random().nextInt(10000) + ".jpg";
        File file = new File(dir, activity.savedFileName);
        // When a file with the same name exists, another number is picked, so the earlier image
        // is kept.
        while (file.exists()) {
            activity.savedFileName = "Image-" + new Random().nextInt(10000) + ".jpg";
            file = new File(dir, activity.savedFileName);
        }
        try {
            // try-with-resources closes the stream even when compress throws.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MediaScannerConnection.scanFile(activity, new String[]{file.toString()}, null, new MediaScanListener(5));
        String i = file.getAbsolutePath();
        return i;
    }

    @Override
    public final void onPositionSelected(int position) {
        try {
            if (position == 0) {
                opacitySeekBar.setVisibility(View.GONE);
                opacityText.setVisibility(View.GONE);
                optionsLayout.setVisibility(View.VISIBLE);
                opacitySeekBar.setProgress(0);
            } else {
                opacitySeekBar.setVisibility(View.VISIBLE);
                opacityText.setVisibility(View.VISIBLE);
                optionsLayout.setVisibility(View.VISIBLE);
                opacitySeekBar.setProgress(100);
            }
            Context context = activity;
            String assetPath = "filter/" + ((String) filterAdapter.items.get(position)) + ".png";
            Bitmap bitmap;
            try {
                try (InputStream in = context.getAssets().open(assetPath)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } catch (Exception e) {
                Log.e("", "");
                // A missing or unreadable asset leaves the overlay null instead of ending the
                // selection.
                bitmap = null;
            }
            currentBitmap = bitmap;
            applyFilters();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Blends the current filter bitmap over the source image and shows the result.
    public final void applyFilters() {
        try {
            filterEffect.setBitmap(currentBitmap);
            EffectItemBinding effectItemBinding = imageProcessor;
            // The binding's bitmap is updated even when sourceBitmap is null; only the render task
            // below is skipped.
            effectItemBinding.bitmap = sourceBitmap;
            FilterRenderer renderer = (FilterRenderer) effectItemBinding.renderer;
            if (sourceBitmap != null) {
                renderer.runOnDraw(new RenderTask(7, renderer, sourceBitmap, false));
            }
            EffectItemBinding effectItemBinding2 = imageProcessor;
            effectItemBinding2.filter = filterEffect;
            FilterRenderer renderer2 = (FilterRenderer) effectItemBinding2.renderer;
            // The filter task is submitted after the source task, in the same order used in
            // onActivityResult.
            renderer2.runOnDraw(new RenderTask(6, renderer2, filterEffect, false));
            // Reads the rendered result back and replaces the preview with it.
            previewImage.setImageBitmap(imageProcessor.getBitmapWithFilter());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    /**
     * Builds an adaptive banner at runtime; every failure is caught, so the screen still opens
     * without the ad.
     */
    public final void setupBanner() {
        try {
            FrameLayout adContainer = findViewById(R.id.add_bannerlayout);
            AdView adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.admob_banner_id));
            adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // The ad width is in dp, computed as pixel width over density; for example 1080 pixels
            // at density 3.0 gives 360.
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (((float) outMetrics.widthPixels) / outMetrics.density)));
            adView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            try {
                try (InputStream in = getContentResolver().openInputStream(intent.getData())) {
                    currentBitmap = BitmapFactory.decodeStream(in);
                }
                // Same steps as applyFilters, applied to the picked image.
                filterEffect.setBitmap(currentBitmap);
                EffectItemBinding effectItemBinding = imageProcessor;
                effectItemBinding.bitmap = sourceBitmap;
                FilterRenderer renderer = (FilterRenderer) effectItemBinding.renderer;
                if (sourceBitmap != null) {
                    renderer.runOnDraw(new RenderTask(7, renderer, sourceBitmap, false));
                }
                EffectItemBinding effectItemBinding2 = imageProcessor;
                effectItemBinding2.filter = filterEffect;
                FilterRenderer renderer2 = (FilterRenderer) effectItemBinding2.renderer;
                renderer2.runOnDraw(new RenderTask(6, renderer2, filterEffect, false));
                previewImage.setImageBitmap(imageProcessor.getBitmapWithFilter());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            setContentView(R.layout.activity_filter);
            activity = this;
            getIntent().getStringExtra("openFrom");
            previewImage = findViewById(R.id.imgMain);
            try {
                // The stored path may be null; the Glide result goes to StickerImageCallback.
                String filterimg = PreferenceManager.getDefaultSharedPreferences(this).getString("filterbit", null);
                RequestBuilder requestBuilder = Glide.with(this).load(filterimg);
                requestBuilder.into(new StickerImageCallback(this, 11));
            } catch (Exception e) {
                e.printStackTrace();
            }
            RelativeLayout addBannerView = findViewById(R.id.ad_lay);
            // The banner is set up only when the network is up, the app allows ads and that flag
            // is false; otherwise the ad area is hidden.
            if (MyApplication.isNetworkAvailable(getApplicationContext()) && this.app.canShowAds() && !com.bumptech.glide.e_2.e) {
                setupBanner();
                addBannerView.setVisibility(View.VISIBLE);
            } else {
                addBannerView.setVisibility(View.GONE);
            }
            RecyclerView recyclerView = findViewById(R.id.rvStyle);
            RelativeLayout rlMainCanvas = findViewById(R.id.main_view);
            int i = 1;
            // With filterCount at 10, i runs 1 to 10, giving "filter_1" through "filter_10".
            while (i <= this.filterCount) {
                filterNames.add("filter_" + i);
                i += 1;
            }
            findViewById(R.id.ivCompare).setOnTouchListener(touchListener);
            findViewById(R.id.imageViewClose).setOnClickListener(new ActionClickListener2(this, 16));
            Animation animScale = AnimationUtils.loadAnimation(this, R.anim.bounce);
            animScale.setAnimationListener(new AnimationEndListener(this, 8));
            findViewById(R.id.imageViewSave).setOnClickListener(new ActionClickListener(this, 12, animScale));
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // A single filter instance is reused for every selection; applyFilters only swaps its
            // bitmap.
            filterEffect = new EffectFilter(1.0f);
            imageProcessor = new EffectItemBinding((Context) this);
            optionsLayout = findViewById(R.id.options);
            opacityText = findViewById(R.id.opacitytxt);
            SeekBar seekBar = findViewById(R.id.sbOpacity);
            opacitySeekBar = seekBar;
            seekBar.setOnSeekBarChangeListener(new SeekListener(this, 1));
            EffectAdapter effectAdapter = new EffectAdapter(activity);
            filterAdapter = effectAdapter;
            effectAdapter.listener = this;
            recyclerView.setAdapter(this.filterAdapter);
            EffectAdapter effectAdapter2 = filterAdapter;
            ArrayList items = effectAdapter2.items;
            try {
                // Clearing first replaces the list instead of appending, so running this again
                // adds no duplicates.
                items.clear();
                items.addAll(filterNames);
                effectAdapter2.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        }
    }

    /**
     * Final fields are set here, so the application instance is read when the activity is
     * constructed, before onCreate runs.
     */
    public FilterActivity() {
        ArrayList arrayList = new ArrayList();
        filterNames = arrayList;
        app = MyApplication.getInstance();
        touchListener = new TouchListener(this, 5);
    }
}
