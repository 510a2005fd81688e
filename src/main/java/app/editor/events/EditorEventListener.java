package app.editor.events;

import app.sticker.StickerItem;

/**
 * Told when the user asks to edit a sticker of the photo editor (its edit icon).
 */
public interface EditorEventListener {
    void onEditorEvent(StickerItem event);
}
