/*
 * Subclass of `j0_2` built around a `FontAdapter`, with one static `SimplePool`, built with 4,
 * shared by all instances.
 */
package app.emoji;

import androidx.recyclerview.widget.j0_2;

import app.pool.SimplePool;

public final class EmojiViewPool extends j0_2 {

    public static final SimplePool pool = new SimplePool(4);

    public EmojiViewPool(FontAdapter emojiAdapter) {
        super(emojiAdapter);
    }

}
