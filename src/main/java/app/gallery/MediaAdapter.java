/*
 * One RecyclerView adapter serves four screens, and the constructor that runs decides which: kind
 * 0 lists saved creations mixed with native ads, kind 1 shows promotional exit ads, kind 2 shows a
 * sticker grid, and kind 3 lists album buckets. Every override switches on kind, and each branch
 * casts the untyped context, host and data fields to whatever that kind's constructor stored. For
 * kinds 1 and 2, data is not a row list; it is replaced with the newest view binding each time
 * onCreateViewHolder runs. Most binding work sits inside try blocks that log exceptions instead of
 * throwing them.
 */
package app.gallery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.creations.New_Gallery;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.ui.ActionClickListener;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.exit_adds.ExitAddsActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

import app.ui.NativeAdViewHolder;
import app.ui.StickerData;
import app.ui.StickerGridHolder;
import app.ui.StickerListFragment;

import app.gallery3.GalleryItem;
import app.gallery3.GalleryPanel;
import app.gallery3.ItemViewHolder;

import app.exit.ui.AdConfig;
import app.exit.ui.ExitItemViewHolder;

import app.callbacks.ActionClickListener2;
import app.templates.ClickActionListener;

import app.binding.EffectItemBinding;

import viewutil.ViewFinder;

public final class MediaAdapter extends RecyclerView.Adapter {
    /**
     * Set once by the constructor to 0, 1, 2 or 3. Any value other than 0, 1 or 2 falls into the
     * album branches through the switch defaults.
     */
    public final int kind;

    /**
     * Holds a different type for each kind: the New_Gallery activity (0), the exit screen's
     * DisplayMetrics (1), a LayoutInflater (2) or a plain Context (3). The casts in the switch
     * branches depend on this.
     */
    public final Object context;

    /**
     * Holds the Integer index list for kind 0, the ExitAddsActivity for kind 1, the
     * StickerListFragment for kind 2 and the GalleryPanel for kind 3.
     */
    public final Object host;

    /**
     * Holds the display list for kind 0 and the bucket list for kind 3. Kinds 1 and 2 start with
     * null here, and each onCreateViewHolder call overwrites it with the latest EffectItemBinding,
     * so it only ever refers to the newest row.
     */
    public Object data;
    
    /**
     * Kind 0. data is the displayed list, where NativeAd entries mix with media rows. host holds
     * Integer indexes into New_Gallery.filePaths, read by the same adapter position as data, so
     * the two lists must stay aligned.
     */
    public MediaAdapter(New_Gallery context, ArrayList paths, ArrayList list) {
        this.kind = 0;
        this.context = context;
        this.data = paths;
        this.host = list;
    }
    
    
    /**
     * Kind 1. The row count is read from the activity's exitAds. The display metrics kept here
     * size each ad icon against the screen width.
     */
    public MediaAdapter(ExitAddsActivity exitAddsActivity) {
        this.kind = 1;
        host = exitAddsActivity;
        context = exitAddsActivity.getResources().getDisplayMetrics();
    }
    
