/*
 * Serves as one callback object for two kinds of asynchronous results: a Firebase value read and a
 * loaded native ad, with the integer kind choosing which branch runs and how the two untyped slots
 * are cast. For database reads it takes the stored Long count and either records it on an adapter
 * (kinds 5 and 11) or moves it up or down by one through GalleryPresenter.addToCount (kind 19 and
 * any other kind). It then formats the count through the adapter's host fragment and writes it
 * into a view holder's label. For ad loads it destroys the screen's previous native ad, stores the
 * new one, and swaps a freshly populated ad view into a container.
 */
package app.holder;



import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;



import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.Photoframes_Editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivitySingle;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import app.borders.BorderListFragment;
import app.borders.FrameViewHolder;
import app.borders.ThumbnailAdapter;
import app.templates.AnimationEndHandler;
import app.templates.FeedAdapter;
import app.templates.StickerViewHolder;
import app.templates.TemplateListFragment;
import app.dispatch4.GalleryPresenter;

public final class TypedHolder implements ValueEventListener, NativeAd.OnNativeAdLoadedListener {
    // Selects which of the behaviours below this instance carries.
    public final int kind;
    /**
     * Per kind: the view holder for kinds 5 and 11, the DatabaseReference for kind 19 and other
     * database kinds, and the FrameLayout ad container for ad kinds.
     */
    public Object first;
    /**
     * Per kind: the adapter for kinds 5 and 11, an AnimationEndHandler whose host and dialog give
     * the adapter and holder for like kinds, and the owning activity for ad kinds.
     */
    public Object second;


    /**
     * The arguments arrive as second, kind, first, so callers must pass the container or holder
     * last.
     */
    public TypedHolder(Object secondValue, int type, Object firstValue) {
        kind = type;
        second = secondValue;
        first = firstValue;
    }

