/*
 * Shows one tab of song entries in a horizontal RecyclerView and plays previews of them.
 * onCreateView makes a per-tab folder under the app files directory and scans it into parallel
 * name and path lists. It then fills songList from the JSON file at LaunchPage.jsonDataFilePath or
 * from the copy at LaunchPage.copiedJsonPath, falling back to the copy when the first fails, and
 * each successful load rebuilds the adapter. playPreview plays a local mp3 through one static
 * MediaPlayer shared by all instances and records the choice in NetworkUtils and MyApplication.
 * The permission dialogs and onRequestPermissionsResult lead to SongEditActivity under request
 * code 101, and onActivityResult uses its result to refresh the list and notify the host through
 * SelectionListener.
 */
package app.music;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.borders.ThumbnailAdapter;
import app.ui.NetworkUtils;
import app.ui.StickerData;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music.SongEditActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import music.MusicTrackInfo;

public class SongListFragment extends Fragment {
    public static int mediaIndex;

    public Context context;
    public SharedPreferences prefs;

    public static File downloadedSong;
    /**
     * At most one preview plays at a time: playPreview releases the previous player before making
     * a new one, and onDestroy of any instance releases it and clears the field.
     */
    private static MediaPlayer previewPlayer;
    public SharedPreferences.Editor editor;
    /**
     * Cleared on every setupRecyclerView call; nothing in this class adds to it.
     */
    public final ArrayList<String> seforside = new ArrayList<>();
    /**
     * songItems and songItemsPath are parallel: loadFileList fills both in one loop, so index i
     * holds the name before the first dot and the absolute path of the same file.
     */
    public final ArrayList<String> songItems = new ArrayList<>();
    public final ArrayList<String> songItemsPath = new ArrayList<>();
    /**
     * Entries built from the JSON array named after the tab; each load clears and refills it
     * before setupRecyclerView builds a new adapter on this fragment.
     */
    public final ArrayList<StickerData> songList = new ArrayList<>();

    public ThumbnailAdapter iconAdapter;
    /**
     * Last parsed JSON document, shared by loadSongs and loadLocalSongs; a failed parse leaves
     * whatever the previous call stored.
     */
    public JSONObject jsonObject;
    public StickerData songData;

    public RecyclerView thumbnailRecyclerView;
    /**
     * songsDirPath is <files dir>/Birthday Video Maker/<listName>, used both for the scan and as
     * the folder playPreview reads from.
     */
    public String sname, layoutSelection, songsDirPath, tabName;
    /**
     * pos and sname are read here only by onActivityResult, which copies them into NetworkUtils
     * after the editor returns.
     */
    public int pos;
    public String listName;

    /**
     * Holds the most recent permission dialog; each show method overwrites it before calling
     * show().
     */
    public Dialog dialog;

    /**
     * Stores the attaching context, which onCreateView needs for the files directory, layout
     * managers and network check, and which onActivityResult casts to SelectionListener. Attach
     * precedes onCreateView in the fragment lifecycle, so the field is set by then.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Reads "from", "tabnames" and "isDataLoaded" from the arguments, prepares the tab folder and
     * file lists, then chooses the JSON source. The network state matters only for a null
     * listName: offline or online, a true flag selects loadSongs and a false one selects
     * loadLocalSongs, but the online path skips loadSongs when listName is null. Any exception,
     * including missing arguments, ends in loadLocalSongs, and if inflation failed the returned
     * view is null.
     */
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view=null;
        try {
            view = inflater.inflate(R.layout.front_fragment, container, false);
            Bundle bundle = getArguments();
            String from = bundle.getString("from", "allframe");
            boolean isFavoritesTabSelected;
            layoutSelection = "horizontal";
            // getBoolean returns false when the key is absent, which routes the load to the local
            // copy.
            isFavoritesTabSelected = bundle.getBoolean("isDataLoaded");
            prefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
            editor = prefs.edit();
            thumbnailRecyclerView = view.findViewById(R.id.recyclerview_stickers);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            TypedValue tv = new TypedValue();
            if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
            }
            // listName is set only when "from" is "allframe" (the default). Otherwise it stays
            // null and the string concatenation below writes "null" into songsDirPath.
            if (from.equals("allframe")) {
                //fetch tab name from bundle
                tabName = bundle.getString("tabnames");

                thumbnailRecyclerView.setLayoutParams(layoutParams);
                // For example, a tabnames value of Happy gives listName "Happy Songs", which is
                // both the folder name and the JSON key the loaders look up.
                listName = tabName + " Songs";
            }
            songsDirPath= context.getFilesDir().getPath()+ File.separator +"Birthday Video Maker" + File.separator + listName;

