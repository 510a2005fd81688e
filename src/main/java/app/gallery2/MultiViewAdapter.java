/*
 * Backs five RecyclerView lists with one adapter. Whichever constructor runs fixes adapterType
 * from 0 to 4, and every override switches on it to choose how the untyped fields data, source,
 * items and context are cast and read. Type 0 is a photo grid of path maps. Type 1 mixes sticker
 * cells with native ads from a StickerListFragment. Type 2 shows file thumbnails. Type 3 mixes
 * quotes with native ads and keeps a favorite flag per quote in the shared static SQLite database.
 * Type 4 cycles premium cards from arrays. A constructor and each switch case must agree on what
 * every field holds.
 */
package app.gallery2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_quotes.Birthday_Quotes;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.customgallery.PhotoSelectionActivity;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.EffectItemBinding;
import app.gallery3.GalleryPanel;
import app.gallery3.ImageAdapter;
import app.gallery3.PositionClickListener;
import app.gallery3.ThumbnailHolder;
import app.intent.util.DatabaseHelperBuilder;
import app.premium.click.ItemViewHolder;
import app.quotes.ui.CopyQuoteClickListener;
import app.quotes.ui.FavoriteCheckedListener;
import app.quotes.ui.OpenViewPagerClickListener;
import app.quotes.ui.QuoteViewHolder;
import app.quotes.ui.ShareQuoteClickListener;
import app.templates.ClickActionListener;
import app.ui.NetworkUtils;
import app.ui.NativeAdViewHolder;
import app.ui.StickerData;
import app.ui.StickerListFragment;
import app.ui.StickerListHolder;
import app.util.StringUtils;
import viewutil.ViewFinder;

