/*
 * Helper for newer devices that sends hardware-acceleration checks and horizontal scroll changes
 * straight to the wrapped view's own framework methods instead of using the base helper's
 * defaults.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.hlistview.util.v14;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.hlistview.util.ViewHelperFactory;

public class ViewHelper14 extends ViewHelperFactory.ViewHelperDefault {
	
	public ViewHelper14(View view) {
		super(view);
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public boolean isHardwareAccelerated() {
		return view.isHardwareAccelerated();
	}
	
	/**
	 * View.setScrollX exists only from API 14; the annotation just silences lint, so this helper
	 * must not be built on older devices.
	 */
	@Override
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public void setScrollX(int x) {
		view.setScrollX(x);
	}
}
