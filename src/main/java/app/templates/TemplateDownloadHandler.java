package app.templates;

import android.graphics.BitmapFactory;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import java.io.File;

import app.core.ObjectHolder;
import app.ui.FileCallback;

/**
 * Runs when a template zip has been downloaded and unpacked into the fragment's folder: it closes
 * the progress dialog, lists the folder again and lays the template's layers on the editor canvas,
 * the file whose path holds "_b" as the background (canvasOverlay) and "_f" as the foreground
 * (canvasPreview), as a click on an already downloaded template does.
 */
public final class TemplateDownloadHandler implements FileCallback {
    public final int mode;
    public final TemplateListFragment2 fragment;
    public final String name;
    public final ObjectHolder dialog;

    public TemplateDownloadHandler(TemplateListFragment2 fragment, String name, ObjectHolder dialog, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.name = name;
        this.dialog = dialog;
    }

    @Override
    public final void onFileReady(File file) {
        dialog.dismissDialog();
        fragment.loadFileNames();
        if (file == null) {
            fragment.showToast(fragment.getResources().getString(R.string.nnet));
            return;
        }
        try {
            String fileName = file.getName();
            String folder = fileName.substring(0, fileName.indexOf("."));
            file.delete();
            File[] files = new File(fragment.folderPath + File.separator + folder).listFiles();
            if (files == null || files.length == 0) {
                fragment.showToast("Download Failed");
                return;
            }
            for (File entry : files) {
                String path = entry.getAbsolutePath();
                if (path.contains("_b") || path.contains("_f")) {
                    MainActivity.lastWidth = MainActivity.secondaryPanel.getMeasuredHeight();
                    MainActivity.lastHeight = MainActivity.secondaryPanel.getMeasuredWidth();
                    BitmapFactory.Options bounds = new BitmapFactory.Options();
                    bounds.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, bounds);
                    MainActivity.fitCanvasSize(MainActivity.lastHeight, MainActivity.lastWidth, bounds.outWidth, bounds.outHeight);
                    (path.contains("_b") ? MainActivity.canvasOverlay : MainActivity.canvasPreview).setImageBitmap(BitmapFactory.decodeFile(path));
                }
            }
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
    }
}
