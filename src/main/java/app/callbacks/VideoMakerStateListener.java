/*
 * Switches the video maker screen between its main editing layout and its text editing panels in
 * response to sticker events. One class serves two listeners picked by mode. For double tap,
 * delete, select and zoom end, mode 0 returns to the main layout and hides the text panels, while
 * other modes hide the main controls and open the panels. onRefresh returns to the main layout in
 * both modes. Most callbacks first record a TextSticker in the activity's textEditorView. The two
 * sides meet through textChangesPanel: hiding leaves it INVISIBLE, and opening requires INVISIBLE.
 */
package app.callbacks;

import android.view.View;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivity;
import app.sticker.StickerItem;
import app.sticker.StickerListener;
import app.sticker.TextSticker;
import app.title.TitleUpdater;

/**
 * An instance holds only its mode and activity; everything else it reads or changes lives in the
 * activity and in the two static StickerView fields of VideoMakerActivity, which both modes share.
 */
public final class VideoMakerStateListener implements StickerListener {
    // 0 for the listener that hides the text panels, anything else for the one that shows them
    public final int mode;
    /**
     * The activity whose views every callback changes; it is dereferenced without a null check.
     */
    public final VideoMakerActivity activity;

    /**
     * The mode is fixed at construction; any value other than 0 takes the default branch of every
     * switch, so 1 and 7 behave alike.
     */
    public VideoMakerStateListener(VideoMakerActivity videoMakerActivity, int i) {
        this.mode = i;
        this.activity = videoMakerActivity;
    }

