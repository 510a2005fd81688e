/*
 * Performs UI work for the video maker screen, chosen by an int mode. Mode 0 finishes setup: loads
 * images and animation, starts a rewarded-ad load, wires watermark clicks, records elapsed time,
 * dismisses the loading dialog and may show the watermark. Mode 1 hides the main bar and feature
 * panel; other modes stop the animation.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ui.LoadingDialog;

public final class VideoMakerRunnable implements Runnable {
	public final int mode;
	public final VideoMakerActivity activity;

	public VideoMakerRunnable(VideoMakerActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void run() {
		VideoMakerActivity activity = this.activity;
		switch (mode) {
			case 0:
				StickerView primaryCopy = VideoMakerActivity.primaryStickerView;
				activity.initSelectedImages();
				activity.refreshAnimation(true);
				activity.adShown = true;
				// Assigned before RewardedAd.load because it is passed as that load's callback.
				activity.bannerAd = new AdFieldSetter(activity, 0);
				String string = activity.getString(R.string.admob_reward_video);
				RewardedAd.load(activity, string, new AdRequest.Builder().build(), activity.bannerAd);
				activity.watermarkCloseButton.setOnClickListener(new WatermarkCloseClick(activity));
				activity.watermarkImage.setOnClickListener(new WatermarkClick(activity));
				// Time since startTimeMs; a start of 1000 and a current time of 3500 give 2500 ms.
				activity.endTimeMs = System.currentTimeMillis() - activity.startTimeMs;
				System.out.println("kkkkkkkkkkkkkkkkkkkssssssss:  Time taken for task: " + activity.endTimeMs + " ms");
				LoadingDialog e = activity.watermarkAd;
				e.getClass();
				try {
					Dialog c1 = e.dialog;
					if (c1 != null && c1.isShowing()) {
						e.dialog.dismiss();
						e.dialog = null;
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				// adShown was just set true, so visibility rests on the other two flags being
				// false.
				if (!com.bumptech.glide.e_2.e && !activity.hasShownAd && activity.adShown) {
					activity.watermarkImage.setVisibility(View.VISIBLE);
					activity.watermarkCloseButton.setVisibility(View.VISIBLE);
				}
				return;
			case 1:
				activity.mainButtonsScroll.setVisibility(View.INVISIBLE);
				activity.featureContainer.setVisibility(View.INVISIBLE);
				return;
			default:
				activity.stopAnimation();
		}
	}
}
