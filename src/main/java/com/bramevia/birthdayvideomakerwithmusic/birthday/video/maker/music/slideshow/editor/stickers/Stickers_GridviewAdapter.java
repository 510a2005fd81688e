/*
 * Supplies a GridView with one image per resource id in image_list, each loaded by Glide behind a
 * progress bar that is hidden once the load finishes or fails. getView reuses convertView when one
 * is given and keeps its child views in a ViewHolder stored as the tag, so lookups and sizing
 * happen only on first inflation. The from string picks the cell shape.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.stickers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class Stickers_GridviewAdapter extends BaseAdapter {
    private Context context;
    private int[] image_list;
    private Resources resource;
    /**
     * Expected to be "vertical" or "horizontal". Any other value keeps the image size from the
     * layout, and null throws NullPointerException on the first inflation.
     */
    private String from;
    private DisplayMetrics displayMetrics;

    public Stickers_GridviewAdapter(Context c, int image[], Resources res, String from) {
        this.context = c;
        this.image_list = image;
        this.resource = res;
        this.from = from;
    }

    public Resources getResource() {
        return resource;
    }

    public int getCount() {
        return image_list.length;
    }

    public Integer getItem(int position) {
        return image_list[position];
    }

    public long getItemId(int position) {
        return 0;
    }

    public static class ViewHolder {
        public ImageView imgViewHolder;
        public ProgressBar progressBar;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final ViewHolder view;
        // New views are built and sized only here; recycled ones already carry their ViewHolder in
        // the tag.
        if (convertView == null) {
            view = new ViewHolder();
            convertView = mInflater.inflate(R.layout.stickers_grid_item, null);
            view.imgViewHolder = (ImageView) convertView.findViewById(R.id.image_item);
            view.progressBar = (ProgressBar) convertView.findViewById(R.id.progressbar_item);
            // Tints the spinner's indeterminate drawable by multiplying it with the given ARGB
            // color.
            view.progressBar.getIndeterminateDrawable().setColorFilter(0xFF00FF00, PorterDuff.Mode.MULTIPLY);
            displayMetrics = context.getResources().getDisplayMetrics();

            // For vertical, cells are half the screen width wide and three quarters of it tall;
            // for example, 1080 pixels gives 540 by 810. Horizontal gives a 540 by 540 square.
            if (from.equals("vertical")) {
                view.imgViewHolder.getLayoutParams().width = displayMetrics.widthPixels / 2;
                view.imgViewHolder.getLayoutParams().height = displayMetrics.widthPixels * 3 / 4;
            }

            if (from.equals("horizontal")) {
                view.imgViewHolder.getLayoutParams().width = displayMetrics.widthPixels / 2;
                view.imgViewHolder.getLayoutParams().height = displayMetrics.widthPixels / 2;
            }
            convertView.setTag(view);

        } else {
            view = (ViewHolder) convertView.getTag();
        }
        // fitCenter scales the image to fit inside the sized view without cropping.
        Glide.with(context).load(image_list[position]).fitCenter()
                .listener(new RequestListener<Integer, GlideDrawable>() {

                    @Override
                    public boolean onResourceReady(GlideDrawable resource,
                                                   Integer model, Target<GlideDrawable> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource) {
                        view.progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide go on to set the drawable on the view, or to
                        // handle the error itself; returning true would mean the listener had
                        // handled it.
                        return false;
                    }

                    @Override
                    public boolean onException(Exception e, Integer model,
                                               Target<GlideDrawable> target, boolean isFirstResource) {
                        view.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                }).into(view.imgViewHolder);
        return convertView;
    }
}
