package app.premium.click;

import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.subscription2.PremiumPageActivity;

import ui.MotionUtils;

/**
 * This selects the monthly plan. The purchase button buys whatever weeklyProductDetails holds, so
 * this listener stores monthlyProductDetails there.
 */
public final class PlanTabListener implements View.OnClickListener {
    public final PremiumPageActivity activity;

    public PlanTabListener(PremiumPageActivity premiumPageActivity) {
        this.activity = premiumPageActivity;
    }

    @Override
    public void onClick(View view) {
        PremiumPageActivity page = this.activity;
        page.weeklyProductDetails = page.monthlyProductDetails;
        // Only this card's tick is visible. 4 hides the other ticks while keeping their space, so
        // the layout does not jump.
        page.strlyTick.setVisibility(0);
        page.monthlytick.setVisibility(4);
        page.yearlyTick.setVisibility(4);
        // The selected card alone gets the red background. The other plan listeners set the
        // opposite pattern, so all three must be changed together.
        page.cardLayout1.setBackgroundColor(page.getResources().getColor(R.color.red));
        page.cardRelative1.setBackgroundColor(page.getResources().getColor(R.color.card_background));
        page.cardRelative2.setBackgroundColor(page.getResources().getColor(R.color.card_background));
        MotionUtils.c(page, R.color.white, page.strTitle);
        MotionUtils.c(page, R.color.white, page.strPerWeek);
        MotionUtils.c(page, R.color.white, page.strPrice);
        MotionUtils.c(page, R.color.black, page.monthTitle);
        MotionUtils.c(page, R.color.black, page.monthPerMonth);
        MotionUtils.c(page, R.color.black, page.monthPrice);
        MotionUtils.c(page, R.color.black, page.yearTitle);
        MotionUtils.c(page, R.color.black, page.yearPerYear);
        MotionUtils.c(page, R.color.black, page.yearPrice);
        page.monthSmallLayout.setBackgroundResource(R.drawable.premium_button_background_red);
        page.yearSmallLayout.setBackgroundResource(R.drawable.premium_button_background_red);
        MotionUtils.c(page, R.color.white, page.topLeftText);
        MotionUtils.c(page, R.color.white, page.topLeftSecondText);
    }
}
