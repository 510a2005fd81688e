/*
 * Runs the background-eraser screen. onCreate inflates the binding, wires every control through
 * bindViews, shows a loading overlay and restores the keep checkbox from default shared
 * preferences. The static initEraser then builds the EraserView and ShaderView over a copy of
 * sourceBitmap. onClick picks one of five tools (auto, erase, restore, lasso, zoom): it sets the
 * EraserView mode, switches canvasContainer between drawing and panning, and calls showToolPanel
 * to swap the visible controls. createMaskedBitmap builds the tinted background shown only for
 * restore and fills the static brushShader. The static fields persist across activity instances,
 * and onDestroy clears the static zoomButtonLayout only when this instance owns it.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.erasing;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import app.events.PreviewTask;

import app.binding.EraserBinding;

import app.gesture.EraserView;
import app.gesture.EraserClickListener;
import app.gesture.BitmapCropper;
import app.gesture.ViewStateUpdater;
import app.gesture.SeekBarListener;
import app.gesture.AnimationEndListener;
import app.gesture.BrushSizeListener;
import app.gesture.PanTouchListener;
import app.gesture.ShaderView;
import app.gesture.CheckChangeListener;

import app.ui2.TaggedHolder;

import ui.LayoutChangeListener;

import viewutil.ViewFinder;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.listeners.ActionListener;

public class EraserActivity extends Activity implements View.OnClickListener {
    /**
     * Public static bitmaps live as long as the class, not as long as one activity instance.
     */
    public static Bitmap eraseBitmap;
    public static Bitmap cutoutBitmap;
    public static Bitmap repairBitmap;
    /**
     * displayBitmap is set from scaledBitmap in initEraser, and createMaskedBitmap centers it on
     * both of its canvases.
     */
    public static Bitmap displayBitmap;
    /**
     * zoomButtonLayout is static, so it holds a view of the activity that created it; onDestroy
     * clears it only when its context is this instance.
     */
    public static LinearLayout zoomButtonLayout;
    public static int defaultBrushSize = 10;
    /**
     * brushShader is written only by createMaskedBitmap and holds the untinted, scaled image tiled
     * with REPEAT.
     */
    public static BitmapShader brushShader;
    /**
     * keepChecked mirrors the keep checkbox and is kept equal to EraserView.keepChecked wherever
     * either one is set here.
     */
    public static boolean keepChecked;
    /**
     * currentMode is 0 for the auto, erase, lasso and restore tools and 1 for zoom, as
     * showToolPanel assigns it.
     */
    public static int currentMode;
    public ImageView transparentBackgroundImage;
    public TextView undoText;
    public TextView redoText;
    public ImageView helpImage;
    public TextView toolTitle;
    public LinearLayout offsetSeekLayout;
    public TableRow undoRedoRow;
    public RelativeLayout thresholdSeekLayout;
    public ImageView undoButton;
    public ImageView redoButton;
    public ImageView resetButton;
    public RelativeLayout outsideCutLayout;
    public RelativeLayout offsetSeekbarLayout;
    public LinearLayout lassoLayout;
    public RelativeLayout insideCutLayout;
    public LinearLayout eraseButtonLayout;
    public LinearLayout restoreButtonLayout;
    public LinearLayout autoLayout;
    public ImageView eraseButton;
    public ImageView autoImage;
    public TextView lassoButton;
    public ImageView zoomIcon;
    public LinearLayout doneButtonLayout;
    public ShaderView shaderView;
    public RelativeLayout undoLayout;
    public RelativeLayout redoLayout;
    public ImageView restoreButton;
    public ImageButton backButton;
    public RelativeLayout radiusLayout;
    public RelativeLayout upButtonsLayout;
    public RelativeLayout seekContainer;
    public RelativeLayout zoomPanel;
    public RelativeLayout repairPanel;
    public RelativeLayout downButtonsLayout;
    public RelativeLayout downButton;
    public RelativeLayout autoPanel;
    public RelativeLayout brushPanel;
    public RelativeLayout loadingLayout;
    /**
     * viewHeight and viewWidth give the pixel size of both bitmaps that createMaskedBitmap builds.
     */
    public int viewHeight;
    public int viewWidth;
    /**
     * statusBarHeight holds the screen height minus ViewFinder.getHeightOffset. It is passed as
     * the height argument of every ViewFinder.scaleBitmap call in createMaskedBitmap.
     */
    public int statusBarHeight;
    public int screenWidth;
    public Animation slideDownAnimation;
    public Animation slideUpAnimation;
    public TextView radiusLabel;
    public EraserView eraserView;
    public ImageView backgroundImage;
    public RelativeLayout canvasContainer;
    public Bitmap scaledBitmap;
    public Bitmap sourceBitmap = null;
    public SeekBar offsetSlider;
    public SeekBar eraseSlider;
    public SeekBar lassoSlider;
    public SeekBar radiusSlider;
    public SeekBar thresholdSlider;
    public LinearLayout eraseHintLayout1;
    public SeekBar opacitySlider;
    public CheckBox keepCheckBox;
    public RelativeLayout canvasLayout;
    /**
     * toolViews holds the five tool layouts in the order auto, erase, restore, lasso, zoom, filled
     * by bindViews.
     */
    public final View[] toolViews = new View[5];
    public boolean isProcessing = false;
    /**
     * isRestoreMode is true only after the restore tool is chosen in onClick; every other tool
     * branch resets it to false.
     */
    public boolean isRestoreMode = false;
    public EraserBinding binding;

    /**
     * Builds the editing surface for an activity whose views are already bound and whose
     * sourceBitmap is loaded. It hides the loading overlay, copies the source into scaledBitmap
     * and displayBitmap, builds the masked background, and selects the erase tool with mode 1. It
     * resets the sliders and the container transform, stacks backgroundImage under eraserView,
     * attaches a ShaderView, and finally recycles sourceBitmap. Every step runs inside one try, so
     * an exception stops the remaining setup and is only printed.
     */
    public static void initEraser(EraserActivity mContext) {
        try {
            mContext.eraserView = new EraserView(mContext);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    400);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            mContext.eraserView.setBackgroundColor(Color.TRANSPARENT);
            mContext.backgroundImage = new ImageView(mContext);

            mContext.loadingLayout.setVisibility(View.GONE);
            mContext.eraserView.setImageBitmap(mContext.sourceBitmap);

            // width and height are read from the same bitmap as sourceWidth and sourceHeight, so
            // both scale factors are 1. A 800 x 600 source gives postScale(1.0, 1.0) and an 800 x
            // 600 scaledBitmap.
            Bitmap source = mContext.sourceBitmap;
            if (source != null) {
                int width = source.getWidth();
                int height = mContext.sourceBitmap.getHeight();
                int sourceWidth = source.getWidth();
                int sourceHeight = source.getHeight();
                Matrix matrix = new Matrix();
                matrix.postScale((float) width / sourceWidth, (float) height / sourceHeight);
                mContext.scaledBitmap = Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, matrix, false);
            } else {
                mContext.showToast(" Bitmap error");
            }

            displayBitmap = mContext.scaledBitmap;
            // createMaskedBitmap reads displayBitmap rather than its argument, so displayBitmap
            // must be assigned first.
            mContext.backgroundImage.setImageBitmap(mContext.createMaskedBitmap(displayBitmap));
            currentMode = 0;
            mContext.showToolPanel(R.id.erase_btn_lay);
            mContext.eraserView.setDrawingEnabled(true);
            // The touch listener is cleared and then replaced with a new PanTouchListener, so
            // after setup the container pans even though erase mode 1 is selected.
            mContext.canvasContainer.setOnTouchListener(null);
            mContext.eraserView.setMODE(1);
            mContext.eraserView.invalidate();
            PanTouchListener panTouchListener = new PanTouchListener();
            mContext.canvasContainer.setOnTouchListener(panTouchListener);
            // These slider values match the view state set just below: radius 40 equals
            // setRadius(40). The lassoSlider mapping in showToolPanel (offset + 150) suggests 150
            // on an offset slider corresponds to offset 0.
            mContext.offsetSlider.setProgress(150);
            mContext.radiusSlider.setProgress(40);
            mContext.thresholdSlider.setProgress(20);
            mContext.eraserView.setRadius(40);
            mContext.eraserView.setOffset(0);
            RelativeLayout mainLayout = (RelativeLayout) mContext.findViewById(R.id.main_rel_parent);
            mContext.shaderView = new ShaderView(mContext);
            RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, 400);
            mContext.shaderView.setLayoutParams(layoutParams5);
            mainLayout.addView(mContext.shaderView);
            mContext.eraserView.setShaderView(mContext.shaderView);
            // Scale and translation go back to identity before the children are replaced, so a
            // previous zoom or pan does not carry over.
            mContext.canvasContainer.setScaleX(1.0F);
            mContext.canvasContainer.setScaleY(1.0F);
            mContext.canvasContainer.setTranslationX(0.0F);
            mContext.canvasContainer.setTranslationY(0.0F);
            mContext.canvasContainer.removeAllViews();
            // Children added later draw on top, so eraserView is drawn over backgroundImage.
            mContext.canvasContainer.addView(mContext.backgroundImage);
            mContext.canvasContainer.addView(mContext.eraserView);
            RelativeLayout.LayoutParams canvasParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            canvasParams.setMargins(0, 0, 0, 30);
            mContext.canvasContainer.setLayoutParams(canvasParams);
            mContext.eraserView.invalidate();
            // showToolPanel makes the background visible only for the repair tool.
            mContext.backgroundImage.setVisibility(View.GONE);
            mContext.eraserView.setUndoRedoListener(new TaggedHolder(mContext, 26));
            // sourceBitmap is recycled only after setImageBitmap, the scaled copy and
            // createMaskedBitmap have used it; it must not be drawn or queried after this line.
            mContext.sourceBitmap.recycle();
            mContext.eraserView.setActionListener(new ActionListener(mContext, 28));
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    /**
     * Returns a bitmap of viewWidth x viewHeight with displayBitmap centered and a teal rectangle
     * at alpha 80 of 255 drawn over it, scaled through ViewFinder.scaleBitmap. As a side effect it
     * stores a tiled shader of the same untinted image in brushShader. The argument supplies only
     * the bitmap config; the pixels come from displayBitmap. An exception is printed and leaves
     * maskedBitmap null.
     */
    public final Bitmap createMaskedBitmap(Bitmap bitmap) {
        Bitmap maskedBitmap = null;
        try {
            Paint paint = new Paint();
            paint.setColor(getResources().getColor(R.color.tealcolorprimarydark));
            paint.setAlpha(80);
            // viewWidth and viewHeight must be positive here. Bitmap.createBitmap throws on a zero
            // or negative size; the exception is caught below and maskedBitmap stays null.
            maskedBitmap = Bitmap.createBitmap(viewWidth, viewHeight, bitmap.getConfig());
            Canvas canvas = new Canvas(maskedBitmap);
            canvas.drawColor(Color.TRANSPARENT);
            // The horizontal offset centers on viewWidth, but the vertical offset uses
            // canvasLayout's current height. For viewWidth 1080 and a 800-wide bitmap, left is
            // (1080 - 800) / 2 = 140 with integer division.
            canvas.drawBitmap(displayBitmap, (viewWidth - displayBitmap.getWidth()) / 2,
                    (canvasLayout.getHeight() - displayBitmap.getHeight()) / 2, null);
            // The tint rectangle's right edge is canvasLayout width minus the left margin. With a
            // 1080-wide layout and left 140, it spans 140 to 940 and covers exactly the centered
            // bitmap.
            canvas.drawRect((viewWidth - displayBitmap.getWidth()) / 2,
                    (canvasLayout.getHeight() - displayBitmap.getHeight()) / 2,
                    canvasLayout.getWidth() - ((viewWidth - displayBitmap.getWidth()) / 2),
                    canvasLayout.getHeight() - ((canvasLayout.getHeight() - displayBitmap.getHeight()) / 2),
                    paint);
            // shaderBitmap is the same centered image without the tint. Its scaled copy becomes
            // brushShader, tiled with REPEAT in both directions.
            Bitmap shaderBitmap = Bitmap.createBitmap(viewWidth, viewHeight, sourceBitmap.getConfig());
            Canvas shaderCanvas = new Canvas(shaderBitmap);
            shaderCanvas.drawColor(Color.TRANSPARENT);
            shaderCanvas.drawBitmap(displayBitmap, (viewWidth - displayBitmap.getWidth()) / 2,
                    (canvasLayout.getHeight() - displayBitmap.getHeight()) / 2, null);

            BitmapShader shader = new BitmapShader(
                    ViewFinder.scaleBitmap(shaderBitmap, screenWidth, statusBarHeight),
                    Shader.TileMode.REPEAT,
                    Shader.TileMode.REPEAT);
            brushShader = shader;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return ViewFinder.scaleBitmap(maskedBitmap, screenWidth, statusBarHeight);
    }


    /**
     * Copies views from the binding into fields and routes their clicks to onClick. Undo and redo
     * start disabled. The three offset sliders share one SeekBarListener, while radius and
     * threshold each get their own listener with a different tag. eraseSlider starts at 150. Any
     * exception is printed, and fields after the failing line stay unset.
     */
    public final void bindViews() {
        try {
            offsetSeekbarLayout = binding.offsetSeekbarLay;
            seekContainer = binding.relSeekContainer;
            autoLayout = binding.autoBtnRel;
            eraseButtonLayout = binding.eraseBtnRel;
            restoreButtonLayout = binding.restoreBtnRel;
            zoomButtonLayout = binding.zoomBtnRel;
            toolTitle = binding.headerText;
            canvasContainer = binding.mainRel;
            thresholdSeekLayout = binding.layThresholdSeek;
            undoRedoRow = binding.eraseUndRed;
            offsetSeekLayout = binding.layOffsetSeek;
            lassoLayout = binding.layLassoCut;
            insideCutLayout = binding.insideCutLay;
            outsideCutLayout = binding.outsideCutLay;
            undoButton = binding.btnUndo;
            redoButton = binding.btnRedo;
            resetButton = binding.btnReset;
            undoLayout = binding.layUndo;
            redoLayout = binding.layRedo;
            radiusLayout = binding.radiusLay;
            View upButton = binding.btnUp;
            upButtonsLayout = binding.relUpBtns;
            downButtonsLayout = binding.relDownBtns;
            downButton = binding.relDown;
            autoImage = binding.autoBtn;
            eraseButton = binding.eraseBtn;
            restoreButton = binding.restoreBtn;
            lassoButton = binding.lassoBtn;
            zoomIcon = binding.zoomBtn;
            backButton = binding.btnBack;
            doneButtonLayout = binding.btnDoneShadow;
            transparentBackgroundImage = binding.tbgImg;
            undoText = binding.txtUndo;
            redoText = binding.txtRedo;
            upButton.setOnClickListener(this);
            downButton.setOnClickListener(this);
            backButton.setOnClickListener(this);
            undoButton.setOnClickListener(this);
            redoButton.setOnClickListener(this);
            redoLayout.setOnClickListener(this);
            undoLayout.setOnClickListener(this);
            undoButton.setEnabled(false);
            redoButton.setEnabled(false);
            redoLayout.setEnabled(false);
            undoLayout.setEnabled(false);
            eraseButton.setOnClickListener(this);
            eraseButtonLayout.setOnClickListener(this);
            zoomButtonLayout.setOnClickListener(this);
            restoreButtonLayout.setOnClickListener(this);
            autoImage.setOnClickListener(this);
            autoLayout.setOnClickListener(this);
            lassoButton.setOnClickListener(this);
            restoreButton.setOnClickListener(this);
            zoomIcon.setOnClickListener(this);
            insideCutLayout.setOnClickListener(this);
            outsideCutLayout.setOnClickListener(this);
            doneButtonLayout.setOnClickListener(this);
            // The order here fixes the index of each tool in toolViews: auto 0, erase 1, restore
            // 2, lasso 3, zoom 4.
            toolViews[0] = binding.autoBtnLay;
            toolViews[1] = binding.eraseBtnLay;
            toolViews[2] = binding.restoreBtnLay;
            toolViews[3] = binding.lassoBtnLay;
            toolViews[4] = binding.zoomBtnLay;
            offsetSlider = binding.offsetSeekbar;
            eraseSlider = binding.offsetSeekbar1;
            eraseSlider.setProgress(150);
            lassoSlider = binding.offsetSeekbar2;
            SeekBarListener seekBarListener = new SeekBarListener(this, 0);
            offsetSlider.setOnSeekBarChangeListener(seekBarListener);
            eraseSlider.setOnSeekBarChangeListener(seekBarListener);
            lassoSlider.setOnSeekBarChangeListener(seekBarListener);
            radiusSlider = binding.radiusSeekbar;
            radiusSlider.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
            thresholdSlider = binding.thresholdSeekbar;
            thresholdSlider.setOnSeekBarChangeListener(new SeekBarListener(this, 2));
            resetButton.setOnClickListener(new EraserClickListener(this, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a ViewStateUpdater to the UI thread, so callers on background threads can use it. Note
     * that the updater receives redoCondition before undoCondition, the reverse of this method's
     * parameter order.
     */
    public final void updateStatusOnUi(final int undoCondition, final int redoCondition, final ImageView actionButtonsBACK,
                                       final TextView actionButtons, final boolean statusUpdated) {
        try {
            runOnUiThread(new ViewStateUpdater(redoCondition, undoCondition, actionButtonsBACK, actionButtons,
                    statusUpdated));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up a secure, full-screen window without a title bar, inflates the binding, loads the
     * slide animations, binds views and shows the loading overlay. It then records the screen
     * width and the computed statusBarHeight, stores the four tool panels, registers a layout
     * listener on canvasLayout and sets the opacity slider to 20. Finally it restores the keep
     * checkbox from shared preferences. One try covers all steps, so a failure stops setup at that
     * point.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            // The feature must be requested before setContentView, which
            // throws otherwise.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            binding = EraserBinding.inflate(getLayoutInflater());
            View rootView = binding.rootView;
            setContentView(rootView);
            slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
            slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
            getIntent();
            getIntent().getExtras().getString("editing");
            bindViews();
            eraseHintLayout1 = binding.autoHint;
            radiusLabel = binding.txtRadius;
            helpImage = binding.hintClose;
            loadingLayout = binding.eraseLoading;
            // The loading overlay is shown here, and initEraser hides it again.
            rootView = loadingLayout;
            rootView.setVisibility(View.VISIBLE);
            helpImage.setOnClickListener(new EraserClickListener(this, 0));
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenHeight = displayMetrics.heightPixels;
            screenWidth = displayMetrics.widthPixels;
            // heightPixels minus ViewFinder.getHeightOffset(this, 0) becomes statusBarHeight,
            // which later sizes the scaled bitmaps in createMaskedBitmap.
            int statusBarAndNotificationHeight = screenHeight - ViewFinder.getHeightOffset(this, 0);
            this.statusBarHeight = statusBarAndNotificationHeight;
            this.autoPanel = binding.autoSel;
            this.brushPanel = binding.eraseSel;
            this.repairPanel = binding.restoreSel;
            this.zoomPanel = binding.zoomSel;
            this.canvasLayout = binding.mainRelParent;
            // A global-layout listener is registered because canvasLayout has no measured size
            // during onCreate.
            this.canvasLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this, 1));
            (opacitySlider = binding.seekbar).setProgress(20);
            opacitySlider.setOnSeekBarChangeListener(new BrushSizeListener());
            keepCheckBox = binding.checkBox;
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = prefs.edit();
            // Both static flags and the checkbox are set from the stored "checked" value; a
            // missing key counts as false.
            if (prefs.contains("checked") && prefs.getBoolean("checked", false)) {
                keepCheckBox.setChecked(true);
                keepChecked = true;
                EraserView.keepChecked = true;
            } else {
                keepChecked = false;
                EraserView.keepChecked = false;
                keepCheckBox.setChecked(false);
            }
            // The listener gets the preferences editor, so later checkbox changes go through that
            // editor.
            keepCheckBox.setOnCheckedChangeListener(new CheckChangeListener(editor, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the controls for one tool id and hides the rest. Erase, auto, restore and zoom each
     * set all four panel visibilities; lasso does not. Every tool except zoom sets currentMode to
     * 0, while zoom sets it to 1 and clears both keep flags and the checkbox. After the branches,
     * backgroundImage is visible only for restore, and any tool other than zoom pushes the
     * container's current X scale into eraserView.
     */
    public final void showToolPanel(int toolId) {
        int i = 0;
        try {
            while (i < toolViews.length) {
                if (toolViews[i].getId() == toolId) {
                }
                i++;
            }
            if (toolId == R.id.erase_btn_lay) {
                toolTitle.setVisibility(View.GONE);
                radiusLayout.setVisibility(View.VISIBLE);
                radiusLabel.setText("Eraser Brush Size");
                currentMode = 0;
                offsetSeekLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_up));
                offsetSeekLayout.setVisibility(View.VISIBLE);
                undoRedoRow.setVisibility(View.VISIBLE);
                thresholdSeekLayout.setVisibility(View.GONE);
                lassoLayout.setVisibility(View.GONE);
                toolTitle.setText(getResources().getString(R.string.erase));
                eraseHintLayout1.setVisibility(View.INVISIBLE);
                brushPanel.setVisibility(View.VISIBLE);
                autoPanel.setVisibility(View.GONE);
                repairPanel.setVisibility(View.GONE);
                zoomPanel.setVisibility(View.GONE);
            }
            if (toolId == R.id.auto_btn_lay) {
                toolTitle.setVisibility(View.VISIBLE);
                toolTitle.setTypeface(Typeface.DEFAULT_BOLD);
                radiusLayout.setVisibility(View.GONE);
                // Choosing auto resets eraseSlider to 150 on every selection.
                eraseSlider.setProgress(150);
                currentMode = 0;
                offsetSeekLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_up));
                offsetSeekLayout.setVisibility(View.VISIBLE);
                undoRedoRow.setVisibility(View.GONE);
                thresholdSeekLayout.setVisibility(View.VISIBLE);
                lassoLayout.setVisibility(View.GONE);
                toolTitle.setText(getResources().getString(R.string.auto1));
                eraseHintLayout1.setVisibility(View.VISIBLE);
                brushPanel.setVisibility(View.GONE);
                autoPanel.setVisibility(View.VISIBLE);
                repairPanel.setVisibility(View.GONE);
                zoomPanel.setVisibility(View.GONE);
                // eraseHintLayout1 is set VISIBLE above and then GONE here; the last call wins, so
                // the hint ends up hidden.
                eraseHintLayout1.setVisibility(View.GONE);
            }
            // Lasso leaves brushPanel, autoPanel, repairPanel, zoomPanel and undoRedoRow as the
            // previous tool left them.
            if (toolId == R.id.lasso_btn_lay) {
                toolTitle.setVisibility(View.GONE);
                radiusLayout.setVisibility(View.VISIBLE);
                currentMode = 0;
                // The lasso slider shows the current offset shifted by 150. An offset of -20 gives
                // progress 130, and offset 0 gives 150.
                lassoSlider.setProgress(eraserView.getOffset() + 150);
                offsetSeekLayout.setVisibility(View.VISIBLE);
                thresholdSeekLayout.setVisibility(View.GONE);
                lassoLayout.setVisibility(View.VISIBLE);
                toolTitle.setText(getResources().getString(R.string.lasso));
                eraseHintLayout1.setVisibility(View.INVISIBLE);
            }
            if (toolId == R.id.restore_btn_lay) {
                toolTitle.setVisibility(View.GONE);
                radiusLayout.setVisibility(View.VISIBLE);
                radiusLabel.setText("Repair Brush Size");
                currentMode = 0;
                offsetSeekLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_up));
                offsetSeekLayout.setVisibility(View.VISIBLE);
                thresholdSeekLayout.setVisibility(View.GONE);
                undoRedoRow.setVisibility(View.VISIBLE);
                lassoLayout.setVisibility(View.GONE);
                toolTitle.setText(getResources().getString(R.string.restore));
                eraseHintLayout1.setVisibility(View.INVISIBLE);
                brushPanel.setVisibility(View.GONE);
                autoPanel.setVisibility(View.GONE);
                repairPanel.setVisibility(View.VISIBLE);
                zoomPanel.setVisibility(View.GONE);
            }
            if (toolId == R.id.zoom_btn_lay) {
                currentMode = 1;
                // Zoom forces keep off in the activity, in EraserView and on the checkbox, and it
                // does not restore the earlier value when another tool is chosen.
                keepChecked = false;
                EraserView.keepChecked = false;
                keepCheckBox.setChecked(false);
                toolTitle.setVisibility(View.VISIBLE);
                radiusLayout.setVisibility(View.GONE);
                offsetSeekLayout.setVisibility(View.GONE);
                thresholdSeekLayout.setVisibility(View.GONE);
                lassoLayout.setVisibility(View.GONE);
                toolTitle.setText(getResources().getString(R.string.zoom));
                eraseHintLayout1.setVisibility(View.INVISIBLE);
                undoRedoRow.setVisibility(View.VISIBLE);
                brushPanel.setVisibility(View.GONE);
                autoPanel.setVisibility(View.GONE);
                repairPanel.setVisibility(View.GONE);
                zoomPanel.setVisibility(View.VISIBLE);
            }
            if (toolId == R.id.restore_btn_lay) {
                backgroundImage.setVisibility(View.VISIBLE);
            } else {
                backgroundImage.setVisibility(View.GONE);
            }
            // Zoom is skipped because the container is being panned or zoomed there; the other
            // tools read the finished scale.
            if (toolId != R.id.zoom_btn_lay) {
                eraserView.updateScale(canvasContainer.getScaleX());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Slides the tool panel up (show true) or down (show false), and returns early when
     * upButtonsLayout is already in the requested state so the animation is not restarted. Showing
     * makes the layout visible before animating. Hiding does not change visibility here and passes
     * that step to the AnimationEndListener with tag 2.
     */
    public final void animateToolPanel(boolean show) {
        try {
            Animation animation;
            AnimationEndListener listener;
            if (show) {
                if (upButtonsLayout.getVisibility() == View.VISIBLE) {
                    return;
                }
                upButtonsLayout.setVisibility(View.VISIBLE);
                animation = slideUpAnimation;
                listener = new AnimationEndListener(this, 1);
            } else {
                if (upButtonsLayout.getVisibility() != View.VISIBLE) {
                    return;
                }
                animation = slideDownAnimation;
                listener = new AnimationEndListener(this, 2);
            }
            animation.setAnimationListener(listener);
            upButtonsLayout.startAnimation(animation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates cust_toast, sets its text and shows it as a long toast. Any inflation failure is
     * printed and no toast appears.
     */
    public final void showToast(String text) {
        try {
            View layout = getLayoutInflater().inflate(R.layout.cust_toast, (ViewGroup) findViewById(R.id.toast_layout_root));
            ((TextView) layout.findViewById(R.id.text)).setText(text);
            Toast toast = new Toast(getApplicationContext());
            // The toast sits 400 px above the bottom edge.
            toast.setGravity(Gravity.BOTTOM, 0, 400);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches every click registered in bindViews. While eraserView is null, only btn_back is
     * handled, and any other click falls through to the iiwr toast, as does any exception thrown
     * by a handler. Each tool has three ids; the id ending in lay1 changes the tool but keeps the
     * panel open, while the other two also slide it down. Tool modes sent to eraserView are erase
     * 1, auto 2, lasso 3, restore 4 and zoom 0.
     */
    @Override
    public void onClick(View view) {
        try {
            if (eraserView != null || view.getId() == R.id.btn_back) {
                int i = view.getId();
                if (i == R.id.btn_back) {
                    super.onBackPressed();
                } else if (i == R.id.txt_back) {
                    super.onBackPressed();
                } else if (i == R.id.btn_done_shadow) {
                    // The done action itself runs in AnimationEndListener tag 0, after the button
                    // animation ends; the listener is attached right after startAnimation.
                    Animation scaleDown = AnimationUtils.loadAnimation(this, R.anim.button_anim);
                    doneButtonLayout.startAnimation(scaleDown);
                    scaleDown.setAnimationListener(new AnimationEndListener(this, 0));
                } else if (i == R.id.outside_cut_lay) {
                    offsetSeekbarLayout.setVisibility(View.VISIBLE);
                    // Both cut options show the offset seekbar and stop the animations on both
                    // option layouts; only the boolean passed to cutLasso differs, false here and
                    // true for the inside cut.
                    eraserView.cutLasso(false);
                    insideCutLayout.clearAnimation();
                    outsideCutLayout.clearAnimation();
                } else if (i == R.id.inside_cut_lay) {
                    offsetSeekbarLayout.setVisibility(View.VISIBLE);
                    eraserView.cutLasso(true);
                    insideCutLayout.clearAnimation();
                    outsideCutLayout.clearAnimation();
                } else if (i == R.id.lay_undo) {
                    eraserView.undo();
                } else if (i == R.id.btn_undo) {
                    eraserView.undo();
                } else if (i == R.id.btn_redo) {
                    eraserView.redo();
                } else if (i == R.id.btn_up) {
                    animateToolPanel(true);
                } else if (i == R.id.btn_brush) {
                    if (eraserView == null) {
                    } else if (eraserView.brushVisible) {
                        eraserView.brushVisible = false;
                        eraserView.redrawRequested = true;
                        eraserView.invalidate();
                    } else {
                        eraserView.brushVisible = true;
                        eraserView.redrawRequested = true;
                        eraserView.invalidate();
                    }
                } else if (i == R.id.lay_redo) {
                    try {
                        BitmapCropper bitmapCropper = new BitmapCropper(this, 0);
                        PreviewTask previewTask = new PreviewTask(this, 22);
                        // Clicking the redo layout, unlike btn_redo, runs BitmapCropper on the io
                        // scheduler. Emitted items are ignored, and only errors and completion
                        // reach PreviewTask on the main thread.
                        Observable.create(bitmapCropper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> { }, previewTask::onError, previewTask::onComplete);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This return skips the common return below, with the same effect: no toast is
                    // shown.
                    return;

                } else if (i == R.id.auto_btn_lay1 || i == R.id.auto_btn_rel || i == R.id.auto_btn) {
                    isRestoreMode = false;
                    showToolPanel(R.id.auto_btn_lay);
                    // Drawing tools clear the container's touch listener so touches reach
                    // eraserView instead of panning.
                    eraserView.setDrawingEnabled(true);
                    canvasContainer.setOnTouchListener(null);
                    eraserView.setMODE(2);

                    eraserView.invalidate();
                    if (view.getId() != R.id.auto_btn_lay1) {
                        animateToolPanel(false);
                    }
                } else if (i == R.id.lasso_btn_lay1 || i == R.id.lasso_btn_rel || i == R.id.lasso_btn) {
                    isRestoreMode = false;
                    offsetSeekbarLayout.setVisibility(View.VISIBLE);
                    showToolPanel(R.id.lasso_btn_lay);
                    eraserView.setDrawingEnabled(true);
                    canvasContainer.setOnTouchListener(null);
                    eraserView.setMODE(3);
                    eraserView.invalidate();
                    if (view.getId() != R.id.lasso_btn_lay1) {
                        animateToolPanel(false);
                    }
                } else if (i == R.id.erase_btn_lay1 || i == R.id.erase_btn_rel || i == R.id.erase_btn) {
                    isRestoreMode = false;
                    showToolPanel(R.id.erase_btn_lay);
                    eraserView.setDrawingEnabled(true);
                    canvasContainer.setOnTouchListener(null);
                    eraserView.setMODE(1);
                    eraserView.invalidate();
                    if (view.getId() != R.id.erase_btn_lay1) {
                        animateToolPanel(false);
                    }
                } else if (i == R.id.restore_btn_lay1 || i == R.id.restore_btn_rel || i == R.id.restore_btn) {
                    isRestoreMode = true;
                    showToolPanel(R.id.restore_btn_lay);
                    eraserView.setDrawingEnabled(true);
                    canvasContainer.setOnTouchListener(null);
                    eraserView.setMODE(4);
                    eraserView.invalidate();
                    if (view.getId() != R.id.restore_btn_lay1) {
                        animateToolPanel(false);
                    }
                } else if (i != R.id.zoom_btn_lay1 && i != R.id.zoom_btn_rel && i != R.id.zoom_btn) {
                    if (i == R.id.rel_down) {
                        animateToolPanel(false);
                    }
                } else {
                    // Zoom turns off drawing and installs a new PanTouchListener, so touches move
                    // the container instead of editing the image.
                    isRestoreMode = false;
                    eraserView.setDrawingEnabled(false);
                    PanTouchListener panTouchListener = new PanTouchListener();
                    canvasContainer.setOnTouchListener(panTouchListener);
                    showToolPanel(R.id.zoom_btn_lay);
                    eraserView.setMODE(0);
                    eraserView.invalidate();
                    if (view.getId() != R.id.zoom_btn_lay1) {
                        animateToolPanel(false);
                    }
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when eraserView is still null for a non-back click, or when a handler
        // threw.
        showToast(getResources().getString(R.string.iiwr));
    }

    /**
     * A RESULT_OK from request 224 is passed on to this activity's caller, and the activity then
     * finishes; other results are ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 224) {
            try {
                setResult(RESULT_OK);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The context check leaves zoomButtonLayout alone when a different EraserActivity instance has
     * already replaced it, and clears only the view that holds this destroyed activity.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (zoomButtonLayout != null && zoomButtonLayout.getContext() == this) {
            zoomButtonLayout = null;
        }
    }
}
