/*
 * One class serves as three callback kinds: activity results, earned rewards and billing product
 * details. It also has a Bitmap-slot setter and a progress check. owner holds whatever object the
 * type code needs, and each branch casts it to the class it expects, so a callback must be built
 * with a matching type and owner. onActivityResult either loads a chosen sticker URL with Glide
 * into a StickerImageCallback (types 2, 6 and the default) or handles a picked image Uri (types 3,
 * 7, 8 and 13). onUserEarnedReward sets rewardEarned on the activity reached through owner, and
 * onProductDetailsResponse posts one TaskRunner per product to the premium page's UI thread.
 */
package app.photoframe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;
import android.util.Log;
import android.widget.LinearLayout;

import app.animation.BounceAnimationListener;
import app.animation.EditorAnimationListener;
import app.callbacks.StickerImageCallback;
import app.callbacks.TaskRunner;
import app.editor.listeners.AnimationEndHandler;
import app.models.SelectedImage;
import app.ui2.MultiHolder;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.Crop_Activity1;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.NewBirthday;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.Photoframes_Editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs.Gifs_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs.More_Gifstabs;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.More_Statustabs;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.subscription2.PremiumPageActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.music.GarneLiaActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.io.File;
import java.io.PrintStream;
import java.util.List;


public final class ResultCallback implements OnUserEarnedRewardListener, ActivityResultCallback, ProductDetailsResponseListener {
    /**
     * Its runtime class depends on type and on which method is called, for example a
     * RewardAnimationListener for reward type 0, a MultiHolder for product details, a Bitmap array
     * for setBitmapResult, and a GarneLiaActivity for reportProgress.
     */
    public final Object owner;
    /**
     * It selects the branch in onActivityResult and onUserEarnedReward; other methods ignore it.
     */
    public final int type;

    public ResultCallback(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }


