/*
 * Feeds the arrange screen's draggable grid from its own copy of the MediaItem list. The
 * constructor numbers each item in idMap, keyed by the item itself, so getItemId follows an item
 * wherever reorderItems moves it and hasStableIds can report true. getView builds square cells a
 * third of the screen wide, loads each image file with Glide, and attaches ItemClickListener in
 * delete and edit modes, tagging the edit container with the item's path for the edit listener to
 * read.
 */
package app.gallery3;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gallery4.MediaItem;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery.ArrangePhotosActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.dynamicgrid.DynamicGridAdapterInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public final class GridAdapter extends BaseAdapter implements DynamicGridAdapterInterface {
    public final ArrangePhotosActivity activity;
    public final Context context;
    public final int columns = 3;
    /**
     * Item-to-id map; items that compare equal share one entry and keep the later id.
     */
    public final HashMap idMap = new HashMap();
    /**
     * Next id to hand out; only the constructor advances it.
     */
    public int nextId = 0;
    /**
     * Holds the adapter's own order, separate from the list passed in, so dragging never reorders
     * the caller's list.
     */
    public final ArrayList items = new ArrayList();
    public final Activity hostActivity;

    public GridAdapter(ArrangePhotosActivity activity, Context context, ArrayList arrayList, Activity hostActivity) {
        this.activity = activity;
        this.context = context;
        for (Object item : arrayList) {
            this.idMap.put(item, Integer.valueOf(this.nextId));
            this.nextId++;
        }
        this.items.addAll(arrayList);
        this.hostActivity = hostActivity;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return (MediaItem) this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // Bounds come from idMap's size: with five mapped items, position 5 gives -1.
        if (i < 0 || i >= this.idMap.size()) {
            return -1L;
        }
        return ((Integer) this.idMap.get(getItem(i))).intValue();
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final void reorderItems(int originalPosition, int newPosition) {
        // The dragged item moves and the ones between shift by one; ids stay with their items.
        if (newPosition < getCount()) {
            // Example: [A,B,C,D] with 0 to 2 removes A to give [B,C,D], then inserts it at 2 for
            // [B,C,A,D]; a target at or past getCount is ignored.
            this.items.add(newPosition, this.items.remove(originalPosition));
            notifyDataSetChanged();
        }
    }

    @Override
    public final boolean canReorder(int position) {
        return true;
    }

    @Override
    public final int getColumnCount() {
        return this.columns;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        GridViewHolder itemViewHolder;
        // A recycled row reuses the holder kept in its tag, so findViewById runs once per inflated
        // row.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.vid_item_grid, (ViewGroup) null);
            itemViewHolder = new GridViewHolder(this, view);
            view.setTag(itemViewHolder);
        } else {
            itemViewHolder = (GridViewHolder) view.getTag();
        }
        MediaItem mediaItem = (MediaItem) this.items.get(i);
        itemViewHolder.getClass();
        Activity activity = itemViewHolder.adapter.hostActivity;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Integer division of the screen width: 1080 px gives 360 by 360 cells, matching the three
        // columns.
        int itemWidth = displayMetrics.widthPixels / 3;
        DisplayMetrics displayMetrics2 = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);
        int itemHeight = displayMetrics2.widthPixels / 3;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        ImageView imageView = itemViewHolder.itemImage;
        imageView.setLayoutParams(layoutParams);
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(activity);
        String path = mediaItem.path;
        File file = new File(path);
        requestManager.as(Drawable.class).load(file).into(imageView);
        MediaItem mediaItem2 = (MediaItem) this.items.get(i);
        String taggedPath = mediaItem2.path;
        RelativeLayout relativeLayout = itemViewHolder.editContainer;
        // The edit listener reads this tag to find the file to open.
        relativeLayout.setTag(taggedPath);
        // Listeners are rebuilt on every bind so a recycled row acts on the item it now shows.
        itemViewHolder.deleteImage.setOnClickListener(new ItemClickListener(itemViewHolder, mediaItem2, 0));
        relativeLayout.setOnClickListener(new ItemClickListener(itemViewHolder, mediaItem2, 1));
        return view;
    }
}
