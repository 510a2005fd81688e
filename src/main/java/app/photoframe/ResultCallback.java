package app.photoframe;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import app.animation.BounceAnimationListener;
import app.animation.EditorAnimationListener;
import app.animation.GifAdHolderB;
import app.callbacks.StickerImageCallback;
import app.callbacks.TaskRunner;
import app.editor.listeners.AnimationEndHandler;
import app.editor.listeners.StatusAnimationListener;
import app.models.SelectedImage;
import app.ui.ResultListener;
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

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;

import q0.v0_2;

/**
 * One callback class shared by many screens. type picks the branch, and owner must be the class
 * that branch casts to, or a ClassCastException follows.
 */
public final class ResultCallback implements l7.m_2, ResultListener, e.b_2, u5.f_2, k9.a_2 {
    public final Object owner;
    public final int type;

    public ResultCallback(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    /**
     * Passes content from the input method to the owner, which must be a View. Returns true only
     * when v0_2.j returns null.
     */
    public boolean commitContent(n.n_2 contentInfo, int flags, Bundle bundle) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Applies only on API 25 and later with flag bit 1 set. e() runs first, and if it throws,
        // the content is refused with false.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((v0.g_2) contentInfo.b).e();
            } catch (Exception e2) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e2);
                return false;
            }
            // Pass the input content info along in a copy of the extras
            Parcelable parcelable = (Parcelable) ((v0.g_2) contentInfo.b).b();
            // The caller's bundle is copied, never written to, before the extra is added.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ClipData clipData = new ClipData(((v0.g_2) contentInfo.b).getDescription(), new ClipData.Item(((v0.g_2) contentInfo.b).d()));
        q0.c_2 builder;
        // API 31 and later use one builder, and older versions a compat builder given the same
        // clip and the value 2.
        if (sdkInt >= 31) {
            builder = new ob.b_2(clipData, 2);
        } else {
            q0.d_2 compatBuilder = new q0.d_2();
            builder = compatBuilder;
            compatBuilder.b = clipData;
            compatBuilder.c = 2;
        }
        builder.h(((v0.g_2) contentInfo.b).f());
        builder.setExtras(bundle);
        return v0_2.j((View) this.owner, builder.c()) == null;
    }

    /**
     * Turns the result bundle into a string: registration_id, else unregistered. A missing bundle
     * or value becomes an IOException.
     */
    @Override
    public Object h(k9.h_2 task) throws IOException {
        Bundle bundle = (Bundle) task.h();
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String string = bundle.getString("registration_id");
        // Because of the assignment inside the condition, unregistered is read only when
        // registration_id is absent.
        if (string == null && (string = bundle.getString("unregistered")) == null) {
            String string2 = bundle.getString("error");
            // RST maps to INSTANCE_ID_RESET; any other error text becomes the exception message
            // unchanged.
            if ("RST".equals(string2)) {
                throw new IOException("INSTANCE_ID_RESET");
            }
            if (string2 != null) {
                throw new IOException(string2);
            }
            // With neither a value nor an error, the bundle is logged with a stack trace and
            // reported as SERVICE_NOT_AVAILABLE.
            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        return string;
    }

    /**
     * Types 2, 6 and the default treat the result as an activity result. Types 3, 7, 8 and 13
     * treat it as a picked Uri, where null means nothing was picked and only a log line follows.
     */
    @Override
    public void a(Object result) {
        String path = null;
        Object owner = this.owner;
        switch (this.type) {
            case 2: {
                e.a_2 activityResult = (e.a_2) result;
                PhotoframeAnimationListener animationListener = (PhotoframeAnimationListener) owner;
                // -1 is RESULT_OK; any other result code leaves the sticker state as it was.
                if (activityResult.a == -1) {
                    // stickerMode is static, so all StickerView instances share the value 2 set
                    // here.
                    StickerView.stickerMode = 2;
                    String sticker = activityResult.b.getExtras().getString("sticker");
                    Photoframes_Editpage editpage = animationListener.activity;
                    // The previous bitmap is cleared before the new load, and StickerImageCallback
                    // type 6 receives the result.
                    editpage.stickerBitmap = null;
                    com.bumptech.glide.k_2 request = com.bumptech.glide.b_2.c(editpage).g(editpage).m(sticker);
                    request.D(new StickerImageCallback(animationListener, 6), request);
                }
                return;
            }
            case 3: {
                Uri uri = (Uri) result;
                LinearLayout bottomLayout = Gifs_editpage.bottomLayout;
                Context context = (Gifs_editpage) owner;
                if (uri != null) {
                    // Resolve the file path of the picked image
                    String[] projection = {"_data"};
                    Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
                    // Without a cursor, path stays null and the image request below is still made
                    // with null.
                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndexOrThrow("_data");
                        cursor.moveToFirst();
                        path = cursor.getString(columnIndex);
                        cursor.close();
                    }
                    com.bumptech.glide.k_2 request = ((com.bumptech.glide.k_2) ((com.bumptech.glide.k_2) com.bumptech.glide.b_2.f(context.getApplicationContext())
                            .j().d(a6.o_2.c)).s()).F(path).a(new q6.e_2().j(1000, 1000));
                    request.D(new StickerImageCallback(context, 8), request);
                    Log.d("PhotoPicker", "Selected URI: " + uri);
                } else {
                    Log.d("PhotoPicker", "No media selected");
                }
                return;
            }
            case 6: {
                e.a_2 activityResult = (e.a_2) result;
                EditorAnimationListener editorAnimationListener = (EditorAnimationListener) owner;
                if (activityResult.a == -1) {
                    StickerView.stickerMode = 2;
                    String sticker = activityResult.b.getExtras().getString("sticker");
                    Gifs_editpage gifsEditpage = editorAnimationListener.editor;
                    gifsEditpage.stickerBitmap = null;
                    com.bumptech.glide.k_2 request = com.bumptech.glide.b_2.c(gifsEditpage).g(gifsEditpage).m(sticker);
                    request.D(new StickerImageCallback(editorAnimationListener, 9), request);
                }
                return;
            }
            case 7: {
                Uri uri = (Uri) result;
                boolean dataLoaded = More_Gifstabs.isDataLoaded;
                Context context = (More_Gifstabs) owner;
                if (uri != null) {
                    // The extras carry the Uri as a string plus fixed openfrom and navigation
                    // values.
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
                    Intent intent = new Intent(newBirthday, Crop_Activity1.class);
                    intent.putExtra("imageuri", uri);
                    intent.putExtra("type", "circle");
                    // Request code 3000 is what the owner's result handling has to match. The Uri
                    // goes as a Parcelable extra with type circle.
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
                    // The stored path comes from More_Statustabs.outputFile, not from the picked
                    // Uri. outputFile must already be set, or this throws.
                    selectedImage.path = More_Statustabs.outputFile.getAbsolutePath();
                    MyApplication.getInstance().selectedImage = selectedImage;
                    PrintStream out = System.out;
                    out.println("qqqqqqqqqqqqww: result launcher() 1  " + uri);
                    out.println("qqqqqqqqqqqqww: result launcher()  2 " + uri.getPath());
                    StringBuilder builder = new StringBuilder("qqqqqqqqqqqqww: result launcher() 1  ");
                    String[] projection = {"_data"};
                    // Same _data lookup as type 3, but the path is only printed, and it stays null
                    // without a cursor.
                    Cursor cursor = statustabs.getContentResolver().query(uri, projection, null, null, null);
                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndexOrThrow("_data");
                        cursor.moveToFirst();
                        path = cursor.getString(columnIndex);
                        cursor.close();
                    }
                    out.println(builder.append(path).toString());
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
                e.a_2 activityResult = (e.a_2) result;
                StatusAnimationListener statusAnimationListener = (StatusAnimationListener) owner;
                // The default branch serves StatusAnimationListener owners and uses
                // StickerImageCallback type 13.
                if (activityResult.a == -1) {
                    StickerView.stickerMode = 2;
                    String sticker = activityResult.b.getExtras().getString("sticker");
                    Statusmaker_editpage statusEditpage = statusAnimationListener.editor;
                    statusEditpage.stickerBitmap = null;
                    com.bumptech.glide.k_2 request = com.bumptech.glide.b_2.c(statusEditpage).g(statusEditpage).m(sticker);
                    request.D(new StickerImageCallback(statusAnimationListener, 13), request);
                }
                return;
            }
        }
    }

    /**
     * Every type marks its owner's activity as having earned the reward. Types 0, 1, 4 and 5 name
     * their owner class; any other type expects an AnimationEndHandler.
     */
    @Override
    public void d() {
        switch (this.type) {
            case 0:
                ((RewardAnimationListener) this.owner).clickListener.activity.rewardEarned = true;
                return;
            case 1:
                ((RewardAnimationListener2) this.owner).controller.activity.rewardEarned = true;
                return;
            case 4:
                ((BounceAnimationListener) this.owner).owner.activity.rewardEarned = true;
                return;
            case 5:
                ((GifAdHolderB) this.owner).owner.activity.rewardEarned = true;
                return;
            default:
                ((AnimationEndHandler) this.owner).activity.rewardEarned = true;
                return;
        }
    }

    /**
     * Only when billingResult.b is 0 is each item posted to the UI thread of the
     * PremiumPageActivity in multiHolder.second, one TaskRunner per item; an empty list posts
     * nothing. Any other value only logs billingResult.c.
     */
    public void onProductDetailsResult(k2.b_2 billingResult, ArrayList list) {
        MultiHolder multiHolder = (MultiHolder) this.owner;
        if (billingResult.b == 0) {
            for (o3.h_2 productDetails : (ArrayList<o3.h_2>) list) {
                TaskRunner taskRunner = new TaskRunner(multiHolder, 27, productDetails);
                ((PremiumPageActivity) multiHolder.second).runOnUiThread(taskRunner);
            }
            return;
        }
        Log.w("ProductDetails", "Error querying product details: " + billingResult.c);
    }

    /**
     * owner must be a Bitmap array with at least one slot; each call overwrites slot 0.
     */
    public void setBitmapResult(Bitmap bitmap) {
        ((Bitmap[]) this.owner)[0] = bitmap;
    }

    /**
     * Always returns the owner's updateEnabled flag; the time check only updates lastUpdateTime.
     */
    @Override
    public boolean i(double d) {
        int selectedPosition = GarneLiaActivity.selectedPosition;
        GarneLiaActivity activity = (GarneLiaActivity) this.owner;
        // Remember the time of the last update, at most once every 100 ms
        long currentTimeMillis = System.currentTimeMillis();
        // The test is strictly greater than 100 ms, so a call exactly 100 ms after the last one
        // leaves lastUpdateTime unchanged.
        if (currentTimeMillis - activity.lastUpdateTime > 100L) {
            activity.lastUpdateTime = currentTimeMillis;
        }
        return activity.updateEnabled;
    }
}
