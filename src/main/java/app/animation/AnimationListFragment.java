/*
 * Fragment that shows one tab's animation catalog in a horizontal RecyclerView. onCreateView reads
 * the tab position and tab list from its arguments. It derives a per-tab folder under the app
 * files directory, lists that folder into fileNames, then runs a CatalogLoader on a single-thread
 * executor and posts an AdapterAttachTask to the main thread. Both tasks get the same mode flag.
 * Loaded data returns through onCatalogLoaded, which refills cachedItems and refreshes the adapter
 * if one is attached. downloadZip fetches a zip into the same folder behind a progress dialog and
 * hands completion to DownloadCompleteHandler.
 */
package app.animation;

import app.ui.CatalogLoader;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.templates.MixedItemAdapter;
import app.ui.AsyncDownloadTask;
import app.ui.NetworkUtils;
import app.ui.StickerData;
import app.core.ObjectHolder;
import app.ui2.MultiHolder;
import app.ui2.TaskHolder;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import app.util.StringUtils;
import app.locale.LocaleHelper;
import app.model.TabItem;

public class AnimationListFragment extends Fragment implements CatalogLoader.Target {

    /**
     * Null until assigned; onResume and onCatalogLoaded both check it before notifying.
     */
    public MixedItemAdapter recyclerAdapter;
    public StickerData selectedItem;
    public Context context;
    /**
     * Final, so it is cleared and refilled in place by onCatalogLoaded instead of being
     * reassigned.
     */
    public final ArrayList cachedItems = new ArrayList<>();
    /**
     * Names of the files directly inside downloadDir, rebuilt by loadFileNames.
     */
    public final ArrayList fileNames = new ArrayList<>();
    public JSONObject jsonData; // To hold parsed JSON
    public String selectedAnimationName;
    public String downloadDir;
    public String folderName;
    public String animationTitle;
    public boolean isDataLoaded;
    /**
     * Limits the onResume refresh to once per fragment instance.
     */
    public boolean adapterNotified;
    public MultiHolder binding;
    public int tabPosition;
    public ArrayList tabNames;

    public AnimationListFragment() {
        // The fragment is passed to TaskHolder.newInstanceForResult at construction, before any
        // context or arguments exist.
        TaskHolder.newInstanceForResult(this);
    }

