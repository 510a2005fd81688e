/*
 * Listens for the media scanner's completion callback, carrying an int mode fixed when the
 * listener is built; onScanCompleted reads that mode, and the private step methods each take a
 * content Uri and a file path.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
	/**
	 * Set once by the constructor and final, so an instance always answers with the mode it was
	 * created for.
	 */
	public final int mode;

	public MediaScanListener(int mode) {
		this.mode = mode;
	}

	@Override
	public final void onScanCompleted(String path, Uri uri) {
		int mode = this.mode;
	}

	private final void scanStepA(Uri uri, String scanFile) {
	}

	private final void scanStepB(Uri uri, String scanFile) {
	}

	private final void scanStepC(Uri uri, String scanFile) {
	}

	private final void scanStepD(Uri uri, String scanFile) {
	}

	private final void scanStepE(Uri uri, String scanFile) {
	}

	private final void scanStepF(Uri uri, String scanFile) {
	}

	private final void scanStepG(Uri uri, String scanFile) {
	}

	private final void scanStepH(Uri uri, String scanFile) {
	}

	private final void scanStepI(Uri uri, String scanFile) {
	}

	private final void scanStepJ(Uri uri, String scanFile) {
	}

	private final void scanStepK(Uri uri, String scanFile) {
	}

	private final void scanStepL(Uri uri, String scanFile) {
	}

	private final void scanStepM(Uri uri, String scanFile) {
	}
}
