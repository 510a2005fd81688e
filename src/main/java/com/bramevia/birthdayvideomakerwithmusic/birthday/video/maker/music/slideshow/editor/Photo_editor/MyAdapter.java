/*
 * Binds an array of drawable resource ids to image items in a RecyclerView, loading each with
 * Glide and enlarging the selected one to 110 percent. The selected index lives in lastclicked and
 * is set by the constructor, by setPosition or by a tap. Each change calls notifyDataSetChanged,
 * so every item rebinds with the right scale. A tap also reports the position to the context, cast
 * to onAdapterClicked, but only for the background, overlay and frame types.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bumptech.glide.Glide;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
    private LayoutInflater infalter;
    private int[] icons;
    private String[] text_name;
    private Temp_values.FrameType type;
    /**
     * Index of the highlighted item; values outside 0..icons.length-1 highlight nothing.
     */
    private int lastclicked = 0;
    /**
     * Must implement onAdapterClicked when type is BACKGROUNDS, OVERLAYS or FRAMES, otherwise a
     * tap throws ClassCastException.
     */
    private Context listener;

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv;

        MyViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.effect);
            // Padding is in raw pixels, not dp.
            iv.setPadding(10, 10, 10, 10);
        }
    }

    public MyAdapter(Context listener1, int[] listofeffectsicons, Temp_values.FrameType values, final int onclic) {
        this.icons = listofeffectsicons;
        init(listener1, values);
        // Must follow init, which resets lastclicked to 0 and would otherwise override onclic.
        lastclicked = onclic;
    }

    private void init(Context listener1, Temp_values.FrameType v) {
        this.type = v;
        this.listener = listener1;
        infalter = LayoutInflater.from(listener1);
        this.lastclicked = 0;
    }

    @Override
    public int getItemCount() {
        return icons.length;
    }

    public void setPosition(int clicked) {
        this.lastclicked = clicked;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (lastclicked == position) {
            holder.iv.setScaleX(1.1f);
            holder.iv.setScaleY(1.1f);
        } else {
            holder.iv.setScaleX(1f);
            holder.iv.setScaleY(1f);
        }

        // thumbnail(0.1f) shows a tenth-size version while the full image loads.
        Glide.with(listener)
                .load(icons[position])
                .thumbnail(0.1f)
                .into(holder.iv);

        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; the selection changes even for types
                // that send no callback.
                lastclicked = position;
                switch (type) {
                    case BACKGROUNDS:
                        ((onAdapterClicked) listener).onBackgroundsClicked(position);
                        break;
                    case OVERLAYS:
                        ((onAdapterClicked) listener).onOverlaysClicked(position);
                        break;
                    case FRAMES:
                        ((onAdapterClicked) listener).onFramesClicked(position);
                        break;
                    case GRID_ITEMS:
                        break;
                    case EFFECTS:
                        break;
                    case THEMES:
                        break;
                }
                // Rebinds every item so the old highlight shrinks and the new one grows.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = infalter.inflate(R.layout.videomaker_recycle_layout, null);
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

    public interface onAdapterClicked {
        void onBackgroundsClicked(int position);

        void onOverlaysClicked(int position);

        void onFramesClicked(int position);
    }

    /**
     * Leaves the first item selected, because init sets lastclicked to 0.
     */
    public MyAdapter(Context listener1, int[] listofeffectsicons, Temp_values.FrameType values) {
        this.icons = listofeffectsicons;
        init(listener1, values);
    }
}
