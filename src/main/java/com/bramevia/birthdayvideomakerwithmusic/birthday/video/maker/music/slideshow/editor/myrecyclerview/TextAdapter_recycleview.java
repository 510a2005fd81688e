/*
 * Shows each string of the given array as one row, giving positions 0 to 14 a font loaded from
 * assets and marking one selected row with a different background. The selected index lives in
 * lastclicked. The constructor, setPosition or a tap on a row sets it, and each change calls
 * notifyDataSetChanged so every row rebinds with the right background. For the TEXTS type a tap is
 * also reported to the context, cast to onRecyclerViewClicked.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.myrecyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

public class TextAdapter_recycleview extends RecyclerView.Adapter<TextAdapter_recycleview.MyViewHolder>{
    private LayoutInflater infalter;
    private String[] text= null;
    private Temp_values.FrameType type;
    /**
     * The one context is used both to load font assets and, for TEXTS, as the click callback.
     */
    private Context listener;
    private int lastclicked = 0;
    private Typeface mFont;

    public interface onRecyclerViewClicked{
        void onTextClicked(int position);
    }
    /**
     * Moves the highlight to pos and rebinds all rows. pos is not checked against the item count,
     * so an out-of-range value leaves no row highlighted.
     */
    public void setPosition(int pos){
        lastclicked = pos;
        notifyDataSetChanged();
    }
    public TextAdapter_recycleview(Context context, String[] text, Temp_values.FrameType type,int txtChoice){
        this.text=text;
        init(context,type);
        // This must follow init, which resets lastclicked to 0; in the other order txtChoice would
        // be lost.
        lastclicked=txtChoice;
    }
    private void init(Context context,Temp_values.FrameType type){
        this.type=type;
        listener = context;
        this.infalter=LayoutInflater.from(context);
        lastclicked = 0;
    }
    @Override
    public int getItemCount() {
        // text must be non-null here, since a null array makes this throw NullPointerException.
        return text.length;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder,@SuppressLint("RecyclerView") final int position) {

        // Position n loads fonts/f(n+1).ttf, e.g. position 0 gets f1.ttf and 14 gets f15.ttf; the
        // file is read again on every bind.
        switch (position) {
            case 0:
                mFont = Typeface.createFromAsset(listener.getAssets(), "fonts/f1.ttf");
                break;
            case 1:
                mFont = Typeface.createFromAsset(listener.getAssets(), "fonts/f2.ttf");
                break;
            case 2:
                mFont = Typeface.createFromAsset(listener.getAssets(), "fonts/f3.ttf");
                break;
            case 3:
                mFont = Typeface.createFromAsset(listener.getAssets(), "fonts/f4.ttf");
                break;
            case 4:
                mFont = Typeface.createFromAsset(listener.getAssets(), "fonts/f5.ttf");
                break;
            case 5:
                mFont = Typeface.createFromAsset(listener.getAssets(), "fonts/f6.ttf");
                break;
            case 6:
                mFont = Typeface.createFromAsset(listener.getAssets(), "fonts/f7.ttf");
                break;
            case 7:
                mFont = Typeface.createFromAsset(listener.getAssets(), "fonts/f8.ttf");
                break;
            case 8:
                mFont = Typeface.createFromAsset(listener.getAssets(), "fonts/f9.ttf");
                break;
            case 9:
                mFont = Typeface.createFromAsset(listener.getAssets(), "fonts/f10.ttf");
                break;
            case 10:
                mFont = Typeface.createFromAsset(listener.getAssets(), "fonts/f11.ttf");
                break;
            case 11:
                mFont = Typeface.createFromAsset(listener.getAssets(), "fonts/f12.ttf");
                break;
            case 12:
                mFont = Typeface.createFromAsset(listener.getAssets(), "fonts/f13.ttf");
                break;
            case 13:
                mFont = Typeface.createFromAsset(listener.getAssets(), "fonts/f14.ttf");
                break;
            case 14:
                mFont = Typeface.createFromAsset(listener.getAssets(), "fonts/f15.ttf");
                break;
            // Positions above 14 leave mFont as it is, so such a row gets the font of whichever
            // row was bound most recently.
            default:
                break;
        }
           holder.textView.setTypeface(mFont);
        if(lastclicked==position){
            holder.textView.setBackgroundResource(R.drawable.custom_bg_blue1);
        }else{
            holder.textView.setBackgroundResource(R.drawable.custom_bg);
        }
        // Every type sets the same text, text[position].
        switch (type) {
            case TEXTS:
                holder.textView.setText(text[position]);
                break;
            default:
                holder.textView.setText(text[position]);

                break;
        }
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lastclicked = position;
                // Only TEXTS reports the tap to the host; other types just move the highlight.
                switch (type){
                    case TEXTS:
                        // the hosting context is expected to implement the click callback
                        ((onRecyclerViewClicked) listener).onTextClicked(position);
                        break;
                    default:
                        break;
                }
                notifyDataSetChanged();
            }
        });

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the item layout's own layout_ attributes are not applied against the
        // RecyclerView.
        View v = infalter.inflate(R.layout.recycle_layout_text,null);

        return new MyViewHolder(v);
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        private final TextView textView;
        MyViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.effect_text);
            // Gives each new row the unselected background; onBindViewHolder then swaps it for the
            // selected one where needed.
            textView.setBackgroundResource(R.drawable.custom_bg);

        }
    }
}
