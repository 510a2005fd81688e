package app.gesture;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Vector;

import app.callbacks.EraserFillHandler;
import app.dispatch2.DispatchingHandler;
import app.listeners.ActionListener;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The manual eraser's drawing view. It shows the photo at its own coordinates and, by eraseMode,
 * makes it transparent along the finger's path (1), erases the touched colour's area (2, auto,
 * through EraserFillHandler), cuts inside or outside a drawn lasso (3), or paints the photo back
 * (4, restore); 0 draws nothing.
 * The brush point sits offset pixels below the finger. Every step is kept, so it can be undone
 * and redone; the result is read with getFinalBitmap.
 */
public class EraserView extends View implements View.OnTouchListener {
    public static boolean keepChecked;
    public Bitmap originalBitmap;
    public Bitmap currentBitmap;
    public int bitmapWidth, bitmapHeight;
    public boolean brushVisible = true;
    public boolean redrawRequested;
    public boolean drawingEnabled;
    public int eraseMode;
    public int radius = 40;
    public int offset;
    public int threshold = 30;
    public float scale = 1.0F;
    public ShaderView shaderView;
    public UndoRedoCallback undoRedoCallback;
    public ActionListener eraseCallback;
    public final Activity activity;
    public Path currentPath;
    public Path lassoPath;
    public float touchX, touchY;
    /** The fill's seed (the lifted finger), its cleared pixels, and the bitmap before it. */
    public Point touchPoint;
    public Vector<Point> filledPoints;
    public Bitmap previousBitmap;
    /** The fill's step records these with it. */
    public int strokeWidth;
    public boolean insideMode, restoreMode;
    public boolean modified;
    /** A fill runs (DispatchingHandler kind 25 shows progressDialog meanwhile); touches wait. */
    public boolean busy;
    public ProgressDialog progressDialog;
    /** History, one entry per step in parallel lists; steps up to currentIndex are applied. */
    public final ArrayList<Integer> actionTypes = new ArrayList<>();
    public final ArrayList<Path> paths = new ArrayList<>();
    public final ArrayList<Integer> strokeWidths = new ArrayList<>();
    public final ArrayList<Boolean> insideModes = new ArrayList<>();
    public final ArrayList<Vector<Point>> filledPointHistory = new ArrayList<>();
    public final ArrayList<Boolean> restoreModes = new ArrayList<>();
    public int currentIndex = -1;
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Two-finger pinches on the view itself (TransformListener mode 0): the flags let scaling and
     * moving through, and the view's scale stays between fadeMs and durationMs, the names under
     * which TransformListener hands the bounds on.
     */
    public boolean scaleEnabled = true, matrixEnabled = true, translateEnabled = true;
    public float fadeMs = 0.5F, durationMs = 8.0F;
    public final ScaleDetector scaleDetector = new ScaleDetector(new TransformListener(this));

    public EraserView(Context context) {
        super(context);
        setOnTouchListener(this);
        activity = (Activity) context;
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
        restoreModes.clear();
        currentIndex = -1;
        invalidate();
    }

    public void setDrawingEnabled(boolean enabled) {
        drawingEnabled = enabled;
    }

    public void setMODE(int mode) {
        eraseMode = mode;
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
        eraseCallback = listener;
    }

    /** A copy of the erased photo; erased pixels are transparent. */
    public Bitmap getFinalBitmap() {
        return currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /** A pinch moves and scales the view and drops the stroke it began with; one finger goes on to onTouchEvent. */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (scaleDetector.onTouchEvent(view, event)) {
            if (currentPath != null && (eraseMode == 1 || eraseMode == 4)) {
                commitMask();
                invalidate();
            }
            currentPath = null;
            return true;
        }
        return false;
    }

    public static void animateTransform(EraserView eraserView, View view, TransformParams params) {
        PanTouchListener.setPivotKeepPosition(view, params.pivotX, params.pivotY);
        PanTouchListener.translateView(view, params.deltaX, params.deltaY);
        float scale = Math.max(params.fadeMs, Math.min(params.durationMs, view.getScaleX() * params.scale));
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawingEnabled || currentBitmap == null || eraseMode == 0 || busy) {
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
                    if (eraseMode == 1 || eraseMode == 4) {
                        drawStep(currentBitmap, eraseMode, currentPath, brushWidth(), false, null);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentPath != null) {
                    if (eraseMode == 1 || eraseMode == 4) {
                        currentPath.lineTo(x + 0.1F, y);
                        drawStep(currentBitmap, eraseMode, currentPath, brushWidth(), false, null);
                        addStep(eraseMode, currentPath, false, null);
                    } else if (eraseMode == 2 && x >= 0 && y >= 0 && x < bitmapWidth && y < bitmapHeight) {
                        // The touched colour's area is cleared in the background (EraserFillHandler).
                        touchPoint = new Point((int) x, (int) y);
                        busy = true;
                        Observable.create(new EraserFillHandler(currentBitmap.getPixel(touchPoint.x, touchPoint.y), 1, this))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DispatchingHandler(this, 25));
                    } else if (eraseMode == 3) {
                        currentPath.close();
                        lassoPath = currentPath;
                        if (eraseCallback != null) {
                            ((android.app.Activity) eraseCallback.target).runOnUiThread(new VisibilityUpdater(eraseCallback, 1, 1));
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

    public void addStep(int type, Path path, boolean inside, Vector<Point> filled) {
        while (actionTypes.size() > currentIndex + 1) {
            int last = actionTypes.size() - 1;
            actionTypes.remove(last);
            paths.remove(last);
            strokeWidths.remove(last);
            insideModes.remove(last);
            filledPointHistory.remove(last);
            restoreModes.remove(last);
        }
        actionTypes.add(type);
        paths.add(path);
        strokeWidths.add(brushWidth());
        insideModes.add(inside);
        filledPointHistory.add(filled);
        restoreModes.add(type == 4);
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
    public void drawStep(Bitmap bitmap, int type, Path path, int width, boolean inside, Vector<Point> filled) {
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (type == 2) {
            for (Point point : filled) {
                bitmap.setPixel(point.x, point.y, Color.TRANSPARENT);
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

    /** Where pixel (x, y) is in a row-major pixel array of rows of width pixels. */
    public static int pixelIndex(int x, int y, int width) {
        return y * width + x;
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
        if (eraseMode == 3 && (currentPath != null || lassoPath != null)) {
            canvas.drawPath(currentPath != null ? currentPath : lassoPath, linePaint);
        } else if (currentPath != null && brushVisible && (eraseMode == 1 || eraseMode == 4)) {
            canvas.drawCircle(touchX, touchY, brushWidth() / 2.0F, linePaint);
        }
    }
}
