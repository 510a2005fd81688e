/*
 * One RecyclerView adapter serves six kinds of list, and each constructor fixes the kind once in
 * viewType: template, photo-frame, animation and frame thumbnails owned by fragments, a checkable
 * music track list, and a colour palette. getItemCount, onCreateViewHolder and onBindViewHolder
 * all switch on viewType, so adding a kind means adding a case to each of the three. The untyped
 * fields source, inflater and data change meaning with the kind, and every cast in the switches
 * depends on the matching constructor having filled them. Thumbnail binds also read and write
 * fields on the owning fragment. Clicks are handed to ItemClickListener with a per-kind code, or
 * to SongSelectClickListener for music rows.
 */
package app.templates;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music.SongEditActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.quarkworks.roundedframelayout.RoundedFrameLayout;

import java.util.ArrayList;

import app.ui.StickerData;
import app.music.CheckableViewHolder;
import app.music.SongSelectClickListener;
import music.MusicTrackInfo;
import app.editor.ItemClickListener;
import app.photoframe.FrameViewHolder2;
import app.photoframe.PhotoframesFragment;
import app.animation.ItemViewHolder;
import app.animation.AnimationListFragment;
import app.animation.StickerListFragment;
import app.editor.text.ColorViewHolder;
import app.editor.text.ColorItem;
import app.editor.listeners.FrameViewHolder;
import app.editor.listeners.FrameListFragment;
import app.editor.listeners.StickerFragment;
import app.util.StringUtils;
import app.views.AdServiceProvider;

