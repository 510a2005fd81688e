/*
 * Shows a two-column grid of birthday animation effects whose list is fetched as JSON from a
 * remote text file, and opens the photo picker for the effect the user taps. onCreate prepares the
 * local downloads folder and starts GetJsonData. Its onPostExecute saves the raw text to a local
 * file, parses the "Effects" array into the static myModels list and calls setonlineadapter. When
 * native ads were loaded elsewhere, the grid uses OnlineEffectsAdapterAds over mRecyclerViewItems,
 * whose parallel list mRecyclerViewItems_positions maps each grid slot back to a myModels index;
 * otherwise OnlineEffectsAdapter indexes myModels directly. Tapping a "gif" effect launches
 * Birthday_Photo_Picker_Activity at once when an entry named by the effect id is already in the
 * downloads folder, or first fetches the effect through downloadAndUnzipContent.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoAnimations;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.ProgressBuilder;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SplashScreenActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.UnifiedNativeAdViewHolder;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Video_related.Fonts;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Birthday_Gif_Animation_Selection extends AppCompatActivity {

    /**
     * Folder that holds downloaded effects, set in onCreate to BirthdayVideos/.Downloads/Effects
     * under getFilesDir(); it is null until then.
     */
    String downloadsPath;
    /**
     * Parsed effect list, replaced as a whole each time the JSON loads. It is static, so it
     * outlives this activity instance, and both adapters read it by index.
     */
    public static  ArrayList<MyModel> myModels;
    RecyclerView recyclerView;
    TextView toolbarTextView;
    /**
     * Latest directory listing, filled only inside getgifnamesandpaths.
     */
    private File[] listFile;
    /**
     * Screen metrics used to size every grid cell as a square of half the screen width.
     */
    private DisplayMetrics displayMetrics;
    /**
     * Category name, used as the last folder of downloadsPath and sent as the "stype" extra to the
     * photo picker.
     */
    private String stype="Effects";
    /**
     * Root of the last parsed JSON. It stays null if the first parse fails, and the second try
     * block in onPostExecute then catches the NullPointerException.
     */
    private JSONObject json;
    /**
     * File that receives the raw JSON text through writeToFile; set in onCreate.
     */
    public String textfilepath;
    /**
     * Shared by the JSON load and each effect download; each one creates a new dialog and stores
     * it here before showing it.
     */
    private ProgressBuilder progressDialog;
    /**
     * Absolute paths and bare names of the downloads folder entries, rebuilt by
     * getgifnamesandpaths; the click handlers search allnames for an effect id.
     */
    private ArrayList<String> allpaths;
    private ArrayList<String> allnames;
    private OnlineEffectsAdapterAds stickersAdapterOnline;
    /**
     * Grid contents when ads are shown: Integer placeholders for effects mixed with
     * UnifiedNativeAd objects.
     */
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    /**
     * Parallel to mRecyclerViewItems: for each slot it holds the myModels index of the effect, or
     * 0 for an ad slot, so the ad adapter can find the model without counting the ads before it.
     */
    private List<Object> mRecyclerViewItems_positions = new ArrayList<>();
    /**
     * Size of the shared ad list, set in setonlineadapter; insertUnifiedAds needs it above zero
     * for Random.nextInt.
     */
    private int NUMBER_OF_ADS = 0;
    /**
     * Spacing of ad slots: once the leading ad is dropped, an ad sits after each run of eight
     * effects.
     */
    private static int ITEMS_PER_AD = 9;

    /**
     * Creates the shared main folder and then the downloads folder; mkdirs also builds missing
     * parents, and folders that already exist are left as they are.
     */
    private void createFolder() {
        if (!Resource_Class.mainFolder.exists()) {
            Resource_Class.mainFolder.mkdirs();
        }
        File file = new File(downloadsPath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Shows a progress dialog and hands DownloadFileAsync the downloads folder, the name <id>.zip
     * and the effect url. When it reports the file, the picker is opened. position goes on as the
     * "pos" extra, and the ad adapter passes the myModels index here rather than the grid slot.
     */
    private void downloadAndUnzipContent(final MyModel myModel, final int position) {
        progressDialog = new ProgressBuilder(Birthday_Gif_Animation_Selection.this);
        progressDialog.showProgressDialog();
        progressDialog.setDialogText("Preparing Effect...");
        new DownloadFileAsync(downloadsPath, myModel.getId() + ".zip", Birthday_Gif_Animation_Selection.this, new DownloadFileAsync.PostDownload() {
            @Override
            public void downloadDone(File file) {
                try {
                    progressDialog.dismissProgressDialog();
                    // Refreshes the folder listing so later taps see what this download stored.
                    getgifnamesandpaths();
                    Intent intent = new Intent(Birthday_Gif_Animation_Selection.this, Birthday_Photo_Picker_Activity.class);
                    String effectpath = file.getName();
                    // Keeps the name up to its first dot, e.g. "42.zip" gives "42", which the
                    // picker receives as "path".
                    String fp = effectpath.substring(0, effectpath.indexOf("."));
                    // Deletes the reported file; only its name without the extension is passed on.
                    file.delete();
                    intent.putExtra("path", fp);
                    intent.putExtra("stype", stype);
                    intent.putExtra("effectType", myModel.getEffectType());
                    intent.putExtra("pos", position);
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).execute(myModel.getUrl());
    }

    /**
     * Fills mRecyclerViewItems with one Integer per effect and mRecyclerViewItems_positions with
     * the same indices, then inserts a random ad at every index divisible by ITEMS_PER_AD while
     * the loop bound grows with each insert. Trace with 20 effects: ads go in at 0, 9 and 18, and
     * the size reaches 23. Removing index 0 leaves effects 0-7 at slots 0-7, an ad at 8, effects
     * 8-15 at 9-16, an ad at 17 and effects 16-19 at 18-21.
     */
    private void insertUnifiedAds(int totalPosts) {

            for (int i = 0; i < totalPosts; i++) {
                mRecyclerViewItems.add(i);
                mRecyclerViewItems_positions.add(i, i);
            }
            Random random = new Random();
            for (int i = 0; i < mRecyclerViewItems.size(); i++) {
                if (i % ITEMS_PER_AD == 0) {
                    // Random.nextInt throws for a zero bound, which is why setonlineadapter calls
                    // this only when NUMBER_OF_ADS > 0. Because each pick is random, one ad object
                    // may fill several slots.
                    mRecyclerViewItems.add(i, SplashScreenActivity.unifiedNativeAds.get(random.nextInt(NUMBER_OF_ADS)));
                    mRecyclerViewItems_positions.add(i, 0);
                }
            }
            // Drops the ad placed at slot 0 so the grid starts with an effect. With fewer than
            // nine effects no ad remains, e.g. 3 effects give [0,1,2]; with exactly 9 effects one
            // ad trails effect 7.
            mRecyclerViewItems.remove(0);
            mRecyclerViewItems_positions.remove(0);
    }

    /**
     * Replaces the file at textfilepath with str after creating its parent folders; getBytes uses
     * the platform default charset. Exceptions are only logged, while other throwables are
     * rethrown after the stream is closed.
     */
    private void writeToFile(String str) {
        FileOutputStream fileOutputStream = null;
        try {
            File file = new File(this.textfilepath);
            file.getParentFile().mkdirs();
            if (file.exists()) {
                file.delete();
            }
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(str.getBytes());
            // The stream is closed here on success; the catch blocks below close it only when
            // writing fails.
            try {
                fileOutputStream.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            if (fileOutputStream != null) {

                try {
                    fileOutputStream.close();
                }catch (IOException e){
                    e.printStackTrace();
                }

            }
        } catch (Throwable th) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
            throw th;
        }
    }


    /**
     * Rebuilds allnames and allpaths from the current entries of downloadsPath; both lists stay
     * empty if that path is not a directory. It runs before each tap is handled, so the check sees
     * files downloaded since the grid was shown.
     */
    public void getgifnamesandpaths() {
        allnames = new ArrayList<>();
        allpaths = new ArrayList<>();
        File directory = new File(downloadsPath);
        if (directory.isDirectory()) {
            // if directory exists,  Get list of all the files in form of String Array
            listFile = directory.listFiles();
            for (File file : listFile) {
                String filename = file.getName();
                allnames.add(filename);
                String filepath = file.getAbsolutePath();
                allpaths.add(filepath);
            }
        }
    }

    /**
     * Only delegates to the default back handling; the toolbar home arrow is routed here as well.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Sets up the toolbar with a back arrow and a two-column grid, derives both storage paths,
     * lists the effects already downloaded and starts the remote load. The grid stays empty until
     * GetJsonData finishes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anim_selection);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        toolbarTextView = findViewById(R.id.toolbarText1);
        toolbarTextView.setText("Birthday Animation Maker");
        Fonts.setTextFontsLatoRegular(Birthday_Gif_Animation_Selection.this, toolbarTextView);
        displayMetrics = getResources().getDisplayMetrics();
        // Target file for the raw JSON text written on each successful load.
        textfilepath = getFilesDir().getAbsolutePath() + File.separator + "BirthdayVideos" + File.separator + "PhotoLab.txt";
        recyclerView = findViewById(R.id.recyclerview);
        // Plain two-column layout; setonlineadapter replaces it with one that has a span lookup
        // when ads are shown.
        recyclerView.setLayoutManager(new GridLayoutManager(this.getApplicationContext(), 2));

        // Must be set before createFolder and getgifnamesandpaths, since both read it.
        downloadsPath = getFilesDir().getAbsolutePath() + File.separator + "BirthdayVideos" + File.separator + ".Downloads" + File.separator + stype;
        try {
            createFolder();
            getgifnamesandpaths();
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            // The list location is the content_base_url string resource with a fixed relative path
            // appended.
            new GetJsonData(getString(R.string.content_base_url) + "Birthday Animations/birthday.txt").execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow acts like the back key; other items fall through to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Chooses the adapter once myModels is filled. With ads, the items are interleaved and a new
     * GridLayoutManager makes ad slots span both columns. Without ads, OnlineEffectsAdapter is
     * attached to the existing two-column layout.
     */
    public void setonlineadapter() {
        // Starts mRecyclerViewItems empty before insertUnifiedAds refills it.
        mRecyclerViewItems.clear();
        recyclerView.setHasFixedSize(true);
        recyclerView.setVisibility(View.VISIBLE);
        // UNIFIED AD ***********************////
        NUMBER_OF_ADS = SplashScreenActivity.unifiedNativeAds.size();
        if (NUMBER_OF_ADS > 0) {
            insertUnifiedAds(myModels.size());
            stickersAdapterOnline = new OnlineEffectsAdapterAds();
        }
        else{
            recyclerView.setAdapter(new OnlineEffectsAdapter());
        }
        if (NUMBER_OF_ADS > 0) {
            GridLayoutManager layoutManager = new GridLayoutManager(Birthday_Gif_Animation_Selection.this, 2);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // An ad takes both columns and an effect takes one, so effects stay in pairs
                    // around each full-width ad. The -1 branch is never reached, because
                    // getItemViewType returns only these two types.
                    switch (stickersAdapterOnline.getItemViewType(position)) {
                        case OnlineEffectsAdapterAds.UNIFIED_NATIVE_AD_VIEW_TYPE:
                            return 2;
                        case OnlineEffectsAdapterAds.MENU_ITEM_VIEW_TYPE:
                            return 1;
                        default:
                            return -1;
                    }
                }
            });

            if(stickersAdapterOnline!=null){
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(stickersAdapterOnline);
            }
        }

    }

    /**
     * Fetches the effects list text on a background thread with a progress dialog showing, then
     * hands the text to onPostExecute on the main thread.
     */
    private class GetJsonData extends AsyncTask<String, String, String> {

        private HttpURLConnection urlConnection = null;
        String url = "";

        public GetJsonData(String url) {
            this.url = url;
        }

        @Override
        protected String doInBackground(String... url) {
            StringBuilder chaine = new StringBuilder();
            try {
                URL urls = new URL(this.url);
                urlConnection = (HttpURLConnection) urls.openConnection();
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);
                BufferedInputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                BufferedReader reader;
                reader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                while ((line = reader.readLine()) != null) {
                    chaine.append(line);
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                urlConnection.disconnect();
            }
            // Returns null when the request fails, so onPostExecute can tell the user.
            return chaine.toString();
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressBuilder(Birthday_Gif_Animation_Selection.this);
            progressDialog.showProgressDialog();
            progressDialog.setDialogText("Please Wait...");
        }

        /**
         * A null result means the request failed, so the user is told and the activity closes; an
         * empty response leaves the grid empty. Otherwise the text is saved and parsed, and each
         * entry of "Effects" becomes a MyModel. A missing key in any entry throws JSONException
         * before setonlineadapter runs, so no adapter is set.
         */
        protected void onPostExecute(String jsonstring) {
            super.onPostExecute(jsonstring);
            progressDialog.dismissProgressDialog();
            if (jsonstring == null) {
                Toast.makeText(Birthday_Gif_Animation_Selection.this, "Server Busy,Try after sometime", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                if (!jsonstring.isEmpty()) {

                    try {
                        // Saved before parsing, so the text is kept on disk even when it is not
                        // valid JSON.
                        writeToFile(jsonstring);
                        json = new JSONObject(jsonstring);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }catch (NullPointerException e){
                        e.printStackTrace();
                    }


                    JSONArray jsonArray;
                    try {

                        // If the parse above failed on the first load, json is null here, and the
                        // NullPointerException catch below ends the load without a grid.
                        jsonArray = json.getJSONArray("Effects");
                        myModels = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String id = jsonObject.getString("id");
                            String thum_effect = jsonObject.getString("thumb_effect");
                            String thum_image = jsonObject.getString("thumb_image");
                            String url = jsonObject.getString("url");
                            String effectType = jsonObject.getString("effect_type");

                            MyModel myModel = new MyModel();
                            myModel.setId(id);
                            myModel.setThumbEffect(thum_effect);
                            myModel.setThumbImage(thum_image);
                            myModel.setUrl(url);
                            myModel.setEffectType(effectType);

                            myModels.add(myModel);
                        }
                        // Reached only after every entry has parsed.
                        setonlineadapter();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }catch (NullPointerException e){
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Used when no native ads are available; a grid position equals the myModels index.
     */
    public class OnlineEffectsAdapter extends RecyclerView.Adapter<OnlineEffectsAdapter.MyViewHolder> {

        private LayoutInflater infalter;

        public OnlineEffectsAdapter() {
            infalter = LayoutInflater.from(Birthday_Gif_Animation_Selection.this);
        }

        @Override
        public int getItemCount() {
            return myModels.size();
        }

        @Override
        public void onBindViewHolder(MyViewHolder myViewHolder, @SuppressLint("RecyclerView") final int position) {
            final MyModel itemData = myModels.get(position);
            Glide.with(Birthday_Gif_Animation_Selection.this).load(itemData.getThumbEffect()).placeholder(R.drawable.placeholder2).into(myViewHolder.imageView);
            myViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Relists the folder so an effect downloaded earlier in this session is found.
                    getgifnamesandpaths();
                    if (allnames.size() > 0) {
                        // A folder entry whose name exactly equals the effect id counts as
                        // downloaded, e.g. id "42" matches an entry "42" but not "42.zip".
                        if (allnames.contains(itemData.getId())) {
                            //file is already downloaded...just launch activity to select photos
                            for (int i = 0; i < allnames.size(); i++) {
                                String filename = allnames.get(i);
                                // Names in one directory are unique, so this launches the picker
                                // at most once.
                                if (filename.equals(itemData.getId())) {
                                    if (itemData.getEffectType().equals("gif")){
                                        Intent intent = new Intent(Birthday_Gif_Animation_Selection.this, Birthday_Photo_Picker_Activity.class);
                                        intent.putExtra("path", filename);
                                        intent.putExtra("stype", stype);
                                        intent.putExtra("effectType", itemData.getEffectType());
                                        intent.putExtra("pos", position);
                                        startActivity(intent);
                                    }

                                }
                            }
                        } else {
                            //file is not downloaded yet...lets download this first and then pass the path to launch activity.

                            if (itemData.getEffectType().equals("gif")){
                                downloadAndUnzipContent(itemData, position);
                            }

                        }
                    } else {
                        //let's download the file first and then pass the path to activity

                        if (itemData.getEffectType().equals("gif")){
                            // Both the no-match case and the empty-folder case fetch the effect
                            // before opening the picker.
                            downloadAndUnzipContent(itemData, position);
                        }

                    }
                }
            });

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent; the view holder then sets the image size directly.
            View view = infalter.inflate(R.layout.down_item, null);
            return new MyViewHolder(view);
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            private final ImageView imageView;

            /**
             * Makes each thumbnail a square of half the screen width, e.g. a 1080 px wide screen
             * gives 540 by 540.
             */
            MyViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imageview);
                imageView.getLayoutParams().width = displayMetrics.widthPixels / 2;
                imageView.getLayoutParams().height = displayMetrics.widthPixels / 2;
            }
        }
    }


    /**
     * Used when ads are present: slots come from mRecyclerViewItems, and
     * mRecyclerViewItems_positions gives the myModels index for each effect slot.
     */
    public class OnlineEffectsAdapterAds extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * View type values that getSpanSize in setonlineadapter switches on.
         */
        public static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;
        public static final int MENU_ITEM_VIEW_TYPE = 0;


        @Override
        public int getItemCount() {
            return mRecyclerViewItems.size();
        }


        @Override
        public int getItemViewType(int position) {
            if (mRecyclerViewItems.get(position) instanceof UnifiedNativeAd) {
                return UNIFIED_NATIVE_AD_VIEW_TYPE;
            }
            return MENU_ITEM_VIEW_TYPE;
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int viewType = (getItemViewType(position));
            if (viewType != UNIFIED_NATIVE_AD_VIEW_TYPE) {
                // Maps the grid slot to the model index, e.g. in the 20-effect trace, slot 9 holds
                // effect 8.
                final int ppp = (Integer) mRecyclerViewItems_positions.get(position);

                final MenuItemViewHolder menuItemHolder = (MenuItemViewHolder) holder;
                final MyModel a=myModels.get(ppp);
                Glide.with(Birthday_Gif_Animation_Selection.this).load(a.getThumbEffect()).placeholder(R.drawable.placeholder2).into(menuItemHolder.imageView);
                // Same download-or-launch logic as the plain adapter, but "pos" and the download
                // call receive the model index ppp rather than the grid slot.
                menuItemHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getgifnamesandpaths();
                        if (allnames.size() > 0) {
                            if (allnames.contains(a.getId())) {
                                //file is already downloaded...just launch activity to select photos
                                for (int i = 0; i < allnames.size(); i++) {
                                    String filename = allnames.get(i);
                                    if (filename.equals(a.getId())) {
                                        if (a.getEffectType().equals("gif")){
                                            Intent intent = new Intent(Birthday_Gif_Animation_Selection.this, Birthday_Photo_Picker_Activity.class);
                                            intent.putExtra("path", filename);
                                            intent.putExtra("stype", stype);
                                            intent.putExtra("effectType", a.getEffectType());
                                            intent.putExtra("pos", ppp);
                                            startActivity(intent);
                                        }

                                    }
                                }
                            } else {
                                //file is not downloaded yet...lets download this first and then pass the path to launch activity.

                                if (a.getEffectType().equals("gif")){
                                    downloadAndUnzipContent(a, ppp);
                                }

                            }
                        } else {
                            //let's download the file first and then pass the path to activity

                            if (a.getEffectType().equals("gif")){
                                downloadAndUnzipContent(a, ppp);
                            }

                        }

                    }
                });
            } else {
                // Ad slot: fills the inflated ad layout from the ad stored in this slot.
                UnifiedNativeAd nativeAd = (UnifiedNativeAd) mRecyclerViewItems.get(position);
                populateNativeAdView(nativeAd, ((UnifiedNativeAdViewHolder) holder).getAdView());
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            switch (viewType) {
                case UNIFIED_NATIVE_AD_VIEW_TYPE:
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.ad_unified, parent, false);
                    return new UnifiedNativeAdViewHolder(view);

                case MENU_ITEM_VIEW_TYPE:
                default:
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.down_item, parent, false);
                    return new MenuItemViewHolder(view);

            }
        }

        public class MenuItemViewHolder extends RecyclerView.ViewHolder {
            private final ImageView imageView;

            MenuItemViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.imageview);
                imageView.getLayoutParams().width = displayMetrics.widthPixels / 2;
                imageView.getLayoutParams().height = displayMetrics.widthPixels / 2;
            }
        }


        /**
         * Copies the ad's assets into the views of the ad layout, then binds the ad to the view
         * last, after every asset is in place.
         */
        private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
            MediaView mediaView = adView.findViewById(R.id.ad_media);
            adView.setMediaView(mediaView);
            // When the media view adds an ImageView child, that child's bounds are adjusted to
            // keep the image's aspect ratio.
            mediaView.setOnHierarchyChangeListener(new
                                                           ViewGroup.OnHierarchyChangeListener() {
                                                               @Override
                                                               public void onChildViewAdded(View parent, View child
                                                               ) {
                                                                   if (child instanceof ImageView) {
                                                                       ImageView imageView = (ImageView) child;
                                                                       imageView.setAdjustViewBounds(true);
                                                                   }
                                                               }

                                                               @Override
                                                               public void onChildViewRemoved(View parent, View child
                                                               ) {
                                                               }
                                                           });
            adView.setMediaView(mediaView);
            mediaView.setOnHierarchyChangeListener(new
                                                           ViewGroup.OnHierarchyChangeListener() {
                                                               @Override
                                                               public void onChildViewAdded(View parent, View child
                                                               ) {
                                                                   if (child instanceof ImageView) {
                                                                       ImageView imageView = (ImageView) child;
                                                                       imageView.setAdjustViewBounds(true);
                                                                   }
                                                               }

                                                               @Override
                                                               public void onChildViewRemoved(View parent, View child
                                                               ) {
                                                               }
                                                           });
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            // Optional assets are hidden with INVISIBLE when absent, so they keep their space in
            // the layout; headline, body and call-to-action are set without a null check.
            NativeAd.Image icon = nativeAd.getIcon();
            if (icon == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }
            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
            // Registers the filled view with the ad.
            adView.setNativeAd(nativeAd);
        }
    }
}
