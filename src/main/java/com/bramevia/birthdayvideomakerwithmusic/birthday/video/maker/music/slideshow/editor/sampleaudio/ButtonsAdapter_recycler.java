/*
 * Binds one row per entry of the images array, showing an image and, for the STICKERS frame type,
 * a caption from the parallel text array with a selected or unselected look. The index in
 * lastclicked marks the highlighted row. A tap on an image stores its position there, reports it
 * to the hosting PreviewActivity through onRecyclerViewClicked_Button, and rebinds every row so
 * both the old and the new highlight update. setPosition lets the host move the highlight itself.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sampleaudio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.PreviewActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.myrecyclerview.Temp_values;
import com.bumptech.glide.Glide;

public class ButtonsAdapter_recycler extends RecyclerView.Adapter<ButtonsAdapter_recycler.MyViewHolder> {
    private Temp_values.FrameType type;
    private Context listener;
    private LayoutInflater infalter;
    private int[] images;
    private String[] text;
    private int lastclicked = 0;

    /**
     * The host activity is both the context and the click listener, so it must implement
     * onRecyclerViewClicked_Button or a tap throws ClassCastException. lastclicked is assigned
     * after init because init resets it to 0; swapping the two lines would lose the position
     * passed in.
     */
    public ButtonsAdapter_recycler(PreviewActivity fragment, int[] images, String[] text, Temp_values.FrameType type, int lastclicked) {
        this.images = images;
        this.text = text;
        this.init(fragment, type);
        this.lastclicked = lastclicked;
    }

    private void init(Context connector, Temp_values.FrameType type) {
        this.type = type;
        this.listener = connector;
        infalter = LayoutInflater.from(connector);
        lastclicked = 0;

    }

    @Override
    public int getItemCount() {
        // The row count comes from images alone, so text must hold at least as many entries when
        // type is STICKERS or binding throws ArrayIndexOutOfBoundsException.
        return images.length;

    }

    public void setPosition(int position) {
        this.lastclicked = position;
        // A full rebind is needed because both the previously highlighted row and the new one
        // change; for example, moving from 2 to 5 restyles rows 2 and 5.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Only STICKERS has styling here; any other frame type goes straight to the image load and
        // sets no caption or background.
        switch (type){
            case STICKERS:
                holder.stk_text.setVisibility(View.VISIBLE);
                holder.stk_text.setText(text[position]);
                holder.lin_slct.setBackgroundResource(R.drawable.transbg1);
                if (lastclicked==position){
                    holder.imageView.setImageResource(R.drawable.play2);
                    holder.lin_slct.setBackgroundResource(R.drawable.btn_bg);
                    holder.stk_text.setTextColor(Color.parseColor("#000cba"));
                }else{
                    holder.imageView.setImageResource(R.drawable.pause2);
                    holder.lin_slct.setBackgroundResource(R.drawable.transbg1);
                    holder.stk_text.setTextColor(Color.parseColor("#b1000000"));
                }
                break;
        }
        Glide.with(listener).load(images[position]).into(holder.imageView);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time; since every tap triggers
                // notifyDataSetChanged, this listener is replaced on the next bind.
                lastclicked = position;
                switch (type) {
                    case STICKERS:
                        ((onRecyclerViewClicked_Button) listener).onStickersClicked(position);
                        break;
                }
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = infalter.inflate(R.layout.bg_recycle, null);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final TextView stk_text;
        private final LinearLayout lin_slct;
        MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_recycle);
            stk_text = view.findViewById(R.id.stk_text);
            lin_slct = view.findViewById(R.id.lin_slct);
        }
    }

    public interface onRecyclerViewClicked_Button {
        public void onStickersClicked(int position);
    }

}
