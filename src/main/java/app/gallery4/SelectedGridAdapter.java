/*
 * Adapter for a grid of selected images in which positions past the last selected image can be
 * placeholders. The view type decides each cell: type 0 shows a selected image's thumbnail and
 * type 1 is an invisible cell. As with the folder adapter, the app and inflater fields must be
 * assigned before use.
 */
package app.gallery4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

public final class SelectedGridAdapter extends RecyclerView.Adapter {
    public MyApplication app;
    public LayoutInflater inflater;
    /**
     * When true, no position is treated as a placeholder.
     */
    public boolean appendProgress;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // The base call's result is discarded; only the selection count decides the type.
        super.getItemViewType(i);
        // With 3 selected images and appendProgress false, positions 0 to 2 give type 0 and
        // position 3 gives type 1; with appendProgress true, every position gives 0.
        return (!this.appendProgress && i >= this.app.selectedImages.size()) ? 1 : 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SelectedItemViewHolder selectedItemViewHolder = (SelectedItemViewHolder) viewHolder;
        // Exceptions, such as an out-of-range image index, are swallowed, and the cell is left as
        // it was.
        try {
            if (getItemViewType(i) != 1) {
                selectedItemViewHolder.rootView.setVisibility(View.VISIBLE);
                ((ImageView) selectedItemViewHolder.rootView.findViewById(R.id.ivThumb)).setImageBitmap(this.app.selectedImages.get(i).bitmap);
            }
            // Placeholders are INVISIBLE, not GONE, so they still fill a grid cell.
            selectedItemViewHolder.rootView.setVisibility(View.INVISIBLE);
        } catch (Exception unused) {
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewInflate = this.inflater.inflate(R.layout.grid_selected_item, viewGroup, false);
        SelectedItemViewHolder selectedItemViewHolder = new SelectedItemViewHolder(viewInflate);
        selectedItemViewHolder.rootView = viewInflate;
        ImageView imageView = (ImageView) viewInflate.findViewById(R.id.ivThumb);
        ImageView imageView2 = (ImageView) viewInflate.findViewById(R.id.ivRemove);
        selectedItemViewHolder.clickableView = viewInflate.findViewById(R.id.clickableView);
        if (getItemViewType(i) == 1) {
            viewInflate.setVisibility(View.INVISIBLE);
        } else {
            viewInflate.setVisibility(View.VISIBLE);
        }
        return selectedItemViewHolder;
    }
}