    /**
     * Kind 2. Stickers are read from the fragment's stickers field on every count and bind, so
     * changes to that field show up on the next pass. The inflater is built from the fragment's
     * context when the adapter is constructed.
     */
    public MediaAdapter(StickerListFragment stickerListFragment) {
        this.kind = 2;
        host = stickerListFragment;
        context = LayoutInflater.from(stickerListFragment.getContext());
    }
    
    
    /**
     * Kind 3. The buckets list passed in becomes the displayed rows, and each row's image count is
     * asked of galleryPanel at bind time.
     */
    public MediaAdapter(GalleryPanel galleryPanel, Context context, ArrayList buckets) {
        this.kind = 3;
        this.host = galleryPanel;
        this.context = context;
        LayoutInflater.from(context);
        data = buckets;
    }
    
    
    /**
     * Copies each ad asset into the matching child view of adView, skipping any child the layout
     * did not register. A null headline, body or call-to-action leaves that view's old text
     * untouched. A missing icon, price, store or rating instead hides its view, so a reused ad
     * view never shows a stale value for those four assets.
     */
    public static void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        try {
            if (adView.getHeadlineView() != null) {
                if (nativeAd.getHeadline() != null) {
                    ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                }
            }
            if (adView.getBodyView() != null) {
                if (nativeAd.getBody() != null) {
                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                }
            }
            if (adView.getCallToActionView() != null) {
                if (nativeAd.getCallToAction() != null) {
                    ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                }
            }
            if (adView.getIconView() != null) {
                NativeAd.Image icon = nativeAd.getIcon();
                if (icon == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
            }
            if (adView.getPriceView() != null) {
                if (nativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.GONE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
                }
            }
            if (adView.getStoreView() != null) {
                if (nativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.GONE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
                }
            }
            if (adView.getStarRatingView() != null) {
                if (nativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.GONE);
                } else {
                    ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }
            }
    
            // Registers the ad with its view only after all the assets are filled in. This line is
            // reached only if nothing above threw; for example, a registered child of an
            // unexpected widget type fails its cast and ends the method in the catch.
            adView.setNativeAd(nativeAd);
    
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public final int getItemCount() {
        // Kind 0 counts ad entries as rows too. Kind 2 returns 0 while the fragment's sticker list
        // is still null. Kind 3 counts the buckets.
        switch (this.kind) {
            case 0:
                return ((List) this.data).size();
            case 1:
                return ((ExitAddsActivity) this.host).exitAds.size();
            case 2:
                ArrayList stickerList = ((StickerListFragment) this.host).stickers;
                if (stickerList != null) {
                    return stickerList.size();
                } else {
                    return 0;
                }
            default:
                return ((ArrayList) this.data).size();
        }
    }
    
    @Override
    public int getItemViewType(int i) {
        switch (this.kind) {
            case 0:
                if (((List) this.data).get(i) instanceof NativeAd) {
                    return 1;
                } else {
                    return 0;
                }
            default:
                return super.getItemViewType(i);
        }
    }
    
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.kind) {
            case 0:
                try {
                    if (getItemViewType(i) != 1) {
                        // The position indexes host, not data, to find the file's index into
                        // New_Gallery.filePaths. For example, position 3 with host [0, 1, 2, 5]
                        // loads filePaths.get(5). A host list shorter than data throws here, and
                        // the catch below leaves the row unbound.
                        int intValue = (Integer) ((List) this.host).get(i);
                        if (New_Gallery.filePaths != null) {
                            Glide.with((New_Gallery) this.context).load(New_Gallery.filePaths.get(intValue))
                                    .into(((GalleryViewHolder) holder).thumbnail);
                        }
                        if (New_Gallery.filePaths != null) {
                            // The play badge appears when the path contains .mp4 or .gif anywhere
                            // in it, not only at the end. Otherwise it is hidden, which clears the
                            // badge left on a reused holder.
                            if (New_Gallery.filePaths.get(intValue).contains(".mp4")
                                    || New_Gallery.filePaths.get(intValue).contains(".gif")) {
                                ((GalleryViewHolder) holder).playSymbol.setVisibility(View.VISIBLE);
                            } else {
                                ((GalleryViewHolder) holder).playSymbol.setVisibility(View.GONE);
                            }
                        }
                        
                        ((GalleryViewHolder) holder).thumbnail.setOnClickListener(
                                new ActionClickListener2(this, intValue));
                        
                        ((GalleryViewHolder) holder).thumbnail.setOnClickListener(
                                new GalleryOptionsClickListener(this, intValue, 0));
                        ((GalleryViewHolder) holder).shareButton.setOnClickListener(
                                new GalleryOptionsClickListener(this, intValue, 1));
                        ((GalleryViewHolder) holder).deleteButton.setOnClickListener(
                                new GalleryOptionsClickListener(this, intValue, 2));
                        
                    } else {
                        // Ad rows take their NativeAd from data at the same position. Their holder
                        // was built from the ad_unified layout for view type 1.
                        populateNativeAd(
                                (NativeAd) ((List) MediaAdapter.this.data).get(i),
                                ((NativeAdViewHolder) holder).adView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                // This cast runs before the try, so the catch below does not cover it.
                ExitItemViewHolder exitItemViewHolder = (ExitItemViewHolder) holder;
                AdConfig adConfig;
                try {
                    ExitAddsActivity exitAddsActivity = (ExitAddsActivity) this.host;
                    // Each row shows the AdConfig at the same position in the activity's exitAds:
                    // adButton loads as the icon image and adBody as the white label. Tapping the
                    // icon passes code 2 and this AdConfig to ActionClickListener.
                    adConfig = (AdConfig) exitAddsActivity.exitAds.get(i);
                    Glide.with(exitAddsActivity.getApplicationContext()).load(adConfig.adButton).into((exitItemViewHolder).icon);
                    exitItemViewHolder.label.setTextColor(exitAddsActivity.getResources().getColor(R.color
                            .white));
                    exitItemViewHolder.label.setText(adConfig.adBody);
                    ((exitItemViewHolder).icon).setOnClickListener(new ActionClickListener(this, 2,
                            adConfig));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 2:
                StickerGridHolder stickerGridHolder = (StickerGridHolder) holder;
                StickerListFragment stickerListFragment = (StickerListFragment) this.host;
                // A negative position, a position past the end of the current sticker list, or a
                // null entry is skipped without binding. The row then keeps whatever image and
                // listener it had before.
                if (i >= 0) {
                    try {
                        if (i < stickerListFragment.stickers.size()) {
                            StickerData data = (StickerData) stickerListFragment.stickers.get(i);
                            // Non-null stickers load stickerUrl, with a placeholder shown until
                            // the image arrives. Tapping passes the holder, the sticker and code 2
                            // to ClickActionListener.
                            if (data != null) {
                                ((RequestBuilder) Glide.with((stickerGridHolder.thumbnail).getContext()).load(data.stickerUrl = data.stickerUrl).placeholder(R.drawable.placeholder_sticker)).into((stickerGridHolder.thumbnail));
                                (stickerGridHolder.thumbnail).setOnClickListener(new ClickActionListener(this, stickerGridHolder, data, 2));
                            }
                        }
                    } catch (Exception e) {
                        Log.e("error", e.getMessage());
                    }
                }
                return;
            default:
                ItemViewHolder itemviewHolder = (ItemViewHolder) holder;
                try {
                    // The title text comes from the item's thumbnail field, and the preview image
                    // from the file at its path.
                    GalleryItem galleryItems = (GalleryItem) ((ArrayList) this.data).get(i);
                    boolean selected = galleryItems.selected;
                    GalleryPanel albumList = (GalleryPanel) this.host;
                    // Selected rows get the highlighted background and txt_color222 text. Other
                    // rows are reset to a transparent background and black text; both branches are
                    // needed because a reused holder keeps the previous row's look.
                    if (selected) {
                        itemviewHolder.container.setBackgroundResource(R.drawable.bg_selected_color_frames_prview);
                        itemviewHolder.title.setTextColor(albumList.activity.getResources().getColor(R.color.txt_color222));
                    } else {
                        itemviewHolder.container.setBackgroundColor(0);
                        itemviewHolder.title.setTextColor(albumList.activity.getResources().getColor(R.color.black));
                    }
                    itemviewHolder.title.setText(galleryItems.thumbnail);
                    // The count is looked up by the title of albumList.buckets at this position,
                    // not of the item in data. The two lists must therefore hold the same buckets
                    // in the same order. A count of 12 shows as "(12)".
                    int images = albumList.countImages(((GalleryItem) albumList.buckets.get(i)).title);
                    itemviewHolder.subtitle.setText("(" + images + ")");
                    Glide.with((Context) this.context)
                            .as(Drawable.class)
                            .load(new File(galleryItems.path))
                            .into(itemviewHolder.thumbnail);
                    // Tapping the album thumbnail passes code 8 and this holder to
                    // ActionClickListener.
                    itemviewHolder.thumbnail.setOnClickListener(new ActionClickListener(this, 8,
                            itemviewHolder));
                    
                } catch (Exception e) {
                    Log.e("ContentValues", "An error occurred in onBindViewHolder", e);
                }
        }
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.kind) {
            case 0:
                if (i == 1) {
                    return new NativeAdViewHolder(StringUtils.inflate(viewGroup,
                            R.layout.ad_unified, viewGroup,
                            false));
                } else {
                    View view = StringUtils.inflate(viewGroup,
                            R.layout.videomaker_creations_adapter_item, viewGroup, false);
                    // Looks up the holder's views by id once here, so the bind step can set images
                    // and listeners on them directly.
                    GalleryViewHolder galleryViewHolder = new GalleryViewHolder(view);
                    galleryViewHolder.thumbnail =
                            (ImageView) view.findViewById(R.id.videoview);
                    galleryViewHolder.playSymbol =
                            (ImageView) view.findViewById(R.id.playsymbol);
                    galleryViewHolder.deleteButton =
                            (ImageView) view.findViewById(R.id.ic_delete);
                    ImageView playButton =
                            (ImageView) view.findViewById(R.id.ic_play);
                    galleryViewHolder.shareButton =
                            (ImageView) view.findViewById(R.id.ic_share);
                    return galleryViewHolder;
                }
            case 1:
                // Both ad_image and ad_text must be present in the inflated layout. i2 tracks the
                // id checked last, so if either lookup returns null, the exception below names
                // that missing id.
                View inflate = StringUtils.inflate(viewGroup, R.layout.pramotional_ad_item,
                                                    viewGroup, false);
                int i2 = R.id.ad_image;
                ImageView adImage = (ImageView) ViewFinder.find(inflate, R.id.ad_image);
                if (adImage != null) {
                    i2 = R.id.ad_text;
                    TextView adText = (TextView) ViewFinder.find(inflate, R.id.ad_text);
                    if (adText != null) {
                        // The binding replaces whatever data held from the previous call, and its
                        // root becomes the holder's item view.
                        this.data = new EffectItemBinding((RelativeLayout) inflate, adImage, adText, 20);
                        ExitItemViewHolder exitItemViewHolder =
                            new ExitItemViewHolder((RelativeLayout) ((EffectItemBinding) this.data).root);
                        try {
                            ExitAddsActivity exitAddsActivity = (ExitAddsActivity) this.host;
                            DisplayMetrics displayMetrics = (DisplayMetrics) this.context;
                            try {
                                Animation loadAnimation = AnimationUtils.
                                    loadAnimation(exitAddsActivity.getApplicationContext(), R.anim.rtilt);
                                Animation loadAnimation2 = AnimationUtils.
                                    loadAnimation(exitAddsActivity.getApplicationContext(), R.anim.bounce1);
                                Animation loadAnimation3 = AnimationUtils.
                                    loadAnimation(exitAddsActivity.getApplicationContext(), R.anim.bounce1);
                                EffectItemBinding effectItemBinding = (EffectItemBinding) this.data;
                                ImageView imageView = effectItemBinding.image;
                                exitItemViewHolder.icon = imageView;
                                exitItemViewHolder.label = effectItemBinding.text;
                                // The icon is sized as a square one 4.5th of the screen width; a
                                // 1080 px wide screen gives 240 px per side.
                                imageView.getLayoutParams().width = (int) (((float) displayMetrics.widthPixels) / 4.5f);
                                imageView.getLayoutParams().height = (int) (((float) displayMetrics.widthPixels) / 4.5f);
                                // Only the first matching flag applies: exitFlagOne equal to 0
                                // comes first, then exitFlagTwo equal to 1, then exitFlagThree
                                // equal to 1. The first case uses the rtilt animation and the
                                // other two use bounce1. Each case sets the same teal colours on
                                // the activity, and if none matches, the icon gets no animation
                                // and the colours stay unchanged.
                                if (ExitAddsActivity.exitFlagOne == 0) {
                                    imageView.setAnimation(loadAnimation);
                                    exitAddsActivity.rootLayout.setBackgroundColor(exitAddsActivity.getResources().getColor(R.color.tealcolorprimarydark));
                                    exitAddsActivity.adContainer.setBackgroundColor(exitAddsActivity.getResources().getColor(R.color.tealcolorprimary));
                                } else if (ExitAddsActivity.exitFlagTwo == 1) {
                                        imageView.setAnimation(loadAnimation2);
                                        exitAddsActivity.rootLayout.setBackgroundColor(exitAddsActivity.getResources().getColor(R.color.tealcolorprimarydark));
                                        exitAddsActivity.adContainer.setBackgroundColor(exitAddsActivity.getResources().getColor(R.color.tealcolorprimary));
                                } else if (ExitAddsActivity.exitFlagThree == 1) {
                                    imageView.setAnimation(loadAnimation3);
                                    exitAddsActivity.rootLayout.setBackgroundColor(exitAddsActivity.getResources().getColor(R.color.tealcolorprimarydark));
                                    exitAddsActivity.adContainer.setBackgroundColor(exitAddsActivity.getResources().getColor(R.color.tealcolorprimary));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        return exitItemViewHolder;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            case 2:
                // Inflates the row through EffectItemBinding with the inflater kept in context and
                // stores that binding in data. Its root is wrapped in a StickerGridHolder that
                // also receives this adapter.
                this.data = EffectItemBinding.inflate((LayoutInflater) this.context, viewGroup);
                return new StickerGridHolder(this, (RelativeLayout) ((EffectItemBinding) this.data).root);
            default:
                // Album rows inflate vid_grid_collage_row_album and cache the container, image and
                // two text views that the bind step styles and fills.
                View inflate3 = LayoutInflater.from((Context) this.context).inflate(
                        R.layout.vid_grid_collage_row_album, viewGroup, false);
        
                ItemViewHolder itemviewHolder = new ItemViewHolder(inflate3);
                itemviewHolder.container = (LinearLayout) inflate3.findViewById(R.id.colorlayout);
                itemviewHolder.thumbnail = (ImageView) inflate3.findViewById(R.id.imageView1);
                itemviewHolder.title = (TextView) inflate3.findViewById(R.id.albumName);
                itemviewHolder.subtitle = (TextView) inflate3.findViewById(R.id.albumImageCount);
                return itemviewHolder;
        }
    }
}
