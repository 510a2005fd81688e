/*
 * Drives one RecyclerView for four different list screens, chosen by which constructor was called:
 * the constructor fixes mode and host, and every adapter callback switches on mode to cast host
 * back to the matching fragment and read that fragment's lists. For each visible row,
 * onBindViewHolder maps the adapter position to an index into the fragment's item list and shows
 * the pro badge from the item's selected flag. It then starts one-time Firebase reads of the
 * item's download and like totals under a per-mode root node, wires click and animation listeners,
 * and loads the thumbnail with Glide. Modes 2 and 3 mix AdMob native ads into the list; ads get
 * their own view type, layout and binding through one of the two static populate methods. Almost
 * every step catches and prints its exceptions, so a failing row is left partly bound instead of
 * crashing the list.
 */
package app.templates;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import app.dispatch2.LikeCallback;


import app.photoframe.FrameListFragment;
import app.photoframe.FrameViewHolder;
import app.animation.StickerListFragment;
import app.editor.listeners.StickerFragment;
import app.ui.NativeAdViewHolder;
import app.ui.NetworkUtils;
import app.ui.StickerData;
import app.ui2.CountListener;
import app.ui2.TaskHolder;
import app.holder.TypedHolder;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * One instance serves exactly one host fragment. The constructors are the only writers of the
 * final fields mode and host, and each sets the pair together, so every cast of host inside a
 * switch on mode matches the fragment type that constructor accepted.
 */
