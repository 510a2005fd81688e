/*
 * Runs one of several jobs through AsyncTask's three phases, picked by taskType and acting on the
 * screen held in target. For the song fetch, onPreExecute shows a progress dialog, doInBackground
 * downloads text from a URL and hands it to Musicuserinfo.parseSongs, and onPostExecute keeps the
 * songs of the screen's category and fills its list. For the two image saves, doInBackground
 * stores an encoded bitmap in the default shared preferences and onPostExecute closes the screen
 * with an OK result; the overlay save first draws its bitmap on the UI thread and passes it on
 * through overlayBitmap. For the edit page, type 4 copies intent extras and binding views into the
 * page before the run, the background step posts a TaskRunnable, and the finish loads the intent's
 * image with Glide.
 */
package app.music;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import app.callbacks.StickerImageCallback;
import app.binding.StatusMakerEditPageBinding;
import app.tasks.TaskRunnable;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.FilterActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.OverlayActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music.Musicuserinfo;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The task type selects the job and the type target must have. 0 fetches songs for Musicuserinfo,
 * 2 and 3 save images for FilterActivity and OverlayActivity, and
 * any other value works on Statusmaker_editpage. A mismatched target fails with
 * ClassCastException.
 */
public final class MultiTask extends AsyncTask {
    /**
     * Picks the branch in every phase: onPreExecute has cases for 0, 2, 3 and 4, while
     * doInBackground and onPostExecute send every value other than 0, 2 or 3 to the edit-page
     * branch.
     */
    public final int taskType;
    /**
     * Cast afresh in each phase, each time to the type the task type calls for.
     */
    public final Object target;
    /**
     * Only the overlay save uses this. It is written on the UI thread in onPreExecute and read in
     * doInBackground, which AsyncTask starts only after onPreExecute returns, so the captured
     * frame is in place when the save reads it; for every other type it stays null.
     */
    private Bitmap overlayBitmap;

    /**
     * Only stores its arguments; nothing checks target against the task type until a phase casts
     * it.
     */
    public MultiTask(Object target, int taskType) {
        super();
        this.taskType = taskType;
        this.target = target;
    }

    private final void resetState() {

    }

    private final void releaseState() {

    }

