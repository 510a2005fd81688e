/*
 * Plain record of one sticker; StickerListFragment fills only stickerId and stickerUrl.
 */
package app.ui;

public final class StickerData {
    public String category;
    public String path;
    public String previewUrl;
    public Boolean selected;
    public String stickerId;
    public String stickerUrl;
    public String title;
}
