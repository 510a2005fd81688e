package app.targets;

import app.editor.events.EditorEventListener;
import app.sticker.StickerItem;

/**
 * The photo editor's sticker view as the listeners of its icons see it: the sticker being
 * handled, the listener that opens a sticker for editing, and the icon actions on that sticker.
 */
public interface TouchTarget {
    StickerItem getLastHandlingSticker();

    EditorEventListener getViewListener();

    /** Ends the flip icon's tap: the handled sticker is mirrored. */
    void complete();

    /** Ends the delete icon's tap: the handled sticker is removed. */
    void removeHandlingSticker();
}