    /**
     * Runs on a worker thread. The song fetch returns its parsed list, or null after an
     * IOException; the other branches return null and catch and print their own exceptions, so
     * they still reach onPostExecute after a failure.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        switch (taskType) {
            case 0: {
                // params must be a String[] whose index 0 holds the address to fetch.
                String songUrl = ((String[]) params)[0];
                String songCategory = ((String[]) params)[1];

                List<SongInfo> songs = null;
                try {
                    URL songURL = new URL(songUrl);
                    // For an http or https URL this is an HttpURLConnection, and the request is
                    // sent when getInputStream is first called below.
                    HttpURLConnection connection = (HttpURLConnection) songURL.openConnection();
                    System.out.println(songUrl + "songg entr1" + songURL);

                    try {
                        // Decodes the body with the platform's default charset; an error status
                        // makes getInputStream throw an IOException, which ends in a null result.
                        BufferedReader input = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                        StringBuilder result = new StringBuilder();
                        System.out.println("songg entr2" + result);

                        String inputLine;
                        // readLine drops line endings, so each line gets a newline back: a body of
                        // "a\r\nb" becomes "a\nb\n".
                        while ((inputLine = input.readLine()) != null) {
                            result.append(inputLine);
                            result.append("\n");
                        }

                        String readStream = result.toString();
                        // Parsing happens here on the worker thread, so the UI phase only has to
                        // filter the returned list.
                        songs = Musicuserinfo.parseSongs((Musicuserinfo) target, readStream);
                    } finally {
                        // Runs whether reading finished or threw, so the connection is released on
                        // both paths before the catch below turns an IOException into null.
                        connection.disconnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A null result makes onPostExecute dismiss the dialog and show the failure
                    // toast instead of building the list.
                    songs = null;
                }

                return songs;
            }

            case 2: {
                FilterActivity filterActivity = (FilterActivity) target;

                try {

                    SharedPreferences preferences = PreferenceManager
                            .getDefaultSharedPreferences(filterActivity);
                    filterActivity.prefsEditor = preferences.edit();
                    // The preview must hold a BitmapDrawable; any other drawable, or none, throws
                    // here, the catch skips the save, and onPostExecute still reports OK.
                    Bitmap bitmap = ((BitmapDrawable) filterActivity.previewImage.getDrawable()).getBitmap();

                    String encodedImage = FilterActivity.saveBitmap(filterActivity, bitmap);
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so the "filterbit" value can be read as soon as this returns.
                    filterActivity.prefsEditor.putString("filterbit", encodedImage).apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case 3: {
                OverlayActivity overlayActivity = (OverlayActivity) target;

                try {

                    SharedPreferences preferences = PreferenceManager
                            .getDefaultSharedPreferences(overlayActivity);
                    overlayActivity.prefsEditor = preferences.edit();
                    // Uses the frame rendered on the UI thread in onPreExecute. If there was no
                    // frame or rendering failed, bit is null, and null is then passed to saveBitmap.
                    Bitmap bit = overlayBitmap;

                    // Only a hint to the runtime; it gives no guarantee that memory is freed
                    // before saveBitmap runs.
                    System.gc();

                    String img_str = OverlayActivity.saveBitmap(overlayActivity, bit);
                    // Stored under "overlaybit", the overlay counterpart of the filter save's
                    // "filterbit" key.
                    overlayActivity.prefsEditor.putString("overlaybit", img_str).apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            default: {
                try {
                    // The background step does no work of its own here: it queues a TaskRunnable
                    // built with this task and code 13 on the edit page's UI thread and returns
                    // null without waiting for it.
                    System.out.println("qqqqqqqqqqqqww: doinbackground() ");
                    ((Statusmaker_editpage) target).runOnUiThread(new TaskRunnable(this, 13));
                } catch (Exception e7) {
                    e7.printStackTrace();
                }

            }
        }
        return null;
    }

    /**
     * Runs on the UI thread before the background step, so this is where views are read: the
     * dialog for the song fetch, the frame capture for the overlay save, and the view bindings for
     * type 4.
     */
    @Override
    public void onPreExecute() {
        switch (taskType) {
            case 0: {
                super.onPreExecute();
                Musicuserinfo musicActivity = (Musicuserinfo) target;
                // The dialog stays up for the whole download; onPostExecute dismisses it on both
                // the success and the failure path.
                musicActivity.progressDialog.showProgressDialog();
                musicActivity.progressDialog.setDialogText(musicActivity.getResources().getString(R.string.loadingdata));
                return;
            }

            case 2:
                // The filter save needs nothing prepared here, because it reads its preview bitmap
                // in doInBackground.
                break;

            case 3: {
                View overlayView = ((OverlayActivity) target).overlayFrame;
                // Renders the frame (the photo with the overlay over it) at its current size.
                // ARGB_8888 takes 4 bytes per pixel, so 1080 by 1920 needs about 8.3 MB. A
                // zero width or height, or running out of memory, leaves overlayBitmap null.
                if (overlayView != null) {
                    try {
                        overlayBitmap = Bitmap.createBitmap(overlayView.getWidth(),
                                overlayView.getHeight(),
                                Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(overlayBitmap);
                        // draw paints the view and its children into the new bitmap, and it runs
                        // here because views are drawn on the UI thread.
                        overlayView.draw(canvas);
                    } catch (Exception | OutOfMemoryError e) {
                        e.printStackTrace();
                        overlayBitmap = null;
                    }
                }
                break;
            }


            // Only type 4 prepares the edit page here; other edit-page types, such as 1 or 5,
            // reach the default branch and skip these bindings.
            case 4: {
                Statusmaker_editpage editPage = (Statusmaker_editpage) target;


                super.onPreExecute();
                try {
                    System.out.println("qqqqqqqqqqqqww: onpreExecute() ");
                    editPage.progressDialog.show();
                    editPage.progressDialog.setMessage(editPage.getResources().getString(R.string.loadingdata));
                    // getExtras() is null when the intent carries no extras; the exception then
                    // jumps to the catch below, so none of the later fields are assigned.
                    editPage.navigation = editPage.getIntent().getExtras().getString("navigation");
                    editPage.zipName = editPage.getIntent().getExtras().getString("zipname");
                    editPage.categoryName = editPage.getIntent().getExtras().getString("categoryname");
                    // getInt yields 0 when "categorypos" is absent, while a missing string key
                    // above yields null.
                    editPage.categoryPosition = editPage.getIntent().getExtras().getInt("categorypos");
                    RelativeLayout adLayout = editPage.binding.adLayout;

                    StatusMakerEditPageBinding binding = editPage.binding;
                    // frameCard and the three sticker views are static, so these assignments are
                    // shared by every Statusmaker_editpage instance and the page bound last wins.
                    Statusmaker_editpage.frameCard = binding.frameCard;
                    editPage.tabLayoutBg = binding.tabLayoutBg;
                    editPage.viewPager = binding.viewPager;
                    editPage.effectColorRecycler = binding.effectColorRecycler;
                    editPage.effectsLayout = binding.effectsLayout;
                    editPage.backButton = binding.backButton;
                    Statusmaker_editpage.stickerView = binding.stickerView;
                    Statusmaker_editpage.stickerView1 = binding.stickerView1;
                    Statusmaker_editpage.stickerView2 = binding.stickerView2;
                    editPage.mainRelativeLayout = binding.mainRelativeLayout;
                    editPage.imageHolderLayout = binding.imageHolderLayout;
                    editPage.screencapLayout1 = binding.screencapLayout1;
                    editPage.screencapLayout3 = binding.screencapLayout3;
                    editPage.screencapLayout2 = binding.screencapLayout2;
                    editPage.mainLayoutEdit = binding.mainLayoutEdit;
                    TextView eraseText = binding.eraseText;

                    binding = editPage.binding;
                    editPage.image1View = binding.image1View;
                    editPage.bgsView = binding.bgsView;
                    editPage.norBgsLayout = binding.norBgsLayout;
                    LinearLayout koLayout = binding.koLayout;

                    binding = editPage.binding;
                    editPage.doneBgsIcon = binding.doneBgsIcon;
                    editPage.effectsDoneIcon = binding.effectsDoneIcon;
                    editPage.mainLayout3 = binding.mainLayout3;
                    editPage.mainLayout9 = binding.mainLayout9;
                    editPage.mainLayout2 = binding.mainLayout2;
                    editPage.mainLayout4 = binding.mainLayout4;
                    editPage.mainLayout10 = binding.mainLayout10;
                    editPage.mainLayout11 = binding.mainLayout11;
                    ImageView firstImage = binding.image1View;

                    binding = editPage.binding;
                    editPage.image2View = binding.image2View;
                    editPage.image3View = binding.image3View;
                    editPage.image4View = binding.image4View;
                    editPage.text1View = binding.text1View;
                    editPage.text2View = binding.text2View;
                    editPage.text3View = binding.text3View;
                    editPage.text4View = binding.text4View;
                    editPage.lay1Layout = binding.lay1Layout;
                    editPage.lay2Layout = binding.lay2Layout;
                    editPage.lay3Layout = binding.lay3Layout;
                    editPage.lay4Layout = binding.lay4Layout;
                    editPage.imageOptionsLayout = binding.imageOptionsLayout;
                    editPage.seekOptionsLayout = binding.seekOptionsLayout;
                    editPage.seekLayout = binding.seekLayout;
                    editPage.textChangesLayout = binding.textChangesLayout;
                    editPage.textColorLayout = binding.textColorLayout;
                    editPage.fontRecyclerLayout = binding.fontRecyclerLayout;
                    editPage.textFontRecycler = binding.textFontRecycler;
                    editPage.textMultiColButton = binding.textMultiColButton;
                    editPage.muteButton = binding.muteButton;
                    editPage.previewTextColorPicker = binding.previewTextColorPicker;
                    editPage.rbLayout = binding.rbLayout;
                    editPage.deleteIcon = binding.deleteIcon;
                    editPage.createVideoView = binding.createVideoView;
                    ImageView frameIcon = editPage.binding.frameIcon;

                    binding = editPage.binding;
                    editPage.gifImageView = binding.gifImageView;
                    editPage.rootLayout = binding.rootLayout;
                    editPage.stickersIcon = binding.stickersIcon;
                    editPage.imageEditIcon = binding.imageEditIcon;
                    editPage.textIcon = binding.textIcon;
                    editPage.titleView = binding.titleView;
                    editPage.showLayout = binding.showLayout;
                    editPage.opacitySeekBar = binding.opacitySeekBar;
                    editPage.bediSeekBar = binding.bediSeekBar;
                    editPage.glowSeekBar = binding.glowSeekBar;
                    editPage.gapSeekBar = binding.gapSeekBar;
                    editPage.addBannerLayout = binding.addBannerLayout;

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }

            default: {
                super.onPreExecute();
            }
        }
    }

    /**
     * Runs on the UI thread with doInBackground's return value: the song list for type 0 and null
     * for every other type.
     */
    @Override
    public final void onPostExecute(Object s2) {
        List<SongInfo> songs;
        switch (taskType) {
            case 0:
                songs = (List<SongInfo>) s2;
                Musicuserinfo activity = (Musicuserinfo) target;
                if (songs != null) {


                    String category = activity.username;
                    System.out.println("songg entr8");
                    ArrayList<SongInfo> filteredSongs = new ArrayList<SongInfo>();
                    for (SongInfo song : songs) {
                        System.out.println(song.title + "songg entr9" + song.category);
                        // Keeps a song only when its category exactly equals the screen's
                        // username, case included: with categories "Party", "party" and "Party"
                        // and username "Party", two songs are kept.
                        if (song.category.equals(category)) {
                            System.out.println("songg entr10");
                            filteredSongs.add(song);
                        }
                    }
                    // The filtered list replaces songItems even when it is empty, so the list then
                    // shows no rows rather than the unfiltered songs.
                    activity.songItems = filteredSongs;
                    System.out.println("songg entr3" + activity.songItems);

                    // A span count of 1 lays the rows out as a single column.
                    activity.songRecyclerView.setLayoutManager(new GridLayoutManager(activity, 1));

                    List songList = activity.songItems;
                    SongAdapter songAdapter = new SongAdapter();
                    // The adapter starts with position -1 and isPlaying false, and gets the same
                    // screen as songHost, playHost and activity before it is attached.
                    songAdapter.playingPosition = -1;
                    songAdapter.isPlaying = false;
                    songAdapter.songs = songList;
                    songAdapter.songHost = activity;
                    songAdapter.playHost = activity;
                    songAdapter.activity = activity;
                    new MediaPlayer();
                    activity.songRecyclerView.setAdapter(songAdapter);
                    // Dismissed only after the adapter is attached, so the list is in place when
                    // the dialog goes away.
                    activity.progressDialog.dismissProgressDialog();
                } else {
                    System.out.println("songg entr4");
                    activity.progressDialog.dismissProgressDialog();
                    // On failure the list is left as it was and a short toast shows the
                    // failedtofetchdata string.
                    Toast.makeText((Context) activity, (CharSequence) activity.getResources().getString(R.string.failedtofetchdata), Toast.LENGTH_SHORT).show();
                }
                    break;
            case 2:
                try {
                    // RESULT_OK with MESSAGE "done" is sent even when the save in doInBackground
                    // failed, since that failure was caught there; overridePendingTransition right
                    // after finish swaps the closing animation for a fade.
                    Intent output = new Intent();
                    output.putExtra("MESSAGE", "done");
                    ((FilterActivity) target).setResult(Activity.RESULT_OK, output);
                    ((FilterActivity) target).finish();
                    ((FilterActivity) target).overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    // Same result and fade exit as the filter branch, for the overlay screen.
                    Intent output = new Intent();
                    output.putExtra("MESSAGE", "done");
                    ((OverlayActivity) target).setResult(Activity.RESULT_OK, output);
                    ((OverlayActivity) target).finish();
                    ((OverlayActivity) target).overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                Statusmaker_editpage editPage = (Statusmaker_editpage) target;
                // s2 is always null here, since doInBackground returns null for every type but 0,
                // so the String cast cannot fail; AsyncTask's own onPostExecute does nothing.
                super.onPostExecute((String) s2);
                try {
                    // A missing "img_uri" extra makes Uri.parse throw on null; the catch below
                    // prints it and no image is loaded.
                    editPage.imageUri = editPage.getIntent().getExtras().getString("img_uri");
                    System.out.println("qqqqqqqqqqqqww: doinbackground() " + editPage.imageUri);
                    Uri imageUri = Uri.parse(editPage.imageUri);

                    // Glide decodes the image as a Bitmap with disk and memory caching off, so it
                    // is read fresh from the Uri each time, and override(1000, 1000) asks for a
                    // 1000 by 1000 target size instead of the full source size.
                    RequestBuilder request = Glide.with(editPage.getApplicationContext()).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).load(imageUri).apply(new RequestOptions().override(1000, 1000));
                    // The decoded bitmap goes to a StickerImageCallback built with this task and
                    // code 15.
                    request.into(new StickerImageCallback(this, 15));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
