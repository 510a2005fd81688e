/*
 * Starts the drag animation on a 100 by 60 rectangle inside a ReorderLinearLayout and checks that
 * the width ends at 130, 100 scaled by 1.3.
 */
package app.gallery2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.RectF;
import android.os.Looper;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.CustomView.ReorderLinearLayout;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReorderAnimatorListenerTest {
    @Test
    public void aDraggedItemOfTheVideoMakerRowGrowsToItsScaledSize() {
        ReorderLinearLayout row = new ReorderLinearLayout(RuntimeEnvironment.getApplication(), null);
        ReorderItemAnimator drag = new ReorderItemAnimator(row, new RectF(0, 0, 100, 60), null);
        drag.startAnimation();
        // idleFor advances Robolectric's clock, so the animation ends without real waiting; the
        // 0.01 tolerance allows for float rounding.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(130, drag.currentWidth, 0.01);
    }
}
