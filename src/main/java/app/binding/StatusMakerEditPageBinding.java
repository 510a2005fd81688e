/*
 * Binds the views of the statusmaker_editpage layout to typed final fields, so the edit screen can
 * reach each view without looking it up again. The static inflate method inflates the layout with
 * no parent, then looks up each required id in a fixed order through ViewFinder.findView, each
 * lookup nested inside the success of the one before it. The first null result skips everything
 * deeper and reaches one NullPointerException that names the id last tried. When every lookup
 * succeeds, the found views go to the constructor, which just stores them. Some ids are checked
 * for presence only, so removing them from the layout also makes inflate throw.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SeekBarColorPicker;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;
import com.google.android.material.tabs.TabLayout;

import viewutil.ViewFinder;

public final class StatusMakerEditPageBinding {
    /**
     * Root of the inflated tree. It is not found by id but cast straight from the inflated View,
     * so it needs no presence check. inflate passes this same object again as rootLayout, so both
     * fields refer to one view. inflate attaches the tree to no parent, so the page appears only
     * once this view is placed somewhere.
     */
    public final LinearLayout rootView;
    /**
     * Found under R.id.ad_lay. Field names follow the names the edit page reads, not the ids.
     */
    public final RelativeLayout adLayout;
    /**
     * Bound to R.id.add_bannerlayout and typed FrameLayout. If the layout turns this id into
     * another view class, the cast in inflate throws ClassCastException rather than the
     * missing-view exception.
     */
    public final FrameLayout addBannerLayout;
    /**
     * Bound to R.id.bgs_view. It is distinct from norBgsLayout and doneBgsIcon, which come from
     * their own ids.
     */
    public final LinearLayout bgsView;
    /**
     * Bound to R.id.btn_back. It is the first of two ImageButton fields; textMultiColButton is the
     * other.
     */
    public final ImageButton backButton;
    /**
     * Bound to R.id.btnMuteUnmute and typed ImageView, not ImageButton. The cast in inflate still
     * succeeds if the layout declares an ImageButton there, since ImageButton extends ImageView.
     */
    public final ImageView muteButton;
    /**
     * Bound to R.id.create_video. inflate only finds and stores the VideoView. No video source or
     * listener is set here, so playback depends on what the caller sets afterwards.
     */
    public final VideoView createVideoView;
    /**
     * Bound to R.id.del_clk_text. It is typed ImageView even though the id ends in text, so the
     * layout must declare an ImageView or a subclass at that id.
     */
    public final ImageView deleteIcon;
    /**
     * Bound to R.id.done_bgs.
     */
    public final ImageView doneBgsIcon;
    /**
     * Bound to R.id.effect_color_recycler. inflate sets nothing on it, so any adapter or layout
     * manager comes from the layout file or from the caller.
     */
    public final RecyclerView effectColorRecycler;
    /**
     * Bound to R.id.effects_done.
     */
    public final ImageView effectsDoneIcon;
    /**
     * Bound to R.id.effects_lay and typed RelativeLayout.
     */
    public final RelativeLayout effectsLayout;
    /**
     * Bound to R.id.ersetxt. The field name differs from the id spelling, so search by the id when
     * tracing it in the layout file.
     */
    public final TextView eraseText;
    /**
     * Bound to R.id.font_recycler_layout. This is the RelativeLayout container. The RecyclerView
     * itself is textFontRecycler, found under a separate id.
     */
    public final RelativeLayout fontRecyclerLayout;
    /**
     * Bound to R.id.frame_card and typed as the androidx CardView. The layout must use that class
     * or a subclass for the cast to hold.
     */
    public final CardView frameCard;
    /**
     * Bound to R.id.frame_iv. R.id.frame_container is looked up just before it, but only its
     * presence is checked and no field keeps it.
     */
    public final ImageView frameIcon;
    /**
     * Bound to R.id.gifImageView. It is typed as a plain ImageView, so nothing beyond ImageView
     * behaviour is available through this field.
     */
    public final ImageView gifImageView;
    /**
     * Bound to R.id.ib_stickers and typed ImageView.
     */
    public final ImageView stickersIcon;
    /**
     * image1View through image4View map one to one onto R.id.image1 through R.id.image4 in order.
     * lay1Layout through lay4Layout and text1View through text4View follow the same numbering.
     */
    public final ImageView image1View;
    public final ImageView image2View;
    public final ImageView image3View;
    public final ImageView image4View;
    /**
     * Bound to R.id.image_edit. The separate R.id.edit is checked for presence only and is not the
     * view held here.
     */
    public final ImageView imageEditIcon;
    /**
     * Bound to R.id.image_layout. The field name does not follow the id, so search by the id in
     * the layout file.
     */
    public final RelativeLayout imageHolderLayout;
    /**
     * Bound to R.id.image_options.
     */
    public final LinearLayout imageOptionsLayout;
    /**
     * Bound to R.id.ko.
     */
    public final LinearLayout koLayout;
    /**
     * Bound to R.id.lay1. lay2Layout through lay4Layout follow the same pattern with R.id.lay2
     * through R.id.lay4.
     */
    public final LinearLayout lay1Layout;
    public final LinearLayout lay2Layout;
    public final LinearLayout lay3Layout;
    public final LinearLayout lay4Layout;
    /**
     * Bound to R.id.main_relative. It is a RelativeLayout, unlike the LinearLayout mainLayout
     * fields that follow.
     */
    public final RelativeLayout mainRelativeLayout;
    /**
     * The numbered mainLayout fields keep the numbers of their ids: mainlayout10, mainlayout11,
     * mainlayout2, mainlayout3, mainlayout4 and mainlayout9. The numbers come from the ids and say
     * nothing about position on screen.
     */
    public final LinearLayout mainLayout10;
    public final LinearLayout mainLayout11;
    public final LinearLayout mainLayout2;
    public final LinearLayout mainLayout3;
    public final LinearLayout mainLayout4;
    public final LinearLayout mainLayout9;
    /**
     * Bound to R.id.mainlayout_edit.
     */
    public final LinearLayout mainLayoutEdit;
    /**
     * Bound to R.id.nor_bgs_lyt.
     */
    public final LinearLayout norBgsLayout;
    /**
     * Bound to R.id.opacity_seek. It is one of two fields typed as an actual SeekBar; bediSeekBar
     * is the other.
     */
    public final SeekBar opacitySeekBar;
    /**
     * Bound to R.id.preview_textcolor and typed as the app's SeekBarColorPicker. The layout must
     * declare that class or a subclass at this id, or the cast in inflate throws.
     */
    public final SeekBarColorPicker previewTextColorPicker;
    /**
     * Bound to R.id.rb.
     */
    public final RelativeLayout rbLayout;
    /**
     * The same object as rootView. inflate passes the cast root for both parameters, so it is
     * never found by id and cannot fail the null checks.
     */
    public final LinearLayout rootLayout;
    /**
     * Bound to R.id.sat_seek. Unlike glowSeekBar and gapSeekBar, this one really is a SeekBar, so
     * SeekBar methods work on it directly.
     */
    public final SeekBar bediSeekBar;
    /**
     * screencapLayout1 through screencapLayout3 are bound to R.id.screencap1 through
     * R.id.screencap3. R.id.screencap, without a digit, is checked for presence only and is not
     * kept in any field.
     */
    public final RelativeLayout screencapLayout1;
    public final RelativeLayout screencapLayout2;
    public final RelativeLayout screencapLayout3;
    /**
     * Bound to R.id.seek_lyt.
     */
    public final RelativeLayout seekLayout;
    /**
     * Bound to R.id.seek_options.
     */
    public final RelativeLayout seekOptionsLayout;
    /**
     * Bound to R.id.seekbar4 and typed LinearLayout despite its name. SeekBar methods are not
     * available on this field, so any seek bar inside it has to be reached through its children.
     */
    public final LinearLayout glowSeekBar;
    /**
     * Bound to R.id.seekbar5 and typed LinearLayout, like glowSeekBar. A real SeekBar declared at
     * this id would make the cast in inflate throw ClassCastException.
     */
    public final LinearLayout gapSeekBar;
    /**
     * Bound to R.id.show_layout.
     */
    public final LinearLayout showLayout;
    /**
     * Bound to R.id.sticker_view. It is the first of three StickerView fields, and each comes from
     * its own id.
     */
    public final StickerView stickerView;
    /**
     * Bound to R.id.sticker_view1. Inside inflate it is held in the local named stickerView2, so
     * the local names run one number ahead of the fields.
     */
    public final StickerView stickerView1;
    /**
     * Bound to R.id.sticker_view2. Inside inflate it is held in the local named stickerView3.
     */
    public final StickerView stickerView2;
    /**
     * Bound to R.id.tablayout_bg. inflate does not link it to viewPager, so any pairing of tabs
     * with pages is left to the caller.
     */
    public final TabLayout tabLayoutBg;
    /**
     * Bound to R.id.text and typed ImageView. The neighbouring text1View through text4View are
     * TextViews under their own ids.
     */
    public final ImageView textIcon;
    /**
     * Bound to R.id.text1. text2View through text4View follow the same pattern with R.id.text2
     * through R.id.text4.
     */
    public final TextView text1View;
    public final TextView text2View;
    public final TextView text3View;
    public final TextView text4View;
    /**
     * Bound to R.id.text_changes.
     */
    public final RelativeLayout textChangesLayout;
    /**
     * Bound to R.id.text_color_layout.
     */
    public final LinearLayout textColorLayout;
    /**
     * Bound to R.id.text_font_recycler. Like effectColorRecycler, it gets no adapter or layout
     * manager from inflate.
     */
    public final RecyclerView textFontRecycler;
    /**
     * Bound to R.id.text_multi_col and typed ImageButton. A plain ImageView at this id would fail
     * the cast.
     */
    public final ImageButton textMultiColButton;
    /**
     * Bound to R.id.tittle. The id keeps that spelling, so search for it as written when tracing
     * the view in the layout file.
     */
    public final TextView titleView;
    /**
     * Bound to R.id.view_pager and typed as the androidx ViewPager. No adapter is attached during
     * inflate.
     */
    public final ViewPager viewPager;

    /**
     * Stores the given views as they are. The parameter order matches the field order exactly, and
     * inflate relies on that order when it builds the argument list. The constructor checks
     * nothing: inflate guarantees every argument is non-null, but a direct caller gets no such
     * guarantee, and a null passed here only surfaces when that field is used.
     */
    public StatusMakerEditPageBinding(LinearLayout rootView, RelativeLayout adLayout, FrameLayout addBannerLayout, LinearLayout bgsView, ImageButton backButton, ImageView muteButton, VideoView createVideoView, ImageView deleteIcon, ImageView doneBgsIcon, RecyclerView effectColorRecycler, ImageView effectsDoneIcon, RelativeLayout effectsLayout, TextView eraseText, RelativeLayout fontRecyclerLayout, CardView frameCard, ImageView frameIcon, ImageView gifImageView, ImageView stickersIcon, ImageView image1View, ImageView image2View, ImageView image3View, ImageView image4View, ImageView imageEditIcon, RelativeLayout imageHolderLayout, LinearLayout imageOptionsLayout, LinearLayout koLayout, LinearLayout lay1Layout, LinearLayout lay2Layout, LinearLayout lay3Layout, LinearLayout lay4Layout, RelativeLayout mainRelativeLayout, LinearLayout mainLayout10, LinearLayout mainLayout11, LinearLayout mainLayout2, LinearLayout mainLayout3, LinearLayout mainLayout4, LinearLayout mainLayout9, LinearLayout mainLayoutEdit, LinearLayout norBgsLayout, SeekBar opacitySeekBar, SeekBarColorPicker previewTextColorPicker, RelativeLayout rbLayout, LinearLayout rootLayout, SeekBar bediSeekBar, RelativeLayout screencapLayout1, RelativeLayout screencapLayout2, RelativeLayout screencapLayout3, RelativeLayout seekLayout, RelativeLayout seekOptionsLayout, LinearLayout glowSeekBar, LinearLayout gapSeekBar, LinearLayout showLayout, StickerView stickerView, StickerView stickerView1, StickerView stickerView2, TabLayout tabLayoutBg, ImageView textIcon, TextView text1View, TextView text2View, TextView text3View, TextView text4View, RelativeLayout textChangesLayout, LinearLayout textColorLayout, RecyclerView textFontRecycler, ImageButton textMultiColButton, TextView titleView, ViewPager viewPager) {
        // Each assignment copies one reference into its final field. The fields never change after
        // this, so a binding always describes the one inflated tree it was built from.
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.addBannerLayout = addBannerLayout;
        this.bgsView = bgsView;
        this.backButton = backButton;
        this.muteButton = muteButton;
        this.createVideoView = createVideoView;
        this.deleteIcon = deleteIcon;
        this.doneBgsIcon = doneBgsIcon;
        this.effectColorRecycler = effectColorRecycler;
        this.effectsDoneIcon = effectsDoneIcon;
        this.effectsLayout = effectsLayout;
        this.eraseText = eraseText;
        this.fontRecyclerLayout = fontRecyclerLayout;
        this.frameCard = frameCard;
        this.frameIcon = frameIcon;
        this.gifImageView = gifImageView;
        this.stickersIcon = stickersIcon;
        this.image1View = image1View;
        this.image2View = image2View;
        this.image3View = image3View;
        this.image4View = image4View;
        this.imageEditIcon = imageEditIcon;
        this.imageHolderLayout = imageHolderLayout;
        this.imageOptionsLayout = imageOptionsLayout;
        this.koLayout = koLayout;
        this.lay1Layout = lay1Layout;
        this.lay2Layout = lay2Layout;
        this.lay3Layout = lay3Layout;
        this.lay4Layout = lay4Layout;
        this.mainRelativeLayout = mainRelativeLayout;
        this.mainLayout10 = mainLayout10;
        this.mainLayout11 = mainLayout11;
        this.mainLayout2 = mainLayout2;
        this.mainLayout3 = mainLayout3;
        this.mainLayout4 = mainLayout4;
        this.mainLayout9 = mainLayout9;
        this.mainLayoutEdit = mainLayoutEdit;
        this.norBgsLayout = norBgsLayout;
        this.opacitySeekBar = opacitySeekBar;
        this.previewTextColorPicker = previewTextColorPicker;
        this.rbLayout = rbLayout;
        this.rootLayout = rootLayout;
        this.bediSeekBar = bediSeekBar;
        this.screencapLayout1 = screencapLayout1;
        this.screencapLayout2 = screencapLayout2;
        this.screencapLayout3 = screencapLayout3;
        this.seekLayout = seekLayout;
        this.seekOptionsLayout = seekOptionsLayout;
        this.glowSeekBar = glowSeekBar;
        this.gapSeekBar = gapSeekBar;
        this.showLayout = showLayout;
        this.stickerView = stickerView;
        this.stickerView1 = stickerView1;
        this.stickerView2 = stickerView2;
        this.tabLayoutBg = tabLayoutBg;
        this.textIcon = textIcon;
        this.text1View = text1View;
        this.text2View = text2View;
        this.text3View = text3View;
        this.text4View = text4View;
        this.textChangesLayout = textChangesLayout;
        this.textColorLayout = textColorLayout;
        this.textFontRecycler = textFontRecycler;
        this.textMultiColButton = textMultiColButton;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }

    /**
     * Inflates the layout and binds its views; throws if any required view is missing.
     */
    public static StatusMakerEditPageBinding inflate(LayoutInflater layoutInflater) {
        // A null parent means no parent creates LayoutParams for the root's layout_ attributes.
        // Passing false keeps the tree detached. The returned View is the layout's root element,
        // cast further down to LinearLayout.
        View inflate = layoutInflater.inflate(R.layout.statusmaker_editpage, null, false);
        // i holds the id of the lookup in progress, because the exception at the end reads it. It
        // starts at R.id.ad_lay so that a failure on the very first lookup is still reported with
        // the right id.
        int i = R.id.ad_lay;
        // Each step casts the ViewFinder.findView result to the type its field needs. A null
        // passes through the cast and is caught by the check below. A view of the wrong class
        // throws ClassCastException at once, which bypasses the NullPointerException at the end.
        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findView(inflate, R.id.ad_lay);
        // Each null check opens the next level of nesting. A null at any level skips every deeper
        // level, including the return, and falls through to the throw with i still set to the
        // failing id.
        if (relativeLayout != null) {
            // i is always set before its lookup, never after. For example, if ad_lay and
            // add_bannerlayout are found but add_newphoto is not, i equals R.id.add_newphoto when
            // control reaches the throw, and the message names that id.
            i = R.id.add_bannerlayout;
            FrameLayout frameLayout = (FrameLayout) ViewFinder.findView(inflate, R.id.add_bannerlayout);
            if (frameLayout != null) {
                i = R.id.add_newphoto;
                // R.id.add_newphoto is only checked for presence and then dropped; no field
                // receives it. Removing this view from the layout still makes inflate throw.
                ImageView imageView = (ImageView) ViewFinder.findView(inflate, R.id.add_newphoto);
                if (imageView != null) {
                    i = R.id.add_newphoto_slct;
                    // R.id.add_newphoto_slct is checked for presence only. Its TextView is not
                    // passed to the constructor.
                    TextView textView = (TextView) ViewFinder.findView(inflate, R.id.add_newphoto_slct);
                    if (textView != null) {
                        i = R.id.bck;
                        // R.id.bck is checked for presence only, so the layout must keep a
                        // RelativeLayout with this id.
                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findView(inflate, R.id.bck);
                        if (relativeLayout2 != null) {
                            i = R.id.bg_slct;
                            // R.id.bg_slct is checked for presence only.
                            TextView textView2 = (TextView) ViewFinder.findView(inflate, R.id.bg_slct);
                            if (textView2 != null) {
                                i = R.id.bgs_view;
                                // Becomes bgsView.
                                LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(inflate, R.id.bgs_view);
                                if (linearLayout != null) {
                                    i = R.id.btmview;
                                    // R.id.btmview is checked for presence only.
                                    RelativeLayout relativeLayout3 = (RelativeLayout) ViewFinder.findView(inflate, R.id.btmview);
                                    if (relativeLayout3 != null) {
                                        i = R.id.btn_back;
                                        // Becomes backButton.
                                        ImageButton imageButton = (ImageButton) ViewFinder.findView(inflate, R.id.btn_back);
                                        if (imageButton != null) {
                                            i = R.id.btnMuteUnmute;
                                            // Becomes muteButton. The ImageView cast accepts any
                                            // ImageView subclass the layout might use.
                                            ImageView imageView2 = (ImageView) ViewFinder.findView(inflate, R.id.btnMuteUnmute);
                                            if (imageView2 != null) {
                                                i = R.id.create_video;
                                                // Becomes createVideoView.
                                                VideoView videoView = (VideoView) ViewFinder.findView(inflate, R.id.create_video);
                                                if (videoView != null) {
                                                    i = R.id.del_clk_text;
                                                    // Becomes deleteIcon, cast as ImageView even though
                                                    // the id ends in text.
                                                    ImageView imageView3 = (ImageView) ViewFinder.findView(inflate, R.id.del_clk_text);
                                                    if (imageView3 != null) {
                                                        i = R.id.done_bgs;
                                                        // Becomes doneBgsIcon.
                                                        ImageView imageView4 = (ImageView) ViewFinder.findView(inflate, R.id.done_bgs);
                                                        if (imageView4 != null) {
                                                            i = R.id.edit;
                                                            // R.id.edit is checked for presence only.
                                                            // imageEditIcon comes from R.id.image_edit further
                                                            // down.
                                                            ImageView imageView5 = (ImageView) ViewFinder.findView(inflate, R.id.edit);
                                                            if (imageView5 != null) {
                                                                i = R.id.effect_color_recycler;
                                                                // Becomes effectColorRecycler.
                                                                RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(inflate, R.id.effect_color_recycler);
                                                                if (recyclerView != null) {
                                                                    i = R.id.effects_done;
                                                                    // Becomes effectsDoneIcon.
                                                                    ImageView imageView6 = (ImageView) ViewFinder.findView(inflate, R.id.effects_done);
                                                                    if (imageView6 != null) {
                                                                        i = R.id.effects_lay;
                                                                        // Becomes effectsLayout.
                                                                        RelativeLayout relativeLayout4 = (RelativeLayout) ViewFinder.findView(inflate, R.id.effects_lay);
                                                                        if (relativeLayout4 != null) {
                                                                            i = R.id.ersetxt;
                                                                            // Becomes eraseText.
                                                                            TextView textView3 = (TextView) ViewFinder.findView(inflate, R.id.ersetxt);
                                                                            if (textView3 != null) {
                                                                                i = R.id.feature_views_container;
                                                                                // R.id.feature_views_container is checked for
                                                                                // presence only.
                                                                                RelativeLayout relativeLayout5 = (RelativeLayout) ViewFinder.findView(inflate, R.id.feature_views_container);
                                                                                if (relativeLayout5 != null) {
                                                                                    i = R.id.font_recycler_layout;
                                                                                    // Becomes fontRecyclerLayout.
                                                                                    RelativeLayout relativeLayout6 = (RelativeLayout) ViewFinder.findView(inflate, R.id.font_recycler_layout);
                                                                                    if (relativeLayout6 != null) {
                                                                                        i = R.id.frame_card;
                                                                                        // Becomes frameCard. The cast needs the androidx
                                                                                        // CardView class or a subclass in the layout.
                                                                                        CardView cardView = (CardView) ViewFinder.findView(inflate, R.id.frame_card);
                                                                                        if (cardView != null) {
                                                                                            i = R.id.frame_container;
                                                                                            // R.id.frame_container is checked for presence only.
                                                                                            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findView(inflate, R.id.frame_container);
                                                                                            if (linearLayout2 != null) {
                                                                                                i = R.id.frame_iv;
                                                                                                // Becomes frameIcon.
                                                                                                ImageView imageView7 = (ImageView) ViewFinder.findView(inflate, R.id.frame_iv);
                                                                                                if (imageView7 != null) {
                                                                                                    i = R.id.gifImageView;
                                                                                                    // Becomes gifImageView.
                                                                                                    ImageView imageView8 = (ImageView) ViewFinder.findView(inflate, R.id.gifImageView);
                                                                                                    if (imageView8 != null) {
                                                                                                        i = R.id.ib_stickers;
                                                                                                        // Becomes stickersIcon.
                                                                                                        ImageView imageView9 = (ImageView) ViewFinder.findView(inflate, R.id.ib_stickers);
                                                                                                        if (imageView9 != null) {
                                                                                                            i = R.id.image1;
                                                                                                            // R.id.image1 through R.id.image4 are looked up in
                                                                                                            // order. A gap reports the first missing one, and
                                                                                                            // later ones are never tried.
                                                                                                            ImageView imageView10 = (ImageView) ViewFinder.findView(inflate, R.id.image1);
                                                                                                            if (imageView10 != null) {
                                                                                                                i = R.id.image2;
                                                                                                                ImageView imageView11 = (ImageView) ViewFinder.findView(inflate, R.id.image2);
                                                                                                                if (imageView11 != null) {
                                                                                                                    i = R.id.image3;
                                                                                                                    ImageView imageView12 = (ImageView) ViewFinder.findView(inflate, R.id.image3);
                                                                                                                    if (imageView12 != null) {
                                                                                                                        i = R.id.image4;
                                                                                                                        ImageView imageView13 = (ImageView) ViewFinder.findView(inflate, R.id.image4);
                                                                                                                        if (imageView13 != null) {
                                                                                                                            i = R.id.image_edit;
                                                                                                                            // Becomes imageEditIcon.
                                                                                                                            ImageView imageView14 = (ImageView) ViewFinder.findView(inflate, R.id.image_edit);
                                                                                                                            if (imageView14 != null) {
                                                                                                                                i = R.id.image_layout;
                                                                                                                                // Becomes imageHolderLayout.
                                                                                                                                RelativeLayout relativeLayout7 = (RelativeLayout) ViewFinder.findView(inflate, R.id.image_layout);
                                                                                                                                if (relativeLayout7 != null) {
                                                                                                                                    i = R.id.image_options;
                                                                                                                                    // Becomes imageOptionsLayout.
                                                                                                                                    LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findView(inflate, R.id.image_options);
                                                                                                                                    if (linearLayout3 != null) {
                                                                                                                                        i = R.id.image_slct;
                                                                                                                                        // R.id.image_slct is checked for presence only.
                                                                                                                                        TextView textView4 = (TextView) ViewFinder.findView(inflate, R.id.image_slct);
                                                                                                                                        if (textView4 != null) {
                                                                                                                                            i = R.id.ko;
                                                                                                                                            // Becomes koLayout.
                                                                                                                                            LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findView(inflate, R.id.ko);
                                                                                                                                            if (linearLayout4 != null) {
                                                                                                                                                i = R.id.lay1;
                                                                                                                                                // R.id.lay1 through R.id.lay4 are looked up in order
                                                                                                                                                // and become lay1Layout through lay4Layout.
                                                                                                                                                LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findView(inflate, R.id.lay1);
                                                                                                                                                if (linearLayout5 != null) {
                                                                                                                                                    i = R.id.lay2;
                                                                                                                                                    LinearLayout linearLayout6 = (LinearLayout) ViewFinder.findView(inflate, R.id.lay2);
                                                                                                                                                    if (linearLayout6 != null) {
                                                                                                                                                        i = R.id.lay3;
                                                                                                                                                        LinearLayout linearLayout7 = (LinearLayout) ViewFinder.findView(inflate, R.id.lay3);
                                                                                                                                                        if (linearLayout7 != null) {
                                                                                                                                                            i = R.id.lay4;
                                                                                                                                                            LinearLayout linearLayout8 = (LinearLayout) ViewFinder.findView(inflate, R.id.lay4);
                                                                                                                                                            if (linearLayout8 != null) {
                                                                                                                                                                i = R.id.main_relative;
                                                                                                                                                                // Becomes mainRelativeLayout.
                                                                                                                                                                RelativeLayout relativeLayout8 = (RelativeLayout) ViewFinder.findView(inflate, R.id.main_relative);
                                                                                                                                                                if (relativeLayout8 != null) {
                                                                                                                                                                    i = R.id.mainlayout10;
                                                                                                                                                                    // The mainlayout ids are tried in the order 10, 11,
                                                                                                                                                                    // 2, 3, 4, 9. The constructor arguments repeat that
                                                                                                                                                                    // same order, and keeping the two orders together is
                                                                                                                                                                    // what pairs each view with its field.
                                                                                                                                                                    LinearLayout linearLayout9 = (LinearLayout) ViewFinder.findView(inflate, R.id.mainlayout10);
                                                                                                                                                                    if (linearLayout9 != null) {
                                                                                                                                                                        i = R.id.mainlayout11;
                                                                                                                                                                        LinearLayout linearLayout10 = (LinearLayout) ViewFinder.findView(inflate, R.id.mainlayout11);
                                                                                                                                                                        if (linearLayout10 != null) {
                                                                                                                                                                            i = R.id.mainlayout2;
                                                                                                                                                                            LinearLayout linearLayout11 = (LinearLayout) ViewFinder.findView(inflate, R.id.mainlayout2);
                                                                                                                                                                            if (linearLayout11 != null) {
                                                                                                                                                                                i = R.id.mainlayout3;
                                                                                                                                                                                LinearLayout linearLayout12 = (LinearLayout) ViewFinder.findView(inflate, R.id.mainlayout3);
                                                                                                                                                                                if (linearLayout12 != null) {
                                                                                                                                                                                    i = R.id.mainlayout4;
                                                                                                                                                                                    LinearLayout linearLayout13 = (LinearLayout) ViewFinder.findView(inflate, R.id.mainlayout4);
                                                                                                                                                                                    if (linearLayout13 != null) {
                                                                                                                                                                                        i = R.id.mainlayout9;
                                                                                                                                                                                        LinearLayout linearLayout14 = (LinearLayout) ViewFinder.findView(inflate, R.id.mainlayout9);
                                                                                                                                                                                        if (linearLayout14 != null) {
                                                                                                                                                                                            i = R.id.mainlayout_edit;
                                                                                                                                                                                            // Becomes mainLayoutEdit.
                                                                                                                                                                                            LinearLayout linearLayout15 = (LinearLayout) ViewFinder.findView(inflate, R.id.mainlayout_edit);
                                                                                                                                                                                            if (linearLayout15 != null) {
                                                                                                                                                                                                i = R.id.music_slct;
                                                                                                                                                                                                // R.id.music_slct is checked for presence only.
                                                                                                                                                                                                TextView textView5 = (TextView) ViewFinder.findView(inflate, R.id.music_slct);
                                                                                                                                                                                                if (textView5 != null) {
                                                                                                                                                                                                    i = R.id.nor_bgs_lyt;
                                                                                                                                                                                                    // Becomes norBgsLayout.
                                                                                                                                                                                                    LinearLayout linearLayout16 = (LinearLayout) ViewFinder.findView(inflate, R.id.nor_bgs_lyt);
                                                                                                                                                                                                    if (linearLayout16 != null) {
                                                                                                                                                                                                        i = R.id.oktext;
                                                                                                                                                                                                        // R.id.oktext is checked for presence only.
                                                                                                                                                                                                        TextView textView6 = (TextView) ViewFinder.findView(inflate, R.id.oktext);
                                                                                                                                                                                                        if (textView6 != null) {
                                                                                                                                                                                                            i = R.id.opacity_seek;
                                                                                                                                                                                                            // Becomes opacitySeekBar.
                                                                                                                                                                                                            SeekBar seekBar = (SeekBar) ViewFinder.findView(inflate, R.id.opacity_seek);
                                                                                                                                                                                                            if (seekBar != null) {
                                                                                                                                                                                                                i = R.id.preview_textcolor;
                                                                                                                                                                                                                // Becomes previewTextColorPicker. The cast fails if
                                                                                                                                                                                                                // the layout declares a different class at this id.
                                                                                                                                                                                                                SeekBarColorPicker seekBarColorPicker = (SeekBarColorPicker) ViewFinder.findView(inflate, R.id.preview_textcolor);
                                                                                                                                                                                                                if (seekBarColorPicker != null) {
                                                                                                                                                                                                                    i = R.id.rb;
                                                                                                                                                                                                                    // Becomes rbLayout.
                                                                                                                                                                                                                    RelativeLayout relativeLayout9 = (RelativeLayout) ViewFinder.findView(inflate, R.id.rb);
                                                                                                                                                                                                                    if (relativeLayout9 != null) {
                                                                                                                                                                                                                        // The root is cast only at this point, after many
                                                                                                                                                                                                                        // lookups have already succeeded. A root that is not
                                                                                                                                                                                                                        // a LinearLayout throws ClassCastException here and
                                                                                                                                                                                                                        // never reaches the missing-view message. This one
                                                                                                                                                                                                                        // object fills both rootView and rootLayout.
                                                                                                                                                                                                                        LinearLayout linearLayout17 = (LinearLayout) inflate;
                                                                                                                                                                                                                        i = R.id.sat_seek;
                                                                                                                                                                                                                        // Becomes bediSeekBar, cast as a real SeekBar.
                                                                                                                                                                                                                        SeekBar seekBar2 = (SeekBar) ViewFinder.findView(inflate, R.id.sat_seek);
                                                                                                                                                                                                                        if (seekBar2 != null) {
                                                                                                                                                                                                                            i = R.id.savelay;
                                                                                                                                                                                                                            // R.id.savelay is checked for presence only.
                                                                                                                                                                                                                            RelativeLayout relativeLayout10 = (RelativeLayout) ViewFinder.findView(inflate, R.id.savelay);
                                                                                                                                                                                                                            if (relativeLayout10 != null) {
                                                                                                                                                                                                                                i = R.id.screencap;
                                                                                                                                                                                                                                // R.id.screencap is checked for presence only. The
                                                                                                                                                                                                                                // numbered screencap ids that follow are the ones
                                                                                                                                                                                                                                // stored.
                                                                                                                                                                                                                                RelativeLayout relativeLayout11 = (RelativeLayout) ViewFinder.findView(inflate, R.id.screencap);
                                                                                                                                                                                                                                if (relativeLayout11 != null) {
                                                                                                                                                                                                                                    i = R.id.screencap1;
                                                                                                                                                                                                                                    // R.id.screencap1 through R.id.screencap3 become
                                                                                                                                                                                                                                    // screencapLayout1 through screencapLayout3.
                                                                                                                                                                                                                                    RelativeLayout relativeLayout12 = (RelativeLayout) ViewFinder.findView(inflate, R.id.screencap1);
                                                                                                                                                                                                                                    if (relativeLayout12 != null) {
                                                                                                                                                                                                                                        i = R.id.screencap2;
                                                                                                                                                                                                                                        RelativeLayout relativeLayout13 = (RelativeLayout) ViewFinder.findView(inflate, R.id.screencap2);
                                                                                                                                                                                                                                        if (relativeLayout13 != null) {
                                                                                                                                                                                                                                            i = R.id.screencap3;
                                                                                                                                                                                                                                            RelativeLayout relativeLayout14 = (RelativeLayout) ViewFinder.findView(inflate, R.id.screencap3);
                                                                                                                                                                                                                                            if (relativeLayout14 != null) {
                                                                                                                                                                                                                                                i = R.id.seek_lyt;
                                                                                                                                                                                                                                                // Becomes seekLayout.
                                                                                                                                                                                                                                                RelativeLayout relativeLayout15 = (RelativeLayout) ViewFinder.findView(inflate, R.id.seek_lyt);
                                                                                                                                                                                                                                                if (relativeLayout15 != null) {
                                                                                                                                                                                                                                                    i = R.id.seek_options;
                                                                                                                                                                                                                                                    // Becomes seekOptionsLayout.
                                                                                                                                                                                                                                                    RelativeLayout relativeLayout16 = (RelativeLayout) ViewFinder.findView(inflate, R.id.seek_options);
                                                                                                                                                                                                                                                    if (relativeLayout16 != null) {
                                                                                                                                                                                                                                                        i = R.id.seekbar4;
                                                                                                                                                                                                                                                        // Becomes glowSeekBar, cast as LinearLayout. A
                                                                                                                                                                                                                                                        // SeekBar at this id would throw ClassCastException,
                                                                                                                                                                                                                                                        // since SeekBar is not a LinearLayout.
                                                                                                                                                                                                                                                        LinearLayout linearLayout18 = (LinearLayout) ViewFinder.findView(inflate, R.id.seekbar4);
                                                                                                                                                                                                                                                        if (linearLayout18 != null) {
                                                                                                                                                                                                                                                            i = R.id.seekbar5;
                                                                                                                                                                                                                                                            // Becomes gapSeekBar, with the same LinearLayout
                                                                                                                                                                                                                                                            // cast as R.id.seekbar4.
                                                                                                                                                                                                                                                            LinearLayout linearLayout19 = (LinearLayout) ViewFinder.findView(inflate, R.id.seekbar5);
                                                                                                                                                                                                                                                            if (linearLayout19 != null) {
                                                                                                                                                                                                                                                                i = R.id.show_layout;
                                                                                                                                                                                                                                                                // Becomes showLayout.
                                                                                                                                                                                                                                                                LinearLayout linearLayout20 = (LinearLayout) ViewFinder.findView(inflate, R.id.show_layout);
                                                                                                                                                                                                                                                                if (linearLayout20 != null) {
                                                                                                                                                                                                                                                                    i = R.id.sticker_view;
                                                                                                                                                                                                                                                                    // Becomes the stickerView field. The locals for the
                                                                                                                                                                                                                                                                    // next two sticker views are numbered one higher
                                                                                                                                                                                                                                                                    // than their fields.
                                                                                                                                                                                                                                                                    StickerView stickerView = (StickerView) ViewFinder.findView(inflate, R.id.sticker_view);
                                                                                                                                                                                                                                                                    if (stickerView != null) {
                                                                                                                                                                                                                                                                        i = R.id.sticker_view1;
                                                                                                                                                                                                                                                                        // R.id.sticker_view1 goes into the local
                                                                                                                                                                                                                                                                        // stickerView2, which fills the field stickerView1.
                                                                                                                                                                                                                                                                        StickerView stickerView2 = (StickerView) ViewFinder.findView(inflate, R.id.sticker_view1);
                                                                                                                                                                                                                                                                        if (stickerView2 != null) {
                                                                                                                                                                                                                                                                            i = R.id.sticker_view2;
                                                                                                                                                                                                                                                                            // R.id.sticker_view2 goes into the local
                                                                                                                                                                                                                                                                            // stickerView3, which fills the field stickerView2.
                                                                                                                                                                                                                                                                            StickerView stickerView3 = (StickerView) ViewFinder.findView(inflate, R.id.sticker_view2);
                                                                                                                                                                                                                                                                            if (stickerView3 != null) {
                                                                                                                                                                                                                                                                                i = R.id.stkrs_slct;
                                                                                                                                                                                                                                                                                // R.id.stkrs_slct is checked for presence only.
                                                                                                                                                                                                                                                                                TextView textView7 = (TextView) ViewFinder.findView(inflate, R.id.stkrs_slct);
                                                                                                                                                                                                                                                                                if (textView7 != null) {
                                                                                                                                                                                                                                                                                    i = R.id.tablayout_bg;
                                                                                                                                                                                                                                                                                    // Becomes tabLayoutBg.
                                                                                                                                                                                                                                                                                    TabLayout tabLayout = (TabLayout) ViewFinder.findView(inflate, R.id.tablayout_bg);
                                                                                                                                                                                                                                                                                    if (tabLayout != null) {
                                                                                                                                                                                                                                                                                        i = R.id.text;
                                                                                                                                                                                                                                                                                        // R.id.text is cast as ImageView and becomes
                                                                                                                                                                                                                                                                                        // textIcon. The TextViews come from R.id.text1
                                                                                                                                                                                                                                                                                        // through R.id.text4.
                                                                                                                                                                                                                                                                                        ImageView imageView15 = (ImageView) ViewFinder.findView(inflate, R.id.text);
                                                                                                                                                                                                                                                                                        if (imageView15 != null) {
                                                                                                                                                                                                                                                                                            i = R.id.text1;
                                                                                                                                                                                                                                                                                            // R.id.text1 through R.id.text4 become text1View
                                                                                                                                                                                                                                                                                            // through text4View in order.
                                                                                                                                                                                                                                                                                            TextView textView8 = (TextView) ViewFinder.findView(inflate, R.id.text1);
                                                                                                                                                                                                                                                                                            if (textView8 != null) {
                                                                                                                                                                                                                                                                                                i = R.id.text2;
                                                                                                                                                                                                                                                                                                TextView textView9 = (TextView) ViewFinder.findView(inflate, R.id.text2);
                                                                                                                                                                                                                                                                                                if (textView9 != null) {
                                                                                                                                                                                                                                                                                                    i = R.id.text3;
                                                                                                                                                                                                                                                                                                    TextView textView10 = (TextView) ViewFinder.findView(inflate, R.id.text3);
                                                                                                                                                                                                                                                                                                    if (textView10 != null) {
                                                                                                                                                                                                                                                                                                        i = R.id.text4;
                                                                                                                                                                                                                                                                                                        TextView textView11 = (TextView) ViewFinder.findView(inflate, R.id.text4);
                                                                                                                                                                                                                                                                                                        if (textView11 != null) {
                                                                                                                                                                                                                                                                                                            i = R.id.text_changes;
                                                                                                                                                                                                                                                                                                            // Becomes textChangesLayout.
                                                                                                                                                                                                                                                                                                            RelativeLayout relativeLayout17 = (RelativeLayout) ViewFinder.findView(inflate, R.id.text_changes);
                                                                                                                                                                                                                                                                                                            if (relativeLayout17 != null) {
                                                                                                                                                                                                                                                                                                                i = R.id.text_color_layout;
                                                                                                                                                                                                                                                                                                                // Becomes textColorLayout.
                                                                                                                                                                                                                                                                                                                LinearLayout linearLayout21 = (LinearLayout) ViewFinder.findView(inflate, R.id.text_color_layout);
                                                                                                                                                                                                                                                                                                                if (linearLayout21 != null) {
                                                                                                                                                                                                                                                                                                                    i = R.id.text_font_recycler;
                                                                                                                                                                                                                                                                                                                    // Becomes textFontRecycler.
                                                                                                                                                                                                                                                                                                                    RecyclerView recyclerView2 = (RecyclerView) ViewFinder.findView(inflate, R.id.text_font_recycler);
                                                                                                                                                                                                                                                                                                                    if (recyclerView2 != null) {
                                                                                                                                                                                                                                                                                                                        i = R.id.text_multi_col;
                                                                                                                                                                                                                                                                                                                        // Becomes textMultiColButton.
                                                                                                                                                                                                                                                                                                                        ImageButton imageButton2 = (ImageButton) ViewFinder.findView(inflate, R.id.text_multi_col);
                                                                                                                                                                                                                                                                                                                        if (imageButton2 != null) {
                                                                                                                                                                                                                                                                                                                            i = R.id.text_slct;
                                                                                                                                                                                                                                                                                                                            // R.id.text_slct is checked for presence only.
                                                                                                                                                                                                                                                                                                                            TextView textView12 = (TextView) ViewFinder.findView(inflate, R.id.text_slct);
                                                                                                                                                                                                                                                                                                                            if (textView12 != null) {
                                                                                                                                                                                                                                                                                                                                i = R.id.text_sticker;
                                                                                                                                                                                                                                                                                                                                // R.id.text_sticker is checked for presence only.
                                                                                                                                                                                                                                                                                                                                RelativeLayout relativeLayout18 = (RelativeLayout) ViewFinder.findView(inflate, R.id.text_sticker);
                                                                                                                                                                                                                                                                                                                                if (relativeLayout18 != null) {
                                                                                                                                                                                                                                                                                                                                    i = R.id.tittle;
                                                                                                                                                                                                                                                                                                                                    // Becomes titleView.
                                                                                                                                                                                                                                                                                                                                    TextView textView13 = (TextView) ViewFinder.findView(inflate, R.id.tittle);
                                                                                                                                                                                                                                                                                                                                    if (textView13 != null) {
                                                                                                                                                                                                                                                                                                                                        i = R.id.toolbar;
                                                                                                                                                                                                                                                                                                                                        // R.id.toolbar is checked for presence only.
                                                                                                                                                                                                                                                                                                                                        RelativeLayout relativeLayout19 = (RelativeLayout) ViewFinder.findView(inflate, R.id.toolbar);
                                                                                                                                                                                                                                                                                                                                        if (relativeLayout19 != null) {
                                                                                                                                                                                                                                                                                                                                            i = R.id.view_pager;
                                                                                                                                                                                                                                                                                                                                            // Becomes viewPager.
                                                                                                                                                                                                                                                                                                                                            ViewPager viewPager = (ViewPager) ViewFinder.findView(inflate, R.id.view_pager);
                                                                                                                                                                                                                                                                                                                                            if (viewPager != null) {
                                                                                                                                                                                                                                                                                                                                                i = R.id.watermark2;
                                                                                                                                                                                                                                                                                                                                                // The view found under R.id.watermark2 is cast and
                                                                                                                                                                                                                                                                                                                                                // compared with null, but never stored. Only its
                                                                                                                                                                                                                                                                                                                                                // presence matters here.
                                                                                                                                                                                                                                                                                                                                                if (((ImageView) ViewFinder.findView(inflate, R.id.watermark2)) != null) {
                                                                                                                                                                                                                                                                                                                                                    i = R.id.watermarkclose2;
                                                                                                                                                                                                                                                                                                                                                    // R.id.watermarkclose2 is the last presence check
                                                                                                                                                                                                                                                                                                                                                    // and the final guard before the binding is built.
                                                                                                                                                                                                                                                                                                                                                    if (((ImageView) ViewFinder.findView(inflate, R.id.watermarkclose2)) != null) {
                                                                                                                                                                                                                                                                                                                                                        // The arguments must line up with the constructor's
                                                                                                                                                                                                                                                                                                                                                        // parameter order. Many neighbours share a type,
                                                                                                                                                                                                                                                                                                                                                        // such as the LinearLayouts, so swapping two would
                                                                                                                                                                                                                                                                                                                                                        // still compile but bind fields to the wrong views.
                                                                                                                                                                                                                                                                                                                                                        // linearLayout17 appears twice, once as rootView and
                                                                                                                                                                                                                                                                                                                                                        // once as rootLayout.
                                                                                                                                                                                                                                                                                                                                                        return new StatusMakerEditPageBinding(linearLayout17, relativeLayout, frameLayout, linearLayout, imageButton, imageView2, videoView, imageView3, imageView4, recyclerView, imageView6, relativeLayout4, textView3, relativeLayout6, cardView, imageView7, imageView8, imageView9, imageView10, imageView11, imageView12, imageView13, imageView14, relativeLayout7, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, relativeLayout8, linearLayout9, linearLayout10, linearLayout11, linearLayout12, linearLayout13, linearLayout14, linearLayout15, linearLayout16, seekBar, seekBarColorPicker, relativeLayout9, linearLayout17, seekBar2, relativeLayout12, relativeLayout13, relativeLayout14, relativeLayout15, relativeLayout16, linearLayout18, linearLayout19, linearLayout20, stickerView, stickerView2, stickerView3, tabLayout, imageView15, textView8, textView9, textView10, textView11, relativeLayout17, linearLayout21, recyclerView2, imageButton2, textView13, viewPager);
                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some null check failed, because every path where all checks
        // pass returns above. getResourceName turns i into a readable name such as
        // <package>:id/bck. NullPointerException is unchecked, so inflate declares no throws
        // clause.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
