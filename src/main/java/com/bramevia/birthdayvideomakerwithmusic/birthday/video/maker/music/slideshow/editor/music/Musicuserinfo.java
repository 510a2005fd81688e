/*
 * Shows a user's profile picture and name, starts loading that user's song list, and plays a
 * chosen song from a local .mp3 file. loadSong checks the network, shows a progress dialog and
 * stops any playing song. It then either hands the song to app.gallery2.MultiTask when its file is
 * missing or plays it at once through onSongDownloaded, which dismisses the dialog.
 * getSongFilePath is the single place that builds and checks the file path, and loadSong and
 * onSongDownloaded both depend on it. The shared MediaPlayer is released in onPause and onDestroy
 * and rebuilt in onResume, so it can be null between those calls.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.ProgressBuilder;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.NetworkUtils;

import app.callbacks.ActionClickListener2;
import app.music.MusicCompletionListener;
import app.music.MultiTask;
import app.music.SongAdapter;
import app.music.SongInfo;

public class Musicuserinfo extends AppCompatActivity {
    /**
     * Zero value used as the JSON loop start, the toast's x offset and the mode number handed to
     * MultiTask in onCreate.
     */
    public static final int DEFAULT_INDEX = 0;
    public MediaPlayer mediaPlayer;
    public ProgressBuilder progressDialog;
    public String username;
    public RecyclerView songRecyclerView;
    public List songItems;

    public Musicuserinfo() {
        MyApplication.getInstance();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.musicuserinfo);
        ImageView imageView = (ImageView) findViewById(R.id.imageViewProfil);
        TextView textView = (TextView)findViewById(R.id.textusername);
        this.songRecyclerView = findViewById(R.id.recycler_view);
        this.mediaPlayer = new MediaPlayer();
        this.progressDialog = new ProgressBuilder(this);
        // Both extras default to an empty string when absent, so Glide and the text view get ""
        // rather than null.
        String string = getIntent().getExtras().getString("userimage", "");
        this.username = getIntent().getExtras().getString("username", "");
        Glide.with(getApplicationContext()).load(string).placeholder(R.drawable.load_small1).circleCrop().thumbnail(Glide.with(getApplicationContext()).load(R.drawable.load_small1)).into(imageView);
        textView.setText(this.username);
        findViewById(R.id.iv_back).setOnClickListener(new ActionClickListener2(Musicuserinfo.this, 11));
        // Starts the list load with two strings: the songs data URL built from the content base
        // URL, and the username read above.
        new MultiTask(this,DEFAULT_INDEX).execute(new String[]{getString(R.string.content_base_url) + "songsdata.txt", this.username});
    }



    /**
     * Expects a JSON object whose every value is an array of song objects, and turns each array
     * element into one SongInfo in key order. Text that is not valid JSON gives an empty list. An
     * element missing any of id, type, name, thumb, propic or url makes getString throw
     * JSONException. The catch then returns only the songs added before that element.
     */
    public static ArrayList parseSongs(Musicuserinfo musicuserinfo, String str) {
        musicuserinfo.getClass();
        ArrayList<SongInfo> arrayList = new ArrayList<>();

        try {
            JSONObject jSONObject = new JSONObject(str);
            System.out.println("songg entr5");
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                JSONArray jSONArray = jSONObject.getJSONArray(next);
                System.out.println(next + "songg entr6" + jSONArray);
                for (int i = DEFAULT_INDEX; i < jSONArray.length(); i++) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);


                    String id = jSONObject2.getString("id");
                    String type = jSONObject2.getString("type");
                    String name = jSONObject2.getString("name");
                    String thumb = jSONObject2.getString("thumb");
                    jSONObject2.getString("propic");
                    String url = jSONObject2.getString("url");

                    // Field mapping: id goes to path (the file name), type to duration (the folder
                    // name used by getSongFilePath), name to category, thumb to title and url to
                    // url.
                    SongInfo songInfo = new SongInfo();
                    songInfo.path = id;
                    songInfo.duration = type;
                    songInfo.category = name;
                    songInfo.url = url;
                    songInfo.title = thumb;
                    arrayList.add(songInfo);
                    System.out.println("songg entr7" + arrayList);

                }
            }
            return arrayList;
        } catch (JSONException e) {
            e.printStackTrace();
            return arrayList;
        }
    }

    // Builds the local .mp3 path of a song and makes sure its folder exists.
    public final String getSongFilePath(SongInfo songInfo) {
        // Builds filesDir/Birthday Video Maker/<duration> Songs/<path>.mp3; for example, duration
        // "Kids" and path "12" give .../Birthday Video Maker/Kids Songs/12.mp3.
        StringBuilder title = new StringBuilder();
        title.append(getFilesDir().getAbsolutePath());
        String separator = File.separator;
        title.append(separator);
        title.append("Birthday Video Maker");
        title.append(separator);
        String songVid = songInfo.path;
        title.append(songInfo.duration);
        title.append(" ");
        title.append("Songs");
        title.append(separator);
        title.append(songVid);
        title.append(".mp3");
        String retVal = title.toString();
        String folderName = songInfo.duration;
        String songVideos = songVid;
        File file = new File(getFilesDir().getAbsolutePath() + separator + "Birthday Video Maker" + separator + folderName + " " + "Songs");
        File baseDir = new File(getFilesDir().getAbsolutePath() + separator + "Birthday Video Maker");
        // Canonical paths are compared, so a duration or path containing ".." segments that leave
        // the base folder or the song folder raises IllegalArgumentException before any folder is
        // created.
        if (!isWithin(baseDir, file) || !isWithin(file, new File(retVal))) {
            throw new IllegalArgumentException("Invalid song path: " + retVal);
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        System.out.println(folderName + " musicccc123 " + songVideos);
        return retVal;
    }

    /**
     * Appending the separator stops a sibling such as "Birthday Video Maker2" from matching by
     * prefix. It also means base itself is not counted as within base. An IOException from
     * resolving a path counts as not within.
     */
    private static boolean isWithin(File base, File file) {
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Plays the song file synchronously: reset clears any earlier source, and prepare blocks until
     * the file is ready. If the player is null after onPause, nothing plays. The dialog is
     * dismissed in every case, including after a caught error.
     */
    public final void onSongDownloaded(SongInfo model) {
        try {
            String retVal = getSongFilePath(model);
            if (this.mediaPlayer != null) {
                this.mediaPlayer.reset();
                this.mediaPlayer.setDataSource(retVal);
                this.mediaPlayer.prepare();
                this.mediaPlayer.start();
                this.mediaPlayer.setOnCompletionListener(new MusicCompletionListener(this));

            }
        } catch (IOException | IllegalStateException | IllegalArgumentException e2) {
            e2.printStackTrace();
        }
        this.progressDialog.dismissProgressDialog();
    }

    public final void loadSong(SongInfo model) {
        try {
            if (NetworkUtils.isNetworkAvailable(this)) {
                this.progressDialog.showProgressDialog();
                this.progressDialog.setDialogText(getResources().getString(R.string.loadingdata));
                // Only a playing player is stopped and reset here; onSongDownloaded resets it
                // again before setting the new source.
                if (this.mediaPlayer.isPlaying()) {
                    this.mediaPlayer.stop();
                    this.mediaPlayer.reset();
                }
                // Called first so an invalid path throws before any folder is made or task
                // started; the catch below then dismisses the dialog.
                getSongFilePath(model);
                File file = new File(getFilesDir().getAbsolutePath() + File.separator + "Birthday Video Maker" + File.separator + model.duration + " " + "Songs");
                if (!file.exists()) {
                    file.mkdirs();
                }
                System.out.println("asdfghjkl" + new File(getSongFilePath(model)).exists());
                // An existing file is reused without any network transfer; otherwise the song is
                // passed both as the task's payload and as its execute argument.
                if (!new File(getSongFilePath(model)).exists()) {
                    app.gallery2.MultiTask downloadTask = new app.gallery2.MultiTask(this, 1);
                    downloadTask.payload = model;
                    downloadTask.execute(new SongInfo[]{model});
                } else {
                    onSongDownloaded(model);
                }
                // Runs after both branches, so the adapter's flag is set whether the song played
                // at once or was handed to the task.
                setLoading(true);
                return;
            }
            // Reached only when no network is available; the progress dialog is not shown in this
            // case.
            showToast(getResources().getString(R.string.nnet));
        } catch (Exception e) {
            e.printStackTrace();
            this.progressDialog.dismissProgressDialog();
        }
    }




    public final void showToast(String str) {
        try {
            View inflate = getLayoutInflater().inflate(R.layout.cust_toast, (ViewGroup) findViewById(R.id.toast_layout_root));
            ((TextView) inflate.findViewById(R.id.text)).setText(str);
            Toast toast = new Toast(getApplicationContext());
            // The toast sits 400 px above the bottom.
            toast.setGravity(Gravity.BOTTOM, DEFAULT_INDEX, 400);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(inflate);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing until the RecyclerView holds a SongAdapter. When it does, it stores the flag in
     * the adapter's isPlaying field and redraws every row.
     */
    public final void setLoading(boolean isLoading) {
        if (this.songRecyclerView != null && (this.songRecyclerView.getAdapter() instanceof SongAdapter)) {
            SongAdapter songListAdapter = (SongAdapter) this.songRecyclerView.getAdapter();
            songListAdapter.isPlaying = isLoading;
            songListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        if (this.progressDialog != null) {
            this.progressDialog.dismissProgressDialog();
        }
    }

    /**
     * The player is released on every pause, so any song in progress stops and its state is lost.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onPause releases the player and sets it to null, so a new one is made when the
        // activity resumes without one.
        if (this.mediaPlayer == null) {
            this.mediaPlayer = new MediaPlayer();
        }
    }
}
