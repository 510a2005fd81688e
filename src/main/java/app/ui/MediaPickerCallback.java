/*
 * Handles the result of a media picker launched from LaunchPage, acting on the picked image's Uri
 * according to the mode fixed at construction. Modes 0 to 3 forward the Uri as a string to one of
 * four editor screens, together with the activity's current zip, category and data-loaded state;
 * the four differ only in target class and the navigation extra. Any other mode decodes the image,
 * crops it to a 640x640 square, draws an overlay on it, makes it the only entry of the app's
 * shared selected-image list and opens the single-video maker. A null result, meaning nothing was
 * picked, only logs.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.Log;

import imaging.BitmapLoader;
import filters.BitmapFilter;
import app.slideshow.CachedBitmap;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.Photoframes_Editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs.Gifs_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivitySingle;

import androidx.activity.result.ActivityResultCallback;

import java.io.IOException;
import java.io.InputStream;

/**
 * Every branch casts the result to Uri, so this callback must be registered with a picker whose
 * result is a Uri or null; any other type throws ClassCastException.
 */
public final class MediaPickerCallback implements ActivityResultCallback {

    /**
     * 0 opens Statusmaker_editpage, 1 Photoframes_Editpage, 2 Gifs_editpage and 3 MainActivity;
     * any other value takes the single-photo video path.
     */
    public final int mode;

    /**
     * Supplies the starting context and the extras. Its fields are read when the result arrives,
     * not when the callback is built, so a zipName or category changed in between is the one that
     * reaches the intent.
     */
    public final LaunchPage activity;

