/*
 * Shows one category of templates in a RecyclerView grid, taking its settings from fragment
 * arguments and its data from one of two JSON files whose paths LaunchPage holds. onCreateView
 * derives the category name and makes a per-category folder under the app's files directory. It
 * then lists the files already in that folder, picks a two-column vertical grid or a one-row
 * horizontal one, and loads the category through loadTemplatesPrimary or loadTemplatesSecondary,
 * depending on the isDataLoaded argument. Both loaders turn the category's JSON array into
 * StickerData items in templates and call populateAdapter, which builds the index list and
 * installs a fresh FeedAdapter. onResume reapplies the saved language and refreshes that adapter
 * at most once.
 */
package app.templates;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BaseBundle;
import android.os.Bundle;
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

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.ObjectHolder;
import app.ui.AsyncDownloadTask;
import app.ui.NetworkUtils;
import app.ui.StickerData;
import app.ui2.ResourceHolder;
import app.locale.LocaleHelper;
public class TemplateListFragment extends Fragment {
    /**
     * Set in onAttach; onCreateView and isNetworkConnected dereference it, so they rely on the
     * fragment being attached first.
     */
    public Context context;
    public FeedAdapter adapter;
    /**
     * Raw list of StickerData, replaced by a new list on each loader call; it is left part-filled
     * when a JSON entry lacks a field.
     */
    public ArrayList templates;
    public RecyclerView recyclerView;
    /**
     * downloadPath is files dir/Birthday Video Maker/category; category doubles as the key looked
     * up in the templates JSON; orientation "vertical" gives the grid, any other value the
     * horizontal row.
     */
    public String downloadPath, category, orientation, lastKey;
    /**
     * Last parsed templates document; a failed parse leaves the previous value in place, which is
     * null on a first load.
     */
    public JSONObject templateJson;
    /**
     * Becomes true the first time onResume takes the refresh branch, so the refresh does not
     * repeat for this instance.
     */
    public boolean adapterReady;
    /**
     * Holds the indices 0 to count-1 from populateAdapter, cleared and rebuilt on each call.
     */
    public final ArrayList positions = new ArrayList();
    public final ArrayList positionsCopy = new ArrayList();
    /**
     * Plain names of the entries found in downloadPath, refreshed by loadDownloadedFiles.
     */
    public final ArrayList downloadedFiles = new ArrayList();
    public static Bitmap previewBitmap, thumbBitmap;
    public static String folderName = "Birthday";
    public static int loadCount;

