/*
 * Runs as an RxJava ObservableOnSubscribe, so its work happens on subscription and ends with
 * onComplete without emitting items. Kind 0 reaches the EffectAdapter through an ActionListener
 * and stores a TaggedHolder blend of the icon in placeholderBitmap. Other kinds first copy the
 * EraserView bitmap for undo, then clear the connected region matching the colour around the touch
 * point. They then insert a history step into six parallel lists kept on the view, trim the redo
 * entries, and notify the undo/redo and erase callbacks.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Point;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.erasing.EraserActivity;

import java.util.LinkedList;
import java.util.Vector;

import io.reactivex.ObservableEmitter;
import app.gesture.EraseCallback;
import app.gesture.EraserView;
import app.gesture.UndoRedoCallback;
import app.gesture.VisibilityUpdater;
import app.listeners.ActionListener;
import io.reactivex.ObservableOnSubscribe;
import app.ui2.TaggedHolder;

/**
 * kind 0 blends the adapter icon with colour value into placeholderBitmap. Other kinds run a flood
 * erase on an EraserView from its touch point for colour value.
 */
public final class EraserFillHandler implements ObservableOnSubscribe<Object> {
    public final int kind;
    public final Object target;
    public final int value;

    public EraserFillHandler(int color, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = color;
    }

