/*
 * Runs one of several background jobs for different screens, picked by an integer task type fixed
 * at construction, through the AsyncTask life cycle: onPreExecute on the UI thread, doInBackground
 * on a worker thread, then onPostExecute back on the UI thread with the background result. Most
 * types download a text file from the URL held in payload and, after checking connectivity and the
 * body, pass the joined text to the owning screen's static handleResponse. Types 2 and 5 copy a
 * bundled MP3 asset into app storage and record it as the current music. Type 7 saves a GIF frame
 * and then opens the sharing screen. The untyped fields handle and payload carry state between the
 * phases and change type along the way, so each type's phases must agree on what they hold.
 */
package app.callbacks;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import app.animation.MediaScanClient;
import app.core.ObjectHolder;
import app.ui.NetworkUtils;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MoreApps;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Sharing_act;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.Photoframes_Editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs.Gifs_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivitySingle;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery.ArrangePhotosActivity;

import androidx.appcompat.app.AppCompatActivity;
import music.MusicTrackInfo;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Raw AsyncTask, so parameters, progress and result are all Object and each branch casts what it
 * reads. The owner passed in must be the activity class that the chosen task type casts to, or the
 * cast throws ClassCastException.
 */
public final class MediaLoadTask extends AsyncTask {
    // Selects which screen's work this task does.
    public final int taskType;
    /**
     * Screen that started the task. Each branch casts it to the activity class its task type
     * expects, so the constructor used and taskType must match.
     */
    public final Object owner;
    /**
     * Progress dialog for types 2, 5 and 7. The download branches store their HttpURLConnection
     * here during doInBackground so their finally blocks can disconnect it.
     */
    public Object handle;
    /**
     * Input for the job: a URL string for the download types and the frame Bitmap for type 7. For
     * types 2 and 5 it is replaced in doInBackground by the File the music is copied to, which
     * type 5's onPostExecute reads back.
     */
    public Object payload;

    /**
     * Type 5: the dialog is created here so that onPreExecute can show it and onPostExecute can
     * dismiss it later.
     */
    public MediaLoadTask(ArrangePhotosActivity owner) {
        this.taskType = 5;
        this.owner = owner;
        this.handle = new ObjectHolder(owner);
    }

    /**
     * Type 4 fetches the more-apps list. Its URL is the configured base URL with a fixed file path
     * appended, spaces included.
     */
    public MediaLoadTask(MoreApps owner) {
        this.taskType = 4;
        this.owner = owner;
        this.payload = owner.getString(R.string.content_base_url) + "Moreapps/more apps link.txt";
    }

    /**
     * Type 7: the caller supplies both the dialog and the frame to save, so no URL is involved.
     */
    public MediaLoadTask(Gifs_editpage owner, ObjectHolder dialog, Bitmap frame) {
        this.taskType = 7;
        this.owner = owner;
        this.handle = dialog;
        this.payload = frame;
    }

    /**
     * Used for every caller-chosen type. The payload is always the sticker-list URL built from the
     * base URL, whatever taskType is passed, so each download type created here reads that same
     * file.
     */
    public MediaLoadTask(AppCompatActivity owner, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
        this.payload = owner.getString(R.string.content_base_url) + "birthdaysticker.txt";
    }

    /**
     * Type 2: same setup as the ArrangePhotosActivity constructor, but for the launch screen.
     */
    public MediaLoadTask(LaunchPage owner) {
        this.taskType = 2;
        this.owner = owner;
        this.handle = new ObjectHolder(owner);
    }

