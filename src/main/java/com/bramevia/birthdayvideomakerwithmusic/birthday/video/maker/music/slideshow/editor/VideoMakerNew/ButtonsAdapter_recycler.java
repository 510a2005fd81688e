/*
 * Adapter for a horizontal picker of frames, dots, stickers or backgrounds, where one item at a
 * time is drawn as selected. The preview activity supplies image resources, optional labels, the
 * picker type and the initially selected index. Each bind styles the row for its type and for
 * whether it equals lastclicked, then loads the image with Glide. A tap stores the new index,
 * calls the matching method on the activity through onRecyclerViewClicked_Button, and rebinds
 * every row so the old selection is cleared.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew;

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

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bumptech.glide.Glide;

public class ButtonsAdapter_recycler extends RecyclerView.Adapter<ButtonsAdapter_recycler.MyViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private int[] images;
    private String[] text;
    /**
     * Chosen once at construction; it decides both the row styling and which callback a tap
     * reaches.
     */
    private Temp_values.FrameType type;
    /**
     * Index of the selected item, compared against each bound position.
     */
    private int lastclicked = 0;

    /**
     * The activity is kept as the context and is later cast to onRecyclerViewClicked_Button, so it
     * must implement that interface or a tap throws ClassCastException. For STICKERS, text needs
     * at least as many entries as images.
     */
    public ButtonsAdapter_recycler(Birthday_Video_preview_activity video_preview_activity, int[] images, String[] text, Temp_values.FrameType type, int lastclicked) {
        this.images = images;
        this.text = text;
        init(video_preview_activity, type);
        // Must run after init, which resets lastclicked to 0; the reverse order would drop the
        // caller's initial selection.
        this.lastclicked = lastclicked;
    }

    private void init(Context activity, Temp_values.FrameType type) {
        this.type = type;
        this.context = activity;
        inflater = LayoutInflater.from(activity);
        lastclicked = 0;
    }

    @Override
    public int getItemCount() {
        // Row count comes from images alone; text is indexed by the same position.
        return images.length;
    }

    /**
     * Moves the selection without calling the activity. A full rebind is needed because both the
     * old and new rows change look.
     */
    public void setPosition(int position) {
        lastclicked = position;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Each case sets the same properties in both branches because holders are reused: a row
        // once scaled or highlighted would otherwise keep that look at a new position.
        switch (type) {
            case DOTS:
                holder.stk_text.setVisibility(View.GONE);
                holder.lin_slct.setBackgroundResource(R.color.selctd5);
                if (lastclicked == position) {
                    holder.imageView.setScaleX(1f);
                    holder.imageView.setScaleY(1f);
                    holder.imageView.setBackgroundResource(R.drawable.btn_bg);
                } else {
                    holder.imageView.setScaleX(1f);
                    holder.imageView.setScaleY(1f);
                    holder.imageView.setBackgroundResource(R.drawable.transbg1);
                }
                break;
            case FRAMES:
                holder.stk_text.setVisibility(View.GONE);
                if (lastclicked == position) {
                    // FRAMES marks the selection only by enlarging it 1.3 times. For example, with
                    // lastclicked 2 and a tap on item 4, item 4 grows and item 2 returns to 1.
                    holder.imageView.setScaleX(1.3f);
                    holder.imageView.setScaleY(1.3f);
                } else {
                    holder.imageView.setScaleX(1f);
                    holder.imageView.setScaleY(1f);
                }
                break;
            case STICKERS:
                holder.stk_text.setVisibility(View.VISIBLE);
                holder.stk_text.setText(text[position]);
                holder.lin_slct.setBackgroundResource(R.drawable.transbg1);

                if (lastclicked == position) {

                    holder.imageView.setImageResource(R.drawable.play);
                    holder.lin_slct.setBackgroundResource(R.drawable.btn_bg);
                    holder.stk_text.setTextColor(Color.parseColor("#000cba"));
                } else {

                    holder.imageView.setImageResource(R.drawable.pause);
                    holder.lin_slct.setBackgroundResource(R.drawable.transbg1);
                    holder.stk_text.setTextColor(Color.parseColor("#b1000000"));
                }
                break;
            case BGS:
                holder.stk_text.setVisibility(View.GONE);
                if (lastclicked == position) {
                    holder.imageView.setScaleX(1.3f);
                    holder.imageView.setScaleY(1.3f);
                    holder.imageView.setBackgroundResource(R.drawable.d);
                } else {
                    holder.imageView.setScaleX(1f);
                    holder.imageView.setScaleY(1f);
                    holder.imageView.setBackgroundResource(0);
                }
                break;
        }


        // Runs for every type after the styling above.
        Glide.with(context).load(images[position]).into(holder.imageView);

        // The listener captures the position of this bind; the rebind that follows each click
        // attaches fresh listeners with current positions.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastclicked = position;
                switch (type) {
                    case DOTS:
                        ((onRecyclerViewClicked_Button) context).onDotsClicked(position);
                        break;
                    case FRAMES:
                        ((onRecyclerViewClicked_Button) context).onFramesClicked(position);
                        break;
                    case STICKERS:
                        ((onRecyclerViewClicked_Button) context).onStickersClicked(position);
                        break;
                    case BGS:
                        ((onRecyclerViewClicked_Button) context).onBgClicked(position);
                        break;
                }
                notifyDataSetChanged();
            }
        });
        // The label is shown only for STICKERS, so only that type forwards a label tap, but the
        // selection moves for any type.
        holder.stk_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastclicked = position;
                if (type == Temp_values.FrameType.STICKERS) {
                    ((onRecyclerViewClicked_Button) context).onStickersClicked(position);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.bg_recycle, null);
        return new MyViewHolder(v);
    }

    /**
     * One callback per picker type, each given the tapped index.
     */
    public interface onRecyclerViewClicked_Button {
        void onDotsClicked(int position);

        void onFramesClicked(int position);

        void onStickersClicked(int position);

        void onBgClicked(int position);
    }

    /**
     * Caches the image, label and container views from bg_recycle so binding avoids repeated
     * lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView stk_text;
        ImageView imageView;
        LinearLayout lin_slct;


        MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_recycle);
            stk_text = view.findViewById(R.id.stk_text);
            lin_slct = view.findViewById(R.id.lin_slct);
        }
    }
}
