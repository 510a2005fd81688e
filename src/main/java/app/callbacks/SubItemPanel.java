/*
 * Builds a horizontal RecyclerView of effect groups for one feature type, restores the group and
 * sub-item that are playing, and reacts to taps coming back from its EffectAdapter. A tap on a
 * group with sub-items expands or collapses it with a 250 ms width animation. Any other tap
 * records the new playing group and sub-item, updates the selection overlay and reports to the
 * ViewCallback. The adapter and panel point at each other: the constructor sets adapter.callback
 * to this panel, and onItemClicked reaches back through it, so setSelection must run before such
 * taps, since that path can read overlayView and logger.
 */
package app.callbacks;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.TaskRunner;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import app.effects.EffectCategory;
import app.features.FeatureTypeMapper;

import java.util.ArrayList;

public final class SubItemPanel extends app.feature.DimensionUtils
{
    public final EffectAdapter adapter;
    public final ViewCallback listener;
    public final RecyclerView recyclerView;
    /**
     * Starts at 0 and is then set to the constructor's featureSubType; setSelection compares it
     * with -50.
     */
    public int subType;

    /**
     * position is the group index and id the sub-item index within it, as passed to getSubItem; id
     * 0 on a group with sub-items toggles expansion instead of selecting.
     */
    public final void onItemClicked(EffectAdapter adapter2, int featureType, int position, int id) {
        // Updated before any early return, so showOverlay targets this group even after the done
        // shortcut.
        this.selectedPosition = position;

        // Group 0 of feature type 3 acts as a done button: it only calls onDone, leaving playing
        // state and any running animation untouched.
        if (featureType == 3 && position == 0) {
            if (this.listener != null)
                this.listener.onDone();

            return;
        }

        // A running width animation is ended first, which applies its final values, before a new
        // animator replaces adapter2.animator.
        if (adapter2.initialized && adapter2.animator != null)
            adapter2.animator.end();

        if (id == 0 && adapter2.hasSubItems(position)) { // HAS CHILD BUTTON CASE
            int oldHovered = adapter2.hoveredPosition;

            // The group must currently have a bound holder for this lookup and cast to yield the
            // container.
            ExpandableGroupViewHolder holder = (ExpandableGroupViewHolder) adapter2
                    .recyclerView.findViewHolderForAdapterPosition(position);

            LinearLayout container = holder.container;
            app.effects.EffectItem si = adapter2.getSubItem(position, id);
            si.expanded = !si.expanded; // TOGGLE

            // Expanding animates from 0 to the container's measured natural width after the
            // sub-items are added; collapsing animates from the current width to 0. For example, a
            // container measured at 240 px grows 0 to 240, and later shrinks 240 to 0.
            int finalWidth = 0;
            int initialWidth = container.getWidth();
            // hoveredPosition is cleared and set back to this group only when it is now expanded;
            // the previous value goes to AnimatorCallbackListener.
            adapter2.hoveredPosition = -1;

            if (si.expanded) {
                adapter2.addSubItems(holder);

                container.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                finalWidth = container.getMeasuredWidth();

                adapter2.hoveredPosition = position;
                initialWidth = 0;
            }

            adapter2.updateSubItems(holder);
            adapter2.animator = ValueAnimator.ofFloat(0f, 1f);
            adapter2.animator.setDuration(250L);
            adapter2.animator.addUpdateListener(
                    new WidthAnimationListener(container, initialWidth, finalWidth));

            adapter2.animator.addListener(
                    new AnimatorCallbackListener(adapter2, si, oldHovered, position, holder));

            adapter2.animator.start();
            // Marks that adapter2.animator has been used, which enables the end() call above on
            // the next tap.
            adapter2.initialized = true;
        } else {
            // The old playing pair decides whether this is a repeat tap and which row must be
            // redrawn.
            int oldPlayingPosition = adapter2.playingGroup;
            int oldPlayingSubItemPosition = adapter2.playingSubItem;

            adapter2.playingGroup = position;
            adapter2.playingSubItem = id;
            app.effects.EffectItem item2 = adapter2.getSubItem(position, id);
            ((MyApplication) adapter2.context.getApplicationContext()).getClass();


            boolean isWatermarkCategory = item2.watermarkCategory;

            SubItemPanel owner = adapter2.callback;
            if (owner != null) {
                // A repeat tap means the same group and the same sub-item as the last playing
                // pair.
                boolean sameClick = (oldPlayingPosition == position) && (oldPlayingSubItemPosition == id);
                int featureType2 = adapter2.mode;
                int subType2 = item2.subType;
                ViewCallback localListener = owner.listener;

                // For mode 1 with sub-type -50, a repeat tap clears the selection, shows the
                // reshuffle notice and asks the listener to refresh; the overlay is then shown
                // only while hasSelection is still true. For example, a first tap with
                // hasSelection true shows the overlay, and a second tap on the same item hides it.
                if (featureType2 == 1 && subType2 == -50) {

                    if (sameClick) {
                        owner.hasSelection = false;
                        owner.logger.showNotification("Slides reshuffled");

                        if (localListener != null) {
                            localListener.onRefresh();
                        }
                    }

                    if (owner.hasSelection) {
                        owner.showOverlay();
                        owner.animating = true;
                    } else {
                        owner.overlayView.setVisibility(View.INVISIBLE);
                        owner.animating = false;
                    }

                } else {
                    // Any other item hides the overlay and clears animating.
                    owner.overlayView.setVisibility(View.INVISIBLE);
                    owner.animating = false;
                }

                // Reported for every non-expanding tap, repeat or not, after the overlay state is
                // settled.
                if (localListener != null) {
                    localListener.onSizeChanged(featureType2, subType2, item2.itemId, sameClick);
                }
            }

            // Both the previous and the new group rows are redrawn; a tap within the same group
            // redraws it once.
            if (oldPlayingPosition != position) {
                adapter2.notifyItemChanged(oldPlayingPosition);
            }

            adapter2.notifyItemChanged(position);
        }
    }

