/*
 * Draws and drives playback controls over a video: a play button, a centre play button, a back
 * button, a seek bar scaled to 0–1000, played and total time texts, and loading and error
 * overlays, of which switchOverlay shows one at a time. The constructor inflates the layout into
 * this frame and binds the views, and setMediaPlayer must then be given the player. Several
 * methods cast that player to UniversalVideoView, so any other MediaPlayerControl throws
 * ClassCastException there. Touch, trackball and key input show or hide controlLayout and toggle
 * playback, and showControls posts message codes 1 and 2 to messageHandler. Every listener object
 * is built with this controller, whose flags are public.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.universalvideoview;

import mediacontrol.BackClickListener;
import mediacontrol.CenterPlayListener;
import mediacontrol.FrameHandler;
import mediacontrol.MediaPlayerControl;
import mediacontrol.PlayClickListener;
import mediacontrol.SeekListener;
import mediacontrol.TouchListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ui.AttrIds;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import java.util.Formatter;
import java.util.Locale;

public class UniversalMediaController extends FrameLayout {
    
    public static final int ZERO_FLAG = 0;
    private static final int ACTION_SHOW_CONTROLLER = 1;
    private static final int ACTION_HIDE_CONTROLLER = 2;

    public MediaPlayerControl mediaPlayer;
    /**
     * Starts true, so the first showControls call skips the progress refresh and focus block and
     * only updates the button and the visibilities.
     */
    public boolean controlsShown = true;
    public boolean touchHandled = false;
    /**
     * While this is set, updateProgress leaves the bar and texts alone and returns 0.
     */
    public boolean dragging;
    /**
     * Decides whether showControls makes the back button VISIBLE or INVISIBLE; INVISIBLE keeps its
     * layout space.
     */
    public boolean pinned = false;

    public View controlLayout;
    public ViewGroup loadingLayout;
    public ViewGroup errorLayout;
    public ImageButton playButton;
    public View centerPlayButton;
    public View backButton;

    public ProgressBar progressBar;
    public TextView playedText;
    public TextView durationText;
    public TextView titleText;

    /**
     * formatter writes into formatBuilder, so formatTime clears the builder before each use
     * because Formatter appends.
     */
    public StringBuilder formatBuilder;
    public Formatter formatter;
    
    /**
     * Built with this controller and the code 0; showControls and hideControls post messages to it
     * and remove them from it.
     */
    public final FrameHandler messageHandler = new FrameHandler(this, 0);
    
    public final PlayClickListener playClickListener;
    public final BackClickListener backClickListener;
    public final CenterPlayListener centerPlayListener;
    public final SeekListener seekListener;

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);

        TouchListener touchListener = new TouchListener(this, 0);

        playClickListener = new PlayClickListener(this);
        backClickListener = new BackClickListener(this);
        centerPlayListener = new CenterPlayListener(this);
        seekListener = new SeekListener(this);

        try {
            // The attributes are read and recycled without use; if reading them throws, the
            // constructor returns before inflating, which leaves every view field null.
            TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.MEDIA_CONTROLLER_ATTRS);
            a.recycle();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with this as root attaches the layout as a child and returns the root
            // itself, so the touch listener is set on this controller.
            View v = inflater.inflate(R.layout.uvv_player_controller, this);
            v.setOnTouchListener(touchListener);
            bindViews(v);
        } catch (Exception e) { }
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Each view is looked up by id, and the play, centre, back and seek views get listeners only
     * when found. Any exception is printed, so fields after the failing step stay null.
     */
    public final void bindViews(View v) {
        try {
            controlLayout = v.findViewById(R.id.control_layout);
            loadingLayout = (ViewGroup) v.findViewById(R.id.loading_layout);
            errorLayout = (ViewGroup) v.findViewById(R.id.error_layout);
            playButton = (ImageButton) v.findViewById(R.id.turn_button);
            centerPlayButton = v.findViewById(R.id.center_play_btn);
            backButton = v.findViewById(R.id.back_btn);
            try {
                if (playButton != null) {
                    playButton.requestFocus();
                    playButton.setOnClickListener(playClickListener);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (centerPlayButton != null) {
                centerPlayButton.setOnClickListener(centerPlayListener);
            }
            if (backButton != null) {
                backButton.setOnClickListener(backClickListener);
            }
            progressBar = (ProgressBar) v.findViewById(R.id.seekbar);
            if (progressBar != null) {
                if (progressBar instanceof SeekBar) {
                    SeekBar seeker = (SeekBar) progressBar;
                    seeker.setOnSeekBarChangeListener(seekListener);
                }
                // 1000 is the scale updateProgress uses for both primary and secondary progress.
                progressBar.setMax(1000);
            }

            durationText = (TextView) v.findViewById(R.id.duration);
            playedText = (TextView) v.findViewById(R.id.has_played);
            titleText = (TextView) v.findViewById(R.id.title);

            formatBuilder = new StringBuilder();
            formatter = new Formatter(formatBuilder, Locale.getDefault());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds and drops the sub-second rest: 3,725,000
     * ms is 3725 s, which gives 1 h, 2 min, 5 s and "1:02:05"; 65,000 ms has no hours and gives
     * "01:05". toString copies the builder, so the next call does not change a returned value.
     */
    public final String formatTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        formatBuilder.setLength(0);
        return hours > 0 ?
                formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Returns the current position in ms after refreshing the bar and the time texts, or returns 0
     * and refreshes nothing when there is no player or a drag is in progress.
     */
    public final int updateProgress() {
        if (mediaPlayer == null || dragging) {
            return ZERO_FLAG;
        }
        int position = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();
        if (progressBar != null){
            if (duration > 0) {
                // use long to avoid overflow
                long pos = 1000L * position / duration;
                progressBar.setProgress((int) pos);
            }
            int percent = mediaPlayer.getBufferPercentage();
            // A buffer percentage of 0–100 times 10 maps onto the same 0–1000 scale; 45% gives
            // 450.
            progressBar.setSecondaryProgress(percent * 10);
        }
        if (durationText != null)
            durationText.setText(formatTime(duration));
        if (playedText != null)
            playedText.setText(formatTime(position));

        return position;
    }

    /**
     * Needs playButton and centerPlayButton to be bound. While playing, the stop image shows and
     * the centre button is removed; otherwise the play image and the centre button show.
     */
    public final void updatePlayButton() {
        if (mediaPlayer != null
                && ((UniversalVideoView)mediaPlayer).isPlaying()) {
            playButton.setImageResource(R.drawable.uvv_stop_btn);
            centerPlayButton.setVisibility(View.GONE);
        } else {
            playButton.setImageResource(R.drawable.ic_play);
            centerPlayButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes a 3000 ms timeout as the delay for the code-1 message.
     */
    public final void showControlsBriefly() {
        showControls(3000);
    }

    /**
     * A timeout of 0 sends only the immediate code-2 message and no delayed one.
     */
    public final void showControls(int timeout) {
        try {
            if (!controlsShown) {
                updateProgress();
                if (playButton != null) {
                    playButton.requestFocus();
                }

                try {
                    // The play button is disabled when the player reports that it cannot pause;
                    // this block never enables it again.
                    if (playButton != null && mediaPlayer != null
                            && !((UniversalVideoView)mediaPlayer).canPause) {
                        playButton.setEnabled(false);
                    }
                } catch (IncompatibleClassChangeError ex) {
                    ex.printStackTrace();
                }

                controlsShown = true;
            }
            updatePlayButton();

            backButton.setVisibility(pinned ? View.VISIBLE : View.INVISIBLE);

            if (getVisibility() != VISIBLE) {
                setVisibility(VISIBLE);
            }
            if (controlLayout.getVisibility() != View.VISIBLE) {
                controlLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            // Code 2 is sent at once. The code-1 message is sent only for a non-zero timeout,
            // after any pending code-1 message is removed, so repeated calls restart the delay
            // instead of stacking.
            messageHandler.sendEmptyMessage(ACTION_HIDE_CONTROLLER);
            Message msg = messageHandler.obtainMessage(ACTION_SHOW_CONTROLLER);
            if (timeout != ZERO_FLAG) {
                messageHandler.removeMessages(ACTION_SHOW_CONTROLLER);
                messageHandler.sendMessageDelayed(msg, timeout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only when the controls are shown; pending code-2 messages are removed so they cannot
     * run after the hide.
     */
    public final void hideControls() {
        if (controlsShown) {
            messageHandler.removeMessages(ACTION_HIDE_CONTROLLER);
            controlLayout.setVisibility(View.GONE);
            controlsShown = false;
        }
    }

    /**
     * Hides all three overlays, so all three views must be bound.
     */
    public static void hideOverlays(UniversalMediaController uc){
        if(uc.centerPlayButton.getVisibility()==VISIBLE)
            uc.centerPlayButton.setVisibility(View.GONE);
        if(uc.errorLayout.getVisibility()==VISIBLE)
            uc.errorLayout.setVisibility(View.GONE);
        if(uc.loadingLayout.getVisibility()==VISIBLE)
            uc.loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Makes the overlay with the given id visible and hides the other two; any other id changes
     * nothing. Each view is set only when its visibility differs.
     */
    public static void switchOverlay(UniversalMediaController uc, int id) {
        if (id == R.id.center_play_btn) {

            if(uc.centerPlayButton.getVisibility()!=VISIBLE)
                uc.centerPlayButton.setVisibility(View.VISIBLE);
            if(uc.loadingLayout.getVisibility()==VISIBLE)
                uc.loadingLayout.setVisibility(View.GONE);
            if(uc.errorLayout.getVisibility()==VISIBLE)
                uc.errorLayout.setVisibility(View.GONE);

        } else if (id == R.id.loading_layout) {

            if(uc.loadingLayout.getVisibility()!=VISIBLE)
                uc.loadingLayout.setVisibility(View.VISIBLE);
            if(uc.centerPlayButton.getVisibility()==VISIBLE)
                uc.centerPlayButton.setVisibility(View.GONE);
            if(uc.errorLayout.getVisibility()==VISIBLE)
                uc.errorLayout.setVisibility(View.GONE);

        } else if (id == R.id.error_layout) {

            if(uc.errorLayout.getVisibility()!=VISIBLE)
                uc.errorLayout.setVisibility(View.VISIBLE);
            if(uc.centerPlayButton.getVisibility()==VISIBLE)
                uc.centerPlayButton.setVisibility(View.GONE);
            if(uc.loadingLayout.getVisibility()==VISIBLE)
                uc.loadingLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Stores the player and refreshes the play button; for a player that is not a
     * UniversalVideoView, the cast inside updatePlayButton throws, and that exception is caught
     * here.
     */
    public void setMediaPlayer(MediaPlayerControl player) {
        try {
            mediaPlayer = player;
            updatePlayButton();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Every touch action is consumed because the method returns true.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press shows the controls with no timeout and clears touchHandled so the
                // release can act.
                showControls(0);
                touchHandled = false;
                break;
            case MotionEvent.ACTION_UP:
                if (!touchHandled) {
                    touchHandled = false;
                    // On release, a visible centre button is clicked as if tapped; otherwise the
                    // controls show for 3000 ms.
                    if (centerPlayButton.getVisibility() == View.VISIBLE) {
                        centerPlayButton.performClick();
                    } else {
                        showControlsBriefly();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                hideControls();
                break;
        }

        return true;
    }

    @Override
    public final boolean onTrackballEvent(MotionEvent ev) {
        // Returning false lets the trackball event go on to other handlers after the controls are
        // shown.
        showControlsBriefly();
        return false;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // True only for the first ACTION_DOWN of a key, so auto-repeats and key releases toggle
        // nothing while the key is still consumed.
        final boolean uniqueDown = event.getRepeatCount() == ZERO_FLAG
                && event.getAction() == KeyEvent.ACTION_DOWN;
        // Headset hook, play/pause and space toggle between pause and start; these branches cast
        // mediaPlayer and need it to be set.
        if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                || keyCode == KeyEvent.KEYCODE_SPACE) {
            if (uniqueDown) {
                if(((UniversalVideoView)mediaPlayer).isPlaying())
                    ((UniversalVideoView)mediaPlayer).pause();
                else
                    ((UniversalVideoView)mediaPlayer).start();

                updatePlayButton();
                showControlsBriefly();
                if (playButton != null) {
                    playButton.requestFocus();
                }
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
            // Play starts only a stopped player, and pause or stop pauses only a playing one, so
            // repeating those keys does nothing.
            if (uniqueDown && !((UniversalVideoView)mediaPlayer).isPlaying()) {
                ((UniversalVideoView)mediaPlayer).start();
                updatePlayButton();
                showControlsBriefly();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP
                || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
            if (uniqueDown && ((UniversalVideoView)mediaPlayer).isPlaying()) {
                ((UniversalVideoView)mediaPlayer).pause();
                updatePlayButton();
                showControlsBriefly();
            }
            return true;
        } else if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                || keyCode == KeyEvent.KEYCODE_VOLUME_UP
                || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE
                || keyCode == KeyEvent.KEYCODE_CAMERA) {
            // Volume, mute and camera keys go to normal dispatch without showing the controls.
            return super.dispatchKeyEvent(event);
        } else if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
            // Back and menu are consumed here, so they never reach normal dispatch; the first
            // press hides the controls.
            if (uniqueDown) {
                hideControls();
            }
            return true;
        }

        // Any other key shows the controls briefly and is then dispatched normally.
        showControlsBriefly();
        return super.dispatchKeyEvent(event);
    }

    /**
     * Enables or disables the play button and the seek bar, and enables the back button whatever
     * the argument; super.setEnabled is not called, so this view's own enabled state stays
     * unchanged.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (playButton != null) {
            playButton.setEnabled(enabled);
        }
        if (progressBar != null) {
            progressBar.setEnabled(enabled);
        }
        backButton.setEnabled(true);
    }

}
