/*
 * Routes each click on the video maker screen to one action, chosen by the int mode fixed at
 * construction. Modes 1 to 5 and 8 open a feature panel: they close the text editing panel, drop
 * sticker selection, hide the main button bar, show featureContainer (sliding it in for 1 to 5),
 * remove the previous feature view and record featureIndex. Mode 8 also builds a speed control as
 * currentFeatureView, while 7 only swaps in a motion control. Mode 0 and the default close the
 * panel, 6 finishes the activity, 9 goes back, 10 switches audio, and 11 starts the effect task
 * with a fresh worker thread.
 */
package app.callbacks;

import android.graphics.PointF;
import android.util.Log;
import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivity;

import app.borders.BorderTabFragment;
import app.feature.DimensionUtils;
import app.music.SongTabsFragment;
import app.task.TaskRunnable;
import app.title.TitleUpdater;
import app.ui.NetworkUtils;

public final class VideoModeClickListener implements View.OnClickListener {
	/**
	 * 0 to 11 select the branches below; any other value takes the default branch.
	 */
	public final int mode;
	public final VideoMakerActivity activity;

	public VideoModeClickListener(VideoMakerActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	/**
	 * INVISIBLE hides a view but keeps its layout space; GONE does not. Mode 0 and the default branch both return to the main button bar; only
	 * the default branch also plays the slide-out animation.
	 */
	@Override
	public final void onClick(View view) {
		VideoMakerActivity activity = this.activity;
		switch (mode) {
			// Returns to the main bar without animation; textDoneIcon is hidden in every case, and
			// the rest of the text panel only if it is showing.
			case 0:
				activity.featureContainer.setVisibility(View.GONE);
				activity.animationDoneIcon.setVisibility(View.GONE);
				activity.textDoneIcon.setVisibility(View.GONE);
				activity.mainButtonsScroll.setVisibility(View.VISIBLE);
				activity.findViewById(R.id.top_bar_next_button).setVisibility(View.VISIBLE);
				// equals is case-sensitive: exactly "Single" gets the pvm title, and every other
				// value gets badayvm.
				if (!VideoMakerActivity.videoType.equals("Single")) {
					TitleUpdater.setTitle(activity, R.string.badayvm, activity.titleView);
				} else {
					TitleUpdater.setTitle(activity, R.string.pvm, activity.titleView);
				}
				if (activity.textChangesPanel.getVisibility() == View.VISIBLE) {
					activity.textDoneIcon.setVisibility(View.GONE);
					activity.textColorLayout.setVisibility(View.INVISIBLE);
					activity.textViewsContainer.setVisibility(View.GONE);
					activity.fontRecyclerLayout.setVisibility(View.INVISIBLE);
					activity.textChangesPanel.setVisibility(View.INVISIBLE);
				}
				return;
			case 1: {
				StickerView primarySticker = VideoMakerActivity.primaryStickerView;
				// The animation done icon fades in while the text done icon and the next button
				// are hidden.
				activity.findViewById(R.id.video_play_animation_done).setVisibility(View.VISIBLE);
				activity.findViewById(R.id.video_play_animation_done).startAnimation(activity.fadeInAnim);
				activity.findViewById(R.id.video_play_text_done).setVisibility(View.GONE);
				activity.findViewById(R.id.top_bar_next_button).setVisibility(View.GONE);
				// Closes the text editing panel only when it is VISIBLE; the same five-view block
				// repeats in modes 2 to 5 and 8.
				if (activity.textChangesPanel.getVisibility() == View.VISIBLE) {
					activity.textDoneIcon.setVisibility(View.GONE);
					activity.textViewsContainer.setVisibility(View.GONE);
					activity.textColorLayout.setVisibility(View.INVISIBLE);
					activity.fontRecyclerLayout.setVisibility(View.INVISIBLE);
					activity.textChangesPanel.setVisibility(View.INVISIBLE);
				}
				StickerView secondarySticker = VideoMakerActivity.secondaryStickerView;
				// For each static sticker view that exists, clearSelection runs and currentSticker
				// is nulled; a null view is skipped.
				if (secondarySticker != null) {
					secondarySticker.clearSelection();
					VideoMakerActivity.secondaryStickerView.currentSticker = null;
				}
				StickerView primaryCopy = VideoMakerActivity.primaryStickerView;
				if (primaryCopy != null) {
					primaryCopy.clearSelection();
					VideoMakerActivity.primaryStickerView.currentSticker = null;
				}
				activity.mainButtonsScroll.setVisibility(View.GONE);
				TitleUpdater.setTitle(activity, R.string.seleanimeffe, activity.titleView);
				// Only GONE is turned VISIBLE; a container left INVISIBLE, as VideoMakerRunnable's
				// mode 1 leaves it, stays hidden.
				if (activity.featureContainer.getVisibility() == View.GONE) {
					activity.featureContainer.setVisibility(View.VISIBLE);
				}
				activity.findViewById(R.id.frame_container).setVisibility(View.GONE);
				activity.findViewById(R.id.frame_container1).setVisibility(View.GONE);
				activity.featureContainer.startAnimation(activity.slideInAnim);
				// Only the old view is detached; currentFeatureView keeps its reference until mode
				// 7 or 8 replaces it.
				DimensionUtils featureView = activity.currentFeatureView;
				if (featureView != null) {
					activity.featureContainer.removeView(featureView.getView());
				}
				// Set before showReshufflePopup is called.
				activity.featureIndex = 1;
				activity.showReshufflePopup();
				return;
			}
			case 2: {
				StickerView primarySticker = VideoMakerActivity.primaryStickerView;
				activity.findViewById(R.id.video_play_animation_done).setVisibility(View.VISIBLE);
				activity.findViewById(R.id.video_play_animation_done).startAnimation(activity.fadeInAnim);
				activity.findViewById(R.id.video_play_text_done).setVisibility(View.GONE);
				if (activity.textChangesPanel.getVisibility() == View.VISIBLE) {
					activity.textDoneIcon.setVisibility(View.GONE);
					activity.textViewsContainer.setVisibility(View.GONE);
					activity.textColorLayout.setVisibility(View.INVISIBLE);
					activity.fontRecyclerLayout.setVisibility(View.INVISIBLE);
					activity.textChangesPanel.setVisibility(View.INVISIBLE);
				}
				StickerView secondarySticker = VideoMakerActivity.secondaryStickerView;
				if (secondarySticker != null) {
					secondarySticker.clearSelection();
					VideoMakerActivity.secondaryStickerView.currentSticker = null;
				}
				StickerView primaryCopy = VideoMakerActivity.primaryStickerView;
				if (primaryCopy != null) {
					primaryCopy.clearSelection();
					VideoMakerActivity.primaryStickerView.currentSticker = null;
				}
				activity.mainButtonsScroll.setVisibility(View.GONE);
				// Sets the title directly rather than through TitleUpdater, as modes 3 and 4 also
				// do.
				activity.titleView.setText(activity.getResources().getString(R.string.seleaborder));
				activity.findViewById(R.id.top_bar_next_button).setVisibility(View.GONE);
				if (activity.featureContainer.getVisibility() == View.GONE) {
					activity.featureContainer.setVisibility(View.VISIBLE);
				}
				activity.featureContainer.startAnimation(activity.slideInAnim);
				DimensionUtils featureView1 = activity.currentFeatureView;
				if (featureView1 != null) {
					activity.featureContainer.removeView(featureView1.getView());
				}
				// The border panel uses frame_container1, while frame_container keeps whatever
				// visibility it had.
				activity.findViewById(R.id.frame_container1).setVisibility(View.VISIBLE);
				// Online, playEnabled lets the fragment load once: it is cleared before showing,
				// so later clicks skip the fragment until something sets it true again. Offline,
				// newInstance(false) is shown on every click.
				if (NetworkUtils.isNetworkAvailable(activity)) {
					if (activity.playEnabled) {
						try {
							activity.playEnabled = false;
							boolean loaded = LaunchPage.isDataLoaded;
							// Both arms pass the current value of isDataLoaded, so true gives
							// newInstance(true) and false gives newInstance(false).
							activity.showSecondFragment(
								loaded ? BorderTabFragment.newInstance(loaded) : BorderTabFragment.newInstance(false));
						} catch (Exception e) {
							Log.e("ContentValues", "An error occurred", e);
						}
					}
				} else {
					activity.showSecondFragment(BorderTabFragment.newInstance(false));
				}
				// Set after the fragment step, so it changes even when playEnabled skips the
				// fragment.
				activity.featureIndex = 2;
				activity.showReshufflePopup();
				return;
			}
			case 3: {
				StickerView primarySticker = VideoMakerActivity.primaryStickerView;
				activity.findViewById(R.id.video_play_animation_done).setVisibility(View.VISIBLE);
				activity.findViewById(R.id.video_play_animation_done).startAnimation(activity.fadeInAnim);
				activity.findViewById(R.id.video_play_text_done).setVisibility(View.GONE);
				if (activity.textChangesPanel.getVisibility() == View.VISIBLE) {
					activity.textDoneIcon.setVisibility(View.GONE);
					activity.textViewsContainer.setVisibility(View.GONE);
					activity.textColorLayout.setVisibility(View.INVISIBLE);
					activity.fontRecyclerLayout.setVisibility(View.INVISIBLE);
					activity.textChangesPanel.setVisibility(View.INVISIBLE);
				}
				StickerView secondarySticker = VideoMakerActivity.secondaryStickerView;
				if (secondarySticker != null) {
					secondarySticker.clearSelection();
					VideoMakerActivity.secondaryStickerView.currentSticker = null;
				}
				StickerView primaryCopy = VideoMakerActivity.primaryStickerView;
				if (primaryCopy != null) {
					primaryCopy.clearSelection();
					VideoMakerActivity.primaryStickerView.currentSticker = null;
				}
				activity.mainButtonsScroll.setVisibility(View.GONE);
				activity.titleView.setText(activity.getResources().getString(R.string.change_music));
				activity.findViewById(R.id.top_bar_next_button).setVisibility(View.GONE);
				if (activity.featureContainer.getVisibility() == View.GONE) {
					activity.featureContainer.setVisibility(View.VISIBLE);
				}
				activity.featureContainer.startAnimation(activity.slideInAnim);
				// The music panel is the reverse of the border panel: frame_container shown,
				// frame_container1 hidden.
				activity.findViewById(R.id.frame_container).setVisibility(View.VISIBLE);
				activity.findViewById(R.id.frame_container1).setVisibility(View.GONE);
				if (NetworkUtils.isNetworkAvailable(activity)) {
					// loopEnabled guards the music fragment the same way playEnabled guards the
					// border fragment.
					if (activity.loopEnabled) {
						try {
							activity.loopEnabled = false;
							boolean loaded = LaunchPage.isDataLoaded;
							activity.showFragment(
								loaded ? SongTabsFragment.newInstance(loaded) : SongTabsFragment.newInstance(false));
						} catch (Exception e) {
							Log.e("ContentValues", "An error occurred", e);
							// If the first show throws, the variant built with false is shown
							// instead.
							activity.showFragment(SongTabsFragment.newInstance(false));
						}
					}
				} else {
					activity.showFragment(SongTabsFragment.newInstance(false));
				}
				// Unlike modes 1, 2 and 4, the old feature view is removed after the fragment is
				// shown.
				DimensionUtils featureView2 = activity.currentFeatureView;
				if (featureView2 != null) {
					activity.featureContainer.removeView(featureView2.getView());
				}
				activity.featureIndex = 3;
				activity.showReshufflePopup();
				return;
			}
			case 4: {
				StickerView primarySticker = VideoMakerActivity.primaryStickerView;
				activity.findViewById(R.id.video_play_animation_done).setVisibility(View.VISIBLE);
				activity.findViewById(R.id.video_play_animation_done).startAnimation(activity.fadeInAnim);
				activity.findViewById(R.id.video_play_text_done).setVisibility(View.GONE);
				if (activity.textChangesPanel.getVisibility() == View.VISIBLE) {
					activity.textDoneIcon.setVisibility(View.GONE);
					activity.textViewsContainer.setVisibility(View.GONE);
					activity.textColorLayout.setVisibility(View.INVISIBLE);
					activity.fontRecyclerLayout.setVisibility(View.INVISIBLE);
					activity.textChangesPanel.setVisibility(View.INVISIBLE);
				}
				StickerView secondarySticker = VideoMakerActivity.secondaryStickerView;
				if (secondarySticker != null) {
					secondarySticker.clearSelection();
					VideoMakerActivity.secondaryStickerView.currentSticker = null;
				}
				StickerView primaryCopy = VideoMakerActivity.primaryStickerView;
				if (primaryCopy != null) {
					primaryCopy.clearSelection();
					VideoMakerActivity.primaryStickerView.currentSticker = null;
				}
				activity.mainButtonsScroll.setVisibility(View.GONE);
				activity.findViewById(R.id.top_bar_next_button).setVisibility(View.GONE);
				activity.titleView.setText(activity.getResources().getString(R.string.apltheme));
				// The theme panel uses neither fragment frame.
				activity.findViewById(R.id.frame_container).setVisibility(View.GONE);
				activity.findViewById(R.id.frame_container1).setVisibility(View.GONE);
				if (activity.featureContainer.getVisibility() == View.GONE) {
					activity.featureContainer.setVisibility(View.VISIBLE);
				}
				activity.featureContainer.startAnimation(activity.slideInAnim);
				DimensionUtils featureView3 = activity.currentFeatureView;
				if (featureView3 != null) {
					activity.featureContainer.removeView(featureView3.getView());
				}
				activity.featureIndex = 4;
				activity.showReshufflePopup();
				return;
			}
			case 5: {
				// Opens the panel without changing the title, the done icons or the fragment
				// frames.
				activity.mainButtonsScroll.setVisibility(View.GONE);
				activity.findViewById(R.id.top_bar_next_button).setVisibility(View.GONE);
				if (activity.featureContainer.getVisibility() == View.GONE) {
					activity.featureContainer.setVisibility(View.VISIBLE);
				}
				activity.featureContainer.startAnimation(activity.slideInAnim);
				DimensionUtils featureView4 = activity.currentFeatureView;
				if (featureView4 != null) {
					activity.featureContainer.removeView(featureView4.getView());
				}
				StickerView secondarySticker = VideoMakerActivity.secondaryStickerView;
				if (secondarySticker != null) {
					secondarySticker.clearSelection();
					VideoMakerActivity.secondaryStickerView.currentSticker = null;
				}
				StickerView primarySticker = VideoMakerActivity.primaryStickerView;
				if (primarySticker != null) {
					primarySticker.clearSelection();
					VideoMakerActivity.primaryStickerView.currentSticker = null;
				}
				if (activity.textChangesPanel.getVisibility() == View.VISIBLE) {
					activity.textDoneIcon.setVisibility(View.GONE);
					activity.textViewsContainer.setVisibility(View.GONE);
					activity.textColorLayout.setVisibility(View.INVISIBLE);
					activity.fontRecyclerLayout.setVisibility(View.INVISIBLE);
					activity.textChangesPanel.setVisibility(View.INVISIBLE);
				}
				activity.featureIndex = 5;
				activity.showReshufflePopup();
				return;
			}
			case 6: {
				StickerView primarySticker = VideoMakerActivity.primaryStickerView;
				// A failure in finish is logged and the click otherwise does nothing.
				activity.getClass();
				try {
					activity.finish();
				} catch (Exception e) {
					Log.e("ContentValues", "An error occurred", e);
				}
				return;
			}
			case 7: {
				// Motion panel: featureIndex becomes 6, not 7, and the title, main bar and text
				// panel are left as they are.
				DimensionUtils featureView = activity.currentFeatureView;
				if (featureView != null) {
					activity.featureContainer.removeView(featureView.getView());
				}
				activity.featureIndex = 6;
				// Kept as currentFeatureView so the next feature click removes its view. The
				// referent of activityRef is cast to OnMotionToggledListener: another type throws
				// ClassCastException, and a cleared reference passes null.
				activity.currentFeatureView =
					new MotionFeatureController(
						activity.featureContainer,
						activity.animationModel.motionValue,
						(OnMotionToggledListener) activity.activityRef.get());
				if (activity.featureContainer.getVisibility() == View.GONE) {
					activity.featureContainer.setVisibility(View.VISIBLE);
				}
				return;
			}
			case 8: {
				// Speed panel: featureIndex 7, with no slide-in animation and no reshuffle popup.
				if (activity.textChangesPanel.getVisibility() == View.VISIBLE) {
					activity.textDoneIcon.setVisibility(View.GONE);
					activity.textViewsContainer.setVisibility(View.GONE);
					activity.textColorLayout.setVisibility(View.INVISIBLE);
					activity.fontRecyclerLayout.setVisibility(View.INVISIBLE);
					activity.textChangesPanel.setVisibility(View.INVISIBLE);
				}
				StickerView secondarySticker = VideoMakerActivity.secondaryStickerView;
				if (secondarySticker != null) {
					secondarySticker.clearSelection();
					VideoMakerActivity.secondaryStickerView.currentSticker = null;
				}
				StickerView primarySticker = VideoMakerActivity.primaryStickerView;
				if (primarySticker != null) {
					primarySticker.clearSelection();
					VideoMakerActivity.primaryStickerView.currentSticker = null;
				}
				activity.findViewById(R.id.video_play_animation_done).setVisibility(View.VISIBLE);
				activity.findViewById(R.id.video_play_animation_done).startAnimation(activity.fadeInAnim);
				activity.findViewById(R.id.video_play_text_done).setVisibility(View.GONE);
				activity.findViewById(R.id.top_bar_next_button).setVisibility(View.GONE);
				activity.findViewById(R.id.frame_container).setVisibility(View.GONE);
				activity.findViewById(R.id.frame_container1).setVisibility(View.GONE);
				DimensionUtils featureView1 = activity.currentFeatureView;
				if (featureView1 != null) {
					activity.featureContainer.removeView(featureView1.getView());
				}
				activity.featureIndex = 7;
				PointF scale;
				// The parenthesised assignment reads scaleRange once and passes its x, then its y,
				// to the constructor.
				SpeedControl speedControl =
					new SpeedControl(
						activity.featureContainer,
						activity.zoomFactor,
						(scale = activity.scaleRange).x,
						scale.y);
				// Set from listenerRef after construction; the cast behaves as in mode 7.
				speedControl.speedListener = (SpeedChangeListener) activity.listenerRef.get();
				activity.currentFeatureView = speedControl;
				// Prints click_SPEED7, since featureIndex was just set to 7.
				System.out.println("click_SPEED".concat(String.valueOf(activity.featureIndex)));
				TitleUpdater.setTitle(activity, R.string.changespeed, activity.titleView);
				if (activity.featureContainer.getVisibility() == View.GONE) {
					activity.featureContainer.setVisibility(View.VISIBLE);
				}
				activity.mainButtonsScroll.setVisibility(View.GONE);
				activity.findViewById(R.id.top_bar_next_button).setVisibility(View.GONE);
				// Playback animation is stopped while the speed control is open.
				activity.stopAnimation();
				return;
			}
			case 9: {
				StickerView primarySticker = VideoMakerActivity.primaryStickerView;
				activity.onBackPressed();
				return;
			}
			case 10:
				// When volumeOn is true unmuteAudio runs, otherwise muteAudio; the flag itself is
				// not changed here.
				if (activity.volumeOn) {
					activity.unmuteAudio();
				} else {
					activity.muteAudio();
				}
				return;
			case 11: {
				StickerView primarySticker = VideoMakerActivity.primaryStickerView;
				activity.getClass();
				// Every videoType other than "Single" is muted before the effect is built.
				if (!VideoMakerActivity.videoType.equals("Single")) {
					activity.muteAudio();
				}
				activity.pendingCount = 1;
				// workerThread must be replaced before the task runs, because VideoCreateTask mode
				// 1 starts this field's thread in doInBackground; a new Thread on each click means
				// no thread is started twice.
				activity.workerThread = new Thread(new TaskRunnable(activity, 8));
				// execute runs onPreExecute on this thread, then doInBackground on a background
				// one.
				new VideoCreateTask(activity, 1).execute(new String[0]);
				return;
			}
			default:
				// Unlike mode 0, textDoneIcon and the text editing panel are left untouched here.
				activity.featureContainer.setVisibility(View.GONE);
				activity.animationDoneIcon.setVisibility(View.GONE);
				activity.featureContainer.startAnimation(activity.slideOutAnim);
				activity.mainButtonsScroll.setVisibility(View.VISIBLE);
				activity.findViewById(R.id.top_bar_next_button).setVisibility(View.VISIBLE);
				if (!VideoMakerActivity.videoType.equals("Single")) {
					TitleUpdater.setTitle(activity, R.string.badayvm, activity.titleView);
				} else {
					TitleUpdater.setTitle(activity, R.string.pvm, activity.titleView);
				}
		}
	}
}
