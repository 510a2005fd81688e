/*
 * Drives a photo-picker grid. The constructor stores the screen's context, callback and category
 * and navigation strings, then attaches to the given RecyclerView a MultiViewAdapter built with
 * this controller. startLoading flags any earlier ImageScanThread as cancelled, shows a progress
 * dialog and starts a new scan for one bucket, using the shared bucketId, loadTask and loading
 * fields. showImagePopup opens a full-size preview dialog whose show and back-key listeners
 * receive this controller. animateReveal plays a circular reveal or hide on a view's rootview
 * child, and loadThumbnail fills cells with small images through Glide.
 */
package app.gallery2;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.customgallery.PhotoSelectionActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.util.ArrayList;

public final class PhotoGridController {
    public MultiViewAdapter adapter;
    public PhotoSelectionActivity activity;
    public Context context;
    public int categoryPos;
    public String categoryName;
    public String mode;
    public ImageScanThread loadTask;
    public String navigation;
    public Dialog popupDialog;
    public ImageView popupImage;
    public View popupView;
    public String bucketId;
    public PhotoSelectionCallback selectionCallback;
    public String openFrom;
    public String zipName;
    public boolean loading = false;

    /**
     * Every field is stored before the adapter is built with this controller, so the adapter finds
     * them already set. An exception is printed and skips the remaining steps.
     */
    public PhotoGridController(Context context, PhotoSelectionActivity photoSelectionActivity, RecyclerView recyclerView, PhotoSelectionCallback photoSelectionCallback, int categoryPos, String categoryName, String navigation, String openFrom, String zipName, String mode) {
        try {
            this.context = context;
            this.activity = photoSelectionActivity;
            this.selectionCallback = photoSelectionCallback;
            this.categoryPos = categoryPos;
            this.categoryName = categoryName;
            this.navigation = navigation;
            this.openFrom = openFrom;
            this.zipName = zipName;
            this.mode = mode;
            MultiViewAdapter multiViewAdapter = new MultiViewAdapter(this, photoSelectionActivity);
            this.adapter = multiViewAdapter;
            recyclerView.setAdapter(multiViewAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The radius is the rootview's diagonal, so the circle covers the whole view; a 300x400 root
     * gives 500. The centre is the anchor's middle, and getWidth() / 2 is integer division, so an
     * anchor at x 40 with width 21 gives centerX 50. Expanding grows the circle from 0 to that
     * radius and collapsing shrinks it to 0, both over 400 ms.
     */
    public static void animateReveal(PhotoGridController controller, View view, boolean expand, Dialog dialog, View anchor) {
        try {
            View rootView = view.findViewById(R.id.rootview);
            int radius = (int) Math.hypot(rootView.getWidth(), rootView.getHeight());
            int centerX = (int) (anchor.getX() + (anchor.getWidth() / 2));
            int centerY = (int) (anchor.getY() + (anchor.getHeight() / 2));
            Animator revealAnimator = expand ? ViewAnimationUtils.createCircularReveal(rootView, centerX, centerY, 0.0f, radius) : ViewAnimationUtils.createCircularReveal(rootView, centerX, centerY, radius, 0.0f);
            if (expand) {
                // The root must be visible before the expanding reveal starts;
                // the collapsing branch hands the dialog and root to RevealAnimatorListener for
                // the end of the animation.
                rootView.setVisibility(View.VISIBLE);
                revealAnimator.setDuration(400L);
            } else {
                revealAnimator.addListener(new DismissAnimatorListener(dialog, rootView, 0));
                revealAnimator.setDuration(400L);
            }
            // A missing rootview or a null anchor throws before start(), so nothing animates and
            // the exception is only printed.
            revealAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showImagePopup(PhotoGridController controller, String path) {
        Context context = controller.context;
        try {
            controller.popupView = View.inflate(context, R.layout.popupimage, null);
            controller.popupDialog = new Dialog(context, R.style.MyAlertDialogStyle);
            // no title bar
            controller.popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            controller.popupDialog.setContentView(controller.popupView);
            // fullImageView is looked up on the dialog, which can find it only after the
            // setContentView call above.
            controller.popupImage = (ImageView) controller.popupDialog.findViewById(R.id.fullImageView);
            Glide.with(context).load("file://" + path).placeholder(R.drawable.load_large1).into(controller.popupImage);
            controller.popupDialog.setOnShowListener(new DialogShowListener(controller, 0));
            controller.popupDialog.setOnKeyListener(new BackKeyListener(controller));
            // The transparent drawable replaces the theme's window background, so only the
            // inflated layout is drawn.
            controller.popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // show() fires the DialogShowListener set above, which is why both listeners are
            // attached first.
            controller.popupDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The earlier thread is only flagged through cancelled, not stopped or joined, so it may still
     * be running when the new one starts. loading reads false during setup and true once start()
     * has returned.
     */
    public final void startLoading(String bucketId) {
        ImageScanThread previousTask = this.loadTask;
        if (previousTask != null) {
            previousTask.cancelled = true;
        }
        this.loading = false;
        // The bucket id is stored before the new thread is built and started.
        this.bucketId = bucketId;
        this.loadTask = new ImageScanThread(this);
        // The progress dialog belongs to the new task's helper and is shown before start(), so it
        // is up before the thread begins running.
        this.loadTask.helper.showProgressDialog();
        this.loadTask.helper.setDialogText(this.context.getResources().getString(R.string.loadingdata));
        this.loadTask.start();
        this.loading = true;
    }

    /**
     * Each call builds a 150x150 centre-cropped request with the disk cache off and ties it to the
     * ImageView's lifecycle through Glide.with(imageView). load_large shows until the file
     * decodes, and ThumbnailRequestListener receives the outcome. Errors while building the
     * request are printed.
     */
    public static void loadThumbnail(String path, ImageView imageView) {
        try {
            RequestOptions options = new RequestOptions();
            ArrayList imageList = PhotoSelectionActivity.selectedPhotos;
            options = options.override(150, 150);
            options = options.centerCrop();
            options = options.diskCacheStrategy(DiskCacheStrategy.NONE);
            RequestManager requestManager = Glide.with(imageView);
            File file = new File(path);
            requestManager.as(Drawable.class).load(file).apply(options).placeholder(R.drawable.load_large).listener(new ThumbnailRequestListener()).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
