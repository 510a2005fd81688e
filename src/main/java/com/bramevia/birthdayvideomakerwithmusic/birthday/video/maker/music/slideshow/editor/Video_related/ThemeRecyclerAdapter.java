/*
 * Binds a list of themes into small rows, each showing a name and an image that Glide loads from
 * the theme's id, and tracks one selected row. Tapping a row's image stores its position and
 * redraws the whole list. The selected row then gets a pink background and every other row a
 * transparent one. The selection starts at the first row and exists only in this adapter.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Video_related;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ThemeRecyclerAdapter extends RecyclerView.Adapter<ThemeRecyclerAdapter.ListViewHolder> {
    private ArrayList<ThemeClass> list;
    private Activity context;
    private int selectedPosition = 0;

    public ThemeRecyclerAdapter(ArrayList<ThemeClass> list, Activity context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(ListViewHolder listViewHolder, @SuppressLint("RecyclerView") final int position) {

        // Both branches set the background because holders are recycled, and a reused view would
        // otherwise keep the highlight of the row it last showed.
        if (selectedPosition == position) {
            listViewHolder.themeImage.setBackgroundColor(Color.parseColor("#e91e63"));

        } else {
            // The alpha byte is 00, so this colour is fully transparent.
            listViewHolder.themeImage.setBackgroundColor(Color.parseColor("#00567845"));
        }


        listViewHolder.themeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured at bind time; notifyDataSetChanged rebinds every row and
                // attaches fresh listeners, so the captured value matches the row.
                selectedPosition = position;
                notifyDataSetChanged();

            }
        });


        Fonts.setTextFontsLatoRegular(context, listViewHolder.themeName);

        listViewHolder.themeName.setTextColor(context.getResources().getColor(R.color.White));

        listViewHolder.themeName.setText(list.get(position).getThemeName());
        // The id is boxed to Integer so Glide loads it as a drawable resource id rather than as a
        // string path.
        Glide.with(context).load(Integer.valueOf(list.get(position).getThemeId())).into(listViewHolder.themeImage);



    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_small_theme, viewGroup, false);
        return new ListViewHolder(v);
    }

    static class ListViewHolder extends RecyclerView.ViewHolder {

        TextView themeName;
        ImageView themeImage;

        ListViewHolder(View view) {
            super(view);

            // Both views come from list_item_small_theme, so that layout must contain these two
            // ids.
            themeImage = (ImageView) view.findViewById(R.id.ivSmallThemeImage);
            themeName = (TextView) view.findViewById(R.id.tvSmallThemeName);

        }

    }

}
