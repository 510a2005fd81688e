/*
 * Shows one tab's items in a horizontal list. onCreateView reads the tab position and tab list
 * from its arguments and makes a per-tab folder under the app's files directory, named after the
 * tab plus " Status Maker". It then lists the files already in that folder. It starts a
 * CatalogLoader on a background executor and posts a RecyclerAdapterTask to the main thread. The
 * loader's result arrives through onCatalogLoaded, which refills cachedItems and refreshes the
 * adapter if one exists. startDownload fetches a zip into the same folder behind a progress
 * dialog.
 */
package app.editor.listeners;

import app.ui.CatalogLoader;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import app.animation.DownloadCompleteHandler;
import app.core.ObjectHolder;
import app.locale.LocaleHelper;
import app.model.TabItem;
import app.templates.MixedItemAdapter;
import app.ui.AsyncDownloadTask;
import app.ui.NetworkUtils;
import app.ui.StickerData;
import app.ui2.MultiHolder;
import app.ui2.TaskHolder;

public class FrameListFragment extends Fragment implements CatalogLoader.Target {

    public MixedItemAdapter adapter;
    public Context context;
    public int position;
    /**
     * Bare file names, without paths, of the entries in folderPath, rebuilt by refreshFileList.
     */
    public final ArrayList fileNames = new ArrayList();
    /**
     * Set the first time onResume sees the static glide flag, so that refresh runs at most once
     * per fragment instance.
     */
    public boolean downloaded;
    public StickerData selectedItem;
    public String tabUrl;
    public boolean isDataLoaded;
    public String folderPath, folderName, statusName;
    public File tempPhoto;
    public JSONObject tabJson;
    /**
     * Final and refilled in place by onCatalogLoaded, so the list object stays the same across
     * loads.
     */
    public final ArrayList cachedItems = new ArrayList();
    public ArrayList tabItems;
    public MultiHolder binding;

    public FrameListFragment() {
        // Registration happens in the constructor, before onAttach, so context and views are not
        // yet set at that point.
        TaskHolder.register(this);
    }

    /**
     * Clears the list first so repeated calls don't duplicate names. A missing folder or a null
     * listing leaves the list empty instead of failing.
     */
    public final void refreshFileList() {
        this.fileNames.clear();
        File directory = new File(this.folderPath);
        if (directory.isDirectory()) {
            File[] listFiles = directory.listFiles();
            if (listFiles != null) {
                for (File file : listFiles) {
                    this.fileNames.add(file.getName());
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept because onCreateView, startDownload and other methods read this field directly.
        this.context = context;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = MultiHolder.inflate(inflater, container);

        ((RecyclerView) binding.second).setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // position defaults to 0 when absent. tabItems comes only from these arguments and is
        // indexed by position below.
        if (getArguments() != null) {
            position = this.getArguments().getInt("position", 0);
            tabItems = getArguments().getParcelableArrayList("tabNamesWeb");
            isDataLoaded = getArguments().getBoolean("isDataLoaded");
        }

        System.out.println(position + "workingggggg tabposition " + isDataLoaded);

        // All three branches give the same result. For a tab named "Birthday", folderName becomes
        // "Birthday Status Maker" and tabUrl becomes "Birthday".
        if (isDataLoaded) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                folderName = ((TabItem) tabItems.get(position)).name + " " + "Status Maker";
                tabUrl = ((TabItem) tabItems.get(position)).name;
            } else {
                folderName = ((TabItem) tabItems.get(position)).name + " " + "Status Maker";
                tabUrl = ((TabItem) tabItems.get(position)).name;
            }

        } else {
            folderName = ((TabItem) tabItems.get(position)).name + " " + "Status Maker";
            tabUrl = ((TabItem) tabItems.get(position)).name;
        }

        // The path is filesDir/Birthday Video Maker/folderName, and mkdirs below also creates the
        // middle folder if it is missing.
        folderPath = context.getFilesDir().getPath() + File.separator + "Birthday Video Maker" + File.separator + folderName;

        File folder = new File(folderPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        // Runs after the folder is ensured, so the list reflects files already saved for this tab.
        refreshFileList();

        // Scratch folder for a camera capture. tempPhoto only names a file inside it; no file is
        // created here.
        File externalCacheDir = new File(context.getFilesDir().getAbsolutePath() + File.separator + "cameratemp");
        if (!externalCacheDir.exists()) {
            externalCacheDir.mkdirs();
        }
        File tempDir = new File(context.getFilesDir().getAbsolutePath() + File.separator + "cameratemp");
        tempPhoto = new File(tempDir, "temp_photo.jpg");
        // Loading runs on a new single-thread executor while the adapter is posted to the main
        // thread. The two are not ordered against each other. Only CatalogLoader varies with
        // the 0/1 mode.
        if (isDataLoaded) {
            String assetsFilePath = folderName;
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());

            // shutdown lets the queued loader finish and then ends the thread, so each view
            // creation uses one short-lived thread.
            executor.execute(new CatalogLoader(this, assetsFilePath, 0));
            executor.shutdown();
            // If the loader finishes first, onCatalogLoaded skips its notify because adapter is
            // still null at that point.
            handler.post(new RecyclerAdapterTask(this, (RecyclerView) binding.second, 0));
        } else {
            String assetsFilePath = folderName;
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());

            executor.execute(new CatalogLoader(this, assetsFilePath, 1));
            executor.shutdown();
            handler.post(new RecyclerAdapterTask(this, (RecyclerView) binding.second, 1));
        }
        ((RecyclerView) binding.second).setLayoutAnimation(AnimationUtils.loadLayoutAnimation(context, R.anim.anim_right));

        return (View) binding.first;
    }