    /**
     * Always builds kind 0 with the ActionListener as target; the third argument is not stored.
     */
    public EraserFillHandler(ActionListener actionListener, int i, int unused) {
        this.kind = 0;
        this.target = actionListener;
        this.value = i;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> callback) {
        switch (this.kind) {
            case 0:
                EffectAdapter adapter = (EffectAdapter) ((ActionListener) this.target).target;
                // When there is no icon, the placeholder is cleared first. The blend below still
                // runs, and its result replaces the field either way.
                if (adapter.iconBitmap == null) {
                    adapter.placeholderBitmap = null;
                }
                TaggedHolder holder = new TaggedHolder(adapter.context);
                Bitmap blendedBitmap = holder.blendBitmap(this.value, adapter.iconBitmap, 1.0f);
                adapter.placeholderBitmap = blendedBitmap;
                callback.onComplete();
                return;
            default:
                EraserView eraserView = (EraserView) this.target;
                int color = this.value;
                // A colour of 0 skips the fill and the history step entirely, so nothing is
                // recorded and only onComplete is sent.
                if (color != 0) {
                    eraserView.filledPoints = new Vector<>();
                    // This mutable copy is taken before any pixel changes, so previousBitmap holds
                    // the image as it was before the fill.
                    eraserView.previousBitmap = eraserView.currentBitmap.copy(eraserView.currentBitmap.getConfig(), true);
                    Bitmap bitmap = eraserView.currentBitmap;
                    Point point = new Point(eraserView.touchPoint.x, eraserView.touchPoint.y);
                    if (color != 0) {
                        try {
                            int pixelCount = eraserView.bitmapWidth * eraserView.bitmapHeight;
                            int[] pixels = new int[pixelCount];
                            bitmap.getPixels(pixels, 0, eraserView.bitmapWidth, 0, 0, eraserView.bitmapWidth, eraserView.bitmapHeight);
                            // Scanline flood fill from the touch point, clearing the matching pixels
                            LinkedList<Point> queue = new LinkedList<>();
                            queue.add(point);
                            // Each dequeued seed that still matches is widened into a horizontal
                            // run. The left scan clears pixels moving toward x 0, and the right
                            // scan clears from seed x + 1 toward the right edge. Every cleared
                            // pixel whose neighbour above or below matches is queued as a new
                            // seed. Cleared pixels become 0 and are recorded in filledPoints.
                            while (queue.size() > 0) {
                                Point left = queue.poll();
                                if (eraserView.matchesColor(pixels[EraserView.pixelIndex(left.x, left.y, eraserView.bitmapWidth)], color)) {
                                    Point right = new Point(left.x + 1, left.y);
                                    // This loop stops at x 0 without clearing that pixel, so the
                                    // check after it clears the leftmost pixel of a run that
                                    // reaches the edge. For example, a run starting at x 3 clears
                                    // 3, 2 and 1 here, and 0 below.
                                    while (left.x > 0 && eraserView.matchesColor(pixels[EraserView.pixelIndex(left.x, left.y, eraserView.bitmapWidth)], color)) {
                                        pixels[EraserView.pixelIndex(left.x, left.y, eraserView.bitmapWidth)] = 0;
                                        eraserView.filledPoints.add(new Point(left.x, left.y));
                                        if (left.y > 0 && eraserView.matchesColor(pixels[EraserView.pixelIndex(left.x, left.y - 1, eraserView.bitmapWidth)], color)) {
                                            queue.add(new Point(left.x, left.y - 1));
                                        }
                                        if (left.y < eraserView.bitmapHeight - 1 && eraserView.matchesColor(pixels[EraserView.pixelIndex(left.x, left.y + 1, eraserView.bitmapWidth)], color)) {
                                            queue.add(new Point(left.x, left.y + 1));
                                        }
                                        left.x--;
                                    }
                                    if (left.y >= 0 && left.y < eraserView.bitmapHeight && eraserView.matchesColor(pixels[EraserView.pixelIndex(left.x, left.y, eraserView.bitmapWidth)], color)) {
                                        pixels[EraserView.pixelIndex(left.x, left.y, eraserView.bitmapWidth)] = 0;
                                        eraserView.filledPoints.add(new Point(left.x, left.y));
                                    }
                                    while (right.x < eraserView.bitmapWidth && eraserView.matchesColor(pixels[EraserView.pixelIndex(right.x, right.y, eraserView.bitmapWidth)], color)) {
                                        pixels[EraserView.pixelIndex(right.x, right.y, eraserView.bitmapWidth)] = 0;
                                        eraserView.filledPoints.add(new Point(right.x, right.y));
                                        if (right.y > 0 && eraserView.matchesColor(pixels[EraserView.pixelIndex(right.x, right.y - 1, eraserView.bitmapWidth)], color)) {
                                            queue.add(new Point(right.x, right.y - 1));
                                        }
                                        if (right.y < eraserView.bitmapHeight - 1 && eraserView.matchesColor(pixels[EraserView.pixelIndex(right.x, right.y + 1, eraserView.bitmapWidth)], color)) {
                                            queue.add(new Point(right.x, right.y + 1));
                                        }
                                        right.x++;
                                    }
                                }
                            }
                            // The pixel array is written back once, after the queue empties. An
                            // exception before this point leaves the bitmap unchanged, although
                            // filledPoints may already hold points.
                            bitmap.setPixels(pixels, 0, eraserView.bitmapWidth, 0, 0, eraserView.bitmapWidth, eraserView.bitmapHeight);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The step goes in just after currentIndex in all six lists: an empty Path,
                    // action type 2, and a copy of filledPoints. Inserting into every list keeps
                    // them the same length and index-aligned.
                    eraserView.paths.add(eraserView.currentIndex + 1, new Path());
                    eraserView.strokeWidths.add(eraserView.currentIndex + 1, Integer.valueOf(eraserView.strokeWidth));
                    eraserView.actionTypes.add(eraserView.currentIndex + 1, Integer.valueOf(2));
                    eraserView.insideModes.add(eraserView.currentIndex + 1, Boolean.valueOf(eraserView.insideMode));
                    eraserView.filledPointHistory.add(eraserView.currentIndex + 1, new Vector<>(eraserView.filledPoints));
                    eraserView.restoreModes.add(eraserView.currentIndex + 1, Boolean.valueOf(eraserView.restoreMode));
                    eraserView.currentIndex++;
                    try {
                        // Drop the history entries after the new current step
                        int size = eraserView.paths.size();
                        // Each remove shifts later entries down, so the same index is removed
                        // repeatedly until paths shrinks to currentIndex + 1. For example, with
                        // currentIndex 2 and size 6, entries 3 to 5 go in three passes.
                        for (int firstRemoved = eraserView.currentIndex + 1; size > firstRemoved; ) {
                            eraserView.paths.remove(firstRemoved);
                            eraserView.strokeWidths.remove(firstRemoved);
                            eraserView.actionTypes.remove(firstRemoved);
                            eraserView.insideModes.remove(firstRemoved);
                            eraserView.filledPointHistory.remove(firstRemoved);
                            eraserView.restoreModes.remove(firstRemoved);
                            size = eraserView.paths.size();
                        }
                        UndoRedoCallback undoRedoCallback = eraserView.undoRedoCallback;
                        // The undo count passed is currentIndex + 1, and the redo count is the
                        // actionTypes size minus that, which is 0 after the trim above.
                        if (undoRedoCallback != null) {
                            ((TaggedHolder) undoRedoCallback).updateUndoButton(eraserView.currentIndex + 1, true);
                            ((TaggedHolder) eraserView.undoRedoCallback).updateRedoButton(eraserView.actionTypes.size() - (eraserView.currentIndex + 1), false);
                        }
                        EraseCallback eraseCallback = eraserView.eraseCallback;
                        // The erase callback is cast to an ActionListener whose target is the
                        // EraserActivity. runOnUiThread runs the visibility update at once when
                        // already on the UI thread, and otherwise posts it.
                        if (eraseCallback != null) {
                            ActionListener actionListener = (ActionListener) eraseCallback;
                            ((EraserActivity) actionListener.target).runOnUiThread(new VisibilityUpdater(actionListener, eraserView.eraseMode, 0));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // modified is set even if the fill or the history update threw.
                    eraserView.modified = true;
                }
                callback.onComplete();
                return;
        }
    }
}
