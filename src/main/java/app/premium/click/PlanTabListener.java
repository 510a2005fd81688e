/*
 * Marks the weekly plan as the chosen one when its view is tapped. It copies the page's
 * subscriptionDetails into weeklyProductDetails, which the purchase branch of
 * PremiumActionListener reads. It then shows only the weekly tick, paints the first card red with
 * white text, and resets the monthly and yearly cards to the normal background with black text.
 */
package app.premium.click;

import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.subscription2.PremiumPageActivity;


public final class PlanTabListener implements View.OnClickListener {
    public final PremiumPageActivity activity;

    public PlanTabListener(PremiumPageActivity premiumPageActivity) {
        this.activity = premiumPageActivity;
    }

    @Override
    public void onClick(View view) {
        PremiumPageActivity page = this.activity;
        // weeklyProductDetails holds the plan that is currently selected, so this assignment
        // decides what a later tap on the purchase button buys.
        page.weeklyProductDetails = page.subscriptionDetails;
        page.weeklyTick.setVisibility(View.VISIBLE);
        page.monthlyTick.setVisibility(View.INVISIBLE);
        page.yearlyTick.setVisibility(View.INVISIBLE);
        // Every one of these views is also set by cases 3 and 4 of PremiumActionListener, so the
        // look depends only on the last plan tapped, not on what was selected before.
        page.cardLayout1.setBackgroundColor(page.getResources().getColor(R.color.red));
        page.cardRelative1.setBackgroundColor(page.getResources().getColor(R.color.card_background));
        page.cardRelative2.setBackgroundColor(page.getResources().getColor(R.color.card_background));
        page.weeklyTitle.setTextColor(page.getResources().getColor(R.color.white));
        page.weeklyPerWeek.setTextColor(page.getResources().getColor(R.color.white));
        page.weeklyPrice.setTextColor(page.getResources().getColor(R.color.white));
        page.monthlyTitle.setTextColor(page.getResources().getColor(R.color.black));
        page.monthlyPerMonth.setTextColor(page.getResources().getColor(R.color.black));
        page.monthlyPrice.setTextColor(page.getResources().getColor(R.color.black));
        page.yearlyTitle.setTextColor(page.getResources().getColor(R.color.black));
        page.yearlyPerYear.setTextColor(page.getResources().getColor(R.color.black));
        page.yearlyPrice.setTextColor(page.getResources().getColor(R.color.black));
        // Both small badges turn red here, while the monthly and yearly selections each turn their
        // own badge grey.
        page.monthSmallLayout.setBackgroundResource(R.drawable.premium_button_background_red);
        page.yearSmallLayout.setBackgroundResource(R.drawable.premium_button_background_red);
        page.topLeftText.setTextColor(page.getResources().getColor(R.color.white));
        page.topLeftSecondText.setTextColor(page.getResources().getColor(R.color.white));
    }
}
