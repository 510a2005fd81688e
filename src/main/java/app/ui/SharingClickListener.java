/*
 * Handles clicks on the sharing screen, with action choosing the effect. Action 0 pauses the video
 * and calls showAdThenGoHome(1). Action 1 plays videoPath in the screen's VideoView when the
 * screen was opened from the video maker or the status maker. Action 2 acts as back, and every
 * other action starts a bounce animation on one share icon.
 */
package app.ui;

import android.net.Uri;
import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Sharing_act;

public final class SharingClickListener implements View.OnClickListener {
    public final Sharing_act activity;
    /**
     * Codes above 8, like any value without its own case, bounce driveIcon through default.
     */
    public final int action;

    public SharingClickListener(Sharing_act sharing_act, int i) {
        super();
        this.action = i;
        this.activity = sharing_act;
    }

    @Override
    public final void onClick(View view) {
        Sharing_act sharing_act = this.activity;
        switch (this.action) {
            case 0:
                sharing_act.videoView.pause();
                sharing_act.showAdThenGoHome(1);
                return;
            case 1:
                Sharing_act sharing_act2 = this.activity;
                try {
                    // If navigationType is null, equals throws and the outer catch prints the
                    // trace. Values other than the two recognized ones do nothing.
                    if (sharing_act2.navigationType.equals("fromvideomaker")) {
                        String str = sharing_act2.videoPath;
                        // A null or empty videoPath leaves playback untouched.
                        if (str == null || str.equals("")) {
                            return;
                        }
                        try {
                            Uri parse = Uri.parse(sharing_act2.videoPath);
                            sharing_act2.videoView.setVideoURI(parse);
                            // The play button is hidden before playback starts.
                            sharing_act2.playButton.setVisibility(View.GONE);
                            sharing_act2.videoView.start();
                            // Color 0 is transparent ARGB, so the view's background no longer
                            // covers the playing frames.
                            sharing_act2.videoView.setBackgroundColor(0);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    } else if (sharing_act2.navigationType.equals("fromstatusmaker")) {
                        String str2 = sharing_act2.videoPath;
                        if (str2 == null || str2.equals("")) {
                            return;
                        }
                        try {
                            Uri parse2 = Uri.parse(sharing_act2.videoPath);
                            sharing_act2.videoView.setVideoURI(parse2);
                            sharing_act2.playButton.setVisibility(View.GONE);
                            sharing_act2.videoView.start();
                            sharing_act2.videoView.setBackgroundColor(0);
                            return;
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            return;
                        }
                    } else {
                        return;
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            case 2:
                sharing_act.onBackPressed();
                return;
            case 3:
                // Cases 3 to 8 and default only animate a share icon, using an animation object
                // held by the activity; this listener starts no sharing itself.
                sharing_act.facebookIcon.startAnimation(sharing_act.facebookAnim);
                return;
            case 4:
                sharing_act.whatsappIcon.startAnimation(sharing_act.whatsappAnim);
                return;
            case 5:
                sharing_act.instaIcon.startAnimation(sharing_act.instaAnim);
                return;
            case 6:
                sharing_act.moreIcon.startAnimation(sharing_act.driveAnim);
                return;
            case 7:
                sharing_act.telegramIcon.startAnimation(sharing_act.moreAnim);
                return;
            case 8:
                sharing_act.snapchatIcon.startAnimation(sharing_act.telegramAnim);
                return;
            default:
                sharing_act.driveIcon.startAnimation(sharing_act.snapchatAnim);
                return;
        }
    }
}
