/*
 * Builds an alert dialog once, in the constructor, holding a colour swatch above a
 * SeekBarColorPicker. Each pick updates the stored colour and repaints the swatch, and OK reports
 * the latest pick to the listener. The Cancel button and any other cancelling of the dialog both
 * reach the listener's onCancel, so callers handle a single cancel path.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.color;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SeekBarColorPicker;

import app.ui.OnIndexChangedListener;

/** Colour chooser dialog: a colour bar over a preview swatch, with OK and Cancel. */
public class AmbilWarnaDialog {

    public interface OnAmbilWarnaListener {
        void onCancel(AmbilWarnaDialog dialog);
        void onOk(AmbilWarnaDialog dialog, int color);
    }

    private final AlertDialog dialog;
    /**
     * The colour shown and reported by OK. It starts at the constructor's colour and changes with
     * every pick, so OK without a pick returns the starting colour.
     */
    private int color;

    public AmbilWarnaDialog(Context context, int color, boolean supportsAlpha, final OnAmbilWarnaListener listener) {
        this.color = color;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final View swatch = new View(context);
        swatch.setBackgroundColor(color);
        // The swatch is a fixed 120 pixels tall and is not scaled by screen density.
        layout.addView(swatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120));
        SeekBarColorPicker picker = new SeekBarColorPicker(context, null);
        picker.setOnSeekBarColorChangedListener(new OnIndexChangedListener() {
            @Override
            public void onIndexChanged(int picked) {
                // Both updates happen together, so the swatch always shows the colour OK would
                // report.
                AmbilWarnaDialog.this.color = picked;
                swatch.setBackgroundColor(picked);
            }
        });
        layout.addView(picker, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onOk(AmbilWarnaDialog.this, AmbilWarnaDialog.this.color);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onCancel(AmbilWarnaDialog.this);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        listener.onCancel(AmbilWarnaDialog.this);
                    }
                })
                .create();
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    public void show() {
        dialog.show();
    }
}
