/*
 * Receives the position tapped in an EffectAdapter, before the adapter moves its selection.
 */
package app.editor;

public interface OnItemSelectedListener {

    void onItemSelected(int position);
}
