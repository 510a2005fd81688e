/*
 * Feeds one RecyclerView with either border-frame thumbnails or music entries, chosen by which
 * constructor builds it and fixed in mode. Item counts, inflated layouts and binding all switch on
 * mode, reading the list from the host fragment (borders or songList) and the Firebase node the
 * constructor picked. Binding draws each cell, marks the selected one, subscribes the cell to its
 * item's totaldownloads and totallikes counters, and attaches click handlers. selectedPosition and
 * selectedItem are shared with handlers such as ItemClickListener, which rewrites them on a tap
 * and triggers a redraw.
 */
package app.borders;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.bumptech.glide.Glide;
import java.util.HashMap;
import java.util.Map;
import android.annotation.SuppressLint;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.ui.ActionClickListener;
import com.bumptech.glide.RequestBuilder;
import app.dispatch2.LikeCallback;
import com.quarkworks.roundedframelayout.RoundedFrameLayout;

import app.holder.TypedHolder;
import app.music.MusicItemClickListener;
import app.music.MusicViewHolder;
import app.music.SongListFragment;
import app.templates.AnimationEndHandler;
import app.templates.ClickActionListener;
import app.ui.NetworkUtils;
import app.ui.StickerData;
import app.ui2.CountListener;

public final class ThumbnailAdapter extends RecyclerView.Adapter {
    public final Fragment host;
    /**
     * Firebase reference to either the BorderFrames or the MusicFiles node; each item's counters
     * are read under child(stickerId).
     */
    public DatabaseReference remoteConfig;
    public LayoutInflater inflater;
    public String androidId;
    /**
     * Starts at 0 for borders and at 2 for music. A row is highlighted only if its position equals
     * this value and its title matches the shared selected title.
     */
    public int selectedPosition;
    /**
     * Overwritten by every onBindViewHolder call with the row being bound, so between taps it
     * names the last bound row rather than the tapped one. ItemClickListener sets it again on each
     * tap.
     */
    public StickerData selectedItem;
    public boolean busy = false;
    public long lastClickTime = 0L;
    /**
     * For each holder, the two database references and their listeners, stored in the order
     * downloads ref, downloads listener, likes ref, likes listener; listen relies on that order
     * when detaching.
     */
    private final Map<RecyclerView.ViewHolder, Object[]> boundListeners = new HashMap<>();

    /**
     * Detaches the listeners registered for this holder's previous item before attaching the new
     * pair, so a recycled holder stops getting counter updates for an item it no longer shows. A
     * holder bound for the first time has no entry and skips the removal.
     */
    private void listen(RecyclerView.ViewHolder holder, DatabaseReference down, ValueEventListener downListener, DatabaseReference likes, ValueEventListener likesListener) {
        Object[] old = boundListeners.get(holder);
        if (old != null) {
            ((DatabaseReference) old[0]).removeEventListener((ValueEventListener) old[1]);
            ((DatabaseReference) old[2]).removeEventListener((ValueEventListener) old[3]);
        }
        down.addValueEventListener(downListener);
        likes.addValueEventListener(likesListener);
        boundListeners.put(holder, new Object[]{down, downListener, likes, likesListener});
    }

    // 0 = border frames, 1 = music files
    public final int mode;

