/*
 * Supplies one row per album map to the drawer's ListView. Each row shows the album name and a
 * thumbnail loaded from the map's "path". A row is marked when its id equals the drawer's
 * selectedAlbumId, so AlbumItemClickListener must call notifyDataSetChanged after changing the
 * selection. Rows are never recycled.
 */
package app.gallery2;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class AlbumListAdapter extends BaseAdapter {
    public final AlbumDrawer owner;
    public LayoutInflater inflater;
    public ArrayList albums;

    public AlbumListAdapter(AlbumDrawer owner, ArrayList arrayList) {
        this.owner = owner;
        try {
            LayoutInflater from = LayoutInflater.from(owner.context);
            this.inflater = from;
            // The list is kept by reference, so rows reflect later changes to it once the adapter
            // is notified.
            this.albums = arrayList;


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getCount() {
        return albums.size();
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final int getViewTypeCount() {
        return 1;
    }

    @Override
    public final Object getItem(int i) {
        // Returns the boxed position, not the album map; callers needing data must index the album
        // list themselves.
        return Integer.valueOf(i);
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2 = null;
        try {
            // A fresh row is inflated on every call, ignoring the recycled view. Because of that,
            // the background and indicator set below never need resetting for rows that are not
            // selected.
            View inflate = inflater.inflate(R.layout.photo_gallery_album_list_item, viewGroup, false);
            view2 = inflate;
            ImageView imageView = inflate.findViewById(R.id.album_image);
            ImageView imageView2 = inflate.findViewById(R.id.selection_indicator_image);
            HashMap hashMap = (HashMap) albums.get(i);
            ((TextView) inflate.findViewById(R.id.album_name)).setText((CharSequence) hashMap.get("album_name"));
            String str = owner.selectedAlbumId;
            // The null check on the left keeps a null selection from matching any row.
            if (str != null && str.equals(hashMap.get("album_id"))) {
                inflate.setBackgroundColor(Color.parseColor("#20202020"));
                imageView2.setVisibility(View.VISIBLE);
            }
            String str2 = (String) hashMap.get("path");
            PhotoGridController.loadThumbnail(str2, imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null is returned if inflation itself throws, because view2 is only assigned after it
        // succeeds.
        return view2;
    }

    @Override
    public final int getItemViewType(int i) {
        return 0;
    }
}
