package app.ui;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;

import java.io.File;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the content catalogue the launch page saved: mode 0 the downloaded copy
 * (LaunchPage.jsonDataFilePath), any other mode the copy taken from the assets
 * (LaunchPage.copiedJsonPath). Each tab's items are the array under the tab's folder name, for
 * example "Cake Templetes".
 */
public final class CatalogReader {

    private CatalogReader() {
    }

    /** The whole catalogue, or null when the file is missing or unreadable. */
    public static JSONObject read(int mode) {
        try {
            String path = mode == 0 ? LaunchPage.jsonDataFilePath : LaunchPage.copiedJsonPath;
            return new JSONObject(FileUtils.readFileToString(new File(path), "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The entries under key, mapped as the sticker lists do: id to stickerId, type to title,
     * zipname to previewUrl, pro to selected, thumb to category and url to stickerUrl. Entries
     * read before a malformed one are kept.
     */
    public static ArrayList items(JSONObject json, String key) {
        ArrayList list = new ArrayList();
        try {
            JSONArray array = json.getJSONArray(key);
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.getJSONObject(i);
                StickerData data = new StickerData();
                data.stickerId = entry.getString("id");
                data.title = entry.getString("type");
                // Frame entries are single images and carry no zip name.
                data.previewUrl = entry.optString("zipname", data.stickerId);
                data.selected = entry.getBoolean("pro");
                data.category = entry.getString("thumb");
                data.stickerUrl = entry.getString("url");
                list.add(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
