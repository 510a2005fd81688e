package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.universalvideoview;

import mediacontrol.MediaPlayerControl;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

/**
 * The video surface of the sharing screen. It plays like a VideoView and reports to the
 * UniversalMediaController laid over it: play state on start and pause, the centre play button at
 * the end of the video and the error layout when the video cannot be played.
 */
public class UniversalVideoView extends VideoView implements MediaPlayerControl,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    public boolean canPause = true;
    public UniversalMediaController mediaController;

    public UniversalVideoView(Context context) {
        this(context, null);
    }

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCompletionListener(this);
        setOnErrorListener(this);
    }

    public void setMediaController(UniversalMediaController controller) {
        mediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
        }
    }

    @Override
    public void start() {
        super.start();
        if (mediaController != null) {
            UniversalMediaController.hideOverlays(mediaController);
            mediaController.updatePlayButton();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (mediaController != null) {
            mediaController.updatePlayButton();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mediaController != null) {
            mediaController.updatePlayButton();
            UniversalMediaController.switchOverlay(mediaController, R.id.center_play_btn);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (mediaController != null) {
            UniversalMediaController.switchOverlay(mediaController, R.id.error_layout);
        }
        return true;
    }
}