    /**
     * Runs on the worker thread and returns the value later passed to onPostExecute. That value is
     * the text body for the download types, the copied file's path or null for types 2 and 5, and
     * null for type 7.
     */
    public Object doInBackground(Object[] params) {
        Object output;
        String dataString;
        BufferedInputStream inStream;
        switch (this.taskType) {
            case 0:
                String[] urls = (String[]) params;
                StringBuilder textBuilder0 = new StringBuilder();

                try {
                    // The connection is kept in handle so the finally block can disconnect it
                    // after either success or a caught failure.
                    this.handle = (HttpURLConnection) (new URL((String) this.payload)).openConnection();
                    inStream = new BufferedInputStream(((HttpURLConnection) this.handle).getInputStream());
                    BufferedReader inReader = new BufferedReader(new InputStreamReader(inStream));

                    // readLine strips line terminators, so lines are joined with no separator. A
                    // body with lines "ab" and "cd" yields "abcd", and the receiving parser sees
                    // no line breaks.
                    while((dataString = inReader.readLine()) != null) {
                        textBuilder0.append(dataString);
                    }
                } catch (MalformedURLException e) {
                    // A malformed URL fails before anything is read, so the builder is still empty
                    // at this point.
                    Log.e("ContentValues", "An error occurred", e);
                } catch (IOException e) {
                    Log.e("ContentValues", "An error occurred", e);
                    // An IOException during the read discards any partial text. The result is then
                    // empty, and onPostExecute reports a busy server instead of parsing a
                    // truncated body.
                    textBuilder0.setLength(0);
                } catch (Exception e) {
                    Log.e("ContentValues", "An error occurred", e);
                } finally {
                    ((HttpURLConnection) this.handle).disconnect();
                }

                // After an IOException or a malformed URL this is an empty string rather than
                // null, which is the case the isEmpty test in onPostExecute checks for.
                output = textBuilder0.toString();
                break;
            // Same download as type 0. Only the handling in onPostExecute differs.
            case 1:
                params = (String[]) params;
                StringBuilder textBuilder1 = new StringBuilder();

                try {
                    this.handle = (HttpURLConnection) (new URL((String) this.payload)).openConnection();
                    inStream = new BufferedInputStream(((HttpURLConnection) this.handle).getInputStream());
                    BufferedReader inReader = new BufferedReader(new InputStreamReader(inStream));

                    while((dataString = inReader.readLine()) != null) {
                        textBuilder1.append(dataString);
                    }
                } catch (MalformedURLException e) {
                    Log.e("ContentValues", "An error occurred", e);
                } catch (IOException e) {
                    Log.e("ContentValues", "An error occurred", e);
                    textBuilder1.setLength(0);
                } catch (Exception e) {
                    Log.e("ContentValues", "An error occurred", e);
                } finally {
                    ((HttpURLConnection) this.handle).disconnect();
                }

                output = textBuilder1.toString();
                break;
            // Type 2 copies the bundled track into app storage instead of downloading anything.
            case 2:
                params = (String[]) params;

                try {
                    LaunchPage page = (LaunchPage) this.owner;
                    Object path = null;
                    InputStream inputStream = null;

                    try {
                        inputStream = page.getAssets().open("music_1.mp3");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);

                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

                    int result = 0;
                    // The whole asset is buffered in memory, 50 bytes per read, before any file is
                    // written. For example, a 120-byte asset takes reads of 50, 50 and 20 bytes,
                    // and then -1 ends the loop.
                    byte[] buffer = new byte[50];
                    try {
                        while ((result = bufferedInputStream.read(buffer, 0, buffer.length)) != -1) {
                            // Only the count actually read is written, so the last short chunk
                            // does not carry stale bytes from the previous read.
                            outputStream.write(buffer, 0, result);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            // Closing in finally releases the asset stream even when a read fails
                            // part way.
                            bufferedInputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // The destination path is fixed, so each run overwrites the same 2.mp3. From
                    // here on payload holds this File, not a URL.
                    this.payload = new File(page.getFilesDir().getAbsolutePath() + File.separator + "Birthday Video Maker" + File.separator + "English Songs" + File.separator + "2.mp3");
                    ((File) this.payload).getParentFile().mkdirs();

                    // try-with-resources closes the stream again after the explicit close, and a
                    // second close has no effect.
                    try (FileOutputStream FsOutputStream = new FileOutputStream((File) this.payload)) {
                        FsOutputStream.write(outputStream.toByteArray());
                        FsOutputStream.flush();
                        FsOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The path is returned only if the file exists after writing, otherwise null.
                    // For type 2, onPostExecute stores this value as the track title.
                    if (this.payload != null && ((File) this.payload).exists()) {
                        path = ((File) this.payload).getAbsolutePath();
                    }

                    output = path;
                } catch (Exception e) {
                    e.printStackTrace();
                    output = null;
                }
                break;
            // Type 3 is the same text download, but it reports errors with printStackTrace instead
            // of the log.
            case 3:
                params = (String[]) params;
                StringBuilder textBuilder2 = new StringBuilder();

                try {
                    this.handle = (HttpURLConnection) (new URL((String) this.payload)).openConnection();
                    inStream = new BufferedInputStream(((HttpURLConnection) this.handle).getInputStream());
                    BufferedReader inReader = new BufferedReader(new InputStreamReader(inStream));

                    while((dataString = inReader.readLine()) != null) {
                        textBuilder2.append(dataString);
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                    textBuilder2.setLength(0);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ((HttpURLConnection) this.handle).disconnect();
                }

                output = textBuilder2.toString();
                break;
            case 4:
                params = (String[]) params;
                StringBuilder textBuilder3 = new StringBuilder();

                try {
                    this.handle = (HttpURLConnection) (new URL((String) this.payload)).openConnection();
                    ((HttpURLConnection) this.handle).setConnectTimeout(10000);
                    inStream = new BufferedInputStream(((HttpURLConnection) this.handle).getInputStream());
                    BufferedReader inReader = new BufferedReader(new InputStreamReader(inStream));

                    while((dataString = inReader.readLine()) != null) {
                        textBuilder3.append(dataString);
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                    textBuilder3.setLength(0);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ((HttpURLConnection) this.handle).disconnect();
                }

                output = textBuilder3.toString();
                break;
            // Type 5 repeats the type 2 asset copy for the photo arrangement screen and writes to
            // the same 2.mp3 path.
            case 5:
                params = (String[]) params;

                try {
                    ArrangePhotosActivity activity = (ArrangePhotosActivity) this.owner;
                    Object path = null;
                    InputStream inputStream = null;

                    try {
                        inputStream = activity.getAssets().open("music_1.mp3");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);


                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

                    int result = 0;
                    byte[] buffer = new byte[50];
                    try {
                        while ((result = bufferedInputStream.read(buffer, 0, buffer.length)) != -1) {
                            outputStream.write(buffer, 0, result);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            bufferedInputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    this.payload = new File(activity.getFilesDir().getAbsolutePath() + File.separator + "Birthday Video Maker" + File.separator + "English Songs" + File.separator + "2.mp3");
                    ((File) this.payload).getParentFile().mkdirs();

                    try (FileOutputStream FsOutputStream = new FileOutputStream((File) this.payload)) {
                        FsOutputStream.write(outputStream.toByteArray());
                        FsOutputStream.flush();
                        FsOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (this.payload != null && ((File) this.payload).exists()) {
                        path = ((File) this.payload).getAbsolutePath();
                    }

                    output = path;
                } catch (Exception e) {
                    e.printStackTrace();
                    output = null;
                }
                break;
            // Type 6 delegates the same download to a helper method.
            case 6:
                output = this.readUrlText(params);
                break;
            case 7:
                // Type 7 runs the owner's GIF save off the UI thread, using the frame in payload.
                // The result is null, and onPostExecute reads the page's savedPath rather than
                // this return value.
                params = (String[]) params;
                ((Gifs_editpage) this.owner).saveGif(((Bitmap) this.payload));
                output = null;
                break;
            // Type 8 uses the second helper, which behaves the same as the first.
            case 8:
                output = this.readUrlTextFallback(params);
                break;
            // Any other type value lands here. It downloads text that onPostExecute later hands to
            // the status maker screen.
            default:
                String[] urlParams = (String[]) params;
                StringBuilder textBuilder4 = new StringBuilder();

                try {
                    this.handle = (HttpURLConnection) (new URL((String) this.payload)).openConnection();
                    inStream = new BufferedInputStream(((HttpURLConnection) this.handle).getInputStream());
                    BufferedReader inReader = new BufferedReader(new InputStreamReader(inStream));

                    while((dataString = inReader.readLine()) != null) {
                        textBuilder4.append(dataString);
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                    textBuilder4.setLength(0);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ((HttpURLConnection) this.handle).disconnect();
                }

                output = textBuilder4.toString();
        }

        return output;
    }

    /**
     * Only types 2, 5 and 7 show the dialog held in handle. The download types show nothing and
     * fall through to AsyncTask's empty default.
     */
    public void onPreExecute() {
        switch (this.taskType) {
            case 2:
                ObjectHolder loader0 = (ObjectHolder) this.handle;
                loader0.show();
                loader0.setMessage(((LaunchPage) this.owner).getResources().getString(R.string.loadingdata));
                break;
            case 5:
                ObjectHolder loader1 = (ObjectHolder) this.handle;
                loader1.show();
                loader1.setMessage(((ArrangePhotosActivity) this.owner).getResources().getString(R.string.loadingdata));
                break;
            case 7:
                ObjectHolder loaderDialog = (ObjectHolder) this.handle;
                loaderDialog.show();
                // Type 7 shows a GIF-creation message instead of the loading message.
                loaderDialog.setMessage(((Gifs_editpage) this.owner).getResources().getString(R.string.creatinggif));
                break;
            default:
                super.onPreExecute();
        }
    }

    /**
     * Runs on the UI thread with doInBackground's result. The download types check connectivity
     * now, after the download finished, so losing the network before this point gives the
     * no-network message even if a body arrived.
     */
    public void onPostExecute(Object mediaInfo) {
        switch (this.taskType) {
            case 0:
                String responseData = (String) mediaInfo;
                // This cast sits outside the try, so an owner of the wrong class throws here
                // instead of being logged.
                VideoMakerActivity videoMakerActivity = (VideoMakerActivity) this.owner;
                super.onPostExecute(responseData);
                try {
                    if (NetworkUtils.isNetworkAvailable(videoMakerActivity)) {
                        // A body is accepted only if it is non-empty and lacks the substring
                        // error. The test is a case-sensitive match anywhere in the text, so
                        // "errors" matches but "Error" does not.
                        if (!responseData.isEmpty() && !responseData.contains("error")) {
                            // responseLoaded is a static flag on NetworkUtils, shared by every
                            // screen, and it is set before the body is handed over.
                            NetworkUtils.responseLoaded = true;
                            VideoMakerActivity.handleResponse(videoMakerActivity, responseData);
                        }
                        else {
                            videoMakerActivity.showMessage("Try after sometime,Server is busy");
                        }
                    } else {
                        videoMakerActivity.showMessage(videoMakerActivity.getResources().getString(R.string.nnet));
                    }
                } catch (Exception e) {
                    Log.e("ContentValues", "An error occurred", e);
                }
                break;
            case 1:
                // Type 1 mirrors type 0 for the single-video screen.
                responseData = (String) mediaInfo;
                VideoMakerActivitySingle videoMakerActivity_Single = (VideoMakerActivitySingle) this.owner;
                super.onPostExecute(responseData);
                try {
                    if (NetworkUtils.isNetworkAvailable(videoMakerActivity_Single)) {
                        if (!responseData.isEmpty() && !responseData.contains("error")) {
                            NetworkUtils.responseLoaded = true;
                            VideoMakerActivitySingle.handleResponse(videoMakerActivity_Single, responseData);
                        } else {
                            videoMakerActivity_Single.showMessage("Try after sometime,Server is busy");
                        }
                    } else {
                        videoMakerActivity_Single.showMessage(videoMakerActivity_Single.getResources().getString(R.string.nnet));
                    }
                } catch (Exception e) {
                    Log.e("ContentValues", "An error occurred", e);
                }
                break;
            case 2:
                // For type 2 the result is the copied file's path, or null if the copy failed, and
                // it becomes the title of the current music.
                responseData = (String) mediaInfo;
                try {
                    ObjectHolder loader = (ObjectHolder) this.handle;
                    // The dialog is dismissed before the music is set, so a later failure in this
                    // block does not leave it open.
                    loader.dismiss();
                    MusicTrackInfo mediaInfo2 = new MusicTrackInfo();
                    mediaInfo2.title = responseData;
                    // currentMusic is held on the application singleton, so the track is visible
                    // app-wide rather than only to this screen.
                    MyApplication.getInstance().currentMusic = mediaInfo2;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            case 3:
                responseData = (String) mediaInfo;
                MainActivity mainActivity = (MainActivity) this.owner;
                super.onPostExecute(responseData);

                try {
                    if (NetworkUtils.isNetworkAvailable(mainActivity)) {
                        if (!responseData.isEmpty() && !responseData.contains("error")) {
                            NetworkUtils.responseLoaded = true;
                            // MainActivity also records its own dataLoaded flag alongside the
                            // shared one.
                            mainActivity.dataLoaded = true;
                            MainActivity.handleResponse(mainActivity, responseData);
                        }
                        else {
                            mainActivity.showMessage("Try after sometime,Server is busy");
                        }
                    } else {
                        mainActivity.showMessage(mainActivity.getResources().getString(R.string.nnet));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                responseData = (String) mediaInfo;
                // Type 4 skips both the connectivity check and the error-word check. Any non-empty
                // body is parsed and the list refreshed; an empty body leaves the list unchanged
                // and shows no message.
                MoreApps moreApps = (MoreApps) this.owner;
                super.onPostExecute(responseData);

                try {
                    if (!responseData.isEmpty()) {
                        try {
                            MoreApps.handleResponse(moreApps, responseData);
                            moreApps.refreshList();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            case 5:
                responseData = (String) mediaInfo;
                try {
                    ((ObjectHolder) this.handle).dismiss();
                    MusicTrackInfo musicInfo = new MusicTrackInfo();
                    // Type 5 takes the title from the File in payload rather than from the result,
                    // so the title is the destination path even when doInBackground returned null.
                    musicInfo.title = ((File) this.payload).getAbsolutePath();
                    MyApplication.getInstance().currentMusic = musicInfo;
                } catch (Exception e) {
                }
                break;
            case 6:
                responseData = (String) mediaInfo;
                // Type 6 belongs to the photo-frames screen and sets that screen's isDataLoaded
                // flag on success.
                Photoframes_Editpage pfp_Edit_Activity = (Photoframes_Editpage) this.owner;
                super.onPostExecute(responseData);

                try {
                    if (NetworkUtils.isNetworkAvailable(pfp_Edit_Activity)) {
                        if (!responseData.isEmpty() && !responseData.contains("error")) {
                            NetworkUtils.responseLoaded = true;
                            pfp_Edit_Activity.isDataLoaded = true;
                            Photoframes_Editpage.handleResponse(pfp_Edit_Activity, responseData);
                        } else {
                            pfp_Edit_Activity.showMessage("Try after sometime,Server is busy");
                        }
                    } else {
                        pfp_Edit_Activity.showMessage(pfp_Edit_Activity.getResources().getString(R.string.nnet));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                responseData = (String) mediaInfo;
                Gifs_editpage aGifEditPage = (Gifs_editpage) this.owner;
                // The media scan runs only when the page has a saved file path.
                if (aGifEditPage.savedPath != null) {
                    new MediaScanClient(aGifEditPage, aGifEditPage.savedPath);
                }
                aGifEditPage.preferences = PreferenceManager.getDefaultSharedPreferences(aGifEditPage.getApplicationContext());
                // The savinggifs preference is set to true whether or not a file path was
                // produced.
                aGifEditPage.preferences.edit().putBoolean("savinggifs", true).apply();
                ((ObjectHolder) this.handle).dismissDialog();
                try {
                    // Navigation happens only if the page has at least one item; otherwise the
                    // user gets a toast.
                    if (aGifEditPage.items.size() > 0) {
                        // active is cleared before the sharing screen is started.
                        aGifEditPage.active = false;
                        Intent aIntent = new Intent(aGifEditPage.getApplicationContext(), Sharing_act.class);
                        aIntent.putExtra("videoUrl", aGifEditPage.savedPath);
                        aIntent.putExtra("navigation", "fromgifspage");
                        if (aGifEditPage.savedPath != null) {
                            // The isPng extra is added only when the path ends with png. A path
                            // ending .png sets it, and one ending .gif leaves the extra out.
                            if (aGifEditPage.savedPath.endsWith("png")) {
                                aIntent.putExtra("isPng", true);
                            }
                        }
                        aGifEditPage.startActivity(aIntent);
                    } else {
                        Toast.makeText(aGifEditPage, aGifEditPage.getResources().getString(R.string.pleasebirstisave), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 8:
                responseData = (String) mediaInfo;
                // Type 8 is the GIF page's text download. Its result goes through the same checks
                // as type 0 and sets the page's dataLoaded flag on success.
                Gifs_editpage aGifEditPage2 = (Gifs_editpage) this.owner;
                super.onPostExecute(responseData);

                try {
                    if (NetworkUtils.isNetworkAvailable(aGifEditPage2)) {
                        if (!responseData.isEmpty() && !responseData.contains("error")) {
                            NetworkUtils.responseLoaded = true;
                            aGifEditPage2.dataLoaded = true;
                            Gifs_editpage.handleResponse(aGifEditPage2, responseData);
                        } else {
                            aGifEditPage2.showMessage("Try after sometime,Server is busy");
                        }
                    } else {
                        aGifEditPage2.showMessage(aGifEditPage2.getResources().getString(R.string.nnet));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // The default covers every type without its own case, so for those values the owner
            // must be the status maker screen.
            default:
                responseData = (String) mediaInfo;
                Statusmaker_editpage statusmaker_editpage = (Statusmaker_editpage) this.owner;
                super.onPostExecute(responseData);

                try {
                    if (NetworkUtils.isNetworkAvailable(statusmaker_editpage)) {
                        if (!responseData.isEmpty() && !responseData.contains("error")) {
                            NetworkUtils.responseLoaded = true;
                            statusmaker_editpage.dataLoaded = true;

                            Statusmaker_editpage.handleResponse(statusmaker_editpage, responseData);
                        } else {
                            statusmaker_editpage.showMessage("Try after sometime,Server is busy");
                        }
                    } else {
                        statusmaker_editpage.showMessage(statusmaker_editpage.getResources().getString(R.string.nnet));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }

    }

    /**
     * Downloads the text at the URL in payload and joins its lines without separators. An
     * IOException empties the result, so callers see an empty string rather than partial text.
     */
    private Object readUrlText(Object[] params) {
        params = (String[]) params;
        StringBuilder textBuilder = new StringBuilder();


        try {
            // The connection is stored in handle so the finally block can disconnect it.
            this.handle = (HttpURLConnection) (new URL((String) this.payload)).openConnection();
            BufferedInputStream inStream = new BufferedInputStream(((HttpURLConnection) this.handle).getInputStream());
            BufferedReader inReader = new BufferedReader(new InputStreamReader(inStream));

            String dataString;
            while ((dataString = inReader.readLine()) != null) {
                textBuilder.append(dataString);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            textBuilder.setLength(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ((HttpURLConnection) this.handle).disconnect();
        }

        // A malformed URL also leaves this empty, because the failure happens before any read.
        return textBuilder.toString();
    }

    /**
     * Same download as readUrlText, used by type 8, with identical line joining and error
     * handling.
     */
    private Object readUrlTextFallback(Object[] params) {
        params = (String[]) params;
        StringBuilder textBuilder = new StringBuilder();
            try {
                this.handle = (HttpURLConnection) (new URL((String) this.payload)).openConnection();
                BufferedInputStream inStream = new BufferedInputStream(((HttpURLConnection) this.handle).getInputStream());
                BufferedReader inReader = new BufferedReader(new InputStreamReader(inStream));

                String dataString;
                while ((dataString = inReader.readLine()) != null) {
                    textBuilder.append(dataString);
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                textBuilder.setLength(0);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                ((HttpURLConnection) this.handle).disconnect();
            }

        // Returns the joined text, or an empty string after an IOException, for the type 8 checks
        // in onPostExecute.
        return textBuilder.toString();
    }

}
