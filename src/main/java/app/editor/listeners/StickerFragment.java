/*
 * Fragment that lists stickers for one category in a RecyclerView. onCreateView reads its
 * arguments, prepares folders under the app's files directory and copies the bundled
 * birthdaymaker.txt asset to Apptrendsdata/Jsondata1.txt. It then derives categoryName and
 * folderPath, records already-downloaded files, sizes the list and starts a JsonLoader on a single
 * background thread to fill items. The loader posts back to the main thread, and showItems builds
 * a FeedAdapter and grid over a given count. startDownload fetches one entry's zip into folderPath
 * behind a progress dialog, and onResume re-applies the chosen language.
 */
package app.editor.listeners;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import app.core.ObjectHolder;
import app.locale.LocaleHelper;
import app.templates.FeedAdapter;
import app.ui.AsyncDownloadTask;
import app.ui.NetworkUtils;

public class StickerFragment extends Fragment {
    public static String folderName = "Birthday";
    public static int index;
    public RecyclerView recyclerView;
    /**
     * Built as "<name> Status Maker"; used as the JSON key handed to JsonLoader and as the last
     * folder in folderPath.
     */
    public String categoryName;
    public String folderPath;
    public FeedAdapter adapter;
    /**
     * Parsed JSON from the last load, set by JsonLoader on its worker thread.
     */
    public JSONObject jsonData;
    public String selectedTitle;
    public Context appContext;
    public boolean refreshed;
    /**
     * Orientation argument: "vertical" gives a two-column grid, and any other value gives a
     * single-row horizontal list.
     */
    public String searchtitle;
    /**
     * itemIndexes and itemPositions both hold 0..count-1 after showItems.
     */
    public final ArrayList itemIndexes = new ArrayList<>();
    public final ArrayList itemPositions = new ArrayList<>();
    /**
     * File names, not full paths, of the entries found in folderPath.
     */
    public final ArrayList downloadedFiles = new ArrayList<>();
    /**
     * StickerData entries appended by JsonLoader; cleared in onCreateView before each load.
     */
    public final ArrayList items = new ArrayList<>();

