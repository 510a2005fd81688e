/*
 * Downloads a URL to a local file on a background thread in one of two modes chosen by the
 * constructor, then reports back on the UI thread. Mode 0 writes to a path built from the
 * constructor arguments, registers the file with DownloadRegistry on success, and hands the File,
 * or null, to a FileCallback. Mode 1 saves a song as an .mp3 in the fragment's songs directory and
 * shows an ObjectHolder reading "Loading..." while it runs; afterwards it refreshes the fragment's
 * list and starts a preview. The untyped target and callback fields change meaning with mode, and
 * AsyncTask's fixed order of onPreExecute, doInBackground and onPostExecute is what makes their
 * casts line up.
 */
package app.ui;

import android.os.AsyncTask;
import android.util.Log;

import app.core.ObjectHolder;
import app.download.DownloadRegistry;
import app.music.SelectionListener;
import app.music.SongListFragment;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public final class AsyncDownloadTask extends AsyncTask {

    public final String url;
    public final String filePath;
    /**
     * 0 for the FileCallback constructor and 1 for the SongListFragment constructor; every switch
     * sends any value other than 0 down the mode 1 branch.
     */
    public final int mode;
    /**
     * In mode 0 this starts null, becomes the output File in doInBackground and is reset to null
     * on failure; in mode 1 it is always the SongListFragment.
     */
    public Object target;
    /**
     * In mode 0 this is the FileCallback given to the constructor; in mode 1 onPreExecute replaces
     * it with the ObjectHolder that onPostExecute closes.
     */
    public Object callback;

    public AsyncDownloadTask(String url, String filePath, FileCallback callback) {
        this.mode = 0;
        this.callback = callback;
        this.url = url;

        // The stored path is the url, then the platform separator, then the given name; for
        // example, url "u" and name "a.png" give "u/a.png" on Android.
        this.filePath = url + File.separator + filePath;
    }

    public AsyncDownloadTask(SongListFragment listFragment, String fileStr, String url) {
        this.mode = 1;
        target = listFragment;
        // Here filePath is a bare name; doInBackground adds the songs directory in front and
        // ".mp3" after it.
        this.filePath = fileStr;
        this.url = url;
    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0:
                super.onPreExecute();
                break;
            default:
                super.onPreExecute();
                // This runs on the UI thread before doInBackground, so the holder is showing for
                // the whole download.
                callback = new ObjectHolder(((SongListFragment) target).getContext());
                ((ObjectHolder) callback).show();
                ((ObjectHolder) callback).setMessage("Loading...");
                break;
        }
    }

    @Override
    public final Object doInBackground(Object[] string) {
        switch (mode) {
            case 0:
                int count;
                InputStream input = null;
                OutputStream output = null;
                try {
                    // The source address comes from the first execute argument, while the
                    // registration below uses the url field.
                    URL url = new URL((String) string[0]);
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    int lenghtOfFile = connection.getContentLength();

                    input = new BufferedInputStream(url.openStream());
                    target = new File(filePath);
                    ((File) target).length();
                    output = new FileOutputStream((File) this.target);

                    byte data[] = new byte[1024];
                    long total = 0;

                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        publishProgress(new String[]{"" + (int) ((total * 100) / lenghtOfFile)});
                        output.write(data, 0, count);
                    }

                    output.flush();

                    // Both streams are closed here on success; the finally block closes them
                    // again, which has no effect on an already closed Closeable.
                    output.close();
                    input.close();

                    // Registration runs only after the whole copy succeeds. Any exception skips it,
                    // clears target and still returns null, so onPostExecute then hands the
                    // callback null.
                    DownloadRegistry.register(((File) target).getAbsolutePath(), this.url);

                } catch (Exception e) {
                    Log.e("ANDRO_ASYNC", "Download failed", e);
                    // A failure before the File is created leaves target null, so nothing is
                    // deleted; otherwise the partly written file is removed.
                    if (target != null) ((File) target).delete();
                    target = null;
                } finally {
                    closeQuietly(output);
                    closeQuietly(input);
                }
                // Mode 0 always returns null; the result reaches the callback through target
                // instead.
                return null;

            default:
                File songsDir = new File(((SongListFragment) target).songsDirPath);
                // mkdirs creates any missing parent directories and does nothing when the
                // directory already exists.
                songsDir.mkdirs();
                // The song goes to songsDirPath/<filePath>.mp3 and is kept in the static
                // downloadedSong. Its path is returned only if the download succeeds.
                SongListFragment.downloadedSong = new File(songsDir, filePath + ".mp3");
                int count1;
                InputStream input1 = null;
                OutputStream output1 = null;
                try {
                    URL url1 = new URL(url);
                    URLConnection connection = url1.openConnection();
                    connection.connect();
                    int lenghtOfFile1 = connection.getContentLength();
                    Log.d("ANDRO_ASYNC", "Lenght of file: " + lenghtOfFile1);

                    // input stream to read file - with 8k buffer
                    input1 = new BufferedInputStream(url1.openStream());

                    // Output stream to write file
                    output1 = new FileOutputStream(SongListFragment.downloadedSong.getAbsolutePath());
                    byte data1[] = new byte[1024];

                    long total1 = 0;

                    while ((count1 = input1.read(data1)) != -1) {
                        total1 += count1;
                        // publishing the progress....
                        publishProgress(new String[]{"" + (int) ((total1 * 100) / lenghtOfFile1)});
                        output1.write(data1, 0, count1);
                    }

                    // flushing output
                    output1.flush();

                    output1.close();
                    input1.close();

                } catch (Exception e1) {
                    Log.e("ANDRO_ASYNC", "Song download failed", e1);
                    // The partial file is removed, but downloadedSong still refers to its path.
                    SongListFragment.downloadedSong.delete();
                    return null;
                } finally {
                    closeQuietly(output1);
                    closeQuietly(input1);
                }
                // The absolute path becomes the file_url argument of onPostExecute.
                return SongListFragment.downloadedSong.getAbsolutePath();
        }
    }

    @Override
    public final void onProgressUpdate(Object[] progress) {
        switch (mode) {
            case 0:
                String[] values = (String[]) progress;
                break;
            default:
                // This logs each percentage string published by doInBackground.
                Log.d("ANDRO_ASYNC", ((String[]) progress)[0]);
                break;
        }
    }

    /**
     * Closes a stream that may be null or already closed and swallows any exception, so cleanup in
     * finally never replaces the outcome of the try block.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onPostExecute(Object file_url) {
        switch (mode) {
            case 0:
                try {
                    if (this.callback != null) {
                        FileCallback callback =
                                ((FileCallback) this.callback);
                        // On success target is the written File, and after a failure it is null,
                        // so the callback receives null in that case.
                        callback.onFileReady((File) target);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                SongListFragment context = ((SongListFragment) target);
                try {
                    ((ObjectHolder) callback).close();

                    // The list is reloaded whether or not the download succeeded, so it reflects
                    // whatever is now on disk.
                    context.loadFileList();
                    if (file_url != null) {
                        // file_url is null after a failed download, so no preview is attempted
                        // then.
                        SongListFragment.playPreview(context, (String) file_url, filePath);
                    }
                    ((SelectionListener) context.context).onSelectionChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
