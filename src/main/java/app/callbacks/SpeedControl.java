/*
 * Speed picker that inflates its layout into the given RelativeLayout and maps a seek bar running
 * from 0 to 1000000 onto the range from minSpeed to maxSpeed. The chosen value is shown as text
 * such as "1.50x". A SeekListener of kind 0 calls updateSpeed on every move and notifies
 * speedListener when the drag ends. A ProgressUpdater holding min and max is posted to the seek
 * bar to set its starting position.
 */
package app.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import app.ui2.MathUtils;
import app.feature.DimensionUtils;

public final class SpeedControl extends DimensionUtils {

    public final float maxSpeed; // Store the maximum speed
    public final TextView valueText; // Store reference to TextView for displaying speed

    public final SeekBar seekBar; // Store reference to SeekBar
    public final float minSpeed; // Store the minimum speed
    /**
     * Optional listener. While it is null, the end of a drag notifies no one.
     */
    public SpeedChangeListener speedListener;
    public float speed; // Current speed value
    public final View view;

    public SpeedControl(RelativeLayout relativeLayout, float initialSpeed, float min, float max) {
        this.speed = initialSpeed;
        this.minSpeed = min;
        this.maxSpeed = max;

        View inflatedView = LayoutInflater.from(relativeLayout.getContext()).inflate(R.layout.vid_speed_feature, relativeLayout, false);
        this.view = inflatedView;

        relativeLayout.addView(inflatedView);
        this.valueText = (TextView) inflatedView.findViewById(R.id.speed_times_value_text);
        SeekBar seekBar = (SeekBar) inflatedView.findViewById(R.id.speed_controller_seek_bar);
        this.seekBar = seekBar;

        // updateSpeed maps from this same 1000000 bound, so the two values must stay equal.
        seekBar.setMax(1000000);
        seekBar.setOnSeekBarChangeListener(new SeekListener(this, 0));
        seekBar.post(new ProgressUpdater(this, min, max));
    }

    @Override
    public final View getView() {
        return this.view;
    }

    public final void updateSpeed(int speedDelta) {
        // Maps the seek bar position (0..1000000) onto the speed range
        this.speed = MathUtils.scale((float) speedDelta, 0.0f, 1000000.0f, this.minSpeed, this.maxSpeed);
        // Formats to two decimals in the default locale, so a speed of 1.5 shows as "1.50x" and
        // may appear with a comma in some locales.
        String newText = String.format("%.02f", speed) +  "x";
        valueText.setText(newText); // Update speed display
        // Posted to the text view's queue with the raw position and kind 1, so it runs after this
        // update has returned.
        valueText.post(new DelayedTask(speedDelta, 1, this));
    }
}
