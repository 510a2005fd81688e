/*
 * Reads a JSON file and picks the array stored under one category key. Each entry becomes a
 * StickerData appended to the fragment's pendingItems. A ListRefresher is then posted through the
 * given handler so the list is redrawn there. Token 0 reads LaunchPage.jsonDataFilePath and posts
 * ListRefresher token 0; any other token reads LaunchPage.copiedJsonPath and posts token 1. The
 * fragment's config and pendingItems are the state this loader writes and ListRefresher later
 * reads.
 */
package app.animation;

import android.os.Handler;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.StickerData;

public final class JsonListLoader implements Runnable {
    /**
     * Chooses both the file that is read and the ListRefresher token that is posted.
     */
    public final int token;
    public final StickerListFragment owner;
    /**
     * Category key looked up in the parsed JSON object.
     */
    public final String threadArg;
    /**
     * Receives the ListRefresher, so populateItems runs on this handler's thread rather than on
     * the thread executing run().
     */
    public final Handler handler;

    public JsonListLoader(StickerListFragment state, String stickerId, Handler handler, int token) {
        this.token = token;
        this.owner = state;
        this.threadArg = stickerId;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (this.token) {
            case 0: {
                String category = this.threadArg;
                StickerListFragment state = this.owner;
                try {
                    File jsonFile = new File(LaunchPage.jsonDataFilePath);
                    StringBuilder contentBuilder = new StringBuilder();
                    // A missing or unreadable file is caught just below. The builder is then left
                    // empty, or holding the lines read before the failure. Each line gets a
                    // trailing newline, which JSON parsing treats as whitespace.
                    try (BufferedReader reader = new BufferedReader(new FileReader(jsonFile))) {
                        while (true) {
                            String line = reader.readLine();
                            if (line != null) {
                                contentBuilder.append(line).append('\n');
                            } else {
                                break;
                            }
                        }
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    String jsonString = contentBuilder.toString();
                    try {
                        // On a parse failure config keeps its earlier value. The lookup below then
                        // reads a config from a previous run, or throws a NullPointerException,
                        // caught by the outer handler, if there was none.
                        state.config = new JSONObject(jsonString);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    try {
                        // A category key that is absent or not an array throws JSONException, and
                        // no items are added.
                        JSONArray stickerArray = state.config.getJSONArray(category);
                        int i = 0;
                        while (true) {
                            if (i >= stickerArray.length()) {
                                break;
                            }
                            JSONObject entry = stickerArray.getJSONObject(i);
                            // All six keys are required. The first entry missing one, or whose pro
                            // is neither a boolean nor the text true or false, throws and ends the
                            // loop, keeping the entries added before it.
                            String id = entry.getString("id");
                            String type = entry.getString("type");
                            String zipname = entry.getString("zipname");
                            boolean pro = entry.getBoolean("pro");
                            String thumb = entry.getString("thumb");
                            String url = entry.getString("url");
                            StickerData data = new StickerData();
                            // JSON keys land in differently named fields: type goes to title,
                            // zipname to previewUrl, pro to selected and thumb to category.
                            data.stickerId = id;
                            data.title = type;
                            data.previewUrl = zipname;
                            data.selected = pro;
                            data.category = thumb;
                            data.stickerUrl = url;
                            // Items are only appended, never cleared, so running the loader twice
                            // for one fragment leaves the second run's entries after the first's.
                            state.pendingItems.add(data);
                            i++;
                        }
                    } catch (JSONException e3) {
                        e3.printStackTrace();
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                // Posted after any caught failure too, so populateItems still runs, with however
                // many items pendingItems holds.
                this.handler.post(new ListRefresher(state, 0));
                break;
            }
            default: {
                String category = this.threadArg;
                StickerListFragment state = this.owner;
                try {
                    // Same steps as token 0, but reading the copied file and posting ListRefresher
                    // token 1.
                    File jsonFile = new File(LaunchPage.copiedJsonPath);
                    StringBuilder contentBuilder = new StringBuilder();
                    try (BufferedReader reader = new BufferedReader(new FileReader(jsonFile))) {
                        while (true) {
                            String line = reader.readLine();
                            if (line != null) {
                                contentBuilder.append(line).append('\n');
                            } else {
                                break;
                            }
                        }
                        reader.close();
                    } catch (IOException e5) {
                        e5.printStackTrace();
                    }
                    String jsonString = contentBuilder.toString();
                    try {
                        state.config = new JSONObject(jsonString);
                    } catch (JSONException e6) {
                        e6.printStackTrace();
                    }
                    try {
                        JSONArray stickerArray = state.config.getJSONArray(category);
                        int i = 0;
                        while (true) {
                            if (i >= stickerArray.length()) {
                                break;
                            }
                            JSONObject entry = stickerArray.getJSONObject(i);
                            String id = entry.getString("id");
                            String type = entry.getString("type");
                            String zipname = entry.getString("zipname");
                            boolean pro = entry.getBoolean("pro");
                            String thumb = entry.getString("thumb");
                            String url = entry.getString("url");
                            StickerData data = new StickerData();
                            data.stickerId = id;
                            data.title = type;
                            data.previewUrl = zipname;
                            data.selected = pro;
                            data.category = thumb;
                            data.stickerUrl = url;
                            state.pendingItems.add(data);
                            i++;
                        }
                    } catch (JSONException e7) {
                        e7.printStackTrace();
                    }
                } catch (Exception e8) {
                    e8.printStackTrace();
                }
                this.handler.post(new ListRefresher(state, 1));
                break;
            }
        }
    }
}
