/*
 * Implements InputContentData by delegating each call to a platform InputContentInfo, either
 * wrapped from an existing object or built from URIs and a description.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoImpl implements InputContentData {

	public final InputContentInfo info;

	/**
	 * The argument must be an InputContentInfo; any other type throws ClassCastException here.
	 */
	public InputContentInfoImpl(Object info) {
		this.info = (InputContentInfo)info;
	}

	public InputContentInfoImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
		this.info = new InputContentInfo(contentUri, description, linkUri);
	}

	/**
	 * Returns the wrapped platform object so callers can hand it back to framework APIs.
	 */
	@Override
	public final Object unwrap() {
		return this.info;
	}

	@Override
	public final Uri getContentUri() {
		return this.info.getContentUri();
	}

	@Override
	public final void requestPermission() {
		this.info.requestPermission();
	}

	@Override
	public final Uri getLinkUri() {
		return this.info.getLinkUri();
	}

	@Override
	public final ClipDescription getDescription() {
		return this.info.getDescription();
	}
}
