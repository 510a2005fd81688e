/*
 * Lets the user reorder the selected photos in a drag-and-drop grid. onCreate reads the "values"
 * path list from the launching intent and wraps each non-null path in a MediaItem. It then starts
 * a MediaLoadTask, wires the grid's listeners and adapter over selectedPhotos, and adds a banner
 * ad only when the network, the app's ad check and a library flag all allow it.
 * Global.newFilterImageName and newFilterImagePath carry a replacement for the first photo: they
 * are cleared on create and on back. When onResume finds a path set, it swaps in a new first item
 * and clears both values.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callbacks.MediaLoadTask;

import app.gallery3.ArrangeClickListener;
import app.gallery3.ArrangeResultHandler;
import app.gallery3.GridAdapter;
import app.gallery3.HideViewClickListener;
import app.gallery3.LongClickListener;
import app.gallery3.NoOpItemClickListener;

import app.gallery4.MediaItem;

import app.gallery3.GridDragListener;

import app.ui2.TaskHolder;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.ProgressBuilder;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Video_related.Global;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.dynamicgrid.DynamicGridView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Objects;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ArrangePhotosActivity extends AppCompatActivity {

    public static final int initialFlag = 0;
    public DynamicGridView gridView;
    public GridAdapter adapter;
    public ArrayList<MediaItem> selectedPhotos;
    public ArrayList<String> photoPaths;
    public int selectedIndex = -1;
    public boolean permissionHandled = false;
    public boolean hintShown = false;
    public LinearLayout hintLayout;
    public MyApplication app;
    public ProgressBuilder progressDialog;

    public final TaskHolder viewBinder = TaskHolder.newInstanceForResult(this);

    @Override
    public final void onBackPressed() {
        // Back first leaves the grid's edit mode, lets parents intercept touches again and resets
        // the drag state, then still closes the screen.
        DynamicGridView g = this.gridView;
        if(g.editMode) {
            g.editMode = false;
            g.requestDisallowInterceptTouchEvent(false);
            g.resetDragState(true);
        }

        // Clearing the hand-off values keeps a later onResume from applying a stale replacement.
        Global.newFilterImageName = "";
        Global.newFilterImagePath = "";
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.vid_photoarrange);
        selectedPhotos = new ArrayList<>();

        gridView = (DynamicGridView) findViewById(R.id.dynamic_grid);
        // The grid gets this activity both through setInterface and through its activity field,
        // assigned further down.
        gridView.setInterface(this);

        TextView done = findViewById(R.id.done);
        hintLayout = findViewById(R.id.texthint);

        findViewById(R.id.closehint).setOnClickListener(new HideViewClickListener(this));
        findViewById(R.id.back_hom).setOnClickListener(new ArrangeClickListener(this, 0));

        progressDialog = new ProgressBuilder(this);
        done.setOnClickListener(new ArrangeClickListener(this, 1));

        Global.newFilterImageName = "";
        Global.newFilterImagePath = "";

        ArrayList<String> imagePaths = getIntent().getStringArrayListExtra("values");
        // Launching without the "values" extra throws here and aborts onCreate.
        Objects.requireNonNull(imagePaths);


        // Null paths are skipped, so [a, null, b] yields two items; the list can be shorter than
        // the extra.
        for (String path :imagePaths) {

            MediaItem selectedPhotosModel = new MediaItem();
            selectedPhotosModel.path = path;
            if (path != null) {
                selectedPhotos.add(selectedPhotosModel);
            }
        }

        final AsyncTask mtask = new MediaLoadTask(this);
        mtask.execute(new String[0]);

        gridView.activity = this;


        gridView.setOnDragListener(new GridDragListener());
        gridView.setOnItemLongClickListener(new LongClickListener(this, 0));

        gridView.setOnItemClickListener(new NoOpItemClickListener());
        gridView.setOnDropListener(new ArrangeResultHandler(this));

        adapter = new GridAdapter(this, this, selectedPhotos, this);
        gridView.setAdapter(adapter);

        app = MyApplication.getInstance();

        RelativeLayout ad_lay = (RelativeLayout) findViewById(R.id.ad_lay);
        // All three conditions must hold for the ad. A failure while building or loading it is
        // only logged, and the container is still made visible afterward.
        if (MyApplication.isNetworkAvailable(getApplicationContext()) && MyApplication.getInstance().canShowAds() && !com.bumptech.glide.e_2.e) {
            int i;
            try {
                FrameLayout admobbannerview = (FrameLayout) findViewById(R.id.add_bannerlayout);
                AdView adView = new AdView(this);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(getResources().getString(R.string.create_admob_banner_id));

                admobbannerview.addView(adView);
                adView.loadAd(new AdRequest.Builder().build());
            } catch (Exception e) {
                e.printStackTrace();
            }
            i = View.VISIBLE;
            ad_lay.setVisibility(i);
        } else {
            ad_lay.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This needs at least one selected photo, because index 0 is replaced; it also relies on
        // the path being non-null, which onCreate guarantees by setting it to "".
        if (!Global.newFilterImagePath.equals("")) {
            MediaItem newmodel = selectedPhotos.get(0);

            MediaItem selectedPhotosModel = new MediaItem();
            // The new item keeps the old first item's id but takes its name and path from the
            // hand-off, and other fields are left at their defaults.
            selectedPhotosModel.id = newmodel.id;
            selectedPhotosModel.name = Global.newFilterImageName;
            selectedPhotosModel.path = Global.newFilterImagePath;
            selectedPhotos.set(0, selectedPhotosModel);
            Global.newFilterImageName = "";
            Global.newFilterImagePath = "";
        }
    }
}
