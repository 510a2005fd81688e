/*
 * Feeds a RecyclerView with one tile per drawable resource ID in images, each loaded by Glide with
 * a center crop. The tile at selectedPosition gets the mainColor border and every other tile a
 * transparent one. selectedPosition starts at 0, so the first tile is marked before any click.
 * Each tile's image gets an ItemClickListener built with the adapter and that tile's position;
 * listener is public and is not set in this class.
 */
package app.editor;

import app.binding.EffectItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.quarkworks.roundedframelayout.RoundedFrameLayout;

import viewutil.ViewFinder;

public final class EffectAdapter extends RecyclerView.Adapter {
    /**
     * Replaced each time a view holder is created, so it refers only to the most recently inflated
     * item.
     */
    public EffectItemBinding binding;
    public final Context context;
    public final int[] images;
    public OnItemSelectedListener listener;
    public final LayoutInflater mInflater;
    public int selectedPosition = 0;

    public EffectAdapter(Context context, int[] images) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.images = images;
        context.getResources().getDisplayMetrics();
    }

    @Override
    public final int getItemCount() {
        return this.images.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameViewHolder frameViewHolder = (FrameViewHolder) holder;
        Context context = this.context;
        try {
            // The index comes from the holder rather than the position argument; a bad index makes
            // the images lookup throw, which the inner catch prints, leaving the tile unbound.
            int adapterPosition = frameViewHolder.getAdapterPosition();
            try {
                RoundedFrameLayout roundedFrameLayout = frameViewHolder.frameLayout;
                ImageView imageView = frameViewHolder.imageView;
                imageView.setContentDescription("Effect" + adapterPosition);
                Glide.with(context).load(this.images[adapterPosition]).centerCrop().into(imageView);
                imageView.setOnClickListener(new ItemClickListener(this, adapterPosition, 0));
                // The selected item gets a highlighted border
                if (this.selectedPosition == adapterPosition) {
                    roundedFrameLayout.setBorderColor(context.getResources().getColor(R.color.mainColor));
                } else {
                    roundedFrameLayout.setBorderColor(context.getResources().getColor(R.color.transparent));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = this.mInflater.inflate(R.layout.bg_recycle_effect, viewGroup, false);
        // missingId tracks the view being checked, so the exception names iv_recycle when the
        // image is missing and rfItem when only the frame is missing.
        int missingId = R.id.iv_recycle;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.iv_recycle);
        if (imageView != null) {
            missingId = R.id.rfItem;
            RoundedFrameLayout roundedFrameLayout = (RoundedFrameLayout) ViewFinder.findChildViewById(view, R.id.rfItem);
            if (roundedFrameLayout != null) {
                this.binding = new EffectItemBinding((LinearLayout) view, imageView, roundedFrameLayout, 18);
                return new FrameViewHolder(this, (LinearLayout) this.binding.root);
            }
        }
        // Reached only when a required child view is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
