/*
 * Checks the age calculator screen by typing a birth date and a today date as day/month/year,
 * clicking calculate and reading the years, months and days texts. The calculate helper idles the
 * main looper for two seconds after the click, so work the click posts with a delay has run before
 * the texts are read.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.AgeCalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import java.time.Duration;
import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgeCalculatorTest {
    private static AgeCalculator_fragment calculate(String birth, String today) {
        AgeCalculator_fragment screen = Robolectric.buildActivity(AgeCalculator_fragment.class).setup().get();
        screen.birthDateField.setText(birth);
        screen.todayDateField.setText(today);
        screen.findViewById(R.id.calculate_btn).performClick();
        // Two seconds of main-looper time run any delayed work the click posted before the helper
        // returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return screen;
    }

    @Test
    public void theAgeBetweenTwoDatesIsShownInYearsMonthsAndDays() {
        // From 5 March 2000 to 17 December 2026: 26 whole years reach 5 March 2026, 9 months reach
        // 5 December, and 12 days reach the 17th.
        AgeCalculator_fragment screen = calculate("05/03/2000", "17/12/2026");

        assertEquals("26", ((TextView) screen.findViewById(R.id.period_years_tv)).getText().toString());
        assertEquals("9" + screen.getString(R.string.spacemonths),
                ((TextView) screen.findViewById(R.id.period_years_months_tv)).getText().toString());
        assertEquals("12" + screen.getString(R.string.spacedays),
                ((TextView) screen.findViewById(R.id.period_years_days_tv)).getText().toString());
    }

    /** A 30th is a valid birth day in February too, and the months and days count on from it. */
    @Test
    public void aMonthEndBirthdayIsCountedForwardInAShortMonth() {
        // Joda's clock is fixed for this test and put back in finally, so later tests see the real
        // time again.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 2, 15, 12, 0).getMillis());
        try {
            // The expected 1 month and 29 days match one month from 30 January ending on 29
            // February in the leap year 2000, then 29 days to 29 March; a count of 1 uses the
            // singular month string.
            AgeCalculator_fragment screen = calculate("30/01/2000", "29/03/2000");
            assertEquals("1" + screen.getString(R.string.spacemonth),
                    ((TextView) screen.findViewById(R.id.period_years_months_tv)).getText().toString());
            assertEquals("29" + screen.getString(R.string.spacedays),
                    ((TextView) screen.findViewById(R.id.period_years_days_tv)).getText().toString());
        } finally {
            DateTimeUtils.setCurrentMillisSystem();
        }
    }
}
