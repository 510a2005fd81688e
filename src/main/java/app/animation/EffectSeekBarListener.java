/*
 * Turns seek bar progress into an effect image built from the GIF editor's static source picture,
 * and shows that image as one replaceable sticker on the shared sticker view. Mode 0 redraws the
 * picture with the progress as its alpha. Every other mode adds progress plus one to each colour
 * channel. Both paths read the static sourceBitmap and stickerView on Gifs_editpage, store the
 * result in the activity's effectBitmap, and then swap the previous sticker for a new one. Touch
 * start and stop do nothing.
 */
package app.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.SeekBar;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs.Gifs_editpage;

import app.sticker.EditableSticker;
import app.tasks.TaskRunnable;

public final class EffectSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * Selects the effect: 0 gives the alpha fade, and any other value gives the brightness shift.
     */
    public final int mode;
    /**
     * The host's target must be a GifSetupTask, because its activity receives the messages and
     * effectBitmap; any other target makes the cast throw ClassCastException.
     */
    public final TaskRunnable host;
    // The sticker this bar added last; the next change replaces it instead of stacking another.
    private EditableSticker appliedSticker;

    public EffectSeekBarListener(TaskRunnable host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    private void onSeekPrimary(SeekBar seekBar) {
    }

    private void onSeekSecondary(SeekBar seekBar) {
    }

    private void onSeekTertiary(SeekBar seekBar) {
    }

    private void onSeekQuaternary(SeekBar seekBar) {
        // no-op
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Bitmap bitmap = null;
        TaskRunnable listener = host;
        switch (mode) {
            case 0:
                // This mode skips progress 0, so dragging back to zero leaves the last faded
                // sticker on the view instead of clearing it.
                if (progress != 0) {
                    // With no picture chosen yet, the user only gets a message and no sticker
                    // changes.
                    if (Gifs_editpage.sourceBitmap == null) {
                        Gifs_editpage activity = ((GifSetupTask) listener.target).activity;
                        activity.showMessage(activity.getResources().getString(R.string.pleaseselpictoapeffect));
                        break;
                    } else if (Gifs_editpage.stickerView != null) {
                        Gifs_editpage.stickerView.invalidate();
                        Gifs_editpage activity = ((GifSetupTask) listener.target).activity;
                        Bitmap source = Gifs_editpage.sourceBitmap;
                        // Redraw the picture with the progress value as its alpha.
                        try {
                            // ARGB_8888 keeps an alpha channel whatever the source's config; for
                            // example, progress 128 draws each pixel at about half its opacity
                            // over the cleared transparent background.
                            Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                                    Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(output);
                            canvas.drawARGB(0, 0, 0, 0);
                            Paint paint = new Paint();
                            paint.setAlpha(progress);
                            canvas.drawBitmap(source, 0.0F, 0.0F, paint);
                            bitmap = output;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        activity.effectBitmap = bitmap;
                        // Removing the previous sticker before adding keeps at most one sticker
                        // from this bar on the view.
                        Gifs_editpage.stickerView.stickers.remove(appliedSticker);
                        appliedSticker = new EditableSticker(activity.effectBitmap);
                        Gifs_editpage.stickerView.addSticker(appliedSticker);
                    } else {
                        return;
                    }
                }
                break;
            default:
                // Unlike mode 0, progress 0 is still applied here, which gives an offset of 1.
                if (Gifs_editpage.sourceBitmap == null) {
                    Gifs_editpage activity = ((GifSetupTask) listener.target).activity;
                    activity.showMessage(activity.getResources().getString(R.string.pleaseselpictoapeffect));
                } else if (Gifs_editpage.stickerView != null) {
                    Gifs_editpage.stickerView.invalidate();
                    Gifs_editpage activity = ((GifSetupTask) listener.target).activity;
                    Bitmap source = Gifs_editpage.sourceBitmap;
                    float brightness = progress;
                    if (source != null) {
                        // Shift the RGB channels by the progress value.
                        try {
                            // The offset is added to R, G and B after each is scaled by 1, and
                            // alpha is left as it is. Progress 50 turns a red of 100 into 151, and
                            // sums above 255 clamp to 255.
                            float offset = brightness + 1.0F;
                            ColorMatrix matrix = new ColorMatrix(new float[]{
                                    1.0F, 0.0F, 0.0F, 0.0F, offset,
                                    0.0F, 1.0F, 0.0F, 0.0F, offset,
                                    0.0F, 0.0F, 1.0F, 0.0F, offset,
                                    0.0F, 0.0F, 0.0F, 1.0F, 0.0F});
                            // The output keeps the source's own bitmap config rather than forcing
                            // ARGB_8888.
                            Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                                    source.getConfig());
                            Canvas canvas = new Canvas(output);
                            Paint paint = new Paint();
                            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
                            canvas.drawBitmap(source, 0.0F, 0.0F, paint);
                            bitmap = output;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    activity.effectBitmap = bitmap;
                    // The same replace-then-add step as mode 0 runs, so switching bars still
                    // leaves one sticker for each listener.
                    Gifs_editpage.stickerView.stickers.remove(appliedSticker);
                    appliedSticker = new EditableSticker(activity.effectBitmap);
                    Gifs_editpage.stickerView.addSticker(appliedSticker);
                }
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            default:
                // no-op
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            default:
                // no-op
        }
    }
}