    /**
     * Static helper that takes the fragment explicitly. The dialog is shown before the task
     * starts, so it stays visible for the whole download. The zip is saved as downloadStr plus
     * ".zip" inside folderPath. folderNamee is the task's only parameter. DownloadCompleteHandler,
     * in mode 1, gets the dialog and position to finish the job.
     */
    public static void startDownload(FrameListFragment frameListFragment, final String downloadStr, final String folderNamee, final int position) {
        final ObjectHolder progressDialog = new ObjectHolder(frameListFragment.context);
        progressDialog.show();
        progressDialog.setMessage(frameListFragment.getResources().getString(R.string.downloadingpw));

        AsyncDownloadTask task = new AsyncDownloadTask(
                frameListFragment.folderPath,
                downloadStr + ".zip",
                new DownloadCompleteHandler(
                        frameListFragment,
                        downloadStr,
                        progressDialog,
                        position,
                        1
                )
        );
        task.execute(new String[]{folderNamee});
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every exception here is swallowed, including one from requireActivity, so resuming never
        // fails.
        try {
            SharedPreferences preferences = MyApplication.getInstance().preferences;
            String selectedLanguage = preferences.getString("language_selected", "en");
            // This guard keeps requireActivity from being called while the fragment is not
            // attached.
            if (this.isAdded() && !this.isDetached()) {
                LocaleHelper.setLocale(requireActivity(), selectedLanguage);
            }
            // Static flag owned by another class. The downloaded field makes only the first resume
            // after the flag turns true refresh the adapter.
            if (com.bumptech.glide.e_2.e && !downloaded) {
                downloaded = true;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception ignored) {
        }
    }

    public final void showToast(String msg) {
        LayoutInflater inflater1 = getLayoutInflater();
        // Needs an attached activity. The toast uses the custom layout and sits at the bottom,
        // offset 400 pixels upward.
        View layout = inflater1.inflate(R.layout.cust_toast, (ViewGroup) getActivity().findViewById(R.id.toast_layout_root));
        ((TextView) layout.findViewById(R.id.text)).setText(msg);
        Toast toast = new Toast(getContext());
        toast.setGravity(Gravity.BOTTOM, 0, 400);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    @Override
    public void onCatalogLoaded(JSONObject json, ArrayList items) {
        this.tabJson = json;
        this.cachedItems.clear();
        this.cachedItems.addAll(items);
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }
}
