/*
 * Asks the media scanner to index one file path: constructing the object connects at once, the
 * connected callback starts the scan, and completion disconnects.
 */
package app.animation;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
    public final String path;
    public final MediaScannerConnection scanner;

    public MediaScanClient(Context context, String path) {
        this.path = path;
        this.scanner = new MediaScannerConnection(context, this);
        this.scanner.connect();
    }

    @Override
    public final void onMediaScannerConnected() {
        // A null MIME type makes the scanner infer it from the file extension.
        this.scanner.scanFile(this.path, null);
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        this.scanner.disconnect();
    }
}
