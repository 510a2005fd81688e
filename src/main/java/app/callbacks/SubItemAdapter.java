/*
 * Lists the groups of an EffectCategory in a RecyclerView, one row per group. Item 0 of a group is
 * its head, and items 1 onward become sub item views in the row's container while the head's
 * expanded flag is set. onBindViewHolder adds or removes those views to match the flag, then
 * refreshes every shown sub item, whose highlight follows playingGroup and playingSubItem. In mode
 * 5, each attached row starts a background load of its head's preview and keeps one disposables
 * slot per group; in other modes disposables stays null and no load starts.
 */
package app.callbacks;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.effects.EffectGroup;
import app.effects.EffectItem;
import app.listeners.ActionListener;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.ui2.TaskHolder;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import app.effects.EffectCategory;

import java.util.ArrayList;
import java.util.Objects;

public class SubItemAdapter extends RecyclerView.Adapter {

    /**
     * Only 3 and 5 change behaviour: 3 uses play and pause icons, and 5 enables preview loading
     * and selectedBackground. Any other value takes the default icon path.
     */
    public final int mode;
    public final LayoutInflater inflater;
    public final EffectCategory data;
    public SubItemPanel callback;
    public final Context context;
    public final LinearLayoutManager layoutManager;
    public final RecyclerView recyclerView;
    public int lastPosition;
    /**
     * Drawable resource for the selected icon in mode 5, used for every group except group 0. When
     * null, the default background is used instead.
     */
    public Integer selectedBackground;
    public boolean initialized=false;

    public int hoveredPosition = -1;

    /**
     * group of the currently playing sub item
     */
    public int playingGroup = 0;

    /**
     * position of the currently playing sub item inside its group
     */
    public int playingSubItem = 0;

    public ValueAnimator animator;
    /**
     * Decoded only in mode 5; stays null otherwise.
     */
    public Bitmap iconBitmap;
    public Bitmap placeholderBitmap;

    /**
     * Non-null only in mode 5, with one slot per group index. A slot holds the ActionListener of
     * the preview load started when that row was last attached, or null after it detaches.
     */
    public ArrayList<ActionListener> disposables;


