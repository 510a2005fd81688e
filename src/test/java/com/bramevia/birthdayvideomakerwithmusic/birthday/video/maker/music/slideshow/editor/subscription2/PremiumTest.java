/*
 * Opens the premium page under Robolectric and checks the three plan prices it shows and that
 * picking the yearly card selects the yearly product. It also checks that neither an unpaid
 * subscribe nor a restore with nothing to restore sets the static flag e_2.e. The main looper is
 * idled after each action, so posted callbacks and toasts run before the assertions.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.subscription2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bumptech.glide.e_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    @Test
    public void listsTheThreePlansWithTheirPricesAndAnUnpaidSubscribeLeavesPremiumOff() {
        e_2.e = false; // a fresh install, whatever an earlier test left in the static flag
        PremiumPageActivity page = Robolectric.buildActivity(PremiumPageActivity.class).setup().get();
        // The price texts are read only after the tasks queued on the main looper have run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("$0.99", page.weeklyPrice.getText().toString());
        assertEquals("$2.99", page.monthlyPrice.getText().toString());
        assertEquals("$19.99", page.yearlyPrice.getText().toString());

        page.yearlyCard.performClick();
        // Picking the yearly card stores the yearly product in the field named
        // weeklyProductDetails, and its product id is what the assertion checks.
        assertEquals("birthdayvideoyearly", page.weeklyProductDetails.getProductId());
        page.subscribeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(e_2.e);
    }

    @Test
    public void restoreFindsNothingAndSaysSo() {
        PremiumPageActivity page = Robolectric.buildActivity(PremiumPageActivity.class).setup().get();
        page.findViewById(R.id.restorepurchasepro).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The toast text is compared with the app's own string resource, so the check does not
        // depend on the device language.
        assertEquals(page.getString(R.string.nopurchasetorestore), ShadowToast.getTextOfLatestToast());
        assertFalse(e_2.e);
    }
}
