/*
 * Holds the cursor for walking an emoji trie: the root, the current and last nodes, the index, the
 * latest code point and a state value. `reset` puts the walk back at the root with state 1 and
 * index 0. `isEmojiPresentation` judges the emoji at the current node.
 */
package app.emoji;

import app.flatbuffer.MetadataItem;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Tracks the walk through the {@link TrieNode} trie while an emoji sequence is matched.
 */
public final class EmojiMatchState {

    public final TrieNode root;

    public int index;
    public int codePoint;

    public TrieNode lastNode;
    public TrieNode current;

    public int state = 1;
    public final boolean checkExceptions;
    public final int[] exceptions;

    public EmojiMatchState(TrieNode rootNode , boolean checkExceptions, int[] exceptions) {
        this.root = rootNode;
        current = rootNode;
        this.checkExceptions = checkExceptions;
        this.exceptions = exceptions;
    }

    public final void reset() {
        state = 1;
        current = root;
        index = 0;
    }

    /**
     * Returns true if the flag in metadata field 6 is nonzero, if the latest code point is U+FE0F,
     * or if exceptions are checked and the node's first code point is not in `exceptions`.
     * `binarySearch` needs a sorted array, and a null array counts as "not excepted".
     */
    public final boolean isEmojiPresentation() {
        MetadataItem metadata = current.metadata.getMetadataItem();
        int offset = metadata.fieldOffset(6);
        // 65039 is the emoji presentation selector U+FE0F
        return (offset != 0 && ((ByteBuffer) metadata.buffer).get(offset + metadata.position) != 0)
                || codePoint == 65039
                || (checkExceptions && (exceptions == null || Arrays.binarySearch(exceptions, this.current.metadata.getCodepointAt(0)) < 0));
    }
}