    /**
     * Clears fileNames and refills it with the names of downloadDir's direct children. A missing
     * folder, or a listing that returns null, leaves the list empty. downloadDir must already be
     * set, so onCreateView calls this only after computing it.
     */
    public final void loadFileNames() {
        fileNames.clear();
        File directory = new File(downloadDir);
        if (directory.isDirectory()) {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File file : files)
                    fileNames.add(file.getName());

            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The stored context is used later by onCreateView, downloadZip and the network check.
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MultiHolder.inflate(inflater, container);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // binding.second is the RecyclerView; binding.first is the root LinearLayout returned at
        // the end.
        RecyclerView recyclerView = (RecyclerView) binding.second;
        recyclerView.setLayoutManager(layoutManager);

        Bundle args = getArguments();
        // Arguments are required: without them tabNames stays null and the tabNames.get calls
        // below throw.
        if (args != null) {
            tabPosition = args.getInt("position", 0);
            tabNames = args.getParcelableArrayList("tabNamesWeb");
            isDataLoaded = args.getBoolean("isDataLoaded");
        }


        // All three branches set the same values, so the network check does not change the
        // outcome: a tab named Cake gives title "Cake Animation" and name "Cake".
        if (isDataLoaded) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                animationTitle = ((TabItem) tabNames.get(tabPosition)).name + " Animation";
                selectedAnimationName = ((TabItem) tabNames.get(tabPosition)).name;

            } else {
                animationTitle = ((TabItem) tabNames.get(tabPosition)).name + " Animation";
                selectedAnimationName = ((TabItem) tabNames.get(tabPosition)).name;

            }
        } else {
            animationTitle = ((TabItem) tabNames.get(tabPosition)).name + " Animation";
            selectedAnimationName = ((TabItem) tabNames.get(tabPosition)).name;
        }

        String folderName = "Birthday Video Maker";
        // Example: title "Cake Animation" gives <filesDir>/Birthday Video Maker/Cake Animation,
        // one folder per tab.
        downloadDir = context.getFilesDir().getPath() + File.separator + folderName + File.separator + animationTitle;

        // Ensure the download directory exists
        File directory = new File(downloadDir);
        // mkdirs also creates missing parent folders; its boolean result is ignored, and
        // loadFileNames copes with a missing folder by leaving fileNames empty.
        if (!directory.exists())
            directory.mkdirs();

        loadFileNames();

        // The two branches differ only in the mode flag given to CatalogLoader and
        // AdapterAttachTask: 0 when isDataLoaded is true, 1 otherwise.
        if (isDataLoaded) {
            String finalSelectedAnimationName = animationTitle;
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executor.execute(new CatalogLoader(this, finalSelectedAnimationName, 0));
            // shutdown lets the queued loader finish and then ends the thread, so each view
            // creation uses a fresh executor.
            executor.shutdown();
            // The attach task is posted without waiting for the loader, so it may run before or
            // after onCatalogLoaded; onCatalogLoaded refreshes only when an adapter exists.
            handler.post(new AdapterAttachTask(this, recyclerView, 0));
        } else {
            String finalSelectedAnimationName = animationTitle;
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executor.execute(new CatalogLoader(this, finalSelectedAnimationName, 1));
            executor.shutdown();
            handler.post(new AdapterAttachTask(this, recyclerView, 1));
        }

        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(context, R.anim.anim_right);
        recyclerView.setLayoutAnimation(animationController);
        return (LinearLayout) binding.first;
    }

    /**
     * Static helper that takes the fragment explicitly. It shows a progress dialog, then downloads
     * downloadUrl to downloadDir/<animationName>.zip. DownloadCompleteHandler receives the
     * fragment, the name, the dialog, the number and mode 0.
     */
    public static void downloadZip(AnimationListFragment sticker, String animationName, String downloadUrl, int number) {
        final ObjectHolder zipProgressDialog = new ObjectHolder(sticker.context);
        zipProgressDialog.show();
        zipProgressDialog.setMessage(sticker.getResources().getString(R.string.downloadingpw));
        AsyncDownloadTask downloadTask = new AsyncDownloadTask(sticker.downloadDir, StringUtils.concat(animationName, ".zip"), new DownloadCompleteHandler(sticker, animationName, zipProgressDialog, number, 0));
        downloadTask.execute(downloadUrl);
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            String selectedLanguage = MyApplication.getInstance().preferences.getString("language_selected", "en");

            // The locale is applied only while the fragment is added, because requireActivity
            // throws when there is no activity.
            if (isAdded() && !isDetached())
                LocaleHelper.setLocale(requireActivity(), selectedLanguage);

            if (com.bumptech.glide.e_2.e) {
                // The refresh happens the first time this check passes on a resume;
                // adapterNotified then stays true for the fragment's life.
                if (!adapterNotified) {
                    adapterNotified = true;
                    if (recyclerAdapter != null)
                        recyclerAdapter.notifyDataSetChanged();

                }
            }
        } catch (Exception e) {
            // Any failure in the resume work is printed and ignored, so onResume still completes.
            e.printStackTrace();
        }
    }

    public final void showToast(String message) {
        try {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.cust_toast, (ViewGroup) requireActivity().findViewById(R.id.toast_layout_root));

            TextView text = layout.findViewById(R.id.text);
            text.setText(message);

            Toast toast = new Toast(requireActivity());
            // The toast sits 400 px above the bottom edge.
            toast.setGravity(Gravity.BOTTOM, 0, 400);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCatalogLoaded(JSONObject json, ArrayList items) {
        // Called through the CatalogLoader.Target interface with the parsed JSON and the items;
        // the list is cleared and refilled rather than replaced.
        this.jsonData = json;
        this.cachedItems.clear();
        this.cachedItems.addAll(items);
        if (this.recyclerAdapter != null) {
            this.recyclerAdapter.notifyDataSetChanged();
        }
    }
}