    /** The file path in the "_data" column of a picked Uri, or null when there is none. */
    public static String dataPath(Context context, Uri uri) {
        // Only the _data column is requested. getColumnIndex gives -1 when the provider lacks the
        // column, and moveToFirst is false for an empty cursor; both cases return null. The
        // finally block closes the cursor on every path, including when getString throws.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            int columnIndex = cursor.getColumnIndex("_data");
            return columnIndex >= 0 && cursor.moveToFirst() ? cursor.getString(columnIndex) : null;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void onActivityResult(Object result) {
        String path = null;
        Object owner = this.owner;
        switch (this.type) {
            case 2: {
                ActivityResult activityResult = (ActivityResult) result;
                PhotoframeAnimationListener animationListener = (PhotoframeAnimationListener) owner;
                // Any other result code leaves the sticker state as it was.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    // stickerMode is static and shared by every StickerView. It is set before the
                    // image load starts.
                    StickerView.stickerMode = 2;
                    String sticker = activityResult.getData().getExtras().getString("sticker");
                    Photoframes_Editpage editpage = animationListener.activity;
                    // The old bitmap is cleared before the request. StickerImageCallback with code
                    // 6 and this owner receives the loaded image.
                    editpage.stickerBitmap = null;
                    RequestBuilder request = Glide.with(editpage).load(sticker);
                    request.into(new StickerImageCallback(animationListener, 6));
                }
                return;
            }
            case 3: {
                Uri uri = (Uri) result;
                LinearLayout bottomLayout = Gifs_editpage.bottomLayout;
                Context context = (Gifs_editpage) owner;
                if (uri != null) {
                    // Resolve the file path of the picked image. Without a path, the image request
                    // below loads the Uri itself.
                    path = dataPath(context, uri);
                    // asBitmap decodes to a Bitmap. DATA caches the source bytes on disk,
                    // skipMemoryCache keeps the decoded result out of the memory cache, and the
                    // override asks Glide for a 1000 by 1000 target instead of the full image
                    // size.
                    RequestBuilder request = ((RequestBuilder) ((RequestBuilder) Glide.with(context.getApplicationContext())
                            .asBitmap().diskCacheStrategy(DiskCacheStrategy.DATA)).skipMemoryCache(true)).load(path != null ? (Object) path : uri).apply(new RequestOptions().override(1000, 1000));
                    // Code 8 with the Gifs_editpage context receives the decoded bitmap.
                    request.into(new StickerImageCallback(context, 8));
                    Log.d("PhotoPicker", "Selected URI: " + uri);
                } else {
                    Log.d("PhotoPicker", "No media selected");
                }
                return;
            }
            case 6: {
                ActivityResult activityResult = (ActivityResult) result;
                EditorAnimationListener editorAnimationListener = (EditorAnimationListener) owner;
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    StickerView.stickerMode = 2;
                    String sticker = activityResult.getData().getExtras().getString("sticker");
                    Gifs_editpage gifsEditpage = editorAnimationListener.editPage;
                    gifsEditpage.stickerBitmap = null;
                    RequestBuilder request = Glide.with(gifsEditpage).load(sticker);
                    request.into(new StickerImageCallback(editorAnimationListener, 9));
                }
                return;
            }
            case 7: {
                Uri uri = (Uri) result;
                boolean dataLoaded = More_Gifstabs.isDataLoaded;
                Context context = (More_Gifstabs) owner;
                if (uri != null) {
                    // The Uri travels as a string extra, and isDataLoaded copies the static flag's
                    // value at launch time.
                    Intent intent = new Intent(context, Gifs_editpage.class);
                    intent.putExtra("img_uri", uri.toString());
                    intent.putExtra("openfrom", "mainpage");
                    intent.putExtra("navigation", "togifspage");
                    intent.putExtra("isDataLoaded", More_Gifstabs.isDataLoaded);
                    context.startActivity(intent);
                    Log.d("PhotoPicker", "Selected URI: " + uri);
                } else {
                    Log.d("PhotoPicker", "No media selected");
                }
                return;
            }
            case 8: {
                Uri uri = (Uri) result;
                int currentPosition = NewBirthday.currentPosition;
                NewBirthday newBirthday = (NewBirthday) owner;
                if (uri != null) {
                    // Here the Uri goes as a Parcelable extra to the cropper with type circle. The
                    // cropped result returns to NewBirthday.onActivityResult under request code
                    // 3000.
                    Intent intent = new Intent(newBirthday, Crop_Activity1.class);
                    intent.putExtra("imageuri", uri);
                    intent.putExtra("type", "circle");
                    newBirthday.startActivityForResult(intent, 3000);
                    Log.d("PhotoPicker", "Selected URI: " + uri);
                } else {
                    Log.d("PhotoPicker", "No media selected");
                }
                return;
            }
            case 13: {
                Uri uri = (Uri) result;
                File outputFile = More_Statustabs.outputFile;
                More_Statustabs statustabs = (More_Statustabs) owner;
                if (uri != null) {
                    SelectedImage selectedImage = new SelectedImage();
                    // The stored path comes from the static outputFile, not from the picked Uri.
                    // The Uri itself is forwarded separately as img_uri.
                    selectedImage.path = More_Statustabs.outputFile.getAbsolutePath();
                    MyApplication.getInstance().selectedImage = selectedImage;
                    PrintStream out = System.out;
                    out.println("qqqqqqqqqqqqww: result launcher() 1  " + uri);
                    out.println("qqqqqqqqqqqqww: result launcher()  2 " + uri.getPath());
                    StringBuilder builder = new StringBuilder("qqqqqqqqqqqqww: result launcher() 1  ");
                    // Same _data lookup as type 3, but the path is only printed.
                    path = dataPath(statustabs, uri);
                    out.println(builder.append(path).toString());
                    // zipname, categoryname and categorypos carry the status tab's current
                    // category into the editor.
                    Intent intent = new Intent(statustabs, Statusmaker_editpage.class);
                    intent.putExtra("img_uri", uri.toString());
                    intent.putExtra("openfrom", "mainpage");
                    intent.putExtra("navigation", "tostatusmaker");
                    intent.putExtra("zipname", statustabs.zipName);
                    intent.putExtra("categoryname", statustabs.categoryName);
                    intent.putExtra("categorypos", statustabs.categoryPosition);
                    intent.putExtra("isDataLoaded", More_Statustabs.isDataLoaded);
                    statustabs.startActivity(intent);
                    Log.d("PhotoPicker", "Selected URI: " + uri);
                } else {
                    Log.d("PhotoPicker", "No media selected");
                }
                return;
            }
            default: {
                ActivityResult activityResult = (ActivityResult) result;
                // The default branch covers every other type value. Its owner is the
                // EditorAnimationListener from app.editor.listeners, a different class from the
                // app.animation one used by type 6.
                app.editor.listeners.EditorAnimationListener statusAnimationListener = (app.editor.listeners.EditorAnimationListener) owner;
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    StickerView.stickerMode = 2;
                    String sticker = activityResult.getData().getExtras().getString("sticker");
                    Statusmaker_editpage statusEditpage = statusAnimationListener.activity;
                    statusEditpage.stickerBitmap = null;
                    RequestBuilder request = Glide.with(statusEditpage).load(sticker);
                    request.into(new StickerImageCallback(statusAnimationListener, 13));
                }
                return;
            }
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        switch (this.type) {
            case 0:
                ((RewardAnimationListener) this.owner).clickListener.activity.rewardEarned = true;
                return;
            case 1:
                ((RewardAnimationListener2) this.owner).controller.activity.rewardEarned = true;
                return;
            case 4:
                ((BounceAnimationListener) this.owner).closeListener.activity.rewardEarned = true;
                return;
            default:
                ((AnimationEndHandler) this.owner).activity.rewardEarned = true;
                return;
        }
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List list) {
        MultiHolder multiHolder = (MultiHolder) this.owner;
        // 0 is the billing library's OK response code. Any other code only logs the debug message
        // and posts nothing.
        if (billingResult.getResponseCode() == 0) {
            for (ProductDetails productDetails : (List<ProductDetails>) list) {
                // Each product gets its own TaskRunner with code 27. runOnUiThread runs it on the
                // main thread, right away if the call is already there. multiHolder.second must be
                // the PremiumPageActivity.
                TaskRunner taskRunner = new TaskRunner(multiHolder, 27, productDetails);
                ((PremiumPageActivity) multiHolder.second).runOnUiThread(taskRunner);
            }
            return;
        }
        Log.w("ProductDetails", "Error querying product details: " + billingResult.getDebugMessage());
    }

    /**
     * owner must be a Bitmap array with at least one slot. The bitmap goes into slot 0, where any
     * holder of the same array can read it.
     */
    public void setBitmapResult(Bitmap bitmap) {
        ((Bitmap[]) this.owner)[0] = bitmap;
    }

    /**
     * Always returns the owner's keepLoading flag; the time check only updates lastProgressTime.
     */
    public boolean reportProgress(double fractionComplete) {
        int selectedPosition = GarneLiaActivity.selectedPosition;
        GarneLiaActivity activity = (GarneLiaActivity) this.owner;
        // Remember the time of the last update, at most once every 100 ms
        long currentTimeMillis = System.currentTimeMillis();
        // The test is strictly greater than 100 ms, so a call exactly 100 ms after the last one
        // leaves lastProgressTime unchanged.
        if (currentTimeMillis - activity.lastProgressTime > 100L) {
            // Example: with lastProgressTime at 1000, a call at 1150 sees 150 > 100 and stores
            // 1150. A call at 1200 then sees 50, so the stored value stays at 1150.
            activity.lastProgressTime = currentTimeMillis;
        }
        return activity.keepLoading;
    }
}
