/*
 * startCroppy writes BitmapStore.bitmap as a PNG to a fixed cache file, asks FileCreator for an
 * output file, and launches Croppy with request code 102. onActivityResult decodes the returned
 * Uri, using MediaStore below API 28 and ImageDecoder from 28 on, and saves it through
 * saveImageToExternalStorage. Any result other than RESULT_OK saves the untouched store bitmap
 * instead. Both paths write the same preference key and report RESULT_OK. The bitmap, fname and
 * preference fields are only written here or through their setters.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.PhotoEditorActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.main.CropRequest;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.main.CroppyTheme;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.util.file.FileCreator;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.util.file.FileOperationRequest;

import scan.ScanCompletedListener;

import androidx.appcompat.app.AppCompatActivity;

import store.BitmapStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import app.binding.BindingViewHolder;


/**
 * Crops BitmapStore.bitmap. onCreate writes it to the cache and starts the cropper. The
 * result is saved as a JPEG, its path is stored under "croppagebit", and the activity finishes
 * with RESULT_OK.
 */
public final class MainActivity extends AppCompatActivity {

    /**
     * Companion holds no members; the instance only makes MainActivity.Companion reachable.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Passed into the CropRequest and checked again in onActivityResult, so both uses must stay
     * equal.
     */
    private final static int RC_CROP_IMAGE = 102;

    private BindingViewHolder binding;

    /**
     * Overwritten by each save, so it names only the most recently written file.
     */
    private String fname;

    private Bitmap bitmap;

    /**
     * The no-argument getter returns this field and does not replace
     * Context.getSharedPreferences(String, int), which onActivityResult calls.
     */
    private SharedPreferences sharedPreferences;

    public static void onScanCompleted(final Uri uri, final String path) {
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final String getFname() {
        return this.fname;
    }

    public final SharedPreferences getSharedPreferences() {
        return this.sharedPreferences;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Any other result code falls through to the else branch below.
        if (i2 == RESULT_OK) {
            try {
                // A RESULT_OK with another request code or a null intent does nothing, and the
                // activity stays open.
                if (i == RC_CROP_IMAGE && intent != null) {
                    Uri data = intent.getData();
                    if (data == null) {
                        // A result without a Uri returns before anything is saved, and the
                        // activity stays open.
                        return;
                    }
                    ContentResolver contentResolver = getContentResolver();
                    if (Build.VERSION.SDK_INT < 28) {
                        Bitmap bitmapContentToUri = MediaStore.Images.Media.getBitmap(contentResolver, data);
                        this.bitmap = bitmapContentToUri;
                    } else {
                        ImageDecoder.Source source = ImageDecoder.createSource(contentResolver, data);
                        Bitmap decodeBitmap  = ImageDecoder.decodeBitmap(source);
                        this.bitmap = decodeBitmap;
                    }

                    SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefFile", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    String cropSavedrl  = saveImageToExternalStorage(this.bitmap);
                    SharedPreferences.Editor editor2 = editor.putString("croppagebit", cropSavedrl );
                    // apply writes to disk in the background, but the new value is at once visible
                    // in memory to other readers of "sharedPrefFile".
                    editor2.apply();

                    // setResult only passes this intent's extras back to the caller;
                    // PhotoEditorActivity is not started by it.
                    Intent resultIntent  = new Intent(this, PhotoEditorActivity.class);
                    resultIntent.putExtra("MESSAGE", "done");
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Cropping was not completed: save the original bitmap instead
            try {
                // Writes the same "croppagebit" key as the success path, so the caller reads one
                // key in either case.
                SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefFile", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // If BitmapStore.bitmap is null, an empty file is still written and its path is stored.
                String cropSavedUrl1 = saveImageToExternalStorage(BitmapStore.bitmap);
                SharedPreferences.Editor editor2 = editor.putString("croppagebit", cropSavedUrl1);
                editor2.apply();
                Intent resultIntent2  = new Intent(this, PhotoEditorActivity.class);
                resultIntent2.putExtra("MESSAGE", "done");
                setResult(RESULT_OK, resultIntent2);
                finish();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        try {
            finish();
            // Called after finish so the fade animations replace the default exit transition.
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_crop);
        try {
            // Runs on each onCreate, including when the system recreates the activity.
            startCroppy();
            // Hides PhotoEditorActivity's static progress view if one has been set.
            View view = PhotoEditorActivity.progressLayout;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private String saveImageToExternalStorage(Bitmap imageBitmap) {
        // Files go to app-internal storage under filesDir/cropframe; mkdirs also creates any
        // missing parents.
        File direct = new File(getFilesDir().getAbsolutePath() + File.separator + "cropframe");
        if (!direct.exists()) {
            direct.mkdirs();
        }
        Random random1 = new Random();
        // nextInt(10000) yields 0 to 9999, so names run from Image-0.jpg to Image-9999.jpg; for
        // example 4821 gives Image-4821.jpg, and an earlier file with that name is deleted first.
        int randomNumber1 = random1.nextInt(10000);
        fname = "Image-" + randomNumber1 + ".jpg";
        File file = new File(direct, fname);
        if (file.exists()) {
            file.delete();
        }
        try {
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (imageBitmap != null) {
                    // JPEG at quality 90 drops any alpha channel the bitmap had.
                    imageBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                out.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The path is returned and the scan requested even when the write above failed and was
        // only logged.
        MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null, new ScanCompletedListener(0));
        return file.getAbsolutePath();
    }

    private void startCroppy() {
        try {
            // The same cache name is reused on each run; the old file is deleted and a new empty
            // one created before the bytes are written.
            File file = new File(getCacheDir(), "testingfile");
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value is ignored. If BitmapStore.bitmap is null, this
            // throws, the crop is never started, and the activity stays open.
            BitmapStore.bitmap.compress(Bitmap.CompressFormat.PNG, 90, bos);
            byte[] byteArray = bos.toByteArray();
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(byteArray);
                fos.flush();
            }
            bos.close();
            Uri sourceUri = Uri.fromFile(file);
            FileCreator fileCreator = FileCreator.INSTANCE;
            // Supplies the crop output location, passed below as the destination Uri.
            FileOperationRequest fileOperationRequest = FileOperationRequest.Companion.createRandom();
            Context applicationContext = getApplication().getApplicationContext();
            File file2 = fileCreator.createFile(fileOperationRequest, applicationContext);
            // 8 and null select the default value for the remaining constructor argument
            CropRequest.Manual manual = new CropRequest.Manual(sourceUri, Uri.fromFile(file2), RC_CROP_IMAGE,  null, new CroppyTheme(R.color.blue), 8,  null);
            Croppy.INSTANCE.start(this, manual);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final void setFname(String str) {
        this.fname = str;
    }

    public final void setSharedPreferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The Object argument is ignored; this only delegates to the private constructor.
         */
        public Companion(Object defaultConstructorMarker) {
            this();
        }
    }
}