    /**
     * Here first and second come in natural order after the kind.
     */
    public TypedHolder(int type, Object firstValue, Object secondValue, boolean flag) {
        kind = type;
        first = firstValue;
        second = secondValue;
    }


    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Kinds 5 and 11 only display a count, while 19 and every other value also change the
        // stored count, so an unlisted kind falls into the like branch and expects those casts.
        switch (kind) {
            case 5: {
                FeedAdapter state = (FeedAdapter) this.second;
                StickerViewHolder holder = (StickerViewHolder) this.first;
                try {
                    // If the node is absent the adapter keeps its earlier timestamp, so the label
                    // shows the last known value rather than resetting.
                    if (snapshot.exists()) {
                        state.timestamp = snapshot.getValue(Long.class);
                    }
                    String text = ((TemplateListFragment) state.host).formatCount(state.timestamp);
                    // A zero count gives an empty label instead of a formatted zero, even though
                    // formatCount has already run.
                    if (state.timestamp != 0L) {
                        holder.titleText.setText(text);
                    } else {
                        holder.titleText.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 11: {
                ThumbnailAdapter state = (ThumbnailAdapter) this.second;
                FrameViewHolder holder = (FrameViewHolder) this.first;
                try {
                    // Same flow as kind 5, but the count lives in the adapter's lastClickTime and
                    // the text goes to the downloads label.
                    if (snapshot.exists()) {
                        state.lastClickTime = snapshot.getValue(Long.class);
                    }
                    String text = ((BorderListFragment) state.host).formatCount(state.lastClickTime);
                    if (state.lastClickTime != 0L) {
                        holder.downloadsText.setText(text);
                    } else {
                        holder.downloadsText.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 19: {
                // A missing node counts as 0, so the first like on a new item displays 1.
                long count = snapshot.exists() ? snapshot.getValue(Long.class) : 0L;
                AnimationEndHandler binding = (AnimationEndHandler) this.second;
                FeedAdapter state = (FeedAdapter) binding.host;
                app.animation.StickerViewHolder holder = (app.animation.StickerViewHolder) binding.dialog;
                DatabaseReference reference = (DatabaseReference) this.first;
                // A pending like raises the stored count, otherwise it is lowered.
                long updated;
                // Example: stored count 41 with loaded true shows 42, sends +1 and clears loaded,
                // so the next event, reading 42 with loaded false, shows 41 and sends -1.
                if (state.loaded) {
                    updated = count + 1L;
                    // The shown value is computed locally from the snapshot, not re-read after the
                    // write, so it reflects the count seen before this change.
                    GalleryPresenter.addToCount(reference, 1L);
                    state.loaded = false;
                } else {
                    updated = count - 1L;
                    GalleryPresenter.addToCount(reference, -1L);
                }
                String text = ((app.animation.StickerListFragment) state.host).formatCount(updated);
                if (updated != 0L) {
                    holder.subtitle.setText(text);
                } else {
                    holder.subtitle.setText("");
                }
                // The thumb icon is set whichever way the count moved.
                holder.preview.setImageResource(R.drawable.thumb_up);
                return;
            }
            default: {
                // Same toggle as kind 19, but for the editor sticker holder, whose label and badge
                // fields differ.
                long count = snapshot.exists() ? snapshot.getValue(Long.class) : 0L;
                AnimationEndHandler binding = (AnimationEndHandler) this.second;
                FeedAdapter state = (FeedAdapter) binding.host;
                app.editor.listeners.StickerViewHolder holder = (app.editor.listeners.StickerViewHolder) binding.dialog;
                DatabaseReference reference = (DatabaseReference) this.first;
                long updated;
                if (state.loaded) {
                    updated = count + 1L;
                    GalleryPresenter.addToCount(reference, 1L);
                    state.loaded = false;
                } else {
                    updated = count - 1L;
                    GalleryPresenter.addToCount(reference, -1L);
                }
                String text = ((app.editor.listeners.StickerFragment) state.host).formatCount(updated);
                if (updated == 0L) {
                    holder.stickerType.setText("");
                } else {
                    holder.stickerType.setText(text);
                }
                holder.proBadge.setImageResource(R.drawable.thumb_up);
                return;
            }
        }
    }


    @Override
    public void onCancelled(DatabaseError error) {
        int type = this.kind;
        // Only kind 11 reports a cancelled read; every other kind ignores it silently.
        if (type != 11) {
            return;
        }
        System.out.println("datagetting");
    }


    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // Kind 2 targets the video maker screen, 15 the main screen, and any other kind the
        // photo-frame editor.
        switch (kind) {
            case 2:
                FrameLayout frameLayout = (FrameLayout) this.first;
                VideoMakerActivitySingle videoMakerActivitySingle = (VideoMakerActivitySingle) this.second;
                try {
                    // The old ad is destroyed before the field is overwritten, so only the newest
                    // ad stays referenced by the activity.
                    NativeAd nativeAd = videoMakerActivitySingle.nativeAd;
                    if (nativeAd != null) {
                        nativeAd.destroy();
                    }
                    videoMakerActivitySingle.nativeAd = ad;
                    // Inflating with a null parent yields a detached view, which is then placed as
                    // the container's sole child after removeAllViews.
                    NativeAdView nativeAdView = (NativeAdView) videoMakerActivitySingle.getLayoutInflater().inflate(R.layout.ad_unified, (ViewGroup) null);
                    VideoMakerActivitySingle.populateNativeAdView(ad, nativeAdView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(nativeAdView);
                    return;
                } catch (Exception e) {
                    // An exception before removeAllViews leaves the container showing whatever ad
                    // view it held before.
                    Log.e("ContentValues", "An error occurred", e);
                    return;
                }
            case 15:
                FrameLayout frameLayout2 = (FrameLayout) this.first;
                MainActivity mainActivity = (MainActivity) this.second;
                try {
                    NativeAd nativeAd2 = mainActivity.nativeAd;
                    if (nativeAd2 != null) {
                        nativeAd2.destroy();
                    }
                    mainActivity.nativeAd = ad;
                    NativeAdView nativeAdView2 = (NativeAdView) mainActivity.getLayoutInflater().inflate(R.layout.ad_unified, (ViewGroup) null);
                    MainActivity.populateNativeAdView(ad, nativeAdView2);
                    frameLayout2.removeAllViews();
                    frameLayout2.addView(nativeAdView2);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            // Same replacement sequence as the other ad kinds, applied to the photo-frame editor
            // and its container.
            default:
                FrameLayout frameLayout3 = (FrameLayout) this.first;
                Photoframes_Editpage photoframes_Editpage = (Photoframes_Editpage) this.second;
                try {
                    NativeAd nativeAd3 = photoframes_Editpage.nativeAd;
                    if (nativeAd3 != null) {
                        nativeAd3.destroy();
                    }
                    photoframes_Editpage.nativeAd = ad;
                    NativeAdView nativeAdView3 = (NativeAdView) photoframes_Editpage.getLayoutInflater().inflate(R.layout.ad_unified, (ViewGroup) null);
                    Photoframes_Editpage.populateNativeAdView(ad, nativeAdView3);
                    frameLayout3.removeAllViews();
                    frameLayout3.addView(nativeAdView3);
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
        }
    }

}
