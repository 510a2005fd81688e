/*
 * Lets the user crop one image. onCreate reads a file path from the "imageuri" extra, decodes it
 * at up to about 1.2 million pixels with getBitmap, and shows it in a CropImageView. The crop mode
 * comes from the static MyApplication.clickfrm_slideshow and GridBitmaps_Activity.image_pos. A
 * later result for request code 1 decodes the returned image off the main thread and shows it
 * instead. Done hands the crop back through the static cropped_bitmap field with RESULT_OK, so the
 * caller must read that field once the result arrives; rotate turns the image 90 degrees, and the
 * pick button just closes the screen.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.crop;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.GridBitmaps_Activity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.data.ImageData;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.simplecropview.CropImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class Crop_Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The result Intent is empty, so this static field is the only way the cropped image reaches
     * the caller, and it keeps the last crop until the next Done overwrites it.
     */
    public static Bitmap cropped_bitmap;
    Uri selectedUri;
    ImageView pickImageButton;
    ImageView rotateLeftButton;
    ImageView doneButton;
    private CropImageView mCropView;
    private Bitmap bitmap;
    private Toolbar toolbar;
    private MyApplication application = MyApplication.getInstance();
    private String imageUriString;
    String imagePath;
    /**
     * Written by the background task in onActivityResult and read in its onPostExecute, which only
     * runs after doInBackground has finished.
     */
    Bitmap sourceBitmap;
    /**
     * Captured in onCreate from the display metrics and used only by scaleBitmap.
     */
    int screenHeight;
    int screenWidth;

    /**
     * Sets the sample size to the integer ratio of image width to crop view width, e.g. 3000 px
     * into a 1080 px view gives 2; images no wider than the view decode at full size. The bounds
     * must already be in options.
     */
    private void calculate(BitmapFactory.Options options) {

        if (options.outWidth > mCropView.getWidth()) {
            int widthRatio = options.outWidth / mCropView.getWidth();
            options.inSampleSize = widthRatio;
        } else {
            options.inSampleSize = 1;
        }
    }

    /**
     * Decodes in two passes, bounds first and pixels second, and returns a bitmap of about 1.2
     * million pixels at most, or null when the stream cannot be opened or the sampled decode
     * fails.
     */
    private Bitmap getBitmap(Uri uri) {

        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(uri);

            // Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;

            BitmapFactory.decodeStream(in, null, o);
            if (in != null) {
                in.close();
            }
            // Finds the smallest whole scale with width*height/scale² at or below 1,200,000: a
            // 4000x3000 image gives 12M, 3M and 1.33M, then 0.75M at scale 4.
            int scale = 1;
            while ((o.outWidth * o.outHeight) * (1 / Math.pow(scale, 2)) >
                    1200000) {
                scale++;
            }

            in = getContentResolver().openInputStream(uri);
            Bitmap resultBitmap = null;
            if (scale > 1) {
                // Step back one so the sampled image stays above the target and the resize below
                // only shrinks it; in the example 4 becomes 3.
                scale--;
                // scale to max possible inSampleSize that still yields an image
                // larger than target
                o = new BitmapFactory.Options();
                o.inSampleSize = scale;
                resultBitmap = BitmapFactory.decodeStream(in, null, o);
                if (resultBitmap == null) {
                    if (in != null) {
                        in.close();
                    }
                    return null;
                }

                // resize to desired dimensions
                int height = resultBitmap.getHeight();
                int width = resultBitmap.getWidth();

                // Solves for the height that gives 1,200,000 pixels at the decoded aspect ratio:
                // for 4:3, y = sqrt(1200000/1.333) ≈ 948.7 and x ≈ 1264.9, so the result is
                // 1264x948.
                double y = Math.sqrt(1200000
                        / (((double) width) / height));
                double x = (y / height) * width;

                Bitmap scaledBitmap = Bitmap.createScaledBitmap(resultBitmap, (int) x,
                        (int) y, true);
                // The scaled copy is a separate bitmap, so the sampled one can be freed right
                // away.
                resultBitmap.recycle();
                resultBitmap = scaledBitmap;

                System.gc();
            } else {
                // Images already at or under 1.2 million pixels decode without sampling or
                // resizing.
                resultBitmap = BitmapFactory.decodeStream(in);
            }
            if (in != null) {
                in.close();
            }

            return resultBitmap;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private Uri getImageUri(String path) {

        Uri uri = Uri.fromFile(new File(path));

        return uri;
    }

    /**
     * Resizes to the screen width and keeps the aspect ratio, e.g. 5000x4000 on a 1080 px screen
     * becomes 1080x864. When the new height exceeds the screen height, the crop view also switches
     * to FIT_XY.
     */
    private Bitmap scaleBitmap(Bitmap bitmap) {

        // original measurements
        int origWidth = bitmap.getWidth();
        int origHeight = bitmap.getHeight();

        final int destWidth = screenWidth;

        // target height keeping the aspect ratio at screen width
        int destHeight = (int) (origHeight / ((float) origWidth / destWidth));
        if (destHeight > screenHeight) {
            mCropView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        // we create an scaled bitmap so it reduces the image, not just trim it
        Bitmap destBitmap = Bitmap.createScaledBitmap(bitmap, destWidth, destHeight, false);
        return destBitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with a non-null data Intent is handled; other results are ignored.
        if (requestCode == 1 && data != null) {

            new AsyncTask() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected Object doInBackground(Object[] objects) {

                    selectedUri = data.getData();

                    // The returned Uri is resolved to a file path through the MediaStore DATA
                    // column, and that path is then decoded directly.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

// Get the cursor
                    Cursor cursor = getContentResolver().query(selectedUri,
                            filePathColumn, null, null, null);
// Move to first row
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    imagePath = cursor.getString(columnIndex);

                    cursor.close();

                    try {
                        sourceBitmap = BitmapFactory.decodeFile(imagePath);
                        // Only images wider than 4096 px are resized, to the screen width.
                        if (sourceBitmap.getWidth() > 4096) {
                            sourceBitmap = scaleBitmap(sourceBitmap);
                        }

                    } catch (OutOfMemoryError e) {
                        System.out.println(" Out of Memory Error Occured");
                        // On running out of memory, retries with a sample size based on the crop
                        // view width.
                        decodeScaledBitmap();
                    }

                    return null;
                }

                @Override
                protected void onPostExecute(Object o) {
                    super.onPostExecute(o);

                    // onPostExecute runs on the main thread, so the view is updated here and not
                    // in doInBackground.
                    mCropView.setImageBitmap(sourceBitmap);

                    // Same rules as onCreate: mode 1 gives a square crop; mode 2 gives a free crop
                    // for image_pos 1 and a square for image_pos 0. Other values keep the current
                    // mode.
                    if (MyApplication.clickfrm_slideshow == 1) {
                        mCropView.setCropMode(CropImageView.CropMode.SQUARE);
                    } else if (MyApplication.clickfrm_slideshow == 2) {
                        if (GridBitmaps_Activity.image_pos == 1) {
                            mCropView.setCropMode(CropImageView.CropMode.FREE);
                        } else if (GridBitmaps_Activity.image_pos == 0) {
                            mCropView.setCropMode(CropImageView.CropMode.SQUARE);
                        }
                    }
                }
            }.execute();

        }
    }

    /**
     * Bounds pass, then a sampled decode of imagePath; it relies on imagePath having been set by
     * onActivityResult first.
     */
    void decodeScaledBitmap() {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, o);

        o.inJustDecodeBounds = false;

        calculate(o);
        sourceBitmap = BitmapFactory.decodeFile(imagePath, o);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the selected image at position, or a new empty ImageData when position is at or past
     * the end of the application's list.
     */
    public ImageData getItem(int position) {
        ArrayList<ImageData> list = application.getSelectedImages();
        if (list.size() <= position) {
            return new ImageData();
        }
        return list.get(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonRotateLeft:
                Animation bounceRL = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bounce);
                rotateLeftButton.startAnimation(bounceRL);
                mCropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                break;

            case R.id.buttonDone:
                Animation bounceD = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bounce);
                doneButton.startAnimation(bounceD);
                // Assigned before setResult and finish, so the field already holds the crop when
                // the caller handles the result.
                cropped_bitmap = mCropView.getCroppedBitmap();
                setResult(RESULT_OK, new Intent());
                finish();

                break;

            case R.id.buttonPickImage:

                // Closes without setting a result.
                finish();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_activity1);


        toolbar = (Toolbar) findViewById(R.id.crop_toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Crop Your Face");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        ImageView imageView = (ImageView) findViewById(R.id.image);


        pickImageButton = (ImageView) findViewById(R.id.buttonPickImage);
        pickImageButton.setOnClickListener(this);

        rotateLeftButton = (ImageView) findViewById(R.id.buttonRotateLeft);
        rotateLeftButton.setOnClickListener(this);
        doneButton = (ImageView) findViewById(R.id.buttonDone);

        doneButton.setOnClickListener(this);

        mCropView = (CropImageView) findViewById(R.id.cropImageView);


        // The initial crop mode uses the same rules as onPostExecute.
        if (MyApplication.clickfrm_slideshow == 1) {
            mCropView.setCropMode(CropImageView.CropMode.SQUARE);
        } else if (MyApplication.clickfrm_slideshow == 2) {
            if (GridBitmaps_Activity.image_pos == 1) {
                mCropView.setCropMode(CropImageView.CropMode.FREE);
            } else if (GridBitmaps_Activity.image_pos == 0) {
                mCropView.setCropMode(CropImageView.CropMode.SQUARE);
            }
        }
        getIntent();
        Bundle b = getIntent().getExtras();

        if (b != null) {
            imageUriString = b.getString("imageuri");
        }

        // The extra holds a plain file path, which is turned into a file Uri for getBitmap.
        selectedUri = getImageUri(imageUriString);
        bitmap = getBitmap(selectedUri);
        mCropView.setImageBitmap(bitmap);
    }
}
