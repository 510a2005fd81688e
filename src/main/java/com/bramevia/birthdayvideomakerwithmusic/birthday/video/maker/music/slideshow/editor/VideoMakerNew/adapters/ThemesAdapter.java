/*
 * Lists every THEMES value as a selectable card, and switches the app to a theme when a different
 * one is tapped. A switch queues deletion of the previous theme's temporary folder under
 * TEMP_DIRECTORY in the background. It then clears application.videoImages, stores the new theme
 * in MyApplication, resets the preview activity and starts Create_Images_Service with the theme
 * name. The static helpers walk a folder tree and add each deleted entry's length to the shared
 * mDeleteFileCount. The constructor makes the temp folder and the hidden temp-video folder if they
 * are missing.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.adapters;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.Birthday_Video_preview_activity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.THEMES;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.service.Create_Images_Service;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class ThemesAdapter extends RecyclerView.Adapter<ThemesAdapter.Holder> {
    public static MyApplication application = MyApplication.getInstance();
    /**
     * Running total that deleteFile adds to on every call; nothing in this class resets it.
     */
    public static long mDeleteFileCount = 0;
    public static File mSdCard = new File(MyApplication.getInstance().getFilesDir().getAbsolutePath());
    public static File APP_DIRECTORY = new File(mSdCard, "/BirthdayVideos//Videos/");
    public static final File TEMP_DIRECTORY = new File(APP_DIRECTORY, "temp");
    private LayoutInflater inflater;
    private ArrayList<THEMES> list;
    private Birthday_Video_preview_activity previewActivity;
    public final File TEMP_VID_DIRECTORY;

    /**
     * Calls deleteThemeDir off the main thread. Because that call only starts another thread,
     * doInBackground returns at once, the deletion finishes later, and errors from the deletion
     * never reach this catch.
     */
    private class delete_temp extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {
            try {
                deleteThemeDir(params[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
        }

        @Override
        protected void onPreExecute() {
        }
    }

    public ThemesAdapter(Birthday_Video_preview_activity activity) {
        TEMP_VID_DIRECTORY = new File(TEMP_DIRECTORY, ".temp_vid");
        previewActivity = activity;
        list = new ArrayList<>(Arrays.asList(THEMES.values()));
        inflater = LayoutInflater.from(activity);

        // Both folders are created if missing; mkdirs also builds missing parents, and a failed
        // result is not checked.
        if (!TEMP_DIRECTORY.exists()) {
            TEMP_DIRECTORY.mkdirs();
        }

        if (!TEMP_VID_DIRECTORY.exists()) {
            TEMP_VID_DIRECTORY.mkdirs();
        }
    }

    // Recursively deletes the file or directory, adding the deleted lengths to mDeleteFileCount
    public static boolean deleteFile(File file) {
        if (file == null) {
            return false;
        }
        boolean status = false;

        // A null or missing file returns false and adds nothing to the count.
        if (file.exists()) {
            if (file.isDirectory()) {
                // Children are removed first because File.delete only removes an empty directory.
                // The results for the children are ignored, and only this entry's status is
                // returned.
                File[] files = file.listFiles();

                if (files != null && files.length > 0) {
                    for (final File child : files) {
                        deleteFile(child);
                    }
                }
                // File.length has no defined value for a directory, so what this adds depends on
                // the platform.
                mDeleteFileCount = mDeleteFileCount + file.length();
                status = file.delete();
            } else {
                mDeleteFileCount = mDeleteFileCount + file.length();
                status = file.delete();
            }
        }
        return status;
    }

    /**
     * Returns as soon as the thread starts, so callers cannot tell when, or whether, the folder is
     * gone.
     */
    public static void deleteThemeDir(final String themeName) {
        new Thread() {
            @Override
            public void run() {
                deleteThemeDir1(themeName);
            }
        }.start();
    }

    public static boolean deleteThemeDir1(String dirName) {
        return deleteFile(getImageDirectory(dirName));
    }

    public static File getImageDirectory(String dirName) {
        File folder = new File(TEMP_DIRECTORY, dirName);

        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public ArrayList<THEMES> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(final Holder holder, @SuppressLint("RecyclerView") final int position) {
        THEMES data = list.get(position);
        holder.ivThumb.setImageResource(data.getThemeDrawable());
        holder.tvThemeName.setText(data.getName());
        // THEMES values are enum constants, so an identity check marks exactly the row of the
        // active theme.
        holder.checkBox.setChecked(data == MyApplication.selectedTheme);
        holder.clickableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                THEMES theme = list.get(position);

                // Tapping the theme that is already selected does nothing.
                if (theme != MyApplication.selectedTheme) {
                    // The old theme's folder is queued for deletion before selectedTheme is
                    // overwritten below; in the reverse order, the new theme's folder would be
                    // deleted instead.
                    new delete_temp().execute(MyApplication.selectedTheme.toString());
                    application.videoImages.clear();
                    MyApplication.selectedTheme = list.get(position);
                    application.setCurrentTheme(MyApplication.selectedTheme.toString());
                    previewActivity.reset();
                    Intent intent = new Intent(application, Create_Images_Service.class);
                    intent.putExtra("selected_theme", application.getCurrentTheme());
                    // startService can throw, for example when Android refuses to start a service
                    // from the background. That failure is printed and ignored, and the new theme
                    // stays stored.
                    try {
                        application.startService(intent);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    // Rebinds all rows so the checkmark moves from the old theme to the new one.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.videomaker_frame_items1, parent, false);
        Holder holder = new Holder(root);
        return holder;
    }

    public class Holder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        private View clickableView;
        private ImageView ivThumb;
        private TextView tvThemeName;
        private long mDeleteFileCount = 0;

        public Holder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.cbSelect);
            ivThumb = (ImageView) itemView.findViewById(R.id.ivThumb);
            tvThemeName = (TextView) itemView.findViewById(R.id.tvThemeName);
            clickableView = itemView.findViewById(R.id.clickableView);
        }
    }
}
