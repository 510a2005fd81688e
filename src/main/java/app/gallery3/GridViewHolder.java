/*
 * Caches the image, delete icon and edit container of one vid_item_grid row so GridAdapter.getView
 * looks them up once per inflated row; the adapter reference lets ItemClickListener reach the
 * arrange activity.
 */
package app.gallery3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

public final class GridViewHolder {
    public final GridAdapter adapter;
    public final ImageView itemImage;
    public final ImageView deleteImage;
    public final RelativeLayout editContainer;

    public GridViewHolder(GridAdapter adapter, View view) {
        this.adapter = adapter;
        this.itemImage = (ImageView) view.findViewById(R.id.item_img);
        this.deleteImage = (ImageView) view.findViewById(R.id.grid_delete_img);
        this.editContainer = (RelativeLayout) view.findViewById(R.id.edit_image);
    }
}