    /**
     * Stores the overlay and notifier that onItemClicked uses. For feature 1 with sub-type -50 and
     * an existing selection, a TaskRunner with code 2 is posted to the RecyclerView's queue, so it
     * runs on a later UI-thread pass instead of inside this call.
     */
    public final void setSelection(boolean hasSelection, View overlayView, SlidingNotificationController logger) {
        this.hasSelection = hasSelection;
        this.overlayView = overlayView;
        this.logger = logger;

        if (this.featureId == 1 && this.subType == -50 && hasSelection) {
            this.recyclerView.post(new TaskRunner(this, 2));
        }
    }

    public SlidingNotificationController logger;
    public final int featureId;
    public boolean hasSelection;
    public View overlayView;
    /**
     * Set true while the overlay is shown for the selection and false when it is hidden.
     */
    public boolean animating;
    /**
     * Index of the group the overlay anchors to; it starts at the restored playing group and
     * follows each tap.
     */
    public int selectedPosition;

    /**
     * featureSubType and playingSubItemPosition identify the playing item. The loop below finds
     * the first item, across all groups, whose subType and itemId match both, giving the group
     * index and the index inside that group.
     */
    public SubItemPanel(RelativeLayout relativeLayout, int featureType, int featureSubType, int playingSubItemPosition, ViewCallback viewCallback) {
        this.animating = false;
        this.subType = 0;
        this.selectedPosition = 0;
        this.listener = viewCallback;
        this.recyclerView = new RecyclerView(relativeLayout.getContext());
        this.recyclerView.getContext();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(relativeLayout.getContext(), LinearLayoutManager.HORIZONTAL, false));
        relativeLayout.addView(this.recyclerView);
        this.featureId = featureType;
        this.subType = featureSubType;
        ((MyApplication) relativeLayout.getContext().getApplicationContext()).getClass();

        EffectCategory categories = MyApplication.featureCategories[FeatureTypeMapper.toIndex(featureType)];

        int subItemIndex = -1;

        // When nothing matches, selectedPosition stays 0 and subItemIndex stays -1, so group 0 is
        // marked playing with sub-item -1.
        boolean flag = false;
        for(int j = 0; j < ((ArrayList)categories.groups).size(); j++)
        {
            app.effects.EffectGroup items = categories.groups.get(j);
            for(int k = 0; k < items.items.size(); k++) {
                app.effects.EffectItem subItems = items.items.get(k);

                if (subType == subItems.subType && playingSubItemPosition == subItems.itemId) {
                    this.selectedPosition = j;
                    flag = true;
                    subItemIndex = k;
                    break;
                }
            }

            if(flag)
                break;
        }

