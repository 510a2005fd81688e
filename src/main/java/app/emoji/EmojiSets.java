/*
 * Exposes the emoji code point sequences supplied by `MediaItemFactory`.
 */
package app.emoji;

import app.media.MediaItemFactory;

import java.util.Set;

public abstract class EmojiSets {
    public static Set<int[]> sequences() {
        return MediaItemFactory.sequenceSet();
    }
}