    /**
     * Opens a progress dialog on the fragment's activity showing the downloading message, then
     * starts an AsyncDownloadTask with downloadPath as folder, name + ".zip" as file name and url
     * as its single argument. The ResourceHolder carries the fragment, name, count view, dialog
     * and index. If the fragment is not attached, requireActivity throws, the exception is only
     * printed and no dialog appears.
     */
    public static void downloadZip(TemplateListFragment fragment, String name, String url, int index, TextView countView) {
        fragment.getClass();
        try {
            FragmentActivity activity = fragment.requireActivity();
            ObjectHolder dialog = new ObjectHolder(activity);
            dialog.show();
            dialog.setMessage(fragment.getResources().getString(R.string.downloadingpw));
            String path = fragment.downloadPath;
            String zipName = name + ".zip";
            fragment.getContext();
            ResourceHolder holder = new ResourceHolder(fragment, name, countView, dialog, index);
            // downloadPath is assigned in onCreateView, so calling this before the view exists
            // passes null as the folder.
            new AsyncDownloadTask(path, zipName, holder).execute(new String[]{url});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Rebuilds downloadedFiles from the entries directly inside downloadPath, directories
     * included; because the list is cleared first, a missing folder or a null listing leaves it
     * empty rather than stale.
     */
    public final void loadDownloadedFiles() {
        ArrayList downloaded = downloadedFiles;
        try {
            downloaded.clear();
            java.io.File file = new java.io.File(downloadPath);
            if (file.isDirectory()) {
                java.io.File[] files = file.listFiles();
                if (files != null) {
                    for (java.io.File entry : files) {
                        downloaded.add(entry.getName());
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Builds the grid and loads data; any exception, including a missing arguments bundle, is
     * printed and whatever view exists is returned, which is null if inflation itself failed.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.front_fragment, group, false);
            BaseBundle arguments = getArguments();
            // Argument defaults: from "allframe", orientation "vertical", searchedbg "Animals",
            // isDataLoaded false.
            String from = arguments.getString("from", "allframe");
            orientation = arguments.getString("orientation", "vertical");
            String searchedBg = arguments.getString("searchedbg", "Animals");
            boolean dataLoaded = arguments.getBoolean("isDataLoaded");
            recyclerView = view.findViewById(R.id.recyclerview_stickers);
            // Match-parent params whose bottom margin leaves room below the list; they are applied
            // only on the "allframe" path.
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            TypedValue value = new TypedValue();
            int complexToDimensionPixelSize;
            // Reads the theme's action bar height in pixels; a theme without that attribute gives
            // 0, so the margin below drops to 20 or 0.
            if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
                complexToDimensionPixelSize = TypedValue.complexToDimensionPixelSize(value.data, getResources().getDisplayMetrics());
            } else {
                complexToDimensionPixelSize = 0;
            }
            // With a network the bottom margin is two action bar heights plus 20 px, otherwise one
            // height: a 168 px action bar gives 356 px online and 168 px offline.
            if (isNetworkConnected()) {
                params.setMargins(0, 0, 0, complexToDimensionPixelSize * 2 + 20);
            } else {
                params.setMargins(0, 0, 0, complexToDimensionPixelSize);
            }
            String title;
            // The title becomes the category. "allframe" uses the tabnames argument, so tabnames
            // "Cake" gives "Cake Templetes", and a missing tabnames gives "null Templetes". Other
            // sources use searchedbg, so by default the category is "Animals Templetes".
            if (from.equals("allframe")) {
                String tabNames = arguments.getString("tabnames");
                recyclerView.setLayoutParams(params);
                title = tabNames + " Templetes";
            } else {
                title = searchedBg + " Templetes";
            }
            category = title;
            String filesPath = context.getFilesDir().getPath();
            String separator = File.separator;
            // Per-category folder under the app's private files directory; the result of mkdirs is
            // not checked.
            downloadPath = filesPath + separator + "Birthday Video Maker" + separator + category;
            try {
                java.io.File folder = new java.io.File(downloadPath);
                if (!folder.exists()) {
                    folder.mkdirs();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Runs after the folder is ensured, so the listing reflects the current category's
            // folder.
            loadDownloadedFiles();
            RecyclerView list;
            GridLayoutManager manager;
            // "vertical" gives two columns scrolling down; any other value gives a single
            // horizontal row (orientation argument 0 is horizontal).
            if (orientation.equals("vertical")) {
                list = recyclerView;
                manager = new GridLayoutManager(getContext(), 2);
            } else {
                list = recyclerView;
                manager = new GridLayoutManager(getContext(), 1, 0, false);
            }
            list.setLayoutManager(manager);
            Throwable failure;
            // isDataLoaded picks the source: true reads LaunchPage.jsonDataFilePath through
            // loadTemplatesPrimary, false reads LaunchPage.copiedJsonPath through
            // loadTemplatesSecondary. Online, a primary failure shows the retry toast.
            if (NetworkUtils.isNetworkAvailable(context)) {
                if (dataLoaded) {
                    try {
                        String currentCategory = category;
                        if (currentCategory != null) {
                            loadTemplatesPrimary(currentCategory);
                        }
                        return view;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        showToast(getResources().getString(R.string.pleasetryaftrfewsec));
                        return view;
                    }
                }
                try {
                    loadTemplatesSecondary(category);
                    return view;
                } catch (Exception ex) {
                    failure = ex;
                }
            } else {
                // Offline, the primary load has no local catch, so its RuntimeException reaches
                // the outer catch and is only printed, with no toast.
                if (dataLoaded) {
                    loadTemplatesPrimary(category);
                    return view;
                }
                try {
                    loadTemplatesSecondary(category);
                    return view;
                } catch (Exception ex) {
                    failure = ex;
                }
            }
            failure.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Reapplies the stored language, default "en", only while the fragment is added and
            // not detached, since requireActivity would throw otherwise.
            String language = MyApplication.getInstance().preferences.getString("language_selected", "en");
            if (isAdded() && !isDetached()) {
                LocaleHelper.setLocale(requireActivity(), language);
            }
            // When the flag e_2.e is set, the adapter is refreshed once per instance; adapterReady
            // is set before the null check, so a null adapter also uses up that single refresh.
            if (com.bumptech.glide.e_2.e && !adapterReady) {
                adapterReady = true;
                RecyclerView.Adapter adapter = this.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final boolean isNetworkConnected() {
        // Asks the connectivity service for the active network; no active network returns false,
        // and a network still connecting counts as connected.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Formats a count with one decimal and a thousands suffix: 1530 gives exponent 3 and group 1,
     * 1.53 formats as "1.5", and the result is "1.5k"; 1234567 gives "1.2M". Below 1000 it uses
     * grouping, so 999 returns "999". For 0, log10 gives negative infinity, the exponent stays
     * below 3 and the result is "0". A null Long throws on unboxing.
     */
    public final String formatCount(Long l) {
        char[] suffixes = {' ', 'k', 'M', 'B', 'T', 'P', 'E'};
        long value = l;
        double number = value;
        int exponent = (int) Math.floor(Math.log10(number));
        int group = exponent / 3;
        // The blank suffix at index 0 is never used, because an exponent of 3 or more gives a
        // group of at least 1; the largest long has exponent 18, which is group 6 ('E').
        if (exponent >= 3 && group < 7) {
            return new DecimalFormat("#0.0").format(number / Math.pow(10.0, 3 * group)) + suffixes[group];
        }
        return new DecimalFormat("#,##0").format(value);
    }

    /**
     * Reads LaunchPage.jsonDataFilePath line by line, parses it and builds templates from the
     * array named by category; unlike the secondary loader, it wraps and rethrows failures that
     * are not JSONException.
     */
    public final void loadTemplatesPrimary(String category) {
        try {
            File file = new File(LaunchPage.jsonDataFilePath);
            StringBuilder sb = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    sb.append(line);
                    sb.append('\n');
                }
                reader.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            String json = sb.toString();
            try {
                // A missing file leaves an empty string, so parsing fails here; on a first load
                // templateJson stays null, and the NullPointerException on the next line skips the
                // JSONException catch and reaches the rethrow.
                templateJson = new JSONObject(json);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            try {
                // A category absent from the document throws JSONException, which is printed;
                // templates keeps its old value and the adapter is not rebuilt.
                JSONArray jsonArray = templateJson.getJSONArray(category);
                templates = new ArrayList<>();
                // Field mapping: "id" to stickerId, "type" to title, "zipname" to previewUrl,
                // "pro" to selected, "thumb" to category, "url" to stickerUrl. An entry missing
                // any of them ends the loop with templates partly filled, and populateAdapter is
                // skipped.
                for (int index = 0; index < jsonArray.length(); index++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(index);
                    String id = jsonObject.getString("id");
                    String type = jsonObject.getString("type");
                    String zipName = jsonObject.getString("zipname");
                    boolean pro = jsonObject.getBoolean("pro");
                    String thumb = jsonObject.getString("thumb");
                    String url = jsonObject.getString("url");
                    StickerData sticker = new StickerData();
                    sticker.stickerId = id;
                    sticker.title = type;
                    sticker.previewUrl = zipName;
                    sticker.selected = pro;
                    sticker.category = thumb;
                    sticker.stickerUrl = url;
                    templates.add(sticker);
                }
                populateAdapter(templates.size());
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Only failures that are not JSONException get here; onCreateView catches them on the
            // online path and shows a toast.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Same parse and mapping as loadTemplatesPrimary but from LaunchPage.copiedJsonPath, and every
     * Exception is printed instead of rethrown, so callers see none from it.
     */
    public final void loadTemplatesSecondary(String category) {
        try {
            java.io.File file = new java.io.File(LaunchPage.copiedJsonPath);
            StringBuilder sb = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    sb.append(line);
                    sb.append('\n');
                }
                reader.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            String json = sb.toString();
            try {
                templateJson = new JSONObject(json);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            try {
                JSONArray jsonArray = templateJson.getJSONArray(category);
                templates = new ArrayList<>();
                for (int index = 0; index < jsonArray.length(); index++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(index);
                    String id = jsonObject.getString("id");
                    String type = jsonObject.getString("type");
                    String zipName = jsonObject.getString("zipname");
                    boolean pro = jsonObject.getBoolean("pro");
                    String thumb = jsonObject.getString("thumb");
                    String url = jsonObject.getString("url");
                    StickerData sticker = new StickerData();
                    sticker.stickerId = id;
                    sticker.title = type;
                    sticker.previewUrl = zipName;
                    sticker.selected = pro;
                    sticker.category = thumb;
                    sticker.stickerUrl = url;
                    templates.add(sticker);
                }
                populateAdapter(templates.size());
            } catch (JSONException ex) {
                System.out.println("rrrrrrrrrrrrr " + ex.getMessage());
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Rebuilds positions as 0 to count-1 and makes the list visible, then creates a new
     * FeedAdapter for this fragment and keeps it in adapter for onResume; a count of 0 still
     * installs an adapter.
     */
    public final void populateAdapter(int count) {
        ArrayList positions = this.positions;
        try {
            positions.clear();
            View recycler = recyclerView;
            int i = 0;
            recycler.setVisibility(View.VISIBLE);
            for (; i < count; i++) {
                positions.add(Integer.valueOf(i));
                // add(i, value) needs index i to be at most the list size, which holds here
                // because the list already has at least i items when index i is inserted.
                positionsCopy.add(i, Integer.valueOf(i));
            }
            try {
                FeedAdapter feedAdapter = adapter = new FeedAdapter(this);
                recyclerView.setAdapter(feedAdapter);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the message in the cust_toast layout's text view as a long custom toast; onCreateView
     * uses it when an online primary load fails.
     */
    public final void showToast(String message) {
        try {
            View toastView = getLayoutInflater().inflate(R.layout.cust_toast, (ViewGroup) requireActivity().findViewById(R.id.toast_layout_root));
            ((TextView) toastView.findViewById(R.id.text)).setText(message);
            Toast toast = new Toast(getContext());
            // The toast sits 400 px up. A detached fragment makes requireActivity throw, and the exception is only printed.
            toast.setGravity(Gravity.BOTTOM, 0, 400);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(toastView);
            toast.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
