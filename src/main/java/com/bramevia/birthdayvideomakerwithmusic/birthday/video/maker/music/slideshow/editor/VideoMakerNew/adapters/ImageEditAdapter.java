/*
 * Shows MyApplication's shared selected-image list as a grid where each row has a thumbnail, an
 * edit button and a remove button. Every count, lookup, swap and removal reads or writes that list
 * directly, so changes made here are the same ones other screens see. Edit opens
 * PhotoEditorActivity with the image path and the row's current index. Remove deletes the entry
 * from the shared list, lowers application.min_pos, sets MyApplication.isBreak, tells the optional
 * listener and rebinds every row.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.data.ImageData;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.PhotoEditorActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.Collections;

public class ImageEditAdapter extends RecyclerView.Adapter<ImageEditAdapter.Holder> {
    /**
     * Singleton whose selected-image list backs this adapter; no local copy is kept.
     */
    private MyApplication application = MyApplication.getInstance();
    private LayoutInflater inflater;
    private RequestManager glide;
    private OnItemClickListner<Object> clickListner;
    private boolean editclick;
    Context context;

    public ImageEditAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        glide = Glide.with(context);
        this.context = context;
    }

    public ImageData getItem(int position) {
        ArrayList<ImageData> images = application.getSelectedImages();

        // An index at or past the end yields a fresh empty ImageData instead of an exception.
        if (images.size() <= position)
            return new ImageData();

        return images.get(position);
    }
    @Override
    public int getItemCount() {
        return application.getSelectedImages().size();
    }

    public void setOnItemClickListner(OnItemClickListner<Object> clickListner) {
        this.clickListner = clickListner;
    }

    /**
     * Swaps the two entries and reports the change as a move, which gives the same order for
     * neighbouring rows, as in a one-step drag from 1 to 2. An index outside the list makes
     * Collections.swap throw before any notification is sent.
     */
    public synchronized void swap(int firstPosition, int secondPosition) {
        Collections.swap(application.getSelectedImages(), firstPosition, secondPosition);
        notifyItemMoved(firstPosition, secondPosition);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        {
            holder.root.setVisibility(View.VISIBLE);
            final ImageData data = getItem(position);
            data.imagePath1 = data.imagePath;
            glide.load(data.imagePath).into(holder.ivThumb);

            // With two or fewer images the remove button is hidden, so this screen cannot take the
            // list below two entries; with three images it shows on every row.
            if (getItemCount() <= 2) {
                holder.ivRemove.setVisibility(View.GONE);
            } else {
                holder.ivRemove.setVisibility(View.VISIBLE);
            }

            holder.ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is read at click time because rows may have moved or been removed
                    // since binding; NO_POSITION means the row is detached or being removed, and
                    // the click is ignored.
                    int currentPos = holder.getAdapterPosition();
                    if (currentPos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Intent intent = new Intent(context, PhotoEditorActivity.class);
                    intent.putExtra("edit_image", data.imagePath);
                    // The editor receives the row's current index and the path captured when this
                    // row was last bound.
                    intent.putExtra("pos", currentPos);
                    context.startActivity(intent);
                }
            });

            holder.textNumber.setText(String.valueOf(position + 1));

            holder.ivRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int currentPos = holder.getAdapterPosition();
                    if (currentPos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Lowers min_pos to the index before the removed one, never below zero: with
                    // min_pos 10, removing index 5 gives 4 and removing index 0 gives 0, while a
                    // smaller min_pos stays as it is.
                    application.min_pos = Math.min(application.min_pos, Math.max(0, currentPos - 1));

                    MyApplication.isBreak = true;
                    application.removeSelectedImage(currentPos);

                    if (clickListner != null) {
                        clickListner.onItemClick(v, data);
                    }

                    // A full refresh is needed because the removal shifts every later row's number
                    // and may cross the two-image limit for the remove buttons.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.videomaker_grid_arrange_item, parent, false);
        Holder holder = new Holder(root);
        // This class does not override getItemViewType, so the base adapter returns 0 here and the
        // root is made visible.
        int type = getItemViewType(viewType);

        if (type == 1) {
            root.setVisibility(View.INVISIBLE);
        } else {
            root.setVisibility(View.VISIBLE);
        }

        return holder;
    }

    public class Holder extends RecyclerView.ViewHolder {
        View root;
        private ImageView ivThumb;
        private ImageView ivRemove;
        private ImageView ivEdit;
        private TextView textNumber;

        public Holder(View itemView) {
            super(itemView);

            root = itemView;
            textNumber = (TextView) itemView.findViewById(R.id.textNumber);
            // Nothing in this adapter makes the number visible again, so the text set in
            // onBindViewHolder stays hidden.
            textNumber.setVisibility(View.INVISIBLE);
            ivThumb = (ImageView) itemView.findViewById(R.id.ivThumb);
            ivRemove = (ImageView) itemView.findViewById(R.id.ivRemove);
            ivEdit = (ImageView) itemView.findViewById(R.id.ivEdit);
        }

        public void onItemClick(View clickedView, Object item) {
            if (clickListner != null) {
                clickListner.onItemClick(clickedView, item);
            }
        }
    }
}