public final class MultiViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the PhotoSelectionActivity (type 0), the ImageAdapter (type 2), the mixed ad and quote
     * list (type 3) or the subtitle String array (type 4); type 1 stores the NativeAdView created
     * most recently.
     */
    public Object data;
    public final int adapterType;
    /**
     * Shared by every instance. The type 3 constructor assigns it, and getFavoriteValues and
     * updateFavorite read it without a check, so the field must be set before either is called.
     */
    public static SQLiteDatabase database;
    /**
     * Overwritten on every type 3 quote bind, so it holds the text of the quote bound last, which
     * is not necessarily the one the user touched.
     */
    public static String selectedQuote;
    /**
     * Holds the PhotoGridController (type 0), the StickerListFragment (type 1), the GalleryPanel
     * (type 2), the list mapping positions to quote indices (type 3) or the int array of image
     * resources (type 4).
     */
    public Object source;
    /**
     * Holds the path-map list (type 0), the file path list (type 2), the quote texts (type 3) or
     * the Context used for inflating (type 4); type 1 stores the sticker binding created most
     * recently.
     */
    public Object items;
    /**
     * Holds a LayoutInflater for types 0 and 1, a Context for types 2 and 3, or the title String
     * array for type 4.
     */
    public Object context;

    /**
     * Premium-card mode leaves all four Object fields null. The caller must fill them in before
     * views are created or bound: items with a Context, context and data with String arrays, and
     * source with an int array.
     */
    public MultiViewAdapter() {
        this.adapterType = 4;
    }

    /**
     * Quote mode. adItems drives the item count and the view type per position. For each non-ad
     * position, quoteIndices gives the index used into quotes, Birthday_Quotes.messageTexts and
     * the favorites array, so it must be at least as long as adItems.
     */
    public MultiViewAdapter(Context context, List adItems, List quoteIndices, ArrayList quotes) {
        this.adapterType = 3;
        this.context = context;
        this.items = quotes;
        this.data = adItems;
        this.source = quoteIndices;
        context.getResources().getDisplayMetrics();
        context.getResources();
        // Replaces the static handle for all adapters with the result of
        // DatabaseHelperBuilder.reopen, which is given the previous handle.
        database = new DatabaseHelperBuilder(context, NetworkUtils.databaseName).reopen(database);
    }

    /**
     * Photo-grid mode. items starts empty and getItemCount reads its size, so the grid shows
     * nothing until HashMaps with a "path" entry are added to it.
     */
    public MultiViewAdapter(PhotoGridController photoGridController, PhotoSelectionActivity photoSelectionActivity) {
        this.adapterType = 0;
        this.source = photoGridController;
        this.items = new ArrayList();
        this.context = LayoutInflater.from(photoGridController.context);
        this.data = photoSelectionActivity;
    }

    /**
     * Sticker mode takes its count, view types and data from the fragment's stickerSlots,
     * slotTypes and stickers lists.
     */
    public MultiViewAdapter(StickerListFragment fragment) {
        this.adapterType = 1;
        source = fragment;
        this.context = LayoutInflater.from(fragment.getContext());
    }

    public MultiViewAdapter(GalleryPanel galleryPanel, Context context, ArrayList list, ImageAdapter imageAdapter) {
        this.adapterType = 2;
        this.source = galleryPanel;
        this.context = context;
        LayoutInflater.from(context);
        this.items = list;
        this.data = imageAdapter;
    }

    /**
     * Copies the ad's headline, body, call to action, icon, price, store and rating into the child
     * views the NativeAdView has registered, and skips any view that is not registered. The
     * optional icon, price, store and rating views turn INVISIBLE when the ad lacks them, so they
     * keep their layout space. setNativeAd runs last, after the assets are in place. A null ad or
     * view returns with nothing changed. Any exception, such as a registered view of another class
     * failing its cast, is logged.
     */
    public static void populateNativeAd(NativeAd nativeAd, NativeAdView nativeAdView) {
        if (nativeAd == null) {
            return;
        }
        if (nativeAdView == null) {
            return;
        }
        try {
            TextView headlineView = (TextView) nativeAdView.getHeadlineView();
            if (headlineView != null) {
                headlineView.setText(nativeAd.getHeadline());
            }

            TextView bodyView = (TextView) nativeAdView.getBodyView();
            if (bodyView != null) {
                bodyView.setText(nativeAd.getBody());
            }

            Button callToActionView = (Button) nativeAdView.getCallToActionView();
            if (callToActionView != null) {
                callToActionView.setText(nativeAd.getCallToAction());
            }

            NativeAd.Image icon = nativeAd.getIcon();
            ImageView iconView = (ImageView) nativeAdView.getIconView();
            if (iconView != null) {
                if (icon == null) {
                    iconView.setVisibility(View.INVISIBLE);
                } else {
                    iconView.setImageDrawable(icon.getDrawable());
                    iconView.setVisibility(View.VISIBLE);
                }
            }

            TextView priceView = (TextView) nativeAdView.getPriceView();
            if (priceView != null) {
                if (nativeAd.getPrice() == null) {
                    priceView.setVisibility(View.INVISIBLE);
                } else {
                    priceView.setText(nativeAd.getPrice());
                    priceView.setVisibility(View.VISIBLE);
                }
            }

            TextView storeView = (TextView) nativeAdView.getStoreView();
            if (storeView != null) {
                if (nativeAd.getStore() == null) {
                    storeView.setVisibility(View.INVISIBLE);
                } else {
                    storeView.setText(nativeAd.getStore());
                    storeView.setVisibility(View.VISIBLE);
                }
            }

            RatingBar starRatingView = (RatingBar) nativeAdView.getStarRatingView();
            if (starRatingView != null) {
                if (nativeAd.getStarRating() == null) {
                    starRatingView.setVisibility(View.INVISIBLE);
                } else {
                    starRatingView.setRating(nativeAd.getStarRating().floatValue());
                    starRatingView.setVisibility(View.VISIBLE);
                }
            }

            nativeAdView.setNativeAd(nativeAd);
        } catch (Exception e) {
            Log.e("error", e.getMessage());
        }
    }

    /**
     * Does the same filling as populateNativeAd, but tests each registered view with instanceof
     * before casting, so a view of another type is skipped without stopping the rest. A null ad or
     * view is not guarded: it ends in a NullPointerException that is caught and printed.
     */
    public static void bindNativeAd(NativeAd nativeAd, NativeAdView nativeAdView) {
        try {
            if (nativeAdView.getHeadlineView() instanceof TextView) {
                ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
            }
            if (nativeAdView.getBodyView() instanceof TextView) {
                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
            }
            if (nativeAdView.getCallToActionView() instanceof Button) {
                ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            NativeAd.Image icon = nativeAd.getIcon();
            if (nativeAdView.getIconView() instanceof ImageView) {
                if (icon == null) {
                    nativeAdView.getIconView().setVisibility(View.INVISIBLE);
                } else {
                    ((ImageView) nativeAdView.getIconView()).setImageDrawable(icon.getDrawable());
                    nativeAdView.getIconView().setVisibility(View.VISIBLE);
                }
            }

            if (nativeAdView.getPriceView() instanceof TextView) {
                if (nativeAd.getPrice() == null) {
                    nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
                    nativeAdView.getPriceView().setVisibility(View.VISIBLE);
                }
            }

            if (nativeAdView.getStoreView() instanceof TextView) {
                if (nativeAd.getStore() == null) {
                    nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
                    nativeAdView.getStoreView().setVisibility(View.VISIBLE);
                }
            }

            if (nativeAdView.getStarRatingView() instanceof RatingBar) {
                if (nativeAd.getStarRating() == null) {
                    nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) nativeAdView.getStarRatingView())
                            .setRating(nativeAd.getStarRating().floatValue());
                    nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
                }
            }

            nativeAdView.setNativeAd(nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the integer in the third column (index 2) of every messages row, in the order the
     * query returns them. Index i of the result therefore belongs to the i-th row, and
     * onBindViewHolder reads it by quote index. An empty table gives an empty array, because
     * moveToFirst leaves the cursor after the last row and the loop never runs.
     */
    public static int[] getFavoriteValues() {
        ArrayList arrayList = new ArrayList();
        new ArrayList();
        Cursor rawQuery = database.rawQuery("Select * from messages", null);
        rawQuery.moveToFirst();
        try {
            while (!rawQuery.isAfterLast()) {
                arrayList.add(Integer.valueOf(rawQuery.getInt(2)));
                rawQuery.moveToNext();
                Log.i("Excuted", "Excuted");
            }
        } finally {
            // Closing in finally releases the cursor even when a read throws.
            rawQuery.close();
        }
        int[] values = new int[arrayList.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = ((Integer) arrayList.get(i)).intValue();
        }
        return values;
    }

    /**
     * Writes value to favval of the messages row whose id is messageIds[position]. A position
     * outside messageIds throws before the database is touched, and an id with no matching row
     * updates nothing.
     */
    public static void updateFavorite(int value, int position) {
        // position indexes Birthday_Quotes.messageIds, and the update targets the row with that id.
        String[] whereArgs = {"" + Birthday_Quotes.messageIds.get(position)};
        ContentValues contentValues = new ContentValues();
        contentValues.put("favval", Integer.valueOf(value));
        database.update("messages", contentValues, "id=?", whereArgs);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Builds the holder each mode expects later. Types 1 and 3 also split on viewType, which
        // getItemViewType sets to 1 for NativeAd slots.
        switch (this.adapterType) {
            case 0: {
                View inflate =
                        ((LayoutInflater) this.context)
                                .inflate(R.layout.photos_gallery_photos_gird_item, viewGroup, false);

                return new PhotoViewHolder(this, inflate);
            }
            case 1: {
                LayoutInflater from = (LayoutInflater) this.context;
                if (viewType == 1) {
                    View inflate = from.inflate(R.layout.ad_unified, viewGroup, false);
                    NativeAdView nativeAdView = (NativeAdView) inflate;
                    // Remember which required child is being checked for the error message
                    int i = R.id.ad_app_icon;
                    // The required ad children are checked in turn, with i advanced before each
                    // lookup, so the first missing one leaves i naming it. For example, a layout
                    // without ad_price stops with i = R.id.ad_price.
                    if ((ImageView) ViewFinder.findChildView(inflate, R.id.ad_app_icon) != null) {
                        i = R.id.ad_body;
                        if ((TextView) ViewFinder.findChildView(inflate, R.id.ad_body) != null) {
                            i = R.id.ad_call_to_action;
                            if ((Button) ViewFinder.findChildView(inflate, R.id.ad_call_to_action) != null) {
                                i = R.id.ad_headline;
                                if ((TextView) ViewFinder.findChildView(inflate, R.id.ad_headline) != null) {
                                    i = R.id.ad_media;
                                    if ((MediaView) ViewFinder.findChildView(inflate, R.id.ad_media) != null) {
                                        i = R.id.ad_price;
                                        if ((TextView) ViewFinder.findChildView(inflate, R.id.ad_price) != null) {
                                            i = R.id.ad_stars;
                                            if ((RatingBar) ViewFinder.findChildView(inflate, R.id.ad_stars) != null) {
                                                i = R.id.ad_store;
                                                if ((TextView) ViewFinder.findChildView(inflate, R.id.ad_store) != null) {
                                                    // Only the last ad view created stays in data; each
                                                    // later ad holder overwrites it.
                                                    this.data = nativeAdView;
                                                    return new NativeAdViewHolder(nativeAdView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when a required child is missing; the exception names that
                    // child by its resource name.
                    String resourceName = inflate.getResources().getResourceName(i);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // Non-ad sticker cells store their binding in items, replacing the one before.
                this.items = EffectItemBinding.inflate(from, viewGroup);
                return new StickerListHolder(this, (RelativeLayout) ((EffectItemBinding) this.items).root);
            }
            case 2: {
                View inflate = LayoutInflater.from((Context) this.context).inflate(R.layout.vid_grid_collage_sub_album, viewGroup, false);

                ThumbnailHolder thumbnailHolder = new ThumbnailHolder(inflate);
                // The image view is assigned here after construction, and the bind step loads into
                // this field.
                thumbnailHolder.imageView = (ImageView) inflate.findViewById(R.id.image);

                return thumbnailHolder;
            }
            case 3: {
                if (viewType == 1) {
                    View inflate = StringUtils.inflate(viewGroup, R.layout.ad_unified, viewGroup, false);
                    return new NativeAdViewHolder(inflate);
                }

                View inflate = StringUtils.inflate(viewGroup, R.layout.adapter_item2, viewGroup, false);
                return new QuoteViewHolder(inflate);
            }
            default: {
                // In this mode items is cast to a Context for inflating.
                View inflate = LayoutInflater.from((Context) this.items).inflate(R.layout.premium_card_single_item, viewGroup, false);

                ItemViewHolder itemViewHolder = new ItemViewHolder(inflate);
                itemViewHolder.titleView = (TextView) inflate.findViewById(R.id.title);
                itemViewHolder.subtitleView = (TextView) inflate.findViewById(R.id.description);
                itemViewHolder.thumbnailView = (ImageView) inflate.findViewById(R.id.icon);

                return itemViewHolder;
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        switch (this.adapterType) {
            // For photo cells, the pending Glide load is cancelled and the drawable dropped, so a
            // reused cell does not briefly show the previous photo. Exceptions are printed and
            // ignored.
            case 0: {
                final PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
                super.onViewRecycled(photoViewHolder);
                try {
                    ImageView image = photoViewHolder.image;
                    Glide.with(image).clear(image);
                    image.setImageDrawable(null);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            default:
                super.onViewRecycled(holder);
        }
    }

    @Override
    public int getItemCount() {

        switch (this.adapterType) {
            case 0:
                return ((ArrayList) this.items).size();

            case 1:
                return ((StickerListFragment) this.source).stickerSlots.size();

            case 2:
                return ((ArrayList) this.items).size();

            // Type 3 counts the mixed list in data, not the quotes in items.
            case 3:
                return ((List) data).size();

            default:
                // Type 4 reports Integer.MAX_VALUE, so positions run far past the array lengths,
                // and the bind step wraps each one with modulo.
                return Integer.MAX_VALUE;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        switch (this.adapterType) {
            case 0: {
                final PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
                try {
                    // Reads the holder's current adapter position, not the position argument.
                    // NO_POSITION (-1) makes get throw, and the exception is printed.
                    PhotoGridController.loadThumbnail((String) ((HashMap) ((ArrayList) this.items).get(photoViewHolder.getAdapterPosition())).get("path"), photoViewHolder.image);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1:
                try {
                    final int itemViewType = getItemViewType(position);
                    final StickerListFragment stickerListFragment = (StickerListFragment) this.source;
                    if (itemViewType == 1) {
                        try {
                            NativeAdViewHolder adViewHolder = (NativeAdViewHolder) holder;

                            populateNativeAd((NativeAd) stickerListFragment.stickerSlots.get(position), adViewHolder.adView);
                        } catch (Exception e) {
                            Log.e("error", e.getMessage());
                        }
                    } else {
                        try {
                            // slotTypes maps the slot to an index into stickers. An index out of
                            // range returns at once and leaves the cell as it was, with no image
                            // load and no new click listener.
                            final int intValue = (Integer) stickerListFragment.slotTypes.get(position);
                            final StickerListHolder stickerListHolder = (StickerListHolder) holder;
                            if (intValue < 0 || intValue >= stickerListFragment.stickers.size()) {
                                return;
                            }

                            final StickerData stickerData = (StickerData) stickerListFragment.stickers.get(intValue);
                            if (stickerData != null) {
                                ImageView thumbnail = stickerListHolder.thumbnail;
                                Glide.with(thumbnail.getContext())
                                        .load(stickerData.stickerUrl)
                                        .placeholder(R.drawable.placeholder_sticker)
                                        .into(thumbnail);
                                thumbnail.setOnClickListener(new ClickActionListener(this, stickerListHolder, stickerData, 3));
                            }
                        } catch (Exception e) {
                            Log.e("error", e.getMessage());
                        }
                    }
                } catch (Exception e2) {
                    Log.e("error", e2.getMessage());
                }
                return;
            case 2:
                try {
                    final ThumbnailHolder thumbnailHolder = (ThumbnailHolder) holder;
                    final String imagefilename = (String) ((ArrayList) this.items).get(position);
                    Glide.with((Context) this.context)
                            .load("file://" + imagefilename)
                            .placeholder(R.drawable.load_large1)
                            .into(thumbnailHolder.imageView);
                    // The listener keeps the position from bind time, not a live adapter position.
                    thumbnailHolder.imageView.setOnClickListener(new PositionClickListener(this, position));
                } catch (Exception ex) {
                    android.util.Log.e("ContentValues", "An error occurred", ex);
                }
                return;
            case 3:

                try {
                    // Positions in data that hold a NativeAd get the ad layout; the others are
                    // quote rows.
                    if (getItemViewType(position) == 1) {
                        MultiViewAdapter.bindNativeAd((NativeAd) ((List) this.data).get(position), ((NativeAdViewHolder) holder).adView);
                        return;
                    }
                    // The same index serves items, Birthday_Quotes.messageTexts and the favorites
                    // array. For example, source.get(5) = 3 shows quotes.get(3) and reads
                    // favorites[3].
                    final int intValue = (Integer) ((List) this.source).get(position);
                    final QuoteViewHolder quoteViewHolder = (QuoteViewHolder) holder;
                    quoteViewHolder.text.setText((CharSequence) ((ArrayList) this.items).get(intValue));
                    // Every U+FFFD character is removed and the text trimmed before it replaces
                    // the shared selectedQuote.
                    MultiViewAdapter.selectedQuote = Birthday_Quotes.messageTexts.get(intValue).replaceAll("\ufffd", "").trim();
                    final View share = quoteViewHolder.shareButton;
                    final CompoundButton favoriteCheckBox = quoteViewHolder.favoriteCheckBox;
                    try {
                        share.setOnClickListener(new ShareQuoteClickListener(this, quoteViewHolder));
                        quoteViewHolder.container.setOnClickListener(new OpenViewPagerClickListener(this, intValue));
                        quoteViewHolder.copyButton.setOnClickListener(new CopyQuoteClickListener(this, quoteViewHolder));
                        // The listener is attached first, so setChecked below fires it whenever
                        // the restored state differs from the box's current state.
                        favoriteCheckBox.setOnCheckedChangeListener(new FavoriteCheckedListener(intValue, 2, this));
                        // Each quote bind queries the whole messages table again.
                        final int[] favorites = getFavoriteValues();
                        // Every pass reads the same entry, favorites[intValue]: nonzero checks the
                        // box and zero unchecks it. An empty table runs no passes and leaves the
                        // box unchanged. An index past the end throws, and the exception is
                        // printed on each pass.
                        for (int i2 = 0; i2 < favorites.length; ++i2) {
                            try {
                                if (favorites[intValue] == 0) {
                                    favoriteCheckBox.setChecked(false);
                                } else {
                                    favoriteCheckBox.setChecked(true);
                                }
                            } catch (Exception e3) {
                                e3.printStackTrace();
                            }
                        }
                    } catch (Exception e5) {
                    }
                } catch (Exception e4) {
                }
                return;
            default:
                final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                // Each array wraps by its own length. With three titles and two descriptions,
                // position 4 shows title 1 and description 0. An empty array makes the modulo
                // throw ArithmeticException.
                itemViewHolder.titleView.setText(((String[]) this.context)[position % ((String[]) this.context).length]);
                itemViewHolder.subtitleView.setText(((String[]) this.data)[position % ((String[]) this.data).length]);
                itemViewHolder.thumbnailView.setImageResource(((int[]) this.source)[position % ((int[]) this.source).length]);
        }
    }

    @Override
    public int getItemViewType(int position) {

        switch (this.adapterType) {
            case 1:
                // Returns 1 for a NativeAd slot, which onCreateViewHolder turns into an ad holder.
                return ((StickerListFragment) this.source).stickerSlots.get(position) instanceof NativeAd ? 1 : 0;

            case 3:
                return ((List) data).get(position) instanceof NativeAd ? 1 : 0;

            default:
                // The other modes use the default view type 0 for every position.
                return super.getItemViewType(position);
        }
    }

}
