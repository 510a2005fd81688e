/*
 * Lets the user pick a photo for a chosen birthday animation, either from device images or a new
 * camera shot, then sends it through cropping and on to the GIF editing screen. onCreate reads the
 * launch extras (path, stype, effectType, pos) and looks up the matching MyModel in
 * Birthday_Gif_Animation_Selection.myModels to show its two previews. It also starts Getrecents,
 * which queries MediaStore in the background and fills three path lists shared with the tab click
 * handlers. Those handlers put a GalleryAdapter over the chosen list into the four-column grid.
 * Grid taps start the camera (request 300) or Crop_Activity (request 200), and onActivityResult
 * chains camera to crop and, for a "gif" effect, crop to Gifs_editpage, possibly behind an
 * interstitial ad.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoAnimations;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.crop.Crop_Activity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs.Gifs_editpage;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Openads;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SplashScreenActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Video_related.Fonts;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class Birthday_Photo_Picker_Activity extends AppCompatActivity {
    /**
     * Read once in onCreate and used for sizing: previews get half the screen width and grid cells
     * a quarter, so a 1080 px wide screen gives 540 px previews and 270 px cells.
     */
    DisplayMetrics screenMetrics;
    /**
     * Marker views for the source tabs; each tab handler makes one of them visible and the others
     * invisible to show which source is active.
     */
    View recentsPanel, allImagesPanel, directoryPanel;
    private Animation slideDown, slideUp;
    public int count;
    private TextView toolbarText;
    /**
     * Fixed app-private file ".temp.jpg" under getFilesDir(); the camera writes each capture here,
     * replacing the previous one, and its path is then handed to Crop_Activity.
     */
    private File mFileTemp;
    Intent launchIntent;
    /**
     * Filled by Getrecents and null until it finishes; the non-cancelable progress dialog covers
     * the screen while they load.
     */
    ArrayList<String> recentImagesList, allImagesList, galleryImagesList;
    ImageView thumbImageView, thumbGifView;
    /**
     * Launch extras that are passed on unchanged to Gifs_editpage; effectType also decides whether
     * a finished crop leads anywhere.
     */
    String imagePath, sourceType, effectType;
    MyModel selectedModel;
    /**
     * Index into Birthday_Gif_Animation_Selection.myModels, also forwarded as the "pos" extra.
     */
    int position;
    RecyclerView galleryRecyclerView;

    private LinearLayout recent_images, allimages_images, gallery_images;
    private LinearLayout directory_layout;
    private RelativeLayout gridView1, recent_layout;

    /**
     * The action bar title is blanked so only toolbarText shows; the back indicator's clicks
     * arrive as android.R.id.home in onOptionsItemSelected.
     */
    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.img_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));

        toolbarText = findViewById(R.id.toolbarText1);
        toolbarText.setText("Pick Photo");
        Fonts.setTextFontsLatoRegular(this, toolbarText);
    }

    /**
     * True when an active network exists and is connected or connecting; false when there is no
     * active network. onCreate uses it to choose between loading the banner and hiding its
     * container.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Builds an anchored adaptive banner whose width is the screen width in dp, adds it to the
     * container, then requests an ad.
     */
    public void loadbanner() {
        final FrameLayout adContainerView = findViewById(R.id.add_bannerlayout);
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));


        adContainerView.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp, truncating the fraction: 1080 px at density 2.625 gives 411.43,
        // so 411.
        int adWidth = (int) (widthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);

        adView.loadAd(adRequest);
    }

    /**
     * Two-step chain: request 300 means the camera saved into mFileTemp, so cropping starts on
     * that file with request 200. Request 200 means cropping finished. Cancelled results and other
     * request codes do nothing. The crop result intent is not read here; the editor gets the path
     * extra this activity was launched with.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 300 && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, Crop_Activity.class);
            intent.putExtra("imageuri", mFileTemp.getAbsolutePath());
            startActivityForResult(intent, 200);
        }
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // effectType comes from the launch extras; for any value other than "gif" the flow
            // stops here and no further screen opens.
            if (effectType.equals("gif")) {
                final Intent intent = new Intent(Birthday_Photo_Picker_Activity.this, Gifs_editpage.class);
                intent.putExtra("path", imagePath);
                intent.putExtra("stype", sourceType);
                intent.putExtra("pos", position);
                intent.putExtra("effectType", effectType);
                // The listener is set before any show() call, so closing the ad starts the editor,
                // counts the shown ad, restarts the shared timer and preloads the next
                // interstitial.
                if (SplashScreenActivity.interstitial != null) {
                    SplashScreenActivity.interstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            Openads.adShown = false;
                            startActivity(intent);
                            SplashScreenActivity.adCount++;
                            SplashScreenActivity.mCountDownTimer.start();
                            SplashScreenActivity.interstitial.loadAd(SplashScreenActivity.adRequest);
                        }
                    });
                } else {
                    startActivity(intent);
                }
                // An ad is eligible either before the timer first completes when none has been
                // shown yet, or after it has completed once at least one has been shown. For
                // example, timeCompleted false with adCount 0 shows the ad, while timeCompleted
                // false with adCount 1 goes to the else branch.
                if ((!SplashScreenActivity.timeCompleted && SplashScreenActivity.adCount == 0) || (SplashScreenActivity.timeCompleted && SplashScreenActivity.adCount > 0)) {
                    if (SplashScreenActivity.interstitial != null) {
                        // When the ad is loaded, the editor is opened from onAdClosed rather than
                        // here; when it is not loaded, the editor opens at once.
                        if (SplashScreenActivity.interstitial.isLoaded()) {
                            SplashScreenActivity.interstitial.show();
                            Openads.adShown = true;
                        } else {
                            startActivity(intent);
                        }
                    }
                } else if (SplashScreenActivity.interstitial != null) {
                    startActivity(intent);
                }

            }


        }
    }


    private AdapterView.OnItemSelectedListener il = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent,
                                   View view,
                                   int selectedItemPosition,
                                   long selectedId) {

            Toast.makeText(Birthday_Photo_Picker_Activity.this, " selected item position " + selectedItemPosition, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("StringFormatMatches")
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            screenMetrics = getResources().getDisplayMetrics();
            setContentView(R.layout.acitivity_photo_picker);
            // A new File object only names the path; nothing is created until the camera writes to
            // it.
            mFileTemp = new File(getFilesDir(), ".temp.jpg");


            //Ad Declaration
            RelativeLayout adLay = findViewById(R.id.ad_lay);

            //Ad code
            if (isOnline()) {
                loadbanner();

            } else {
                adLay.setVisibility(View.GONE);
            }


            setToolbar();

            recentsPanel = findViewById(R.id.v1);
            allImagesPanel = findViewById(R.id.v2);
            directoryPanel = findViewById(R.id.v3);

            galleryRecyclerView = findViewById(R.id.gallery_recyclerview);
            // Four columns, matching the quarter-width cells set in MyViewHolder.
            galleryRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            // Started before the extras are read; its onPostExecute installs the first adapter
            // over recentImagesList.
            Getrecents getrecents = new Getrecents();
            getrecents.execute();

            launchIntent = getIntent();
            // getExtras() is used without a null check, so the launcher must supply these extras;
            // a failure here lands in the catch below.
            imagePath = launchIntent.getExtras().getString("path");
            sourceType = launchIntent.getExtras().getString("stype");
            effectType = launchIntent.getExtras().getString("effectType");
            position = launchIntent.getExtras().getInt("pos");
            // pos must index an existing entry in the static myModels list, or get() throws and
            // the rest of setup is skipped.
            selectedModel = Birthday_Gif_Animation_Selection.myModels.get(position);

            thumbImageView = (ImageView) findViewById(R.id.thumb_image);
            thumbGifView = (ImageView) findViewById(R.id.thumb_gif);

            // Square previews of half the screen width, e.g. 540 by 540 px on a 1080 px screen.
            thumbImageView.getLayoutParams().width = screenMetrics.widthPixels / 2;
            thumbImageView.getLayoutParams().height = screenMetrics.widthPixels / 2;
            thumbGifView.getLayoutParams().width = screenMetrics.widthPixels / 2;
            thumbGifView.getLayoutParams().height = screenMetrics.widthPixels / 2;
            Glide.with(getApplicationContext()).load(selectedModel.getThumbImage()).placeholder(R.drawable.placeholder2).into(thumbImageView);
            Glide.with(getApplicationContext()).load(selectedModel.getThumbEffect()).placeholder(R.drawable.placeholder2).into(thumbGifView);

            AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);


            directory_layout = (LinearLayout) findViewById(R.id.directory_cardview);
            recent_images = findViewById(R.id.recent_images);
            allimages_images = findViewById(R.id.allimages_images);
            gallery_images = findViewById(R.id.gallery_images);

            final ImageView arrowButton = findViewById(R.id.imageButt);
            final TextView textView_select = findViewById(R.id.textView);
            final ListView fontsListView = findViewById(R.id.gridview);
            gridView1 = findViewById(R.id.gridview1);
            recent_layout = findViewById(R.id.recent_layout);


            //animations for the directory panel
            slideDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
            slideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);

            // The directory tab toggles the gridView1 dropdown: if it is visible, it slides up,
            // hides and shows the down arrow; otherwise it slides down, shows and shows the up
            // arrow. It also hides recent_layout.
            directory_layout.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onClick(View view) {
                    recent_layout.setVisibility(View.GONE);
                    directoryPanel.setVisibility(View.VISIBLE);
                    recentsPanel.setVisibility(View.INVISIBLE);
                    allImagesPanel.setVisibility(View.INVISIBLE);


                    if (gridView1.getVisibility() == View.VISIBLE) {
                        gridView1.startAnimation(slideUp);
                        gridView1.setVisibility(View.INVISIBLE);
                        arrowButton.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
                    } else {
                        gridView1.startAnimation(slideDown);
                        gridView1.setVisibility(View.VISIBLE);
                        arrowButton.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
                    }
                }
            });

            recent_images.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    directoryPanel.setVisibility(View.INVISIBLE);
                    recentsPanel.setVisibility(View.VISIBLE);
                    allImagesPanel.setVisibility(View.INVISIBLE);
                    recent_layout.setVisibility(View.VISIBLE);

                    // Selecting a source closes the directory dropdown if it is open, so the grid
                    // is not covered.
                    if (gridView1.getVisibility() == View.VISIBLE) {
                        gridView1.startAnimation(slideUp);
                        gridView1.setVisibility(View.INVISIBLE);
                        arrowButton.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
                    }
                    // A new adapter is created on each tap; the list it wraps is the one
                    // Getrecents filled.
                    galleryRecyclerView.setAdapter(new GalleryAdapter(recentImagesList));


                }
            });

            allimages_images.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    directoryPanel.setVisibility(View.INVISIBLE);
                    recentsPanel.setVisibility(View.INVISIBLE);
                    allImagesPanel.setVisibility(View.VISIBLE);
                    recent_layout.setVisibility(View.VISIBLE);

                    if (gridView1.getVisibility() == View.VISIBLE) {
                        gridView1.startAnimation(slideUp);
                        gridView1.setVisibility(View.INVISIBLE);
                        arrowButton.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
                    }
                    // allImagesList is the recent list reversed, so this tab shows oldest images
                    // first.
                    galleryRecyclerView.setAdapter(new GalleryAdapter(allImagesList));

                }
            });

            gallery_images.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    directoryPanel.setVisibility(View.VISIBLE);
                    recentsPanel.setVisibility(View.INVISIBLE);
                    allImagesPanel.setVisibility(View.INVISIBLE);
                    recent_layout.setVisibility(View.VISIBLE);

                    if (gridView1.getVisibility() == View.VISIBLE) {
                        gridView1.startAnimation(slideUp);
                        gridView1.setVisibility(View.INVISIBLE);
                        arrowButton.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
                    }
                    // galleryImagesList holds the paths containing "DCIM" first, followed by all
                    // other paths.
                    galleryRecyclerView.setAdapter(new GalleryAdapter(galleryImagesList));

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow behaves like the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @SuppressLint("StringFormatMatches")
    private void refreshDoneBtn() {
    }

    public Birthday_Photo_Picker_Activity getActivity() {
        return this;
    }

    /**
     * Position 0 is always a camera tile and position n shows imagePaths[n - 1], so three paths
     * give four cells. imagePaths must not be null, because getItemCount calls size().
     */
    public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.MyViewHolder> {
        private LayoutInflater infalter;
        ArrayList<String> imagePaths;

        public GalleryAdapter(ArrayList<String> imagePaths) {
            this.infalter = LayoutInflater.from(getApplicationContext());
            this.imagePaths = imagePaths;
        }

        @Override
        public int getItemCount() {
            return imagePaths.size() + 1;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            if (position == 0) {
                // The camera tile gets a fixed icon and blue card; photo cells get white cards and
                // load through Glide with a placeholder.
                holder.imageView.setImageResource(R.drawable.add_camera);
                holder.gallery_card.setCardBackgroundColor(Color.BLUE);
            } else {
                holder.gallery_card.setCardBackgroundColor(Color.WHITE);
                Glide.with(getApplicationContext()).load(imagePaths.get(position - 1)).placeholder(R.drawable.placeholder2).into(holder.imageView);
            }
            // The listener captures the bound position, so a tap uses the index this cell was last
            // bound to.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (position == 0) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        Uri uri2;
                        // Above API 22 the file is shared as a content URI from FileProvider under
                        // the authority package name + ".provider", which the manifest must
                        // declare; older versions pass a plain file URI.
                        if (Build.VERSION.SDK_INT > 22) {
                            uri2 = FileProvider.getUriForFile(Birthday_Photo_Picker_Activity.this, getPackageName() + ".provider", mFileTemp);
                        } else {
                            uri2 = Uri.fromFile(mFileTemp);
                        }
                        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                uri2);
                        // Lets the camera app read the URI; the capture is reported back through
                        // onActivityResult with request 300.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivityForResult(intent, 300);
                    } else {
                        Intent i = new Intent(Birthday_Photo_Picker_Activity.this, Crop_Activity.class);
                        // Gallery images skip the camera step and go straight to cropping with
                        // request 200, the same code the camera chain uses.
                        i.putExtra("imageuri", imagePaths.get(position - 1));
                        startActivityForResult(i, 200);
                    }
                }
            });


        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflated with a null parent, so the item's own layout params are replaced by the
            // size set in MyViewHolder.
            View view = infalter.inflate(R.layout.gallery_item, null);
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            private final ImageView imageView;
            private final CardView gallery_card;

            MyViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imageView1);
                gallery_card = itemView.findViewById(R.id.gallery_card);
                // Cells are square, a quarter of the screen width, and center-cropped so photos of
                // any shape fill them.
                imageView.getLayoutParams().width = screenMetrics.widthPixels / 4;
                imageView.getLayoutParams().height = screenMetrics.widthPixels / 4;
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }


    }

    /**
     * Loads image paths off the main thread: onPreExecute shows a blocking dialog, doInBackground
     * builds the lists, and onPostExecute dismisses the dialog, shows recents and builds the
     * DCIM-first list.
     */
    @SuppressLint("StaticFieldLeak")
    public class Getrecents extends AsyncTask {

        ProgressDialog progressDialog;

        @SuppressLint("WrongThread")
        @Override
        protected Object doInBackground(Object[] objects) {
            try {
                String absolutePathOfImage = null;
                Uri uriExternal = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                // Column 1 of this projection is the DATA file path, which is the only column the
                // loop reads.
                String[] projection = {MediaStore.Images.Media._ID, MediaStore.MediaColumns.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_TAKEN, MediaStore.Images.Media.MIME_TYPE};

                // Sorted by DATE_TAKEN descending, so recentImagesList is newest first.
                Cursor cursor = getContentResolver().query(uriExternal, projection, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");


                recentImagesList = new ArrayList<String>();
                allImagesList = new ArrayList<String>();

                while (cursor != null && cursor.moveToNext()) {
                    absolutePathOfImage = cursor.getString(1);
                    // Null paths are dropped, as are any containing ".gif" anywhere, with a
                    // case-sensitive match.
                    if (absolutePathOfImage != null && !absolutePathOfImage.contains(".gif"))
                        recentImagesList.add(absolutePathOfImage);

                }
                if (cursor != null) {
                    cursor.close();
                }

                // A reversed copy, so allImagesList runs oldest first while recentImagesList stays
                // newest first.
                allImagesList = new ArrayList<String>(recentImagesList);
                Collections.reverse(allImagesList);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            progressDialog.dismiss();
            // The first grid shown after loading is the recents list.
            galleryRecyclerView.setAdapter(new GalleryAdapter(recentImagesList));


            galleryImagesList = new ArrayList<String>();

            // Two passes keep newest-first order within each group: DCIM paths first, then the
            // rest. For example, [x/DCIM/1, y/2, z/DCIM/3] becomes [x/DCIM/1, z/DCIM/3, y/2]. The
            // bound uses allImagesList, a copy of recentImagesList with the same size.
            for (int i = 0; i < allImagesList.size(); i++) {

                String absolutePathOfImage = recentImagesList.get(i);
                if (absolutePathOfImage.contains("DCIM")) {

                    galleryImagesList.add(absolutePathOfImage);
                }
            }
            for (int i = 0; i < allImagesList.size(); i++) {

                String absolutePathOfImage = recentImagesList.get(i);
                if (!absolutePathOfImage.contains("DCIM")) {

                    galleryImagesList.add(absolutePathOfImage);
                }
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancelable by back or outside touch, so the tabs can't be used before the lists
            // exist.
            progressDialog = new ProgressDialog(Birthday_Photo_Picker_Activity.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }
}
