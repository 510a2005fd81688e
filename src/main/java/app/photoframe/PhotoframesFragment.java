/*
 * Shows one tab of photo frames in a horizontal RecyclerView. onCreateView reads the tab position,
 * tab list and isDataLoaded flag from the arguments, then derives a folder name from the tab's
 * name and a folder under the app's files directory. It lists the files already stored there,
 * starts a CatalogLoader on a single-thread executor and posts an AdapterSetterRunnable to the
 * main looper, which creates and attaches the MixedItemAdapter. onCatalogLoaded replaces the
 * cached JSON and items and refreshes that adapter if it exists. startDownload saves a frame image
 * into the same folder through AsyncDownloadTask, and onResume reapplies the saved language and
 * may refresh the list once.
 */
package app.photoframe;

import app.ui.CatalogLoader;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ObjectHolder;
import app.ui.AsyncDownloadTask;
import app.ui.NetworkUtils;
import app.ui.StickerData;
import app.ui2.MultiHolder;
import app.ui2.ResourceHolder;
import app.ui2.TaskHolder;
import app.templates.MixedItemAdapter;
import app.model.TabItem;
import app.locale.LocaleHelper;
import app.util.StringUtils;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class PhotoframesFragment extends Fragment implements CatalogLoader.Target {
    public String tabUrl;
    public ArrayList tabNames;
    /**
     * Files directory path, then what appendAll adds with the separator and "Birthday Video
     * Maker", then folderName; loadFileList lists this folder and startDownload saves into it.
     */
    public String folderPath;
    public int position;
    public MultiHolder binding;
    public String folderName;
    public StickerData selectedItem;
    /**
     * Chooses which mode numbers the catalog loader and the adapter setter get in onCreateView.
     */
    public boolean isDataLoaded;
    public MixedItemAdapter adapter;
    public Handler mainHandler;
    /**
     * Set the first time onResume reaches the refresh step, so that refresh happens at most once
     * per fragment instance.
     */
    public boolean adapterRefreshed;
    public Bitmap bitmap;
    public ExecutorService executor;
    /**
     * Ends up pointing at temp_photo.jpg inside the cameratemp folder; only the folder is created
     * here.
     */
    public File cameraTempFile;
    /**
     * names and paths are parallel: index i of names is the base name of the file whose absolute
     * path is at index i of paths.
     */
    public final ArrayList names = new ArrayList<>();
    public final ArrayList paths = new ArrayList<>();
    public Context context;
    /**
     * Replaced in full, not appended to, on each onCatalogLoaded call.
     */
    public final ArrayList cachedItems = new ArrayList<>();
    public JSONObject jsonData;

    public PhotoframesFragment() {
        TaskHolder.newInstanceForResult(this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            SharedPreferences prefs = MyApplication.getInstance().preferences;
            String language = prefs.getString("language_selected", "en");
            // requireActivity throws when the fragment has no activity, so the locale is set only
            // while attached.
            if (isAdded() && !isDetached()) {
                FragmentActivity activity = requireActivity();
                String str22 = language;
                LocaleHelper.setLocale(activity, str22);
            }
            // Refresh the list once after the flag is raised elsewhere
            boolean bol = com.bumptech.glide.e_2.e;
            // The adapter can still be null here when the posted setter has not run; the flag is
            // raised anyway, so no later resume retries.
            if (bol && !adapterRefreshed) {
                adapterRefreshed = true;
                RecyclerView.Adapter adapter = this.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // shutdown stops new submissions but lets queued tasks finish; the fetch executors created
        // later in onCreateView are separate and are shut down there.
        if (this.executor != null) {
            this.executor.shutdown();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MultiHolder binding = MultiHolder.inflate(inflater, container);
        this.binding = binding;
        LinearLayout root = (LinearLayout) binding.first;

        getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        RecyclerView recyclerView = (RecyclerView)this.binding.second;
        recyclerView.setLayoutManager(layoutManager);

        // Without arguments position stays 0 and tabNames stays null, so reading the tab below
        // throws.
        Bundle args = getArguments();
        if (args != null) {
            this.position = args.getInt("position", 0);
            this.tabNames = args.getParcelableArrayList("tabNamesWeb");
            this.isDataLoaded = args.getBoolean("isDataLoaded");
        }

        // All three branches compute the same folderName and tabUrl, so neither the flag nor
        // network availability changes them; tabUrl holds the tab's name.
        if (this.isDataLoaded) {
            if (NetworkUtils.isNetworkAvailable(this.context)) {
                StringBuilder sb = new StringBuilder();
                TabItem tab = (TabItem)this.tabNames.get(this.position);
                this.folderName = StringUtils.concat(sb, tab.name, " Photoframes");
                tab = (TabItem)this.tabNames.get(this.position);
                this.tabUrl = tab.name;
            } else {
                StringBuilder str = new StringBuilder();
                TabItem tab = (TabItem)this.tabNames.get(this.position);
                this.folderName = StringUtils.concat(str, tab.name, " Photoframes");
                tab = (TabItem)this.tabNames.get(this.position);
                this.tabUrl = tab.name;
            }
        } else {
            StringBuilder str = new StringBuilder();
            TabItem tab = (TabItem)this.tabNames.get(this.position);
            this.folderName = StringUtils.concat(str, tab.name, " Photoframes");
            tab = (TabItem)this.tabNames.get(this.position);
            this.tabUrl = tab.name;
        }

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.context.getFilesDir().getPath());
        String separator = File.separator;
        StringUtils.appendAll(stringBuilder, separator, "Birthday Video Maker", separator);
        this.folderPath = stringBuilder.append(this.folderName).toString();

        // mkdirs also creates missing parents; its result is ignored, and if the folder still does
        // not exist loadFileList leaves both lists empty.
        File dir = new File(this.folderPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        this.loadFileList();
        // These fields are set, but the fetch below runs on its own executor and handler; only
        // this executor is shut down in onDestroyView.
        this.executor = Executors.newSingleThreadExecutor();
        Looper looper = Looper.getMainLooper();
        this.mainHandler = new Handler(looper);

        String cacheDir = this.context.getFilesDir().getAbsolutePath()
                + File.separator + "cameratemp";
        this.cameraTempFile = new File(cacheDir);
        if (!this.cameraTempFile.exists()) {
            this.cameraTempFile.mkdirs();
        }

        // The same cameratemp path is rebuilt and cameraTempFile is replaced by temp_photo.jpg
        // inside it; that file is not created here.
        String cacheDir2 = this.context.getFilesDir().getAbsolutePath()
                + File.separator + "cameratemp";
        File photoFile = new File(cacheDir2, "temp_photo.jpg");
        this.cameraTempFile = photoFile;

        // Load the frames in the background, then attach the adapter on the main thread
        Executor exec;
        Handler handl;
        if (this.isDataLoaded) {
            String jsonStr = this.folderName;
            exec = Executors.newSingleThreadExecutor();
            Looper loop = Looper.getMainLooper();
            handl = new Handler(loop);
            Runnable fetchRunnable = new CatalogLoader(this, jsonStr, 0);
            // With data loaded, the fetch uses mode 0 and the adapter setter mode 1; otherwise the
            // reverse. Nothing here waits for the fetch before the adapter post, and the adapter
            // reads FrameListFragment.pageCounter whenever that runnable runs.
            exec.execute(fetchRunnable);

            AdapterSetterRunnable setterVal = new AdapterSetterRunnable(this, recyclerView, 1);
            // onCreateView runs on the main thread, so the posted setter runs only after this
            // method has returned the view, never during it.
            handl.post(setterVal);
        } else {
            String jsonStr = this.folderName;
            exec = Executors.newSingleThreadExecutor();
            Looper loop = Looper.getMainLooper();
            handl = new Handler(loop);
            Runnable fetchRunnable = new CatalogLoader(this, jsonStr, 1);
            exec.execute(fetchRunnable);

            AdapterSetterRunnable setterVal = new AdapterSetterRunnable(this, recyclerView, 0);
            handl.post(setterVal);
        }

        // The queued fetch still runs; the thread ends once it finishes.
        ((ExecutorService) exec).shutdown();

        LayoutAnimationController anim = AnimationUtils.loadLayoutAnimation(this.context, R.anim.anim_right);
        recyclerView.setLayoutAnimation(anim);

        return root;
    }

    public static void startDownload(PhotoframesFragment fragment, String name, String url) {
        try {
            Context context = fragment.getContext();
            ObjectHolder progress = new ObjectHolder(context);
            progress.show();
            progress.setMessage(fragment.getResources().getString(R.string.downloadingpw));

            String folderPath = fragment.folderPath;
            // For name "rose" the file becomes rose.jpg inside folderPath.
            String fileName = name + ".jpg";

            // The single URL is passed as the AsyncTask's one-element argument array.
            String[] arr = new String[1];
            String url2 = url;
            arr[0] = url;
            fragment.getContext();
            // ResourceHolder receives the fragment, frame name, progress dialog and URL, plus 12
            // and false, and is handed to the download task as its callback.
            ResourceHolder callback = new ResourceHolder(fragment, name, progress, url2, 12, false);
            new AsyncDownloadTask(folderPath, fileName, callback).execute(arr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showToast(String message) {
        try {
            // Any failure, such as requireActivity with no activity attached, is only logged and
            // no toast appears.
            LayoutInflater inflater = getLayoutInflater();
            int layoutId = R.layout.cust_toast;
            FragmentActivity activity = requireActivity();
            View activityLayout = activity.findViewById(R.id.toast_layout_root);
            View layout = inflater.inflate(layoutId, (ViewGroup)activityLayout);

            TextView txtMessage = layout.findViewById(R.id.text);
            txtMessage.setText(message);

            Context context = getContext();
            Toast toast = new Toast(context);
            // Raised 400 px from the bottom edge.
            toast.setGravity(Gravity.BOTTOM, 0, 400);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Collects the base names and absolute paths of the frames already stored in the folder
    public final void loadFileList() {
        // Clearing both lists first keeps repeated calls from adding duplicates.
        this.paths.clear();
        this.names.clear();

        File folder = new File(this.folderPath);
        if (folder.isDirectory()) {
            // listFiles gives null on an I/O error and returns entries in no guaranteed order, so
            // the lists need not be alphabetical.
            File[] files = folder.listFiles();
            if (files != null) {
                int idx = 0;
                int len = files.length;

                while (idx < len) {
                    File file = files[idx];
                    String name = file.getName();
                    // The base name stops at the first dot, so "rose.frame.jpg" gives "rose"; a
                    // name with no dot gives -1 and substring throws, ending the scan.
                    int dotIndex = name.indexOf(".");
                    String base = name.substring(0, dotIndex);
                    this.names.add(base);
                    String absPath = file.getAbsolutePath();
                    this.paths.add(absPath);
                    idx++;
                }
            }
        }
    }

    @Override
    public void onCatalogLoaded(JSONObject json, ArrayList items) {
        this.jsonData = json;
        this.cachedItems.clear();
        this.cachedItems.addAll(items);
        // When no adapter exists yet the refresh is simply skipped.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }
}
