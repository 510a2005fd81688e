/*
 * Photo picker screen that loads images off the main thread. onCreate creates a single-thread
 * executor and a main-looper Handler. On API 34 and above, it shows permission buttons when
 * READ_MEDIA_IMAGES is denied. It then shows a loading dialog, submits a task that receives that
 * dialog, and builds a GalleryPanel from the "max" and "type" extras. The permission result and
 * onResume both call photoLoader.refresh once access appears, and onDestroy drops the panel's
 * activity reference and shuts the executor down. Most steps are wrapped in try/catch blocks that
 * log under "ContentValues".
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.TaskRunner;

import app.gallery3.ActionClickListener;
import app.gallery3.GalleryPanel;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.ProgressBuilder;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GalleryActivity extends AppCompatActivity {

    public static final int initialFlag = 0;

    public ExecutorService executor;
    public Handler mainHandler;
    public boolean needsPermission;

    public LinearLayout hintLayout;
    public TextView selectedCountView;
    public GalleryPanel photoLoader;
    public RecyclerView photoList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // One exception anywhere in setup skips the remaining steps, so fields assigned later,
        // such as photoLoader, can stay null.
        try {


            super.onCreate(savedInstanceState);
            setContentView(R.layout.vid_grid_collage_gallery);


            // Background executor for loading and a handler for the main thread
            executor = Executors.newSingleThreadExecutor();
            mainHandler = new Handler(Looper.getMainLooper());

            findViewById(R.id.back).setOnClickListener(new ActionClickListener(this, 0));
            photoList = (RecyclerView) findViewById(R.id.hListView1);

            // API 34 is Android 14, where the user can grant access to only selected photos
            // (READ_MEDIA_VISUAL_USER_SELECTED) rather than all images.
            if (Build.VERSION.SDK_INT >= 34) {


                int permission = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_MEDIA_IMAGES");
                // -1 equals PackageManager.PERMISSION_DENIED. needsPermission records this so
                // onResume can detect a later grant.
                if (permission == -1) {
                    needsPermission = true;
                    (findViewById(R.id.permission_buttons)).setVisibility(View.VISIBLE);
                } else {
                    needsPermission = false;
                    (findViewById(R.id.permission_buttons)).setVisibility(View.GONE);
                }


                findViewById(R.id.more_photos).setOnClickListener(new ActionClickListener(this, 1));
                findViewById(R.id.all_photos).setOnClickListener(new ActionClickListener(this, 2));

            }else {
                (findViewById(R.id.permission_buttons)).setVisibility(View.GONE);
            }

            try {
                // The dialog is shown and its message set before the task is submitted, and the
                // same dialog object is passed to the task.
                app.core.ObjectHolder dialog = new app.core.ObjectHolder(this);
                dialog.show();
                dialog.setMessage(getResources().getString(R.string.loadingdata));
                executor.execute(new TaskRunner(this, 19, dialog));
            } catch (Exception e) {
                Log.e("ContentValues", "An error occurred", e);
            }


            LinearLayout lySubButton = findViewById(R.id.layoutGalleryPhoto);
            LinearLayout lyImages =  findViewById(R.id.toolbar_grid);
            TextView textViewPhotoCounter =  findViewById(R.id.textview_photo_counter);
            hintLayout = (LinearLayout) findViewById(R.id.texthint);
            findViewById(R.id.closehint).setOnClickListener(new ActionClickListener(this, 3));

            boolean multiSelection =getIntent().getBooleanExtra("multi_selection", false);
            System.out.println("sss " +multiSelection);
            // "max" defaults to 30 when the extra is absent, and both values go into the
            // GalleryPanel below.
            int maxCount = getIntent().getIntExtra("max", 30);
            String type = getIntent().getStringExtra("type");
            selectedCountView = findViewById(R.id.selected_img_count);
            photoLoader=new GalleryPanel(this,lySubButton, selectedCountView, photoList, lyImages, maxCount, type);

        } catch (Exception e) {
            Log.e("ContentValues", "An error occurred", e);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Clearing the panel's activity field detaches it from this destroyed screen; a null
            // photoLoader here is caught and logged.
            photoLoader.activity=null;
        } catch (Exception e) {
            Log.e("ContentValues", "An error occurred", e);
        }
        // shutdown lets already-submitted work finish but refuses new tasks.
        executor.shutdown();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            System.out.println("aaabbbbbbbb   onrequestpermissions");

            // For request 111, a refresh happens when only partial (user-selected) access was
            // granted and full image access was not.
            if (requestCode == 111 && ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                try {
                    photoLoader.refresh();
                } catch (Exception e) {
                    Log.e("ContentValues", "An error occurred", e);
                }
            }

            // Full image access hides the buttons and refreshes. It can never fire together with
            // the partial branch above, because that branch requires full access to be missing, so
            // at most one refresh runs per result.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                (findViewById(R.id.permission_buttons)).setVisibility(View.GONE);
                try {
                    photoLoader.refresh();
                } catch (Exception e) {
                    Log.e("ContentValues", "An error occurred", e);
                }
            }
        } catch (Exception e) {
            Log.e("ContentValues", "An error occurred", e);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        System.out.println("aaabbbbbbbb   onresume");
        // This runs only if access was missing at create time and is now granted, for example from
        // system settings. Clearing needsPermission keeps later resumes from refreshing again.
        // Below API 34 the flag stays false, so no refresh happens here.
        if (this.needsPermission && ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
            (findViewById(R.id.permission_buttons)).setVisibility(View.GONE);
            try {
                photoLoader.refresh();
            } catch (Exception e) {
                Log.e("ContentValues", "An error occurred", e);
            }
            this.needsPermission = false;
        }
    }
}
