/*
 * Loads sticker entries for one category key on a worker thread. It reads a JSON text file and
 * parses it into the fragment's jsonData. Each element of the array under the key becomes a
 * StickerData appended to the fragment's items, and then a TaskRunnable is posted to the handler.
 * Mode 0 reads the file at LaunchPage.jsonDataFilePath. Any other mode reads Jsondata1.txt under
 * the app's Apptrendsdata folder, which StickerFragment.copyAssetJson fills from assets. Every
 * failure is caught and printed, so the TaskRunnable is posted whether or not anything was loaded.
 */
package app.editor.listeners;

import android.os.Handler;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.tasks.TaskRunnable;
import app.ui.StickerData;

public final class JsonLoader implements Runnable {
    /**
     * 0 selects the LaunchPage file and follow-up code 10; any other value selects Jsondata1.txt
     * and code 11.
     */
    public final int mode;
    public final StickerFragment fragment;
    /**
     * Name of the JSON array to read, which StickerFragment passes as its category name, for
     * example "Friends Status Maker".
     */
    public final String key;
    public final Handler handler;

    public JsonLoader(StickerFragment stickerFragment, String str, Handler handler, int i) {
        this.mode = i;
        this.fragment = stickerFragment;
        this.key = str;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                StickerFragment stickerFragment = this.fragment;
                try {
                    File file = new File(LaunchPage.jsonDataFilePath);
                    StringBuilder stringBuilder = new StringBuilder();
                    // A missing or unreadable file is caught below and leaves the builder empty,
                    // so the parse that follows fails on "" and jsonData keeps its previous value.
                    try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
                        while (true) {
                            String readLine = bufferedReader.readLine();
                            if (readLine != null) {
                                stringBuilder.append(readLine);
                                stringBuilder.append('\n');
                            } else {
                                bufferedReader.close();
                                break;
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    String content = stringBuilder.toString();
                    try {
                        stickerFragment.jsonData = new JSONObject(content);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        // If the key is absent, getJSONArray throws and no items are added. If
                        // jsonData is still null, the NullPointerException skips this catch and
                        // lands in the outer one.
                        JSONArray jsonArray = stickerFragment.jsonData.getJSONArray(this.key);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // A missing or mistyped field in any element throws and ends the loop,
                            // keeping the items already added from earlier elements.
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String id = jsonObject.getString("id");
                            String type = jsonObject.getString("type");
                            String zipName = jsonObject.getString("zipname");
                            boolean pro = jsonObject.getBoolean("pro");
                            String thumb = jsonObject.getString("thumb");
                            String url = jsonObject.getString("url");
                            // JSON fields are stored as follows: id to stickerId, type to title,
                            // zipname to previewUrl, pro to selected, thumb to category and url to
                            // stickerUrl.
                            StickerData stickerData = new StickerData();
                            stickerData.stickerId = id;
                            stickerData.title = type;
                            stickerData.previewUrl = zipName;
                            stickerData.selected = pro;
                            stickerData.category = thumb;
                            stickerData.stickerUrl = url;
                            // items is appended from this worker thread; StickerFragment clears it
                            // before it starts the loader.
                            stickerFragment.items.add(stickerData);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Posting the TaskRunnable tagged 10 hands control back to the handler's thread,
                // which StickerFragment ties to the main looper, once loading ends or fails.
                TaskRunnable taskRunnable = new TaskRunnable(this, 10);
                this.handler.post(taskRunnable);
                return;
            }
            // Same steps as mode 0, but reading the asset copy in files/Apptrendsdata and posting
            // code 11.
            default: {
                StickerFragment stickerFragment = this.fragment;
                try {
                    StringBuilder pathBuilder = new StringBuilder();
                    pathBuilder.append(stickerFragment.appContext.getFilesDir().getAbsolutePath());
                    pathBuilder.append(File.separator);
                    pathBuilder.append("Apptrendsdata");
                    pathBuilder.append(File.separator);
                    pathBuilder.append("Jsondata1.txt");
                    File file = new File(pathBuilder.toString());
                    StringBuilder stringBuilder = new StringBuilder();
                    try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
                        while (true) {
                            String readLine = bufferedReader.readLine();
                            if (readLine != null) {
                                stringBuilder.append(readLine);
                                stringBuilder.append('\n');
                            } else {
                                bufferedReader.close();
                                break;
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    String content = stringBuilder.toString();
                    try {
                        stickerFragment.jsonData = new JSONObject(content);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        JSONArray jsonArray = stickerFragment.jsonData.getJSONArray(this.key);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String id = jsonObject.getString("id");
                            String type = jsonObject.getString("type");
                            String zipName = jsonObject.getString("zipname");
                            boolean pro = jsonObject.getBoolean("pro");
                            String thumb = jsonObject.getString("thumb");
                            String url = jsonObject.getString("url");
                            StickerData stickerData = new StickerData();
                            stickerData.stickerId = id;
                            stickerData.title = type;
                            stickerData.previewUrl = zipName;
                            stickerData.selected = pro;
                            stickerData.category = thumb;
                            stickerData.stickerUrl = url;
                            stickerFragment.items.add(stickerData);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TaskRunnable taskRunnable = new TaskRunnable(this, 11);
                this.handler.post(taskRunnable);
                return;
            }
        }
    }
}
