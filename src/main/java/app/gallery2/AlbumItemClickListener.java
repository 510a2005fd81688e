/*
 * Handles a tap on an album row. It records the tapped album in the shared AlbumDrawer, redraws
 * the list so the highlight moves, and tells the photo screen to reload its grid for that album.
 * It then stores in preferences whether the pick was Recents. Taps are dropped while the drawer is
 * locked.
 */
package app.gallery2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.customgallery.PhotoSelectionActivity;

import java.util.HashMap;
import java.util.Objects;

public final class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    public final AlbumDrawer owner;
    public final ListView listView;
    public final AlbumSelectionListener listener;
    public final Context context;

    public AlbumItemClickListener(AlbumDrawer owner, ListView listView, AlbumSelectionListener listener, Context context) {
        this.owner = owner;
        this.listView = listView;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        final AlbumDrawer drawer = owner;
        if (drawer.locked) {
            return;
        }
        // Position i indexes the drawer's albums directly, so the adapter must be showing that
        // same list in the same order.
        drawer.selectedAlbumId = (String) ((HashMap) drawer.albums.get(i)).get("album_id");
        drawer.selectedAlbumName = (String) ((HashMap) drawer.albums.get(i)).get("album_name");


        ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();

        AlbumSelectionListener AlbumSelectionListener = listener;
        if (AlbumSelectionListener != null) {
            final String str = drawer.selectedAlbumId;
            final String str2 = drawer.selectedAlbumName;

            // The listener must be a PhotoSelectionActivity; the cast sits outside the try, so any
            // other implementation throws out of the click.
            final PhotoSelectionActivity photoSelectionActivity = (PhotoSelectionActivity) AlbumSelectionListener;
            try {
                // The loading view is shown before the album load starts.
                photoSelectionActivity.loadingLayout.setVisibility(View.VISIBLE);
                photoSelectionActivity.albumController.bucketChanged = true;
                photoSelectionActivity.albumNameText.setText(str2);
                // The grid load gets the album id, while the header text gets the name.
                photoSelectionActivity.gridController.startLoading(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        System.out.println("akscc" + drawer.albums);
        Context context = this.context;

        // True only for an exact, case-sensitive match, so "recents" stores false; this runs even
        // when no listener is set.
        boolean isRecents = Objects.equals(drawer.selectedAlbumName, "Recents");
        // apply() writes asynchronously, so an immediate read of the file
        // may not see it yet.
        SharedPreferences.Editor editor = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
        editor.putBoolean("selectedAlbum", isRecents);
        editor.apply();
    }
}
