/*
 * Shows one category's photo frames in a RecyclerView grid and keeps that category's download
 * folder. onCreateView reads the arguments and picks the tab name and its folder under the app's
 * files directory. It then lists the frames already saved there and parses the frame catalogue
 * JSON (the primary file or the copied fallback) into items. Last, it builds a FeedAdapter from
 * this fragment, so items, fileNames and filePaths are all filled before that adapter exists.
 * downloadImage saves a frame into the same folder that loadLocalFrames scans, and a single-thread
 * executor lives from view creation until onDestroyView.
 */
package app.photoframe;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ObjectHolder;
import app.templates.FeedAdapter;
import app.ui.AsyncDownloadTask;
import app.ui.NetworkUtils;
import app.ui.StickerData;
import app.locale.LocaleHelper;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FrameListFragment extends Fragment {
    public static String appFolderName = "Birthday";
    public static int pageCounter;
    public static Bitmap sharedBitmap;
    public FeedAdapter adapter;
    public Context context;
    /**
     * Whole parsed catalogue; only the array under tabName is read from it.
     */
    public JSONObject frameData;
    public Handler mainHandler;
    public String orientation;
    public boolean notified = false;
    /**
     * Frame ids of files already in folderPath, index-aligned with filePaths.
     */
    public final ArrayList fileNames = new ArrayList();
    public final ArrayList filePaths = new ArrayList();
    public RecyclerView recyclerView = null;
    public String tabName = null;
    public final ArrayList positions = new ArrayList();
    public Bitmap previewBitmap = null;
    /**
     * Tab folder, files dir + "Birthday Video Maker" + tabName. It is set in onCreateView and is
     * null before that.
     */
    public String folderPath = null;
    /**
     * StickerData entries for this tab, in the order of the catalogue's JSON array.
     */
    public final ArrayList items = new ArrayList();
    public ExecutorService executor = null;

    /**
     * Shows a progress holder with the downloading message, then starts an asynchronous download.
     * DownloadCallback receives the fragment, id, text view, holder, url and position to handle
     * the result. Any exception during setup is only logged.
     */
    public static void downloadImage(FrameListFragment frameListFragment, String frameId, String url, int position, TextView textView) {
        frameListFragment.getClass();
        try {
            Context context = frameListFragment.getContext();
            ObjectHolder objectHolder = new ObjectHolder(context);
            objectHolder.show();
            objectHolder.setMessage(frameListFragment.getResources().getString(R.string.downloadingpw));
            String folderPath = frameListFragment.folderPath;
            DownloadCallback downloadCallback = new DownloadCallback(frameListFragment, frameId, textView, objectHolder, url, position);
            // Saves the download at url as frameId + ".jpg" in the tab folder. loadLocalFrames cuts
            // that name back to frameId.
            new AsyncDownloadTask(folderPath, frameId + ".jpg", downloadCallback).execute(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds fileNames and filePaths from the files in folderPath, cutting each name at its
     * first dot: "Rose.jpg" gives "Rose" and "a.b.jpg" gives "a". A name with no dot makes
     * substring throw; the catch logs it and the scan stops with the lists filled up to that file.
     * A missing folder leaves both lists empty, and the order follows File.listFiles, which
     * guarantees none.
     */
    public final void loadLocalFrames() {
        ArrayList names = this.fileNames;
        try {
            names.clear();
            ArrayList paths = this.filePaths;
            paths.clear();
            File folder = new File(this.folderPath);
            if (folder.isDirectory()) {
                for (File frameFile : folder.listFiles()) {
                    String name = frameFile.getName();
                    names.add(name.substring(0, name.indexOf(".")));
                    paths.add(frameFile.getAbsolutePath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the later uses in onCreateView and isNetworkAvailable.
        this.context = context;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = null;
        try {
            view = layoutInflater.inflate(R.layout.front_fragment, viewGroup, false);
            Bundle arguments = getArguments();
            if (arguments != null) {
                arguments.getInt("position", 0);
            }
            // Defaults to "allframe"; FramesTabFragment.setupPages always passes "allframe".
            String from = arguments.getString("from", "allframe");
            // Bundle.getString with a default also returns the default for a value stored as null.
            // The null orientation that setupPages passes therefore becomes "vertical", which
            // gives a two-column grid.
            this.orientation = arguments.getString("orientation", "vertical");
            arguments.getString("navigation", "tobgremove");
            String searchedBackground = arguments.getString("searchedbg", "Animals");
            boolean isDataLoaded = arguments.getBoolean("isDataLoaded");
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_stickers);
            this.recyclerView = recyclerView;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            TypedValue typedValue = new TypedValue();
            // Action bar height in pixels from the theme, or 0 if the attribute does not resolve;
            // for example, 56dp at density 3.0 gives 168 px.
            int actionBarHeight = this.context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true) ? TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics()) : 0;
            // In that example the bottom margin is 2×168+20 = 356 px online and 168 px offline.
            // The params are applied to the list only in the "allframe" branch below.
            if (isNetworkAvailable()) {
                layoutParams.setMargins(0, 0, 0, (actionBarHeight * 2) + 20);
            } else {
                layoutParams.setMargins(0, 0, 0, actionBarHeight);
            }
            if (from.equals("allframe")) {
                String tabNames = arguments.getString("tabnames");
                this.recyclerView.setLayoutParams(layoutParams);
                // For example, tabnames "Animals" gives "Animals Photoframes", which is both the
                // folder name and the catalogue key read by the loaders.
                this.tabName = tabNames + " Photoframes";
            } else {
                this.tabName = searchedBackground + " Photoframes";
            }
            this.folderPath = this.context.getFilesDir().getPath() + File.separator + "Birthday Video Maker" + File.separator + this.tabName;
            try {
                File file = new File(this.folderPath);
                // mkdirs creates the whole chain. A failure is only logged, and loadLocalFrames
                // then finds no directory.
                if (!file.exists()) {
                    file.mkdirs();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs before the catalogue load, so the saved files are known when the adapter is
            // built.
            loadLocalFrames();
            this.executor = Executors.newSingleThreadExecutor();
            this.mainHandler = new Handler(Looper.getMainLooper());
            if (this.orientation.equals("vertical")) {
                this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            } else {
                this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false));
            }
            // Both network branches pick the same loader: isDataLoaded selects the primary
            // catalogue, otherwise the copied one is used. Connectivity only changes how failures
            // are wrapped, and only the online primary path can show the retry toast.
            if (NetworkUtils.isNetworkAvailable(this.context)) {
                if (isDataLoaded) {
                    try {
                        String tabName = this.tabName;
                        if (tabName != null) {
                            try {
                                loadFrameList(tabName);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        showToast(getResources().getString(R.string.pleasetryaftrfewsec));
                    }
                } else {
                    loadFrameListFallback(this.tabName);
                }
            } else if (isDataLoaded) {
                loadFrameList(this.tabName);
            } else {
                loadFrameListFallback(this.tabName);
            }
            // The item count is whatever the loader parsed; zero gives an empty grid.
            setupAdapter(this.items.size());
        } catch (Exception e4) {
            // After a failure the inflated view is still returned, or null if inflation itself
            // failed.
            e4.printStackTrace();
        }
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // shutdown lets queued tasks finish but rejects new ones; the next onCreateView creates a
        // fresh executor.
        if (this.executor != null) {
            this.executor.shutdown();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        try {
            // Re-applies the saved language (default "en") on every resume, only while the
            // fragment is added, so requireActivity cannot throw. Any exception in this method is
            // swallowed without logging.
            String string = MyApplication.getInstance().preferences.getString("language_selected", "en");
            if (isAdded() && !isDetached()) {
                LocaleHelper.setLocale(requireActivity(), string);
            }
            if (com.bumptech.glide.e_2.e) {
                // The adapter is refreshed at most once per fragment instance, because notified is
                // set here and never reset in this class.
                if (!this.notified) {
                    this.notified = true;
                    FeedAdapter feedAdapter = this.adapter;
                    if (feedAdapter != null) {
                        feedAdapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception unused) {
        }
    }

    /**
     * "connectivity" is the ConnectivityManager service name. A network that is still connecting
     * counts as available, and no active network counts as unavailable.
     */
    public final boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Abbreviates a count by its thousands group from floor(log10). For example, 1500 gives floor
     * 3 and i 1, so 1.5 plus "k" = "1.5k", and 2,500,000 gives "2.5M". Below 1000 the value is
     * formatted with grouping, so 999 stays "999". For 0 the int cast of -Infinity, and for
     * negatives the cast of NaN, both fall below 3, so the plain format is used.
     */
    public final String formatCount(Long count) {
        char[] cArr = {' ', 'k', 'M', 'B', 'T', 'P', 'E'};
        long longValue = count.longValue();
        int floor = (int) Math.floor(Math.log10(longValue));
        int i = floor / 3;
        if (floor < 3 || i >= 7) {
            return new DecimalFormat("#,##0").format(longValue);
        }
        return new DecimalFormat("#0.0").format(longValue / Math.pow(10.0d, i * 3)) + cArr[i];
    }

    /**
     * Clears items and refills them from the array named tabName in the primary catalogue. Each
     * entry needs id, type, thumb, pro and url; a missing key ends the loop and keeps the entries
     * parsed so far. Fields are mapped as type to title, thumb to category and pro to selected. A
     * failed read leaves the builder empty, the parse fails, and the lookup runs on whatever
     * frameData already held; a null there is absorbed by the outer catch.
     */
    public final void loadFrameList(String tabName) {
        ArrayList arrayList = this.items;
        try {
            arrayList.clear();
            File file = new File(LaunchPage.jsonDataFilePath);
            StringBuilder sb = new StringBuilder();
            try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb.append(readLine);
                    sb.append('\n');
                }
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            String sb2 = sb.toString();
            try {
                this.frameData = new JSONObject(sb2);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            try {
                JSONArray jSONArray = this.frameData.getJSONArray(tabName);
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    String string = jSONObject.getString("id");
                    String string2 = jSONObject.getString("type");
                    String string3 = jSONObject.getString("thumb");
                    boolean z = jSONObject.getBoolean("pro");
                    String string4 = jSONObject.getString("url");
                    StickerData stickerData = new StickerData();
                    stickerData.stickerId = string;
                    stickerData.title = string2;
                    stickerData.category = string3;
                    stickerData.selected = z;
                    stickerData.stickerUrl = string4;
                    arrayList.add(stickerData);
                }
            } catch (JSONException e3) {
                e3.printStackTrace();
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        }
    }

    /**
     * Same parsing as loadFrameList, but reading LaunchPage.copiedJsonPath, so both methods must
     * change together if the entry format changes.
     */
    public final void loadFrameListFallback(String tabName) {
        ArrayList arrayList = this.items;
        try {
            arrayList.clear();
            File file = new File(LaunchPage.copiedJsonPath);
            StringBuilder sb = new StringBuilder();
            try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb.append(readLine);
                    sb.append('\n');
                }
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            String sb2 = sb.toString();
            try {
                this.frameData = new JSONObject(sb2);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            try {
                JSONArray jSONArray = this.frameData.getJSONArray(tabName);
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    String string = jSONObject.getString("id");
                    String string2 = jSONObject.getString("type");
                    String string3 = jSONObject.getString("thumb");
                    boolean z = jSONObject.getBoolean("pro");
                    String string4 = jSONObject.getString("url");
                    StickerData stickerData = new StickerData();
                    stickerData.stickerId = string;
                    stickerData.title = string2;
                    stickerData.category = string3;
                    stickerData.selected = z;
                    stickerData.stickerUrl = string4;
                    arrayList.add(stickerData);
                }
            } catch (JSONException e3) {
                e3.printStackTrace();
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        }
    }

    /**
     * positions becomes the identity list 0..count-1. The adapter is built from this fragment, so its
     * state must be filled before this call.
     */
    public final void setupAdapter(int count) {
        ArrayList arrayList = this.positions;
        try {
            arrayList.clear();
            this.recyclerView.setVisibility(View.VISIBLE);
            for (int i = 0; i < count; i++) {
                arrayList.add(Integer.valueOf(i));
            }
            try {
                // Built only after positions is filled; the new adapter replaces any previous one
                // on the RecyclerView.
                this.adapter = new FeedAdapter(this);
                this.recyclerView.setAdapter(this.adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Custom toast shown with Gravity.BOTTOM, raised 400 px, for LENGTH_LONG.
     */
    public final void showToast(String message) {
        try {
            View inflate = getLayoutInflater().inflate(R.layout.cust_toast, (ViewGroup) getActivity().findViewById(R.id.toast_layout_root));
            ((TextView) inflate.findViewById(R.id.text)).setText(message);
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