    public SubItemAdapter(RecyclerView recyclerView, int mode, EffectCategory data) {
        this.context = recyclerView.getContext();
        this.recyclerView =recyclerView;
        this.mode =mode;
        this.inflater = LayoutInflater.from(context);
        this.data =data;
        int margin_6=Math.round((context.getResources().getDisplayMetrics().densityDpi / 160f * 13));
        SimpleItemAnimator itemAnimator =(SimpleItemAnimator) recyclerView.getItemAnimator();
        // requireNonNull makes the constructor throw if the RecyclerView has no item animator. The
        // next line then removes the animator entirely.
        Objects.requireNonNull(itemAnimator).setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(null);
        // The RecyclerView must already have a LinearLayoutManager. Any other manager type fails
        // this cast, and a null manager is stored as null.
        layoutManager=(LinearLayoutManager) recyclerView.getLayoutManager();
        ArrayList<EffectGroup> groups = data.groups;
        if (mode == 5) {
            Log.d("Enter..Touch", "Enter..BitmapOperation...0..");
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            // The icon is decoded at full size in ARGB_8888 with no density scaling, so it keeps
            // its pixel size. From API 26 its colour space is also set to sRGB.
            bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bitmapOptions.inScaled = false;
            bitmapOptions.inSampleSize = 1;
            bitmapOptions.inJustDecodeBounds = false;
            bitmapOptions.inDither = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                bitmapOptions.inPreferredColorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
            }
            Log.d("Enter..Touch", "Enter..BitmapOperation...1..");
            Log.d("Enter..Touch", "Enter..BitmapOperation...2..");
            Bitmap icon_Unscaled= BitmapFactory.decodeResource(context.getResources(), R.drawable.filter_common_icon, bitmapOptions);
            bitmapOptions.inSampleSize = 1;
            iconBitmap=icon_Unscaled;
            // The list is pre-filled with nulls so that set(position, ...) in
            // onViewAttachedToWindow is valid for every group index; set would throw on an empty
            // list.
            disposables=new ArrayList<>();
            for (int i=0; i<groups.size(); i++) {
                disposables.add(null);
            }
        }
        // Every item starts collapsed, so the first bind of each row shows no sub item views.
        for (int i=0; i<groups.size(); i++) {
            EffectGroup effectGroup=groups.get(i);
            for (int j=0; j<effectGroup.items.size(); j++) {
                effectGroup.items.get(j).expanded=false;
            }
        }
    }

    /**
     * Inflates one view for each item after the head, indices 1 to size-1. Each view is appended
     * to the container and to subItems in order, so a sub item's index in subItems matches its
     * item index. A group with one item adds nothing.
     */
    public void addSubItems(ExpandableGroupViewHolder group) {
        int position = group.getAdapterPosition();
        EffectGroup effectGroup=data.groups.get(position);
        for (int i = 1; i < effectGroup.items.size(); i++) {
            ViewGroup parent = group.container;
            View view = inflater.inflate(R.layout.vid_feature_sub_item, parent, false);
            parent.addView(view);
            SubItemViewHolder subItem = new SubItemViewHolder(view, i, group);
            group.subItems.add(subItem);
        }
    }
    public EffectItem getSubItem(int groupPosition, int pos) {
        EffectItem item=data.groups.get(groupPosition).items.get(pos);
        return item;
    }

    /**
     * Removes every child of the container, resets its width to wrap content, and trims subItems
     * back to the head holder at index 0. An empty subItems list is left as it is.
     */
    public static void recycleSubItems(ExpandableGroupViewHolder group) {
        group.container.removeAllViews();
        View view=group.container;
        view.getLayoutParams().width= ViewGroup.LayoutParams.WRAP_CONTENT;
        view.requestLayout();
        while (group.subItems.size() > 1) group.subItems.remove(group.subItems.size() - 1);
    }

    public void updateSubItem(SubItemViewHolder subItem, int groupPosition) {
        boolean highlight = false;
        Log.d("Enter..Touch", "Enter..Touch..subItem.i.." + groupPosition + "...subItemPosition.." + subItem.position);
        int subItemPosition = subItem.position;
        EffectItem item = getSubItem(groupPosition, subItemPosition);
        // -1 means the item has no icon resource, so the image keeps whatever it already shows.
        if (item.iconRes != -1) {
            subItem.mainImage.setImageResource(item.iconRes);
        }
        View view = subItem.selectedIcon;
        // An effectType of -50 gets the reload icon. Other items get an icon by mode: the pause
        // icon in mode 3, selectedBackground in mode 5 except for group 0, and a fixed resource id
        // otherwise.
        if (item.effectType != -50) {
            if (mode == 3)
                view.setBackgroundResource(R.drawable.tik_icon_blue_pause);
            else if (mode == 5) {
                if (selectedBackground != null && groupPosition != 0)
                    view.setBackgroundResource(selectedBackground);
                else
                    view.setBackgroundResource(2131231425);
            } else {
                view.setBackgroundResource(2131231425);
            }
        } else {
            view.setBackgroundResource(R.drawable.tik_icon_reload);
        }
        // Durations that stay 0 make the matching animation jump at once. A head of a multi-item
        // group animates both views over 250 ms; any other row animates only its icon, over 100
        // ms.
        long coverAnimTime = 0, iconAnimTime = 0;
        // A head with sub items is highlighted only while collapsed and only when the playing item
        // is one of its sub items. For example, with playingGroup 2 and playingSubItem 3, a
        // collapsed group 2 of five items finds i = 3 and highlights its head. An expanded head is
        // never highlighted here.
        if (subItemPosition == 0 && hasSubItems(groupPosition)) {
            if (item.expanded == false && hasSubItems(groupPosition)) {
                for (int i = 1; i < data.groups.get(groupPosition).items.size(); i++) {
                    if (playingGroup == groupPosition && playingSubItem == i) {
                        highlight = true;
                        break;
                    }
                }
            }
            coverAnimTime = 250;
            iconAnimTime = 250;
        } else {
            // Sub items, and heads of single-item groups, are highlighted only when they are
            // exactly the playing position.
            if (playingGroup == groupPosition && playingSubItem == subItemPosition) {
                highlight = true;
            }
            iconAnimTime = 100;
        }
        // A highlighted row shows the cover at half alpha and the icon fully opaque. Otherwise,
        // mode 3 keeps the cover at half alpha and shows pause for the playing group and play for
        // others, leaving icon alpha unchanged. Other modes fade both views out.
        ViewPropertyAnimator transparent = subItem.selectedCover.animate();
        if (highlight) {
            transparent.alpha(0.5f).setDuration(iconAnimTime).start();
            view.animate().alpha(1.0f).setDuration(iconAnimTime).start();
        }
        else if (mode == 3) {
            transparent.alpha(0.5f).setDuration(coverAnimTime).start();
            if (playingGroup == groupPosition)
                view.setBackgroundResource(R.drawable.tik_icon_blue_pause);
            else view.setBackgroundResource(R.drawable.tik_icon_blue_play);
        } else {
            transparent.alpha(0f).setDuration(coverAnimTime).start();
            view.animate().alpha(0f).setDuration(coverAnimTime).start();
        }
    }

    /**
     * Returns true when the group has more than its head item. An out-of-range position throws.
     */
    public boolean hasSubItems(int position) {
        return data.groups.get(position).items.size() > 1;
    }

    /**
     * Each sub item is updated in its own try block. A failure, such as the index error when the
     * adapter position is -1, is printed and does not stop the remaining updates.
     */
    public void updateSubItems(ExpandableGroupViewHolder outer) {
        int position = outer.getAdapterPosition();
        for (int i = 0; i < outer.subItems.size(); i++) {
            SubItemViewHolder holder=null;
            try {
                holder = (SubItemViewHolder) outer.subItems.get(i);
                updateSubItem(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public int getItemCount() {
        return data.groups.size();
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Holders are built with this adapter cast to EffectAdapter. Creating a holder therefore
     * throws ClassCastException unless the adapter is an EffectAdapter instance.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.vid_feature_item, parent, false);
        ExpandableGroupViewHolder holder = new ExpandableGroupViewHolder((EffectAdapter) this, view);
        return holder;
    }

    /**
     * Only the head item, index 0, gets a preview load. It runs only when disposables exists,
     * which means mode 5, and has a slot for this position.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        final ExpandableGroupViewHolder viewHolder = (ExpandableGroupViewHolder) holder;
        final int position = viewHolder.getAdapterPosition();
        if (position < 0) {
            return;
        }

        if (disposables==null||disposables.size()<=position) {
            return;
        }
        for (int i = 0; i < 1; i++) {
            SubItemViewHolder subholder = (SubItemViewHolder) viewHolder.subItems.get(i);
            ImageView effect = subholder.mainImage;
            EffectItem subItem = getSubItem(position, i);
            ActionListener disposable = new ActionListener(this, 3);
            // Load the effect preview in the background and deliver it on the main thread.
            Observable.create(new EraserFillHandler(disposable, subItem.effectType, subItem.subId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TaskHolder(disposable, 2, effect));
            System.out.println("effect"+effect);
            System.out.println("effect_id"+subItem.iconRes);
            System.out.println("effect_subid"+subItem.subId);
            // The slot keeps the listener of the latest load; attaching the row again overwrites
            // the previous one.
            disposables.set(position,disposable);
        }
    }
    /**
     * Clears this row's slot when its view leaves the window. A negative position or a missing
     * slot is ignored.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        final ExpandableGroupViewHolder viewHolder = (ExpandableGroupViewHolder) holder;
        final int position = viewHolder.getAdapterPosition();
        if (position < 0) {
            return;
        }

        if (disposables==null||disposables.size()<=position) {
            return;
        }
        ActionListener disposable = disposables.get(position);
        if (disposable!=null){
            disposables.set(position,null);
        }
    }

    /**
     * Recycled holders drop their sub item views, so a reused holder starts with only its head.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        final ExpandableGroupViewHolder viewHolder = (ExpandableGroupViewHolder) holder;
        recycleSubItems(viewHolder);
    }

    /**
     * Sub item views are added only when the head is expanded and the container is empty, and
     * removed only when it is collapsed and the container is not empty. Repeated binds therefore
     * neither duplicate nor rebuild them. Any exception during binding is swallowed.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        final ExpandableGroupViewHolder viewHolder = (ExpandableGroupViewHolder) holder;
        try {
            EffectItem subItem = getSubItem(position, 0);
            if (hasSubItems(position) && subItem.expanded&&viewHolder.container.getChildCount()==0) {
                addSubItems(viewHolder);
            } else if (hasSubItems(position) && subItem.expanded == false&&viewHolder.container.getChildCount()>0) {
                recycleSubItems(viewHolder);
            }
            updateSubItems(viewHolder);
        } catch (Exception e) {

        }
    }
}