            try {
                File relativeFile = new File(songsDirPath);
                // mkdirs also creates missing parent folders; its boolean result is ignored, so a
                // failed create shows only as empty file lists, since the scan then finds no
                // directory.
                if (!relativeFile.exists()) {
                    relativeFile.mkdirs();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Scans songsDirPath right after the directory is made. A first run therefore lists an
            // empty folder instead of skipping the scan.
            loadFileList();

            // layoutSelection was just set to horizontal, so the else branch runs and gives one
            // row that scrolls sideways; the vertical branch would give a two-column grid.
            if (layoutSelection.equals("vertical")) {
                GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
                thumbnailRecyclerView.setLayoutManager(layoutManager);
            }else {
                GridLayoutManager layoutManager = new GridLayoutManager(context, 1, LinearLayoutManager.HORIZONTAL, false);
                thumbnailRecyclerView.setLayoutManager(layoutManager);
            }

            try {
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    if (isFavoritesTabSelected) {
                        loadSongs(listName);
                    } else {
                        loadLocalSongs(listName);
                    }
                } else {
                    if (!isFavoritesTabSelected) {
                        loadLocalSongs(listName);
                    } else {
                        try {
                            if (listName != null) {
                                loadSongs(listName);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            try {
                                showToast(getResources().getString(R.string.pleasetryaftrfewsec));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                loadLocalSongs(listName);
            }
        } catch (Exception e) {
            // Reached when inflation or argument reading throws; listName may still be null here,
            // and loadLocalSongs catches its own failures.
            e.printStackTrace();
            loadLocalSongs(listName);
        }
        return view;
    }


    /**
     * Rebuilds songItems and songItemsPath from the files in songsDirPath. Both lists are cleared
     * first, so a rescan after an edit replaces entries instead of appending. For a file named
     * Party.Mix.mp3 the kept name is Party, cut at the first dot. If songsDirPath is not a
     * directory both lists stay empty, and an exception leaves whatever entries were added before
     * it.
     */
    public final void loadFileList() {
        try {
            songItems.clear();
            songItemsPath.clear();
            File relativePath = new File(songsDirPath);
            if (relativePath.isDirectory()) {
                File[] files = relativePath.listFiles();
                for (File file : files) {
                    String songName = file.getName();
                    songItems.add(songName.substring(0, songName.indexOf(".")));
                    songItemsPath.add(file.getAbsolutePath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Shortens a count to one decimal and a magnitude suffix. mag is the digit count minus one and
     * div picks the suffix: 1500 gives mag 3, div 1 and 1500/1000 = 1.5, so "1.5k"; 2,500,000
     * gives mag 6, div 2 and "2.5M". Below 1000 the grouped number is returned, so 999 stays
     * "999". For 0, log10 is negative infinity, whose int cast is far below 3, so the result is
     * "0". A null count throws on unboxing.
     */
    public final String formatCount(Long count) {

        char[] suffix = {' ', 'k', 'M', 'B', 'T', 'P', 'E'};
        long value = count;
        int mag = (int) Math.floor(Math.log10(value));
        int div = mag / 3;
        // check validity of magnitude
        if (mag < 3 || div >= suffix.length) {
            // Format the number with thousands separator and return
            return new DecimalFormat("#,##0").format(value);
        }

        // value / 1000^div
        double result = value / Math.pow(10, 3 * div);

        // One fractional digit is kept, so 1234 becomes "1.2k". Index 0 of suffix is never reached
        // because mag below 3 has already returned, and the largest long magnitude, 18, gives div
        // 6, the last suffix.
        DecimalFormat decimalFormat = new DecimalFormat("#0.0");
        return decimalFormat.format(result) + suffix[div];
    }


    /**
     * Fills songList from the array named listname in the JSON file at LaunchPage.jsonDataFilePath
     * and rebuilds the adapter; failures fall back to loadLocalSongs, which reads
     * LaunchPage.copiedJsonPath under the same key.
     */
    public final void loadSongs(String listname) {
        try {
            String filePath = LaunchPage.jsonDataFilePath;
            File jsonFile = new File(filePath);

            // Read the JSON file
            StringBuilder jsonStringBuilder = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new FileReader(jsonFile))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines are rejoined with newlines, so JSONObject sees the file's text apart
                    // from its final line ending.
                    jsonStringBuilder.append(line).append('\n');
                }
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            String jsonString = jsonStringBuilder.toString();

            try {
                // An unreadable file leaves an empty string, which fails to parse. jsonObject then
                // keeps its earlier value, or stays null, and the outer catch then loads the local copy.
                jsonObject = new JSONObject(jsonString);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Access data from the JSON object
            try {
                // A missing key or a bad item throws JSONException and stops the loop, and the
                // local copy is loaded in its place.
                JSONArray jsonArray = jsonObject.getJSONArray(listname);
                songList.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    String id = item.getString("id");
                    String type = item.getString("type");
                    String thumb = item.getString("thumb");
                    String propic = item.getString("propic");
                    String name = item.getString("name");
                    String url = item.getString("url");

                    // Fields are stored crosswise: id to stickerId, type to title, name to
                    // previewUrl, thumb to category, propic to path and url to stickerUrl, so code
                    // reading StickerData must use these slots.
                    StickerData stickerData = new StickerData();
                    stickerData.stickerId = id;
                    stickerData.title = type;
                    stickerData.previewUrl = name;
                    stickerData.category = thumb;
                    stickerData.path = propic;
                    stickerData.stickerUrl = url;

                    // songList is cleared before each load, so earlier loads are replaced.
                    songList.add(stickerData);
                }
                songList.size();
                // Reached only when every item parsed; a failure part way leaves the items already
                // added in songList and skips this call.
                setupRecyclerView();
            } catch (JSONException e) {
                e.printStackTrace();
                loadLocalSongs(listname);
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadLocalSongs(listname);
        }
    }


    /**
     * Same parse as loadSongs but from LaunchPage.copiedJsonPath and without the propic field, so
     * path stays as a new StickerData has it. This is the last fallback: a read, parse or field
     * failure is only printed, songList may keep items added before the failure, and the adapter
     * is not rebuilt.
     */
    public final void loadLocalSongs(String listname) {
        try {
            String filePath = LaunchPage.copiedJsonPath;
            File jsonFile = new File(filePath);

            // Read the JSON file
            StringBuilder jsonStringBuilder = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new FileReader(jsonFile))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    jsonStringBuilder.append(line).append('\n');
                }
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            String jsonString = jsonStringBuilder.toString();

            try {
                jsonObject = new JSONObject(jsonString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Access data from the JSON object
            try {
                // If the parse above failed and jsonObject is still null, this throws
                // NullPointerException, which the outer catch prints.
                JSONArray jsonArray = jsonObject.getJSONArray(listname);
                songList.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    String id = item.getString("id");
                    String type = item.getString("type");
                    String thumb = item.getString("thumb");
                    String name = item.getString("name");
                    String url = item.getString("url");

                    StickerData stickerData = new StickerData();
                    stickerData.stickerId = id;
                    stickerData.title = type;
                    stickerData.previewUrl = name;
                    stickerData.category = thumb;
                    stickerData.stickerUrl = url;

                    songList.add(stickerData);
                }
                songList.size();
                setupRecyclerView();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the list view after each successful load: clears seforside, makes the list visible,
     * sets a fresh layout manager matching layoutSelection and attaches a new ThumbnailAdapter
     * given this fragment. If thumbnailRecyclerView is null, the exception is printed and nothing
     * is shown.
     */
    public final void setupRecyclerView() {
        try {
            seforside.clear();
            thumbnailRecyclerView.setVisibility(View.VISIBLE);

            try {

                if (layoutSelection.equals("vertical")) {
                    thumbnailRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                } else {
                    thumbnailRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, LinearLayoutManager.HORIZONTAL, false));
                }

                // A new adapter is made on each call instead of notifying the old one, so a reload
                // from either loader replaces it.
                iconAdapter = new ThumbnailAdapter(SongListFragment.this);
                thumbnailRecyclerView.setAdapter(iconAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Static helper that takes the fragment explicitly. It builds <songsDirPath>/<songName>.mp3,
     * stores it as the current music, then plays that local file. For tabName Happy and songName
     * Cake, the file is .../Birthday Video Maker/Happy Songs/Cake.mp3, and NetworkUtils gets Happy
     * and Cake.
     */
    public static void playPreview(SongListFragment songListFragment, String songurl, final String songName) {
        File directory = new File(songListFragment.songsDirPath);
        // Makes sure the tab folder exists even if the create in onCreateView failed; mkdirs
        // returns false without effect when it already exists.
        directory.mkdirs();
        // downloadedSong is static, so it keeps the last previewed path for every instance. The player
        // reads that local file, not songurl. prepare() runs synchronously, and any error is
        // dropped.
        downloadedSong = new File(directory, songName + ".mp3");
        // MusicTrackLoader reads "<songCategory> Songs/<songName>.mp3"; the video makers encode
        // the current music.
        NetworkUtils.songCategory = songListFragment.tabName;
        NetworkUtils.songName = songName;
        // These shared settings are written before the try, so they change even when playback then
        // fails, for example when the mp3 is not on disk.
        MusicTrackInfo musicTrackInfo = new MusicTrackInfo();
        musicTrackInfo.title = downloadedSong.getAbsolutePath();
        MyApplication.getInstance().currentMusic = musicTrackInfo;
        try {
            System.out.println(songName + "absolutepathhhhhh  33333333" + songurl + "fileee     " + downloadedSong);
            // Releasing the old player first stops any preview still playing, so previews never
            // overlap; the field points to the new player before setup, so onDestroy can release
            // it even if prepare throws.
            if (previewPlayer != null) {
                previewPlayer.release();
            }
            MediaPlayer mediaPlayer = new MediaPlayer();
            previewPlayer = mediaPlayer;
            mediaPlayer.setDataSource(downloadedSong.getAbsolutePath());
            // The stream type must be set before prepare() to take effect, so it sits between
            // setDataSource and prepare.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepare();
            mediaPlayer.start();
            downloadedSong.getAbsolutePath();
        } catch (Exception e) {

        }
    }

    /**
     * Shows one of two dialogs for the READ_MEDIA_AUDIO permission. When Android says a rationale
     * should be shown, the permission_notnow_continue_audio layout is used and its two buttons get
     * codes 0 and 1; otherwise the launchpagesettingpermission layout's one button gets code 2.
     * Either way the Dialog is kept in the fragment's dialog field and shown at the end.
     */
    public static void showPermissionDialog(SongListFragment songListFragment) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(songListFragment.requireActivity(), "android.permission.READ_MEDIA_AUDIO")) {
            songListFragment.dialog = new Dialog(songListFragment.requireContext());
            Dialog dialog = songListFragment.dialog;
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.permission_notnow_continue_audio);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(true);
            // Copying the current window attributes first keeps every setting but the width, which
            // is then set to match the parent.
            WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams();
            layoutParams2.copyFrom(dialog.getWindow().getAttributes());
            layoutParams2.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(layoutParams2);
            TextView textView = dialog.findViewById(R.id.delete_text);
            try {
                // Html.fromHtml turns each &nbsp; into a non-breaking space, so the three strings
                // are joined by spaces a line wrap will not split.
                textView.setText(Html.fromHtml(songListFragment.getResources().getString(R.string.allow) + "&nbsp;" + songListFragment.getResources().getString(R.string.appname) + "&nbsp;" + songListFragment.getResources().getString(R.string.aloaccess)));
            } catch (Exception e) {
                e.printStackTrace(); // This prints the stack trace to the console for debugging purposes
            }
            Button button = dialog.findViewById(R.id.gallery_positive_button_dialog);
            Button button2 = dialog.findViewById(R.id.gallery_negative_button_dialog);
            // The second argument tells the buttons apart: this method passes 0, 1 and 2, and
            // showStoragePermissionDialog passes 3, 4 and 5.
            button.setOnClickListener(new PermissionDialogClickListener(songListFragment, 0));
            button2.setOnClickListener(new PermissionDialogClickListener(songListFragment, 1));
        } else {
            songListFragment.dialog = new Dialog(songListFragment.requireContext());
            Dialog dialog = songListFragment.dialog;
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.launchpagesettingpermission);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            layoutParams2.copyFrom(window.getAttributes());
            layoutParams2.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(layoutParams2);
            Button button = dialog.findViewById(R.id.launch_positive_button_dialog);
            button.setOnClickListener(new PermissionDialogClickListener(songListFragment, 2));
        }
        songListFragment.dialog.show();
    }

    /**
     * Handles the return from SongEditActivity, started under code 101 by
     * onRequestPermissionsResult. Only RESULT_OK with a non-null Intent counts, and the Intent's
     * contents are not read. sname and pos go to NetworkUtils, the adapter redraws, the folder is
     * rescanned so songItems matches its current files, and the host is notified.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("qwertqwert "+data);
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                try {
                    NetworkUtils.selectedSongName = sname;
                    NetworkUtils.selectedPosition = pos;
                    iconAdapter.notifyDataSetChanged();
                    loadFileList();

                    // A host that does not implement SelectionListener throws ClassCastException
                    // here, which is caught so the refresh above still stands.
                    try {
                        ((SelectionListener) context).onSelectionChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    // If iconAdapter is still null, the NullPointerException lands here and the
                    // rescan and notification are skipped.
                    Log.e("onActivityResult", e.getMessage());
                }
            }
        }
    }


    /**
     * Storage counterpart of showPermissionDialog with the test reversed. When neither
     * READ_EXTERNAL_STORAGE nor WRITE_EXTERNAL_STORAGE needs a rationale, the
     * launchpagesettingpermission layout is shown with code 5; if either does, the two-button
     * layout is shown with codes 3 and 4.
     */
    public static void showStoragePermissionDialog(SongListFragment songListFragment) {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(songListFragment.requireActivity(), "android.permission.READ_EXTERNAL_STORAGE")&&!ActivityCompat.shouldShowRequestPermissionRationale(songListFragment.requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            songListFragment.dialog = new Dialog(songListFragment.requireContext());
            Dialog dialog = songListFragment.dialog;
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.launchpagesettingpermission);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            layoutParams2.copyFrom(window.getAttributes());
            layoutParams2.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(layoutParams2);
            Button button = dialog.findViewById(R.id.launch_positive_button_dialog);
            button.setOnClickListener(new PermissionDialogClickListener(songListFragment, 5));
        } else {
            songListFragment.dialog = new Dialog(songListFragment.requireContext());
            Dialog dialog = songListFragment.dialog;
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.permission_notnow_continue_audio);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams();
            layoutParams2.copyFrom(dialog.getWindow().getAttributes());
            layoutParams2.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(layoutParams2);
            TextView textView = dialog.findViewById(R.id.delete_text);
            try {
                textView.setText(Html.fromHtml(songListFragment.getResources().getString(R.string.allow) + "&nbsp;" + songListFragment.getResources().getString(R.string.appname) + "&nbsp;" + songListFragment.getResources().getString(R.string.aloaccess)));
            } catch (Exception e) {
                e.printStackTrace(); // This prints the stack trace to the console for debugging purposes
            }
            Button button = dialog.findViewById(R.id.gallery_positive_button_dialog);
            Button button2 = dialog.findViewById(R.id.gallery_negative_button_dialog);
            button.setOnClickListener(new PermissionDialogClickListener(songListFragment, 3));
            button2.setOnClickListener(new PermissionDialogClickListener(songListFragment, 4));
        }
        songListFragment.dialog.show();
    }

    /**
     * Checks the current permission state instead of the grant array, so a permission granted
     * earlier also opens the editor. Both granted paths start SongEditActivity with code 101, the
     * code onActivityResult waits for.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(requestCode, strArr, iArr);
        Intent intent;

        if (requestCode == 10) {
            // A denied request does nothing,
            // and code 10 checks audio media while code 20 checks storage write.
            if (ContextCompat.checkSelfPermission(requireContext(),"android.permission.READ_MEDIA_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                intent = new Intent(getContext(), SongEditActivity.class);
                startActivityForResult(intent, 101);
            }
        } else if (requestCode == 20) {
            if (ContextCompat.checkSelfPermission(requireContext(),"android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                intent = new Intent(getContext(), SongEditActivity.class);
                startActivityForResult(intent, 101);
            }
        }
        }

    /**
     * previewPlayer is static, so destroying any instance releases the preview, even one started
     * through another fragment's playPreview. Setting it to null stops playPreview from releasing
     * it a second time.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (previewPlayer != null) {
            previewPlayer.release();
            previewPlayer = null;
        }
    }

    /**
     * Shows text in the cust_toast layout for a long duration, at the bottom with a 400-pixel
     * vertical offset. onCreateView calls it when the online load throws. Without an activity, the
     * exception is printed and no toast appears.
     */
    public final void showToast(String string) {
        try {
            LayoutInflater layoutInflater = getLayoutInflater();
            View inflate = layoutInflater.inflate(R.layout.cust_toast, (ViewGroup) getActivity().findViewById(R.id.toast_layout_root));
            TextView textView = inflate.findViewById(R.id.text);
            textView.setText(string);
            Toast toast = new Toast(getContext());
            toast.setGravity(Gravity.BOTTOM, 0, 400);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(inflate);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
