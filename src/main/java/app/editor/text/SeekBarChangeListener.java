/*
 * Updates a text-style preview live as one of six sliders moves, chosen by the mode given at
 * construction. Each change writes the slider's raw value into its label, stores a derived value
 * on the owner fragment's style and applies it to textViewPreviewEffect. Modes 0 and 4 both
 * rebuild the background drawable from the style's corner radius, background colour and alpha, so
 * each keeps the value last set by the other. Touch start and stop events do nothing.
 */
package app.editor.text;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.SeekBar;
import android.widget.TextView;

import utils.DimensionUtils;

public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final TextEditFragment owner;

    public SeekBarChangeListener(TextEditFragment textEditFragment, int i) {
        this.mode = i;
        this.owner = textEditFragment;
    }

    private final void sliderPhaseA(SeekBar seekBar) {
    }

    private final void sliderPhaseB(SeekBar seekBar) {
    }

    private final void sliderPhaseC(SeekBar seekBar) {
    }

    private final void sliderPhaseD(SeekBar seekBar) {
    }

    private final void sliderPhaseE(SeekBar seekBar) {
    }

    private final void sliderPhaseF(SeekBar seekBar) {
    }

    private final void sliderPhaseG(SeekBar seekBar) {
    }

    private final void sliderPhaseH(SeekBar seekBar) {
    }

    private final void sliderPhaseI(SeekBar seekBar) {
    }

    private final void sliderPhaseJ(SeekBar seekBar) {
    }

    private final void sliderPhaseK(SeekBar seekBar) {
    }

    private final void sliderPhaseL(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextEditFragment textEditFragment = this.owner;
        switch (this.mode) {
            case 0:
                textEditFragment.seekbarRadius.setText(String.valueOf(progress));
                // The radius is stored in dp; only the drawable gets the pixel value.
                textEditFragment.style.cornerRadius = progress;
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(DimensionUtils.dpToPx(textEditFragment.requireContext(), progress));
                // The style's background alpha replaces the alpha of backgroundColor, which keeps
                // the opacity set by mode 4.
                gradientDrawable.setColor(Color.argb(textEditFragment.style.backgroundAlpha, Color.red(textEditFragment.style.backgroundColor), Color.green(textEditFragment.style.backgroundColor), Color.blue(textEditFragment.style.backgroundColor)));
                textEditFragment.textViewPreviewEffect.setBackground(gradientDrawable);
                return;
            case 1:
                textEditFragment.seekbarColor.setText(String.valueOf(progress));
                // The slider is inverted: progress 0 gives alpha 255 (opaque), and progress 55
                // gives 200.
                int i = 255 - progress;
                textEditFragment.style.textAlpha = i;
                textEditFragment.textViewPreviewEffect.setTextColor(Color.argb(i, Color.red(textEditFragment.style.textColor), Color.green(textEditFragment.style.textColor), Color.blue(textEditFragment.style.textColor)));
                return;
            case 2:
                textEditFragment.seekbarWith.setText(String.valueOf(progress));
                TextView textView = textEditFragment.textViewPreviewEffect;
                // Only left and right padding change, both to the same dp value converted to
                // pixels; top and bottom keep their current padding.
                textView.setPadding(DimensionUtils.dpToPx(textEditFragment.requireContext(), progress), textEditFragment.textViewPreviewEffect.getPaddingTop(), DimensionUtils.dpToPx(textEditFragment.getContext(), progress), textEditFragment.textViewPreviewEffect.getPaddingBottom());
                textEditFragment.style.paddingWidth = progress;
                return;
            case 3:
                textEditFragment.seekbarHeight.setText(String.valueOf(progress));
                TextView textView2 = textEditFragment.textViewPreviewEffect;
                // Mirrors mode 2 for top and bottom, keeping the left and right padding.
                textView2.setPadding(textView2.getPaddingLeft(), DimensionUtils.dpToPx(textEditFragment.requireContext(), progress), textEditFragment.textViewPreviewEffect.getPaddingRight(), DimensionUtils.dpToPx(textEditFragment.getContext(), progress));
                textEditFragment.style.paddingHeight = progress;
                return;
            case 4:
                textEditFragment.seekbarBackground.setText(String.valueOf(progress));
                // Inverted like text opacity, so progress 55 stores alpha 200.
                textEditFragment.style.backgroundAlpha = 255 - progress;
                int red = Color.red(textEditFragment.style.backgroundColor);
                int green = Color.green(textEditFragment.style.backgroundColor);
                int blue = Color.blue(textEditFragment.style.backgroundColor);
                GradientDrawable gradientDrawable2 = new GradientDrawable();
                gradientDrawable2.setColor(Color.argb(textEditFragment.style.backgroundAlpha, red, green, blue));
                // The corner radius comes from the style, so changing opacity keeps the rounding
                // set by mode 0.
                gradientDrawable2.setCornerRadius(DimensionUtils.dpToPx(textEditFragment.requireContext(), textEditFragment.style.cornerRadius));
                textEditFragment.textViewPreviewEffect.setBackground(gradientDrawable2);
                return;
            default:
                // The label shows the raw progress before clamping, so at progress 10 it reads 10
                // while the text size used is 15.
                textEditFragment.seekbarSize.setText(String.valueOf(progress));
                if (progress < 15) {
                    progress = 15;
                }
                // setTextSize with one argument takes scaled pixels (sp), and the same clamped
                // value is stored in the style.
                textEditFragment.textViewPreviewEffect.setTextSize(progress);
                textEditFragment.style.textSize = progress;
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
            default:
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
            default:
                return;
        }
    }
}
