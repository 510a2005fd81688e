/*
 * Routes clicks from the editor screen's buttons to the video maker activity: each listener
 * carries an action code fixed at construction, and onClick switches on it. The panel-opening
 * branches share one pattern. They close the text panel if it is open, clear selection on both
 * static sticker views, remove the current feature's view from featureContainer, set featureType
 * to a code for the new panel, show the container and usually call showAnimationPanel. Actions 5
 * and 6 close the panel again and restore the main buttons and a title chosen by videoType, while
 * 2, 3 and 4 finish the activity, toggle mute and run back handling. currentFeature and
 * featureType are the state the branches share, and each opening branch clears away the feature
 * view left by the one before.
 */
package app.callbacks;

import android.graphics.PointF;
import android.util.Log;
import android.view.View;

import app.borders.BorderTabFragment;
import app.music.SongTabsFragment;
import app.ui.NetworkUtils;
import app.feature.DimensionUtils;
import app.title.TitleUpdater;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivitySingle;

/**
 * Keeps no state of its own besides the action code and the activity; every UI change is made on
 * the activity's fields and views, so one activity can hand out many instances, one per button.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 10 have their own branches and any other value falls to
     * the default panel, which sets featureType 5.
     */
    public final int action;
    /**
     * Target of every branch: onClick reads and writes its fields and looks up views in its layout
     * through findViewById.
     */
    public final VideoMakerActivitySingle activity;

    /**
     * Both arguments are stored as given with no check on the action value, so an unknown code
     * simply opens the default panel.
     */
    public ActionClickListener(VideoMakerActivitySingle videoMakerActivitySingle, int i) {
        this.action = i;
        this.activity = videoMakerActivitySingle;
    }

    @Override
    public final void onClick(View view) {
        VideoMakerActivitySingle videoMakerActivitySingle = this.activity;
        // Each action value stands for one button of the editor screen
        switch (action) {
            // Motion panel: unlike the other opening branches it leaves the text panel, sticker
            // selections, title and main buttons untouched and plays no slide-up animation.
            case 0: {
                DimensionUtils dimensionUtils = videoMakerActivitySingle.currentFeature;
                // The view of whichever feature was open last is taken out of featureContainer
                // first, so the old and new controls do not sit in it together; while
                // currentFeature is null nothing is removed.
                if (dimensionUtils != null) {
                    videoMakerActivitySingle.featureContainer.removeView(dimensionUtils.getView());
                }
                videoMakerActivitySingle.featureType = 6;
                // The controller gets the container, the motion value from animationModel and
                // whatever seekListenerRef.get() returns, cast to OnMotionToggledListener, so that
                // referent must implement the interface or the cast throws ClassCastException.
                // Storing it in currentFeature lets the next panel switch remove its view.
                videoMakerActivitySingle.currentFeature = new MotionFeatureController(videoMakerActivitySingle.featureContainer, videoMakerActivitySingle.animationModel.motionValue, (OnMotionToggledListener) videoMakerActivitySingle.seekListenerRef.get());
                // Only GONE is changed to VISIBLE; a container left INVISIBLE elsewhere stays
                // INVISIBLE.
                if (videoMakerActivitySingle.featureContainer.getVisibility() == View.GONE) {
                    videoMakerActivitySingle.featureContainer.setVisibility(View.VISIBLE);
                }
                return;
            }
            // Speed panel: closes the text panel and sticker selection, swaps the feature in
            // featureContainer for a SpeedControl, retitles the toolbar and stops playback.
            case 1: {
                // The text editing panel is closed only if its main layout is showing; the five
                // views are hidden with the same mix of GONE and INVISIBLE used by the other panel
                // branches.
                if (videoMakerActivitySingle.textChangesLayout.getVisibility() == View.VISIBLE) {
                    videoMakerActivitySingle.textDoneIcon.setVisibility(View.GONE);
                    videoMakerActivitySingle.textViewsContainer.setVisibility(View.GONE);
                    videoMakerActivitySingle.textColorLayout.setVisibility(View.INVISIBLE);
                    videoMakerActivitySingle.fontRecyclerLayout.setVisibility(View.INVISIBLE);
                    videoMakerActivitySingle.textChangesLayout.setVisibility(View.INVISIBLE);
                }
                // Both sticker views are static and either may be null. Each one present has its
                // selection cleared and currentSticker emptied, so no sticker stays selected
                // while this panel is open.
                StickerView secondaryStickerView = VideoMakerActivitySingle.stickerViewSecondary;
                if (secondaryStickerView != null) {
                    secondaryStickerView.clearSelection();
                    VideoMakerActivitySingle.stickerViewSecondary.currentSticker = null;
                }
                StickerView stickerView = VideoMakerActivitySingle.stickerView;
                if (stickerView != null) {
                    stickerView.clearSelection();
                    VideoMakerActivitySingle.stickerView.currentSticker = null;
                }
                // Shows the animation done button with a fade-in and hides the text done button,
                // so only the animation done control is offered while this panel is open. The next
                // button and both fragment containers are hidden; case 9 fills frame_container
                // with song tabs and case 8 fills frame_container1 with border tabs.
                videoMakerActivitySingle.findViewById(R.id.video_play_animation_done).setVisibility(View.VISIBLE);
                videoMakerActivitySingle.findViewById(R.id.video_play_animation_done).startAnimation(videoMakerActivitySingle.fadeInAnimation);
                videoMakerActivitySingle.findViewById(R.id.video_play_text_done).setVisibility(View.GONE);
                videoMakerActivitySingle.findViewById(R.id.top_bar_next_button).setVisibility(View.GONE);
                videoMakerActivitySingle.findViewById(R.id.frame_container).setVisibility(View.GONE);
                videoMakerActivitySingle.findViewById(R.id.frame_container1).setVisibility(View.GONE);
                DimensionUtils dimensionUtils = videoMakerActivitySingle.currentFeature;
                if (dimensionUtils != null) {
                    videoMakerActivitySingle.featureContainer.removeView(dimensionUtils.getView());
                }
                videoMakerActivitySingle.featureType = 7;
                // zoomBounds must be non-null here since its x and y are read directly; together
                // with zoomFactor they are passed to the SpeedControl constructor.
                PointF pointF = videoMakerActivitySingle.zoomBounds;
                SpeedControl speedControl = new SpeedControl(videoMakerActivitySingle.featureContainer, videoMakerActivitySingle.zoomFactor, pointF.x, pointF.y);
                // The speed listener comes from animationListenerRef and is cast to
                // SpeedChangeListener; it is assigned after construction, so the SpeedControl has
                // no listener while its constructor runs.
                speedControl.speedListener = (SpeedChangeListener) videoMakerActivitySingle.animationListenerRef.get();
                videoMakerActivitySingle.currentFeature = speedControl;
                // With featureType just set, this prints click_SPEED7 to standard output.
                System.out.println("click_SPEED".concat(String.valueOf(videoMakerActivitySingle.featureType)));
                TitleUpdater.setTitle(videoMakerActivitySingle, R.string.changespeed, videoMakerActivitySingle.toolbarTitle);
                if (videoMakerActivitySingle.featureContainer.getVisibility() == View.GONE) {
                    videoMakerActivitySingle.featureContainer.setVisibility(View.VISIBLE);
                }
                // The main button strip stays hidden while the panel is open; cases 5 and 6 make
                // it visible again.
                videoMakerActivitySingle.mainButtonsScroll.setVisibility(View.GONE);
                videoMakerActivitySingle.findViewById(R.id.top_bar_next_button).setVisibility(View.GONE);
                // This is the only branch here that calls stopPlayback, and it does so once the
                // panel has been set up.
                videoMakerActivitySingle.stopPlayback();
                return;
            }
            case 2: {
                StickerView currentStickerView = VideoMakerActivitySingle.stickerView;
                videoMakerActivitySingle.getClass();
                // Finishing the activity closes the editor; any exception from finish is logged
                // under the ContentValues tag and the click otherwise has no effect.
                try {
                    videoMakerActivitySingle.finish();
                    return;
                } catch (Exception e) {
                    Log.e("ContentValues", "An error occurred", e);
                    return;
                }
            }
            case 3:
                // Mute toggle: which call runs depends only on the current isMuted flag, and this
                // listener never changes the flag itself.
                if (videoMakerActivitySingle.isMuted) {
                    videoMakerActivitySingle.unmuteAudio();
                    return;
                } else {
                    videoMakerActivitySingle.muteAudio();
                    return;
                }
            case 4: {
                StickerView currentStickerView = VideoMakerActivitySingle.stickerView;
                // Hands the click to the activity's own back handling, so this button behaves like
                // the system back key.
                videoMakerActivitySingle.onBackPressed();
                return;
            }
            case 5:
                // Closes the feature panel: the container is set GONE and then given the
                // slide-down animation, and the main buttons and next button come back.
                // currentFeature and featureType keep their values, so the next opening branch
                // still removes the old feature view.
                videoMakerActivitySingle.featureContainer.setVisibility(View.GONE);
                videoMakerActivitySingle.animationDoneIcon.setVisibility(View.GONE);
                videoMakerActivitySingle.featureContainer.startAnimation(videoMakerActivitySingle.slideDownAnimation);
                videoMakerActivitySingle.mainButtonsScroll.setVisibility(View.VISIBLE);
                videoMakerActivitySingle.findViewById(R.id.top_bar_next_button).setVisibility(View.VISIBLE);
                // videoType is static and must be non-null, as equals is called on it; exactly
                // "Single" selects the pvm title, any other value the badayvm title.
                if (VideoMakerActivitySingle.videoType.equals("Single")) {
                    TitleUpdater.setTitle(videoMakerActivitySingle, R.string.pvm, videoMakerActivitySingle.toolbarTitle);
                    return;
                } else {
                    TitleUpdater.setTitle(videoMakerActivitySingle, R.string.badayvm, videoMakerActivitySingle.toolbarTitle);
                    return;
                }
            case 6:
                // Same closing as action 5 but without the slide-down animation; it also hides
                // textDoneIcon and closes the text panel if that is open.
                videoMakerActivitySingle.featureContainer.setVisibility(View.GONE);
                videoMakerActivitySingle.animationDoneIcon.setVisibility(View.GONE);
                videoMakerActivitySingle.textDoneIcon.setVisibility(View.GONE);
                videoMakerActivitySingle.mainButtonsScroll.setVisibility(View.VISIBLE);
                videoMakerActivitySingle.findViewById(R.id.top_bar_next_button).setVisibility(View.VISIBLE);
                if (VideoMakerActivitySingle.videoType.equals("Single")) {
                    TitleUpdater.setTitle(videoMakerActivitySingle, R.string.pvm, videoMakerActivitySingle.toolbarTitle);
                } else {
                    TitleUpdater.setTitle(videoMakerActivitySingle, R.string.badayvm, videoMakerActivitySingle.toolbarTitle);
                }
                if (videoMakerActivitySingle.textChangesLayout.getVisibility() == View.VISIBLE) {
                    videoMakerActivitySingle.textDoneIcon.setVisibility(View.GONE);
                    videoMakerActivitySingle.textColorLayout.setVisibility(View.INVISIBLE);
                    videoMakerActivitySingle.textViewsContainer.setVisibility(View.GONE);
                    videoMakerActivitySingle.fontRecyclerLayout.setVisibility(View.INVISIBLE);
                    videoMakerActivitySingle.textChangesLayout.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            // Animation effects panel, featureType 1: the same set-up as the speed panel but
            // without a new controller or stopPlayback, followed by a slide-up animation and a
            // call to showAnimationPanel.
            case 7: {
                StickerView currentStickerView = VideoMakerActivitySingle.stickerView;
                videoMakerActivitySingle.findViewById(R.id.video_play_animation_done).setVisibility(View.VISIBLE);
                videoMakerActivitySingle.findViewById(R.id.video_play_animation_done).startAnimation(videoMakerActivitySingle.fadeInAnimation);
                videoMakerActivitySingle.findViewById(R.id.video_play_text_done).setVisibility(View.GONE);
                videoMakerActivitySingle.findViewById(R.id.top_bar_next_button).setVisibility(View.GONE);
                if (videoMakerActivitySingle.textChangesLayout.getVisibility() == View.VISIBLE) {
                    videoMakerActivitySingle.textDoneIcon.setVisibility(View.GONE);
                    videoMakerActivitySingle.textViewsContainer.setVisibility(View.GONE);
                    videoMakerActivitySingle.textColorLayout.setVisibility(View.INVISIBLE);
                    videoMakerActivitySingle.fontRecyclerLayout.setVisibility(View.INVISIBLE);
                    videoMakerActivitySingle.textChangesLayout.setVisibility(View.INVISIBLE);
                }
                StickerView secondaryStickerView = VideoMakerActivitySingle.stickerViewSecondary;
                if (secondaryStickerView != null) {
                    secondaryStickerView.clearSelection();
                    VideoMakerActivitySingle.stickerViewSecondary.currentSticker = null;
                }
                StickerView stickerView = VideoMakerActivitySingle.stickerView;
                if (stickerView != null) {
                    stickerView.clearSelection();
                    VideoMakerActivitySingle.stickerView.currentSticker = null;
                }
                videoMakerActivitySingle.mainButtonsScroll.setVisibility(View.GONE);
                TitleUpdater.setTitle(videoMakerActivitySingle, R.string.seleanimeffe, videoMakerActivitySingle.toolbarTitle);
                if (videoMakerActivitySingle.featureContainer.getVisibility() == View.GONE) {
                    videoMakerActivitySingle.featureContainer.setVisibility(View.VISIBLE);
                }
                videoMakerActivitySingle.findViewById(R.id.frame_container).setVisibility(View.GONE);
                videoMakerActivitySingle.findViewById(R.id.frame_container1).setVisibility(View.GONE);
                // The slide-up starts only after the container has been made visible.
                videoMakerActivitySingle.featureContainer.startAnimation(videoMakerActivitySingle.slideUpAnimation);
                // currentFeature keeps pointing at the previous feature after its view is removed.
                // Removing a view that is no longer a child of featureContainer does nothing, so
                // repeated clicks do no harm.
                DimensionUtils dimensionUtils = videoMakerActivitySingle.currentFeature;
                if (dimensionUtils != null) {
                    videoMakerActivitySingle.featureContainer.removeView(dimensionUtils.getView());
                }
                videoMakerActivitySingle.featureType = 1;
                // showAnimationPanel runs after featureType is updated, so the new panel code is
                // already in place when it is called.
                videoMakerActivitySingle.showAnimationPanel();
                return;
            }
            // Border panel, featureType 2: frame_container1 is shown and a BorderTabFragment is
            // placed through showSecondaryFragment.
            case 8: {
                StickerView currentStickerView = VideoMakerActivitySingle.stickerView;
                videoMakerActivitySingle.findViewById(R.id.video_play_animation_done).setVisibility(View.VISIBLE);
                videoMakerActivitySingle.findViewById(R.id.video_play_animation_done).startAnimation(videoMakerActivitySingle.fadeInAnimation);
                videoMakerActivitySingle.findViewById(R.id.video_play_text_done).setVisibility(View.GONE);
                if (videoMakerActivitySingle.textChangesLayout.getVisibility() == View.VISIBLE) {
                    videoMakerActivitySingle.textDoneIcon.setVisibility(View.GONE);
                    videoMakerActivitySingle.textViewsContainer.setVisibility(View.GONE);
                    videoMakerActivitySingle.textColorLayout.setVisibility(View.INVISIBLE);
                    videoMakerActivitySingle.fontRecyclerLayout.setVisibility(View.INVISIBLE);
                    videoMakerActivitySingle.textChangesLayout.setVisibility(View.INVISIBLE);
                }
                StickerView secondaryStickerView = VideoMakerActivitySingle.stickerViewSecondary;
                if (secondaryStickerView != null) {
                    secondaryStickerView.clearSelection();
                    VideoMakerActivitySingle.stickerViewSecondary.currentSticker = null;
                }
                StickerView stickerView = VideoMakerActivitySingle.stickerView;
                if (stickerView != null) {
                    stickerView.clearSelection();
                    VideoMakerActivitySingle.stickerView.currentSticker = null;
                }
                videoMakerActivitySingle.mainButtonsScroll.setVisibility(View.GONE);
                // Here the title is set directly on toolbarTitle from resources rather than
                // through TitleUpdater.
                videoMakerActivitySingle.toolbarTitle.setText(videoMakerActivitySingle.getResources().getString(R.string.seleaborder));
                videoMakerActivitySingle.findViewById(R.id.top_bar_next_button).setVisibility(View.GONE);
                if (videoMakerActivitySingle.featureContainer.getVisibility() == View.GONE) {
                    videoMakerActivitySingle.featureContainer.setVisibility(View.VISIBLE);
                }
                videoMakerActivitySingle.featureContainer.startAnimation(videoMakerActivitySingle.slideUpAnimation);
                DimensionUtils dimensionUtils = videoMakerActivitySingle.currentFeature;
                if (dimensionUtils != null) {
                    videoMakerActivitySingle.featureContainer.removeView(dimensionUtils.getView());
                }
                videoMakerActivitySingle.findViewById(R.id.frame_container1).setVisibility(View.VISIBLE);
                // With network access the fragment is added only while enabledFlagA is true, and
                // the flag is cleared before the call, so later clicks add nothing new. If
                // showSecondaryFragment throws, the error is logged and the flag stays false.
                // Without network a fragment built with false is shown on every click, whatever
                // the flag.
                if (NetworkUtils.isNetworkAvailable(videoMakerActivitySingle)) {
                    if (videoMakerActivitySingle.enabledFlagA) {
                        try {
                            videoMakerActivitySingle.enabledFlagA = false;
                            // LaunchPage.isDataLoaded picks the argument: true when it is set,
                            // otherwise false, the same value used offline.
                            videoMakerActivitySingle.showSecondaryFragment(LaunchPage.isDataLoaded ? BorderTabFragment.newInstance(true) : BorderTabFragment.newInstance(false));
                        } catch (Exception e) {
                            Log.e("ContentValues", "An error occurred", e);
                        }
                    }
                } else {
                    videoMakerActivitySingle.showSecondaryFragment(BorderTabFragment.newInstance(false));
                }
                videoMakerActivitySingle.featureType = 2;
                videoMakerActivitySingle.showAnimationPanel();
                return;
            }
            // Music panel, featureType 3: frame_container is shown and frame_container1 hidden, so
            // only the song tabs container is on screen, and SongTabsFragment goes in through
            // showFragment.
            case 9: {
                StickerView currentStickerView = VideoMakerActivitySingle.stickerView;
                videoMakerActivitySingle.findViewById(R.id.video_play_animation_done).setVisibility(View.VISIBLE);
                videoMakerActivitySingle.findViewById(R.id.video_play_animation_done).startAnimation(videoMakerActivitySingle.fadeInAnimation);
                videoMakerActivitySingle.findViewById(R.id.video_play_text_done).setVisibility(View.GONE);
                if (videoMakerActivitySingle.textChangesLayout.getVisibility() == View.VISIBLE) {
                    videoMakerActivitySingle.textDoneIcon.setVisibility(View.GONE);
                    videoMakerActivitySingle.textViewsContainer.setVisibility(View.GONE);
                    videoMakerActivitySingle.textColorLayout.setVisibility(View.INVISIBLE);
                    videoMakerActivitySingle.fontRecyclerLayout.setVisibility(View.INVISIBLE);
                    videoMakerActivitySingle.textChangesLayout.setVisibility(View.INVISIBLE);
                }
                StickerView secondaryStickerView = VideoMakerActivitySingle.stickerViewSecondary;
                if (secondaryStickerView != null) {
                    secondaryStickerView.clearSelection();
                    VideoMakerActivitySingle.stickerViewSecondary.currentSticker = null;
                }
                StickerView stickerView = VideoMakerActivitySingle.stickerView;
                if (stickerView != null) {
                    stickerView.clearSelection();
                    VideoMakerActivitySingle.stickerView.currentSticker = null;
                }
                videoMakerActivitySingle.mainButtonsScroll.setVisibility(View.GONE);
                videoMakerActivitySingle.toolbarTitle.setText(videoMakerActivitySingle.getResources().getString(R.string.change_music));
                videoMakerActivitySingle.findViewById(R.id.top_bar_next_button).setVisibility(View.GONE);
                if (videoMakerActivitySingle.featureContainer.getVisibility() == View.GONE) {
                    videoMakerActivitySingle.featureContainer.setVisibility(View.VISIBLE);
                }
                videoMakerActivitySingle.featureContainer.startAnimation(videoMakerActivitySingle.slideUpAnimation);
                videoMakerActivitySingle.findViewById(R.id.frame_container).setVisibility(View.VISIBLE);
                videoMakerActivitySingle.findViewById(R.id.frame_container1).setVisibility(View.GONE);
                // Same gating as the border panel but on enabledFlagB, with one difference: if the
                // online showFragment throws, a SongTabsFragment built with false is shown
                // instead.
                if (NetworkUtils.isNetworkAvailable(videoMakerActivitySingle)) {
                    if (videoMakerActivitySingle.enabledFlagB) {
                        try {
                            videoMakerActivitySingle.enabledFlagB = false;
                            videoMakerActivitySingle.showFragment(LaunchPage.isDataLoaded ? SongTabsFragment.newInstance(true) : SongTabsFragment.newInstance(false));
                        } catch (Exception e) {
                            Log.e("ContentValues", "An error occurred", e);
                            videoMakerActivitySingle.showFragment(SongTabsFragment.newInstance(false));
                        }
                    }
                } else {
                    videoMakerActivitySingle.showFragment(SongTabsFragment.newInstance(false));
                }
                DimensionUtils dimensionUtils = videoMakerActivitySingle.currentFeature;
                if (dimensionUtils != null) {
                    videoMakerActivitySingle.featureContainer.removeView(dimensionUtils.getView());
                }
                videoMakerActivitySingle.featureType = 3;
                videoMakerActivitySingle.showAnimationPanel();
                return;
            }
            // Theme panel, featureType 4: both fragment containers are hidden and the apltheme
            // title is set.
            case 10: {
                StickerView currentStickerView = VideoMakerActivitySingle.stickerView;
                videoMakerActivitySingle.findViewById(R.id.video_play_animation_done).setVisibility(View.VISIBLE);
                videoMakerActivitySingle.findViewById(R.id.video_play_animation_done).startAnimation(videoMakerActivitySingle.fadeInAnimation);
                videoMakerActivitySingle.findViewById(R.id.video_play_text_done).setVisibility(View.GONE);
                if (videoMakerActivitySingle.textChangesLayout.getVisibility() == View.VISIBLE) {
                    videoMakerActivitySingle.textDoneIcon.setVisibility(View.GONE);
                    videoMakerActivitySingle.textViewsContainer.setVisibility(View.GONE);
                    videoMakerActivitySingle.textColorLayout.setVisibility(View.INVISIBLE);
                    videoMakerActivitySingle.fontRecyclerLayout.setVisibility(View.INVISIBLE);
                    videoMakerActivitySingle.textChangesLayout.setVisibility(View.INVISIBLE);
                }
                StickerView secondaryStickerView = VideoMakerActivitySingle.stickerViewSecondary;
                if (secondaryStickerView != null) {
                    secondaryStickerView.clearSelection();
                    VideoMakerActivitySingle.stickerViewSecondary.currentSticker = null;
                }
                StickerView stickerView = VideoMakerActivitySingle.stickerView;
                if (stickerView != null) {
                    stickerView.clearSelection();
                    VideoMakerActivitySingle.stickerView.currentSticker = null;
                }
                videoMakerActivitySingle.mainButtonsScroll.setVisibility(View.GONE);
                videoMakerActivitySingle.findViewById(R.id.top_bar_next_button).setVisibility(View.GONE);
                videoMakerActivitySingle.toolbarTitle.setText(videoMakerActivitySingle.getResources().getString(R.string.apltheme));
                videoMakerActivitySingle.findViewById(R.id.frame_container).setVisibility(View.GONE);
                videoMakerActivitySingle.findViewById(R.id.frame_container1).setVisibility(View.GONE);
                if (videoMakerActivitySingle.featureContainer.getVisibility() == View.GONE) {
                    videoMakerActivitySingle.featureContainer.setVisibility(View.VISIBLE);
                }
                videoMakerActivitySingle.featureContainer.startAnimation(videoMakerActivitySingle.slideUpAnimation);
                DimensionUtils dimensionUtils = videoMakerActivitySingle.currentFeature;
                if (dimensionUtils != null) {
                    videoMakerActivitySingle.featureContainer.removeView(dimensionUtils.getView());
                }
                videoMakerActivitySingle.featureType = 4;
                videoMakerActivitySingle.showAnimationPanel();
                return;
            }
            // Any action outside 0 to 10 lands here and opens the panel with featureType 5. Unlike
            // cases 7 to 10 it neither shows the animation done button nor hides the text done
            // button, and it changes no title.
            default: {
                videoMakerActivitySingle.mainButtonsScroll.setVisibility(View.GONE);
                videoMakerActivitySingle.findViewById(R.id.top_bar_next_button).setVisibility(View.GONE);
                if (videoMakerActivitySingle.featureContainer.getVisibility() == View.GONE) {
                    videoMakerActivitySingle.featureContainer.setVisibility(View.VISIBLE);
                }
                videoMakerActivitySingle.featureContainer.startAnimation(videoMakerActivitySingle.slideUpAnimation);
                DimensionUtils dimensionUtils = videoMakerActivitySingle.currentFeature;
                if (dimensionUtils != null) {
                    videoMakerActivitySingle.featureContainer.removeView(dimensionUtils.getView());
                }
                StickerView secondaryStickerView = VideoMakerActivitySingle.stickerViewSecondary;
                if (secondaryStickerView != null) {
                    secondaryStickerView.clearSelection();
                    VideoMakerActivitySingle.stickerViewSecondary.currentSticker = null;
                }
                StickerView stickerView = VideoMakerActivitySingle.stickerView;
                if (stickerView != null) {
                    stickerView.clearSelection();
                    VideoMakerActivitySingle.stickerView.currentSticker = null;
                }
                if (videoMakerActivitySingle.textChangesLayout.getVisibility() == View.VISIBLE) {
                    videoMakerActivitySingle.textDoneIcon.setVisibility(View.GONE);
                    videoMakerActivitySingle.textViewsContainer.setVisibility(View.GONE);
                    videoMakerActivitySingle.textColorLayout.setVisibility(View.INVISIBLE);
                    videoMakerActivitySingle.fontRecyclerLayout.setVisibility(View.INVISIBLE);
                    videoMakerActivitySingle.textChangesLayout.setVisibility(View.INVISIBLE);
                }
                videoMakerActivitySingle.featureType = 5;
                videoMakerActivitySingle.showAnimationPanel();
                return;
            }
        }
    }
}
