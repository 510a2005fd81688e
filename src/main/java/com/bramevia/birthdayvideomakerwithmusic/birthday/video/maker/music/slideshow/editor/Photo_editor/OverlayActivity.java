/*
 * Shows a photo with a choice of overlay images taken from the app's assets, and saves results as
 * JPEG files. onCreate builds the names overlays_1 to overlays_10, gives them to a horizontal
 * EffectAdapter and registers this activity as its listener. A tap on an item reaches
 * onPositionSelected, which sets the opacity bar, decodes the matching asset into overlayView and
 * keeps it in overlayBitmap. saveBitmap writes a bitmap under the app's files directory, stores
 * the chosen name in imageName and returns the path or null.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor;

import touch.TouchListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AnimationEndListener;
import app.callbacks.MediaScanListener;
import app.callbacks.SeekListener;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;


import androidx.appcompat.app.AppCompatActivity;

import app.gallery2.MultiTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import app.util.StringUtils;

import app.editor.text.BackClickListener;
import app.editor.text.EffectAdapter;
import app.editor.text.PositionSelectedListener;
import app.editor.text.SaveClickListener;

/**
 * Implements PositionSelectedListener so the adapter, whose listener is set in onCreate, can
 * report taps to onPositionSelected.
 */
public class OverlayActivity extends AppCompatActivity implements PositionSelectedListener {
    public RelativeLayout.LayoutParams overlayParams;

    /**
     * Sets the final fields before onCreate runs; overlayCount fixes how many asset names onCreate
     * generates.
     */
    public OverlayActivity() {
        al = new ArrayList<>();
        overlayCount = 10;
        defaultSize = 30.0f;
        app = MyApplication.getInstance();
    }

    public ConstraintLayout rootView;
    public int viewWidth;
    public int viewHeight;
    public Bitmap overlayBitmap;
    public final int overlayCount;
    /**
     * Bare asset names such as "overlays_3", without folder or extension; onPositionSelected adds
     * both.
     */
    public final ArrayList<String> al;

    public EffectAdapter adapter;
    public OverlayActivity activity;
    public SeekBar seekBar;
    public ImageView mainImage, overlayView;
    public float opacity;
    public RelativeLayout overlayFrame, canvasView;

    public float defaultSize;
    public RecyclerView rvStyle;
    public final MyApplication app;

    public SharedPreferences.Editor prefsEditor;
    /**
     * Holds the last file name drawn by saveBitmap, for example "Image-4821.jpg".
     */
    public String imageName;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            setContentView(R.layout.activity_overlay);
            this.activity = this;
            getIntent().getStringExtra("openFrom");
            this.rvStyle = (RecyclerView) findViewById(R.id.rvStyle);
            this.rootView = (ConstraintLayout) findViewById(R.id.rootview);
            this.canvasView = findViewById(R.id.main_view);
            this.overlayFrame = (RelativeLayout) findViewById(R.id.main_relative);
            this.mainImage = (ImageView) findViewById(R.id.imgMain);
            overlayView = (ImageView) findViewById(R.id.imgoverlay);
            RelativeLayout linearLayout = (RelativeLayout) findViewById(R.id.ad_lay);

            // The banner is shown only with a network connection, ads enabled and the flag false;
            if (!MyApplication.isNetworkAvailable(getApplicationContext()) || !this.app.canShowAds() || com.bumptech.glide.e_2.e) {
                linearLayout.setVisibility(View.GONE);
            } else {
                loadBannerAd();
                linearLayout.setVisibility(View.VISIBLE);
            }

            // With overlayCount 10 this adds overlays_1 to overlays_10, so list position 0 holds
            // overlays_1.
            for (int i = 1; i <= this.overlayCount; i++) {
                this.al.add("overlays_" + i);
            }

            findViewById(R.id.ivCompare).setOnTouchListener(this.touchListener);
            findViewById(R.id.imageViewClose).setOnClickListener(new BackClickListener(this));

