package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.adapters;

import android.view.View;

/**
 * Callback for a tap on a row, typed by the item that row carries.
 */
public interface OnItemClickListner<T> {
	/**
	 * Notifies the listener that an item has been clicked.
	 * 
	 * @param view
	 *            The clicked view
	 * @param item
	 *            The item backing this row
	 */
	void onItemClick(View view, T item);
}
