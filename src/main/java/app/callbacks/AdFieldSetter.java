/*
 * Stores the result of a rewarded ad load on whichever screen will show it, chosen by the type
 * given at construction. onAdLoaded writes the loaded RewardedAd into the screen's ad field, and
 * onAdFailedToLoad writes null. The field therefore holds either the latest ready ad or nothing.
 * Some types take the screen itself as target, while others take a listener whose activity field
 * leads to the screen; for example, types 6, 7 and 8 all end at MainActivity.rewardedAd.
 * AdEventDispatcher nulls the same fields after the ad is dismissed or fails to show.
 */
package app.callbacks;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.Photoframes_Editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs.Gifs_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivitySingle;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.animation.CloseClickListener;
import app.photoframe.RewardAdClickListener;
import app.photoframe.WatermarkButtonListener;
import app.ui.WatermarkDialogListener;

/**
 * Types 0 to 13 each have a case in both callbacks. Any other type makes both callbacks do
 * nothing, and the field keeps its old value.
 */
public final class AdFieldSetter extends RewardedAdLoadCallback {
    /**
     * Groups by screen and field: 0 to 2 go to VideoMakerActivity.nativeAdLoader, 3 to 5 to
     * VideoMakerActivitySingle.adLoader, 6 to 8 to MainActivity.rewardedAd, 9 to 11 to
     * Photoframes_Editpage.rewardedAd, and 12 and 13 to Gifs_editpage.rewardedAd.
     */
    public final int type;
    /**
     * Either the screen itself (types 0, 3, 6, 9 and 12) or a listener that holds the screen in
     * its activity field. A mismatched class throws ClassCastException on the first callback.
     */
    public final Object target;

    public AdFieldSetter(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    /**
     * Clears the field on any load error, so an ad from an earlier load is not kept after a failed
     * reload. The error itself is never inspected.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (this.type) {
            case 0:
                ((VideoMakerActivity) this.target).nativeAdLoader = null;
                return;
            case 1:
                ((WatermarkCloseClick) this.target).activity.nativeAdLoader = null;
                return;
            case 2:
                ((WatermarkClick) this.target).activity.nativeAdLoader = null;
                return;
            case 3:
                ((VideoMakerActivitySingle) this.target).adLoader = null;
                return;
            case 4:
                ((WatermarkDialogClickListener) this.target).activity.adLoader = null;
                return;
            case 5:
                ((WatermarkDialogClickListener2) this.target).activity.adLoader = null;
                return;
            case 6:
                ((MainActivity) this.target).rewardedAd = null;
                return;
            case 7:
                ((app.ui.WatermarkDialogClickListener) this.target).activity.rewardedAd = null;
                return;
            case 8:
                ((WatermarkDialogListener) this.target).activity.rewardedAd = null;
                return;
            case 9:
                ((Photoframes_Editpage) this.target).rewardedAd = null;
                return;
            case 10:
                ((RewardAdClickListener) this.target).activity.rewardedAd = null;
                return;
            case 11:
                ((WatermarkButtonListener) this.target).activity.rewardedAd = null;
                return;
            case 12:
                ((Gifs_editpage) this.target).rewardedAd = null;
                return;
            case 13:
                ((CloseClickListener) this.target).activity.rewardedAd = null;
                return;
        }
    }

    /**
     * Replaces whatever ad the field held. If two loads finish in a row, only the second ad
     * remains, whether or not the first was ever shown.
     */
    @Override
    public final void onAdLoaded(RewardedAd ad) {
        switch (this.type) {
            case 0: {
                VideoMakerActivity videoMakerActivity = (VideoMakerActivity) this.target;
                RewardedAd previous = videoMakerActivity.nativeAdLoader;
                videoMakerActivity.nativeAdLoader = ad;
                return;
            }
            case 1: {
                // Writes to the same VideoMakerActivity field as type 0, reached through the
                // listener's activity.
                VideoMakerActivity videoMakerActivity = ((WatermarkCloseClick) this.target).activity;
                RewardedAd previous = videoMakerActivity.nativeAdLoader;
                videoMakerActivity.nativeAdLoader = ad;
                return;
            }
            case 2: {
                VideoMakerActivity videoMakerActivity = ((WatermarkClick) this.target).activity;
                RewardedAd previous = videoMakerActivity.nativeAdLoader;
                videoMakerActivity.nativeAdLoader = ad;
                return;
            }
            case 3: {
                VideoMakerActivitySingle videoMakerActivitySingle = (VideoMakerActivitySingle) this.target;
                RewardedAd previous = videoMakerActivitySingle.adLoader;
                videoMakerActivitySingle.adLoader = ad;
                return;
            }
            case 4: {
                // Types 3, 4 and 5 all write VideoMakerActivitySingle.adLoader. Only the route to
                // the activity differs.
                VideoMakerActivitySingle videoMakerActivitySingle = ((WatermarkDialogClickListener) this.target).activity;
                RewardedAd previous = videoMakerActivitySingle.adLoader;
                videoMakerActivitySingle.adLoader = ad;
                return;
            }
            case 5: {
                VideoMakerActivitySingle videoMakerActivitySingle = ((WatermarkDialogClickListener2) this.target).activity;
                RewardedAd previous = videoMakerActivitySingle.adLoader;
                videoMakerActivitySingle.adLoader = ad;
                return;
            }
            case 6: {
                MainActivity mainActivity = (MainActivity) this.target;
                RewardedAd previous = mainActivity.rewardedAd;
                mainActivity.rewardedAd = ad;
                return;
            }
            case 7: {
                // Type 7 comes through the app.ui listener of that name, not the one in this
                // package that type 4 uses.
                MainActivity mainActivity = ((app.ui.WatermarkDialogClickListener) this.target).activity;
                RewardedAd previous = mainActivity.rewardedAd;
                mainActivity.rewardedAd = ad;
                return;
            }
            case 8: {
                MainActivity mainActivity = ((WatermarkDialogListener) this.target).activity;
                RewardedAd previous = mainActivity.rewardedAd;
                mainActivity.rewardedAd = ad;
                return;
            }
            case 9: {
                Photoframes_Editpage photoframes_Editpage = (Photoframes_Editpage) this.target;
                RewardedAd previous = photoframes_Editpage.rewardedAd;
                photoframes_Editpage.rewardedAd = ad;
                return;
            }
            case 10: {
                // Types 9, 10 and 11 share the photo frame editor's field. The last load to finish
                // wins.
                Photoframes_Editpage photoframes_Editpage = ((RewardAdClickListener) this.target).activity;
                RewardedAd previous = photoframes_Editpage.rewardedAd;
                photoframes_Editpage.rewardedAd = ad;
                return;
            }
            case 11: {
                Photoframes_Editpage photoframes_Editpage = ((WatermarkButtonListener) this.target).activity;
                RewardedAd previous = photoframes_Editpage.rewardedAd;
                photoframes_Editpage.rewardedAd = ad;
                return;
            }
            case 12: {
                Gifs_editpage gifs_editpage = (Gifs_editpage) this.target;
                RewardedAd previous = gifs_editpage.rewardedAd;
                gifs_editpage.rewardedAd = ad;
                return;
            }
            case 13: {
                // Type 13 reaches the same Gifs_editpage field as type 12, through the close click
                // listener.
                Gifs_editpage gifs_editpage = ((CloseClickListener) this.target).activity;
                RewardedAd previous = gifs_editpage.rewardedAd;
                gifs_editpage.rewardedAd = ad;
                return;
            }
        }
    }
}
