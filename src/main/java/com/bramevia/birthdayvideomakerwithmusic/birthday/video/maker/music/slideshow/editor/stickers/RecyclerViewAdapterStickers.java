/*
 * Feeds a grid that mixes sticker thumbnails with native ads held in one list of Objects. Each
 * entry's view type depends on whether it is a UnifiedNativeAd. For the other entries, a parallel
 * list of the same length and order gives the index into stickerImages to load and to report on
 * click. Ad rows are inflated from ad_unified and filled by populateNativeAdView, while sticker
 * rows use bg_recycle1 sized to half the screen width. The context passed in must implement
 * onStickerClickedNet, since taps reach it through a cast.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.stickers;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.UnifiedNativeAdViewHolder;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

public class RecyclerViewAdapterStickers extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final List<Object> mRecyclerViewItems ;
    /**
     * Parallel to mRecyclerViewItems: it holds an Integer image index for each sticker row, and
     * the values stored at ad rows are never read.
     */
    private final List<Object> mRecyclerViewItems_positions;
    int[] stickerImages;
    public static final int MENU_ITEM_VIEW_TYPE = 0;
    public static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;


    public RecyclerViewAdapterStickers(Context context, List<Object> recyclerViewItems, List<Object> mRecyclerViewItems_positions, int[] stickerImg) {
        mContext = context;
        mRecyclerViewItems = recyclerViewItems;
        this.mRecyclerViewItems_positions = mRecyclerViewItems_positions;
        this.stickerImages = stickerImg;
        // Captured once here and read by every MenuItemViewHolder, so it must be set before any
        // view holder is created.
        displayMetrics = mContext.getResources().getDisplayMetrics();

    }

    public interface onStickerClickedNet {
        void onStickerClickedNet(int position);
    }


    /**
     * Copies the ad's text and image assets into the matching views of adView, then registers the
     * ad with setNativeAd; that call comes last so the views are already filled when the ad is
     * attached.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd,
                                      UnifiedNativeAdView adView) {
        // Some assets are guaranteed to be in every UnifiedNativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);


        // Images added to the media view get adjustViewBounds so they keep their aspect ratio when
        // resized.
        mediaView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof ImageView) {
                    ImageView imageView = (ImageView) child;
                    imageView.setAdjustViewBounds(true);


                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        NativeAd.Image icon = nativeAd.getIcon();

        if (icon == null) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout, so the rest of the
            // ad does not shift. The same holds for price, store and rating below.
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finish populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    public class MenuItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView menuItemImage;
        MenuItemViewHolder(View view) {
            super(view);
            menuItemImage = view.findViewById(R.id.iv_recycle);
            // Each image is a square half the screen width wide, so two fit in a row; for example,
            // a 1080-pixel-wide screen gives 540 by 540.
            menuItemImage.getLayoutParams().height = displayMetrics.widthPixels / 2;
            menuItemImage.getLayoutParams().width = displayMetrics.widthPixels / 2;
        }
    }

    DisplayMetrics displayMetrics;
    @Override
    public int getItemCount() {
        return mRecyclerViewItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any UnifiedNativeAd entry is an ad row; every other object, here the Integer entries, is
        // a sticker row.
        if (mRecyclerViewItems.get(position) instanceof UnifiedNativeAd) {
            return UNIFIED_NATIVE_AD_VIEW_TYPE;
        }
        return MENU_ITEM_VIEW_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != UNIFIED_NATIVE_AD_VIEW_TYPE) {
            // The image index comes from the parallel list rather than from position, because ads
            // shift positions; for example, if an ad sits at position 12, the sticker at position
            // 13 carries index 12.
            final int imageIndex = (Integer) mRecyclerViewItems_positions.get(position);
            MenuItemViewHolder menuItemHolder = (MenuItemViewHolder) holder;

            Glide.with(mContext).load(stickerImages[imageIndex]).into(menuItemHolder.menuItemImage);

            // The click reports imageIndex, not the adapter position, so the receiver can use it
            // directly against the same image array.
            menuItemHolder.menuItemImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ((onStickerClickedNet) mContext).onStickerClickedNet(imageIndex);
                }
            });

        } else {
            UnifiedNativeAd nativeAd = (UnifiedNativeAd) mRecyclerViewItems.get(position);
            // The cast holds because onCreateViewHolder builds a UnifiedNativeAdViewHolder for
            // this view type.
            populateNativeAdView(nativeAd, ((UnifiedNativeAdViewHolder) holder).getAdView());
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ad rows inflate ad_unified; MENU_ITEM_VIEW_TYPE and any unknown type fall through to the
        // sticker layout. Passing parent with attachToRoot false gives the root layout params from
        // the RecyclerView without adding it to the RecyclerView.
        switch (viewType) {
            case UNIFIED_NATIVE_AD_VIEW_TYPE:
                View unifiedNativeLayoutView = LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.ad_unified,
                        parent, false);
                return new UnifiedNativeAdViewHolder(unifiedNativeLayoutView);

            case MENU_ITEM_VIEW_TYPE:
                // Fall through.
            default:
                View menuItemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bg_recycle1, parent, false);

                MenuItemViewHolder menuItemViewHolder = new MenuItemViewHolder(menuItemLayoutView);
                return menuItemViewHolder;

        }

    }

}
