package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.AgeCalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgeCalculatorTest {
    @Test
    public void theAgeBetweenTwoDatesIsShownInYearsMonthsAndDays() {
        AgeCalculator_fragment screen = Robolectric.buildActivity(AgeCalculator_fragment.class).setup().get();
        screen.birthDateField.setText("05/03/2000");
        screen.todayDateField.setText("17/12/2026");
        screen.findViewById(R.id.calculate_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("26", ((TextView) screen.findViewById(R.id.period_years_tv)).getText().toString());
        assertEquals("9" + screen.getString(R.string.spacemonths),
                ((TextView) screen.findViewById(R.id.period_years_months_tv)).getText().toString());
        assertEquals("12" + screen.getString(R.string.spacedays),
                ((TextView) screen.findViewById(R.id.period_years_days_tv)).getText().toString());
    }
}
