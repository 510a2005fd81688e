/*
 * Holds the state of the slide-down album list and animates it open and closed. The constructor
 * starts the list invisible and wires an AlbumItemClickListener to it. That listener reads the
 * albums list and the locked flag, and writes the selected id and name. AlbumListAdapter reads the
 * selected id to highlight a row. collapse and expand only move views and flip the collapsed flag,
 * so each can be called any number of times.
 */
package app.gallery2;

import app.dispatch.TaskRunner;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import app.intent.util.AppOpenAdHolder;

import java.util.ArrayList;

public final class AlbumDrawer {
    public Context context;
    public ListView listView;
    public AlbumSelectionListener listener;
    public boolean collapsed = true;
    /**
     * Each entry is read as a HashMap with "album_id", "album_name" and "path" keys, by both the
     * click listener and the adapter; it starts empty and must be filled before rows can be
     * clicked.
     */
    public ArrayList albums;
    /**
     * Default selection paired with the "Recents" name below, so the adapter highlights that row
     * before any click.
     */
    public String selectedAlbumId = "all_photos_2147483647";
    public String selectedAlbumName = "Recents";
    /**
     * While true, AlbumItemClickListener ignores every row click.
     */
    public boolean locked = false;
    public boolean bucketChanged = false;
    public Parcelable listState;
    public AppOpenAdHolder loader;

    public AlbumDrawer(Context context, ListView listView, AlbumSelectionListener listener) {
        try {
            this.context = context;
            this.listView = listView;
            this.listener = listener;
            this.albums = new ArrayList();
            ListView listView2 = listView;
            // The list starts fully transparent, so it shows only once something later raises its
            // alpha.
            listView2.setAlpha(0.0f);
            listView2.post(new TaskRunner(listView2, 11));
            listView2.setOnItemClickListener(new AlbumItemClickListener(this, listView2, listener, context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void collapse() {
        try {
            ListView listView = this.listView;
            this.collapsed = true;
            // The list's top edge moves to its own height plus 3 pixels, e.g. a 900-pixel list
            // slides to y=903, just past the band it covers at y=0 when expanded. The flag and the
            // list animation come first, so a context that is not an Activity only skips the
            // toggle rotation.
            listView.animate().y(listView.getHeight() + 3).setDuration(200L).setInterpolator(new DecelerateInterpolator()).start();
            ((Activity) this.context).findViewById(R.id.album_toggle).animate().rotation(0.0f).setDuration(200L).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void expand() {
        try {
            this.collapsed = false;
            // Mirror of collapse: the list returns to y=0 and the toggle turns to 180 degrees; a
            // non-Activity context again skips only the rotation.
            this.listView.animate().y(0.0f).setDuration(200L).setInterpolator(new DecelerateInterpolator()).start();
            ((Activity) this.context).findViewById(R.id.album_toggle).animate().rotation(180.0f).setDuration(200L).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
