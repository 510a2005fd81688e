package app.emoji;

/**
 * Decides whether a part of a character sequence matches an emoji.
 */
public interface EmojiMatcher {

    /**
     * Checks a part of a character sequence against an emoji.
     *
     * @param sequence sequence that is processed
     * @param start starting index of the part processed
     * @param end ending index of the part processed
     * @param state metadata of the emoji
     * @return the match result
     */
    boolean matches(CharSequence sequence, int start, int end, EmojiMetadata state);

    /**
     * Returns the result collected so far.
     *
     * @return the result
     */
    Object getResult();

}