public final class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    // 0: TemplateListFragment, 1: FrameListFragment, 2: StickerListFragment, 3: StickerFragment
    public final int mode;

    /**
     * Held as a plain Fragment and cast back per mode. The adapter keeps no copy of the fragment's
     * lists; it reads them on each callback, so any change the fragment makes to them is seen the
     * next time a row is counted, typed or bound.
     */
    public final Fragment host;
    /**
     * Root reference set by the constructor to a per-mode child of the database root. It stays
     * null if that setup threw; every bind then fails at its first child() call, the exception is
     * caught, and the row gets no thumbnail and no click listeners.
     */
    public DatabaseReference database;
    /**
     * Overwritten on every item bind, after the index check passes and before the container is
     * shown. Glide reads its category field right after, so the field only describes the most
     * recently bound row, not any particular holder.
     */
    public StickerData currentFeedItem;
    public long timestamp = 0;
    public boolean loaded = false;

    /**
     * Holds the Settings.Secure android_id string read by the constructor. It remains null if that
     * lookup threw.
     */
    public String deviceId;


    /**
     * Returns 1 for a row holding a NativeAd and 0 for everything else. onCreateViewHolder uses 1
     * to inflate an ad layout, and onBindViewHolder calls this again to choose between ad binding
     * and item binding. For example, in mode 2 with items = [sticker, ad, sticker], positions 0, 1
     * and 2 give 0, 1 and 0.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType;
        switch (this.mode) {
            // Mode 0 has a single view type, so no ad layout is ever created for the template
            // list.
            case 0:
                return 0;
            // Mode 1 and any other value fall back to the base adapter, which returns 0 for every
            // position.
            case 1:
            default:
                return super.getItemViewType(position);
            // Reads items by the raw adapter position, unlike the item bind path, which first maps
            // the position through itemIds. A position past the end of items throws here, and the
            // bind path catches that.
            case 2:
                StickerListFragment fragment = (StickerListFragment) this.host;
                if (fragment.items.get(position) instanceof NativeAd)
                    viewType = 1;
                else {
                    viewType = 0;
                }
                return viewType;
            // Mode 3 tests itemIndexes, the same list getItemCount sizes, so every counted
            // position can be looked up here.
            case 3:
                StickerFragment fragment1 = (StickerFragment) this.host;
                if (fragment1.itemIndexes.get(position) instanceof NativeAd)
                    viewType = 1;
                else
                    viewType = 0;
                return viewType;
        }
    }

    /**
     * Sizes the list from one of the host's lists. The bind path then looks each counted position
     * up in a possibly different list: positionsCopy in mode 0, items in mode 1, itemIds in mode 2
     * and itemPositions in mode 3. Any position those lists cannot serve leaves its row unbound
     * rather than throwing out of the adapter.
     */
    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                return ((TemplateListFragment) host).positions.size();
            case 1:
                return ((FrameListFragment) host).positions.size();
            case 2:
                return ((StickerListFragment) this.host).items.size();
            // Mode 3 counts itemIndexes, which also holds the ads that getItemViewType and the ad
            // bind read by position.
            default:
                return ((StickerFragment) host).itemIndexes.size();
        }
    }

    /**
     * Item rows follow the same order in every mode. The position is mapped to an index, the
     * holder is locked against recycling, the index is checked and currentFeedItem stored, then
     * the container is shown and the badge set. After that the two Firebase reads start, the
     * animation click listener is wired, the thumbnail loads, and the thumbnail click listener is
     * attached last. A failure in the Glide block is caught on its own so the last step still
     * runs; a failure in any other step ends the bind.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Read once into a local. It is null when the constructor's Firebase setup threw.
        DatabaseReference db = this.database;

        switch (mode) {


            case 0: {
                TemplateListFragment templateListFragment = (TemplateListFragment) host;
                int indexInObject;
                StickerViewHolder stickerViewHolder;
                StickerData stickerData;
                boolean poster_value;

                try {
                    // positionsCopy maps the adapter position to an index into templates; for
                    // example, positionsCopy.get(0) == 4 binds templates.get(4) at row 0. A null
                    // entry fails unboxing and a non-Integer entry fails the cast. Both end the
                    // bind before the holder is touched.
                    indexInObject = ((Integer) templateListFragment.positionsCopy.get(position));
                    stickerViewHolder = (StickerViewHolder) holder;

                    // Marks the holder non-recyclable, so RecyclerView does not hand it to another
                    // position while the Firebase listeners and click listeners created below
                    // still hold a reference to it. RecyclerView creates fresh holders instead.
                    stickerViewHolder.setIsRecyclable(false);
                } catch (Exception e6) {
                    e6.printStackTrace();
                    return;
                }

                try {
                    // Short-circuit order matters here. currentFeedItem is assigned only after the
                    // bounds check passes. A null entry returns before the container is made
                    // visible, so the row keeps its inflated state.
                    if (indexInObject < 0 || indexInObject >= templateListFragment.templates.size()
                            || (currentFeedItem = (StickerData) templateListFragment.templates.get(indexInObject)) == null) {
                        return;
                    }
                    stickerViewHolder.container.setVisibility(View.VISIBLE);
                    // Reads the same templates entry just stored in currentFeedItem. Its selected
                    // flag decides the badge below.
                    stickerData = (StickerData) templateListFragment.templates.get(indexInObject);
                    poster_value = stickerData.selected;
                } catch (Exception e5) {
                    e5.printStackTrace();
                    return;
                }

                ImageView imageView = stickerViewHolder.downloadIcon;
                try {

                    // The badge shows only when the item is a poster and com.bumptech.glide.e_2.e
                    // is false.
                    if (poster_value && !com.bumptech.glide.e_2.e) {
                        templateListFragment.isNetworkConnected();

                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }


                    // Both counters live under the item's category key below this mode's root. For
                    // example, with the BgRemove root and a category value c, downloads are read
                    // from BgRemove/c/totaldownloads and likes from BgRemove/c/totallikes.
                    DatabaseReference downloadsRef = db
                            .child(stickerData.category)
                            .child("totaldownloads");
                    DatabaseReference likesRef = db
                            .child(stickerData.category)
                            .child("totallikes");

                    System.out.println("datagetting " + stickerData.category);

                    // A single-value listener fires once with the current value and is then
                    // removed, so a rebind starts new reads instead of stacking live listeners.
                    // Each listener receives this adapter and the holder it was created for.
                    downloadsRef.addListenerForSingleValueEvent((new TypedHolder(this, 5, stickerViewHolder)));
                    likesRef.addListenerForSingleValueEvent((new LikeCallback(6, this, stickerViewHolder, false)));


                    Context context1 = templateListFragment.getContext();
                    // A fresh animation is loaded on each bind and carries an AnimationEndHandler
                    // tied to this item and holder. It is not started here; it is handed to the
                    // click listener on proBadge.
                    Animation anim1 = AnimationUtils.loadAnimation(context1, R.anim.noanim);
                    anim1.setAnimationListener(new AnimationEndHandler(this, stickerData, stickerViewHolder, 0));

                    stickerViewHolder.proBadge.setOnClickListener(new ClickActionListener(this, stickerViewHolder, anim1, 0));

                    try {
                        // With a connection, load_large is the placeholder and loading_anim3 is
                        // the thumbnail request. Offline, no_net is used for both.
                        if (NetworkUtils.isNetworkAvailable(templateListFragment.context)) {
                            (Glide.with(templateListFragment.requireActivity())
                                    .load(currentFeedItem.category)
                                    .placeholder(R.drawable.load_large))
                                    .centerCrop()
                                    .thumbnail(Glide.with(templateListFragment.getContext())
                                            .load(R.raw.loading_anim3)
                                    )
                                    .into(stickerViewHolder.thumbnail);
                            // The shared LaunchPage shimmer is stopped on every bind that reaches
                            // this point, so the first bound row ends the loading effect. If a
                            // static view is null, the exception is caught here without affecting
                            // the row.
                            try {
                                LaunchPage.shimmerLayout.stopShimmer();
                                LaunchPage.shimmerLayout.setVisibility(View.GONE);
                            } catch (Exception e3) {
                                e3.printStackTrace();
                            }
                        } else {
                            (Glide.with(templateListFragment.requireActivity())
                                    .load(currentFeedItem.category)
                                    .placeholder(R.drawable.no_net))
                                    .centerCrop()
                                    .thumbnail(Glide.with(templateListFragment.getContext())
                                            .load(R.drawable.no_net)
                                    )
                                    .into(stickerViewHolder.thumbnail);
                            // Offline, the shared floating button and its label are hidden as well
                            // as the shimmer.
                            try {
                                LaunchPage.shimmerLayout.stopShimmer();
                                LaunchPage.shimmerLayout.setVisibility(View.GONE);
                                LaunchPage.floatingButton.setVisibility(View.GONE);
                                LaunchPage.floatingLabel.setVisibility(View.GONE);
                            } catch (Exception e3) {
                                e3.printStackTrace();
                            }
                        } //No Net
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }


                    // Set after the Glide block so it is attached even when the image load threw.
                    // It receives the index into templates, not the adapter position, along with
                    // mode number 0.
                    stickerViewHolder.thumbnail.setOnClickListener(new ItemClickListener(this, indexInObject, stickerViewHolder, stickerData, 0));
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                return;
            }


            case 1: {
                FrameListFragment frameListFragment1 = (FrameListFragment) host;
                FrameViewHolder FrameViewHolder;
                StickerData object;
                boolean bl;

                // In this mode, failures return without printing a stack trace, except inside the
                // Glide block.
                try {
                    FrameViewHolder = (FrameViewHolder) holder;
                    FrameViewHolder.setIsRecyclable(false);
                } catch (Exception e7) {
                    return;
                }


                try {
                    // Frames are read straight from items by adapter position, with no
                    // position-to-index list in between. An out-of-range position simply returns.
                    if (position < 0 || position >= frameListFragment1.items.size()
                            || (currentFeedItem = (StickerData) frameListFragment1.items.get(position)) == null) {
                        return;
                    }

                    FrameViewHolder.container.setVisibility(View.VISIBLE);
                    object = (StickerData) frameListFragment1.items.get(position);
                    bl = object.selected;
                } catch (Exception e9) {
                    return;
                }

                ImageView imageView = FrameViewHolder.proBadge;
                try {
                    if (bl && !com.bumptech.glide.e_2.e) {
                        frameListFragment1.isNetworkAvailable();

                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                    // This mode keys both Firebase counters by stickerId, while the other three
                    // use category. The Glide load below still uses category.
                    DatabaseReference downloadsRef = db
                            .child(object.stickerId)
                            .child("totaldownloads");
                    DatabaseReference likesRef = db
                            .child(object.stickerId)
                            .child("totallikes");

                    System.out.println("datagetting " + object.stickerId);

                    // Both counters get a LikeCallback built with the same arguments. The other
                    // modes pair two different listener types.
                    downloadsRef.addListenerForSingleValueEvent((new LikeCallback(18, this, FrameViewHolder, false)));
                    likesRef.addListenerForSingleValueEvent((new LikeCallback(18, this, FrameViewHolder, false)));


                    Context context1 = frameListFragment1.getContext();
                    Animation anim = AnimationUtils.loadAnimation(context1, R.anim.noanim);
                    anim.setAnimationListener(new AnimationEndHandler(this, object, FrameViewHolder, 5));

                    FrameViewHolder.background.setOnClickListener(new ClickActionListener(this, FrameViewHolder, anim, 7));


                    try {
                        // Here Glide starts both requests from getContext(), while the other modes
                        // start the main request from requireActivity(). A detached fragment makes
                        // the call fail, and the catch just below prints it.
                        if (NetworkUtils.isNetworkAvailable(frameListFragment1.context)) {
                            (Glide.with(frameListFragment1.getContext())
                                    .load(currentFeedItem.category)
                                    .placeholder(R.drawable.load_large))
                                    .centerCrop()
                                    .thumbnail(Glide.with(frameListFragment1.getContext())
                                            .load(R.raw.loading_anim3)
                                    ).into(FrameViewHolder.thumbnail);
                            try {
                                LaunchPage.shimmerLayout.stopShimmer();
                                LaunchPage.shimmerLayout.setVisibility(View.GONE);
                            } catch (Exception e3) {
                                e3.printStackTrace();
                            }
                        } else {
                            (Glide.with(frameListFragment1.getContext())
                                    .load(currentFeedItem.category)
                                    .placeholder(R.drawable.no_net))
                                    .centerCrop()
                                    .thumbnail(Glide.with(frameListFragment1.getContext())
                                            .load(R.drawable.no_net)
                                    ).into(FrameViewHolder.thumbnail);
                            try {
                                LaunchPage.shimmerLayout.stopShimmer();
                                LaunchPage.shimmerLayout.setVisibility(View.GONE);
                                LaunchPage.floatingButton.setVisibility(View.GONE);
                                LaunchPage.floatingLabel.setVisibility(View.GONE);
                            } catch (Exception e3) {
                                e3.printStackTrace();
                            }
                        } //No Net
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }

                    // Receives the adapter position itself, since this mode has no separate index
                    // list, together with mode number 1.
                    FrameViewHolder.thumbnail.setOnClickListener(new ItemClickListener(this, position, FrameViewHolder, object, 1));
                } catch (Exception e8) {
                    return;
                }
                return;
            }


            case 2: {
                int type;
                try {
                    // The view type decides whether this row is an ad. The lookup throws when
                    // position is past the end of items, which ends the bind.
                    type = getItemViewType(position);

                } catch (Exception e10) {
                    e10.printStackTrace();
                    return;
                }
                StickerListFragment stickerFragment = (StickerListFragment) host;
                if (type == 1) {

                    try {
                        // Ad rows use the strict populateNativeAd. A layout whose asset views have
                        // unexpected classes therefore leaves the whole ad unbound.
                        NativeAd nativeAd = (NativeAd) stickerFragment.items.get(position);
                        NativeAdViewHolder NativeAdViewHolder = (NativeAdViewHolder) holder;

                        NativeAdView adView = NativeAdViewHolder.adView;
                        populateNativeAd(nativeAd, adView);
                    } catch (Exception e12) {
                        e12.printStackTrace();
                    }
                    return;
                }

                int indexInObject;
                app.animation.StickerViewHolder stickerViewHolder2;
                StickerData object;
                boolean bl;
                try {
                    // Non-ad rows map the position through itemIds into items; for example,
                    // itemIds.get(3) == 5 binds items.get(5). An entry pointing at an ad fails the
                    // StickerData cast below and is caught.
                    indexInObject = ((Integer) stickerFragment.itemIds.get(position));
                    stickerViewHolder2 = (app.animation.StickerViewHolder) holder;
                    stickerViewHolder2.setIsRecyclable(false);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                try
                {
                    if (indexInObject < 0 || indexInObject >= stickerFragment.items.size()
                            || (currentFeedItem = (StickerData) stickerFragment.items.get(indexInObject)) == null)
                    {
                        return;
                    }

                    stickerViewHolder2.container.setVisibility(View.VISIBLE);
                    object = (StickerData) stickerFragment.items.get(indexInObject);
                    bl = object.selected;
                } catch (Exception e12) {
                    e12.printStackTrace();
                    return;
                }

                ImageView imageView = stickerViewHolder2.badge;
                try
                {

                    if (bl && !com.bumptech.glide.e_2.e)
                    {
                        stickerFragment.isNetworkConnected();

                        imageView.setVisibility(View.VISIBLE);
                    }else {
                        imageView.setVisibility(View.GONE);
                    }
                    DatabaseReference downloadsRef = db.child(object.category).child("totaldownloads");
                    DatabaseReference likesRef = db.
                            child(object.category)
                            .child("totallikes");

                    System.out.println("datagetting " + object.category);

                    // Downloads and likes get different listener types here, LikeCallback and
                    // TaskHolder, each built with the same number and holder.
                    downloadsRef.addListenerForSingleValueEvent(new LikeCallback(19, this, stickerViewHolder2, false));
                    likesRef.addListenerForSingleValueEvent(new TaskHolder(this, 19, stickerViewHolder2));


                    Animation anim = AnimationUtils.loadAnimation(stickerFragment.getContext(), R.anim.noanim);
                    anim.setAnimationListener(new AnimationEndHandler(this, object, stickerViewHolder2, 6));
                    // In this holder the animation click listener goes on preview, and the
                    // thumbnail target is icon.
                    stickerViewHolder2.preview.setOnClickListener(new ClickActionListener(this, stickerViewHolder2, anim, 8));

                    try {


                        // Network state is checked with the fragment's context field rather than
                        // getContext().
                        if (NetworkUtils.isNetworkAvailable(stickerFragment.context)) {
                            (Glide.with(stickerFragment.requireActivity())
                                    .load(currentFeedItem.category)
                                    .placeholder(R.drawable.load_large))
                                    .centerCrop()
                                    .thumbnail(Glide.with(stickerFragment.getContext())
                                            .load(R.raw.loading_anim3)
                                    ).into(stickerViewHolder2.icon);
                            try {
                                LaunchPage.shimmerLayout.stopShimmer();
                                LaunchPage.shimmerLayout.setVisibility(View.GONE);
                            } catch (Exception e15) {
                                e15.printStackTrace();
                            }
                        } else {
                            (Glide.with(stickerFragment.requireActivity())
                                    .load(currentFeedItem.category)
                                    .placeholder(R.drawable.no_net))
                                    .centerCrop()
                                    .thumbnail(Glide.with(stickerFragment.getContext())
                                            .load(R.drawable.no_net)
                                    ).into(stickerViewHolder2.icon);
                            try {
                                LaunchPage.shimmerLayout.stopShimmer();
                                LaunchPage.shimmerLayout.setVisibility(View.GONE);
                                LaunchPage.floatingButton.setVisibility(View.GONE);
                                LaunchPage.floatingLabel.setVisibility(View.GONE);
                            } catch (Exception e15) {
                                e15.printStackTrace();
                            }
                        } //No Net
                    } catch (Exception e14) {
                        e14.printStackTrace();
                    }
                    // icon gets the item click listener with the mapped index and mode number 2.
                    stickerViewHolder2.icon.setOnClickListener(new ItemClickListener(this, indexInObject, stickerViewHolder2, object, 2));
                    return;
                } catch (Exception e13) {
                    e13.printStackTrace();
                }
                return;
            }


            // Mode 3 mirrors mode 2. It tests and reads ads from itemIndexes, maps items through
            // itemPositions, and binds ads with the lenient populate method.
            default: {
                int type;
                try {
                    type = getItemViewType(position);
                } catch (Exception e10) {
                    e10.printStackTrace();
                    return;
                }

                StickerFragment stickerFragment1 = (StickerFragment) host;
                if (type == 1) {
                    try {
                        // populateNativeAdLenient checks each asset view separately, so a
                        // mismatched view is skipped without giving up the rest of the ad.
                        NativeAd nativeAd = (NativeAd) stickerFragment1.itemIndexes.get(position);
                        NativeAdViewHolder NativeAdViewHolder = (NativeAdViewHolder) holder;

                        NativeAdView adView = NativeAdViewHolder.adView;
                        populateNativeAdLenient(nativeAd, adView);
                    } catch (Exception e12) {
                        e12.printStackTrace();
                    }
                    return;
                }

                int indexInObject;
                app.editor.listeners.StickerViewHolder stickerViewHolder1;
                StickerData object;
                boolean bl;
                try {
                    // itemPositions maps the position into items; for example,
                    // itemPositions.get(4) == 7 binds items.get(7). A null or non-Integer entry
                    // ends the bind before the holder is locked.
                    indexInObject = ((Integer) stickerFragment1.itemPositions.get(position));
                    stickerViewHolder1 = (app.editor.listeners.StickerViewHolder) holder;
                    stickerViewHolder1.setIsRecyclable(false);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                try
                {
                    if (indexInObject < 0 || indexInObject >= stickerFragment1.items.size()
                            || (currentFeedItem = (StickerData) stickerFragment1.items.get(indexInObject)) == null)
                    {
                        return;
                    }

                    // This holder names its container stickerviewitemlayout. It becomes visible
                    // only after the index and null checks above pass.
                    stickerViewHolder1.stickerviewitemlayout.setVisibility(View.VISIBLE);
                    object = (StickerData) stickerFragment1.items.get(indexInObject);
                    bl = object.selected;
                } catch (Exception e18) {
                    e18.printStackTrace();
                    return;
                }

                ImageView imageView = stickerViewHolder1.downloadIcon;
                try
                {
                    if (bl && !com.bumptech.glide.e_2.e)
                    {
                        stickerFragment1.isNetworkAvailable();

                        imageView.setVisibility(View.VISIBLE);
                    }else {
                        imageView.setVisibility(View.GONE);
                    }
                    DatabaseReference downloadsRef = db.
                            child(object.category)
                            .child("totaldownloads");
                    DatabaseReference likesRef = db.
                            child(object.category)
                            .child("totallikes");
                    // CountListener reads the downloads total and TaskHolder reads the likes
                    // total. They get the numbers 21 and 22 and the same holder.
                    downloadsRef.addListenerForSingleValueEvent(new CountListener(this, 21, stickerViewHolder1));
                    likesRef.addListenerForSingleValueEvent(new TaskHolder(this, 22, stickerViewHolder1));

                    Animation anim = AnimationUtils.loadAnimation(stickerFragment1.getContext(), R.anim.noanim);
                    anim.setAnimationListener(new AnimationEndHandler(this, object, stickerViewHolder1, 7));
                    stickerViewHolder1.proBadge.setOnClickListener(new ClickActionListener(this, stickerViewHolder1, anim, 9));


                    try {
                        // Network state is checked with the fragment's appContext field in this
                        // mode.
                        if (NetworkUtils.isNetworkAvailable(stickerFragment1.appContext)) {
                            (Glide.with(stickerFragment1.requireActivity())
                                    .load(currentFeedItem.category)
                                    .placeholder(R.drawable.load_large))
                                    .centerCrop()
                                    .thumbnail(Glide.with(stickerFragment1.requireActivity())
                                            .load(R.raw.loading_anim3)
                                    )
                                    .into(stickerViewHolder1.thumbnail);
                            try {
                                LaunchPage.shimmerLayout.stopShimmer();
                                LaunchPage.shimmerLayout.setVisibility(View.GONE);
                            } catch (Exception e16) {
                                e16.printStackTrace();
                            }
                        } else {
                            (Glide.with(stickerFragment1.requireActivity())
                                    .load(currentFeedItem.category)
                                    .placeholder(R.drawable.no_net))
                                    .centerCrop()
                                    .thumbnail(Glide.with(stickerFragment1.requireActivity())
                                            .load(R.drawable.no_net)
                                    ).into(stickerViewHolder1.thumbnail);
                            try {
                                LaunchPage.shimmerLayout.stopShimmer();
                                LaunchPage.shimmerLayout.setVisibility(View.GONE);
                                LaunchPage.floatingButton.setVisibility(View.GONE);
                                LaunchPage.floatingLabel.setVisibility(View.GONE);
                            } catch (Exception e17) {
                                e17.printStackTrace();
                            }
                        } //No Net
                    } catch (Exception e15) {
                        e15.printStackTrace();
                    }


                    // The thumbnail gets the item click listener with the mapped index and mode
                    // number 3.
                    stickerViewHolder1.thumbnail.setOnClickListener(new ItemClickListener(this, indexInObject, stickerViewHolder1, object, 3));
                    return;
                } catch (Exception e18) {
                    e18.printStackTrace();
                }
                return;
            }

        }
    }

    /**
     * All item layouts share the same view ids, but each mode stores them under different field
     * names. R.id.proic is the view whose visibility follows the pro flag (selected) in every mode (downloadIcon,
     * proBadge, badge or playIcon). R.id.liked is the view that gets the animation click listener
     * (proBadge, background, preview or proBadge).
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Item rows inflate front_view_display_ver when the host's orientation string equals
        // "vertical", and front_view_display otherwise. That equals call sits outside any try, so
        // a null orientation string throws out of this method.
        switch (mode) {


            case 0:
                View f_d;
                TemplateListFragment templateListFragment = (TemplateListFragment) host;
                if (templateListFragment.orientation.equals("vertical")) {
                    f_d = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.front_view_display_ver, viewGroup, false);
                }  else {
                    f_d = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.front_view_display, viewGroup, false);
                }
                StickerViewHolder f_vh = new StickerViewHolder(f_d);

                // Fields are filled in order inside one try. If a lookup or the LinearLayout cast
                // throws, every field after it stays null, and the later bind that touches such a
                // field fails and is caught.
                try {
                    f_vh.thumbnail = f_d.findViewById(R.id.imageview);
                    f_vh.downloadIcon = f_vh.itemView.findViewById(R.id.proic);
                    f_vh.proBadge = f_d.findViewById(R.id.liked);
                    f_vh.titleText = f_d.findViewById(R.id.downloads);
                    f_vh.likesText = f_d.findViewById(R.id.likes);
                    f_vh.container = (LinearLayout) f_vh.itemView.findViewById(R.id.likesanddownloadslayout);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return f_vh;

            case 1:
                View g_d;
                FrameListFragment frameListFragment1 = (FrameListFragment) host;
                if (frameListFragment1.orientation.equals("vertical")) {
                    g_d = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.front_view_display_ver, viewGroup, false);
                } else {
                    g_d = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.front_view_display, viewGroup, false);
                }
                FrameViewHolder g_vh = new FrameViewHolder(g_d);

                try {
                    g_vh.thumbnail = g_d.findViewById(R.id.imageview);
                    g_vh.background = g_d.findViewById(R.id.liked);
                    g_vh.titleText = g_d.findViewById(R.id.downloads);
                    g_vh.proBadge = g_vh.itemView.findViewById(R.id.proic);
                    g_vh.subtitleText = g_d.findViewById(R.id.likes);

                    g_vh.container = (LinearLayout) g_vh.itemView.findViewById(R.id.likesanddownloadslayout);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return g_vh;

            // Mode 2 returns an item holder for type 0 and an ad holder for type 1. The holder
            // class therefore matches what onBindViewHolder casts for that same view type.
            case 2:
                StickerListFragment stickerListFragment = (StickerListFragment) host;
                if (viewType != 1) {

                    View h2_d;
                    if (stickerListFragment.orientation.equals("vertical")) {
                        h2_d = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.front_view_display_ver, viewGroup, false);
                    } else {
                        h2_d = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.front_view_display, viewGroup, false);
                    }
                    // Declared as the base holder type, so each field assignment below casts it
                    // back to app.animation.StickerViewHolder.
                    RecyclerView.ViewHolder h2_vh = new app.animation.StickerViewHolder(h2_d);

                    try {
                        ((app.animation.StickerViewHolder) h2_vh).icon = h2_d.findViewById(R.id.imageview);
                        ((app.animation.StickerViewHolder) h2_vh).preview = h2_d.findViewById(R.id.liked);
                        ((app.animation.StickerViewHolder) h2_vh).title = h2_d.findViewById(R.id.downloads);
                        ((app.animation.StickerViewHolder) h2_vh).badge = h2_vh.itemView.findViewById(R.id.proic);
                        ((app.animation.StickerViewHolder) h2_vh).subtitle = h2_d.findViewById(R.id.likes);
                        ((app.animation.StickerViewHolder) h2_vh).container = (LinearLayout) h2_vh.itemView.findViewById(R.id.likesanddownloadslayout);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    return h2_vh;
                }

                // Ad layouts follow orientation too: ad_unified for vertical, ad_unified_front
                // otherwise. Unlike the item holders, no fields are assigned here.
                View h_d;
                if (stickerListFragment.orientation.equals("vertical")) {
                    h_d = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_unified, viewGroup, false);
                } else {
                    h_d = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_unified_front, viewGroup, false);
                }
                NativeAdViewHolder h_vh = new NativeAdViewHolder(h_d);

                return h_vh;

            default:
                StickerFragment stickerFragment3 = (StickerFragment) host;
                if (viewType != 1) {

                    View i_d;
                    // Mode 3 compares searchtitle, not orientation, with "vertical" to choose the
                    // layout. The ad branch below does the same.
                    if (stickerFragment3.searchtitle.equals("vertical")) {
                        i_d = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.front_view_display_ver, viewGroup, false);
                    } else {
                        i_d = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.front_view_display, viewGroup, false);
                    }
                    RecyclerView.ViewHolder i2_vh = new app.editor.listeners.StickerViewHolder(i_d);



                    try {
                        ((app.editor.listeners.StickerViewHolder) i2_vh).thumbnail = i_d.findViewById(R.id.imageview);
                        ((app.editor.listeners.StickerViewHolder) i2_vh).proBadge = i_d.findViewById(R.id.liked);
                        ((app.editor.listeners.StickerViewHolder) i2_vh).stickerName = i_d.findViewById(R.id.downloads);
                        ((app.editor.listeners.StickerViewHolder) i2_vh).downloadIcon = i2_vh.itemView.findViewById(R.id.proic);
                        ((app.editor.listeners.StickerViewHolder) i2_vh).stickerType = i_d.findViewById(R.id.likes);
                        ((app.editor.listeners.StickerViewHolder) i2_vh).stickerviewitemlayout = (LinearLayout) i2_vh.itemView.findViewById(R.id.likesanddownloadslayout);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                    return i2_vh;
                }


                View i_d;
                if (stickerFragment3.searchtitle.equals("vertical")) {
                    i_d = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_unified, viewGroup, false);
                } else {
                    i_d = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_unified_front, viewGroup, false);
                }
                NativeAdViewHolder i_vh = new NativeAdViewHolder(i_d);
                return i_vh;

        }
    }



    // Binds the ad assets, skipping views that are missing or not of the expected type.
    public static void populateNativeAdLenient(NativeAd nativeAd, NativeAdView adView) {
        // With a null ad or a null ad view nothing is bound and setNativeAd is not called.
        if (nativeAd == null || adView == null) {
            return;
        }

        try {
            // Views are fetched as plain View, and each is written only when it has the right
            // class. For example, a headline that is a Button still gets its text because Button
            // extends TextView, while a rating view that is not a RatingBar just skips the rating.
            View headlineView = adView.getHeadlineView();
            View bodyView = adView.getBodyView();
            View callToActionView = adView.getCallToActionView();
            View imageView = adView.getIconView();
            View priceView = adView.getPriceView();
            View starRatingView = adView.getStarRatingView();
            View storeView = adView.getStoreView();
            if (headlineView instanceof TextView) {
                ((TextView)headlineView).setText((CharSequence)nativeAd.getHeadline());
            }
            if (bodyView instanceof TextView) {
                ((TextView)bodyView).setText((CharSequence)nativeAd.getBody());
            }
            if (callToActionView instanceof TextView) {
                ((TextView)callToActionView).setText((CharSequence)nativeAd.getCallToAction());
            }
            // A missing icon is set to INVISIBLE, not GONE, so the layout keeps its space. The
            // same applies to price, store and rating.
            NativeAd.Image icon = nativeAd.getIcon();
            if (icon == null) {
                if (imageView != null) {
                    imageView.setVisibility(View.INVISIBLE);
                }
            } else {
                if (imageView instanceof ImageView) {
                    ((ImageView)imageView).setImageDrawable(icon.getDrawable());
                }
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
            }
            // A view of an unexpected class still has its visibility changed. For example, a price
            // view that is not a TextView is shown or hidden depending on whether the ad has a
            // price, but never gets text.
            if (nativeAd.getPrice() == null) {
                if (priceView != null) {
                    priceView.setVisibility(View.INVISIBLE);
                }
            } else {
                if (priceView instanceof TextView) {
                    ((TextView)priceView).setText((CharSequence)nativeAd.getPrice());
                }
                if (priceView != null) {
                    priceView.setVisibility(View.VISIBLE);
                }
            }
            if (nativeAd.getStore() == null) {
                if (storeView != null) {
                    storeView.setVisibility(View.INVISIBLE);
                }
            } else {
                if (storeView instanceof TextView) {
                    ((TextView)storeView).setText((CharSequence)nativeAd.getStore());
                }
                if (storeView != null) {
                    storeView.setVisibility(View.VISIBLE);
                }
            }
            if (nativeAd.getStarRating() == null) {
                if (starRatingView != null) {
                    starRatingView.setVisibility(View.INVISIBLE);
                }
            } else {
                if (starRatingView instanceof RatingBar) {
                    ((RatingBar)starRatingView).setRating(nativeAd.getStarRating().floatValue());
                }
                if (starRatingView != null) {
                    starRatingView.setVisibility(View.VISIBLE);
                }
            }
            // Called last, after every asset view has been handled, and reached even when some
            // views were skipped for their class.
            adView.setNativeAd(nativeAd);
        }
        catch (ClassCastException classCastException) {
            classCastException.printStackTrace();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }

    }
    /**
     * Casts every asset view up front, so a single view of the wrong class throws before anything
     * is written; the catch prints it and the ad view never gets setNativeAd. A null view, by
     * contrast, is only skipped.
     */
    public static void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        if (nativeAd == null || adView == null) {
            return;
        }

        try {
            TextView headlineView = (TextView)adView.getHeadlineView();
            TextView bodyView = (TextView)adView.getBodyView();
            TextView callToActionView = (TextView)adView.getCallToActionView();
            ImageView imageView = (ImageView)adView.getIconView();
            TextView priceView = (TextView)adView.getPriceView();
            TextView storeView = (TextView)adView.getStoreView();
            RatingBar starRatingView = (RatingBar)adView.getStarRatingView();

            if (headlineView != null) {
                headlineView.setText((CharSequence)nativeAd.getHeadline());
            }
            if (bodyView != null) {
                bodyView.setText((CharSequence)nativeAd.getBody());
            }
            if (callToActionView != null) {
                callToActionView.setText((CharSequence)nativeAd.getCallToAction());
            }

            NativeAd.Image icon = nativeAd.getIcon();
            // A missing asset hides its view with INVISIBLE, which keeps its space. For example,
            // an ad with no icon leaves a blank area where the icon would sit.
            if (icon == null) {
                if (imageView != null) {
                    imageView.setVisibility(View.INVISIBLE);
                }
            } else if (imageView != null) {
                imageView.setImageDrawable(icon.getDrawable());
                imageView.setVisibility(View.VISIBLE);
            }

            if (nativeAd.getPrice() == null) {
                if (priceView != null) {
                    priceView.setVisibility(View.INVISIBLE);
                }
            } else if (priceView != null) {
                priceView.setVisibility(View.VISIBLE);
                priceView.setText((CharSequence)nativeAd.getPrice());
            }

            if (nativeAd.getStore() == null) {
                if (storeView != null) {
                    storeView.setVisibility(View.INVISIBLE);
                }
            } else if (storeView != null) {
                storeView.setVisibility(View.VISIBLE);
                storeView.setText((CharSequence)nativeAd.getStore());
            }

            // The rating is applied only when nativeAd.getStarRating() is non-null. floatValue is called on
            // that same result.
            if (nativeAd.getStarRating() == null) {
                if (starRatingView != null) {
                    starRatingView.setVisibility(View.INVISIBLE);
                }
            } else if (starRatingView != null) {
                starRatingView.setRating(nativeAd.getStarRating().floatValue());
                starRatingView.setVisibility(View.VISIBLE);
            }

            // Reached only when no cast or setter above threw.
            adView.setNativeAd(nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Mode 1 uses the PhotoFrames root node. The android_id is read through getContext(), which is
     * null for a fragment not yet attached.
     */
    public FeedAdapter(FrameListFragment fragment) {
        super();


        mode = 1;
        this.host = (Fragment)fragment;

        // deviceId is read before database is assigned, so a failure while reading it also leaves
        // database null.
        try {
            deviceId = Settings.Secure.getString(fragment
                    .getContext()
                    .getContentResolver(), "android_id");

            database = FirebaseDatabase.getInstance().getReference().child("PhotoFrames");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Mode 2 uses the GifMaker root node. requireActivity() throws IllegalStateException when the
     * fragment has no activity; that is caught, leaving deviceId and database null, so each later
     * bind stops at its first database access.
     */
    public FeedAdapter(StickerListFragment fragment) {
        super();



        mode = 2;
        this.host = (Fragment)fragment;

        try {
            deviceId = Settings.Secure.getString(fragment
                    .requireActivity()
                    .getContentResolver(), "android_id");

            database = FirebaseDatabase.getInstance().getReference().child("GifMaker");
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Mode 3 uses the StatusMaker root node and is set up the same way as mode 2.
     */
    public FeedAdapter(StickerFragment fragment) {
        super();


        mode = 3;
        this.host = (Fragment) fragment;
        try {

            deviceId = Settings.Secure.getString(fragment
                    .requireActivity()
                    .getContentResolver(), "android_id");

            database = FirebaseDatabase.getInstance().getReference().child("StatusMaker");
        }catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Mode 0 uses the BgRemove root node. It must be built while the fragment has an activity, or
     * database stays null and no row gets counters, thumbnails or click listeners.
     */
    public FeedAdapter(TemplateListFragment fragment) {
        super();

        mode = 0;
        host = (Fragment)fragment;

        try {
            deviceId = Settings.Secure.getString(fragment
                    .requireActivity()
                    .getContentResolver(), "android_id");
            database = FirebaseDatabase.getInstance().getReference().child("BgRemove");
        }catch (Exception e){
            e.printStackTrace();
        }

    }



}
