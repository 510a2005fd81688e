/*
 * Holds the views of one sub-item tile and wires up its click. The view gets the given listener,
 * and its position is stored as a tag under R.dimen.disabled_alpha_material_dark, which
 * ExpandableGroupViewHolder reads back as the sub-item index.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

public final class SubItemViewHolder {
    public final int position;
    public final ImageView mainImage;
    public final View selectedCover;
    public final View selectedIcon;

    public SubItemViewHolder(View subItemView, int position, View.OnClickListener clickListener) {
        this.position = position;
        subItemView.setOnClickListener(clickListener);
        subItemView.setTag(R.dimen.disabled_alpha_material_dark, Integer.valueOf(position));
        this.mainImage = (ImageView) subItemView.findViewById(R.id.main_image);
        this.selectedCover = subItemView.findViewById(R.id.selected_cover);
        this.selectedIcon = subItemView.findViewById(R.id.selected_icon);
    }
}
