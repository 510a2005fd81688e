/*
 * Turns one click into one of several unrelated actions, picked by the integer mode given at
 * construction. The untyped target and extra fields are cast to whatever that mode expects. Each
 * caller must pair a mode with objects of the matching types, because a mismatch only fails with
 * ClassCastException when the view is clicked. Modes 0 to 11 each have their own case, and any
 * other value falls to the default branch. Some branches launch activities: an ad link, app
 * settings, a user page or a share chooser. Others build a centred text sticker in an editor
 * screen, or check adapter positions before they act on gallery albums and images.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.Settings;
import android.text.Layout;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MoreApps;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.FilterActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.exit_adds.ExitAddsActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music.Musicuserinfo;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.Photoframes_Editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery.GalleryActivity;

import app.gallery.MediaAdapter;
import app.exit.ui.AdConfig;
import app.ui.EditorAnimationListener;
import app.ui.NetworkUtils;
import app.ui.StickerData;
import app.ui.UpdateCheckListener;
import app.ui.UpdateErrorListener;
import app.photoframe.PhotoframeAnimationListener;
import app.gallery3.GalleryItem;
import app.gallery3.GalleryPanel;
import app.gallery3.ImageAdapter;
import app.gallery3.ItemViewHolder;
import app.gallery3.PreviewHolder;
import app.gallery3.SaveTask;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.material.snackbar.Snackbar;
import app.quotes.ui.QuotePagerAdapter;
import app.music.SongListFragment;
import app.sticker.StickerItem;
import app.sticker.TextSticker;
import app.borders.ThumbnailAdapter;
import app.util.StringUtils;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Main object the chosen branch works on. Its runtime type depends on mode, for example an
     * ImageCropFragment, Snackbar, SharedPreferences or adapter.
     */
    public final Object target;

    /**
     * Picks the branch in onClick. It is fixed at construction, so one instance always performs
     * the same action.
     */
    public final int mode;

    /**
     * Second argument of the branch, such as an Animation, Dialog, view holder, data model or
     * view. A wrong type is only caught when onClick casts it.
     */
    public final Object extra;

    public ActionClickListener(Object target, int mode, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // Every case returns right after its work, so exactly one branch runs per click.
        switch (this.mode) {
            case 0:
                // Hands the clicked view and the Animation from extra to the crop fragment's
                // static handler.
                ImageCropFragment.onAnimatedButtonClick((ImageCropFragment) target, (Animation) extra, view);
                return;
            case 1:
                Snackbar bar = (Snackbar) target;
                View.OnClickListener onClickListener = (View.OnClickListener) extra;

                // The wrapped listener runs first and bar.dismiss() second. If the wrapped listener
                // throws, the bar stays.
                onClickListener.onClick(view);
                bar.dismiss();
                return;
            case 2:
                // The adapter's host must be an ExitAddsActivity. The cast of extra to AdConfig
                // sits outside the try, so only failures after it are caught.
                MediaAdapter adapter = (MediaAdapter) target;
                AdConfig ad = (AdConfig) extra;
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // A URL with no app to handle it, a null URL or a wrong host type all end in
                    // the catch below. There the error is only printed and the click does nothing.
                    intent.setData(Uri.parse(ad.adUrl));
                    ((ExitAddsActivity) adapter.host).startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 3:
                // Stores isDialogShown=true so later code can skip this dialog. apply() writes in
                // the background, so the dismiss below does not wait for the write.
                SharedPreferences.Editor editor = ((SharedPreferences) target).edit();
                editor.putBoolean("isDialogShown", true);
                editor.apply();
                ((Dialog) extra).dismiss();
                return;
            case 4:
                MainActivity at = ((EditorAnimationListener) target).activity;
                // The text is compared with the empty string untrimmed. Input made only of spaces
                // therefore counts as text and goes on to create a sticker.
                if (at.inputText.getText().toString().equals("")) {
                    // On empty input only a toast appears, and the dialog stays open for another
                    // try.
                    at.showToast(at.getResources().getString(R.string.enter_name_or_text));
                } else {
                    try {
                        // Holds the click thread for half a second before the keyboard is hidden
                        // and the dialog closed. An interrupt is only printed and the steps
                        // continue.
                        Thread.sleep(500);
                    } catch (InterruptedException e2) {
                        e2.printStackTrace();
                    }
                    InputMethodManager inputMethodManager = (InputMethodManager) at.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden only when the input method service is available, and
                    // the dialog is dismissed either way.
                    if (inputMethodManager != null)
                        inputMethodManager.hideSoftInputFromWindow(at.inputText.getWindowToken(), 0);
                    ((Dialog) extra).dismiss();
                    // stickerMode is static, so setting it to 2 affects every reader of
                    // StickerView.stickerMode, not just this screen.
                    StickerView.stickerMode = 2;
                    String enteredText = at.inputText.getText().toString();
                    // A new TextSticker replaces any earlier stickerController. It always gets the
                    // asset font fonts/f9.ttf, the bluetxt colour and centre alignment.
                    at.stickerController = new TextSticker(at);
                    at.stickerController.text = enteredText;
                    at.stickerController.setTypeface(Typeface.createFromAsset(at.getApplicationContext().getAssets(), "fonts/f9.ttf"));
                    at.stickerController.setTextColor(at.getResources().getColor(R.color.bluetxt));
                    at.stickerController.alignment = Layout.Alignment.ALIGN_CENTER;
                    // rebuildLayout and resizeText run only after the text, typeface, colour and
                    // alignment are all set.
                    at.stickerController.rebuildLayout();
                    at.stickerController.resizeText();
                    // The selection is cleared before the sticker is added under the tag
                    // textsticker. The current sticker is read back afterwards.
                    MainActivity.photoStickerView.clearSelection();
                    at.bottomPanel.setVisibility(View.VISIBLE);
                    at.hideButton.setVisibility(View.VISIBLE);
                    MainActivity.photoStickerView.addSticker(at.stickerController, "textsticker");
                    at.rightPanel.setVisibility(View.VISIBLE);
                    at.hideButton.setVisibility(View.VISIBLE);
                    at.leftPanel.setVisibility(View.VISIBLE);
                    StickerItem currentSticker = MainActivity.photoStickerView.getCurrentSticker();
                    if (currentSticker instanceof TextSticker) {
                        // editController changes only when the current sticker is a TextSticker,
                        // otherwise it keeps its old value.
                        at.editController = (TextSticker) currentSticker;
                    }
                    // The adjust panel and its icon are hidden only if that panel was showing.
                    if (at.adjustPanel.getVisibility() == View.VISIBLE) {
                        at.adjustPanel.setVisibility(View.GONE);
                        at.hideIcon.setVisibility(View.GONE);
                    }
                    // The shared main panel and bottom bar are hidden so the text-editing panels
                    // opened above take over, and the title switches to the add_text string.
                    MainActivity.mainPanel.setVisibility(View.GONE);
                    MainActivity.bottomBar.setVisibility(View.GONE);
                    StringUtils.setText(at, R.string.add_text, at.titleLabel);
                }
                return;
            case 5:
                MoreApps moreApps = (MoreApps) target;
                TextView infoView = (TextView) extra;
                // The update manager is created once and cached in the field named billingHelper,
                // so later clicks reuse the same instance.
                if (moreApps.billingHelper == null) {
                    moreApps.billingHelper = AppUpdateManagerFactory.create(moreApps);
                }
                // The check runs asynchronously. The success and failure listeners both receive
                // moreApps and infoView to handle the result.
                Task<AppUpdateInfo> task2 = moreApps.billingHelper.getAppUpdateInfo();
                task2.addOnSuccessListener(new UpdateCheckListener(moreApps, infoView));
                task2.addOnFailureListener(new UpdateErrorListener(moreApps, infoView));
                return;
            case 6:
                // The adapter's host must be a SongListFragment, whose context launches the next
                // screen.
                SongListFragment songList = ((SongListFragment) ((ThumbnailAdapter) target).host);
                if (NetworkUtils.isNetworkAvailable(songList.context)) {
                    Intent userIntent = new Intent(songList.context, Musicuserinfo.class);
                    StickerData datamodel = (StickerData) extra;
                    // previewUrl is sent under the key username and path under userimage.
                    userIntent.putExtra("username", datamodel.previewUrl);
                    userIntent.putExtra("userimage", datamodel.path);
                    songList.context.startActivity(userIntent);
                } else {
                    // Without a network connection only the nnet toast is shown and no activity
                    // starts.
                    songList.showToast(songList.getResources().getString(R.string.nnet));
                }
                return;
            case 7:
                GalleryActivity galleryActivity = (GalleryActivity) target;
                // Opens this app's details page in system settings, using a URI of "package:" plus
                // the package name.
                Intent settingsIntent = new Intent();
                settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                settingsIntent.addCategory(Intent.CATEGORY_DEFAULT);
                settingsIntent.setData(Uri.parse("package:" + galleryActivity.getPackageName()));
                // NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out of
                // this app's back stack and out of the recents list.
                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                galleryActivity.startActivity(settingsIntent);
                ((Dialog) extra).dismiss();
                return;
            case 8:
                // The checks run in order: panel not loaded, holder detached (NO_POSITION), null
                // or empty bucket list, then index range. Each failure returns without selecting
                // anything.
                ItemViewHolder holder = (ItemViewHolder) extra;
                GalleryPanel albumPanel = (GalleryPanel) ((MediaAdapter) target).host;
                try {
                    int adapterPosition = holder.getAdapterPosition();
                    if (!albumPanel.loaded) {
                        return;
                    }
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (albumPanel.buckets == null || albumPanel.buckets.isEmpty()) {
                        Log.e("ContentValues", "Invalid album list or index");
                        return;
                    }
                    // The upper bound is exclusive. For example, position 3 with 3 buckets is
                    // rejected and logged, while position 2 is accepted.
                    if (adapterPosition < 0 || adapterPosition >= albumPanel.buckets.size()) {
                        Log.e("ContentValues", "Invalid album list or index");
                    } else {
                        // The album is selected first, then its first image is loaded by the
                        // bucket's title.
                        GalleryPanel.selectAlbum(albumPanel, adapterPosition);
                        albumPanel.loadFirstImage(((GalleryItem) albumPanel.buckets.get(adapterPosition)).title);
                    }
                } catch (Exception e4) {
                    // Any exception in the steps above is only logged, so a bad tap never crashes
                    // the list.
                    Log.e("ContentValues", "An error occurred", e4);
                }
                return;
            case 9:
                // The image adapter's owner panel supplies the mode, image list and activity for
                // both paths below.
                GalleryPanel imagePanel = ((ImageAdapter) target).owner;
                try {
                    // In "single" mode a tap saves right away, running SaveTask at the holder's
                    // position with the panel's images and the application object.
                    if ("single".equals(imagePanel.mode)) {
                        PreviewHolder holder1 = (PreviewHolder) extra;
                        if (holder1.getAdapterPosition() != RecyclerView.NO_POSITION) {
                            new SaveTask(imagePanel.activity, holder1.getAdapterPosition(), imagePanel.mode, imagePanel.activity, imagePanel.images, view, (MyApplication) imagePanel.activity.getApplication()).run();
                        } else {
                            Log.e("ContentValues", "ViewHolder is null or invalid position");
                        }
                    } else if (((ArrayList) imagePanel.imageAdapter.items).size() < 30) {
                        PreviewHolder holder2 = (PreviewHolder) extra;
                        String str = (String) imagePanel.images.get(holder2.getAdapterPosition());
                        GalleryPanel.addSelection(imagePanel, holder2.imageView, str);
                    } else {
                        // The message is built from the maxi string, the panel's maxCount and the
                        // photoscanbeselected string, separated by spaces.
                        Toast.makeText(imagePanel.activity, imagePanel.activity.getResources().getString(R.string.maxi) + " " + imagePanel.maxCount + " " + imagePanel.activity.getResources().getString(R.string.photoscanbeselected),
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e5) {
                    // Errors from either path, including a failing SaveTask, are logged and not
                    // rethrown.
                    Log.e("ContentValues", "An error occurred", e5);
                }
                return;
            case 10:
                // Follows the same text-sticker steps as mode 4, but on the photo-frame editor.
                // There stickerView, adjustPanel, mainPanel and optionsLayout are static fields of
                // Photoframes_Editpage.
                Photoframes_Editpage page = ((PhotoframeAnimationListener) target).activity;
                if (page.textInput.getText().toString().equals("")) {
                    // Empty input shows a message and returns with the dialog still open.
                    page.showMessage(page.getResources().getString(R.string.pleaseentertxt));
                    return;
                } else {
                    try {
                        Thread.sleep(500L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    InputMethodManager imm = (InputMethodManager) page.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(page.textInput.getWindowToken(), 0);
                    }
                    ((Dialog) extra).dismiss();
                    StickerView.stickerMode = 2;
                    String frameText = page.textInput.getText().toString();
                    page.stickerController = new TextSticker(page);
                    page.stickerController.text = frameText;
                    page.stickerController.setTypeface(Typeface.createFromAsset(page.getApplicationContext().getAssets(), "fonts/f9.ttf"));
                    page.stickerController.setTextColor(page.getResources().getColor(R.color.bluetxt));
                    page.stickerController.alignment = Layout.Alignment.ALIGN_CENTER;
                    page.stickerController.rebuildLayout();
                    page.stickerController.resizeText();
                    // The static stickerView is read again before each use, so all three steps act
                    // on whatever view the field holds at that moment.
                    StickerView stickerView = Photoframes_Editpage.stickerView;
                    stickerView.clearSelection();
                    page.bottomPanel.setVisibility(View.VISIBLE);
                    page.hideButton.setVisibility(View.VISIBLE);
                    StickerView stickerView2 = Photoframes_Editpage.stickerView;
                    stickerView2.addSticker(page.stickerController, "textsticker");
                    page.rightPanel.setVisibility(View.VISIBLE);
                    page.hideButton.setVisibility(View.VISIBLE);
                    page.leftPanel.setVisibility(View.VISIBLE);
                    StickerItem currentSticker2 = Photoframes_Editpage.stickerView.getCurrentSticker();
                    if (currentSticker2 instanceof TextSticker) {
                        page.editController = (TextSticker) currentSticker2;
                    }
                    if (Photoframes_Editpage.adjustPanel.getVisibility() == View.VISIBLE) {
                        Photoframes_Editpage.adjustPanel.setVisibility(View.GONE);
                        page.hideIcon.setVisibility(View.GONE);
                    }
                    Photoframes_Editpage.mainPanel.setVisibility(View.GONE);
                    Photoframes_Editpage.optionsLayout.setVisibility(View.GONE);
                    // The title is set straight from resources here, where mode 4 goes through
                    // StringUtils.
                    page.titleLabel.setText(page.getResources().getString(R.string.add_text));
                }
                return;
            case 11:
                QuotePagerAdapter adapter1 = (QuotePagerAdapter) target;
                // extra is the page view. Its R.id.view child supplies the quote text that is
                // shared.
                TextView textView = ((View) extra).findViewById(R.id.view);
                String shareText = textView.getText().toString();

                // Create a sharing intent
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);

                // Wrapping the intent in a chooser makes the system show the app picker every
                // time. The chooser starts from the adapter's context.
                Intent chooser = Intent.createChooser(shareIntent, "Share with:");
                adapter1.context.startActivity(chooser);
                return;
            default:
                ((FilterActivity) target).findViewById(R.id.imageViewSave).startAnimation((Animation) extra);
                return;

        }
    }

}
