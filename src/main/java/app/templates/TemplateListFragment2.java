/*
 * Shows one tab of templates as a horizontal strip. onCreateView reads the tab list and index from
 * the arguments, derives a per-tab folder under the app's files directory, lists that folder into
 * fileNames, then runs a CatalogLoader on a single background thread and posts an
 * AdapterAttachTask to the main looper. onCatalogLoaded, the CatalogLoader.Target callback,
 * replaces items and refreshes the MixedItemAdapter, which reads items, selectedName, context and
 * selectedItem straight from this fragment. downloadZip saves a template zip into folderPath while
 * a progress dialog is shown. onAttach has to run before onCreateView, because context is used
 * throughout.
 */
package app.templates;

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

import app.util.StringUtils;

import org.json.JSONObject;

import app.ui.StickerData;
import app.ui.NetworkUtils;
import app.ui.AsyncDownloadTask;
import app.ui2.MultiHolder;
import app.ui2.TaskHolder;
import app.core.ObjectHolder;
import app.model.TabItem;
import app.locale.LocaleHelper;

public class TemplateListFragment2 extends Fragment implements CatalogLoader.Target {
    /**
     * Names of every entry in folderPath, refilled by loadFileNames; entries are not filtered by
     * type.
     */
    public final ArrayList fileNames = new ArrayList();
    public Context context;
    /**
     * Rows the adapter shows. It is replaced only in onCatalogLoaded, which then notifies the
     * adapter.
     */
    public final ArrayList items = new ArrayList();
    public ArrayList tabs;
    public StickerData selectedItem;
    public MultiHolder binding;
    public String templateName;
    public JSONObject json;
    public String selectedName;
    /**
     * Index into tabs, taken from the "position" argument and defaulting to 0.
     */
    public int tabPosition;
    /**
     * Set once the badge refresh in onResume has run, so it is not repeated.
     */
    public boolean adapterNotified;
    public File cameraTempFile;
    public boolean dataLoaded;
    public String folderPath;
    public MixedItemAdapter adapter;
    public String folderName;

    /**
     * Runs in the constructor, before onAttach, so context is still null at this point.
     */
    public TemplateListFragment2() {
        TaskHolder.newInstanceForResult(this);
    }

    /**
     * Static, so the fragment is passed in. The dialog is shown first and handed to
     * TemplateDownloadHandler along with name, which also names the saved file: name "party" is
     * stored as folderPath/party.zip. zip is the task's only execute argument.
     */
    public static void downloadZip(TemplateListFragment2 fragment, String name, String zip) {
        ObjectHolder dialog = new ObjectHolder(fragment.context);
        dialog.show();
        dialog.setMessage(fragment.getResources().getString(R.string.downloadingpw));

        AsyncDownloadTask task = new AsyncDownloadTask(fragment.folderPath, StringUtils.concat(name, ".zip"), new TemplateDownloadHandler(fragment, name, dialog, 0));
        task.execute(new String[]{zip});
    }

