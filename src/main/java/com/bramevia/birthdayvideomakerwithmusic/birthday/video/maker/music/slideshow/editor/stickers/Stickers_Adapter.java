/*
 * Binds one square image per entry of images into a grid. On a tap, it calls onStickerClicked with
 * that entry's position on the context, which must implement onRecyclerViewClicked_Button or the
 * cast throws ClassCastException.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.stickers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bumptech.glide.Glide;

public class Stickers_Adapter extends RecyclerView.Adapter<Stickers_Adapter.MyViewHolder> {

    private Context context;
    private int[] images;
    private LayoutInflater infalter;
    DisplayMetrics displayMetrics;

    public Stickers_Adapter(Context context, int images[]) {
        this.images = images;
        this.context = context;
        infalter = LayoutInflater.from(context);
        // Read by MyViewHolder to size each image.
        displayMetrics = this.context.getResources().getDisplayMetrics();

    }

    @Override
    public int getItemCount() {
        return images.length;

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        Glide.with(context).load(images[position]).into(holder.imageView);

        // position is the value captured at this bind; this adapter never moves items, so it stays
        // a valid index into images.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((onRecyclerViewClicked_Button) context).onStickerClicked(position);

            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = infalter.inflate(R.layout.bg_recycle1, null);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_recycle);
            // FIT_XY stretches each image to fill a square half the screen width wide, so two fit
            // side by side; for example, a 1080-pixel-wide screen gives 540 by 540.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.getLayoutParams().width = displayMetrics.widthPixels / 2;
            imageView.getLayoutParams().height = displayMetrics.widthPixels / 2;
        }
    }

    public interface onRecyclerViewClicked_Button {
        public void onStickerClicked(int position);
    }
}