    /**
     * Shows the downloadingpw progress dialog, then downloads url into folderPath as <name>.zip,
     * so name "cake1" saves cake1.zip. DownloadCallback gets the name, text view, dialog, position
     * and extra to handle the result. An exception during setup is printed and no download starts.
     */
    public static void startDownload(StickerFragment stickerFragment, String name, String url, int position, TextView textView, String extra) {
        try {
            FragmentActivity requireActivity = stickerFragment.requireActivity();
            ObjectHolder dialog = new ObjectHolder(requireActivity);
            dialog.show();
            dialog.setMessage(stickerFragment.getResources().getString(R.string.downloadingpw));
            String targetFolder = stickerFragment.folderPath;
            String zipName = name + ".zip";
            stickerFragment.getContext();
            DownloadCallback callback = new DownloadCallback(stickerFragment, name, textView, dialog, position, extra);
            new AsyncDownloadTask(targetFolder, zipName, callback).execute(new String[]{url});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets both index lists to 0..count-1 (count 3 gives [0, 1, 2] in each), then installs a new
     * FeedAdapter with a grid. Vertical gives two columns where view type 1 spans both; otherwise
     * items sit in one horizontal row. A count of 0 leaves the lists empty with the adapter still
     * set.
     */
    public static void showItems(StickerFragment stickerFragment, int count) {
        ArrayList indexes = stickerFragment.itemIndexes;
        try {
            // A failed clear returns at once without rebuilding the list.
            indexes.clear();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        ArrayList positions = stickerFragment.itemPositions;
        try {
            positions.clear();
            stickerFragment.recyclerView.setVisibility(View.VISIBLE);
            // add(i, ...) at index i is the same as appending, since the list was just cleared.
            for (int i = 0; i < count; i++) {
                indexes.add(Integer.valueOf(i));
                positions.add(i, Integer.valueOf(i));
            }
            stickerFragment.adapter = new FeedAdapter(stickerFragment);
            GridLayoutManager gridLayoutManager;
            StickerSpanSizeLookup spanSizeLookup;
            if (stickerFragment.searchtitle.equals("vertical")) {
                stickerFragment.getContext();
                gridLayoutManager = new GridLayoutManager(stickerFragment.getContext(), 2);
                spanSizeLookup = new StickerSpanSizeLookup(stickerFragment, 0);
            } else {
                stickerFragment.getContext();
                // Orientation 0 is GridLayoutManager.HORIZONTAL, so a span count of 1 lays items
                // out in a single scrolling row.
                gridLayoutManager = new GridLayoutManager(stickerFragment.getContext(), 1, 0, false);
                spanSizeLookup = new StickerSpanSizeLookup(stickerFragment, 1);
            }
            // The lookup reads fragment.adapter, so the adapter must be assigned, as above, before
            // layout runs.
            gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
            stickerFragment.recyclerView.setLayoutManager(gridLayoutManager);
            stickerFragment.recyclerView.setAdapter(stickerFragment.adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.appContext = context;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = null;
        try {
            view = layoutInflater.inflate(R.layout.front_fragment, viewGroup, false);
            Bundle arguments = getArguments();
            // Defaults are from "allframe", orientation "vertical" and searchedbg "Animals";
            // isDataLoaded is false when absent. With no arguments at all this throws, and the
            // outer catch returns the inflated view with nothing loaded.
            String from = arguments.getString("from", "allframe");
            this.searchtitle = arguments.getString("orientation", "vertical");
            String searchedBg = arguments.getString("searchedbg", "Animals");
            boolean isDataLoaded = arguments.getBoolean("isDataLoaded");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(this.appContext.getFilesDir().getAbsolutePath());
            stringBuilder.append(File.separator);
            stringBuilder.append("Apptrendsdata");
            File file = new File(stringBuilder.toString());
            // The folder must exist before copyAssetJson writes Jsondata1.txt into it.
            if (!file.exists()) {
                file.mkdirs();
            }
            this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_stickers);
            copyAssetJson();
            // tabnames "Friends" gives categoryName "Friends Status Maker"; other sources use
            // searchedbg instead.
            if (from.equals("allframe")) {
                stringBuilder = new StringBuilder();
                stringBuilder.append(arguments.getString("tabnames"));
                stringBuilder.append(" Status Maker");
                this.categoryName = stringBuilder.toString();
            } else {
                StringBuilder nameBuilder = new StringBuilder();
                nameBuilder.append(searchedBg);
                nameBuilder.append(" Status Maker");
                this.categoryName = nameBuilder.toString();
            }
            StringBuilder folderBuilder = new StringBuilder();
            folderBuilder.append(this.appContext.getFilesDir().getPath());
            folderBuilder.append(File.separator);
            folderBuilder.append("Birthday Video Maker");
            folderBuilder.append(File.separator);
            folderBuilder.append(this.categoryName);
            // For example files/Birthday Video Maker/Friends Status Maker, the download target
            // used by startDownload.
            this.folderPath = folderBuilder.toString();
            try {
                File folder = new File(this.folderPath);
                if (!folder.exists()) {
                    folder.mkdirs();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Needs folderPath, set just above.
            loadDownloadedFiles();
            if (this.searchtitle.equals("vertical")) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                TypedValue typedValue = new TypedValue();
                int dimensionPixelSize;
                // Resolves the action bar height in pixels, or 0 when the theme does not define
                // it.
                if (this.appContext.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                    dimensionPixelSize = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
                } else {
                    dimensionPixelSize = 0;
                }
                this.recyclerView.getLayoutParams().width = displayMetrics.widthPixels / 2;
                this.recyclerView.getLayoutParams().height = displayMetrics.heightPixels / 4;
                // The bottom margin is twice the action bar height plus 20 px when online and one
                // height when offline; a 168 px bar gives 356 px or 168 px.
                if (isNetworkAvailable()) {
                    layoutParams.setMargins(0, 0, 0, (dimensionPixelSize * 2) + 20);
                } else {
                    layoutParams.setMargins(0, 0, 0, dimensionPixelSize);
                }
                this.recyclerView.setLayoutParams(layoutParams);
                this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            } else {
                this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, 0, false));
            }
            // Cleared before loading so items hold only this load's entries.
            this.items.clear();
            ExecutorService newSingleThreadExecutor;
            Handler handler;
            // Across these branches the loader mode depends only on isDataLoaded: true reads the
            // LaunchPage file (mode 0) and false reads the asset copy (mode 1); the network state
            // does not change which one runs.
            if (!NetworkUtils.isNetworkAvailable(this.appContext)) {
                if (isDataLoaded) {
                    newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                    handler = new Handler(Looper.getMainLooper());
                    newSingleThreadExecutor.execute(new JsonLoader(this, this.categoryName, handler, 0));
                    // shutdown lets the submitted loader finish and then releases the thread;
                    // nothing more can be submitted to this executor.
                    newSingleThreadExecutor.shutdown();
                    return view;
                }
                newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                handler = new Handler(Looper.getMainLooper());
                newSingleThreadExecutor.execute(new JsonLoader(this, this.categoryName, handler, 1));
                newSingleThreadExecutor.shutdown();
                return view;
            }
            if (!isDataLoaded) {
                newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                handler = new Handler(Looper.getMainLooper());
                newSingleThreadExecutor.execute(new JsonLoader(this, this.categoryName, handler, 1));
                newSingleThreadExecutor.shutdown();
                return view;
            }
            String key = this.categoryName;
            if (key == null) {
                return view;
            }
            try {
                newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                handler = new Handler(Looper.getMainLooper());
                newSingleThreadExecutor.execute(new JsonLoader(this, key, handler, 0));
                newSingleThreadExecutor.shutdown();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        } catch (Exception e) {
            e.printStackTrace();
            return view;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // The language code saved under language_selected defaults to "en"; it is applied only
            // while the fragment is attached, since requireActivity throws otherwise.
            String language = MyApplication.getInstance().preferences.getString("language_selected", "en");
            if (isAdded() && !isDetached()) {
                LocaleHelper.setLocale(requireActivity(), language);
            }
            // refreshed limits this redraw to at most once per fragment instance, and only while
            // the static e_2.e flag is true.
            if (com.bumptech.glide.e_2.e && !this.refreshed) {
                this.refreshed = true;
                FeedAdapter feedAdapter = this.adapter;
                if (feedAdapter != null) {
                    feedAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites Jsondata1.txt with the bundled birthdaymaker.txt on every onCreateView, copying 1
     * KB at a time until read returns 0 or -1. If Apptrendsdata is missing, opening the output
     * fails and the error is printed.
     */
    public final void copyAssetJson() {
        try {
            InputStream input = requireActivity().getAssets().open("birthdaymaker.txt");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(this.appContext.getFilesDir().getAbsolutePath());
            stringBuilder.append(File.separator);
            stringBuilder.append("Apptrendsdata");
            stringBuilder.append(File.separator);
            stringBuilder.append("Jsondata1.txt");
            File file = new File(stringBuilder.toString());
            OutputStream fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = input.read(buffer);
                if (read > 0) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    input.close();
                    return;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds downloadedFiles from the names directly inside folderPath; it stays empty when the
     * folder is missing or cannot be listed, where listFiles returns null.
     */
    public final void loadDownloadedFiles() {
        try {
            this.downloadedFiles.clear();
            File file = new File(this.folderPath);
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                if (listFiles != null) {
                    for (File entry : listFiles) {
                        this.downloadedFiles.add(entry.getName());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isNetworkAvailable() {
        // "connectivity" is the CONNECTIVITY_SERVICE name; having no active network counts as
        // offline.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.appContext.getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Shortens a count with a thousands suffix chosen from the power of ten. For 1234,
     * floor(log10) is 3, giving group 1 and 1234/1000 → "1.2k"; 2500000 gives group 2 → "2.5M".
     * Values below 1000 print in full with grouping, so 999 → "999". For 0, log10 is -Infinity and
     * its int is far below 3, so the result is "0".
     */
    public final String formatCount(Long l) {
        // The first entry is never picked, since values below 1000 return earlier.
        char[] suffixes = new char[]{' ', 'k', 'M', 'B', 'T', 'P', 'E'};
        long longValue = l.longValue();
        double d = (double) longValue;
        int floor = (int) Math.floor(Math.log10(d));
        int i = floor / 3;
        if (floor < 3 || i >= suffixes.length) {
            return new DecimalFormat("#,##0").format(longValue);
        }
        double pow = Math.pow(10.0d, (double) (i * 3));
        return new DecimalFormat("#0.0").format(d / pow) + suffixes[i];
    }

    /**
     * Shows a long custom toast 400 px above the bottom with str as its text; it does nothing when
     * there is no activity, and any failure is printed.
     */
    public final void showCustomToast(String str) {
        try {
            LayoutInflater from = LayoutInflater.from(getContext());
            if (getActivity() != null) {
                View inflate = from.inflate(R.layout.cust_toast, (ViewGroup) getActivity().findViewById(R.id.toast_layout_root));
                ((TextView) inflate.findViewById(R.id.text)).setText(str);
                Toast toast = new Toast(getContext());
                toast.setGravity(Gravity.BOTTOM, 0, 400);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(inflate);
                toast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
