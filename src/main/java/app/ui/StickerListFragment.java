/*
 * Fragment that shows one sticker category as a three-column grid, optionally mixed with native
 * ads. onCreateView picks the category from the position argument, prepares its folder, lists
 * files already in it and then calls loadStickers. loadStickers reads that category's entries from
 * the local Nature.txt JSON catalogue into stickers. It then either sets a plain MediaAdapter or
 * calls updateAdapter, which fills stickerSlots and slotTypes with sticker and ad entries for a
 * MultiViewAdapter. The view holders read metrics from this fragment to size cells.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.MediaAdapter;
import app.gallery2.MultiViewAdapter;
import app.locale.LocaleHelper;
import app.ui2.MultiHolder;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SplashScreenActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Sticker_Selection;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StickerListFragment extends Fragment {
    /**
     * Spacing of ad entries: while the slots are filled, each index that is a multiple of 22
     * receives an ad.
     */
    public final int insertInterval = 22;
    public JSONObject stickerJson;
    public String folderPath;
    public MultiViewAdapter gridAdapter;
    /**
     * names and paths are parallel lists filled by loadStickerFiles: entry i holds a file's name
     * without extension and its absolute path.
     */
    public final ArrayList names = new ArrayList<>();
    public final ArrayList paths = new ArrayList<>();
    public RecyclerView stickerGrid;
    /**
     * stickerSlots holds the grid entries, either sticker indexes as Integer or ad objects.
     * slotTypes holds one Integer per entry, with 0 at ad positions.
     */
    public final ArrayList stickerSlots = new ArrayList<>();
    public final ArrayList slotTypes = new ArrayList<>();
    public DisplayMetrics metrics;
    public MultiHolder binding;
    public int position;
    public ArrayList stickers;
    /**
     * Number of ad requests available, copied from SplashScreenActivity.adRequests in
     * updateAdapter. fillRandomSlots needs it above zero because Random.nextInt(0) throws.
     */
    public int nativeIndex = 0;

    public final void loadStickerFiles() {
        try {
            this.names.clear();
        } catch (Exception e) {
            Log.e("error", e.getMessage());
            return;
        }
        try {
            this.paths.clear();
            File file = new File(this.folderPath);
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                if (listFiles != null) {
                    for (File child : listFiles) {
                        String name = child.getName();
                        // Names are cut at the first dot, so "cake.png" gives "cake". A file with
                        // no dot makes indexOf return -1 and substring throw. The catch below then
                        // stops the listing, with both lists filled only up to the file before it.
                        this.names.add(name.substring(0, name.indexOf(".")));
                        this.paths.add(child.getAbsolutePath());
                    }
                }
            }
        } catch (Exception e) {
            Log.e("error", e.getMessage());
        }
    }

    // Builds the slot list and puts a randomly chosen ad entry at every insertInterval position
    public final void fillRandomSlots(int count) {
        ArrayList types = this.slotTypes;
        ArrayList slots = this.stickerSlots;
        try {
            for (int index = 0; index < count; index++) {
                slots.add(Integer.valueOf(index));
                types.add(index, Integer.valueOf(index));
            }
            Random random = new Random();
            // size() is re-read on every pass, so each insertion shifts later stickers right and
            // extends the walk. With 21 or fewer stickers, only the ad at index 0 is inserted, and
            // it is removed below.
            for (int index = 0; index < slots.size(); index++) {
                if (index % this.insertInterval == 0) {
                    // Each ad position takes a random entry of SplashScreenActivity.adRequests in
                    // 0..nativeIndex-1. A zero nativeIndex throws, and the catch only logs it,
                    // leaving the lists part-built.
                    slots.add(index, SplashScreenActivity.adRequests.get(random.nextInt(this.nativeIndex)));
                    types.add(index, Integer.valueOf(0));
                }
            }
            // Dropping index 0 removes the ad inserted there. With 30 stickers, the second ad goes
            // in at 22 before sticker 21 and then shifts down by one, so the lists end as stickers
            // 0–20, an ad at index 21 and stickers 21–29.
            slots.remove(0);
            types.remove(0);
        } catch (Exception e) {
            Log.e("error", e.getMessage());
        }
    }

    // Builds the slot list and puts the single loaded native ad at every insertInterval position
    public final void fillFixedSlots(int count) {
        ArrayList types = this.slotTypes;
        ArrayList slots = this.stickerSlots;
        try {
            for (int index = 0; index < count; index++) {
                slots.add(Integer.valueOf(index));
                types.add(index, Integer.valueOf(index));
            }
            for (int index = 0; index < slots.size(); index++) {
                if (index % this.insertInterval == 0) {
                    // Every ad position refers to the same SplashScreenActivity.nativeAd object.
                    // Otherwise the entries are laid out as in fillRandomSlots.
                    slots.add(index, SplashScreenActivity.nativeAd);
                    types.add(index, Integer.valueOf(0));
                }
            }
            // As in fillRandomSlots, this drops the ad at index 0.
            slots.remove(0);
            types.remove(0);
        } catch (Exception e) {
            Log.e("error", e.getMessage());
        }
    }

    public final void loadStickers(String category) {
        try {
            StringBuilder pathBuilder = new StringBuilder();
            // The catalogue is always read from Nature.txt whatever the category; category only
            // selects which JSON array is used.
            pathBuilder.append(requireActivity().getFilesDir().getPath());
            pathBuilder.append(File.separator);
            pathBuilder.append("Birthday Video Maker");
            pathBuilder.append(File.separator);
            pathBuilder.append("StickersDownloads");
            pathBuilder.append(File.separator);
            pathBuilder.append("Nature.txt");
            File file = new File(pathBuilder.toString());
            StringBuilder content = new StringBuilder();
            try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine != null) {
                        content.append(readLine);
                        content.append('\n');
                    } else {
                        bufferedReader.close();
                        break;
                    }
                }
            } catch (IOException e) {
                Log.e("error", e.getMessage());
            }
            String json = content.toString();
            try {
                this.stickerJson = new JSONObject(json);
            } catch (JSONException e) {
                Log.e("error", e.getMessage());
            }
            try {
                // Each array entry must have id and url strings. A missing key throws
                // JSONException, which leaves stickers part-filled and the grid without a new
                // adapter.
                JSONArray jsonArray = this.stickerJson.getJSONArray(category);
                this.stickers = new ArrayList();
                for (int index = 0; index < jsonArray.length(); index++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(index);
                    String id = jsonObject.getString("id");
                    String url = jsonObject.getString("url");
                    StickerData stickerData = new StickerData();
                    stickerData.stickerId = id;
                    stickerData.stickerUrl = url;
                    this.stickers.add(stickerData);
                }
                // When offline, or with the static flag set, the grid gets a plain MediaAdapter
                // with no ads. Otherwise updateAdapter decides whether ads are mixed in.
                if (!NetworkUtils.isNetworkAvailable(requireActivity()) || com.bumptech.glide.e_2.e) {
                    try {
                        MediaAdapter mediaAdapter = new MediaAdapter(this);
                        this.stickerGrid.setAdapter(mediaAdapter);
                        return;
                    } catch (Exception e) {
                        Log.e("error", e.getMessage());
                        return;
                    }
                }
                updateAdapter();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the grid by ad availability. Loaded ad requests give random ad entries; failing
     * that, a loaded native ad fills every ad slot; otherwise a plain MediaAdapter is used. Both
     * ad cases use a three-column GridLayoutManager with a GridSpanLookup in mode 0 or 1.
     */
    public final void updateAdapter() {
        String tag = "error";
        try {
            this.stickerSlots.clear();
            this.stickerGrid.setVisibility(View.VISIBLE);
            int adCount = SplashScreenActivity.adRequests.size();
            // nativeIndex must be set before fillRandomSlots runs, because that method draws
            // random indexes below it.
            this.nativeIndex = adCount;
            if (adCount > 0) {
                fillRandomSlots(this.stickers.size());
                this.gridAdapter = new MultiViewAdapter(this);
                // requireContext() throws IllegalStateException if the fragment is not attached.
                // The outer catch logs it, and the grid keeps its previous adapter.
                requireContext();
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
                gridLayoutManager.setSpanSizeLookup(new GridSpanLookup(this, 0));
                this.stickerGrid.setLayoutManager(gridLayoutManager);
                this.stickerGrid.setAdapter(this.gridAdapter);
            } else if (SplashScreenActivity.isNativeAdLoaded) {
                fillFixedSlots(this.stickers.size());
                this.gridAdapter = new MultiViewAdapter(this);
                requireContext();
                GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 3);
                gridLayoutManager2.setSpanSizeLookup(new GridSpanLookup(this, 1));
                this.stickerGrid.setLayoutManager(gridLayoutManager2);
                this.stickerGrid.setAdapter(this.gridAdapter);
            } else {
                try {
                    MediaAdapter mediaAdapter = new MediaAdapter(this);
                    this.stickerGrid.setAdapter(mediaAdapter);
                } catch (Exception e) {
                    Log.e(tag, e.getMessage());
                }
            }
        } catch (Exception e) {
            Log.e(tag, e.getMessage());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The saved language code, default en, is reapplied on every resume, but only while the
        // fragment is attached.
        String language = MyApplication.getInstance().preferences.getString("language_selected", "en");
        if (isAdded() && !isDetached()) {
            LocaleHelper.setLocale(requireActivity(), language);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        String tag = "error";
        try {
            this.binding = MultiHolder.create(layoutInflater, viewGroup);
            this.metrics = getResources().getDisplayMetrics();
            Bundle arguments = getArguments();
            if (arguments != null) {
                // Without arguments or a position key, position stays 0 and the first category
                // name is used.
                this.position = arguments.getInt("position", 0);
            }
            StringBuilder stringBuilder = new StringBuilder();
            // The category name is the entry at position in Sticker_Selection.stickerNames plus "
            // Stickers". An out-of-range position throws, and the outer catch logs it.
            stringBuilder.append((String) Sticker_Selection.stickerNames.get(this.position));
            stringBuilder.append(" Stickers");
            String category = stringBuilder.toString();
            StringBuilder pathBuilder = new StringBuilder();
            pathBuilder.append(requireActivity().getFilesDir().getPath());
            String appFolder = "Birthday Video Maker";
            // The folder is files dir / Birthday Video Maker / Downloads / Stickers / category. It
            // is created if absent, before loadStickerFiles lists it.
            pathBuilder.append(File.separator + appFolder + File.separator + "Downloads" + File.separator + "Stickers" + File.separator + category);
            this.folderPath = pathBuilder.toString();
            try {
                File file = new File(this.folderPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
            } catch (Exception e) {
                Log.e(tag, e.getMessage());
            }
            this.stickerGrid = (RecyclerView) this.binding.second;
            getContext();
            this.stickerGrid.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            loadStickerFiles();
            loadStickers(category);
        } catch (Exception e) {
            Log.e(tag, e.getMessage());
        }
        return (LinearLayout) this.binding.first;
    }
}
