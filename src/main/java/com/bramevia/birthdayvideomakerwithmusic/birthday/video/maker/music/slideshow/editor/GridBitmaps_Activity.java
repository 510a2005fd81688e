/*
 * Lets the user reorder, delete and edit a list of photo paths in a draggable three-column grid
 * before going on to make a video. Paths arrive in the "values" intent extra and are kept in two
 * parallel sets of state, chosen by image_pos. Mode 0 uses imageArr, separated, myObjects and
 * GridDynamicAdapter, which shows center-cropped thumbnails. Mode 1 uses imageArr1, separated1,
 * myObjects1 and GridDynamicAdapter1, which fits the whole photo. onResume rebuilds the active
 * adapter from its Image list, applies and clears any edit result left in the static
 * Global.newFilterImage fields, and is also called directly as a refresh after deletes, mode
 * switches and results. On done, proceed reads the adapter's items in position order and hands
 * them either to MyApplication's selected images or to PreviewActivity, together with an audio
 * file that load_audio copies out of the assets.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.Birthday_Video_preview_activity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.data.ImageData;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Video_related.Fonts;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Video_related.Image;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Video_related.MyUtils;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.dynamicgrid.BaseDynamicGridAdapter;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.dynamicgrid.DynamicGridView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Video_related.Global;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.PhotoEditorActivity;
import com.bumptech.glide.Glide;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class GridBitmaps_Activity extends AppCompatActivity {

    private DynamicGridView gridView;
    /**
     * String lists that each adapter is built from; onResume replaces them with a new list on
     * every refresh.
     */
    private ArrayList<String> myObjects,myObjects1;

    ImageView backButton;
    Button scaledButton,originalButton,doneButton;
    LinearLayout squareLayout,originalLayout,sampleLayout;
    TextView titleText;
    /**
     * Image lists for each mode. Both start holding the same Image objects, then change separately
     * as each mode is edited, deleted from or rebuilt.
     */
    ArrayList<Image> imageArr, imageArr1;
    /**
     * Path arrays used as scratch space between an adapter and its Image list; their length
     * follows the Image list as of the last rebuild.
     */
    String[] separated;
    String[] separated1;
    private ArrayList<String> tempArrayList=new ArrayList<>();
    ImageView squareImage,originalImage;
    private MyApplication myapplication;

    public static final String TEMP_PHOTO_FILE_NAME = ".temp_photo.jpg";
    /**
     * Receives a byte copy of the image chosen for editing, under the same name as
     * TEMP_PHOTO_FILE_NAME in the app's files directory.
     */
    File mFileTemp;
    /**
     * Display mode shared with both adapters and saved under the "arrange" preference: 0 selects
     * the square, center-cropped set and 1 the original, fit-center set.
     */
    public static int image_pos=1;
    GridDynamicAdapter adpter;
    GridDynamicAdapter1 adpter1;
    /**
     * Destination of the audio copy made by load_audio; in flow 2, proceed passes its absolute
     * path as the "audio_sample" extra.
     */
    public static File file;

    /**
     * Copies in 1024-byte chunks until read returns -1, writing only the bytes actually read each
     * time; neither stream is closed here, so callers close both.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        switch (requestCode) {
            case 242:
                if (resultCode == RESULT_OK) {

                    if (image_pos == 1){
                        for (int i = 0; i < separated1.length; i++) {
                            separated1[i] = String.valueOf(adpter1.getItem(i));
                        }
                        imageArr1.clear();
                        for (int i = 0; i < separated1.length; i++)
                            imageArr1.add(new Image(i, "", separated1[i],false));
                        onResume();
                    }else if (image_pos == 0){
                        for (int i = 0; i < separated.length; i++) {
                            separated[i] = String.valueOf(adpter.getItem(i));
                        }
                        imageArr.clear();
                        for (int i = 0; i < separated.length; i++)
                            imageArr.add(new Image(i, "", separated[i],false));
                        onResume();
                    }

                }
                break;

        }
    }


    /**
     * Plain item clicks do nothing; the edit and delete icons inside each cell carry their own
     * listeners.
     */
    private class itemclick implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {


        }
    }

    class longclick implements AdapterView.OnItemLongClickListener{

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // A long press puts the grid into edit mode at the pressed cell; returning true
            // consumes the event so no item click follows.
            gridView.startEditMode(position);
            return true;
        }
    }

    /**
     * Drag callbacks take no action; the lists here are only brought in line with the adapter when
     * an edit, delete, result or done runs.
     */
    private class dragclick implements DynamicGridView.OnDragListener {

        @Override
        public void onDragStarted(int position) {

        }

        @Override
        public void onDragPositionsChanged(int oldPosition,int newPosition)
        {

        }

    }

    @Override
    public void onBackPressed() {
        if (gridView.isEditMode()) {
            gridView.stopEditMode();
        }

        Global.newFilterImageName = "";
        Global.newFilterImageName1 = "";
        Global.newFilterImagePath = "";
        Global.newFilterImagePath1 = "";
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);


        mFileTemp = new File(this.getFilesDir(),".temp_photo.jpg");
        final Animation anim = AnimationUtils.loadAnimation(this, R.anim.btn_bounce);
        gridView = (DynamicGridView) findViewById(R.id.dynamic_grid);

        backButton = findViewById(R.id.toolbarBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();

            }
        });
        titleText = findViewById(R.id.toolbarText1);
        final TextView titletext2 = findViewById(R.id.custom_text);
        doneButton = findViewById(R.id.toolbardone);
        originalButton = findViewById(R.id.original);
        scaledButton = findViewById(R.id.scaled);
        squareLayout = findViewById(R.id.square_layout);
        originalLayout = findViewById(R.id.original_layout);
        sampleLayout = findViewById(R.id.sample);
        squareImage = findViewById(R.id.image_sqr);
        originalImage = findViewById(R.id.image_org);

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        final SharedPreferences.Editor editor = prefs.edit();

        // Restores the last chosen mode, defaulting to 1 on first run; the branches below outline
        // the chosen mode's layout with the border drawable and clear the other.
        image_pos = prefs.getInt("arrange", 1);

        if (image_pos == 0){
            originalLayout.setBackgroundResource(0);
            originalButton.setTextColor(Color.WHITE);
            originalImage.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            squareImage.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            scaledButton.setTextColor(Color.WHITE);
            squareLayout.setBackgroundResource(R.drawable.border);
        }else if (image_pos == 1){
            squareLayout.setBackgroundResource(0);
            originalLayout.setBackgroundResource(R.drawable.border);
            originalButton.setTextColor(Color.WHITE);
            originalImage.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            squareImage.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            scaledButton.setTextColor(Color.WHITE);
        }
        // clickfrm_slideshow selects the caller flow: 1 hides the sample row and 2 shows it;
        // proceed branches on the same value.
        if(MyApplication.clickfrm_slideshow==1){
            sampleLayout.setVisibility(View.GONE);
        }
        else if(MyApplication.clickfrm_slideshow==2){
            sampleLayout.setVisibility(View.VISIBLE);
        }
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(anim);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The mode is saved and proceed runs only when the bounce animation ends,
                        // so the tap feedback plays before the screen is left.
                        editor.putInt("arrange", image_pos).apply();
                        proceed();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });

        titleText.setText("Arrange Photos");
        Fonts.setTextFontsLatoRegular(this,titleText);
        Fonts.setTextFontsLatoRegular(this,originalButton);
        Fonts.setTextFontsLatoRegular(this,scaledButton);
        Fonts.setTextFontsLatoRegular(this,doneButton);

        // Cleared on entry so edit results from an earlier session are not applied by this
        // screen's first onResume.
        Global.newFilterImageName = "";
        Global.newFilterImageName1 = "";
        Global.newFilterImagePath = "";
        Global.newFilterImagePath1 = "";


        imageArr = new ArrayList<>();
        imageArr1 = new ArrayList<>();

        // Each incoming path becomes one Image added to both lists, so both modes start in the
        // same order; if the "values" extra is absent, tempArrayList is null and the loop throws.
        tempArrayList = getIntent().getStringArrayListExtra("values");
        for (String string : tempArrayList) {
            Image image = new Image();
            image.setPath(string);

            imageArr.add(image);
            imageArr1.add(image);
        }

        gridView.setOnDragListener(new dragclick());
        gridView.setOnItemLongClickListener(new longclick());
        gridView.setOnItemClickListener(new itemclick());
        // Ends edit mode as soon as a dragged cell is dropped.
        gridView.setOnDropListener(new DynamicGridView.OnDropListener() {
            @Override
            public void onActionDrop() {
                gridView.stopEditMode();
            }
        });

        originalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                image_pos = 1;
                // onResume, called next, builds a fresh GridDynamicAdapter1 from imageArr1, so
                // switching modes shows that list's own order and edits.
                gridView.setAdapter(adpter1);
                onResume();
                squareLayout.setBackgroundResource(0);
                originalLayout.setBackgroundResource(R.drawable.border);
                originalButton.setTextColor(Color.WHITE);
                scaledButton.setTextColor(Color.WHITE);
                originalImage.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                squareImage.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                // The mode is saved at once here as well as when done is tapped.
                editor.putInt("arrange", 1).apply();
            }
        });

        scaledButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                image_pos = 0;
                // onResume rebuilds GridDynamicAdapter from imageArr right after this, replacing
                // the adapter just set.
                gridView.setAdapter(adpter);
                onResume();
                squareLayout.setBackgroundResource(R.drawable.border);
                originalLayout.setBackgroundResource(0);
                scaledButton.setTextColor(Color.WHITE);
                originalButton.setTextColor(Color.WHITE);
                originalImage.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                squareImage.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                editor.putInt("arrange", 0).apply();
            }
        });

        // Both lists are copied into arrays; only the active mode's array feeds an adapter now,
        // while the other array gets the matching length for later read-backs.
        separated = new String[imageArr.size()];
        for (int i = 0; i < imageArr.size(); i++)
            separated[i] = imageArr.get(i).path;
        separated1 = new String[imageArr1.size()];
        for (int i = 0; i < imageArr1.size(); i++)
            separated1[i] = imageArr1.get(i).path;
        // Builds only the active mode's adapter; the other adapter field stays null until a mode
        // switch makes onResume build it.
        if (image_pos == 0) {

            myObjects = new ArrayList<>();
            myObjects.clear();
            Collections.addAll(myObjects, separated);
            adpter = new GridDynamicAdapter(this, myObjects, 3, this);
            gridView.setAdapter(adpter);
        }else if (image_pos == 1){
            myObjects1 = new ArrayList<>();
            myObjects1.clear();
            Collections.addAll(myObjects1, separated1);
            adpter1 = new GridDynamicAdapter1(this, myObjects1, 3, this);
            gridView.setAdapter(adpter1);
        }

        // Starts the audio copy off the main thread while a progress dialog is shown.
        new load_audio().execute();

        myapplication = MyApplication.getInstance();

        if (image_pos == 1){
           MyApplication.images1 = myObjects;
        }else if (image_pos == 0){
           MyApplication.images1 = myObjects1;
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class load_audio extends AsyncTask<String, Integer, String> {
        ProgressBuilder progressBuilder = new ProgressBuilder(GridBitmaps_Activity.this);
        private load_audio() {}



        @Override
        protected String doInBackground(String... strings) {
            try {
                InputStream in = null;
                AssetManager assetManager = getAssets();
                try {
                    in = assetManager.open("ringtones/birthdayfive.mp3");
                } catch (IOException e) {
                    e.printStackTrace();
                }

                BufferedInputStream bufferIs = new BufferedInputStream(in);
                ByteArrayOutputStream buff = new ByteArrayOutputStream();
                int dataSize = 50;
                byte[] buffer = new byte[dataSize];

                int len;
                try {
                    // Reads the whole asset into memory in 50-byte steps, keeping only len bytes
                    // of each read, so a short final read of 12 bytes adds exactly 12.
                    while ((len = bufferIs.read(buffer, 0, dataSize)) != -1) {
                        buff.write(buffer, 0, len);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        bufferIs.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                String absolutePath1 = GridBitmaps_Activity.this.getFilesDir().getAbsolutePath();
                // The timestamp, down to milliseconds, gives each run its own file name of the
                // form myaudio_yyyyMMdd_HHmmssSSS.mp3, so earlier copies are not overwritten.
                String absolutePath2 = absolutePath1 + File.separator + "BirthdayVideos" + File.separator + "audios" + File.separator + "myaudio_" + new SimpleDateFormat("yyyyMMdd_HHmmssSSS").format(new Date()) + ".mp3";
                file = new File(absolutePath2);
                // Creates the BirthdayVideos/audios folders on first use; the return value is
                // ignored, since an existing directory also gives false.
                file.getParentFile().mkdirs();

                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    // The whole buffered asset is written in one call, then flushed before the
                    // stream is closed in finally.
                    fos.write(buff.toByteArray());
                    fos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String results) {
            progressBuilder.dismissProgressDialog();

        }

        @Override
        protected void onPreExecute() {
            progressBuilder.showProgressDialog();
            progressBuilder.setDialogText("loading...");
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        if (image_pos == 1){
            if (!Global.newFilterImagePath1.equals("")) {

                imageArr1.set(Global.imageFilterPosition1,
                        new Image(imageArr1.get(Global.imageFilterPosition1).id,
                                Global.newFilterImageName1,
                                Global.newFilterImagePath1,
                                imageArr1.get(Global.imageFilterPosition1).isSelected));

                Global.newFilterImageName1 = "";
                Global.newFilterImagePath1 = "";
            }

            // The array is re-created at the list's current size, which is how a delete shrinks
            // it: 4 paths with position 1 removed gives an array of 3.
            separated1 = new String[imageArr1.size()];
            for (int i = 0; i < imageArr1.size(); i++)
                separated1[i] = imageArr1.get(i).path;

            myObjects1 = new ArrayList<>();
            myObjects1.clear();
            Collections.addAll(myObjects1, separated1);
            adpter1 = new GridDynamicAdapter1(this, myObjects1, 3, this);
            gridView.setAdapter(adpter1);

            // Publishes the list that was just used to build the adapter, so MyApplication.images1
            // follows this screen's latest rebuild.
            MyApplication.images1 = myObjects1;
        }
        else if(image_pos == 0){
            if (!Global.newFilterImagePath.equals("")) {

                imageArr.set(Global.imageFilterPosition,
                        new Image(imageArr.get(Global.imageFilterPosition).id,
                                Global.newFilterImageName,
                                Global.newFilterImagePath,
                                imageArr.get(Global.imageFilterPosition).isSelected));

                Global.newFilterImageName = "";
                Global.newFilterImagePath = "";
            }

            // Same rebuild as the mode-1 branch, using imageArr, Global.imageFilterPosition and
            // the center-cropping adapter.
            separated = new String[imageArr.size()];
            for (int i = 0; i < imageArr.size(); i++)
                separated[i] = imageArr.get(i).path;

            myObjects = new ArrayList<>();
            myObjects.clear();
            Collections.addAll(myObjects, separated);
            adpter = new GridDynamicAdapter(this, myObjects, 3, this);
            gridView.setAdapter(adpter);

            MyApplication.images1 = myObjects;
        }

    }

    @Override
    public void onStart() {

        super.onStart();
    }

    @Override
    public void onStop() {

        super.onStop();
    }

    /**
     * Finishes the arrangement: clears pending edit fields, leaves edit mode, reads the adapter's
     * items in position order into the active mode's array, then routes by clickfrm_slideshow.
     */
    void proceed() {
        Global.newFilterImageName = "";
        Global.newFilterImageName1 = "";
        Global.newFilterImagePath = "";
        Global.newFilterImagePath1 = "";

        gridView.stopEditMode();

        if(MyApplication.clickfrm_slideshow==1){

            if (image_pos == 1) {
                for (int i = 0; i < separated1.length; i++) {
                    separated1[i] = String.valueOf(adpter1.getItem(i));
                }
                imageArr1.clear();
                // In flow 1, MyApplication's selection is emptied and refilled with one ImageData
                // per path in grid order. The Image list is cleared and not refilled, because this
                // flow starts Birthday_Video_preview_activity without extras.
                myapplication.removeAllSelectedImages();
                for (int i = 0; i < separated1.length; i++) {
                    ImageData imageData = new ImageData();
                    imageData.setImagePath(separated1[i]);
                    myapplication.addSelectedImage(imageData);
                }
            }else if (image_pos == 0){
            for (int i = 0; i < separated.length; i++) {
                separated[i] = String.valueOf(adpter.getItem(i));
            }
            imageArr.clear();
                myapplication.removeAllSelectedImages();
            for (int i = 0; i < separated.length; i++) {
                ImageData imageData = new ImageData();
                imageData.setImagePath(separated[i]);
                myapplication.addSelectedImage(imageData);
            }
        }
        }
        else if(MyApplication.clickfrm_slideshow==2){

            // In flow 2, the Image list is rebuilt with ids 0..n-1 in grid order, because it is
            // passed as the "values" extra below.
            if (image_pos == 0) {
                for (int i = 0; i < separated.length; i++) {
                    separated[i] = String.valueOf(adpter.getItem(i));
                }
                imageArr.clear();
                for (int i = 0; i < separated.length; i++) {
                    imageArr.add(new Image(i, "", separated[i],false));
                }
            }else if (image_pos == 1){
                for (int i = 0; i < separated1.length; i++) {
                    separated1[i] = String.valueOf(adpter1.getItem(i));
                }
                imageArr1.clear();
                for (int i = 0; i < separated1.length; i++) {
                    imageArr1.add(new Image(i, "", separated1[i],false));
                }
            }

        }

        Global.isFromRearrange = true;
        if(MyApplication.clickfrm_slideshow==1){
            Intent i = new Intent(GridBitmaps_Activity.this, Birthday_Video_preview_activity.class);
            startActivity(i);
            finish();
        }else if(MyApplication.clickfrm_slideshow==2){
            if (image_pos == 1) {
                // An empty list keeps this screen open and shows a toast instead. Otherwise the
                // ArrayList is sent through the Serializable putExtra overload and this screen
                // finishes.
                if (imageArr1.size()>=1) {

                    Intent i = new Intent(GridBitmaps_Activity.this, PreviewActivity.class);
                    i.putExtra("values", imageArr1);
                    i.putExtra("audio_sample", file.getAbsolutePath());
                    startActivity(i);
                    finish();

                }
                else {
                    Toast.makeText(myapplication, "No Images to Create Video", Toast.LENGTH_SHORT).show();
                }
            }else if (image_pos == 0){
            if (imageArr.size()>=1) {

                Intent i = new Intent(GridBitmaps_Activity.this, PreviewActivity.class);
                i.putExtra("values", imageArr);
                i.putExtra("audio_sample", file.getAbsolutePath());
                startActivity(i);
                finish();

            }
            else {
                Toast.makeText(myapplication, "No Images to Create Video", Toast.LENGTH_SHORT).show();
            }
        }
        }
    }


    /**
     * Mode-0 adapter over the path strings in myObjects, laid out with the column count given, 3
     * here. Each cell shows a center-cropped square thumbnail with edit and delete icons wired
     * back to imageArr, separated and adpter.
     */
    public class GridDynamicAdapter extends BaseDynamicGridAdapter {

        private Activity mActivity;

        public GridDynamicAdapter(Context context, ArrayList<String> field, int columnCount, Activity mActivity) {

            super(context, field, columnCount);
            this.mActivity = mActivity;
            Display display = mActivity.getWindowManager().getDefaultDisplay();
            int height = display.getHeight();
            int width1 = display.getWidth();
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            MyViewHolder holder;
            // Reuses a recycled cell and the holder stored in its tag; listeners are rebound on
            // every call so they capture the position the cell now shows.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_grid, null);
                holder = new MyViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (MyViewHolder) convertView.getTag();
            }

            holder.loadImage(getItem(i).toString());
            holder.delete(i);

            return convertView;
        }

        class MyViewHolder {
            ImageView editImage;
            ImageView itemImage;
            ImageView deleteImage;

            MyViewHolder(View convertView) {

                editImage = (ImageView) convertView.findViewById(R.id.ivEdit);
                itemImage = (ImageView) convertView.findViewById(R.id.item_img);
                deleteImage = (ImageView) convertView.findViewById(R.id.grid_delete_img);

                itemImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                notifyDataSetChanged();

            }

            void loadImage(String url) {
                // Each thumbnail is a square one third of the width MyUtils.getWidth reports,
                // matching three columns: a width of 1080 gives 360 by 360.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(MyUtils.getWidth(mActivity)/3,
                        MyUtils.getWidth(mActivity)/3);
                itemImage.setLayoutParams(lp);

                // Glide loads the path as a local File off the main thread and sets the result
                // into the cell.
                Glide.with(mActivity)
                        .load(new File(url))
                        .into(itemImage);
            }

            public void delete(final int position) {
                deleteImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rebuilds imageArr from the adapter's items first so it matches what the
                        // grid holds, then removes the tapped position and lets onResume rebuild
                        // the grid: with paths A, B, C, D and position 1, the new grid shows A, C,
                        // D.
                        for (int i = 0; i < separated.length; i++) {
                            separated[i] = String.valueOf(adpter.getItem(i));
                        }
                        imageArr.clear();
                        for (int i = 0; i < separated.length; i++) {
                            imageArr.add(new Image(i, "", separated[i],false));
                        }

                        imageArr.remove(position);
                        onResume();
                    }
                });

                final Animation anim = AnimationUtils.loadAnimation(mActivity, R.anim.btn_bounce);
                editImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.startAnimation(anim);
                        anim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // Records which cell is being edited so onResume can put the
                                // edited path back into that slot.
                                Global.imageFilterPosition = position;

                                for (int i = 0; i < separated.length; i++)
                                    separated[i] = String.valueOf(adpter.getItem(i));

                                imageArr.clear();

                                for (int i = 0; i < separated.length; i++) {
                                    imageArr.add(new Image(i, "", separated[i],false));
                                }
                                // Passes the cell's path as "edit_image". The editor is started
                                // first, and the byte copy below still runs on this thread right
                                // after.
                                Intent i = new Intent(GridBitmaps_Activity.this, PhotoEditorActivity.class);
                                Bundle b = new Bundle();
                                b.putString("edit_image", adpter.getItem(position).toString());
                                i.putExtras(b);
                                (GridBitmaps_Activity.this).startActivity(i);

                                // Copies the image bytes into mFileTemp; a file that cannot be
                                // opened leaves its stream null and the copy is skipped, and out
                                // is closed before in.
                                InputStream in = null;
                                OutputStream out = null;
                                try {
                                    in = new FileInputStream(new File(getItem(position).toString()));
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    out = new FileOutputStream(mFileTemp);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    if (in != null && out != null) {
                                        copyStream(in, out);
                                    }
                                    if (out != null) {
                                        out.close();
                                    }
                                    if (in != null) {
                                        in.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });

                    }
                });
            }
        }

    }

    /**
     * Mode-1 counterpart of GridDynamicAdapter, bound to imageArr1, separated1, adpter1 and
     * Global.imageFilterPosition1. Its cells fit the whole image instead of cropping it, and its
     * delete also notifies the adapter afterwards.
     */
    public class GridDynamicAdapter1 extends BaseDynamicGridAdapter {

        private Activity mActivity;

        public GridDynamicAdapter1(Context context, ArrayList<String> field, int columnCount, Activity mActivity) {

            super(context, field, columnCount);
            this.mActivity = mActivity;
            Display display = mActivity.getWindowManager().getDefaultDisplay();
            int height = display.getHeight();
            int width1 = display.getWidth();
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            MyViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_grid, null);
                holder = new MyViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (MyViewHolder) convertView.getTag();
            }

            holder.loadImage(getItem(i).toString());
            holder.delete(i);

            return convertView;
        }

        class MyViewHolder {
            ImageView editImage;
            ImageView itemImage;
            ImageView deleteImage;

            MyViewHolder(View convertView) {

                editImage = (ImageView) convertView.findViewById(R.id.ivEdit);
                itemImage = (ImageView) convertView.findViewById(R.id.item_img);
                deleteImage = (ImageView) convertView.findViewById(R.id.grid_delete_img);

                // FIT_CENTER keeps the photo's aspect ratio inside the square cell, leaving empty
                // bands where the shapes differ.
                itemImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                notifyDataSetChanged();
            }

            void loadImage(String url) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(MyUtils.getWidth(mActivity)/3,
                        MyUtils.getWidth(mActivity)/3);
                itemImage.setLayoutParams(lp);

                Glide.with(mActivity)
                        .load(new File(url))
                        .into(itemImage);
            }

            public void delete(final int position) {
                deleteImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < separated1.length; i++) {
                            separated1[i] = String.valueOf(adpter1.getItem(i));
                        }
                        imageArr1.clear();
                        for (int i = 0; i < separated1.length; i++) {
                            imageArr1.add(new Image(i, "", separated1[i],false));
                        }

                        // Same read-back-then-remove sequence as mode 0: the list is matched to
                        // the adapter before the tapped position is dropped and the grid rebuilt.
                        imageArr1.remove(position);
                        onResume();
                        // This notifies the adapter this holder belongs to, which onResume has
                        // just replaced on the grid.
                        notifyDataSetChanged();
                    }
                });

                final Animation anim = AnimationUtils.loadAnimation(mActivity, R.anim.btn_bounce);
                editImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.startAnimation(anim);
                        anim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // Records the edited cell for mode 1; onResume reads it together
                                // with newFilterImagePath1 to replace that slot.
                                Global.imageFilterPosition1 = position;

                                for (int i = 0; i < separated1.length; i++)
                                    separated1[i] = String.valueOf(adpter1.getItem(i));

                                imageArr1.clear();

                                for (int i = 0; i < separated1.length; i++) {
                                    imageArr1.add(new Image(i, "", separated1[i],false));
                                }
                                Intent i = new Intent(GridBitmaps_Activity.this, PhotoEditorActivity.class);
                                Bundle b = new Bundle();
                                b.putString("edit_image", adpter1.getItem(position).toString());
                                i.putExtras(b);
                                (GridBitmaps_Activity.this).startActivity(i);

                                InputStream in = null;
                                OutputStream out = null;
                                try {
                                    in = new FileInputStream(new File(getItem(position).toString()));
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    out = new FileOutputStream(mFileTemp);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    if (in != null && out != null) {
                                        copyStream(in, out);
                                    }
                                    if (out != null) {
                                        out.close();
                                    }
                                    if (in != null) {
                                        in.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });

                    }
                });
            }
        }


    }
}