    public MediaPickerCallback(LaunchPage activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.mode) {
            case 0:
                Uri uri = (Uri) result;
                LaunchPage launchPage = this.activity;
                String str = LaunchPage.jsonDataFilePath;
                if (uri != null) {
                    // The Uri travels as a string in img_uri, so the receiving screen has to parse
                    // it back into a Uri.
                    Intent intent = new Intent(launchPage, Statusmaker_editpage.class);
                    intent.putExtra("img_uri", uri.toString());
                    intent.putExtra("openfrom", "mainpage");
                    intent.putExtra("navigation", "tostatusmaker");
                    intent.putExtra("zipname", launchPage.zipName);
                    intent.putExtra("categoryname", launchPage.categoryName);
                    intent.putExtra("categorypos", launchPage.categoryPosition);
                    intent.putExtra("isDataLoaded", LaunchPage.isDataLoaded);
                    launchPage.startActivity(intent);
                    Log.d("PhotoPicker", "Selected URI: " + uri);
                    return;
                }
                Log.d("PhotoPicker", "No media selected");
                return;
            case 1:
                Uri uri2 = (Uri) result;
                LaunchPage launchPage2 = this.activity;
                String str2 = LaunchPage.jsonDataFilePath;
                if (uri2 != null) {
                    Intent intent2 = new Intent(launchPage2, Photoframes_Editpage.class);
                    intent2.putExtra("img_uri", uri2.toString());
                    intent2.putExtra("openfrom", "mainpage");
                    intent2.putExtra("navigation", "tophotoframe");
                    intent2.putExtra("zipname", launchPage2.zipName);
                    intent2.putExtra("categoryname", launchPage2.categoryName);
                    intent2.putExtra("categorypos", launchPage2.categoryPosition);
                    intent2.putExtra("isDataLoaded", LaunchPage.isDataLoaded);
                    launchPage2.startActivity(intent2);
                    Log.d("PhotoPicker", "Selected URI: " + uri2);
                    return;
                }
                Log.d("PhotoPicker", "No media selected");
                return;
            case 2:
                Uri uri3 = (Uri) result;
                LaunchPage launchPage3 = this.activity;
                String str3 = LaunchPage.jsonDataFilePath;
                if (uri3 != null) {
                    // Same extras as mode 0; only the target class and the navigation value
                    // change.
                    Intent intent3 = new Intent(launchPage3, Gifs_editpage.class);
                    intent3.putExtra("img_uri", uri3.toString());
                    intent3.putExtra("openfrom", "mainpage");
                    intent3.putExtra("navigation", "togifspage");
                    intent3.putExtra("zipname", launchPage3.zipName);
                    intent3.putExtra("categoryname", launchPage3.categoryName);
                    intent3.putExtra("categorypos", launchPage3.categoryPosition);
                    intent3.putExtra("isDataLoaded", LaunchPage.isDataLoaded);
                    launchPage3.startActivity(intent3);
                    Log.d("PhotoPicker", "Selected URI: " + uri3);
                    return;
                }
                Log.d("PhotoPicker", "No media selected");
                return;
            case 3:
                Uri uri4 = (Uri) result;
                LaunchPage launchPage4 = this.activity;
                String str4 = LaunchPage.jsonDataFilePath;
                if (uri4 != null) {
                    Intent intent4 = new Intent(launchPage4, MainActivity.class);
                    intent4.putExtra("img_uri", uri4.toString());
                    intent4.putExtra("openfrom", "mainpage");
                    intent4.putExtra("navigation", "tobgremove");
                    intent4.putExtra("zipname", launchPage4.zipName);
                    intent4.putExtra("categoryname", launchPage4.categoryName);
                    intent4.putExtra("categorypos", launchPage4.categoryPosition);
                    intent4.putExtra("isDataLoaded", LaunchPage.isDataLoaded);
                    launchPage4.startActivity(intent4);
                    Log.d("PhotoPicker", "Selected URI: " + uri4);
                    return;
                }
                Log.d("PhotoPicker", "No media selected");
                return;
            default:
                Uri uri5 = (Uri) result;
                LaunchPage launchPage5 = this.activity;
                String str5 = LaunchPage.jsonDataFilePath;
                if (uri5 != null) {
                    Bitmap bitmap;
                    try {
                        // An IOException from opening or closing the stream is logged and the
                        // callback returns without building a slide.
                        InputStream openInputStream = launchPage5.getContentResolver().openInputStream(uri5);
                        // decodeStream returns null when the data is not a decodable image. That
                        // case is handled by the null check below, not by the catch.
                        bitmap = BitmapFactory.decodeStream(openInputStream);
                        if (openInputStream != null) {
                            openInputStream.close();
                        }
                    } catch (IOException e) {
                        Log.e("ContentValues", "An error occurred", e);
                        return;
                    }
                    // A bitmap that cannot be decoded stops the flow before anything is added to
                    // the shared list or any activity starts.
                    if (bitmap == null) {
                        Log.d("PhotoPicker", "Selected media could not be decoded: " + uri5);
                        return;
                    }
                    Canvas canvas = null;
                    Bitmap squareBitmap;
                    // Scale and center-crop the picked image into a 640x640 square.
                    if (bitmap.getWidth() != 640 || bitmap.getHeight() != 640) {
                        float targetSize = 640;
                        // Taking the larger ratio makes the shorter side exactly 640 and lets the
                        // longer side overflow. For 1280x960, scale = max(0.5, 0.667) = 0.667,
                        // which gives 853x640; for 320x480, scale = max(2, 1.333) = 2, which gives
                        // 640x960, so small images are enlarged.
                        float scale = Math.max(targetSize / bitmap.getWidth(), targetSize / bitmap.getHeight());
                        float scaledWidth = bitmap.getWidth() * scale;
                        float scaledHeight = scale * bitmap.getHeight();
                        // Negative offsets centre the overflow. In the 1280x960 example, left =
                        // (640 - 853.3) / 2 = -106.7 and top = 0, so about 107 pixels are cut from
                        // each side.
                        float left = (targetSize - scaledWidth) / 2.0f;
                        float top = (targetSize - scaledHeight) / 2.0f;
                        RectF rectF = new RectF(left, top, scaledWidth + left, scaledHeight + top);
                        // createBitmap returns a mutable 640x640 bitmap in the source config.
                        // Drawing with a null source rect scales the whole image into rectF, and
                        // whatever falls outside 0..640 is clipped.
                        squareBitmap = Bitmap.createBitmap(640, 640, bitmap.getConfig());
                        new Canvas(squareBitmap).drawBitmap(bitmap, null, rectF, null);
                    } else {
                        // An image that is already 640x640 is used as decoded, with no scaling.
                        squareBitmap = bitmap;
                    }
                    try {
                        // copy with true gives a mutable bitmap. Canvas needs one, and a decoded
                        // bitmap is immutable by default, so without this the 640x640 case could
                        // not be drawn on.
                        squareBitmap = squareBitmap.copy(squareBitmap.getConfig(), true);
                    } catch (Exception e) {
                        System.out.println("exception");
                        // If the copy in the original config throws, the code retries in RGB_565,
                        // which drops alpha and uses 2 bytes per pixel.
                        squareBitmap = squareBitmap.copy(Bitmap.Config.RGB_565, true);
                        Log.e("ContentValues", "An error occurred", e);
                    }
                    // If apply or the Canvas constructor fails, canvas stays null. The overlay
                    // draw is then skipped, but the square is still added unchanged.
                    try {
                        BitmapFilter.apply(squareBitmap);
                        canvas = new Canvas(squareBitmap);
                    } catch (OutOfMemoryError | Exception e) {
                        Log.e("ContentValues", "An error occurred", e);
                    }
                    Paint paint = new Paint();
                    new Rect(0, 0, 640, 640);
                    if (canvas != null) {
                        try {
                            // The overlay is made from the decoded bitmap, not the square, and the
                            // result is drawn at the origin without scaling.
                            canvas.drawBitmap(BitmapLoader.createOverlay(bitmap), 0.0f, 0.0f, paint);
                        } catch (Exception e) {
                            Log.e("ContentValues", "An error occurred", e);
                        }
                    }
                    paint.setColor(-1996488705);
                    paint.setStrokeWidth(120.0f);
                    paint.setTextSize(120.0f);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                    CachedBitmap cachedBitmap = new CachedBitmap();
                    cachedBitmap.bitmap = squareBitmap;
                    // The list may still hold an earlier video's photos; this video has this one.
                    launchPage5.appContext.selectedImages.clear();
                    // The entry is in the shared list before the activity starts. useCount is raised
                    // after insertion on the same object, so the list sees the new count.
                    launchPage5.appContext.selectedImages.add(cachedBitmap);
                    cachedBitmap.useCount++;
                    // Only the videotype extra is passed; the photo itself reaches the next screen
                    // through the shared selected-image list filled above.
                    Intent intent5 = new Intent(launchPage5, VideoMakerActivitySingle.class);
                    intent5.putExtra("videotype", "Single");
                    launchPage5.startActivity(intent5);
                    Log.d("PhotoPicker", "Selected URI: " + uri5);
                    return;
                }
                Log.d("PhotoPicker", "No media selected");
                return;
        }
    }
}
