/*
 * Runs one of several unrelated background jobs, chosen by mode, for the screen or view held in
 * owner: copying a bundled song into app storage (modes 0 and 8), downloading a song (1), loading
 * song lists (2 and 5), decoding sticker bitmaps (3), loading an image to crop (4), setting up an
 * overlay (6) and saving an edited photo (7). The usual AsyncTask order applies: onPreExecute
 * shows progress on the main thread, doInBackground works on a worker, and onPostExecute updates
 * the UI from what the worker stored. payload carries per-mode state between these steps, and both
 * owner and payload are cast to the types the mode expects, so a mode paired with the wrong owner
 * or payload fails with a ClassCastException.
 */
package app.gallery2;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.StickerImageView;
import app.callbacks.StickerImageCallback;
import app.gallery.GalleryAdapter;
import app.music.SongInfo;
import app.ui.NetworkUtils;
import music.MusicTrackInfo;
import ui.LayoutChangeListener;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.Crop_Activity1;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.OverlayActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.PhotoEditorActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.customgallery.PhotoSelectionActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music.Musicuserinfo;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music.SongEditActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.More_Statustabs;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.music.GarneLiaActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.ProgressBuilder;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.simplecropview.CropImageView;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

/* One background task per screen; the mode selects which work is done. */
public final class MultiTask extends AsyncTask {
    /**
     * Chooses the branch in all three callbacks; three constructors fix it at 0, 6 or 8, the
     * others take it from the caller. In doInBackground any value other than 0 to 7 runs the
     * More_Statustabs copy.
     */
    public final int mode;
    /**
     * Activity and View both implement KeyEvent.Callback, so this one field can hold every kind of
     * owner; each branch casts it back.
     */
    public final KeyEvent.Callback owner;
    /**
     * Not final because modes 2 and 5 put a ProgressDialog here in onPreExecute and mode 7 puts a
     * preferences editor here in doInBackground.
     */
    public Object payload;

    /**
     * Used where the caller supplies the payload: mode 3 reads it as an ArrayList of image paths,
     * mode 4 as the picked Intent, and mode 1 hands it back as the SongInfo in onPostExecute.
     */
    public MultiTask(KeyEvent.Callback callback, Cloneable cloneable, int mode) {
        this.mode = mode;
        this.owner = callback;
        this.payload = cloneable;
    }

    /**
     * Mode 6 keeps the default preferences so onPreExecute can read the saved image path under
     * editbit.
     */
    public MultiTask(OverlayActivity overlayActivity) {
        this.mode = 6;
        this.owner = overlayActivity;
        this.payload = PreferenceManager.getDefaultSharedPreferences(overlayActivity);
    }

    /**
     * Mode 0: the ProgressBuilder is shown in onPreExecute and dismissed in onPostExecute.
     */
    public MultiTask(PhotoSelectionActivity photoSelectionActivity) {
        this.mode = 0;
        this.owner = photoSelectionActivity;
        this.payload = new ProgressBuilder(photoSelectionActivity);
    }

    /**
     * Mode 8 uses the same show and dismiss pairing as mode 0.
     */
    public MultiTask(More_Statustabs more_Statustabs) {
        this.mode = 8;
        this.owner = more_Statustabs;
        this.payload = new ProgressBuilder(more_Statustabs);
    }

    /**
     * Leaves payload null; modes 2 and 5 fill it in onPreExecute, and mode 7 in doInBackground.
     */
    public MultiTask(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.owner = activity;
    }