public final class MixedItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Selects which kind of list this adapter shows.
    public final int viewType;

    /**
     * Owner of the rows: the fragment whose cached list is shown for kinds 0, 2, 3 and 5, the
     * SongEditActivity for music, and the ArrayList of ColorItem for the palette.
     */
    public Object source;
    /**
     * A LayoutInflater built from the fragment's context for the fragment kinds; for music it
     * holds the SparseBooleanArray of checked rows, keyed by adapter position.
     */
    public Object inflater;
    /**
     * Row drawn as the current choice; every bind compares it with the row's position, and the
     * fragment kinds also need a name match before they draw the highlight border.
     */
    public int selectedPosition;
    /**
     * For music this is the track list. The fragment kinds overwrite it with the binding from each
     * onCreateViewHolder call, so it holds only the latest one. The palette casts it to Context.
     */
    public Object data;

    /**
     * Palette kind; source and data are not set here, so the caller has to assign the colour list
     * and a Context before the list is laid out.
     */
    public MixedItemAdapter() {
        viewType = 4;
    }

    /**
     * Size is read live from the owner on every call, so when the owner's list changes only a
     * notify call is needed. Music counts data, the palette counts source, and the fragment kinds
     * count their own list.
     */
    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return ((TemplateListFragment2) source).items.size();
            case 1:
                return ((ArrayList) data).size();
            case 2:
                return ((PhotoframesFragment) source).cachedItems.size();
            case 3:
                return ((AnimationListFragment) source).cachedItems.size();
            case 4:
                return ((ArrayList) source).size();
            default:
                return ((FrameListFragment) source).cachedItems.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every thumbnail case follows the same steps: check the range, load the image, set the
        // border, set the badge, then attach a click listener. Each failure is printed rather than
        // thrown, so one bad row does not stop the list.
        switch (viewType) {
            case 0:
                FrameViewHolder2 h0 = (FrameViewHolder2) holder;
                TemplateListFragment2 tp = (TemplateListFragment2) source;
                try {
                    // An out-of-range position returns without touching the holder, so the
                    // recycled view keeps whatever it showed before.
                    if (position < 0 || position >= tp.items.size()) {
                        return;
                    }
                    // The fragment's selectedItem field serves as scratch space for the row being
                    // bound, so after a bind pass it holds the last row drawn, not necessarily the
                    // chosen one.
                    tp.selectedItem = (StickerData) tp.items.get(position);
                    if (tp.selectedItem != null) {
                        // The item's category value is handed to Glide as the image source;
                        // load_large11 shows until the load finishes.
                        RequestBuilder<Drawable> h2 = Glide.with(tp.context).load(tp.selectedItem.category).placeholder(R.drawable.load_large11);
                        h2.into(h0.thumbnail);
                        int selectedPosition = MixedItemAdapter.this.selectedPosition;

                        RoundedFrameLayout roundedFrameLayout = h0.frame;

                        // The highlight needs both the position match and
                        // TemplateListFragment.folderName equal to this fragment's selectedName.
                        // For example, with selectedPosition 2 and the names equal, row 2 gets
                        // mainColor and rows 0, 1 and 3 stay transparent; with the names unequal,
                        // every row is transparent. Both branches set a colour because a recycled
                        // holder keeps its previous border.
                        if (position == selectedPosition && TemplateListFragment.folderName.equals(tp.selectedName)) {
                            roundedFrameLayout.setBorderColor(tp.getResources().getColor(R.color.mainColor));
                        } else {
                            roundedFrameLayout.setBorderColor(tp.getResources().getColor(R.color.transparent));
                        }
                        boolean b = tp.selectedItem.selected;

                        ImageView img2 = h0.badge;

                        // The badge shows only when the item is marked selected and
                        // com.bumptech.glide.e_2.e is false.
                        if (!b || com.bumptech.glide.e_2.e) {
                            img2.setVisibility(View.GONE);
                        } else {
                            img2.setVisibility(View.VISIBLE);
                        }

                        View viewGroup = h0.container;
                        // The listener gets this adapter, the row and code 1; the other fragment
                        // kinds pass 2, 3 and 5.
                        viewGroup.setOnClickListener(new ItemClickListener(this, position, 1));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                CheckableViewHolder checkHolder = (CheckableViewHolder) holder;
                try {
                    CheckBox cb = checkHolder.checkBox;
                    // Text and checked state both use getAdapterPosition rather than the position
                    // argument. A row missing from the SparseBooleanArray counts as unchecked, and
                    // the music constructor marks row 0 as checked.
                    cb.setText(((MusicTrackInfo) ((ArrayList) data).get(checkHolder.getAdapterPosition())).path);
                    cb.setChecked(((SparseBooleanArray) inflater).get(checkHolder.getAdapterPosition(), false));
                    // A new listener is set on every bind, replacing the one left on a recycled
                    // CheckBox, and it receives the holder along with the adapter.
                    SongSelectClickListener clickListener = new SongSelectClickListener(this, checkHolder);
                    cb.setOnClickListener(clickListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                FrameViewHolder2 fh2 = (FrameViewHolder2) holder;
                PhotoframesFragment pf = (PhotoframesFragment) source;
                try {
                    if (position < 0 || position >= pf.cachedItems.size()) {
                        return;
                    }
                    pf.selectedItem = (StickerData) pf.cachedItems.get(position);
                    if (pf.selectedItem != null) {
                        RequestBuilder<Drawable> h2 = Glide.with(pf.context).load(pf.selectedItem.category).placeholder(R.drawable.load_large11);
                        h2.into(fh2.thumbnail);
                        int selectedPosition = MixedItemAdapter.this.selectedPosition;
                        RoundedFrameLayout roundedFrameLayout = fh2.frame;

                        // Same rule as the template kind, written inverted: mainColor is used only
                        // when the row is selectedPosition and
                        // app.photoframe.FrameListFragment.appFolderName equals the fragment's
                        // tabUrl.
                        if (position != selectedPosition || !app.photoframe.FrameListFragment.appFolderName.equals(pf.tabUrl)) {
                            roundedFrameLayout.setBorderColor(pf.getResources().getColor(R.color.transparent));
                        } else {
                            roundedFrameLayout.setBorderColor(pf.getResources().getColor(R.color.mainColor));
                        }
                        boolean b = pf.selectedItem.selected;
                        ImageView img2 = fh2.badge;
                        // Same badge rule as the template kind; the visibility is set on both
                        // paths so a reused holder never carries over a badge.
                        if (!b || com.bumptech.glide.e_2.e) {
                            img2.setVisibility(View.GONE);
                        } else {
                            img2.setVisibility(View.VISIBLE);
                        }

                        View linearLayout = fh2.container;
                        linearLayout.setOnClickListener(new ItemClickListener(this, position, 2));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                ItemViewHolder iv_h = (ItemViewHolder) holder;
                AnimationListFragment animation_fragment = (AnimationListFragment) source;
                try {
                    if (position < 0 || position >= animation_fragment.cachedItems.size()) {
                        return;
                    }
                    animation_fragment.selectedItem = (StickerData) animation_fragment.cachedItems.get(position);
                    // A null item skips the rest, so the holder keeps its earlier image, border
                    // and click listener.
                    if (animation_fragment.selectedItem == null) {
                        return;
                    }
                    RequestBuilder<Drawable> h2 = Glide.with(animation_fragment.context).load(animation_fragment.selectedItem.category).placeholder(R.drawable.load_large11);
                    h2.into(iv_h.imageView);
                    int selectedPosition = this.selectedPosition;
                    RoundedFrameLayout roundedFrameLayout = iv_h.roundedFrame;

                    // This kind highlights with seletedcolor rather than mainColor, and compares
                    // StickerListFragment.defaultCategory with selectedAnimationName.
                    if (position == selectedPosition && StickerListFragment.defaultCategory.equals(animation_fragment.selectedAnimationName)) {
                        roundedFrameLayout.setBorderColor(animation_fragment.getResources().getColor(R.color.seletedcolor));
                    } else {
                        roundedFrameLayout.setBorderColor(animation_fragment.getResources().getColor(R.color.transparent));
                    }

                    boolean b = animation_fragment.selectedItem.selected;

                    ImageView img2 = iv_h.overlayImageView;
                    if (!b || com.bumptech.glide.e_2.e) {
                        img2.setVisibility(View.GONE);
                    } else {
                        img2.setVisibility(View.VISIBLE);

                    }

                    View linearLayout = iv_h.container;

                    // Code 3 tells ItemClickListener the row belongs to an animation list.
                    linearLayout.setOnClickListener(new ItemClickListener(this, position, 3));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4: {
                ColorViewHolder vc = (ColorViewHolder) holder;
                int selectedPosition = this.selectedPosition;
                // data is cast to Context here, so for the palette it has to hold one; the colours
                // themselves come from source.
                Context context = (Context) data;
                try {
                    RoundedFrameLayout roundedFrameLayout;
                    int color;
                    // The selected row shows selectedMark with a white border, and every other row
                    // hides the mark and uses lineColor. For example, with selectedPosition 3, row
                    // 3 is white with the mark and row 4 is lineColor without it.
                    if (selectedPosition == position) {
                        vc.selectedMark.setVisibility(View.VISIBLE);
                        roundedFrameLayout = vc.paintFrame;
                        color = context.getResources().getColor(R.color.white);
                    } else {
                        vc.selectedMark.setVisibility(View.GONE);
                        roundedFrameLayout = vc.paintFrame;
                        color = context.getResources().getColor(R.color.lineColor);
                    }
                    roundedFrameLayout.setBorderColor(color);

                    // paintFrame is always shown and colorFrame hidden, so every palette row is
                    // drawn through paintFrame.
                    vc.paintFrame.setVisibility(View.VISIBLE);
                    vc.colorFrame.setVisibility(View.GONE);

                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure in the selection step skips the fill below, leaving the row with
                    // the recycled holder's colour.
                    return;
                }
                RoundedFrameLayout roundedFrameLayout = vc.paintFrame;
                View dotView = vc.dotView;
                ImageView imageView = vc.paintIcon;

                // Row 0 is drawn as the "none" entry: the iv_none icon tinted white on itemColor,
                // with the dot shown. items.get(0) is never read for it.
                if (position == 0) {
                    try {
                        dotView.setVisibility(View.VISIBLE);
                        imageView.setImageResource(R.drawable.iv_none);
                        imageView.setColorFilter(context.getResources().getColor(R.color.white));
                        roundedFrameLayout.setClippedBackgroundColor(context.getResources().getColor(R.color.itemColor));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    ArrayList items = (ArrayList) source;
                    try {
                        // Positions 51 and 76 keep the dot marker visible over their colour.
                        if (position == 51 || position == 76) {
                            roundedFrameLayout.setClippedBackgroundColor(((ColorItem) items.get(position)).color);
                            // Clearing the image removes the iv_none icon left over when a holder
                            // from row 0 is reused.
                            imageView.setImageResource(0);
                            dotView.setVisibility(View.VISIBLE);

                        } else {
                            ColorItem item = (ColorItem) items.get(position);
                            // Every other colour row hides the dot, so a holder reused from row 0,
                            // 51 or 76 loses it.
                            dotView.setVisibility(View.GONE);
                            roundedFrameLayout.setClippedBackgroundColor(item.color);
                            imageView.setImageResource(0);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            default:
                // Any viewType outside 0 to 4 lands here; the FrameListFragment constructor sets
                // 5.
                FrameViewHolder h2 = (FrameViewHolder) holder;
                FrameListFragment fragment = (FrameListFragment) source;
                try {
                    if (position < 0 || position >= fragment.cachedItems.size()) {
                        return;
                    }
                    fragment.selectedItem = (StickerData) fragment.cachedItems.get(position);
                    if (fragment.selectedItem != null) {
                        RequestBuilder<Drawable> h2a = Glide.with(fragment.context).load(fragment.selectedItem.category).placeholder(R.drawable.load_large11);
                        h2a.into(h2.imgframe);
                        int selectedPosition = this.selectedPosition;
                        RoundedFrameLayout roundedFrameLayout = h2.rect;
                        // The highlight needs StickerFragment.folderName to equal the fragment's
                        // tabUrl, as well as a matching position.
                        if (position != selectedPosition || !StickerFragment.folderName.equals(fragment.tabUrl)) {
                            roundedFrameLayout.setBorderColor(fragment.getResources().getColor(R.color.transparent));
                        } else {
                            roundedFrameLayout.setBorderColor(fragment.getResources().getColor(R.color.mainColor));
                        }
                        boolean b = fragment.selectedItem.selected;

                        ImageView img2 = h2.imgfav;
                        if (!b || com.bumptech.glide.e_2.e) {
                            img2.setVisibility(View.GONE);
                        } else {
                            img2.setVisibility(View.VISIBLE);
                        }
                        View linearLayout = h2.root;
                        // Code 5 marks a frame-list row for ItemClickListener.
                        linearLayout.setOnClickListener(new ItemClickListener(this, position, 5));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType parameter is ignored and the layout depends only on the field, so all rows
        // of one adapter use one holder type.
        switch (this.viewType) {
            case 0:
                // The binding is kept in data, and its root view goes to the holder together with
                // this adapter.
                data = AdServiceProvider.inflate((LayoutInflater) inflater, parent);
                return new FrameViewHolder2(this, ((AdServiceProvider) data).root);
            case 1:
                View view = StringUtils.inflate(parent, R.layout.music_list_items, parent, false);
                CheckableViewHolder vc = new CheckableViewHolder(view);
                // The CheckBox is looked up once here and stored on the holder, so binds don't
                // search the view tree again.
                CheckBox checkBox = view.findViewById(R.id.radioMusicName);
                vc.checkBox = checkBox;
                return vc;
            case 2:
                data = AdServiceProvider.inflate((LayoutInflater) inflater, parent);
                return new FrameViewHolder2(this, ((AdServiceProvider) data).root);
            case 3:
                data = AdServiceProvider.inflate((LayoutInflater) inflater, parent);
                return new ItemViewHolder(this, ((AdServiceProvider) data).root);
            case 4:
                return new ColorViewHolder(this, StringUtils.inflate(parent, R.layout.item_color, parent, false));
            default:
                data = AdServiceProvider.inflate((LayoutInflater) inflater, parent);
                return new FrameViewHolder(this, ((AdServiceProvider) data).root);
        }
    }

    /**
     * The list starts with row 0 checked and selectedPosition 0. source keeps the activity, though
     * the music binds read only data and inflater.
     */
    public MixedItemAdapter(SongEditActivity activity, ArrayList arrayList) {
        viewType = 1;
        source = activity;
        SparseBooleanArray sbArray = new SparseBooleanArray();
        inflater = sbArray;
        selectedPosition = 0;
        data = arrayList;
        sbArray.put(0, true);
    }

    /**
     * The caller's pos decides which row starts highlighted. The rows themselves are read from the
     * fragment's items list at bind time, so they can arrive after construction.
     */
    public MixedItemAdapter(TemplateListFragment2 fragment,int pos) {
        viewType = 0;
        source = fragment;
        inflater = LayoutInflater.from(fragment.context);
        selectedPosition = pos;
    }

    public MixedItemAdapter(PhotoframesFragment f,int pos) {
        viewType = 2;
        source = f;
        inflater = LayoutInflater.from(f.context);
        selectedPosition = pos;
    }

    public MixedItemAdapter(AnimationListFragment animationListFragment, int position) {
        viewType = 3;
        source = animationListFragment;
        inflater = LayoutInflater.from(animationListFragment.context);
        selectedPosition = position;
    }

    /**
     * Kind 5, which each switch reaches through its default branch.
     */
    public MixedItemAdapter(FrameListFragment f,int pos) {
        super();
        this.viewType = 5;
        source = f;
        inflater = LayoutInflater.from(f.context);
        selectedPosition = pos;
    }

}