    /**
     * Clears the list first so repeated calls don't duplicate names. A missing folder or a null
     * listFiles result leaves it empty, and errors are printed rather than thrown.
     */
    public final void loadFileNames() {
        ArrayList names = this.fileNames;
        try {
            names.clear();
            File f = new File(this.folderPath);

            if (f.isDirectory()) {
                File[] fs = f.listFiles();
                if (fs != null) {
                    for (File f2 : fs) {
                        names.add(f2.getName());
                    }
                }
            }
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
        MultiHolder mh = MultiHolder.inflate(inflater, container);
        this.binding = mh;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        RecyclerView recyclerView = (RecyclerView) mh.second;
        recyclerView.setLayoutManager(linearLayoutManager);
        Bundle args = getArguments();
        if (args != null) {
            // position defaults to 0 and isDataLoaded to false when they are absent from the
            // arguments.
            this.tabPosition = args.getInt("position", 0);
            this.tabs = args.getParcelableArrayList("tabNamesWeb");
            this.dataLoaded = args.getBoolean("isDataLoaded");
        }
        System.out.println("workingggggg tabposition " + this.dataLoaded);
        TabItem tab;
        // All three branches build the same folderName, the tab name followed by " Templetes", so
        // "Party" gives "Party Templetes". dataLoaded only changes the mode passed to the loader
        // below.
        if (this.dataLoaded) {

            if (NetworkUtils.isNetworkAvailable(this.context)) {
                this.folderName = StringUtils.concat(new StringBuilder(), ((TabItem) this.tabs.get(this.tabPosition)).name, " Templetes");
                tab = (TabItem) this.tabs.get(this.tabPosition);
            } else {
                this.folderName = StringUtils.concat(new StringBuilder(), ((TabItem) this.tabs.get(this.tabPosition)).name, " Templetes");
                tab = (TabItem) this.tabs.get(this.tabPosition);
            }

        } else {
            this.folderName = StringUtils.concat(new StringBuilder(), ((TabItem) this.tabs.get(this.tabPosition)).name, " Templetes");
            tab = (TabItem) this.tabs.get(this.tabPosition);
        }
        // The adapter compares selectedName with TemplateListFragment.folderName to decide the
        // highlight border.
        this.selectedName = tab.name;
        StringBuilder sb = new StringBuilder();
        sb.append(this.context.getFilesDir().getPath());
        String str = File.separator;
        StringUtils.appendAll(sb, str, "Birthday Video Maker", str);
        sb.append(this.folderName);
        // Example: for folderName "Party Templetes" the path is the files directory, then
        // "Birthday Video Maker", then "Party Templetes", joined with the platform separator.
        this.folderPath = sb.toString();
        File sad = new File(this.folderPath);
        // mkdirs also creates the "Birthday Video Maker" parent when it is missing.
        if (!sad.exists()) {
            sad.mkdirs();
        }
        loadFileNames();

        File file = new File(this.context.getFilesDir().getAbsolutePath() + str + "cameratemp");
        this.cameraTempFile = file;

        if (!file.exists()) {
            file.mkdirs();
        }

        File directory = new File(this.context.getFilesDir().getAbsolutePath() + str + "cameratemp");
        // cameraTempFile first names the cameratemp directory so that it can be created, then is
        // repointed to temp_photo.jpg inside it. The photo file itself is not created here.
        this.cameraTempFile = new File(directory, "temp_photo.jpg");

        // The two branches differ only in the mode given to CatalogLoader and AdapterAttachTask: 0
        // when data is loaded, 1 otherwise.
        if (this.dataLoaded) {
            String name = this.folderName;
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executor.execute(new CatalogLoader(this, name, 0));
            // shutdown lets the queued loader finish and then ends the thread, so each
            // onCreateView uses a fresh single-use thread.
            executor.shutdown();
            // The attach task runs on the main looper and nothing here waits for the loader, so
            // the two may finish in either order; onCatalogLoaded notifies only once adapter is
            // set.
            handler.post(new AdapterAttachTask(this, recyclerView, 0));

        } else {
            String name = this.folderName;
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executor.execute(new CatalogLoader(this, name, 1));
            executor.shutdown();
            handler.post(new AdapterAttachTask(this, recyclerView, 1));

        }


        recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this.context, R.anim.anim_right));
        // The root LinearLayout of the binding becomes the fragment's view.
        return (LinearLayout) this.binding.first;
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // The saved language defaults to "en" when none is stored.
            String language = MyApplication.getInstance().preferences.getString("language_selected", "en");
            // requireActivity throws when the fragment is not attached, so this check comes before
            // it.
            if (isAdded() && !isDetached()) {
                LocaleHelper.setLocale(requireActivity(), language);
            }
            // Badges depend on com.bumptech.glide.e_2.e. Once it is true, one full rebind redraws
            // them, and adapterNotified stops it repeating on later resumes.
            if (com.bumptech.glide.e_2.e && !this.adapterNotified) {
                this.adapterNotified = true;
                MixedItemAdapter adapter = this.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates cust_toast and shows it for the long duration at the bottom, lifted 400 pixels. Any
     * failure, including having no activity, is printed and no toast appears.
     */
    public final void showToast(String msg) {
        try {
            View inflate = getLayoutInflater().inflate(R.layout.cust_toast, (ViewGroup) requireActivity().findViewById(R.id.toast_layout_root));
            TextView textView = inflate.findViewById(R.id.text);
            textView.setText(msg);
            Toast toast = new Toast(getContext());
            toast.setGravity(Gravity.BOTTOM, 0, 400);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(inflate);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCatalogLoaded(JSONObject json, ArrayList items) {
        this.json = json;
        this.items.clear();
        this.items.addAll(items);
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }
}
