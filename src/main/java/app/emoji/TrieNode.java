package app.emoji;

import android.util.SparseArray;

/**
 * A single entry on the Trie like structure. Multiple of these are used to represent e.g. "👍🏿"
 * using 2 entries (two levels), one for each codepoint.
 */
public final class TrieNode {

    public final SparseArray children;

    public EmojiMetadata metadata;

    public TrieNode(int capacity) {
        children = new SparseArray(capacity);
    }

    /**
     * Adds the code points from start to end inclusive, one level each, and stores the metadata on
     * the node for end. For example, insert(e, 0, 1) creates root→cp0→cp1, with e on cp1. Shared
     * prefixes reuse nodes, and a duplicate sequence replaces the earlier metadata.
     */
    public final void insert(EmojiMetadata emoji, int start, int end) {
        final int codepoint = emoji.getCodepointAt(start);
        final SparseArray nodes = this.children;
        TrieNode node = nodes == null ? null : (TrieNode) nodes.get(codepoint);
        if (node == null) {
            node = new TrieNode(1);
            this.children.put(emoji.getCodepointAt(start), node);

        }
        if (end > start) {
            node.insert(emoji, start + 1, end);
        } else {
            node.metadata = emoji;
        }
    }
}
