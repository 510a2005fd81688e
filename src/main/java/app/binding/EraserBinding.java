/*
 * Gives typed access to the views of the activity_eraser layout. The static inflate method
 * inflates that layout and looks up each required child by id, in a fixed order. It then passes
 * the views it found, in positional order, to the constructor, which stores them in public final
 * fields next to the layout root. The first id with no view makes inflate throw a
 * NullPointerException naming that id, so callers never get a partly filled binding. The fields
 * cannot be reassigned after construction, but the views they point to stay ordinary mutable
 * Android views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import viewutil.ViewFinder;

/**
 * Each instance is built either by inflate or by a direct constructor call. The class is final, so
 * the set of fields is fixed here. Code that needs another view from the layout must add a field,
 * a constructor parameter and a lookup in inflate, keeping all three in step.
 */
public final class EraserBinding {
    /**
     * This is the object returned by the inflater, cast to RelativeLayout in inflate; it is not
     * looked up by id. A caller typically hands it to setContentView or adds it to a parent,
     * because inflate passes no parent and does not attach it.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Found under R.id.auto_btn, the first id checked in inflate.
     */
    @NonNull
    public final ImageView autoBtn;

    @NonNull
    public final RelativeLayout autoBtnLay;

    @NonNull
    public final LinearLayout autoBtnRel;

    @NonNull
    public final LinearLayout autoHint;

    /**
     * The field is named autoSel, but the view comes from R.id.autosel; the casing differs between
     * the field and the id.
     */
    @NonNull
    public final RelativeLayout autoSel;

    /**
     * This is an ImageButton, unlike btnRedo, btnReset and btnUndo, which are ImageViews. The cast
     * in inflate fails if the layout declares a different class for btn_back.
     */
    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final LinearLayout btnDoneShadow;

    @NonNull
    public final ImageView btnRedo;

    @NonNull
    public final ImageView btnReset;

    @NonNull
    public final ImageView btnUndo;

    /**
     * Like btnBack this is an ImageButton, looked up under R.id.btn_up.
     */
    @NonNull
    public final ImageButton btnUp;

    /**
     * The field is named checkBox, but the view comes from R.id.check.
     */
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView eraseBtn;

    @NonNull
    public final RelativeLayout eraseBtnLay;

    @NonNull
    public final LinearLayout eraseBtnRel;

    @NonNull
    public final RelativeLayout eraseLoading;

    /**
     * Comes from R.id.erasesel; the field name adds the capital S.
     */
    @NonNull
    public final RelativeLayout eraseSel;

    /**
     * Comes from R.id.erse_und_red, so the id spelling differs from this field's name. Its type is
     * TableRow, and the cast in inflate requires exactly that class or a subclass in the layout.
     */
    @NonNull
    public final TableRow eraseUndRed;

    /**
     * Comes from R.id.headertext, written as one lowercase word in the id.
     */
    @NonNull
    public final TextView headerText;

    @NonNull
    public final ImageView hintClose;

    @NonNull
    public final RelativeLayout insideCutLay;

    /**
     * A TextView, not an ImageView like autoBtn, eraseBtn, restoreBtn and zoomBtn. Code that
     * treats the tool buttons alike has to allow for this type.
     */
    @NonNull
    public final TextView lassoBtn;

    @NonNull
    public final RelativeLayout lassoBtnLay;

    @NonNull
    public final LinearLayout layLassoCut;

    @NonNull
    public final LinearLayout layOffsetSeek;

    @NonNull
    public final RelativeLayout layRedo;

    @NonNull
    public final RelativeLayout layThresholdSeek;

    @NonNull
    public final RelativeLayout layUndo;

    @NonNull
    public final RelativeLayout mainRel;

    @NonNull
    public final RelativeLayout mainRelParent;

    /**
     * This is one of three separate seekbars, offsetSeekbar, offsetSeekbar1 and offsetSeekbar2,
     * each with its own id (offset_seekbar, offset_seekbar1, offset_seekbar2). Swapping two of
     * them in the constructor call would still compile.
     */
    @NonNull
    public final SeekBar offsetSeekbar;

