package app.gallery3;

import android.util.Log;

/**
 * Posted to the folder list to smooth-scroll it to a bucket index. Mode 0, used by selectAlbum,
 * logs any exception, while every other mode, such as 1 from loadImages, lets exceptions propagate
 * on the thread running it.
 */
public final class ScrollRunnable implements Runnable {
    public final GalleryPanel owner;
    public final int position;
    public final int mode;

    public ScrollRunnable(GalleryPanel owner, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                try {
                    owner.folderList.smoothScrollToPosition(position);
                } catch (Exception e) {
                    Log.e("ContentValues", "An error occurred", e);
                }
                return;
            default:
                owner.folderList.smoothScrollToPosition(this.position);
                return;
        }
    }
}