    /**
     * Mode 0 records a text sticker, drops the text sticker view's selection, then restores the
     * main layout: main buttons and next button shown, done button hidden, title reset.
     */
    @Override
    public final void onStickerDoubleTapped(StickerItem stickerItem) {
        switch (this.mode) {
            case 0:
                VideoMakerActivity videoMakerActivity = this.activity;
                // A null or non-text item fails the instanceof test, so textEditorView keeps
                // whatever sticker it held before.
                if (stickerItem instanceof TextSticker) {
                    videoMakerActivity.textEditorView = (TextSticker) stickerItem;
                }
                StickerView stickerView = VideoMakerActivity.textStickerView;
                if (stickerView != null) {
                    stickerView.clearSelection();
                    // currentSticker is nulled here as well as calling clearSelection, so the
                    // field is null afterward whatever clearSelection does.
                    VideoMakerActivity.textStickerView.currentSticker = null;
                }
                videoMakerActivity.findViewById(R.id.video_play_animation_done).setVisibility(View.GONE);
                videoMakerActivity.mainButtonsScroll.setVisibility(View.VISIBLE);
                videoMakerActivity.findViewById(R.id.top_bar_next_button).setVisibility(View.VISIBLE);
                // videoType must be non-null since equals is called on it; any value other than
                // exactly "Single", including a different letter case, picks the badayvm title.
                if (videoMakerActivity.videoType.equals("Single")) {
                    TitleUpdater.setTitle(videoMakerActivity, R.string.pvm, videoMakerActivity.titleView);
                } else {
                    TitleUpdater.setTitle(videoMakerActivity, R.string.badayvm, videoMakerActivity.titleView);
                }
                // Only one of the two is hidden here. Example: font list VISIBLE, colour layout
                // VISIBLE and panel INVISIBLE leaves the colour layout showing. When the panel is
                // VISIBLE, the block below hides both anyway.
                if (videoMakerActivity.fontRecyclerLayout.getVisibility() == View.VISIBLE) {
                    videoMakerActivity.fontRecyclerLayout.setVisibility(View.INVISIBLE);
                } else if (videoMakerActivity.textColorLayout.getVisibility() == View.VISIBLE) {
                    videoMakerActivity.textColorLayout.setVisibility(View.INVISIBLE);
                }
                // Panels are hidden with INVISIBLE rather than GONE. The other mode reopens
                // them only when textChangesPanel is exactly INVISIBLE, so using 8 here would stop
                // them from reopening.
                if (videoMakerActivity.textChangesPanel.getVisibility() == View.VISIBLE) {
                    // textViewsContainer and textDoneIcon go GONE because no check in this class
                    // reads their visibility; textChangesPanel's state is the only signal the
                    // other mode tests.
                    videoMakerActivity.textDoneIcon.setVisibility(View.GONE);
                    videoMakerActivity.textColorLayout.setVisibility(View.INVISIBLE);
                    videoMakerActivity.textViewsContainer.setVisibility(View.GONE);
                    videoMakerActivity.fontRecyclerLayout.setVisibility(View.INVISIBLE);
                    videoMakerActivity.textChangesPanel.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            default:
                // Other modes record the text sticker and clear the image sticker view's
                // selection. They then hide the main buttons, next button and done button, and put
                // the add_text string in the title. These steps run on every double tap, while the
                // panels themselves open only from INVISIBLE.
                VideoMakerActivity videoMakerActivity2 = this.activity;
                if (stickerItem instanceof TextSticker) {
                    videoMakerActivity2.textEditorView = (TextSticker) stickerItem;
                }
                StickerView stickerView2 = VideoMakerActivity.imageStickerView;
                if (stickerView2 != null) {
                    stickerView2.clearSelection();
                    VideoMakerActivity.imageStickerView.currentSticker = null;
                }
                videoMakerActivity2.mainButtonsScroll.setVisibility(View.GONE);
                videoMakerActivity2.titleView.setText(videoMakerActivity2.getResources().getString(R.string.add_text));
                videoMakerActivity2.findViewById(R.id.top_bar_next_button).setVisibility(View.GONE);
                videoMakerActivity2.findViewById(R.id.video_play_animation_done).setVisibility(View.GONE);
                // featureContainer is set GONE only when it is VISIBLE; an INVISIBLE container
                // keeps that state.
                if (videoMakerActivity2.featureContainer.getVisibility() == View.VISIBLE) {
                    videoMakerActivity2.featureContainer.setVisibility(View.GONE);
                }
                // Only INVISIBLE triggers the reopen. A panel that is VISIBLE or GONE is left
                // as it is, so repeated events don't redo this work.
                if (videoMakerActivity2.textChangesPanel.getVisibility() == View.INVISIBLE) {
                    videoMakerActivity2.textViewsContainer.setVisibility(View.VISIBLE);
                    videoMakerActivity2.textChangesPanel.setVisibility(View.VISIBLE);
                    videoMakerActivity2.textDoneIcon.setVisibility(View.VISIBLE);
                    videoMakerActivity2.textColorLayout.setVisibility(View.VISIBLE);
                    videoMakerActivity2.fontRecyclerLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onStickerDeleted(StickerItem stickerItem) {
        // Matches the double tap handler, except that mode 0 leaves the text sticker view's
        // selection alone. Other modes also hide the done button after the feature container
        // check, an order that changes nothing because the two views are set independently.
        switch (this.mode) {
            case 0:
                VideoMakerActivity videoMakerActivity = this.activity;
                if (stickerItem instanceof TextSticker) {
                    videoMakerActivity.textEditorView = (TextSticker) stickerItem;
                }
                videoMakerActivity.findViewById(R.id.video_play_animation_done).setVisibility(View.GONE);
                videoMakerActivity.mainButtonsScroll.setVisibility(View.VISIBLE);
                videoMakerActivity.findViewById(R.id.top_bar_next_button).setVisibility(View.VISIBLE);
                if (videoMakerActivity.videoType.equals("Single")) {
                    TitleUpdater.setTitle(videoMakerActivity, R.string.pvm, videoMakerActivity.titleView);
                } else {
                    TitleUpdater.setTitle(videoMakerActivity, R.string.badayvm, videoMakerActivity.titleView);
                }
                if (videoMakerActivity.fontRecyclerLayout.getVisibility() == View.VISIBLE) {
                    videoMakerActivity.fontRecyclerLayout.setVisibility(View.INVISIBLE);
                } else if (videoMakerActivity.textColorLayout.getVisibility() == View.VISIBLE) {
                    videoMakerActivity.textColorLayout.setVisibility(View.INVISIBLE);
                }
                if (videoMakerActivity.textChangesPanel.getVisibility() == View.VISIBLE) {
                    videoMakerActivity.textDoneIcon.setVisibility(View.GONE);
                    videoMakerActivity.textColorLayout.setVisibility(View.INVISIBLE);
                    videoMakerActivity.textViewsContainer.setVisibility(View.GONE);
                    videoMakerActivity.fontRecyclerLayout.setVisibility(View.INVISIBLE);
                    videoMakerActivity.textChangesPanel.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            default:
                VideoMakerActivity videoMakerActivity2 = this.activity;
                if (stickerItem instanceof TextSticker) {
                    videoMakerActivity2.textEditorView = (TextSticker) stickerItem;
                }
                StickerView stickerView = VideoMakerActivity.imageStickerView;
                if (stickerView != null) {
                    stickerView.clearSelection();
                    VideoMakerActivity.imageStickerView.currentSticker = null;
                }
                videoMakerActivity2.mainButtonsScroll.setVisibility(View.GONE);
                videoMakerActivity2.titleView.setText(videoMakerActivity2.getResources().getString(R.string.add_text));
                videoMakerActivity2.findViewById(R.id.top_bar_next_button).setVisibility(View.GONE);
                if (videoMakerActivity2.featureContainer.getVisibility() == View.VISIBLE) {
                    videoMakerActivity2.featureContainer.setVisibility(View.GONE);
                }
                videoMakerActivity2.findViewById(R.id.video_play_animation_done).setVisibility(View.GONE);
                if (videoMakerActivity2.textChangesPanel.getVisibility() == View.INVISIBLE) {
                    videoMakerActivity2.textViewsContainer.setVisibility(View.VISIBLE);
                    videoMakerActivity2.textChangesPanel.setVisibility(View.VISIBLE);
                    videoMakerActivity2.textDoneIcon.setVisibility(View.VISIBLE);
                    videoMakerActivity2.textColorLayout.setVisibility(View.VISIBLE);
                    videoMakerActivity2.fontRecyclerLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }

    /**
     * Receives no sticker, so textEditorView is never updated here. Mode 0 clears the text sticker
     * view's selection, hides the feature container if VISIBLE and restores the main layout and
     * title, but leaves the text panels as they are.
     */
    public final void onStickerDragFinished() {
        switch (this.mode) {
            case 0:
                StickerView stickerView = VideoMakerActivity.textStickerView;
                if (stickerView != null) {
                    stickerView.clearSelection();
                    VideoMakerActivity.textStickerView.currentSticker = null;
                }
                VideoMakerActivity videoMakerActivity = this.activity;
                if (videoMakerActivity.featureContainer.getVisibility() == View.VISIBLE) {
                    videoMakerActivity.featureContainer.setVisibility(View.GONE);
                }
                videoMakerActivity.findViewById(R.id.video_play_animation_done).setVisibility(View.GONE);
                videoMakerActivity.mainButtonsScroll.setVisibility(View.VISIBLE);
                videoMakerActivity.findViewById(R.id.top_bar_next_button).setVisibility(View.VISIBLE);
                if (videoMakerActivity.videoType.equals("Single")) {
                    TitleUpdater.setTitle(videoMakerActivity, R.string.pvm, videoMakerActivity.titleView);
                    return;
                } else {
                    TitleUpdater.setTitle(videoMakerActivity, R.string.badayvm, videoMakerActivity.titleView);
                    return;
                }
            // Other modes only clear the image sticker view's selection; no view visibility
            // changes.
            default:
                StickerView stickerView2 = VideoMakerActivity.imageStickerView;
                if (stickerView2 != null) {
                    stickerView2.clearSelection();
                    VideoMakerActivity.imageStickerView.currentSticker = null;
                    return;
                }
                return;
        }
    }

    /**
     * Both modes do the same: a flipped TextSticker becomes the text to edit, and the layout and
     * selections are untouched.
     */
    @Override
    public final void onStickerFlipped(StickerItem stickerItem) {
        switch (this.mode) {
            case 0:
                if (stickerItem instanceof TextSticker) {
                    this.activity.textEditorView = (TextSticker) stickerItem;
                    return;
                }
                return;
            default:
                if (stickerItem instanceof TextSticker) {
                    this.activity.textEditorView = (TextSticker) stickerItem;
                    return;
                }
                return;
        }
    }

    /**
     * Mode 0 performs the double tap steps and also hides the feature container when it is
     * VISIBLE.
     */
    @Override
    public final void onStickerSelected(StickerItem stickerItem) {
        switch (this.mode) {
            case 0:
                VideoMakerActivity videoMakerActivity = this.activity;
                if (stickerItem instanceof TextSticker) {
                    videoMakerActivity.textEditorView = (TextSticker) stickerItem;
                }
                StickerView stickerView = VideoMakerActivity.textStickerView;
                if (stickerView != null) {
                    stickerView.clearSelection();
                    VideoMakerActivity.textStickerView.currentSticker = null;
                }
                if (videoMakerActivity.featureContainer.getVisibility() == View.VISIBLE) {
                    videoMakerActivity.featureContainer.setVisibility(View.GONE);
                }
                videoMakerActivity.findViewById(R.id.video_play_animation_done).setVisibility(View.GONE);
                videoMakerActivity.mainButtonsScroll.setVisibility(View.VISIBLE);
                videoMakerActivity.findViewById(R.id.top_bar_next_button).setVisibility(View.VISIBLE);
                if (videoMakerActivity.videoType.equals("Single")) {
                    TitleUpdater.setTitle(videoMakerActivity, R.string.pvm, videoMakerActivity.titleView);
                } else {
                    TitleUpdater.setTitle(videoMakerActivity, R.string.badayvm, videoMakerActivity.titleView);
                }
                if (videoMakerActivity.fontRecyclerLayout.getVisibility() == View.VISIBLE) {
                    videoMakerActivity.fontRecyclerLayout.setVisibility(View.INVISIBLE);
                } else if (videoMakerActivity.textColorLayout.getVisibility() == View.VISIBLE) {
                    videoMakerActivity.textColorLayout.setVisibility(View.INVISIBLE);
                }
                // Hides the same five views as the double tap handler in a different order; the
                // end state is the same because each call sets a single view.
                if (videoMakerActivity.textChangesPanel.getVisibility() == View.VISIBLE) {
                    videoMakerActivity.textColorLayout.setVisibility(View.INVISIBLE);
                    videoMakerActivity.textViewsContainer.setVisibility(View.GONE);
                    videoMakerActivity.textDoneIcon.setVisibility(View.GONE);
                    videoMakerActivity.fontRecyclerLayout.setVisibility(View.INVISIBLE);
                    videoMakerActivity.textChangesPanel.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            // Unlike the double tap, this path changes the layout only inside the INVISIBLE check.
            // When textChangesPanel is VISIBLE or GONE, selecting updates textEditorView and the
            // image selection and nothing else. Example: with the panel GONE and the main buttons
            // VISIBLE, the main buttons stay VISIBLE.
            default:
                StickerView stickerView2 = VideoMakerActivity.textStickerView;
                VideoMakerActivity videoMakerActivity2 = this.activity;
                if (stickerItem instanceof TextSticker) {
                    videoMakerActivity2.textEditorView = (TextSticker) stickerItem;
                }
                StickerView stickerView3 = VideoMakerActivity.imageStickerView;
                if (stickerView3 != null) {
                    stickerView3.clearSelection();
                    VideoMakerActivity.imageStickerView.currentSticker = null;
                }
                if (videoMakerActivity2.textChangesPanel.getVisibility() == View.INVISIBLE) {
                    videoMakerActivity2.textViewsContainer.setVisibility(View.VISIBLE);
                    videoMakerActivity2.textChangesPanel.setVisibility(View.VISIBLE);
                    videoMakerActivity2.fontRecyclerLayout.setVisibility(View.VISIBLE);
                    videoMakerActivity2.textDoneIcon.setVisibility(View.VISIBLE);
                    videoMakerActivity2.textColorLayout.setVisibility(View.VISIBLE);
                    // The feature container, main buttons, title and top buttons switch only after
                    // the panels open, inside the same INVISIBLE branch.
                    if (videoMakerActivity2.featureContainer.getVisibility() == View.VISIBLE) {
                        videoMakerActivity2.featureContainer.setVisibility(View.GONE);
                    }
                    videoMakerActivity2.mainButtonsScroll.setVisibility(View.GONE);
                    videoMakerActivity2.titleView.setText(videoMakerActivity2.getResources().getString(R.string.add_text));
                    videoMakerActivity2.findViewById(R.id.top_bar_next_button).setVisibility(View.GONE);
                    videoMakerActivity2.findViewById(R.id.video_play_animation_done).setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }

    /**
     * Same in both modes: a touch only records a TextSticker for editing, leaving selections and
     * layout unchanged.
     */
    @Override
    public final void onStickerTouched(StickerItem stickerItem) {
        switch (this.mode) {
            case 0:
                if (stickerItem instanceof TextSticker) {
                    this.activity.textEditorView = (TextSticker) stickerItem;
                    return;
                }
                return;
            default:
                if (stickerItem instanceof TextSticker) {
                    this.activity.textEditorView = (TextSticker) stickerItem;
                    return;
                }
                return;
        }
    }

    /**
     * Mode 0 repeats the selection handler's mode 0 steps.
     */
    @Override
    public final void onStickerZoomFinished(StickerItem stickerItem) {
        switch (this.mode) {
            case 0:
                VideoMakerActivity videoMakerActivity = this.activity;
                if (stickerItem instanceof TextSticker) {
                    videoMakerActivity.textEditorView = (TextSticker) stickerItem;
                }
                StickerView stickerView0 = VideoMakerActivity.textStickerView;
                if (stickerView0 != null) {
                    stickerView0.clearSelection();
                    VideoMakerActivity.textStickerView.currentSticker = null;
                }
                if (videoMakerActivity.featureContainer.getVisibility() == View.VISIBLE) {
                    videoMakerActivity.featureContainer.setVisibility(View.GONE);
                }
                videoMakerActivity.findViewById(R.id.video_play_animation_done).setVisibility(View.GONE);
                videoMakerActivity.mainButtonsScroll.setVisibility(View.VISIBLE);
                videoMakerActivity.findViewById(R.id.top_bar_next_button).setVisibility(View.VISIBLE);
                if (videoMakerActivity.videoType.equals("Single")) {
                    TitleUpdater.setTitle(videoMakerActivity, R.string.pvm, videoMakerActivity.titleView);
                } else {
                    TitleUpdater.setTitle(videoMakerActivity, R.string.badayvm, videoMakerActivity.titleView);
                }
                if (videoMakerActivity.fontRecyclerLayout.getVisibility() == View.VISIBLE) {
                    videoMakerActivity.fontRecyclerLayout.setVisibility(View.INVISIBLE);
                } else if (videoMakerActivity.textColorLayout.getVisibility() == View.VISIBLE) {
                    videoMakerActivity.textColorLayout.setVisibility(View.INVISIBLE);
                }
                if (videoMakerActivity.textChangesPanel.getVisibility() == View.VISIBLE) {
                    videoMakerActivity.textDoneIcon.setVisibility(View.GONE);
                    videoMakerActivity.textColorLayout.setVisibility(View.INVISIBLE);
                    videoMakerActivity.textViewsContainer.setVisibility(View.GONE);
                    videoMakerActivity.fontRecyclerLayout.setVisibility(View.INVISIBLE);
                    videoMakerActivity.textChangesPanel.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            default:
                VideoMakerActivity videoMakerActivity2 = this.activity;
                if (stickerItem instanceof TextSticker) {
                    videoMakerActivity2.textEditorView = (TextSticker) stickerItem;
                }
                StickerView stickerView = VideoMakerActivity.imageStickerView;
                if (stickerView != null) {
                    stickerView.clearSelection();
                    VideoMakerActivity.imageStickerView.currentSticker = null;
                }
                // The font list and colour layout become VISIBLE before the panel check and
                // whatever its result. Example: with textChangesPanel GONE, these two show while
                // the panel, container and done icon stay as they were.
                videoMakerActivity2.fontRecyclerLayout.setVisibility(View.VISIBLE);
                videoMakerActivity2.textColorLayout.setVisibility(View.VISIBLE);
                videoMakerActivity2.findViewById(R.id.top_bar_next_button).setVisibility(View.GONE);
                videoMakerActivity2.mainButtonsScroll.setVisibility(View.GONE);
                // Here the title goes through TitleUpdater with the add_text resource, whereas the
                // other callbacks set that resource's string directly on titleView.
                TitleUpdater.setTitle(videoMakerActivity2, R.string.add_text, videoMakerActivity2.titleView);
                if (videoMakerActivity2.featureContainer.getVisibility() == View.VISIBLE) {
                    videoMakerActivity2.featureContainer.setVisibility(View.GONE);
                }
                videoMakerActivity2.findViewById(R.id.video_play_animation_done).setVisibility(View.GONE);
                if (videoMakerActivity2.textChangesPanel.getVisibility() == View.INVISIBLE) {
                    videoMakerActivity2.textViewsContainer.setVisibility(View.VISIBLE);
                    videoMakerActivity2.textChangesPanel.setVisibility(View.VISIBLE);
                    videoMakerActivity2.textDoneIcon.setVisibility(View.VISIBLE);
                    videoMakerActivity2.textColorLayout.setVisibility(View.VISIBLE);
                    videoMakerActivity2.fontRecyclerLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }

    /**
     * Restores the main layout and hides open text panels in both modes, but only when a static
     * sticker view exists. Mode 0 requires imageStickerView and other modes textStickerView; if
     * that field is null the call does nothing. Neither mode clears a selection or touches
     * featureContainer.
     */
    public final void onRefresh() {
        switch (this.mode) {
            case 0:
                // The guarding sticker view is only null-tested here; its selection is left as it
                // is.
                StickerView stickerView = VideoMakerActivity.imageStickerView;
                if (stickerView != null) {
                    VideoMakerActivity videoMakerActivity = this.activity;
                    // Same one-of-two rule as in the gesture handlers: with both VISIBLE, only the
                    // font list is hidden unless the panel block below runs.
                    if (videoMakerActivity.fontRecyclerLayout.getVisibility() == View.VISIBLE) {
                        videoMakerActivity.fontRecyclerLayout.setVisibility(View.INVISIBLE);
                    } else if (videoMakerActivity.textColorLayout.getVisibility() == View.VISIBLE) {
                        videoMakerActivity.textColorLayout.setVisibility(View.INVISIBLE);
                    }
                    videoMakerActivity.findViewById(R.id.video_play_animation_done).setVisibility(View.GONE);
                    videoMakerActivity.mainButtonsScroll.setVisibility(View.VISIBLE);
                    videoMakerActivity.findViewById(R.id.top_bar_next_button).setVisibility(View.VISIBLE);
                    if (videoMakerActivity.videoType.equals("Single")) {
                        TitleUpdater.setTitle(videoMakerActivity, R.string.pvm, videoMakerActivity.titleView);
                    } else {
                        TitleUpdater.setTitle(videoMakerActivity, R.string.badayvm, videoMakerActivity.titleView);
                    }
                    if (videoMakerActivity.textChangesPanel.getVisibility() == View.VISIBLE) {
                        videoMakerActivity.textDoneIcon.setVisibility(View.GONE);
                        videoMakerActivity.textColorLayout.setVisibility(View.INVISIBLE);
                        videoMakerActivity.textViewsContainer.setVisibility(View.GONE);
                        videoMakerActivity.fontRecyclerLayout.setVisibility(View.INVISIBLE);
                        videoMakerActivity.textChangesPanel.setVisibility(View.INVISIBLE);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Other modes differ from mode 0 only in which static view guards the work and in
                // the order of the visibility calls.
                StickerView stickerView2 = VideoMakerActivity.textStickerView;
                if (stickerView2 != null) {
                    VideoMakerActivity videoMakerActivity2 = this.activity;
                    if (videoMakerActivity2.fontRecyclerLayout.getVisibility() == View.VISIBLE) {
                        videoMakerActivity2.fontRecyclerLayout.setVisibility(View.INVISIBLE);
                    } else if (videoMakerActivity2.textColorLayout.getVisibility() == View.VISIBLE) {
                        videoMakerActivity2.textColorLayout.setVisibility(View.INVISIBLE);
                    }
                    videoMakerActivity2.mainButtonsScroll.setVisibility(View.VISIBLE);
                    videoMakerActivity2.findViewById(R.id.video_play_animation_done).setVisibility(View.GONE);
                    videoMakerActivity2.findViewById(R.id.top_bar_next_button).setVisibility(View.VISIBLE);
                    if (videoMakerActivity2.videoType.equals("Single")) {
                        TitleUpdater.setTitle(videoMakerActivity2, R.string.pvm, videoMakerActivity2.titleView);
                    } else {
                        TitleUpdater.setTitle(videoMakerActivity2, R.string.badayvm, videoMakerActivity2.titleView);
                    }
                    // As in mode 0, textColorLayout and fontRecyclerLayout are both hidden along
                    // with the panel.
                    if (videoMakerActivity2.textChangesPanel.getVisibility() == View.VISIBLE) {
                        videoMakerActivity2.textColorLayout.setVisibility(View.INVISIBLE);
                        videoMakerActivity2.fontRecyclerLayout.setVisibility(View.INVISIBLE);
                        videoMakerActivity2.textChangesPanel.setVisibility(View.INVISIBLE);
                        videoMakerActivity2.textViewsContainer.setVisibility(View.GONE);
                        videoMakerActivity2.textDoneIcon.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
