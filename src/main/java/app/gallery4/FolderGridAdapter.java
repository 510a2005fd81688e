/*
 * RecyclerView adapter with two behaviours chosen by the constructor's mode: mode 0 lists the
 * images of the application's selected folder, and any other mode lists the images already
 * selected and shows each thumbnail. The constructor does not set the app and inflater fields, so
 * they must be assigned before the adapter is used, because counting and creating rows read them.
 */
package app.gallery4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import java.util.ArrayList;

public final class FolderGridAdapter extends RecyclerView.Adapter {
    public MyApplication app;
    public LayoutInflater inflater;
    public final int mode;

    public FolderGridAdapter(int i) {
        this.mode = i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                // A folder with no entry in folderImageMap counts as 0 items rather than throwing.
                MyApplication application = MyApplication.getInstance();
                String folder = this.app.selectedFolder;
                ArrayList list = application.folderImageMap.get(folder);
                return (list == null ? new ArrayList<>() : list).size();
            default:
                // Any mode other than 0 counts the selected images.
                return this.app.selectedImages.size();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.mode) {
            case 0:
                FolderViewHolder folderViewHolder = (FolderViewHolder) viewHolder;
                try {
                    // The label is marked selected, which a marquee-ellipsized TextView needs in
                    // order to scroll; anything thrown here is swallowed and the row is left as it
                    // is.
                    folderViewHolder.textView.setSelected(true);
                    throw null;
                } catch (Exception unused) {
                    return;
                }
            default:
                GridItemViewHolder gridItemViewHolder = (GridItemViewHolder) viewHolder;
                try {
                    // The thumbnail is the bitmap of the selected image at this position; an
                    // out-of-range position or any other failure is swallowed, and the cell is
                    // left as it was.
                    gridItemViewHolder.rootView.setVisibility(View.VISIBLE);
                    ((ImageView) gridItemViewHolder.rootView.findViewById(R.id.ivThumb)).setImageBitmap(this.app.selectedImages.get(i).bitmap);
                } catch (Exception unused2) {
                    return;
                }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.mode) {
            case 0:
                // Rows are inflated against the parent for its layout params but not attached,
                // because RecyclerView attaches them itself.
                View viewInflate = this.inflater.inflate(R.layout.items_by_folder, viewGroup, false);
                FolderViewHolder folderViewHolder = new FolderViewHolder(viewInflate);
                // View references are cached on the holder so that binding can reach the label
                // without a lookup.
                folderViewHolder.rootView = viewInflate;
                ImageView imageView = (ImageView) viewInflate.findViewById(R.id.imageView1);
                folderViewHolder.textView = (TextView) viewInflate.findViewById(R.id.textView1);
                folderViewHolder.clickableView = viewInflate.findViewById(R.id.clickableView);
                return folderViewHolder;
            default:
                View viewInflate2 = this.inflater.inflate(R.layout.grid_selected_item, viewGroup, false);
                GridItemViewHolder gridItemViewHolder = new GridItemViewHolder(viewInflate2);
                gridItemViewHolder.rootView = viewInflate2;
                ((TextView) viewInflate2.findViewById(R.id.textNumber)).setVisibility(View.INVISIBLE);
                ImageView imageView2 = (ImageView) viewInflate2.findViewById(R.id.ivThumb);
                ImageView imageView3 = (ImageView) viewInflate2.findViewById(R.id.ivRemove);
                if (getItemViewType(i) == 1) {
                    viewInflate2.setVisibility(View.INVISIBLE);
                } else {
                    viewInflate2.setVisibility(View.VISIBLE);
                }
                return gridItemViewHolder;
        }
    }
}
