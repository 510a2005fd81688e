/*
 * Shows one category of downloadable animation frames as a RecyclerView grid and keeps a folder of
 * downloaded files for that category under the app's private files directory. onCreateView reads
 * the category and layout from the arguments, builds folderPath and lists the files already there.
 * It then clears pendingItems and passes the folder label to a JsonListLoader on a single-thread
 * executor, together with a main-looper Handler. populateItems later copies pendingItems into
 * items and attaches a new FeedAdapter and grid whose StickerSpanSizeLookup reads that adapter.
 * startDownload saves into folderPath, so onCreateView must run first.
 */
package app.animation;

import android.content.Context;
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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ObjectHolder;
import app.locale.LocaleHelper;
import app.templates.FeedAdapter;
import app.ui.AsyncDownloadTask;
import app.ui.NetworkUtils;
import app.ui2.FragmentTabBinding;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class StickerListFragment extends Fragment {

    public static int loadedCount = 0;
    public static String defaultCategory = "Caps";
    public JSONObject config;
    /**
     * Refilled by populateItems from the first count entries of pendingItems.
     */
    public final ArrayList items = new ArrayList();
    public final ArrayList itemIds = new ArrayList();
    /**
     * "vertical" gives a two-column grid, and any other value gives a single horizontal row.
     */
    public String orientation;
    /**
     * Set to <filesDir>/Birthday Video Maker/<folderLabel>; for example, the label "Caps
     * Animation" ends the path in Birthday Video Maker/Caps Animation.
     */
    public String folderPath;
    public FeedAdapter adapter;
    public RecyclerView recyclerView;
    public String folderLabel;
    public final ArrayList fileNames = new ArrayList();
    public final ArrayList filePaths = new ArrayList();
    public String selectedName;
    /**
     * Limits the adapter refresh in onResume to once per fragment instance.
     */
    public boolean hasNotifiedAdapter;
    /**
     * Set in onAttach; onCreateView and isNetworkConnected use it, so they depend on the fragment
     * being attached.
     */
    public Context context;
    public final ArrayList pendingItems = new ArrayList();

    /**
     * Shows a progress dialog, then downloads url into folderPath as gifframe<position>.zip
     * (unpacked to the gifframe<position> folder the GIF editor reads). The binding bundles the
     * fragment, name, label and dialog for the download task. Exceptions are only printed.
     */
    public static void startDownload(StickerListFragment fragment, String name, String url,
                              int position, TextView label) {
        try {
            // requireActivity throws when the fragment is detached; that failure, like any other
            // here, is only printed and no download starts.
            FragmentActivity currentActivity = fragment.requireActivity();
            ObjectHolder dialog = new ObjectHolder(currentActivity);
            dialog.show();
            dialog.setMessage(fragment.getResources().getString(R.string.downloadingpw));
            String path = fragment.folderPath;
            String zipFilenameVal = "gifframe" + position + ".zip";
            fragment.getContext();
            DownloadCallback callback = new DownloadCallback(fragment, name, label, dialog);
            new AsyncDownloadTask(path, zipFilenameVal, callback).execute(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds both lists from folderPath. A missing folder or a null listing leaves them empty,
     * and exceptions are only printed.
     */
    public final void refreshFileList() {
        try {
            this.fileNames.clear();
        } catch (Exception io) {
            io.printStackTrace();
            return;
        }
        try {
            this.filePaths.clear();
            File storageDir = new File(this.folderPath);
            if (storageDir.isDirectory()) {
                File[] files = storageDir.listFiles();
                if (files != null) {
                    for (File f : files) {
                        this.fileNames.add(f.getName());
                        this.filePaths.add(f.getAbsolutePath());
                    }
                }
            }
            // Only filePaths is sorted; fileNames stays in the order listFiles returned.
            Collections.sort(this.filePaths);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every path returns the inflated view; the result is null only if inflation itself
        // throws.
        View _inflateView = null;
        View networkToast;
        try {
            _inflateView = inflater.inflate(R.layout.front_fragment, container, false);
            Bundle bundle = getArguments();
            // Without arguments, getArguments returns null and this line throws, so the outer
            // catch returns the inflated view with no list set up.
            String category = bundle.getString("from", "allframe");
            orientation = bundle.getString("orientation", "vertical");
            String arg_tabname = bundle.getString("searchedbg", "Animals");
            boolean arg_if_data_loded = bundle.getBoolean("isDataLoaded");
            RecyclerView recyclerView = (RecyclerView) _inflateView.findViewById(R.id.recyclerview_stickers);
            this.recyclerView = recyclerView;
            LinearLayout.LayoutParams lytParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            TypedValue tv = new TypedValue();
            // Stays 0 when the theme has no actionBarSize attribute.
            int actionBarHeight = 0;
            if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
            }
            // Online the bottom margin is twice the action bar height plus 20 px, otherwise one
            // height; a 168 px bar gives 356 or 168. These params are applied only for the
            // allframe category.
            if (isNetworkConnected()) {
                lytParams.setMargins(0, 0, 0, (actionBarHeight * 2) + 20);
            } else {
                lytParams.setMargins(0, 0, 0, (actionBarHeight * 1) + 0);
            }
            if (category.equals("allframe")) {
                // A missing tabnames argument makes the label "null Animation" through string
                // concatenation.
                String tabname1 = bundle.getString("tabnames");
                this.recyclerView.setLayoutParams(lytParams);
                this.folderLabel = tabname1 + " Animation";
            } else {
                this.folderLabel = arg_tabname + " Animation";
            }
            StringBuilder sb = new StringBuilder();
            sb.append(context.getFilesDir().getPath());
            String str = File.separator;
            sb.append(str);
            sb.append("Birthday Video Maker");
            sb.append(str);
            sb.append(this.folderLabel);
            String sb2 = sb.toString();
            this.folderPath = sb2;
            try {
                File mWallpaperDirectory = new File(sb2);
                // mkdirs also creates missing parent folders. A failure is only printed, and
                // refreshFileList then finds nothing.
                if (!mWallpaperDirectory.exists()) {
                    mWallpaperDirectory.mkdirs();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            refreshFileList();
            // Cleared before any loader starts, so entries from an earlier view are not reused.
            this.pendingItems.clear();
            if (this.orientation.equals("vertical")) {
                this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            } else {
                this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, 0, false));
            }

            // The loader mode follows isDataLoaded alone, whatever the network state: 0 when true
            // and 1 when false. folderLabel is never null at this point, so the null branch below
            // never runs.
            if (!NetworkUtils.isNetworkAvailable(this.context)) {
                if (arg_if_data_loded) {
                    networkToast = _inflateView;
                    String parseFolder = this.folderLabel;
                    ExecutorService executor3 = Executors.newSingleThreadExecutor();
                    Handler handler3 = new Handler(Looper.getMainLooper());
                    executor3.execute(new JsonListLoader(this, parseFolder, handler3, 0));
                    // shutdown stops new submissions but still lets the task already queued run to
                    // completion.
                    executor3.shutdown();
                } else {
                    String parseFolder = this.folderLabel;
                    ExecutorService executor5 = Executors.newSingleThreadExecutor();
                    Handler handler5 = new Handler(Looper.getMainLooper());
                    executor5.execute(new JsonListLoader(this, parseFolder, handler5, 1));
                    executor5.shutdown();
                    networkToast = _inflateView;
                }
            } else if (!arg_if_data_loded) {
                networkToast = _inflateView;
                String parseFolder = this.folderLabel;
                ExecutorService executor5 = Executors.newSingleThreadExecutor();
                Handler handler5 = new Handler(Looper.getMainLooper());
                executor5.execute(new JsonListLoader(this, parseFolder, handler5, 1));
                executor5.shutdown();
            } else {
                try {
                    if (this.folderLabel != null) {
                        String parseFolder = this.folderLabel;
                        ExecutorService executor6 = Executors.newSingleThreadExecutor();
                        Handler handler6 = new Handler(Looper.getMainLooper());
                        networkToast = _inflateView;
                        executor6.execute(new JsonListLoader(this, parseFolder, handler6, 0));
                        executor6.shutdown();
                    } else {
                        networkToast = _inflateView;
                    }
                } catch (Exception e2) {
                    networkToast = _inflateView;
                    try {
                        e2.printStackTrace();
                    } catch (Exception e3) {
                        try {
                            e3.printStackTrace();
                            showToast(getResources().getString(R.string.pleasetryaftrfewsec));
                        } catch (Exception e4) {
                            e4.printStackTrace();
                        }
                    }
                }
            }
            return networkToast;
        } catch (Exception e5) {
            e5.printStackTrace();
            return _inflateView;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // The language defaults to "en" and is applied only while the fragment is added and
            // not detached, since requireActivity would throw otherwise.
            String lan = MyApplication.getInstance().preferences
                    .getString("language_selected", "en");
            if (isAdded() && !isDetached()) {
                LocaleHelper.setLocale(requireActivity(), lan);
            }
            // hasNotifiedAdapter is set before the null check, so if adapter is still null at that
            // moment, no later resume notifies it.
            if (com.bumptech.glide.e_2.e && !hasNotifiedAdapter) {
                hasNotifiedAdapter = true;
                FeedAdapter qNativeAdapter = this.adapter;
                if (qNativeAdapter != null) {
                    qNativeAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isNetworkConnected() {
        // "connectivity" is the connectivity service name. The result is true while the active
        // network is connected or connecting.
        ConnectivityManager cm = (ConnectivityManager) this.context.getSystemService("connectivity");
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Shortens a count with a suffix: 999 gives "999", 1500 gives "1.5k", 12345 gives "12.3k" and
     * 2,345,678 gives "2.3M". A null count throws.
     */
    public final String formatCount(Long count) {
        char[] sl = new char[]{' ', 'k', 'M', 'B', 'T', 'P', 'E'};
        long n = count.longValue();
        // This is the digit count minus one. n = 0 gives negative infinity, which the int cast
        // turns into Integer.MIN_VALUE, so zero takes the plain path below.
        int numberOfDigits = (int) Math.floor(Math.log10(n));
        int numberOfGroups = numberOfDigits / 3;
        // Below 1000, or past the last suffix, the full number is printed with grouping
        // separators.
        if ((numberOfDigits < 3) || (numberOfGroups >= sl.length)) {
            return new DecimalFormat("#,##0").format(n);
        }
        double n2 = n / Math.pow(10.0, numberOfGroups * 3);
        return new DecimalFormat("#0.0").format(n2) + sl[numberOfGroups];
    }

    /**
     * count must not exceed the size of pendingItems; an IndexOutOfBoundsException is only
     * printed, leaving items partly filled and the old adapter in place.
     */
    public final void populateItems(int count) {
        try {
            this.items.clear();
            this.recyclerView.setVisibility(View.VISIBLE);
            for (int i = 0; i < count; ++i) {
                this.items.add(this.pendingItems.get(i));
                this.itemIds.add(i, i);
            }
            // The adapter is assigned before the span lookup is built because
            // StickerSpanSizeLookup reads fragment.adapter on every getSpanSize call.
            FeedAdapter qNativeAdapter = new FeedAdapter(this);
            this.adapter = qNativeAdapter;

            GridLayoutManager layoutManager;
            try {
                // Vertical gets two columns with lookup mode 0; otherwise there is one horizontal
                // row with mode 1.
                if (orientation.equals("vertical")) {
                    getContext();
                    layoutManager = new GridLayoutManager(getContext(), 2);
                    layoutManager.setSpanSizeLookup(new StickerSpanSizeLookup(this, 0));
                } else {
                    requireActivity();
                    layoutManager = new GridLayoutManager(getContext(), 1, 0, false);
                    layoutManager.setSpanSizeLookup(new StickerSpanSizeLookup(this, 1));
                }
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows message in the cust_toast layout for a long duration at the bottom, 400 px up;
     * failures are only printed.
     */
    public final void showToast(String message) {
        try {
            LayoutInflater mInflater = getLayoutInflater();
            View mCustomToastLayout = mInflater.inflate(R.layout.cust_toast, (ViewGroup) requireActivity().findViewById(R.id.toast_layout_root));
            TextView mToastText = (TextView) mCustomToastLayout.findViewById(R.id.text);
            mToastText.setText(message);
            Toast mToast = new Toast(getContext());
            mToast.setGravity(Gravity.BOTTOM, 0, 400);
            mToast.setDuration(Toast.LENGTH_LONG);
            mToast.setView(mCustomToastLayout);
            mToast.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
