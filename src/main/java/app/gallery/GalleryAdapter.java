/*
 * Feeds one RecyclerView in one of three modes, chosen by the constructor. Mode 0 lists saved
 * creations from the static New_Gallery.filePaths, mode 1 lists category names from CachedValue
 * entries with remote thumbnails, and mode 2 lists music tracks and drives playback on
 * GarneLiaActivity. The untyped data field holds what each mode needs, and getItemCount,
 * onCreateViewHolder and onBindViewHolder all switch on mode to cast it and pick the matching
 * holder. Row clicks go to GalleryItemClickListener in mode 0 and to ItemClickListener in mode 2,
 * each given this adapter and the row index.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.ItemClickListener;
import app.ui.CachedValue;
import app.ui.CategoryViewHolder;
import app.util.StringUtils;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.creations.New_Gallery;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.music.GarneLiaActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import music.MusicTrackInfo;

import garnelia.SongViewHolder;

public final class GalleryAdapter extends RecyclerView.Adapter {
    /**
     * A LayoutInflater in mode 0, an ArrayList of CachedValue in mode 1 and an ArrayList of
     * MusicTrackInfo in mode 2; every read casts it by mode, so it must stay matched to the mode
     * set with it.
     */
    public Object data;

    /**
     * Set to 0, 1 or 2 by the constructor; every switch treats any value other than 0 and 1 like
     * 2.
     */
    public final int mode;
    /**
     * The mode 0 and mode 2 constructors take New_Gallery and GarneLiaActivity, and later casts of
     * this field to those activities rely on that.
     */
    public final Context context;

    public GalleryAdapter(New_Gallery activity) {
        super();
        this.mode = 0;
        this.context = activity;
        // Mode 0 keeps no list of its own: data holds the inflater for onCreateViewHolder, and the
        // rows come from New_Gallery.filePaths.
        this.data = LayoutInflater.from(activity);
        activity.getResources().getDisplayMetrics();
    }

    public GalleryAdapter(Context context, ArrayList<CachedValue> arrayList) {
        super();
        this.mode = 1;
        this.context = context;
        this.data = arrayList;
    }

    public GalleryAdapter(GarneLiaActivity activity, ArrayList<MusicTrackInfo> arrayList) {
        super();
        this.mode = 2;
        this.context = activity;
        this.data = arrayList;
    }

    /**
     * Formats milliseconds as mm:ss, or as h:mm:ss from one hour up. For example, 75,000 ms is 75
     * s, giving "01:15"; 3,725,000 ms is 3725 s, that is 1 h, 2 min, 5 s, giving "1:02:05". Zero,
     * negative values and anything of a full day or more return "00:00".
     */
    public static String formatTime(long timeMs) {
        if (timeMs <= 0 || timeMs >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        long totalSeconds = timeMs / 1000;
        int seconds = (int) (totalSeconds % 60);
        int minutes = (int) ((totalSeconds / 60) % 60);
        int hours = (int) (totalSeconds / 3600);
        // Formats with the default locale, so the digits follow the device's locale.
        Formatter formatter = new Formatter(new StringBuilder(), Locale.getDefault());
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                // Reads the shared static list on every call, so it must be non-null while the
                // adapter is attached; removals made there change the count on the next layout.
                return New_Gallery.filePaths.size();
            case 1:
                return ((ArrayList) this.data).size();
            default:
                return ((ArrayList) this.data).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.mode) {
            case 0:
                CreationViewHolder creationViewHolder = (CreationViewHolder) holder;
                try {
                    // Glide loads the thumbnail straight from the file path at row i.
                    Glide.with((New_Gallery) this.context).load(New_Gallery.filePaths.get(i)).into(creationViewHolder.thumbnail);
                    // Action codes 0, 1 and 2 make GalleryItemClickListener open, share or delete
                    // this row, and each listener keeps the index i from this bind.
                    creationViewHolder.thumbnail.setOnClickListener(new GalleryItemClickListener(this, i, 0));
                    creationViewHolder.shareButton.setOnClickListener(new GalleryItemClickListener(this, i, 1));
                    if (New_Gallery.filePaths != null) {
                        // The play badge shows for paths
                        // containing ".mp4" or ".gif".
                        if (New_Gallery.filePaths.get(i).contains(".mp4") || New_Gallery.filePaths.get(i).contains(".gif")) {
                            creationViewHolder.playSymbol.setVisibility(View.VISIBLE);
                        } else {
                            creationViewHolder.playSymbol.setVisibility(View.GONE);
                        }
                    }
                    creationViewHolder.deleteButton.setOnClickListener(new GalleryItemClickListener(this, i, 2));
                    return;
                } catch (Exception e) {
                    // Any failure is only logged, and the rest of this bind is skipped.
                    e.printStackTrace();
                    return;
                }
            case 1:
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
                try {
                    // Row i's CachedValue supplies both the shown name and the pieces of its
                    // thumbnail URL.
                    CachedValue cachedValue = (CachedValue) ((List) this.data).get(i);
                    categoryViewHolder.categoryNameText.setText(cachedValue.value);
                    // Splits where a non-digit is followed by a digit. For example, "birthday3"
                    // gives "birthday" and "3", which yields the object
                    // "Categories/Birthday/Thumbnails/birthday_t3.jpg" under the content base URL. A
                    // value with no such boundary yields one piece, so split[1] throws and the
                    // catch leaves the thumbnail unloaded; the name text is already set by then.
                    String[] split = cachedValue.value.split("(?<=\\D)(?=\\d)");
                    String name = split[0];
                    String number = split[1];
                    // Only the folder segment is capitalized; the file name uses the name piece as
                    // it stands.
                    String upperCase = name.substring(0, 1).toUpperCase() + name.substring(1);
                    // The placeholder drawable shows while Glide fetches the image, and centerCrop
                    // fills the view.
                    Glide.with(this.context).load(this.context.getString(R.string.content_base_url) + "Categories/" + upperCase + "/Thumbnails/" + name + "_t" + number + ".jpg").apply(new RequestOptions().placeholder(R.drawable.load_large1).centerCrop()).into(categoryViewHolder.thumbnailImage);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                SongViewHolder songViewHolder = (SongViewHolder) holder;
                GarneLiaActivity garneLiaActivity = (GarneLiaActivity) this.context;
                try {
                    // The view held in durationText receives the track's path and titleText its
                    // formatted duration; onCreateViewHolder wires durationText to the name view
                    // and titleText to the duration view.
                    songViewHolder.durationText.setText(((MusicTrackInfo) ((ArrayList) this.data).get(i)).path);
                    try {
                        songViewHolder.titleText.setText(formatTime(((MusicTrackInfo) ((ArrayList) this.data).get(i)).duration));
                    } catch (NumberFormatException e3) {
                        e3.printStackTrace();
                    }
                    // Binding the selected row toggles playState. From 0 it shows pause, stops any
                    // current playback and starts the selected song; from 1 it shows play and
                    // stops. Every other row shows play and stops the player only while that row's
                    // own song is the one playing, so rebinding it leaves the selected song alone.
                    ImageView imageView = songViewHolder.iconImage;
                    try {
                        // selectedPosition and playState live on the activity and are changed by
                        // this bind, so each bind of the selected row flips the state.
                        if (i == garneLiaActivity.selectedPosition) {
                            int playState = garneLiaActivity.playState;
                            if (playState == 0) {
                                imageView.setImageResource(R.drawable.ic_baseline_pause_circle_24);
                                garneLiaActivity.playState = 1;
                                System.out.println("click" + garneLiaActivity.playState);
                                if (garneLiaActivity.isPlaying) {
                                    garneLiaActivity.stopPlayer();
                                }
                                garneLiaActivity.playRequested = true;
                                // The title, not the path, is recorded as selectedSong, and other
                                // rows compare against it by title, so two tracks with equal
                                // titles count as the same song.
                                garneLiaActivity.selectedSong = ((MusicTrackInfo) ((ArrayList) this.data).get(i)).title;
                                GarneLiaActivity.startPlayback(garneLiaActivity);
                            } else if (playState == 1) {
                                System.out.println("click_222" + garneLiaActivity.playState);
                                imageView.setImageResource(R.drawable.ic_baseline_play_circle_24);
                                garneLiaActivity.playState = 0;
                                if (garneLiaActivity.isPlaying) {
                                    garneLiaActivity.stopPlayer();
                                }
                            }
                        } else {
                            imageView.setImageResource(R.drawable.ic_baseline_play_circle_24);
                            if (garneLiaActivity.isPlaying && ((MusicTrackInfo) ((ArrayList) this.data).get(i)).title.equals(garneLiaActivity.selectedSong)) {
                                garneLiaActivity.stopPlayer();
                            }
                        }
                        // Action code 4 routes icon clicks to ItemClickListener with this row
                        // index.
                        imageView.setOnClickListener(new ItemClickListener(this, i, 4));
                    } catch (Exception a2) {
                        // ignored
                    }
                } catch (Exception e4) {
                    // ignored
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type argument is ignored; the holder type depends only on mode, which must
        // match the cast in onBindViewHolder.
        switch (this.mode) {
            case 0:
                // Mode 0 inflates through the stored LayoutInflater and fills the
                // CreationViewHolder fields by view id, because its constructor sets none of them.
                View inflate = ((LayoutInflater) this.data).inflate(R.layout.videomaker_creations_adapter_item, null);
                CreationViewHolder creationViewHolder = new CreationViewHolder(inflate);
                creationViewHolder.thumbnail = (ImageView) inflate.findViewById(R.id.videoview);
                creationViewHolder.deleteButton = (ImageView) inflate.findViewById(R.id.ic_delete);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.ic_play);
                creationViewHolder.shareButton = (ImageView) inflate.findViewById(R.id.ic_share);
                creationViewHolder.playSymbol = (ImageView) inflate.findViewById(R.id.playsymbol);
                return creationViewHolder;
            case 1:
                // Category rows use CategoryViewHolder, whose two views are looked up here.
                View categoryView = StringUtils.inflate(viewGroup, R.layout.category_item, viewGroup, false);
                CategoryViewHolder categoryViewHolder = new CategoryViewHolder(categoryView);
                categoryViewHolder.thumbnailImage = (ImageView) categoryView.findViewById(R.id.thumbnail_image_view);
                categoryViewHolder.categoryNameText = (TextView) categoryView.findViewById(R.id.category_name_text_view);
                return categoryViewHolder;
            default:
                View songView = StringUtils.inflate(viewGroup, R.layout.vid_music_offline, viewGroup, false);
                SongViewHolder songViewHolder = new SongViewHolder(songView);
                RelativeLayout relativeLayout = (RelativeLayout) songView.findViewById(R.id.mainlayout_default_song);
                // These two assignments set the view pairing that onBindViewHolder's mode 2 branch
                // relies on.
                songViewHolder.durationText = (TextView) songView.findViewById(R.id.audio_name_default_song);
                songViewHolder.titleText = (TextView) songView.findViewById(R.id.audio_duration_default_song);
                RelativeLayout relativeLayout2 = (RelativeLayout) songView.findViewById(R.id.rl_options_parent);
                songViewHolder.iconImage = (ImageView) songView.findViewById(R.id.audio_img_default_song);
                return songViewHolder;
        }
    }
}
