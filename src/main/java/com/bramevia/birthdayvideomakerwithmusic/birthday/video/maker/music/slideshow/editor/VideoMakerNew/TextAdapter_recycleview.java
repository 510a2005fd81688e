/*
 * Shows a list of text samples, each drawn in the bundled font at the same position, and
 * highlights one selected row. Position i picks both text[i] and assests_path[i], so the text
 * array must hold at most 15 entries. A tap records the position as lastclicked, notifies the host
 * through onRecyclerViewClicked when the type is TEXTS, and redraws every row so only the new
 * choice has the red background. setPosition lets the host move the highlight from outside.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

public class TextAdapter_recycleview extends RecyclerView.Adapter<TextAdapter_recycleview.MyViewHolder> {
    private String[] assests_path = {"fonts/f1.ttf", "fonts/f2.ttf", "fonts/f3.ttf", "fonts/f4.ttf", "fonts/f5.ttf", "fonts/f6.ttf", "fonts/f7.ttf", "fonts/f8.ttf", "fonts/f9.ttf", "fonts/f10.ttf", "fonts/f11.ttf", "fonts/f12.ttf", "fonts/f13.ttf", "fonts/f14.ttf", "fonts/f15.ttf"};
    private LayoutInflater infalter;
    /**
     * Highlighted position; its starting value comes from the constructor argument.
     */
    private int lastclicked = 0;
    private Typeface mFont;
    /**
     * Holds the Context passed in, which is used for assets and, for TEXTS, cast to
     * onRecyclerViewClicked on each tap, so that context must implement the interface.
     */
    private Context listener;
    private String[] text;
    private Temp_values.FrameType type;

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        MyViewHolder(View view) {
            super(view);
            this.textView = (TextView) view.findViewById(R.id.effect_text);
            this.textView.setBackgroundResource(R.drawable.custom_bg);
        }
    }

    public interface onRecyclerViewClicked {
        void onTextClicked(int i);
    }

    public TextAdapter_recycleview(Context context, String[] strArr, Temp_values.FrameType frameType, int i) {
        this.text = strArr;
        // init resets lastclicked to 0, so the assignment after it sets the initial highlight;
        // with the two lines swapped the highlight would always start at 0.
        init(context, frameType);
        this.lastclicked = i;
    }

    private void init(Context context, Temp_values.FrameType frameType) {
        this.type = frameType;
        this.listener = context;
        this.infalter = LayoutInflater.from(context);
        this.lastclicked = 0;
    }

    public int getItemCount() {
        return this.text.length;
    }

    public void setPosition(int i) {
        this.lastclicked = i;
        notifyDataSetChanged();
    }

    public void onBindViewHolder(MyViewHolder myViewHolder, @SuppressLint("RecyclerView") final int i) {
        // A Typeface is loaded from assets on every bind, and mFont keeps only the most recent
        // one.
        this.mFont = Typeface.createFromAsset(this.listener.getAssets(), this.assests_path[i]);
        myViewHolder.textView.setTypeface(this.mFont);
        if (this.lastclicked == i) {
            myViewHolder.textView.setBackgroundResource(R.drawable.background_button_red);
        } else {
            myViewHolder.textView.setBackgroundResource(R.drawable.background_button);
        }
        // Both branches set the same text, so type affects only the click handling below.
        switch (this.type) {
            case TEXTS:
                myViewHolder.textView.setText(this.text[i]);
                break;
            default:
                myViewHolder.textView.setText(this.text[i]);
                break;
        }
        myViewHolder.textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // lastclicked is updated for every type, but only TEXTS notifies the host.
                TextAdapter_recycleview.this.lastclicked = i;
                switch (TextAdapter_recycleview.this.type) {
                    case TEXTS:
                        ((onRecyclerViewClicked) TextAdapter_recycleview.this.listener).onTextClicked(i);
                        break;
                    default:
                        break;
                }
                // A full refresh is needed because the previously highlighted row must also lose
                // its red background.
                TextAdapter_recycleview.this.notifyDataSetChanged();
            }
        });
    }

    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(this.infalter.inflate(R.layout.recycle_layout_text, (ViewGroup) null));
    }
}
