package app.gesture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import app.listeners.ActionListener;

/**
 * The manual eraser's drawing view. It shows the photo at its own coordinates and, by MODE, makes
 * it transparent along the finger's path (1), erases the touched colour's area (2, auto), cuts
 * inside or outside a drawn lasso (3), or paints the photo back (4, restore); 0 draws nothing.
 * The brush point sits offset pixels below the finger. Every step is kept, so it can be undone
 * and redone; the result is read with getFinalBitmap.
 */
public class EraserView extends View {
    public static boolean keepChecked;
    public Bitmap originalBitmap;
    public Bitmap currentBitmap;
    public int bitmapWidth, bitmapHeight;
    public boolean brushVisible = true;
    public boolean redrawRequested;
    public boolean drawingEnabled;
    public int MODE;
    public int radius = 40;
    public int offset;
    public int threshold = 30;
    public float scale = 1.0F;
    public ShaderView shaderView;
    public UndoRedoCallback undoRedoCallback;
    public ActionListener actionListener;
    public Path currentPath;
    public Path lassoPath;
    public float touchX, touchY;
    /** History, one entry per step in parallel lists; steps up to currentIndex are applied. */
    public final ArrayList<Integer> actionTypes = new ArrayList<>();
    public final ArrayList<Path> paths = new ArrayList<>();
    public final ArrayList<Integer> strokeWidths = new ArrayList<>();
    public final ArrayList<Boolean> insideModes = new ArrayList<>();
    public final ArrayList<int[]> filledPointHistory = new ArrayList<>();
    public int currentIndex = -1;
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EraserView(Context context) {
        super(context);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.RED);
        linePaint.setStrokeWidth(3.0F);
    }

    /** Shows a copy of the bitmap as the new original and clears the history. */
    public void setImageBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            // Like ImageView, a null bitmap shows nothing.
            originalBitmap = currentBitmap = null;
            invalidate();
            return;
        }
        originalBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        currentBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        bitmapWidth = currentBitmap.getWidth();
        bitmapHeight = currentBitmap.getHeight();
        actionTypes.clear();
        paths.clear();
        strokeWidths.clear();
        insideModes.clear();
        filledPointHistory.clear();
        currentIndex = -1;
        invalidate();
    }

    public void setDrawingEnabled(boolean enabled) {
        drawingEnabled = enabled;
    }

    public void setMODE(int mode) {
        MODE = mode;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    /** The container's zoom, so the brush keeps its size on screen. */
    public void updateScale(float scale) {
        this.scale = scale;
    }

    public void setShaderView(ShaderView shaderView) {
        this.shaderView = shaderView;
    }

    public void setUndoRedoListener(UndoRedoCallback callback) {
        undoRedoCallback = callback;
    }

    public void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

    /** A copy of the erased photo; erased pixels are transparent. */
    public Bitmap getFinalBitmap() {
        return currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawingEnabled || currentBitmap == null || MODE == 0) {
            return false;
        }
        float x = event.getX();
        float y = event.getY() + offset / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    currentPath.lineTo(x, y);
                    if (MODE == 1 || MODE == 4) {
                        drawStep(currentBitmap, MODE, currentPath, brushWidth(), false, null);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentPath != null) {
                    if (MODE == 1 || MODE == 4) {
                        currentPath.lineTo(x + 0.1F, y);
                        drawStep(currentBitmap, MODE, currentPath, brushWidth(), false, null);
                        addStep(MODE, currentPath, false, null);
                    } else if (MODE == 2) {
                        int[] filled = floodErase((int) x, (int) y);
                        if (filled != null) {
                            addStep(2, new Path(), false, filled);
                        }
                    } else if (MODE == 3) {
                        currentPath.close();
                        lassoPath = currentPath;
                        if (actionListener != null) {
                            ((android.app.Activity) actionListener.target).runOnUiThread(new VisibilityUpdater(actionListener, 1, 1));
                        }
                    }
                }
                currentPath = null;
                if (shaderView != null) {
                    shaderView.hide();
                }
                invalidate();
                return true;
        }
        touchX = x;
        touchY = y;
        if (shaderView != null) {
            shaderView.update(currentBitmap, x, y, brushWidth() / 2.0F);
        }
        invalidate();
        return true;
    }

    public int brushWidth() {
        return Math.max(1, (int) (radius / scale));
    }

    /** Erases inside (true) or outside (false) the last lasso drawn. */
    public void cutLasso(boolean inside) {
        if (lassoPath == null || currentBitmap == null) {
            return;
        }
        drawStep(currentBitmap, 3, lassoPath, 0, inside, null);
        addStep(3, lassoPath, inside, null);
        lassoPath = null;
        invalidate();
    }

    public void undo() {
        if (currentIndex >= 0) {
            currentIndex--;
            commitMask();
            notifyUndoRedo();
            invalidate();
        }
    }

    public void redo() {
        if (currentIndex + 1 < actionTypes.size()) {
            currentIndex++;
            commitMask();
            notifyUndoRedo();
            invalidate();
        }
    }

    /** Rebuilds the shown bitmap from the original and the steps up to currentIndex. */
    public void commitMask() {
        if (originalBitmap == null) {
            return;
        }
        Bitmap bitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        for (int i = 0; i <= currentIndex; i++) {
            drawStep(bitmap, actionTypes.get(i), paths.get(i), strokeWidths.get(i), insideModes.get(i), filledPointHistory.get(i));
        }
        currentBitmap = bitmap;
    }

    public void addStep(int type, Path path, boolean inside, int[] filled) {
        while (actionTypes.size() > currentIndex + 1) {
            int last = actionTypes.size() - 1;
            actionTypes.remove(last);
            paths.remove(last);
            strokeWidths.remove(last);
            insideModes.remove(last);
            filledPointHistory.remove(last);
        }
        actionTypes.add(type);
        paths.add(path);
        strokeWidths.add(brushWidth());
        insideModes.add(inside);
        filledPointHistory.add(filled);
        currentIndex++;
        notifyUndoRedo();
    }

    public void notifyUndoRedo() {
        if (undoRedoCallback != null) {
            int redoCount = actionTypes.size() - (currentIndex + 1);
            undoRedoCallback.updateUndoButton(currentIndex + 1, currentIndex >= 0);
            undoRedoCallback.updateRedoButton(redoCount, redoCount > 0);
        }
    }

    /** Type 1 erases and 4 restores along the path, 2 clears the given pixels, 3 cuts the lasso. */
    public void drawStep(Bitmap bitmap, int type, Path path, int width, boolean inside, int[] filled) {
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (type == 2) {
            for (int index : filled) {
                bitmap.setPixel(index % bitmapWidth, index / bitmapWidth, Color.TRANSPARENT);
            }
            return;
        }
        if (type == 3) {
            Path cut = new Path(path);
            cut.setFillType(inside ? Path.FillType.WINDING : Path.FillType.INVERSE_WINDING);
            paint.setStyle(Paint.Style.FILL);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawPath(cut, paint);
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(width);
        if (type == 4) {
            paint.setColor(Color.WHITE);
            paint.setShader(new BitmapShader(originalBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        } else {
            paint.setColor(Color.TRANSPARENT);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        }
        canvas.drawPath(path, paint);
    }

    /** Clears the pixels joined to (x, y) whose colour is within threshold of its colour. */
    public int[] floodErase(int x, int y) {
        if (x < 0 || y < 0 || x >= bitmapWidth || y >= bitmapHeight) {
            return null;
        }
        int[] pixels = new int[bitmapWidth * bitmapHeight];
        currentBitmap.getPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
        int color = pixels[y * bitmapWidth + x];
        if (Color.alpha(color) == 0) {
            return null;
        }
        int[] stack = new int[pixels.length];
        int[] filled = new int[pixels.length];
        int top = 0, count = 0;
        stack[top++] = y * bitmapWidth + x;
        pixels[y * bitmapWidth + x] = 0;
        while (top > 0) {
            int index = stack[--top];
            filled[count++] = index;
            int px = index % bitmapWidth, py = index / bitmapWidth;
            int[] next = {px > 0 ? index - 1 : -1, px < bitmapWidth - 1 ? index + 1 : -1,
                    py > 0 ? index - bitmapWidth : -1, py < bitmapHeight - 1 ? index + bitmapWidth : -1};
            for (int n : next) {
                if (n >= 0 && matchesColor(pixels[n], color)) {
                    pixels[n] = 0;
                    stack[top++] = n;
                }
            }
        }
        currentBitmap.setPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
        return java.util.Arrays.copyOf(filled, count);
    }

    public boolean matchesColor(int pixel, int color) {
        return Color.alpha(pixel) != 0
                && Math.abs(Color.red(pixel) - Color.red(color)) <= threshold
                && Math.abs(Color.green(pixel) - Color.green(color)) <= threshold
                && Math.abs(Color.blue(pixel) - Color.blue(color)) <= threshold;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        redrawRequested = false;
        if (currentBitmap == null) {
            return;
        }
        canvas.drawBitmap(currentBitmap, 0.0F, 0.0F, null);
        if (MODE == 3 && (currentPath != null || lassoPath != null)) {
            canvas.drawPath(currentPath != null ? currentPath : lassoPath, linePaint);
        } else if (currentPath != null && brushVisible && (MODE == 1 || MODE == 4)) {
            canvas.drawCircle(touchX, touchY, brushWidth() / 2.0F, linePaint);
        }
    }
}
