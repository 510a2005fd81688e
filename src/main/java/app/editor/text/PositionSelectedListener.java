/*
 * Callback that receives the adapter position of a tapped row; EffectViewHolder calls it.
 */
package app.editor.text;

public interface PositionSelectedListener {
    void onPositionSelected(int position);
}
