/*
 * Contract for a grid adapter that moves items between positions and reports its column count.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.dynamicgrid;

public interface DynamicGridAdapterInterface {

	void reorderItems(int originalPosition, int newPosition);

	boolean canReorder(int position);

	public int getColumnCount();
}
