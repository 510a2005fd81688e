/*
 * Closes the premium page when the attached view is tapped, by calling finish on the activity
 * given at construction; no other state is touched.
 */
package app.premium.click;

import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.subscription2.PremiumPageActivity;

public final class CloseButtonListener implements View.OnClickListener {
    public final PremiumPageActivity activity;

    public CloseButtonListener(PremiumPageActivity premiumPageActivity) {
        this.activity = premiumPageActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