        this.adapter = new EffectAdapter(this.recyclerView, featureType, categories);
        this.adapter.callback = this;
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.scrollToPosition(0);
        this.adapter.playingGroup = this.selectedPosition;
        this.adapter.playingSubItem = subItemIndex;

        // A match past index 0 lies among a group's sub-items, so that group opens already
        // expanded and hovered.
        if(subItemIndex > 0)
        {
            adapter.getSubItem(selectedPosition, 0).expanded = true;
            adapter.hoveredPosition = adapter.playingGroup;
        }

        Context copy = this.adapter.context;

        float nonExpStickerImageWidth = copy.getResources().getDimension(R.dimen.feature_recycler_sub_item_width);
        float side_padding1 = copy.getResources().getDimension(R.dimen.feature_recycler_sub_item_left_margin);
        float stickerImageWidth = copy.getResources().getDimension(R.dimen.feature_recycler_expandable_sub_item_width);
        // j1 is the left shift needed to reach the playing sub-item: one collapsed slot plus (n-1)
        // expanded slots, each including the left margin. For example, with widths 60 and 80 and a
        // margin of 4, sub-item 3 gives 84*2 + 64 = 232.
        int expandedsubitem = this.adapter.playingSubItem;
        int j1;

        if(expandedsubitem != 0)
            j1 = (int)((stickerImageWidth + side_padding1) * (expandedsubitem - 1) + (nonExpStickerImageWidth + side_padding1));
        else
            j1 = 0;

        int k1 = adapter.playingGroup;
        LinearLayoutManager k = this.adapter.layoutManager;

        // This replaces the scrollToPosition(0) request above and drops any anchor saved by
        // restored state. The negative offset shifts the group to the left.
        k.scrollToPositionWithOffset(k1, -j1);

        // Only feature type 5 gets a different selected-background drawable.
        if(featureType == 5)
            this.adapter.selectedBackground = R.drawable.filter_adjust_icon;


        // The scroll listener is added last, after the initial scroll request.
        this.recyclerView.addOnScrollListener(new GroupScrollListener(this, 2));
    }

    /**
     * Does nothing when the selected group has no bound holder, such as while it is scrolled off
     * screen. Otherwise the overlay is placed so the point at 77.5% of its width sits over the
     * item's horizontal centre in screen coordinates, then grows from 0 to full size around that
     * point over 300 ms. For example, an overlay 200 wide gives a margin of 155, and an item 100
     * wide at screen x 40 has its centre at 90, so the overlay's x becomes -65.
     */
    public final void showOverlay()
    {

        RecyclerView.ViewHolder viewHolder = this.recyclerView.findViewHolderForAdapterPosition(this.selectedPosition);

        if(viewHolder != null)
        {
            this.overlayView.setVisibility(View.VISIBLE);

            float scale = 0.775f;

            float stickedMargin = scale * this.overlayView.getWidth();
            // The half width uses integer division, so an odd width rounds down.
            float selectedCenterX = viewHolder.itemView.getWidth()/2;

            int[] location = new int[2];
            viewHolder.itemView.getLocationOnScreen(location);
            selectedCenterX += location[0];

            this.overlayView.setX((selectedCenterX - stickedMargin));

            // Pivoting at that point, and at 79.7% of the height, keeps that spot fixed while the
            // overlay scales.
            this.overlayView.setPivotX(stickedMargin);
            this.overlayView.setPivotY(this.overlayView.getHeight() * 0.797f);

            this.overlayView.setScaleX(0f);
            this.overlayView.setScaleY(0f);

            this.overlayView.setVisibility(View.VISIBLE);
            this.overlayView.animate().scaleX(1).scaleY(1).setDuration(300).start();
        }

    }

    /**
     * Returns the RecyclerView this panel created and added to the parent layout.
     */
    @Override
    public final View getView()
    {
        return this.recyclerView;
    }
}