    @NonNull
    public final SeekBar offsetSeekbar1;

    @NonNull
    public final SeekBar offsetSeekbar2;

    @NonNull
    public final RelativeLayout offsetSeekbarLay;

    @NonNull
    public final RelativeLayout outsideCutLay;

    @NonNull
    public final RelativeLayout radiusLay;

    @NonNull
    public final SeekBar radiusSeekbar;

    @NonNull
    public final RelativeLayout relArrowUp;

    @NonNull
    public final RelativeLayout relDown;

    @NonNull
    public final RelativeLayout relDownBtns;

    @NonNull
    public final RelativeLayout relSeekContainer;

    @NonNull
    public final RelativeLayout relUpBtns;

    @NonNull
    public final ImageView restoreBtn;

    @NonNull
    public final RelativeLayout restoreBtnLay;

    @NonNull
    public final LinearLayout restoreBtnRel;

    /**
     * Comes from R.id.restoresel.
     */
    @NonNull
    public final RelativeLayout restoreSel;

    /**
     * Looked up under the plain id R.id.seekbar, separate from the offset, radius and threshold
     * seekbars.
     */
    @NonNull
    public final SeekBar seekbar;

    @NonNull
    public final ImageView tbgImg;

    @NonNull
    public final SeekBar thresholdSeekbar;

    @NonNull
    public final TextView txtRadius;

    @NonNull
    public final TextView txtRedo;

    @NonNull
    public final TextView txtUndo;

    @NonNull
    public final ImageView zoomBtn;

    @NonNull
    public final RelativeLayout zoomBtnLay;

    @NonNull
    public final LinearLayout zoomBtnRel;

    /**
     * Comes from R.id.zoomsel, the last id checked in inflate.
     */
    @NonNull
    public final RelativeLayout zoomSel;