            new MultiTask(this).execute(new String[0]);

            Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);
            animation.setAnimationListener(new AnimationEndListener(this, 9));

            findViewById(R.id.imageViewSave).setOnClickListener(new SaveClickListener(this, animation));

            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            this.rvStyle.setLayoutManager(layoutManager);

            RelativeLayout rvOption = (RelativeLayout) findViewById(R.id.options);

            this.seekBar = (SeekBar) findViewById(R.id.sbOpacity);
            this.seekBar.setOnSeekBarChangeListener(new SeekListener(this, 2));

            this.adapter = new EffectAdapter(this.activity);
            // The listener is set before the items are filled in, so any tap on a shown item is
            // delivered to onPositionSelected.
            this.adapter.listener = this;
            this.rvStyle.setAdapter(this.adapter);
            // The items are replaced with al, and notifyDataSetChanged makes the list redraw with
            // them.
            this.adapter.items.clear();
            this.adapter.items.addAll(this.al);
            this.adapter.notifyDataSetChanged();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Field initializers run during construction, so this listener already exists when onCreate
     * attaches it to the compare button.
     */
    public final TouchListener touchListener = new TouchListener(this, 6);

    /**
     * Static, so it works on the passed activity's files directory and fields rather than on this
     * instance.
     */
    public static String saveBitmap(OverlayActivity overlayActivity, Bitmap bitmap) {

        // Builds <filesDir>/overlayframe and creates it, with any missing parents, on first use.
        File dir = new File(StringUtils.concat(new StringBuilder().append(overlayActivity.getFilesDir().getAbsolutePath()), File.separator, "overlayframe"));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // nextInt(10000) gives 0 to 9999; a name already in use is drawn again. The name is
        // also kept in imageName.
        File file;
        do {
            overlayActivity.imageName = "Image-" + new Random().nextInt(10000) + ".jpg";
            file = new File(dir, overlayActivity.imageName);
        } while (file.exists());
        try {
            // try-with-resources closes the stream even when compress or flush throws; 90 is the
            // JPEG quality out of 100.
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                fileOutputStream.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
        // A failed write removes the file and returns null; otherwise it is scanned.
        MediaScannerConnection.scanFile( overlayActivity, new String[]{file.toString()}, null, new MediaScanListener(6));
        return file.getAbsolutePath();
    }
    /**
     * Adds a banner to add_bannerlayout; its width in dp is the screen width in pixels divided by
     * density, for example 1080 / 2.625 = 411.43, cast to 411.
     */
    public final void loadBannerAd() {
        try {
            ViewGroup viewGroup = (FrameLayout) findViewById(R.id.add_bannerlayout);
            AdView adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.admob_banner_id));
            viewGroup.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(outMetrics);
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density)));
            adView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public final void onPositionSelected(int pos) {
        try {
                if (pos == 0) {
                    this.seekBar.setProgress(0);
                    this.overlayView.setAlpha(0);
                } else {
                    this.seekBar.setProgress(100);
                    this.overlayView.setAlpha(this.seekBar.getProgress());
                }
                new MultiTask(this).execute(new String[0]);
                Context context = this.activity;
                // For pos 2, items.get(2) is "overlays_3", giving "overlays/overlays_3.jpg";
                // position 0 still loads overlays_1 even though it is hidden.
                String assetPath = "overlays/" + ((String) this.adapter.items.get(pos)) + ".jpg";
                Bitmap bm;
                try {
                    try (InputStream in = context.getAssets().open(assetPath)) {
                        bm = BitmapFactory.decodeStream(in);
                    }
                } catch (Exception ex) {
                    Log.e("", "");
                    bm = null;
                }
                this.overlayBitmap = bm;
                this.overlayView.setImageBitmap(bm);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public final void onBackPressed() {
        // The activity is finished first, then a fade-in and fade-out transition replaces the
        // default one.
        finish();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    public static final int DEFAULT_INDEX = 0;
}
