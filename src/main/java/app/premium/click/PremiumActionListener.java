/*
 * Handles the premium page's action buttons, choosing the behaviour from the integer code given at
 * construction, so one class serves several views. Codes 0 and 1 open the store's subscription
 * management page and the privacy policy screen. Code 2 queries existing subscriptions, 3 and 4
 * select the monthly or yearly plan and restyle the cards, and any other code starts billing for
 * the plan held in weeklyProductDetails. A plan must be stored in that field before the purchase
 * tap; otherwise the purchase branch only logs that nothing is selected.
 */
package app.premium.click;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryPurchasesParams;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Privacy_policy;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.subscription2.PremiumPageActivity;

import java.util.Arrays;

public final class PremiumActionListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; any value outside 0 to 4, including negatives, falls through
     * to the purchase branch.
     */
    public final int action;
    public final PremiumPageActivity activity;

    public PremiumActionListener(PremiumPageActivity premiumPageActivity, int action) {
        this.action = action;
        this.activity = premiumPageActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                int defaultValue = PremiumPageActivity.DEFAULT_INT;
                Context context = this.activity;
                // Calling getClass throws a NullPointerException before any intent is built if the
                // activity reference is null.
                context.getClass();
                // If starting the activity fails, for example because no installed app can view
                // the link, the error is logged and the page stays open instead of crashing.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions"));
                    context.startActivity(intent);
                    return;
                } catch (Exception e) {
                    Log.e("error", e.getMessage());
                    return;
                }
            }
            case 1: {
                int defaultValue = PremiumPageActivity.DEFAULT_INT;
                Context context = this.activity;
                context.getClass();
                try {
                    // An explicit intent naming the in-app Privacy_policy screen, so no other app
                    // is asked to handle it.
                    Intent intent = new Intent(context, Privacy_policy.class);
                    context.startActivity(intent);
                    return;
                } catch (Exception e) {
                    Log.e("error", e.getMessage());
                    return;
                }
            }
            case 2: {
                PremiumPageActivity page = this.activity;
                // The query is asynchronous: onClick returns at once, and the results arrive later
                // in the PurchaseListener built around this page.
                page.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), new PurchaseListener(page));
                return;
            }
            case 3: {
                PremiumPageActivity page = this.activity;
                // Stores the monthly product as the current selection read by the purchase branch.
                page.weeklyProductDetails = page.monthlyProductDetails;
                // Hidden ticks keep their space, so the
                // cards do not shift when the selection changes.
                page.weeklyTick.setVisibility(View.INVISIBLE);
                page.monthlyTick.setVisibility(View.VISIBLE);
                page.yearlyTick.setVisibility(View.INVISIBLE);
                // The cards map to plans as cardLayout1 weekly, cardRelative1 monthly and
                // cardRelative2 yearly; only the selected card turns red with white text.
                page.cardLayout1.setBackgroundColor(page.getResources().getColor(R.color.card_background));
                page.cardRelative1.setBackgroundColor(page.getResources().getColor(R.color.red));
                page.cardRelative2.setBackgroundColor(page.getResources().getColor(R.color.card_background));
                page.weeklyTitle.setTextColor(page.getResources().getColor(R.color.black));
                page.weeklyPerWeek.setTextColor(page.getResources().getColor(R.color.black));
                page.weeklyPrice.setTextColor(page.getResources().getColor(R.color.black));
                page.monthlyTitle.setTextColor(page.getResources().getColor(R.color.white));
                page.monthlyPerMonth.setTextColor(page.getResources().getColor(R.color.white));
                page.monthlyPrice.setTextColor(page.getResources().getColor(R.color.white));
                page.yearlyTitle.setTextColor(page.getResources().getColor(R.color.black));
                page.yearlyPerYear.setTextColor(page.getResources().getColor(R.color.black));
                page.yearlyPrice.setTextColor(page.getResources().getColor(R.color.black));
                // The selected plan's badge turns grey while the other stays red; topLeftText
                // turns red together with the monthly card, and topLeftSecondText stays white.
                page.monthSmallLayout.setBackgroundResource(R.drawable.premium_button_background_grey);
                page.yearSmallLayout.setBackgroundResource(R.drawable.premium_button_background_red);
                page.topLeftText.setTextColor(page.getResources().getColor(R.color.red));
                page.topLeftSecondText.setTextColor(page.getResources().getColor(R.color.white));
                return;
            }
            case 4: {
                PremiumPageActivity page = this.activity;
                // Yearly selection follows the same pattern as case 3 with the roles swapped:
                // yearlyProductDetails becomes the purchase target, cardRelative2 turns red and
                // topLeftSecondText turns red.
                page.weeklyProductDetails = page.yearlyProductDetails;
                page.weeklyTick.setVisibility(View.INVISIBLE);
                page.monthlyTick.setVisibility(View.INVISIBLE);
                page.yearlyTick.setVisibility(View.VISIBLE);
                page.cardLayout1.setBackgroundColor(page.getResources().getColor(R.color.card_background));
                page.cardRelative1.setBackgroundColor(page.getResources().getColor(R.color.card_background));
                page.cardRelative2.setBackgroundColor(page.getResources().getColor(R.color.red));
                page.weeklyTitle.setTextColor(page.getResources().getColor(R.color.black));
                page.weeklyPerWeek.setTextColor(page.getResources().getColor(R.color.black));
                page.weeklyPrice.setTextColor(page.getResources().getColor(R.color.black));
                page.monthlyTitle.setTextColor(page.getResources().getColor(R.color.black));
                page.monthlyPerMonth.setTextColor(page.getResources().getColor(R.color.black));
                page.monthlyPrice.setTextColor(page.getResources().getColor(R.color.black));
                page.yearlyTitle.setTextColor(page.getResources().getColor(R.color.white));
                page.yearlyPerYear.setTextColor(page.getResources().getColor(R.color.white));
                page.yearlyPrice.setTextColor(page.getResources().getColor(R.color.white));
                page.monthSmallLayout.setBackgroundResource(R.drawable.premium_button_background_red);
                page.yearSmallLayout.setBackgroundResource(R.drawable.premium_button_background_grey);
                page.topLeftText.setTextColor(page.getResources().getColor(R.color.white));
                page.topLeftSecondText.setTextColor(page.getResources().getColor(R.color.red));
                return;
            }
            default: {
                PremiumPageActivity page = this.activity;
                // This may be null if no plan has been stored yet, which leads to the "No product
                // selected." log.
                ProductDetails selected = page.weeklyProductDetails;
                String message;
                if (selected != null) {
                    // Only the first subscription offer is used; for a product with two offers,
                    // the one at index 0 is bought.
                    String offerToken = selected.getSubscriptionOfferDetails().get(0).getOfferToken();
                    // An empty token throws out of onClick instead of logging, so the billing flow
                    // is never launched without an offer.
                    if (TextUtils.isEmpty(offerToken)) {
                        throw new IllegalArgumentException("offerToken can not be empty");
                    }
                    BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(selected).setOfferToken(offerToken).build();
                    // The flow carries exactly one product: the selected plan with its first
                    // offer.
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(Arrays.asList(params)).build();
                    // This only opens the purchase screen; the result says whether the flow
                    // started, and the outcome of the purchase is not known here.
                    BillingResult result = page.billingClient.launchBillingFlow(page, flowParams);
                    // A response code of 0 is the billing library's OK code; any other code logs
                    // the failure together with the debug message.
                    message = result.getResponseCode() == 0 ? "Purchase flow started successfully." : "Failed to start purchase flow: " + result.getDebugMessage();
                } else {
                    message = "No product selected.";
                }
                // Every path through this branch that does not throw ends in this debug log only;
                // the user is shown no message.
                Log.d("Billing", message);
                return;
            }
        }
    }
}
