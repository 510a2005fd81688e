package app.editor.text;

/**
 * Told the adjust ruler's value (-50 to 50, 0 in the middle) while it is dragged.
 */
public interface FilterListener {
    void applyEffectIntensity(int intensity);
}