    /**
     * Runs on the worker thread and writes results straight into the owner's fields. Every branch
     * returns null, except a successful mode 1 download, which returns its SongInfo.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        // Index for the mode 3 loop only.
        int i = 0;
        KeyEvent.Callback callback = this.owner;
        switch (this.mode) {
            case 0: {
                PhotoSelectionActivity photoSelectionActivity = (PhotoSelectionActivity) callback;
                try {
                    InputStream inputStream;
                    try {
                        // Mode 0 copies the bundled music_1.mp3 asset into app storage; a failed
                        // open is only logged.
                        inputStream = photoSelectionActivity.getAssets().open("music_1.mp3");
                    } catch (IOException e) {
                        e.printStackTrace();
                        inputStream = null;
                    }
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // The whole asset is read into memory 50 bytes at a time before anything is
                    // written; a 1,000-byte asset takes 20 reads.
                    byte[] bArr = new byte[50];
                    try {
                        while (true) {
                            int read = bufferedInputStream.read(bArr, 0, 50);
                            if (read == -1) {
                                break;
                            }
                            byteArrayOutputStream.write(bArr, 0, read);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            // Closing in finally releases the asset stream even if a read fails.
                            bufferedInputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    String separator = File.separator;
                    // Gives <files dir>/Birthday Video Maker/English Songs/2.mp3, and the File is
                    // kept in a static field of PhotoSelectionActivity, shared by all its
                    // instances.
                    String path = photoSelectionActivity.getFilesDir().getAbsolutePath() + separator + "Birthday Video Maker"
                            + separator + "English Songs" + separator + "2.mp3";
                    PhotoSelectionActivity.outputFile = new File(path);
                    // Both folders must exist before FileOutputStream opens the file; an existing
                    // 2.mp3 is overwritten on every run.
                    PhotoSelectionActivity.outputFile.getParentFile().mkdirs();
                    try (FileOutputStream fileOutputStream = new FileOutputStream(PhotoSelectionActivity.outputFile)) {
                        fileOutputStream.write(byteArrayOutputStream.toByteArray());
                        fileOutputStream.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
            case 1: {
                // Only the first SongInfo passed to execute is downloaded.
                SongInfo songInfo = ((SongInfo[]) params)[0];
                String url = songInfo.url;
                Musicuserinfo musicuserinfo = (Musicuserinfo) callback;
                // Streams the URL into the song's file in 1024-byte chunks. An IOException
                // deletes the partial file and returns null, so onPostExecute plays nothing.
                try (InputStream openStream = new URL(url).openStream();
                     OutputStream fileOutputStream = new FileOutputStream(musicuserinfo.getSongFilePath(songInfo))) {
                    byte[] bArr = new byte[1024];
                    while (true) {
                        int read = openStream.read(bArr, 0, 1024);
                        if (read < 0) {
                            break;
                        }
                        fileOutputStream.write(bArr, 0, read);
                    }
                    openStream.close();
                    fileOutputStream.close();
                    // This non-null return is what tells onPostExecute the download finished.
                    return songInfo;
                } catch (IOException e) {
                    e.printStackTrace();
                    // Removes the partial file so no truncated song is left at its path.
                    new File(musicuserinfo.getSongFilePath(songInfo)).delete();
                }
                return null;
            }
            case 2: {
                SongEditActivity songEditActivity = (SongEditActivity) callback;
                try {
                    // selectedSongPath becomes the first track's title, or the marker record when
                    // the list is empty, which onPostExecute tests; an exception is only logged,
                    // so selectedSongPath keeps its earlier value.
                    songEditActivity.songList = SongEditActivity.loadSongs(songEditActivity);
                    songEditActivity.selectedSongPath = songEditActivity.songList.size() > 0
                            ? ((MusicTrackInfo) songEditActivity.songList.get(0)).title : "record";
                } catch (Exception e) {
                    Log.e("ContentValues", "An error occurred", e);
                }
                return null;
            }
            case 3: {
                StickerImageView stickerImageView = (StickerImageView) callback;
                // Decodes each path in payload in order and appends the result; decodeFile returns
                // null for a file it cannot decode, and that null is appended too.
                while (i < ((ArrayList) this.payload).size()) {
                    try {
                        stickerImageView.pathnames.add(BitmapFactory.decodeFile((String) ((ArrayList) this.payload).get(i)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    i++;
                }
                // Counts every entry in pathnames, including earlier ones and nulls, after all
                // decoding is done.
                stickerImageView.pathCount = stickerImageView.pathnames.size();
                return null;
            }
            case 4: {
                Crop_Activity1 crop_Activity1 = (Crop_Activity1) callback;
                // Mode 4 resolves the picked image's content URI to a file path through its _data
                // column, then decodes it.
                crop_Activity1.imageUri = ((Intent) this.payload).getData();
                String[] projection = {"_data"};
                Cursor query = crop_Activity1.getContentResolver().query(crop_Activity1.imageUri, projection, null, null, null);
                query.moveToFirst();
                crop_Activity1.imagePath = query.getString(query.getColumnIndex(projection[0]));
                query.close();
                try {
                    crop_Activity1.bitmap = BitmapFactory.decodeFile(crop_Activity1.imagePath);
                    // Only images wider than 4096 pixels are considered for resizing. Example:
                    // 5000x3000 with targetWidth 1000 gives a ratio of 5.0 and scaledHeight 600;
                    // the bitmap is scaled to 1000x600 only when 600 exceeds maxHeight, otherwise
                    // the full-size bitmap is kept.
                    if (crop_Activity1.bitmap.getWidth() > 4096) {
                        Bitmap bitmap = crop_Activity1.bitmap;
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        int targetWidth = crop_Activity1.targetWidth;
                        // Float division, then truncation: 4100x3000 with targetWidth 1080 gives
                        // 3000 / 3.796 = 790.2, stored as 790.
                        int scaledHeight = (int) (height / ((float) width / targetWidth));
                        crop_Activity1.bitmap = scaledHeight > crop_Activity1.maxHeight
                                ? Bitmap.createScaledBitmap(bitmap, targetWidth, scaledHeight, false) : bitmap;
                    }
                } catch (OutOfMemoryError error) {
                    // The bounds pass picks an inSampleSize of at least 2 that fits the screen,
                    // so the retry decodes a smaller bitmap.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The bounds pass only fills outWidth and outHeight, allocating no pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(crop_Activity1.imagePath, options);
                    options.inJustDecodeBounds = false;
                    // Example: 6000x4000 with targetWidth 1080 and maxHeight 1920 gives 6000 /
                    // 1080 = 5 and 4000 / 1920 = 2 by integer division, so max(2, max(5, 2)) = 5.
                    options.inSampleSize = Math.max(2, Math.max(options.outWidth / crop_Activity1.targetWidth, options.outHeight / crop_Activity1.maxHeight));
                    crop_Activity1.bitmap = BitmapFactory.decodeFile(crop_Activity1.imagePath, options);
                }
                return null;
            }
            case 5: {
                GarneLiaActivity garneLiaActivity = (GarneLiaActivity) callback;
                ArrayList arrayList = new ArrayList();
                // Mode 5 asks MediaStore for music entries only, sorted by title, and keeps rows
                // whose path ends in .mp3; TextUtils.isEmpty also rejects a null path, and the
                // suffix test is case-sensitive.
                Cursor query = garneLiaActivity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        new String[]{"_id", "title", "_data", "_display_name", "duration"}, "is_music != 0", null, "title ASC");
                int idColumn = query.getColumnIndex("_id");
                int titleColumn = query.getColumnIndex("title");
                int displayNameColumn = query.getColumnIndex("_display_name");
                int dataColumn = query.getColumnIndex("_data");
                int durationColumn = query.getColumnIndex("duration");
                while (query.moveToNext()) {
                    String path = query.getString(dataColumn);
                    if (TextUtils.isEmpty(path) ? false : path.endsWith(".mp3")) {
                        MusicTrackInfo musicTrackInfo = new MusicTrackInfo();
                        query.getLong(idColumn);
                        query.getString(titleColumn);
                        // title receives the file path from _data and path the display name, so
                        // the song chosen below, read from title, is a file path.
                        musicTrackInfo.title = path;
                        musicTrackInfo.duration = query.getLong(durationColumn);
                        musicTrackInfo.path = query.getString(displayNameColumn);
                        arrayList.add(musicTrackInfo);
                    }
                }
                // selectedSong is set only when a track was found; selectedSongPath gets the same
                // value, or the marker record for an empty list.
                garneLiaActivity.songList = arrayList;
                garneLiaActivity.selectedSongPath = arrayList.size() > 0
                        ? (garneLiaActivity.selectedSong = ((MusicTrackInfo) garneLiaActivity.songList.get(0)).title) : "record";
                return null;
            }
            // Mode 6 does no background work itself: the listener, built with this task and code
            // 10, runs when the overlay view lays out, and onPostExecute has nothing left to do.
            case 6:
                ((OverlayActivity) callback).overlayView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this, 10));
                return null;
            case 7: {
                PhotoEditorActivity photoEditorActivity = (PhotoEditorActivity) callback;
                try {
                    // The editor is kept in payload; apply writes the saved image path under gtgt
                    // without blocking this thread.
                    this.payload = PreferenceManager.getDefaultSharedPreferences(photoEditorActivity).edit();
                    String savedPath = photoEditorActivity.lastImagePath = PhotoEditorActivity.saveCreationBitmap(photoEditorActivity, photoEditorActivity.photoEditorView.getCurrentBitmap());
                    ((SharedPreferences.Editor) this.payload).putString("gtgt", savedPath).apply();
                    String separator = File.separator;
                    // Six working folders under the app's files dir are then removed recursively;
                    // one that is not a directory, including one that does not exist, is skipped,
                    // and an exception stops the remaining deletions.
                    File file = new File(photoEditorActivity.getFilesDir().getAbsolutePath() + separator + "editframe");
                    File file2 = new File(photoEditorActivity.getFilesDir().getAbsolutePath() + separator + "filterframe");
                    File file3 = new File(photoEditorActivity.getFilesDir().getAbsolutePath() + separator + "tophotoeditframe");
                    File file4 = new File(photoEditorActivity.getFilesDir().getAbsolutePath() + separator + "cropframe");
                    File file5 = new File(photoEditorActivity.getFilesDir().getAbsolutePath() + separator + "overlayframe");
                    File file6 = new File(photoEditorActivity.getFilesDir().getAbsolutePath() + separator + "cameratemp");
                    try {
                        if (file.isDirectory()) {
                            NetworkUtils.deleteRecursive(file);
                        }
                        if (file2.isDirectory()) {
                            NetworkUtils.deleteRecursive(file2);
                        }
                        if (file3.isDirectory()) {
                            NetworkUtils.deleteRecursive(file3);
                        }
                        if (file4.isDirectory()) {
                            NetworkUtils.deleteRecursive(file4);
                        }
                        if (file5.isDirectory()) {
                            NetworkUtils.deleteRecursive(file5);
                        }
                        if (file6.isDirectory()) {
                            NetworkUtils.deleteRecursive(file6);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
            default: {
                // Reached by mode 8 and by any mode not listed above; it repeats the mode 0 copy
                // but stores the File in More_Statustabs.outputFile.
                More_Statustabs more_Statustabs = (More_Statustabs) callback;
                try {
                    InputStream inputStream;
                    try {
                        inputStream = more_Statustabs.getAssets().open("music_1.mp3");
                    } catch (IOException e) {
                        e.printStackTrace();
                        inputStream = null;
                    }
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    byte[] bArr = new byte[50];
                    try {
                        while (true) {
                            int read = bufferedInputStream.read(bArr, 0, 50);
                            if (read == -1) {
                                break;
                            }
                            byteArrayOutputStream.write(bArr, 0, read);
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
                    String separator = File.separator;
                    String path = more_Statustabs.getFilesDir().getAbsolutePath() + separator + "Birthday Video Maker"
                            + separator + "English Songs" + separator + "2.mp3";
                    More_Statustabs.outputFile = new File(path);
                    More_Statustabs.outputFile.getParentFile().mkdirs();
                    try (FileOutputStream fileOutputStream = new FileOutputStream(More_Statustabs.outputFile)) {
                        fileOutputStream.write(byteArrayOutputStream.toByteArray());
                        fileOutputStream.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }
    }

    /**
     * Runs on the main thread after doInBackground. obj is null except after a successful mode 1
     * download.
     */
    @Override
    public void onPostExecute(Object obj) {
        KeyEvent.Callback callback = this.owner;
        switch (this.mode) {
            // Closes the dialog opened in onPreExecute for mode 0.
            case 0:
                ((ProgressBuilder) this.payload).dismissProgressDialog();
                return;
            case 1: {
                Musicuserinfo musicuserinfo = (Musicuserinfo) callback;
                if (obj != null) {
                    // The SongInfo handed on is the payload from the constructor; on failure the
                    // progress dialog is closed and loading is cleared instead.
                    musicuserinfo.onSongDownloaded((SongInfo) this.payload);
                } else {
                    musicuserinfo.progressDialog.dismissProgressDialog();
                    musicuserinfo.setLoading(false);
                }
                return;
            }
            case 2: {
                SongEditActivity songEditActivity = (SongEditActivity) callback;
                super.onPostExecute(obj);
                // payload is the ProgressDialog made in onPreExecute for this mode.
                try {
                    ((ProgressDialog) this.payload).dismiss();
                    // record means no song was chosen: the list and player are built only for a
                    // real song, and the toast appears only when the list is empty.
                    if (!songEditActivity.selectedSongPath.equals("record")) {
                        SongEditActivity.setupSongList(songEditActivity);
                        SongEditActivity.setupSongPlayer(songEditActivity);
                        songEditActivity.supportInvalidateOptionsMenu();
                    } else if (songEditActivity.songList.size() == 0) {
                        Toast.makeText(songEditActivity.getApplicationContext(), songEditActivity.getResources().getString(R.string.nomusicfoundinsdcard), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("ContentValues", "An error occurred", e);
                }
                return;
            }
            case 4: {
                super.onPostExecute(obj);
                Crop_Activity1 crop_Activity1 = (Crop_Activity1) callback;
                // Shows the bitmap decoded in doInBackground with a square crop frame.
                crop_Activity1.cropImageView.setImageBitmap(crop_Activity1.bitmap);
                crop_Activity1.cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
                return;
            }
            case 5: {
                // Same marker test as mode 2; for a found song the RecyclerView gets a vertical
                // list of the loaded tracks before it is shown.
                super.onPostExecute(obj);
                ((ProgressDialog) this.payload).dismiss();
                GarneLiaActivity garneLiaActivity = (GarneLiaActivity) callback;
                if (!garneLiaActivity.selectedSongPath.equals("record")) {
                    garneLiaActivity.adapter = new GalleryAdapter(garneLiaActivity, (ArrayList<MusicTrackInfo>) garneLiaActivity.songList);
                    RecyclerView recyclerView = garneLiaActivity.songRecyclerView;
                    garneLiaActivity.getApplicationContext();
                    recyclerView.setLayoutManager(new LinearLayoutManager(garneLiaActivity, LinearLayoutManager.VERTICAL, false));
                    garneLiaActivity.songRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    garneLiaActivity.songRecyclerView.setAdapter(garneLiaActivity.adapter);
                    GarneLiaActivity.showSongList(garneLiaActivity);
                    garneLiaActivity.supportInvalidateOptionsMenu();
                } else if (garneLiaActivity.songList.size() == 0) {
                    Toast.makeText(garneLiaActivity.getApplicationContext(), garneLiaActivity.getString(R.string.nofm), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 6:
                return;
            case 7:
                // Hands tool code 3 and obj to the editor; the saved path itself is in
                // lastImagePath and the gtgt preference.
                PhotoEditorActivity.openToolAfterAd((PhotoEditorActivity) callback, 3, (String) obj);
                return;
            // Mode 8 closes its dialog as mode 0 does.
            case 8:
                ((ProgressBuilder) this.payload).dismissProgressDialog();
                return;
            default:
                // Modes 0 to 8 are all handled above except 3, which ends here with no UI step;
                // its results are already in the sticker view's fields.
                super.onPostExecute(obj);
                return;
        }
    }

    @Override
    public void onPreExecute() {
        switch (this.mode) {
            case 0: {
                // Shows the ProgressBuilder from the constructor with the loading text;
                // onPostExecute dismisses it.
                ProgressBuilder progressBuilder = (ProgressBuilder) this.payload;
                progressBuilder.showProgressDialog();
                progressBuilder.setDialogText(((PhotoSelectionActivity) this.owner).getResources().getString(R.string.loadingdata));
                return;
            }
            case 2: {
                SongEditActivity songEditActivity = (SongEditActivity) this.owner;
                super.onPreExecute();
                try {
                    // The dialog is kept in payload so onPostExecute can dismiss it; a failure
                    // here is only logged.
                    ProgressDialog progressDialog = new ProgressDialog(songEditActivity);
                    this.payload = progressDialog;
                    progressDialog.setTitle(songEditActivity.getResources().getString(R.string.pleasewait));
                    ((ProgressDialog) this.payload).setMessage(songEditActivity.getResources().getString(R.string.loadmusic));
                    ((ProgressDialog) this.payload).show();
                } catch (Exception e) {
                    Log.e("ContentValues", "An error occurred", e);
                }
                return;
            }
            case 4:
                // Mode 4 shows nothing before decoding.
                super.onPreExecute();
                return;
            case 5: {
                super.onPreExecute();
                GarneLiaActivity garneLiaActivity = (GarneLiaActivity) this.owner;
                // The dialog's context is taken from activityRef, not from the activity directly.
                ProgressDialog progressDialog = new ProgressDialog((Context) garneLiaActivity.activityRef.get());
                this.payload = progressDialog;
                progressDialog.setTitle(garneLiaActivity.getString(R.string.pswt));
                ((ProgressDialog) this.payload).setMessage(garneLiaActivity.getString(R.string.lms));
                ((ProgressDialog) this.payload).show();
                return;
            }
            case 6:
                try {
                    // Reads the image path saved under editbit and starts a Glide load into a
                    // StickerImageCallback built with this task and code 12; Glide delivers the
                    // result on the main thread, which may be after doInBackground has run.
                    String imagePath = ((SharedPreferences) this.payload).getString("editbit", null);
                    RequestBuilder requestBuilder = Glide.with((OverlayActivity) this.owner).load(imagePath);
                    requestBuilder.into(new StickerImageCallback(this, 12));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            // Mode 7 turns the editor's loading indicator on before saving.
            case 7:
                ((PhotoEditorActivity) this.owner).setLoadingVisible(true);
                return;
            case 8: {
                ProgressBuilder progressBuilder = (ProgressBuilder) this.payload;
                // Mode 8 shows its dialog as mode 0 does.
                progressBuilder.showProgressDialog();
                progressBuilder.setDialogText(((More_Statustabs) this.owner).getResources().getString(R.string.loadingdata));
                return;
            }
            default:
                // Modes 1 and 3 show nothing here.
                super.onPreExecute();
                return;
        }
    }
}
