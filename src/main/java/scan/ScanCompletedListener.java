/*
 * Receives media scanner completions and routes them by the type code given at construction. Type
 * 0 hands the scanned path and URI to a static handler on the MainActivity in the cropping
 * package, and other codes do not forward the result.
 */
package scan;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.widget.LinearLayout;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.MainActivity;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int type;

    public ScanCompletedListener(int i) {
        this.type = i;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String path, Uri uri) {
        switch (this.type) {
            case 0:
                // The handler takes the URI first and the path second, the reverse of the
                // callback's order.
                MainActivity.onScanCompleted(uri, path);
                break;
            default:
                LinearLayout bottomBar = com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity.bottomBar;
                break;
        }
    }
}
