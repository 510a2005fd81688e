/*
 * Wraps an InputConnection so committed rich content is first offered to a ResultCallback; if the
 * callback returns false, the wrapped connection handles the commit.
 */
package inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.dispatch4.ActionDispatcher;

import app.photoframe.ResultCallback;

public final class ContentCommitConnection extends InputConnectionWrapper {

	public final ResultCallback callback;

	public ContentCommitConnection(InputConnection connection, ResultCallback callback) {
		// The false flag makes the wrapped target immutable, so setTarget cannot replace it later.
		super(connection, false);
		this.callback = callback;
	}

	@Override
	public final boolean commitContent(InputContentInfo info, int flags, Bundle opts) {
		ActionDispatcher dispatcher;
		// Below API 25 or with null info, the callback receives a null dispatcher but still gets
		// the flags and options.
		if(info != null && Build.VERSION.SDK_INT >= 25) {
			dispatcher = new ActionDispatcher(new InputContentInfoImpl(info), 21);
		} else {
			dispatcher = null;
		}

		return this.callback.commitContent(dispatcher, flags, opts)?true:super.commitContent(info, flags, opts);
	}
}