    /**
     * Border mode. If any step throws, the exception is printed and the later fields keep their
     * defaults, which leaves inflater null for onCreateViewHolder.
     */
    public ThumbnailAdapter(BorderListFragment fragment) {
        this.mode = 0;

        this.host = fragment;
        try {
            this.androidId = Settings.Secure.getString(fragment.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            this.remoteConfig = FirebaseDatabase.getInstance().getReference().child("BorderFrames");
            this.selectedPosition = 0;
            this.inflater = LayoutInflater.from(fragment.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Any mode other than 0 is counted as music.
        switch (mode) {
            case 0:
                return ((BorderListFragment) host).borders.size();
            default:
                return ((SongListFragment) host).songList.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Inflated without a parent. Mode 0 gets a FrameViewHolder and every other mode a
        // MusicViewHolder, matching the casts in onBindViewHolder.
        switch (mode) {
            case 0:
                view = inflater.inflate(R.layout.frames_view_display, null);
                return new FrameViewHolder(view);

            case 1:
            default:
                view = inflater.inflate(R.layout.music_view_display, null);
                return new MusicViewHolder(view);

        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        switch (mode) {
            case 0: {
                DatabaseReference remoteConfig = this.remoteConfig;
                FrameViewHolder frameViewHolder = ((FrameViewHolder) holder);
                BorderListFragment fragment = (BorderListFragment) this.host;
                // A negative or out-of-range position binds nothing, so the holder keeps whatever
                // views and listeners it had before.
                if (position >= 0) {
                    try {
                        if (position >= fragment.borders.size()) {
                            return;
                        }

                        // A null entry in borders also leaves the cell as it was.
                        StickerData sticker2 = fragment.borders.get(position);
                        this.selectedItem = sticker2;
                        if (sticker2 == null) {
                            return;
                        }
                        // Both conditions must hold. After a tap, ItemClickListener sets
                        // selectedPosition and defaultTitle to that row's position and title.
                        if (position == this.selectedPosition && BorderListFragment.defaultTitle.equals(sticker2.title)) {
                            frameViewHolder.selectionFrame.setBorderColor(fragment.getResources().getColor(R.color.mainColor));
                        } else {
                            frameViewHolder.selectionFrame.setBorderColor(fragment.getResources().getColor(R.color.transparent));
                        }
                        frameViewHolder.likesAndDownloadsLayout.setVisibility(View.VISIBLE);
                        StickerData sticker = fragment.borders.get(position);
                        // proIcon shows only for items with selected set while the e_2.e flag is
                        // false, the same case in which ItemClickListener opens
                        // PremiumPageActivity.
                        if (sticker.selected && !com.bumptech.glide.e_2.e) {
                            frameViewHolder.proIcon.setVisibility(View.VISIBLE);
                        } else {
                            frameViewHolder.proIcon.setVisibility(View.GONE);
                        }
                        // Live counters under stickerId/totaldownloads and stickerId/totallikes;
                        // listen swaps them in for this holder and drops the previous pair.
                        DatabaseReference datadown = remoteConfig.child(sticker.stickerId = sticker.stickerId).child("totaldownloads");
                        DatabaseReference datalikes = remoteConfig.child(sticker.stickerId = sticker.stickerId).child("totallikes");
                        System.out.println("datagetting " + (sticker.stickerId = sticker.stickerId));
                        listen(frameViewHolder, datadown, new TypedHolder(this, 11, frameViewHolder), datalikes, new CountListener(this, 11, frameViewHolder));
                        // The like icon gets a click listener that carries an animation loaded
                        // from R.anim.noanim, whose end handler holds this item and holder.
                        Animation animation = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.noanim);
                        animation.setAnimationListener(new AnimationEndHandler(this, sticker, frameViewHolder, 1));
                        frameViewHolder.likedIcon.setOnClickListener(new ClickActionListener(this, frameViewHolder, animation, 1));
                        // Loads the item's category field as the image model. Only the placeholder
                        // and preview request change with network state: the loading animation
                        // when online and the no_net drawable when offline.
                        boolean online = NetworkUtils.isNetworkAvailable(fragment.context);
                        (online ? (Glide.with(fragment.requireActivity()).load(this.selectedItem.category).placeholder(R.drawable.load_large1)).centerCrop().thumbnail(Glide.with(fragment.getContext()).load(Integer.valueOf(R.raw.loading_anim3)))
                                : (Glide.with(fragment.requireActivity()).load(this.selectedItem.category).placeholder(R.drawable.no_net)).centerCrop().thumbnail(Glide.with(fragment.getContext()).load(Integer.valueOf(R.drawable.no_net)))).into(frameViewHolder.thumbnail);
                        // Captures this bind's position and item; ItemClickListener re-reads
                        // fragment.borders at that position when tapped.
                        frameViewHolder.thumbnail.setOnClickListener(new ItemClickListener(this, position, sticker));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            break;

            case 1: {
                DatabaseReference remoteConfig = this.remoteConfig;
                MusicViewHolder musicViewHolder = (MusicViewHolder) holder;
                SongListFragment fragment = (SongListFragment) this.host;

                if (position >= 0) {
                    try {
                        if (position >= fragment.songList.size()) {
                            return;
                        }
                        StickerData sticker = fragment.songList.get(position);
                        this.selectedItem = sticker;
                        if (sticker == null) {
                            return;
                        }
                        (Glide.with(fragment.requireActivity()).load(this.selectedItem.path).placeholder(R.drawable.selectmusfile)).centerCrop().thumbnail(Glide.with(fragment.getContext()).load(R.drawable.selectmusfile)).into(musicViewHolder.profilePic);
                        // previewUrl is shown as the row's name, while path was loaded above as
                        // its cover image.
                        musicViewHolder.profileName.setText(this.selectedItem.previewUrl);
                        // Rows titled Musics keep the info icon and profile layout gone and the
                        // music layout invisible at every position. Other rows show the profile
                        // and music layouts only when selected at a position past the first two.
                        boolean title = this.selectedItem.title.equals("Musics");
                        View profileImageLayout = musicViewHolder.profileImageLayout;
                        ImageView infoIcon = musicViewHolder.infoIcon;
                        View musicLayout = musicViewHolder.musicLayout;
                        RoundedFrameLayout selectionFrame = musicViewHolder.selectionFrame;
                        ImageView imageview = musicViewHolder.imageView;
                        if (title) {
                            infoIcon.setVisibility(View.GONE);
                            profileImageLayout.setVisibility(View.GONE);
                            musicLayout.setVisibility(View.INVISIBLE);
                            // Positions 0 and 1 are fixed rows with their own icons: the nomusic
                            // pair at 0 and the sdcard pair at 1. Every later row uses the
                            // select/unselect pair, and each pair has a selected and an unselected
                            // image.
                            if (position == 0) {
                                // Music rows match titles against NetworkUtils.selectedTitle
                                // rather than BorderListFragment.defaultTitle. Example: with the
                                // starting selectedPosition of 2, the third row is highlighted if
                                // its title equals selectedTitle.
                                if (position == this.selectedPosition && NetworkUtils.selectedTitle.equals(this.selectedItem.title)) {
                                    selectionFrame.setBorderColor(fragment.getResources().getColor(R.color.mainColor));
                                    (Glide.with(fragment.getContext()).load(Integer.valueOf(R.drawable.nomusicselect)).placeholder(R.drawable.load_large)).centerCrop().thumbnail(Glide.with(fragment.getContext()).load(Integer.valueOf(R.raw.loading_anim3))).into(imageview);
                                } else {
                                    (Glide.with(fragment.getContext()).load(Integer.valueOf(R.drawable.nomusicunselect)).placeholder(R.drawable.load_large)).centerCrop().thumbnail(Glide.with(fragment.getContext()).load(Integer.valueOf(R.raw.loading_anim3))).into(imageview);
                                    selectionFrame.setBorderColor(fragment.getResources().getColor(R.color.transparent));
                                }
                            } else if (position == 1) {
                                if (position == this.selectedPosition && NetworkUtils.selectedTitle.equals(this.selectedItem.title)) {
                                    selectionFrame.setBorderColor(fragment.getResources().getColor(R.color.mainColor));
                                    (Glide.with(fragment.getContext()).load(R.drawable.sdcardselect).placeholder(R.drawable.load_large)).centerCrop().thumbnail(Glide.with(fragment.getContext()).load(R.raw.loading_anim3)).into(imageview);
                                } else {
                                    (Glide.with(fragment.getContext()).load(R.drawable.sdcardunselect).placeholder(R.drawable.load_large)).centerCrop().thumbnail(Glide.with(fragment.getContext()).load(R.raw.loading_anim3)).into(imageview);
                                    selectionFrame.setBorderColor(fragment.getResources().getColor(R.color.transparent));
                                }
                            } else if (position == this.selectedPosition && NetworkUtils.selectedTitle.equals(this.selectedItem.title)) {
                                selectionFrame.setBorderColor(fragment.getResources().getColor(R.color.mainColor));
                                (Glide.with(fragment.getContext()).load(Integer.valueOf(R.drawable.select)).placeholder(R.drawable.load_large)).centerCrop().thumbnail(Glide.with(fragment.getContext()).load(Integer.valueOf(R.raw.loading_anim3))).into(imageview);
                            } else {
                                (Glide.with(fragment.getContext()).load(Integer.valueOf(R.drawable.unselect)).placeholder(R.drawable.load_large)).centerCrop().thumbnail(Glide.with(fragment.getContext()).load(Integer.valueOf(R.raw.loading_anim3))).into(imageview);
                                selectionFrame.setBorderColor(fragment.getResources().getColor(R.color.transparent));
                            }
                        } else if (position == 0) {
                            infoIcon.setVisibility(View.GONE);
                            profileImageLayout.setVisibility(View.GONE);
                            musicLayout.setVisibility(View.INVISIBLE);
                            if (position == this.selectedPosition && NetworkUtils.selectedTitle.equals(this.selectedItem.title)) {
                                selectionFrame.setBorderColor(fragment.getResources().getColor(R.color.mainColor));
                                (Glide.with(fragment.getContext()).load(R.drawable.nomusicselect).placeholder(R.drawable.load_large)).centerCrop().thumbnail(Glide.with(fragment.getContext()).load(R.raw.loading_anim3)).into(imageview);
                            } else {
                                (Glide.with(fragment.getContext()).load(R.drawable.nomusicunselect).placeholder(R.drawable.load_large)).centerCrop().thumbnail(Glide.with(fragment.getContext()).load(R.raw.loading_anim3)).into(imageview);
                                selectionFrame.setBorderColor(fragment.getResources().getColor(R.color.transparent));
                            }
                        } else if (position == 1) {
                            profileImageLayout.setVisibility(View.GONE);
                            infoIcon.setVisibility(View.GONE);
                            musicLayout.setVisibility(View.INVISIBLE);
                            if (position == this.selectedPosition && NetworkUtils.selectedTitle.equals(this.selectedItem.title)) {
                                selectionFrame.setBorderColor(fragment.getResources().getColor(R.color.mainColor));
                                (Glide.with(fragment.getContext()).load(R.drawable.sdcardselect).placeholder(R.drawable.load_large)).centerCrop().thumbnail(Glide.with(fragment.getContext()).load(R.raw.loading_anim3)).into(imageview);
                            } else {
                                (Glide.with(fragment.getContext()).load(R.drawable.sdcardunselect).placeholder(R.drawable.load_large)).centerCrop().thumbnail(Glide.with(fragment.getContext()).load(R.raw.loading_anim3)).into(imageview);
                                selectionFrame.setBorderColor(fragment.getResources().getColor(R.color.transparent));
                            }
                        } else if (position == this.selectedPosition && NetworkUtils.selectedTitle.equals(this.selectedItem.title)) {
                            infoIcon.setVisibility(View.GONE);
                            profileImageLayout.setVisibility(View.VISIBLE);
                            musicLayout.setVisibility(View.VISIBLE);
                            selectionFrame.setBorderColor(fragment.getResources().getColor(R.color.mainColor));
                            (Glide.with(fragment.getContext()).load(R.drawable.select).placeholder(R.drawable.load_large)).centerCrop().thumbnail(Glide.with(fragment.getContext()).load(R.raw.loading_anim3)).into(imageview);
                        } else {
                            infoIcon.setVisibility(View.GONE);
                            profileImageLayout.setVisibility(View.GONE);
                            musicLayout.setVisibility(View.INVISIBLE);
                            (Glide.with(fragment.getContext()).load(R.drawable.unselect).placeholder(R.drawable.load_large)).centerCrop().thumbnail(Glide.with(fragment.getContext()).load(R.raw.loading_anim3)).into(imageview);
                            selectionFrame.setBorderColor(fragment.getResources().getColor(R.color.transparent));
                        }
                        musicViewHolder.likesLayout.setVisibility(View.VISIBLE);
                        StickerData sticker2 = fragment.songList.get(position);
                        // Same counter wiring as the border rows, but under the MusicFiles node;
                        // both counters get LikeCallback listeners built with the same arguments.
                        DatabaseReference datadown = remoteConfig.child(sticker2.stickerId = sticker2.stickerId).child("totaldownloads");
                        DatabaseReference datalikes = remoteConfig.child(sticker2.stickerId = sticker2.stickerId).child("totallikes");
                        System.out.println("datagetting " + (sticker2.stickerId = sticker2.stickerId));
                        listen(musicViewHolder, datadown, new LikeCallback(16, this, musicViewHolder, false), datalikes, new LikeCallback(16, this, musicViewHolder, false));
                        Animation animation = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.noanim);
                        animation.setAnimationListener(new AnimationEndHandler(this, sticker2, musicViewHolder, 4));
                        musicViewHolder.likedIcon.setOnClickListener(new ClickActionListener(this, musicViewHolder, animation, 6));
                        // There are three separate click targets: the like icon, the music layout
                        // and the cover image. The cover image goes to MusicItemClickListener with
                        // this row's position and item.
                        musicLayout.setOnClickListener(new ActionClickListener(this, 6, sticker2));
                        imageview.setOnClickListener(new MusicItemClickListener(this, position, sticker2));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            break;
        }

    }

    /**
     * Music mode; selectedPosition starts at 2, the first row after the two fixed ones. If the
     * androidId or Firebase lookup throws, that assignment is skipped and selectedPosition stays
     * 0.
     */
    public ThumbnailAdapter(SongListFragment fragment) {
        this.mode = 1;

        this.host = fragment;
        try {
            this.androidId = Settings.Secure.getString(fragment.requireActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
            this.remoteConfig = FirebaseDatabase.getInstance().getReference().child("MusicFiles");
            this.selectedPosition = 2;
            this.inflater = LayoutInflater.from(fragment.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
