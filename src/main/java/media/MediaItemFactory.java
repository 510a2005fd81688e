package media;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Builds the rows of the photo selection grid: one map per photo, keyed like the album rows.
 */
public final class MediaItemFactory {
    private MediaItemFactory() {
    }

    public static HashMap<String, Object> createItem(String albumId, String albumName, String path, String dateModified, String date, Object extra) {
        HashMap<String, Object> item = new HashMap<>();
        item.put("album_id", albumId);
        item.put("album_name", albumName);
        item.put("path", path);
        item.put("date_modified", dateModified);
        item.put("date", date);
        item.put("extra", extra);
        return item;
    }

    /** date_modified is in seconds since the epoch; for example "0" gives "01 Jan 1970". */
    public static String formatDate(String seconds) {
        try {
            return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(Long.parseLong(seconds) * 1000L));
        } catch (Exception e) {
            return "";
        }
    }
}
