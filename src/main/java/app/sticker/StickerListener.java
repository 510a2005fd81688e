package app.sticker;

/** What a StickerView reports about the user's touches on its stickers. */
public interface StickerListener {
    /** A finger went down on a sticker, which became the current one. */
    void onStickerTouched(StickerItem sticker);

    /** A sticker was tapped. */
    void onStickerSelected(StickerItem sticker);

    /** A sticker was tapped twice in quick succession. */
    void onStickerDoubleTapped(StickerItem sticker);

    /** A sticker was removed with its delete button. */
    void onStickerDeleted(StickerItem sticker);

    /** A sticker was mirrored with its flip button. */
    void onStickerFlipped(StickerItem sticker);

    /** A scale or rotation of a sticker ended. */
    void onStickerZoomFinished(StickerItem sticker);
}
