/*
 * Lets the user erase parts of a sticker image, paint parts back from an original image, and then
 * produce the erased result. onCreate decodes both images from intent paths and fits them to the
 * screen. loadEditedBitmap then builds a mutable editBitmap, shown in the TouchImageView, on top
 * of workingBitmap, which is a base taken either from a saved edit or from the fitted sticker. The
 * touch handlers (onTouchDown, onTouchMove, _Handler2) map screen points to bitmap pixels and
 * either extend currentPath or clear colour-matched pixels; saveStroke stores each finished stroke
 * across four parallel history lists that share one index. redrawHistory rebuilds editBitmap from
 * workingBitmap plus every stored stroke, and buildEraseResult maps the edit back onto the
 * full-size sticker.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.neweraser;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;

import androidx.appcompat.app.AppCompatActivity;
import app.eraser.SeekBarListener;
import app.eraser.ToolbarClickListener;
import app.dispatch4.ImageTouchListener;
import app.runner.TaskRunnable;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

public class AutoMainActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public int stickerId;
    public LinearLayout widthcontainer, thresholdcontainer;
    /**
     * onTouchMove stops incrementing pointCount at this value and sets limitReached on the move
     * that reaches it.
     */
    public final int maxPoints = 20;
    public boolean isTouchInside;
    /**
     * Filled by measureScreen; onCreate places the brush cursor at its centre before any touch.
     */
    public Point screenSize;
    public int screenWidth, screenHeight;
    /**
     * workingBitmap is the base that replay starts from and that the oldest stroke is baked into;
     * editBitmap is what is displayed and drawn on; scaledBitmap is the screen-fitted sticker;
     * originalBitmap is the screen-fitted source that restore strokes sample.
     */
    public Bitmap workingBitmap, editBitmap, scaledBitmap, originalBitmap;
    /**
     * Recorded per stroke by saveStroke and used as the live stroke width by drawStroke; brushSize
     * instead sizes the cursor circle.
     */
    public int brushWidth;
    /**
     * Subtracted from the touch y in onTouchDown and _Handler2 before the point is mapped into
     * bitmap coordinates.
     */
    public float topMargin;
    public TouchImageView imageView;
    public TextView resetTextView;
    public TextView redoTextView, undoTextView, eraseSelector, restoreSelector,
            zoomSelector;
    public LinearLayout doneButton;
    public BrushView cursorView;
    /**
     * Handed to the cursor view as offsetY and subtracted from the touch y in onTouchMove, so the
     * drawn path and the cursor share one vertical offset; the offset seek bar spans 0 to 350.
     */
    public int offsetValue = 250;
    /**
     * True only when fitBitmapToScreen has shrunk an input since loadEditedBitmap last reset it;
     * buildEraseResult uses it to pick between mapping onto the full sticker and copying
     * editBitmap.
     */
    public boolean isScaled;

    public SeekBar offsetSeekBar = null;

    public int pointCount;
    public int zeroOffset = 0;
    public boolean startedInside;
    public boolean hasMoved;
    public boolean limitReached;
    /**
     * 1 is erase and 2 is restore, matching highlightTab; saveStroke records 3 and 4 as type 6,
     * and 7 as type 7.
     */
    public int editMode = 1;

    /**
     * Largest per-channel difference colorsMatch still accepts; the threshold seek bar has a
     * maximum of 50.
     */
    public int colorTolerance = 50;
    // Nonzero while a result is being prepared; undo, redo and done wait until it is 0.
    public int loadingState;


    /**
     * Draws into editBitmap; loadEditedBitmap sets it to null and recreates it together with that
     * bitmap.
     */
    public Canvas drawCanvas;
    /**
     * When saveStroke finds this many strokes stored, it bakes the oldest into workingBitmap and
     * drops it, so undo can reach back at most ten strokes.
     */
    public final int historyLimit = 10;
    /**
     * Parallel to pathHistory, pointHistory and strokeTypes: index i of each describes the same
     * stroke, so entries must be added and removed in all four together.
     */
    public final Vector<Integer> strokeWidths = new Vector<Integer>();
    public float brushSize = 120;
    public float lastX = 0;
    public float lastY = 0;
    public boolean useSavedEdit;
    /**
     * Stroke kinds: 1 erase path, 2 restore path, 6 colour-tap pixel set, 7 recorded but not
     * painted by replay.
     */
    public final Vector<Integer> strokeTypes = new Vector<Integer>();
    public boolean isZoomMode = false;

    public Bitmap stickerBitmap, resultBitmap;

    /**
     * pathHistory holds the finished strokes oldest first; the redo lists below are only cleared
     * by the code shown here.
     */
    public final ArrayList<Path> pathHistory = new ArrayList<Path>();
    public final Vector<Integer> redoWidths = new Vector<Integer>();
    public final Vector<Integer> redoTypes = new Vector<Integer>();
    public final ArrayList<Path> redoPaths = new ArrayList<Path>();

    public final ArrayList<Vector<Point>> redoPoints = new ArrayList<Vector<Point>>();
    public final ArrayList<Vector<Point>> pointHistory = new ArrayList<Vector<Point>>();

    /**
     * Path being built by onTouchMove; saveStroke moves it into pathHistory and replaces it with
     * an empty path.
     */
    public Path currentPath;

    public SeekBar thresholdSeekBar = null;
    public SeekBar widthSeekBar = null;

    /**
     * Bitmap-pixel coordinates of the last tap that landed inside editBitmap.
     */
    public int touchStartX;
    public int touchStartY;

    /**
     * Pixels cleared by colour taps since the last saveStroke, which moves this vector into
     * pointHistory.
     */
    public Vector<Point> currentPoints;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The whole setup runs in one try, so the first exception skips every later step and is
        // only printed.
        try{
            setContentView(R.layout.auto_activity_main);
try {
    currentPath = new Path();
    currentPoints = new Vector<Point>();
} catch (Exception e) {
    e.printStackTrace();
}

            LinearLayout parentView = (LinearLayout) findViewById(R.id.mainLayOut);
            widthcontainer = (LinearLayout) findViewById(R.id.widthcontainer);
            thresholdcontainer = (LinearLayout) findViewById(R.id.thresholdcontainer);
            thresholdcontainer.setVisibility(View.INVISIBLE);

            imageView = (TouchImageView) findViewById(R.id.drawingImageView);
            cursorView = (BrushView) findViewById(R.id.brushContainingView);
            RelativeLayout imageViewContainer = (RelativeLayout) findViewById(R.id.imageViewContainer);

            resetTextView = (TextView) findViewById(R.id.resetBtn);
            undoTextView = (TextView) findViewById(R.id.undoBtn);
            redoTextView = (TextView) findViewById(R.id.redoBtn);
            eraseSelector = (TextView) findViewById(R.id.eraseBtn);
            restoreSelector = (TextView) findViewById(R.id.restoreBtn);
            doneButton = (LinearLayout) findViewById(R.id.btn_done_shadow);
            zoomSelector = (TextView) findViewById(R.id.zoomBtn);

            offsetSeekBar = findViewById(R.id.offsetSeekBar);
            widthSeekBar = findViewById(R.id.widthSeekBar);
            thresholdSeekBar = findViewById(R.id.thresholdSeekBar);


            // Must run before fitBitmapToScreen, which reads screenWidth and screenHeight.
            measureScreen();
            setButtonListeners();

            ImageButton backButton = (ImageButton) findViewById(R.id.btn_back);
            backButton.setOnClickListener(new ToolbarClickListener(this, 0));

             stickerId = getIntent().getIntExtra("stickerId", -1);

            String originalImagePath = getIntent().getStringExtra("originalImagePath");
            String stickerAppliedImagePath = getIntent().getStringExtra("stickerAppliedImagePath");


            // BitmapFactory.decodeFile returns null when the path is missing or cannot be decoded.
            originalBitmap = BitmapFactory.decodeFile(originalImagePath);
            stickerBitmap = BitmapFactory.decodeFile(stickerAppliedImagePath);



            // The original is fitted by the same rule as the sticker, so when both images share a
            // size the restore shader samples the same pixel positions as editBitmap.
            originalBitmap = fitBitmapToScreen(originalBitmap);
            // Makes loadEditedBitmap try the stored "BITMAP_EDITED" file before falling back to
            // the fitted sticker.
            useSavedEdit = true;
            loadEditedBitmap();
            updateBrushCursor(screenSize.x /2, screenSize.y /2 );

            imageView.setOnTouchListener(new ImageTouchListener(this, 1));
            // The bar shows brushSize minus 20, so the default size 120 appears as 100.
            widthSeekBar.setProgress((int) (brushSize - 20));
            widthSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
            offsetSeekBar.setMax(350);
            offsetSeekBar.setProgress(offsetValue);
            offsetSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
            // Only the maximum is set here; it equals the default colorTolerance of 50.
            thresholdSeekBar.setMax(50);
            thresholdSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 2));

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Resets all three tabs to colorPrimaryDark and then accents the one for mode 5 (zoom), 1
     * (erase) or 2 (restore); any other mode leaves all three dark.
     */
    public final void highlightTab(int mode) {
        try{
            eraseSelector.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            restoreSelector.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));

            zoomSelector.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));

            switch (mode) {
                case 5:
                    zoomSelector.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    break;
                case 1:
                    eraseSelector.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    break;
                case 2:
                    restoreSelector.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    /**
     * Rebuilds the editing state from scratch: the old bitmaps are recycled, the sticker is
     * refitted, the base is loaded, a fresh editBitmap and canvas are made, and history and mode
     * are reset.
     */
    public final void loadEditedBitmap() {
        try{
            // Reset before the sticker is fitted, so afterwards isScaled reflects only the sticker
            // and not the earlier fit of originalBitmap.
            isScaled = false;

            if (scaledBitmap!= null) {
                scaledBitmap.recycle();
                scaledBitmap = null;
            }
            if (editBitmap != null) {
                editBitmap.recycle();
                editBitmap = null;
            }
            drawCanvas = null;

            if (stickerBitmap != null) {
                // A sticker smaller than the screen fit comes back as the same object, not a copy.
                scaledBitmap = fitBitmapToScreen(stickerBitmap);
            }

            // Load the saved edit if available
            Bitmap savedBitmap = null;
            if (useSavedEdit) {
                try {
                    // Reads from the app's private file storage; a missing file raises
                    // FileNotFoundException, an IOException, so the code falls back to the fitted
                    // sticker.
                    FileInputStream fis = openFileInput("BITMAP_EDITED");
                    savedBitmap = BitmapFactory.decodeStream(fis);
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    savedBitmap = null;
                }

                if (savedBitmap != null) {
                    // A mutable copy is required because drawFirstStroke draws into workingBitmap
                    // and writes pixels into it.
                    workingBitmap = savedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    savedBitmap.recycle();
                } else {
                    workingBitmap = scaledBitmap.copy(Bitmap.Config.ARGB_8888, true);
                }
            } else {
                // Start from the scaled image
                workingBitmap = scaledBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }

            // ---- Create editing canvas ----
            if (workingBitmap != null) {
                int w = workingBitmap.getWidth();
                int h = workingBitmap.getHeight();

                // editBitmap is a separate bitmap, so replay can clear it and redraw from
                // workingBitmap without losing the base.
                editBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                drawCanvas = new Canvas(editBitmap);

                // Draw the working (edited/unedited) image once
                drawCanvas.drawBitmap(workingBitmap, 0, 0, null);

                // Display the final editable image
                imageView.setImageBitmap(editBitmap);

                // Old strokes refer to the previous bitmap, so history is emptied and the tool
                // returns to erase mode.
                clearAllHistory();
                resetToDefaultMode();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Records the display size in pixels and the top margin that the touch mapping subtracts.
     */
    public final void measureScreen() {
        try{
            Display display = getWindowManager().getDefaultDisplay();
            screenSize = new Point();
            display.getSize(screenSize);
            // 66 dp is converted with the full density, so 2.625 gives about 173 px.
            topMargin = 66 * getResources().getDisplayMetrics().density;
            android.graphics.Rect rectangle = new android.graphics.Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
            screenWidth = screenSize.x;
            screenHeight = screenSize.y;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each toolbar view gets a ToolbarClickListener holding this activity and its own code 1 to 7;
     * the back button in onCreate uses code 0.
     */
    public final void setButtonListeners() {
        try {
            resetTextView.setOnClickListener(new ToolbarClickListener(this, 1));
            undoTextView.setOnClickListener(new ToolbarClickListener(this, 2));
            redoTextView.setOnClickListener(new ToolbarClickListener(this, 3));
            eraseSelector.setOnClickListener(new ToolbarClickListener(this, 4));
            restoreSelector.setOnClickListener(new ToolbarClickListener(this, 5));
            doneButton.setOnClickListener(new ToolbarClickListener(this, 6));
            zoomSelector.setOnClickListener(new ToolbarClickListener(this, 7));

        } catch (Exception e) {
            e.printStackTrace();
        }




    }

    /**
     * Returns the bitmap shrunk to fit the screen with its aspect ratio kept, or the same bitmap
     * unchanged when fitting would enlarge it.
     */
    public final Bitmap fitBitmapToScreen(Bitmap bitmap) {
        // Scale the bitmap to the screen dimensions

        float imgWidth = bitmap.getWidth();
        float imgHeight = bitmap.getHeight();
        float Newwidth;
        float Newheight;


        // Images relatively wider than the screen fit the screen width and others fit the screen
        // height, keeping the aspect ratio. On a 1080x1920 screen, 3000x2000 becomes 1080x720
        // (scale 0.36).
        if (imgWidth * screenHeight > imgHeight * screenWidth) {
            Newwidth = screenWidth;
            Newheight = screenWidth * imgHeight / imgWidth;
        } else {

            Newheight = screenHeight;
            Newwidth = screenHeight * imgWidth / imgHeight;
        }
        // Images are never enlarged; on a 1080x1920 screen a 500x500 image picks the width branch,
        // 1080 exceeds 500, and the input is returned as is. A 1000x4000 image picks the height
        // branch and becomes 480x1920.
        if ((Newwidth > imgWidth) || (Newheight > imgHeight)) {
            return bitmap;
        } else {
            // Draw a scaled-down copy that fits the screen

            Bitmap outputBitmap = Bitmap.createBitmap((int) Newwidth, (int) Newheight,
                    Bitmap.Config.ARGB_8888);


            Canvas canvas = new Canvas(outputBitmap);
            // Both branches keep the aspect ratio, so imgHeight * scale equals Newheight and the
            // vertical translation below is zero apart from rounding.
            float scale = Newwidth / imgWidth;

            Matrix matrix = new Matrix();
            matrix.postTranslate(0, (Newheight - (imgHeight * scale)) / 2);
            matrix.preScale(scale, scale);


            Paint paint = new Paint();
            paint.setFilterBitmap(true);

            canvas.drawBitmap(bitmap, matrix, paint);
            isScaled = true;

            return outputBitmap;
        }

    }


    public final void updateBrushCursor(final float iv_x, final float iv_y) {
        try{
            cursorView.offsetY = offsetValue;
            cursorView.centerX = iv_x;
            cursorView.centerY = iv_y;
            // The cursor circle's radius is half the brush size, so the default 120 draws a radius
            // of 60.
            cursorView.circleRadius = brushSize / 2;
            cursorView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the finished currentPath and currentPoints as one history entry with the current
     * type and width, then starts a new empty path and point set.
     */
    public final void saveStroke() {
        try{
            int size = pathHistory.size();
            // When the list is full, the oldest stroke is first painted permanently into
            // workingBitmap and then removed from all four lists, so replay still shows it.
            if (size >= historyLimit) {
                drawFirstStroke();
                pointHistory.remove(0);
                pathHistory.remove(0);
                strokeTypes.remove(0);
                strokeWidths.remove(0);
            }
            // Enables undo on the first stored stroke and disables redo.
            if (pathHistory.size() == 0) {
                undoTextView.setEnabled(true);
                redoTextView.setEnabled(false);
            }
            switch (editMode) {
                case 1:
                    strokeTypes.add(1);
                    break;
                case 2:
                    strokeTypes.add(2);
                    break;
                case 3:
                case 4:
                    strokeTypes.add(6);
                    break;
                case 7:
                    strokeTypes.add(7);
                    break;
            }
            // The width is taken from brushWidth at save time, not from the live drawing.
            strokeWidths.add(brushWidth);
            pathHistory.add(currentPath);

            currentPath = new Path();
            pointHistory.add(currentPoints);
            currentPoints = new Vector<Point>();
        } catch (Exception e) {
        }
    }

    public final void drawFirstStroke() {
        try {
            // Draws into workingBitmap, the base that redrawHistory starts from, so the stroke
            // survives after it leaves history.
            Canvas c = new Canvas(workingBitmap);
            // Always entry 0, the oldest stroke, which saveStroke removes right after this call.
            int i = 0;
            int width = strokeWidths.get(i);
            int analysedCheck = strokeTypes.get(i);
            Paint paint = new Paint();
            // The blur radius is 4 dp, for example 10.5 px at density 2.625, which softens stroke
            // edges.
            paint.setMaskFilter(new BlurMaskFilter(4f * getResources().getDisplayMetrics().density, BlurMaskFilter.Blur.NORMAL));
            // Only types 1, 2 and 6 are painted when baked. Type 1 draws a transparent stroke with
            // SRC, which replaces the pixels under it with transparency instead of blending over
            // them.
            if (analysedCheck == 1) {
                System.out.println("traceee 1");

                int a_paintColor = Color.TRANSPARENT;
                paint.setColor(a_paintColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setAntiAlias(true);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                Xfermode a_Xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
                paint.setXfermode(a_Xfermode);
                paint.setStrokeWidth(width);
                Path p = pathHistory.get(i);
                c.drawPath(p, paint);
            } else if (analysedCheck == 2) {
                System.out.println("traceee 2");
                paint.setStrokeWidth(width);
                paint.setStyle(Paint.Style.STROKE);
                paint.setAntiAlias(true);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                // Type 2 paints back pixels from originalBitmap at the same coordinates. REPEAT only
                // matters outside its bounds.
                BitmapShader shader1 = new BitmapShader(originalBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                paint.setColor(Color.WHITE);
                paint.setShader(shader1);
                Path p = pathHistory.get(i);
                c.drawPath(p, paint);
            } else if (analysedCheck == 6) {
                // A colour tap cleared single pixels, stored as points, not a path.
                for (Point point : pointHistory.get(i)) {
                    workingBitmap.setPixel(point.x, point.y, Color.TRANSPARENT);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        try{
            // Sets the static indexes on both screens to 0 before the default back handling closes
            // this activity.
            MainActivity.activeStickerIndex =0;
            MainActivity.pendingIndex=0;
            Statusmaker_editpage.activeStickerIndex=0;
            Statusmaker_editpage.pendingIndex=0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    /**
     * Paints the current path onto editBitmap for live feedback, using the same paint settings
     * redrawHistory uses for types 1 and 2 so the live stroke and its replay match.
     */
    public final void drawStroke() {
        Paint p = null;
        try{
            p = new Paint();
            p.setMaskFilter(new BlurMaskFilter(4f * getResources().getDisplayMetrics().density, BlurMaskFilter.Blur.NORMAL));

            if (editMode == 1) {
                p.setStrokeWidth(brushWidth);

                int a_paintColor = Color.TRANSPARENT;
                p.setColor(a_paintColor);
                p.setStyle(Paint.Style.STROKE);
                p.setAntiAlias(true);
                p.setStrokeJoin(Paint.Join.ROUND);
                p.setStrokeCap(Paint.Cap.ROUND);
                Xfermode a_Xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
                p.setXfermode(a_Xfermode);
            } else if (editMode == 2) {
                p.setStrokeWidth(brushWidth);

                p.setStyle(Paint.Style.STROKE);
                p.setAntiAlias(true);
                p.setStrokeJoin(Paint.Join.ROUND);
                p.setStrokeCap(Paint.Cap.ROUND);
                BitmapShader shader = new BitmapShader(originalBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                p.setColor(Color.WHITE);
                p.setShader(shader);
            }

            // Redraws the whole path built so far on each call; SRC and the shader give the same
            // pixels when repeated, so the redraw does not build up.
            drawCanvas.drawPath(currentPath, p);
            imageView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Empties all four redo lists and disables the redo control; a new stroke makes the redo
     * entries unusable.
     */
    public final void clearRedoHistory() {
        try {
            redoTextView.setEnabled(false);
            redoPoints.clear();
            redoPaths.clear();
            redoWidths.clear();
            redoTypes.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the undo and redo lists together and disables both controls.
     */
    public final void clearAllHistory() {
        try {
            undoTextView.setEnabled(false);
            redoTextView.setEnabled(false);
            pointHistory.clear();
            redoPoints.clear();
            pathHistory.clear();
            strokeWidths.clear();
            strokeTypes.clear();
            redoPaths.clear();
            redoWidths.clear();
            redoTypes.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Record the touched image point and schedule the delayed task
    public final void onTouchDown(float touchX, float touchY) {
        // Maps the screen touch to bitmap pixels: with zoom 2, translation (-100, -50), touch
        // (500, 400) and topMargin 173, the adjusted y is 227, so px = (500 + 100) / 2 = 300 and
        // py = (227 + 50) / 2 = 138.
        try{
            isTouchInside = false;
            float zoom = imageView.getCurrentZoom();
            float realTouchY = touchY - topMargin;
            PointF trans = imageView.getTransForm();
            int px = (int) (float) ((touchX - trans.x) / (double) zoom);
            int py = (int) (float) ((realTouchY - trans.y) / (double) zoom);
            // Touches outside editBitmap leave isTouchInside false and do not schedule the delayed
            // task.
            if (px >= 0 && px < editBitmap.getWidth() && py >= 0 && py < editBitmap.getHeight()) {
                isTouchInside = true;
                touchStartX = px;
                touchStartY = py;
                hasMoved = false;
                _Handler1();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Hides the threshold controls and blocks all window touches before scheduling TaskRunnable
     * with code 20; this method only sets FLAG_NOT_TOUCHABLE.
     */
    public final void _Handler1() {
        try{
            thresholdcontainer.setVisibility(View.INVISIBLE);
            // Make the window not touchable
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            thresholdSeekBar.setEnabled(false);
            // new Handler() binds to the calling thread's Looper, so the task runs on that thread
            // after 100 ms.
            Handler handler = new Handler();
            handler.postDelayed(new TaskRunnable(this, 20), 100);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Clear all pixels matching the touched color and save them as a stroke
    public final void _Handler2(float touchX, float touchY) {
        // Uses the same screen-to-bitmap mapping as onTouchDown, then clears every pixel close to
        // the tapped colour and stores the cleared pixels as one stroke.
        try{
            isTouchInside = false;
            float zoom = imageView.getCurrentZoom();
            float realTouchY = touchY - topMargin;
            PointF trans = imageView.getTransForm();
            int px = (int) (float) ((touchX - trans.x) / (double) zoom);
            int py = (int) (float) ((realTouchY - trans.y) / (double) zoom);
            // A tap on an already transparent pixel does nothing, because there is no colour to
            // match.
            if (px >= 0 && px < editBitmap.getWidth() && py >= 0 && py < editBitmap.getHeight()
                    && editBitmap.getPixel(px, py) != Color.TRANSPARENT) {
                touchStartX = px;
                touchStartY = py;
                // The target colour is read before floodFill runs, because floodFill clears that
                // pixel too.
                floodFill(editBitmap, editBitmap.getPixel(px, py));
                // A stroke is saved only if at least one pixel was cleared, so empty taps leave
                // history and redo unchanged.
                if (currentPoints.size() != 0) {
                    isTouchInside = true;
                    // A new stroke discards any pending redo entries before it is saved.
                    if (redoPaths.size() > 0) {
                        clearRedoHistory();
                    }
                    saveStroke();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



    }



    // Clear every pixel whose color matches the target and record its position
    public final void floodFill(Bitmap bmp, int targetColor) {
        // Scans every pixel of the bitmap, not only those connected to the tap, so matching colour
        // anywhere in the image is cleared; a 1080x720 bitmap means 777,600 getPixel calls on the
        // calling thread.
        try{
            int w = bmp.getWidth();
            int h = bmp.getHeight();
            // Here y is the column (0 to width) and x is the row, so getPixel(y, x) and new
            // Point(y, x) are in (x, y) order.
            for (int y = 0; y < w; y++) {
                for (int x = 0; x < h; x++) {
                    int px = bmp.getPixel(y, x);
                    if (colorsMatch(px, targetColor)) {
                        bmp.setPixel(y, x, Color.TRANSPARENT);
                        currentPoints.add(new Point(y, x));
                    }
                }
            }
            imageView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Compares only the red, green and blue channels, each against colorTolerance; alpha is
     * ignored except for fully transparent pixels.
     */
    public final boolean colorsMatch(int color1, int color2) {
        try{
            // Color.TRANSPARENT is 0, so only fully transparent black is excluded, and it never
            // matches anything, itself included.
            if (color1 == Color.TRANSPARENT || color2 == Color.TRANSPARENT)
                return false;
            if (color1 == color2)
                return true;
            int dr = Math.abs(Color.red(color1) - Color.red(color2));
            int dg = Math.abs(Color.green(color1) - Color.green(color2));
            int db = Math.abs(Color.blue(color1) - Color.blue(color2));

            // With tolerance 50, (200, 100, 50) and (230, 140, 10) differ by 30, 40 and 40 and
            // match; (200, 100, 50) and (255, 100, 50) differ by 55 in red and do not.
            return dr <= colorTolerance && dg <= colorTolerance && db <= colorTolerance ;
        } catch (Exception e) {
            return false;
        }

    }

    // Extend the current path to the touched image point
    public final void onTouchMove(Bitmap source, float touchX, float touchY) {
        // Adds a line segment to currentPath at the touch point mapped into bitmap coordinates;
        // nothing is drawn until drawStroke or redrawHistory is called.
        try{
            if (pointCount < maxPoints) {
                pointCount++;
                if (pointCount == maxPoints)
                    limitReached = true;
            }
            float zoom = imageView.getCurrentZoom();
            // Subtracts offsetValue instead of topMargin, the same offset given to the cursor
            // view, so the path follows the cursor rather than the fingertip.
            float adjY = touchY - offsetValue;
            PointF trans = imageView.getTransForm();
            int px = (int) (float) ((touchX - trans.x) / (double) zoom);
            int py = (int) (float) ((adjY - trans.y) / (double) zoom);
            // startedInside becomes true once a move lands strictly inside the source bounds; the
            // path is extended either way.
            if (!startedInside && px > 0 && px < source.getWidth() && py > 0 && py < source.getHeight()) {
                startedInside = true;
            }
            currentPath.lineTo(px, py);
        } catch (Exception e) {
        }

    }

    /**
     * Returns to erase mode with width controls shown and panning off, and rebuilds the display if
     * it was leaving restore mode.
     */
    public final void resetToDefaultMode() {
        try{
            widthcontainer.setVisibility(View.VISIBLE);
            thresholdcontainer.setVisibility(View.INVISIBLE);
            // editMode is set to 1 before the redraw, because redrawHistory adds the red restore
            // preview only while editMode is 2.
            if (editMode == 2) {
                editMode = 1;
                if (pathHistory.size() > 0) {
                    redrawHistory(false);
                }
            }
            // Turning off pan and zoom mode hands touches back to drawing.
            imageView.setPan(false);
            isZoomMode = false;
            editMode = 1;
            highlightTab(1);
            cursorView.setMode(1);
            cursorView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds resultBitmap: when the sticker was shrunk for display, the transparency of editBitmap
     * is scaled back up to the full sticker size; otherwise editBitmap is copied.
     */
    public final void buildEraseResult() {
        try
        {
            // The mask starts fully white; drawing editBitmap onto it with DST_OUT leaves mask
            // alpha at 1 minus edit alpha, so the mask is opaque where the user erased.
            if (isScaled && stickerBitmap != null) {
                Bitmap mask = Bitmap.createBitmap(
                        stickerBitmap.getWidth(),
                        stickerBitmap.getHeight(),
                        Bitmap.Config.ARGB_8888
                );

                Canvas canvas = new Canvas(mask);
                Paint paint = new Paint();
                paint.setColor(Color.argb(255, 255, 255, 255));

                // editBitmap is stretched over the full sticker rectangle, so each screen pixel
                // covers several sticker pixels; with scale 0.36, one edit pixel spans about 2.8
                // sticker pixels.
                Rect srcRect = new Rect(0, 0, editBitmap.getWidth(), editBitmap.getHeight());
                Rect dstRect = new Rect(0, 0, stickerBitmap.getWidth(), stickerBitmap.getHeight());

                canvas.drawRect(dstRect, paint);

                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                canvas.drawBitmap(editBitmap, srcRect, dstRect, paint);

                resultBitmap = null;
                resultBitmap = Bitmap.createBitmap(
                        stickerBitmap.getWidth(),
                        stickerBitmap.getHeight(),
                        Bitmap.Config.ARGB_8888
                );

                Canvas finalCanvas = new Canvas(resultBitmap);
                finalCanvas.drawBitmap(stickerBitmap, 0, 0, null);

                Paint stickerPaint = new Paint();
                // DST_OUT with the mask multiplies sticker alpha by the edit alpha, so erased
                // areas become transparent in the full-resolution result.
                stickerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                finalCanvas.drawBitmap(mask, 0, 0, stickerPaint);
            } else {
                resultBitmap = null;
                // Without scaling, editBitmap already has the sticker's size and can be copied.
                resultBitmap = editBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps only the part of editBitmap inside currentPath and clears everything else.
     */
    public final void applyEraseMask() {
        try{
            Bitmap original = editBitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas temp = new Canvas(original);
            temp.drawBitmap(editBitmap, 0, 0, null);
            // The copy made above is taken before this clear, so the pixels can be drawn back
            // afterwards.
            drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            Paint maskPaint = new Paint();
            maskPaint.setAntiAlias(true);
            // The default paint fills the path's interior, which becomes the shape that is kept.
            drawCanvas.drawPath(currentPath, maskPaint);
            // SRC_IN draws the saved copy only where the filled path left pixels.
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            drawCanvas.drawBitmap(original, 0, 0, maskPaint);
            imageView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Redraw the working bitmap and all saved strokes
    public final void redrawHistory(boolean isDelayedFlood) {
        // Rebuilds editBitmap from workingBitmap and every stored stroke in order; this is how
        // undo, redo and mode switches refresh the display.
        try{
            // Clearing first stops strokes from earlier passes from showing through.
            drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            if (workingBitmap != null) {
                drawCanvas.drawBitmap(workingBitmap, 0, 0, null);
            }

            // Replays oldest first, because a later erase must apply after an earlier restore at
            // the same spot and the reverse.
            for (int i = 0; i < pathHistory.size(); i++) {
                int width = strokeWidths.get(i);
                int analysedCheck = strokeTypes.get(i);

                Paint paint = new Paint();
                paint.setMaskFilter(new BlurMaskFilter(4f * getResources().getDisplayMetrics().density, BlurMaskFilter.Blur.NORMAL));
                if (analysedCheck == 1) {
                    int a_paintColor = Color.TRANSPARENT;
                    paint.setColor(a_paintColor);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setAntiAlias(true);
                    paint.setStrokeJoin(Paint.Join.ROUND);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    Xfermode a_Xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
                    paint.setXfermode(a_Xfermode);
                    paint.setStrokeWidth(width);
                    Path p = pathHistory.get(i);
                    drawCanvas.drawPath(p, paint);
                } else if (analysedCheck == 2) {
                    System.out.println("traceee 5");
                    paint.setStrokeWidth(width);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setAntiAlias(true);
                    paint.setStrokeJoin(Paint.Join.ROUND);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    BitmapShader shader1 = new BitmapShader(originalBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    paint.setColor(Color.WHITE);
                    paint.setShader(shader1);
                    Path p = pathHistory.get(i);

                    drawCanvas.drawPath(p, paint);
                } else if (analysedCheck == 6) {
                    // A colour tap cleared single pixels, stored as points, not a path.
                    for (Point point : pointHistory.get(i)) {
                        // Unlike drawFirstStroke, the cleared pixels are written straight into
                        // editBitmap, the display bitmap.
                        editBitmap.setPixel(point.x, point.y, Color.TRANSPARENT);
                    }
                }
            }
            // In restore mode, the original is drawn under a red tint and the current result is
            // drawn on top, so erased areas show the original tinted red while the kept areas look
            // unchanged.
            if (!isDelayedFlood && editMode == 2 && editBitmap != null) {
                // An immutable snapshot is needed because the steps below overwrite editBitmap
                // before the result is drawn back.
                Bitmap base = editBitmap.copy(Bitmap.Config.ARGB_8888, false);
                if (originalBitmap != null) {
                    drawCanvas.drawBitmap(originalBitmap, 0, 0, null);
                }
                // Alpha 90 of 255 is about 35 percent red over the original.
                int highlightColor = Color.argb(90, 255, 0, 0);
                drawCanvas.drawColor(highlightColor);
                drawCanvas.drawBitmap(base, 0, 0, null);
            }
            // A delayed-flood caller skips both the preview and the invalidate.
            if (!isDelayedFlood)
                imageView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
