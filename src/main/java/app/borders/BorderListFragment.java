/*
 * Shows one category of border thumbnails in a single horizontal row. onCreateView derives the
 * category from its arguments, as a tab name plus " Borders", creates the matching folder under
 * the app's files dir and lists any files already in it. It then fills borders from one of two
 * JSON files: LaunchPage.jsonDataFilePath when isDataLoaded is true, otherwise
 * LaunchPage.copiedJsonPath. Both loaders append to borders and then call showBorders, which
 * installs a new ThumbnailAdapter built from this fragment. startDownload starts fetching one
 * border into borderDir behind a progress dialog.
 */
package app.borders;

import app.core.ObjectHolder;
import app.locale.LocaleHelper;
import app.ui.AsyncDownloadTask;
import app.ui.NetworkUtils;
import app.ui.StickerData;

import android.content.Context;
import android.graphics.Bitmap;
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

public class BorderListFragment extends Fragment {
    public Context context;
    public String borderDir;
    public RecyclerView recyclerView;
    /**
     * Filled only by the two JSON loaders, one entry per array element; being final, it lives as
     * long as the fragment, not the view.
     */
    public final ArrayList<StickerData> borders = new ArrayList<>();

    public Bitmap thumbnail;
    public static String defaultTitle = "Birthday";
    public static Bitmap placeholderBitmap;
    /**
     * names and paths are parallel lists: index i in both describes the same file found by
     * loadLocalBorders.
     */
    public final ArrayList<String> names = new ArrayList<>();
    public final ArrayList<String> paths = new ArrayList<>();
    /**
     * Category key such as "Love Borders"; it names both the local folder and the JSON array that
     * is read.
     */
    public String borderCategory;

    /**
     * Holds the last JSON object parsed by either loader; a failed parse leaves the earlier object
     * in place.
     */
    public JSONObject borderJson;
    /**
     * Created anew in each onCreateView and shut down in onDestroyView; mainHandler posts to the
     * main thread.
     */
    public ExecutorService executor;
    public Handler mainHandler;

    /**
     * Rebuilds names and paths from the files in borderDir; the name is the text before the first
     * dot, so "cake.jpg" gives "cake" and "a.b.png" gives "a". Nothing is added when borderDir is
     * not a directory, and borderDir must already be set by onCreateView.
     */
    public void loadLocalBorders() {
        names.clear();
        paths.clear();
        File dir = new File(borderDir);
        if (dir.isDirectory()) {
            for (final File file : dir.listFiles()) {
                String fileName = file.getName();
                int dotIndex = fileName.indexOf(".");
                names.add(fileName.substring(0, dotIndex));
                paths.add(file.getAbsolutePath());
            }
        }
    }

    /**
     * Set to "horizontal" in onCreateView, which gives a one-row horizontal grid there and in
     * showBorders; "vertical" would give two columns.
     */
    public String orientation;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onCreateView, which uses it for the theme lookup, the files dir and the network
        // check.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater Inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;