    public EraserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView autoBtn,
            @NonNull RelativeLayout autoBtnLay, @NonNull LinearLayout autoBtnRel,
            @NonNull LinearLayout autoHint, @NonNull RelativeLayout autoSel,
            @NonNull ImageButton btnBack, @NonNull LinearLayout btnDoneShadow,
            @NonNull ImageView btnRedo, @NonNull ImageView btnReset, @NonNull ImageView btnUndo,
            @NonNull ImageButton btnUp, @NonNull CheckBox checkBox, @NonNull ImageView eraseBtn,
            @NonNull RelativeLayout eraseBtnLay, @NonNull LinearLayout eraseBtnRel,
            @NonNull RelativeLayout eraseLoading, @NonNull RelativeLayout eraseSel,
            @NonNull TableRow eraseUndRed, @NonNull RelativeLayout firstbit,
            @NonNull TextView headerText,
            @NonNull ImageView hintClose, @NonNull RelativeLayout insideCutLay,
            @NonNull TextView lassoBtn, @NonNull RelativeLayout lassoBtnLay,
            @NonNull LinearLayout layLassoCut, @NonNull LinearLayout layOffsetSeek,
            @NonNull RelativeLayout layRedo, @NonNull RelativeLayout layReset,
            @NonNull RelativeLayout layThresholdSeek,
            @NonNull RelativeLayout layUndo, @NonNull RelativeLayout mainRel,
            @NonNull RelativeLayout mainRelParent, @NonNull SeekBar offsetSeekbar,
            @NonNull SeekBar offsetSeekbar1, @NonNull SeekBar offsetSeekbar2,
            @NonNull RelativeLayout offsetSeekbarLay, @NonNull RelativeLayout outsideCutLay,
            @NonNull RelativeLayout radiusLay, @NonNull SeekBar radiusSeekbar,
            @NonNull RelativeLayout relArrowUp, @NonNull RelativeLayout relBw,
            @NonNull RelativeLayout relDown,
            @NonNull RelativeLayout relDownBtns, @NonNull RelativeLayout relSeekContainer,
            @NonNull RelativeLayout relUpBtns, @NonNull ImageView restoreBtn,
            @NonNull RelativeLayout restoreBtnLay, @NonNull LinearLayout restoreBtnRel,
            @NonNull RelativeLayout restoreSel, @NonNull SeekBar seekbar,
            @NonNull ImageView tbgImg, @NonNull SeekBar thresholdSeekbar,
            @NonNull TextView txtRadius, @NonNull TextView txtRedo, @NonNull TextView txtUndo,
            @NonNull ImageView zoomBtn, @NonNull RelativeLayout zoomBtnLay,
            @NonNull LinearLayout zoomBtnRel, @NonNull RelativeLayout zoomSel) {
        // The assignments only store references. They do not re-parent, detach or change any view,
        // so each field points into the same hierarchy as rootView.
        this.rootView = rootView;
        this.autoBtn = autoBtn;
        this.autoBtnLay = autoBtnLay;
        this.autoBtnRel = autoBtnRel;
        this.autoHint = autoHint;
        this.autoSel = autoSel;
        this.btnBack = btnBack;
        this.btnDoneShadow = btnDoneShadow;
        this.btnRedo = btnRedo;
        this.btnReset = btnReset;
        this.btnUndo = btnUndo;
        this.btnUp = btnUp;
        this.checkBox = checkBox;
        this.eraseBtn = eraseBtn;
        this.eraseBtnLay = eraseBtnLay;
        this.eraseBtnRel = eraseBtnRel;
        this.eraseLoading = eraseLoading;
        this.eraseSel = eraseSel;
        this.eraseUndRed = eraseUndRed;
        this.headerText = headerText;
        this.hintClose = hintClose;
        this.insideCutLay = insideCutLay;
        this.lassoBtn = lassoBtn;
        this.lassoBtnLay = lassoBtnLay;
        this.layLassoCut = layLassoCut;
        this.layOffsetSeek = layOffsetSeek;
        this.layRedo = layRedo;
        this.layThresholdSeek = layThresholdSeek;
        this.layUndo = layUndo;
        this.mainRel = mainRel;
        this.mainRelParent = mainRelParent;
        this.offsetSeekbar = offsetSeekbar;
        this.offsetSeekbar1 = offsetSeekbar1;
        this.offsetSeekbar2 = offsetSeekbar2;
        this.offsetSeekbarLay = offsetSeekbarLay;
        this.outsideCutLay = outsideCutLay;
        this.radiusLay = radiusLay;
        this.radiusSeekbar = radiusSeekbar;
        this.relArrowUp = relArrowUp;
        this.relDown = relDown;
        this.relDownBtns = relDownBtns;
        this.relSeekContainer = relSeekContainer;
        this.relUpBtns = relUpBtns;
        this.restoreBtn = restoreBtn;
        this.restoreBtnLay = restoreBtnLay;
        this.restoreBtnRel = restoreBtnRel;
        this.restoreSel = restoreSel;
        this.seekbar = seekbar;
        this.tbgImg = tbgImg;
        this.thresholdSeekbar = thresholdSeekbar;
        this.txtRadius = txtRadius;
        this.txtRedo = txtRedo;
        this.txtUndo = txtUndo;
        this.zoomBtn = zoomBtn;
        this.zoomBtnLay = zoomBtnLay;
        this.zoomBtnRel = zoomBtnRel;
        this.zoomSel = zoomSel;
    }

    /**
     * Builds a binding from a fresh copy of the layout, or throws. Nothing is cached, so each call
     * inflates a new, separate view tree.
     */
    @NonNull
    public static EraserBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false means the new tree is not attached to anything. Under
        // Android's LayoutInflater rules, the layout_ attributes on the XML root are not applied
        // without a parent. The caller decides where the returned rootView goes.
        View rootView = inflater.inflate(R.layout.activity_eraser, null, false);
        // id is declared outside the labeled block so it is still in scope after a break. It then
        // holds the last id tried, which is the one that failed. Every break comes after an
        // assignment, so the compiler sees id as definitely assigned at the throw.
        int id;
        // Every view below is required; the first one not found ends the block with its id.
        missingId: {
            // Each step sets id before the lookup, and this order matters. If the lookup returns
            // null, the break leaves id naming this exact view, which the error message then
            // reports. Moving the assignment after the lookup would report the previous id
            // instead.
            id = R.id.auto_btn;
            // The cast happens before the null check. A view that exists under this id but has a
            // different class raises ClassCastException here, not the missing-view
            // NullPointerException at the end.
            ImageView autoBtn = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (autoBtn == null) {
                break missingId;
            }

            id = R.id.auto_btn_lay;
            RelativeLayout autoBtnLay = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (autoBtnLay == null) {
                break missingId;
            }

            // Ids ending in 1, such as auto_btn_lay1, are separate resources from auto_btn_lay.
            // Each must be present for inflate to succeed, even though only some found views go on
            // to the constructor.
            id = R.id.auto_btn_lay1;
            RelativeLayout autoBtnLay1 = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (autoBtnLay1 == null) {
                break missingId;
            }

            id = R.id.auto_btn_rel;
            LinearLayout autoBtnRel = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (autoBtnRel == null) {
                break missingId;
            }

            id = R.id.auto_btn_txt;
            TextView autoBtnTxt = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (autoBtnTxt == null) {
                break missingId;
            }

            id = R.id.auto_hint;
            LinearLayout autoHint = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (autoHint == null) {
                break missingId;
            }

            id = R.id.autosel;
            RelativeLayout autosel = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (autosel == null) {
                break missingId;
            }

            id = R.id.bck;
            RelativeLayout bck = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (bck == null) {
                break missingId;
            }

            id = R.id.btn_back;
            ImageButton btnBack = (ImageButton) ViewFinder.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_bg;
            ImageButton btnBg = (ImageButton) ViewFinder.findChildViewById(rootView, id);
            if (btnBg == null) {
                break missingId;
            }

            id = R.id.btn_brush;
            ImageButton btnBrush = (ImageButton) ViewFinder.findChildViewById(rootView, id);
            if (btnBrush == null) {
                break missingId;
            }

            id = R.id.btn_done_shadow;
            LinearLayout btnDoneShadow = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (btnDoneShadow == null) {
                break missingId;
            }

            id = R.id.btn_redo;
            ImageView btnRedo = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (btnRedo == null) {
                break missingId;
            }

            id = R.id.btn_reset;
            ImageView btnReset = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.btn_undo;
            ImageView btnUndo = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (btnUndo == null) {
                break missingId;
            }

            id = R.id.btn_up;
            ImageButton btnUp = (ImageButton) ViewFinder.findChildViewById(rootView, id);
            if (btnUp == null) {
                break missingId;
            }

            // The local name follows the id R.id.check; it becomes the checkBox field through the
            // constructor call.
            id = R.id.check;
            CheckBox check = (CheckBox) ViewFinder.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }

            id = R.id.erase_btn;
            ImageView eraseBtn = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (eraseBtn == null) {
                break missingId;
            }

            id = R.id.erase_btn_lay;
            RelativeLayout eraseBtnLay = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (eraseBtnLay == null) {
                break missingId;
            }

            id = R.id.erase_btn_lay1;
            RelativeLayout eraseBtnLay1 = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (eraseBtnLay1 == null) {
                break missingId;
            }

            id = R.id.erase_btn_rel;
            LinearLayout eraseBtnRel = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (eraseBtnRel == null) {
                break missingId;
            }

            id = R.id.erase_btn_txt;
            TextView eraseBtnTxt = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (eraseBtnTxt == null) {
                break missingId;
            }

            id = R.id.erase_loading;
            RelativeLayout eraseLoading = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (eraseLoading == null) {
                break missingId;
            }

            id = R.id.erasesel;
            RelativeLayout erasesel = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (erasesel == null) {
                break missingId;
            }

            // The cast here is to TableRow, so a layout that declares erse_und_red as another
            // ViewGroup type throws ClassCastException, not the missing-view error.
            id = R.id.erse_und_red;
            TableRow erseUndRed = (TableRow) ViewFinder.findChildViewById(rootView, id);
            if (erseUndRed == null) {
                break missingId;
            }

            // The local firstbit is one of the values passed positionally in the return statement,
            // between erseUndRed and headertext.
            id = R.id.firstbit;
            RelativeLayout firstbit = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (firstbit == null) {
                break missingId;
            }

            // Ids such as footer, header and oktext take part in the same required check. Removing
            // any of them from the layout makes every call to inflate throw.
            id = R.id.footer;
            RelativeLayout footer = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.headertext;
            TextView headertext = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (headertext == null) {
                break missingId;
            }

            id = R.id.hint_close;
            ImageView hintClose = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (hintClose == null) {
                break missingId;
            }

            id = R.id.inside_cut_lay;
            RelativeLayout insideCutLay = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (insideCutLay == null) {
                break missingId;
            }

            // The cast here is to TextView, matching the lassoBtn field type; an ImageView under
            // lasso_btn would fail the cast.
            id = R.id.lasso_btn;
            TextView lassoBtn = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (lassoBtn == null) {
                break missingId;
            }

            id = R.id.lasso_btn_lay;
            RelativeLayout lassoBtnLay = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (lassoBtnLay == null) {
                break missingId;
            }

            id = R.id.lasso_btn_lay1;
            RelativeLayout lassoBtnLay1 = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (lassoBtnLay1 == null) {
                break missingId;
            }

            id = R.id.lasso_btn_rel;
            LinearLayout lassoBtnRel = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (lassoBtnRel == null) {
                break missingId;
            }

            id = R.id.lay_lasso_cut;
            LinearLayout layLassoCut = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (layLassoCut == null) {
                break missingId;
            }

            id = R.id.lay_offset_seek;
            LinearLayout layOffsetSeek = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (layOffsetSeek == null) {
                break missingId;
            }

            id = R.id.lay_redo;
            RelativeLayout layRedo = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (layRedo == null) {
                break missingId;
            }

            // layReset is passed to the constructor between layRedo and layThresholdSeek. That
            // matches its slot in the parameter list, so the arguments after it stay aligned.
            id = R.id.lay_reset;
            RelativeLayout layReset = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (layReset == null) {
                break missingId;
            }

            id = R.id.lay_threshold_seek;
            RelativeLayout layThresholdSeek = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (layThresholdSeek == null) {
                break missingId;
            }

            id = R.id.lay_undo;
            RelativeLayout layUndo = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (layUndo == null) {
                break missingId;
            }

            id = R.id.main_rel;
            RelativeLayout mainRel = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (mainRel == null) {
                break missingId;
            }

            id = R.id.main_rel_parent;
            RelativeLayout mainRelParent = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (mainRelParent == null) {
                break missingId;
            }

            // The three offset seekbars are checked in the order 0, 1, 2 and passed in the same
            // order. If offset_seekbar1 is missing, for example, the message names offset_seekbar1
            // even though offset_seekbar was found.
            id = R.id.offset_seekbar;
            SeekBar offsetSeekbar = (SeekBar) ViewFinder.findChildViewById(rootView, id);
            if (offsetSeekbar == null) {
                break missingId;
            }

            id = R.id.offset_seekbar1;
            SeekBar offsetSeekbar1 = (SeekBar) ViewFinder.findChildViewById(rootView, id);
            if (offsetSeekbar1 == null) {
                break missingId;
            }

            id = R.id.offset_seekbar2;
            SeekBar offsetSeekbar2 = (SeekBar) ViewFinder.findChildViewById(rootView, id);
            if (offsetSeekbar2 == null) {
                break missingId;
            }

            id = R.id.offset_seekbar_lay;
            RelativeLayout offsetSeekbarLay = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (offsetSeekbarLay == null) {
                break missingId;
            }

            id = R.id.oktext;
            TextView oktext = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (oktext == null) {
                break missingId;
            }

            id = R.id.outside_cut_lay;
            RelativeLayout outsideCutLay = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (outsideCutLay == null) {
                break missingId;
            }

            id = R.id.radius_lay;
            RelativeLayout radiusLay = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (radiusLay == null) {
                break missingId;
            }

            id = R.id.radius_seekbar;
            SeekBar radiusSeekbar = (SeekBar) ViewFinder.findChildViewById(rootView, id);
            if (radiusSeekbar == null) {
                break missingId;
            }

            id = R.id.rel_arrow_up;
            RelativeLayout relArrowUp = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (relArrowUp == null) {
                break missingId;
            }

            // relBw is passed to the constructor between relArrowUp and relDown, which keeps those
            // two aligned with their parameters.
            id = R.id.rel_bw;
            RelativeLayout relBw = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (relBw == null) {
                break missingId;
            }

            id = R.id.rel_color;
            RelativeLayout relColor = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (relColor == null) {
                break missingId;
            }

            id = R.id.rel_desc;
            RelativeLayout relDesc = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (relDesc == null) {
                break missingId;
            }

            id = R.id.rel_down;
            RelativeLayout relDown = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (relDown == null) {
                break missingId;
            }

            id = R.id.rel_down_btns;
            RelativeLayout relDownBtns = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (relDownBtns == null) {
                break missingId;
            }

            // rel_instr is cast to LinearLayout, while rel_instr1 and rel_instr2 below are cast to
            // RelativeLayout. Each cast must match the class the layout declares for that id.
            id = R.id.rel_instr;
            LinearLayout relInstr = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (relInstr == null) {
                break missingId;
            }

            id = R.id.rel_instr1;
            RelativeLayout relInstr1 = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (relInstr1 == null) {
                break missingId;
            }

            id = R.id.rel_instr2;
            RelativeLayout relInstr2 = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (relInstr2 == null) {
                break missingId;
            }

            id = R.id.rel_seek_container;
            RelativeLayout relSeekContainer = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (relSeekContainer == null) {
                break missingId;
            }

            id = R.id.rel_up;
            RelativeLayout relUp = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (relUp == null) {
                break missingId;
            }

            id = R.id.rel_up_btns;
            RelativeLayout relUpBtns = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (relUpBtns == null) {
                break missingId;
            }

            id = R.id.rel_zoom;
            RelativeLayout relZoom = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (relZoom == null) {
                break missingId;
            }

            id = R.id.restore_btn;
            ImageView restoreBtn = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (restoreBtn == null) {
                break missingId;
            }

            id = R.id.restore_btn_lay;
            RelativeLayout restoreBtnLay = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (restoreBtnLay == null) {
                break missingId;
            }

            id = R.id.restore_btn_lay1;
            RelativeLayout restoreBtnLay1 = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (restoreBtnLay1 == null) {
                break missingId;
            }

            id = R.id.restore_btn_rel;
            LinearLayout restoreBtnRel = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (restoreBtnRel == null) {
                break missingId;
            }

            id = R.id.restore_btn_txt;
            TextView restoreBtnTxt = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (restoreBtnTxt == null) {
                break missingId;
            }

            id = R.id.restoresel;
            RelativeLayout restoresel = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (restoresel == null) {
                break missingId;
            }

            // The cast is to SeekBar; a view under R.id.seekbar of any other class fails the cast
            // before the null check.
            id = R.id.seekbar;
            SeekBar seekbar = (SeekBar) ViewFinder.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.tbg_img;
            ImageView tbgImg = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (tbgImg == null) {
                break missingId;
            }

            id = R.id.threshold_seekbar;
            SeekBar thresholdSeekbar = (SeekBar) ViewFinder.findChildViewById(rootView, id);
            if (thresholdSeekbar == null) {
                break missingId;
            }

            // The text ids txt_back, txt_desc, txt_done and the three txt_offset ids are checked
            // like the rest. A layout lacking any of them cannot be inflated through this method.
            id = R.id.txt_back;
            TextView txtBack = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (txtBack == null) {
                break missingId;
            }

            id = R.id.txt_desc;
            TextView txtDesc = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (txtDesc == null) {
                break missingId;
            }

            id = R.id.txt_done;
            TextView txtDone = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (txtDone == null) {
                break missingId;
            }

            id = R.id.txt_offset;
            TextView txtOffset = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (txtOffset == null) {
                break missingId;
            }

            id = R.id.txt_offset1;
            TextView txtOffset1 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (txtOffset1 == null) {
                break missingId;
            }

            id = R.id.txt_offset2;
            TextView txtOffset2 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (txtOffset2 == null) {
                break missingId;
            }

            id = R.id.txt_radius;
            TextView txtRadius = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (txtRadius == null) {
                break missingId;
            }

            id = R.id.txt_redo;
            TextView txtRedo = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (txtRedo == null) {
                break missingId;
            }

            id = R.id.txt_undo;
            TextView txtUndo = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (txtUndo == null) {
                break missingId;
            }

            id = R.id.zoom_btn;
            ImageView zoomBtn = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (zoomBtn == null) {
                break missingId;
            }

            id = R.id.zoom_btn_lay;
            RelativeLayout zoomBtnLay = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (zoomBtnLay == null) {
                break missingId;
            }

            id = R.id.zoom_btn_lay1;
            RelativeLayout zoomBtnLay1 = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (zoomBtnLay1 == null) {
                break missingId;
            }

            id = R.id.zoom_btn_rel;
            LinearLayout zoomBtnRel = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (zoomBtnRel == null) {
                break missingId;
            }

            id = R.id.zoom_btn_txt;
            TextView zoomBtnTxt = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (zoomBtnTxt == null) {
                break missingId;
            }

            // This is the last lookup. Reaching the return below means every id in the block
            // resolved to a view of the expected class.
            id = R.id.zoomsel;
            RelativeLayout zoomsel = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (zoomsel == null) {
                break missingId;
            }

            // The cast of rootView assumes the layout's root element is a RelativeLayout; any
            // other root type throws ClassCastException here, after all lookups passed. The
            // arguments follow the constructor's parameter order one by one, and the local names
            // (autosel, check, erasesel, erseUndRed, headertext, restoresel, zoomsel) differ from
            // the field names they fill.
            return new EraserBinding((RelativeLayout) rootView, autoBtn, autoBtnLay, autoBtnRel,
                    autoHint, autosel, btnBack, btnDoneShadow, btnRedo, btnReset, btnUndo, btnUp,
                    check, eraseBtn, eraseBtnLay, eraseBtnRel, eraseLoading, erasesel, erseUndRed,
                    firstbit, headertext, hintClose, insideCutLay, lassoBtn, lassoBtnLay,
                    layLassoCut, layOffsetSeek, layRedo, layReset, layThresholdSeek, layUndo,
                    mainRel, mainRelParent, offsetSeekbar, offsetSeekbar1, offsetSeekbar2,
                    offsetSeekbarLay, outsideCutLay, radiusLay, radiusSeekbar, relArrowUp, relBw,
                    relDown, relDownBtns, relSeekContainer, relUpBtns, restoreBtn, restoreBtnLay,
                    restoreBtnRel, restoresel, seekbar, tbgImg, thresholdSeekbar, txtRadius,
                    txtRedo, txtUndo, zoomBtn, zoomBtnLay, zoomBtnRel, zoomsel);
        }
        // Only reached through a break, with id holding the failed lookup's id. getResourceName
        // returns the full package:type/entry form. For example, if auto_btn through bck are found
        // but btn_back is not, the name ends in id/btn_back, and the message reads "Missing
        // required view with ID: " followed by that full name. If the id itself had no resource
        // entry, getResourceName would throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException, not a null return. Code that inflates this layout
        // optionally must catch this exception, since inflate never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
