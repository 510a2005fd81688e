/*
 * Works on a background thread. It makes the storage folder and streams the response for urls[0]
 * into fileName there. Then it unpacks that zip into a sibling folder named from fileName before
 * its first dot, skipping entries whose canonical path falls outside that folder. Any exception is
 * printed and gives null. onPostExecute runs on the UI thread and calls the callback only with a
 * non-null file.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoAnimations;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads a zip from the given URL into the storage folder under the given file name, unpacks
 * it into a folder named after the file (up to its first dot) beside it, and hands the downloaded
 * file to PostDownload on the UI thread. Nothing is reported when the download fails.
 */
public class DownloadFileAsync extends AsyncTask<String, Integer, File> {
    /**
     * Receives the downloaded zip file itself, not the folder it was unpacked into.
     */
    public interface PostDownload {
        void downloadDone(File file);
    }

    private final String storagePath;
    private final String fileName;
    private final Context context;
    private final PostDownload callback;

    public DownloadFileAsync(String storagePath, String fileName, Context context, PostDownload callback) {
        this.storagePath = storagePath;
        this.fileName = fileName;
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected File doInBackground(String... urls) {
        try {
            File dir = new File(storagePath);
            // The mkdirs result is ignored. If the folder can't be made, opening the output file
            // throws and the task returns null.
            dir.mkdirs();
            File file = new File(dir, fileName);
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            // Both streams close through try-with-resources, and the connection is disconnected in
            // finally even when the copy throws. For an HTTP error status, getInputStream throws,
            // so the task ends with null.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            // Folder name examples: "cake.zip" gives "cake" and "a.b.zip" gives "a". A name with
            // no dot, or whose only dot is at index 0, is used whole.
            int dot = fileName.indexOf('.');
            File target = new File(dir, dot > 0 ? fileName.substring(0, dot) : fileName);
            target.mkdirs();
            try (ZipInputStream zip = new ZipInputStream(new java.io.FileInputStream(file))) {
                ZipEntry entry;
                byte[] buffer = new byte[8192];
                while ((entry = zip.getNextEntry()) != null) {
                    File outFile = new File(target, entry.getName());
                    // The added separator stops a sibling such as "cake2" from passing as inside
                    // "cake". Entries like "../x" resolve outside and are skipped.
                    if (!outFile.getCanonicalPath().startsWith(target.getCanonicalPath() + File.separator)) {
                        continue;
                    }
                    if (entry.isDirectory()) {
                        outFile.mkdirs();
                        continue;
                    }
                    // Parent folders are made for files whose directory entries come later or
                    // aren't in the zip at all.
                    outFile.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(outFile)) {
                        int n;
                        // read returns -1 at the end of the current entry, not of the whole
                        // archive.
                        while ((n = zip.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        if (file != null && callback != null) {
            callback.downloadDone(file);
        }
    }
}