        try {
            rootView = Inflater.inflate(R.layout.front_fragment, container, false);

            String from = "allframe";
            String searched = "Animals";
            Bundle bundle = getArguments();
            // If there are no arguments this throws; the outer catch then returns the inflated
            // view with nothing loaded.
            from = bundle.getString("from", from);
            this.orientation = "horizontal";
            final String navigation = bundle.getString("navigation", "tobgremove");
            searched = bundle.getString("searchedbg", searched);
            boolean dataLoaded = bundle.getBoolean("isDataLoaded");
            this.recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview_stickers);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            int dp = 0;
            final TypedValue tv = new TypedValue();
            if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                dp = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
            }
            // For "allframe" the category comes from tabnames, so "Love" gives "Love Borders"; any
            // other source uses searchedbg, which falls back to "Animals".
            if (from.equals("allframe")) {
                final String position = bundle.getString("tabnames");
                this.recyclerView.setLayoutParams(params);
                this.borderCategory = position + " Borders";
            } else {
                this.borderCategory = searched + " Borders";
            }
            // Example: category "Love Borders" gives <files dir>/Birthday Video Maker/Love
            // Borders.
            this.borderDir = this.context.getFilesDir().getPath()
                    + File.separator
                    + "Birthday Video Maker" + File.separator
                    + this.borderCategory;
            // If the folder cannot be created, loadLocalBorders finds no directory and leaves both
            // lists empty.
            try {
                File file = new File(this.borderDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }

            loadLocalBorders();
            // Cleared here because the loaders only append and the final list can outlive an
            // earlier view of this fragment.
            this.borders.clear();


            this.executor = Executors.newSingleThreadExecutor();
            this.mainHandler = new Handler(Looper.getMainLooper());

            if (this.orientation.equals("vertical")) {
                this.recyclerView.setLayoutManager(
                        new GridLayoutManager(context, 2));
            } else {
                this.recyclerView.setLayoutManager(
                        new GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false));
            }

            // Both branches pick the same loader from dataLoaded; the difference is that online, a
            // failure of loadCachedBorders is caught here and shown as a toast, while offline it
            // reaches the outer catch and is only logged.
            if (NetworkUtils.isNetworkAvailable(context)
            ) {
                if (dataLoaded) {
                    try {
                        if (borderCategory != null) {
                            loadCachedBorders(borderCategory);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast(getResources().getString(R.string.pleasetryaftrfewsec));
                    }
                } else {
                    loadDefaultBorders(borderCategory);
                }
            } else if (dataLoaded) {
                loadCachedBorders(borderCategory);
            } else {
                loadDefaultBorders(borderCategory);
            }

        } catch (Exception e3) {
            e3.printStackTrace();
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when onCreateView failed before creating the executor.
        if (this.executor != null) {
            this.executor.shutdown();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplies the saved language, "en" when none is stored, on every resume; the isAdded
        // check keeps requireActivity from throwing.
        String selectedLanguage = MyApplication.getInstance().preferences.getString("language_selected", "en");

        if (isAdded() && !isDetached()) {
            LocaleHelper.setLocale(requireActivity(), selectedLanguage);
        }

    }

    /**
     * Shortens a count by groups of three digits: digits = floor(log10(n)), suffix index = digits
     * / 3. For 1500, digits is 3 and the index 1, giving 1500 / 10^3 = "1.5k"; 2,345,678 gives
     * "2.3M"; 999 has digits 2 and prints "999". For 0, log10 is negative infinity, which casts to
     * Integer.MIN_VALUE, so the plain "#,##0" branch prints "0".
     */
    public String formatCount(Long view_count) {
        char[] suffixes = {' ', 'k', 'M', 'B', 'T', 'P', 'E'};
        Long numValue = view_count;
        int value = (int) Math.floor(Math.log10(numValue));
        int base = value / 3;
        // The largest Long has 18 digits, index 6 ("E"), so for positive values the length check
        // always holds.
        if (value >= 3 && base < suffixes.length) {
            return new DecimalFormat("#0.0").format(numValue / Math.pow(10, base * 3)) + suffixes[base];
        } else {
            return new DecimalFormat("#,##0").format(numValue);
        }
    }

    /**
     * Appends the entries of the tabName array in the downloaded JSON to borders, then shows them.
     * If the read fails, text stays empty and parsing throws. borderJson then keeps its previous
     * value, which is null on first use, so the lookup below throws, nothing is shown and the
     * error is passed on to the caller.
     */
    public void loadCachedBorders(String tabName) {
        try {
            String json;
            File file = new File(LaunchPage.jsonDataFilePath);
            //Read text from file
            StringBuilder text = new StringBuilder();
            try (BufferedReader br = new BufferedReader(new FileReader(file))) {
                String line;
                while ((line = br.readLine()) != null) {
                    text.append(line);
                    text.append('\n');
                }
                br.close();
            } catch (IOException e) {
                //You'll need to add proper error handling here
                e.printStackTrace();
            }
            json = text.toString();
            try {
                borderJson = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                JSONArray m_jArry = borderJson.getJSONArray(tabName);
                for (int i = 0; i < m_jArry.length(); i++) {
                    JSONObject jo_inside = m_jArry.getJSONObject(i);
                    String stickerId = jo_inside.getString("id");
                    boolean isPro = jo_inside.getBoolean("pro");
                    String title = jo_inside.getString("type");
                    String previewUrl = jo_inside.getString("thumb");
                    String stickerUrl = jo_inside.getString("url");
                    StickerData data = new StickerData();
                    data.stickerId = stickerId;
                    // The pro flag is stored in the selected field of StickerData.
                    data.selected = isPro;
                    data.title = title;
                    data.previewUrl = previewUrl;
                    data.stickerUrl = stickerUrl;
                    this.borders.add(data);
                }
                showBorders();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Other failures are rethrown unchecked, unlike loadDefaultBorders; onCreateView
            // relies on this to show a toast when online.
            throw new RuntimeException(e);
        }
    }


    /**
     * Parses the same way as loadCachedBorders but reads LaunchPage.copiedJsonPath and only logs
     * every failure, so its caller never sees an error.
     */
    public void loadDefaultBorders(String tabName) {
        try {
            String json;
            File file = new File(LaunchPage.copiedJsonPath);
            //Read text from file
            StringBuilder text = new StringBuilder();

            // Lines are rejoined with '\n'; an IOException is logged and parsing then works on
            // whatever text was read.
            try (BufferedReader br = new BufferedReader(new FileReader(file))) {
                String line;

                while ((line = br.readLine()) != null) {
                    text.append(line);
                    text.append('\n');
                }
                br.close();
            } catch (IOException e) {
                //You'll need to add proper error handling here
                e.printStackTrace();
            }
            json = text.toString();
            try {
                borderJson = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                JSONArray m_jArry = borderJson.getJSONArray(tabName);
                // Each element needs id, pro, type, thumb and url; a missing key stops the loop,
                // keeps entries already added and skips showBorders.
                for (int i = 0; i < m_jArry.length(); i++) {
                    JSONObject jo_inside = m_jArry.getJSONObject(i);
                    String stickerId = jo_inside.getString("id");
                    boolean isPro = jo_inside.getBoolean("pro");
                    String title = jo_inside.getString("type");
                    String previewUrl = jo_inside.getString("thumb");
                    String stickerUrl = jo_inside.getString("url");
                    StickerData data = new StickerData();
                    data.stickerId = stickerId;
                    data.selected = isPro;
                    data.title = title;
                    data.previewUrl = previewUrl;
                    data.stickerUrl = stickerUrl;
                    this.borders.add(data);
                }
                showBorders();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Makes the list visible, sets the layout manager again to match orientation and attaches a
     * ThumbnailAdapter built from this fragment; exceptions are only logged.
     */
    public void showBorders() {
        try {
            recyclerView.setVisibility(View.VISIBLE);
            try {
                if (this.orientation.equals("vertical")) {
                    recyclerView.setLayoutManager(
                            new GridLayoutManager(getContext(), 2));
                } else {
                    recyclerView.setLayoutManager(
                            new GridLayoutManager(getContext(), 1, RecyclerView.HORIZONTAL, false));
                }

                ThumbnailAdapter borderListAdapter = new ThumbnailAdapter(BorderListFragment.this);
                recyclerView.setAdapter(borderListAdapter);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a progress dialog with R.string.pleasewait when numberofsticker is 0 and
     * R.string.downloadingpw otherwise, then starts AsyncDownloadTask.
     */
    public static void startDownload(final BorderListFragment fragment, final String StickerId, final String stickerUrl, final int numberofsticker) {
        ObjectHolder pDialog;

        try {
            pDialog = new ObjectHolder(fragment.getContext());

            if (numberofsticker == 0) {
                pDialog.show();
                pDialog.setMessage(fragment.getResources().getString(R.string.pleasewait));
            } else {
                pDialog.show();
                pDialog.setMessage(fragment.getResources().getString(R.string.downloadingpw));
            }

            // The holder carries the id in first, the dialog in second, the URL in third and the
            // fragment in fourth for the task.
            ObjectHolder sticker_holder = new ObjectHolder();
            sticker_holder.fourth = fragment;
            sticker_holder.first = StickerId;
            sticker_holder.second = pDialog;
            sticker_holder.third = stickerUrl;

            // The task gets borderDir, the file name StickerId plus ".jpg" (id "42" gives
            // "42.jpg") and the URL as its execute argument.
            new AsyncDownloadTask(fragment.borderDir, StickerId  + ".jpg", sticker_holder).execute(stickerUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows msg in the cust_toast layout for the long duration, at the bottom with a 400 px
     * offset; any failure, such as a missing activity, is logged and no toast appears.
     */
    public void showToast(String msg) {
        try {
            View Toast_view = getLayoutInflater().inflate(R.layout.cust_toast, (ViewGroup) getActivity().findViewById(R.id.toast_layout_root));

            TextView text = (TextView) Toast_view.findViewById(R.id.text);
            text.setText(msg);

            Toast toast = new Toast(getContext());
            toast.setGravity(Gravity.BOTTOM, 0, 400);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(Toast_view);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
