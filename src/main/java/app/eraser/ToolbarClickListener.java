/*
 * Handles clicks on the eraser screen's toolbar buttons, where the action code given at
 * construction picks what happens on the shared activity. The codes cover going back, resetting
 * the image, undo, redo, returning to the default mode, entering the erase-editing mode and
 * finishing with an export, and any other value switches to pan-and-zoom. Undo and redo move the
 * newest stroke between two sets of parallel lists on the activity and then redraw. Finishing
 * builds the result on the calling thread, then runs the export on one background thread.
 */
package app.eraser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.View;

import app.export.ExportTask;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.neweraser.AutoMainActivity;

import java.util.ArrayList;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final AutoMainActivity activity;

    public ToolbarClickListener(AutoMainActivity autoMainActivity, int i) {
        this.action = i;
        this.activity = autoMainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AutoMainActivity activity = this.activity;
        switch (this.action) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                // Reset: restore the original bitmap and clear undo/redo state
                try {
                    // History is cleared first so that the undo and redo buttons, disabled below,
                    // match the empty lists.
                    activity.clearAllHistory();
                    Canvas canvas = activity.drawCanvas;
                    if (canvas != null) {
                        // Clearing to transparent with CLEAR mode first means no earlier strokes
                        // show through when the original is drawn back.
                        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    }
                    Bitmap originalBitmap = activity.originalBitmap;
                    if (originalBitmap != null) {
                        Canvas canvas2 = activity.drawCanvas;
                        if (canvas2 != null) {
                            canvas2.drawBitmap(originalBitmap, 0.0f, 0.0f, null);
                        }
                    }
                    Bitmap workingBitmap = activity.workingBitmap;
                    if (workingBitmap != null) {
                        // The old working bitmap is recycled to free its pixels before a fresh
                        // copy replaces it; nulling the field means a recycled bitmap is never
                        // left there when there is no original.
                        workingBitmap.recycle();
                        activity.workingBitmap = null;
                    }
                    Bitmap originalBitmap2 = activity.originalBitmap;
                    if (originalBitmap2 != null) {
                        // A mutable ARGB_8888 copy keeps later edits off the original.
                        activity.workingBitmap = originalBitmap2.copy(Bitmap.Config.ARGB_8888, true);
                    }
                    activity.imageView.invalidate();
                    activity.undoTextView.setEnabled(false);
                    activity.redoTextView.setEnabled(false);
                    activity.isTouchInside = false;
                    activity.resetToDefaultMode();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 2:
                // Undo: move the last entry from the undo lists to the redo lists
                try {
                    // Any nonzero loadingState makes undo do nothing.
                    if (activity.loadingState != 0) {
                        return;
                    }
                    activity.isTouchInside = false;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // The path, point, type and width lists are parallel, with each stroke at the same
                // index in all four, so the last index is removed from every one together. With 3
                // strokes, size 3 becomes index 2 and that stroke moves to the redo lists.
                ArrayList undoPaths = activity.pathHistory;
                try {
                    int size = undoPaths.size();
                    if (size != 0) {
                        // When one stroke is left, this undo empties the history, so the undo
                        // button is disabled.
                        if (size == 1) {
                            activity.undoTextView.setEnabled(false);
                        }
                        size--;
                        activity.redoPoints.add((Vector) activity.pointHistory.remove(size));
                        activity.redoPaths.add((Path) undoPaths.remove(size));
                        activity.redoTypes.add(activity.strokeTypes.remove(size));
                        activity.redoWidths.add(activity.strokeWidths.remove(size));
                        if (!activity.redoTextView.isEnabled()) {
                            activity.redoTextView.setEnabled(true);
                        }
                        activity.redrawHistory(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 3:
                // Redo: move the last entry from the redo lists back to the undo lists
                try {
                    if (activity.loadingState != 0) {
                        return;
                    }
                    activity.isTouchInside = false;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // This mirrors undo: the four redo lists must stay the same length, and their last
                // entry goes back to the end of the history lists, so undo followed by redo
                // restores the same order.
                ArrayList redoPaths = activity.redoPaths;
                try {
                    int size = redoPaths.size();
                    if (size != 0) {
                        // Moving the only redo entry leaves nothing to redo, so that button is
                        // disabled.
                        if (size == 1) {
                            activity.redoTextView.setEnabled(false);
                        }
                        size--;
                        activity.pointHistory.add((Vector) activity.redoPoints.remove(size));
                        activity.pathHistory.add((Path) redoPaths.remove(size));
                        activity.strokeTypes.add(activity.redoTypes.remove(size));
                        activity.strokeWidths.add(activity.redoWidths.remove(size));
                        if (!activity.undoTextView.isEnabled()) {
                            activity.undoTextView.setEnabled(true);
                        }
                        activity.redrawHistory(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 4:
                activity.resetToDefaultMode();
                return;
            case 5:
                try {
                    // The tinted preview is drawn only when entering from another mode and an
                    // original exists; a second click while already in mode 2 only refreshes the
                    // controls.
                    if (activity.editMode != 2 && activity.originalBitmap != null) {
                        // A snapshot of editBitmap is taken before drawing; the canvas then gets
                        // the original, a red wash at alpha 90 of 255, and the snapshot on top, so
                        // the red shows only where the snapshot is transparent or translucent.
                        Bitmap bitmap = activity.editBitmap.copy(Bitmap.Config.ARGB_8888, false);
                        activity.drawCanvas.drawBitmap(activity.originalBitmap, 0.0f, 0.0f, null);
                        activity.drawCanvas.drawColor(Color.argb(90, 255, 0, 0));
                        activity.drawCanvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
                    }
                    // Panning is switched off so touches edit rather
                    // than move the image.
                    activity.widthcontainer.setVisibility(View.VISIBLE);
                    // The width controls replace the threshold controls, and tab 2 and cursor mode
                    // 1 mark this mode.
                    activity.thresholdcontainer.setVisibility(View.INVISIBLE);
                    activity.imageView.setPan(false);
                    activity.isZoomMode = false;
                    activity.editMode = 2;
                    activity.highlightTab(2);
                    activity.cursorView.setMode(1);
                    activity.cursorView.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 6:
                try {
                    if (activity.loadingState == 0) {
                        int editMode = activity.editMode;
                        try {
                            if (editMode == 2) {
                                // In mode 2 the strokes are redrawn and the result is built, then
                                // the canvas is repainted with only the original and the result,
                                // without the red wash.
                                activity.redrawHistory(true);
                                activity.buildEraseResult();
                                Bitmap editBitmap = activity.editBitmap;
                                if (editBitmap != null) {
                                    Bitmap bitmap = editBitmap.copy(Bitmap.Config.ARGB_8888, false);
                                    activity.drawCanvas.drawBitmap(activity.originalBitmap, 0.0f, 0.0f, null);
                                    activity.drawCanvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
                                }
                            } else {
                                activity.buildEraseResult();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        activity.resetToDefaultMode();
                        // The export runs on a new single-thread executor; calling shutdown right
                        // after submitting lets that one task finish but accepts no others, so the
                        // thread ends with it. The Handler is created here, so it is tied to the
                        // thread handling the click.
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        Handler handler = new Handler();
                        executor.execute(new ExportTask(activity, handler));
                        executor.shutdown();
                    }
                } catch (Exception e) {
                    new Intent(activity.getApplicationContext(), MainActivity.class).putExtra("isEdit", false);
                    // On any failure not caught above, the activity finishes.
                    activity.finish();
                }
                return;
            default:
                // Any action code above 6 or below 0 switches to pan-and-zoom: panning on, zoom
                // mode set, tab 5 highlighted and cursor mode 0.
                try {
                    activity.imageView.setPan(true);
                    activity.isZoomMode = true;
                    activity.highlightTab(5);
                    activity.cursorView.setMode(0);
                    activity.cursorView.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
