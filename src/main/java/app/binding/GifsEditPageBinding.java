/*
 * Gives typed access to the views of the gifs_editpage layout, so callers can reach them without
 * repeated id lookups. The static inflate method inflates the layout with no parent and looks up
 * each required child by its resource id, in a fixed order. When every lookup succeeds, it hands
 * the results to the constructor by position, and the constructor copies them into public final
 * fields. If any lookup returns null, inflate stops at that view and throws a NullPointerException
 * naming its resource, so inflate never returns a binding that lacks one of its fields' views.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SeekBarColorPicker;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;
import com.google.android.material.tabs.TabLayout;

import viewutil.ViewFinder;

/**
 * Each instance is a fixed snapshot of one inflated view tree: nothing here re-queries or replaces
 * a view, so a fresh tree needs a fresh inflate call.
 */
public final class GifsEditPageBinding {

  /**
   * Like every field below, this is non-null when the binding comes from inflate, because inflate
   * throws before construction if its lookup fails; the constructor does no null checks of its
   * own, so a caller that builds a binding directly can store null.
   */
  public final RelativeLayout adLayout;

  public final FrameLayout addBannerLayout;

  public final LinearLayout bgsView;

  public final ImageButton backButton;

  /**
   * Bound from the del_clk_text id, which the layout declares as an ImageView although its id ends
   * in text.
   */
  public final ImageView delClkImage;

  public final ImageView doneBgsImage;

  public final RecyclerView effectColorRecycler;

  public final LinearLayout effectsDoneLayout;

  public final RelativeLayout effectsLayout;

  public final RelativeLayout fontRecyclerLayout;

  /**
   * Bound from the foreground id; the constructor parameter and this field carry the Image suffix
   * that the id lacks.
   */
  public final ImageView foregroundImage;

  public final CardView frameCard;

  public final ImageView frameImage;

  /**
   * Bound from the ib_stickers id, so a search for the field name in the layout finds nothing;
   * search for the id instead.
   */
  public final ImageView ibStickersImage;

  public final ImageView image1View;

  public final ImageView image2View;

  public final ImageView image3View;

  public final ImageView image4View;

  public final ImageView imageEditView;

  public final RelativeLayout imageLayout;

  public final LinearLayout imageOptionsLayout;

  public final LinearLayout lay1Layout;

  public final LinearLayout lay2Layout;

  public final LinearLayout lay3Layout;

  public final LinearLayout lay4Layout;

  /**
   * Bound from the main_relative id, while the mainLayout fields that follow come from the
   * mainlayout ids with no underscore before their number.
   */
  public final RelativeLayout mainRelativeLayout;

  public final LinearLayout mainLayout10;

  public final LinearLayout mainLayout2;

  public final LinearLayout mainLayout3;

  public final LinearLayout mainLayout4;

  public final LinearLayout mainLayout9;

  public final LinearLayout mainLayoutEdit;

  /**
   * Bound from the nor_bgs_lyt id.
   */
  public final LinearLayout norBgsLayout;

  public final SeekBar opacitySeekBar;

  /**
   * Bound from the preview_textcolor id, whose layout element must be a SeekBarColorPicker for the
   * typed lookup in inflate to succeed.
   */
  public final SeekBarColorPicker previewTextColorPicker;

  public final RelativeLayout rbLayout;

  /**
   * Top of the inflated tree; inflate passes the same cast root object here and as rootContainer,
   * so in bindings made by inflate the two fields refer to one view.
   */
  public final LinearLayout rootView;

  /**
   * Set from the same argument that inflate uses for rootView; either name reaches the root
   * LinearLayout.
   */
  public final LinearLayout rootContainer;

  public final SeekBar satSeekBar;

  /**
   * Bound from the screencap id; a second view, screencap1, is looked up separately in inflate and
   * is not stored in this field.
   */
  public final RelativeLayout screencapLayout;

  /**
   * Bound from the seek_lyt id, not from seek_options, which feeds seekOptionsLayout instead.
   */
  public final RelativeLayout seekLayout;

  public final RelativeLayout seekOptionsLayout;

  public final LinearLayout seekbar4Layout;

  public final LinearLayout seekbar5Layout;

  public final LinearLayout showLayout;

  /**
   * First of three sticker views of one type, bound from sticker_view, sticker_view1 and
   * sticker_view2; because they share a type, swapping them in the constructor call compiles and
   * silently binds the wrong one.
   */
  public final StickerView stickerView;

  public final StickerView stickerView1;

  public final StickerView stickerView2;

  public final TabLayout tabLayoutBg;

  /**
   * Bound from the id text, which is an ImageView; the four TextViews come from text1 through
   * text4 instead.
   */
  public final ImageView textImage;

  public final TextView text1View;

  public final TextView text2View;

  public final TextView text3View;

  public final TextView text4View;

  public final RelativeLayout textChangesLayout;

  public final LinearLayout textColorLayout;

  public final RecyclerView textFontRecycler;

  /**
   * Bound from the tittle id, spelled as the layout declares it.
   */
  public final TextView tittleView;

  public final ViewPager viewPager;

  /**
   * Takes every view by position and assigns them to the same-named fields. Many neighbouring
   * parameters share a type (ImageView, LinearLayout, TextView, RelativeLayout), so swapping two
   * arguments still compiles and binds the wrong view. Any change to this list must therefore be
   * mirrored, in the same order, in the call at the end of inflate.
   */
  public GifsEditPageBinding(LinearLayout rootView, RelativeLayout adLayout,
      FrameLayout addBannerLayout, LinearLayout bgsView, ImageButton backButton,
      ImageView delClkImage, ImageView doneBgsImage, RecyclerView effectColorRecycler,
      LinearLayout effectsDoneLayout, RelativeLayout effectsLayout, TextView ersetxtView,
      RelativeLayout fontRecyclerLayout, ImageView foregroundImage, CardView frameCard,
      ImageView frameImage, ImageView gifImageView, ImageView ibStickersImage,
      ImageView image1View, ImageView image2View, ImageView image3View, ImageView image4View,
      ImageView imageEditView, RelativeLayout imageLayout, LinearLayout imageOptionsLayout,
      LinearLayout koLayout, LinearLayout lay1Layout, LinearLayout lay2Layout,
      LinearLayout lay3Layout, LinearLayout lay4Layout, RelativeLayout mainRelativeLayout,
      LinearLayout mainLayout10, LinearLayout mainLayout2, LinearLayout mainLayout3,
      LinearLayout mainLayout4, LinearLayout mainLayout9, LinearLayout mainLayoutEdit,
      LinearLayout norBgsLayout, SeekBar opacitySeekBar,
      SeekBarColorPicker previewTextColorPicker, RelativeLayout rbLayout,
      LinearLayout rootContainer, SeekBar satSeekBar, RelativeLayout screencapLayout,
      RelativeLayout screencap1Layout, RelativeLayout seekLayout, RelativeLayout seekOptionsLayout,
      LinearLayout seekbar4Layout, LinearLayout seekbar5Layout, LinearLayout showLayout,
      StickerView stickerView, StickerView stickerView1, StickerView stickerView2,
      TabLayout tabLayoutBg, ImageView textImage, TextView text1View, TextView text2View,
      TextView text3View, TextView text4View, RelativeLayout textChangesLayout,
      LinearLayout textColorLayout, RecyclerView textFontRecycler,
      TextView tittleView, ViewPager viewPager) {
    // Each final field must be assigned exactly once in this constructor or the class does not
    // compile, so adding a field means adding both a parameter and an assignment here.
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.addBannerLayout = addBannerLayout;
    this.bgsView = bgsView;
    this.backButton = backButton;
    this.delClkImage = delClkImage;
    this.doneBgsImage = doneBgsImage;
    this.effectColorRecycler = effectColorRecycler;
    this.effectsDoneLayout = effectsDoneLayout;
    this.effectsLayout = effectsLayout;
    this.fontRecyclerLayout = fontRecyclerLayout;
    this.foregroundImage = foregroundImage;
    this.frameCard = frameCard;
    this.frameImage = frameImage;
    this.ibStickersImage = ibStickersImage;
    this.image1View = image1View;
    this.image2View = image2View;
    this.image3View = image3View;
    this.image4View = image4View;
    this.imageEditView = imageEditView;
    this.imageLayout = imageLayout;
    this.imageOptionsLayout = imageOptionsLayout;
    this.lay1Layout = lay1Layout;
    this.lay2Layout = lay2Layout;
    this.lay3Layout = lay3Layout;
    this.lay4Layout = lay4Layout;
    this.mainRelativeLayout = mainRelativeLayout;
    this.mainLayout10 = mainLayout10;
    this.mainLayout2 = mainLayout2;
    this.mainLayout3 = mainLayout3;
    this.mainLayout4 = mainLayout4;
    this.mainLayout9 = mainLayout9;
    this.mainLayoutEdit = mainLayoutEdit;
    this.norBgsLayout = norBgsLayout;
    this.opacitySeekBar = opacitySeekBar;
    this.previewTextColorPicker = previewTextColorPicker;
    this.rbLayout = rbLayout;
    this.rootContainer = rootContainer;
    this.satSeekBar = satSeekBar;
    this.screencapLayout = screencapLayout;
    this.seekLayout = seekLayout;
    this.seekOptionsLayout = seekOptionsLayout;
    this.seekbar4Layout = seekbar4Layout;
    this.seekbar5Layout = seekbar5Layout;
    this.showLayout = showLayout;
    this.stickerView = stickerView;
    this.stickerView1 = stickerView1;
    this.stickerView2 = stickerView2;
    this.tabLayoutBg = tabLayoutBg;
    this.textImage = textImage;
    this.text1View = text1View;
    this.text2View = text2View;
    this.text3View = text3View;
    this.text4View = text4View;
    this.textChangesLayout = textChangesLayout;
    this.textColorLayout = textColorLayout;
    this.textFontRecycler = textFontRecycler;
    this.tittleView = tittleView;
    this.viewPager = viewPager;
  }

  /**
   * Returns a fully populated binding or throws; it never returns null. The root is not attached
   * to any parent, so the caller must place it in a window or container itself.
   */
  public static GifsEditPageBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root element's layout attributes are not turned into layout params,
    // because there is no parent type to build them for, and the returned view stays detached.
    View rootView = inflater.inflate(R.layout.gifs_editpage, null, false);
    // Holds the id of the lookup in progress; each step sets it before looking up, so after a
    // break it names exactly the view that was not found.
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // Lookups run top to bottom and the first null ends the block, so if both ad_lay and a later
      // view such as watermark were missing, only ad_lay would be reported.
      id = R.id.ad_lay;
      // The lookup's result is assigned straight to each declared view type, so a layout element
      // of a different class would fail with a ClassCastException at the assignment rather than
      // with the missing-view error below.
      RelativeLayout adLay = ViewFinder.findChildViewById(rootView, R.id.ad_lay);
      if (adLay == null) {
        break missingId;
      }

      id = R.id.add_bannerlayout;
      FrameLayout addBannerlayout = ViewFinder.findChildViewById(rootView, R.id.add_bannerlayout);
      if (addBannerlayout == null) {
        break missingId;
      }

      // This view is only checked for presence: inflate throws if it is absent from the layout,
      // though the returned binding keeps no reference to it.
      id = R.id.add_newphoto;
      ImageView addNewphoto = ViewFinder.findChildViewById(rootView, R.id.add_newphoto);
      if (addNewphoto == null) {
        break missingId;
      }

      id = R.id.add_newphoto_slct;
      TextView addNewphotoSlct = ViewFinder.findChildViewById(rootView, R.id.add_newphoto_slct);
      if (addNewphotoSlct == null) {
        break missingId;
      }

      // Checked for presence only, like add_newphoto; removing bck from the layout makes every
      // inflate call throw.
      id = R.id.bck;
      RelativeLayout bck = ViewFinder.findChildViewById(rootView, R.id.bck);
      if (bck == null) {
        break missingId;
      }

      id = R.id.bg_slct;
      TextView bgSlct = ViewFinder.findChildViewById(rootView, R.id.bg_slct);
      if (bgSlct == null) {
        break missingId;
      }

      id = R.id.bgs_view;
      LinearLayout bgsView = ViewFinder.findChildViewById(rootView, R.id.bgs_view);
      if (bgsView == null) {
        break missingId;
      }

      id = R.id.btmview;
      RelativeLayout btmview = ViewFinder.findChildViewById(rootView, R.id.btmview);
      if (btmview == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewFinder.findChildViewById(rootView, R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.del_clk_text;
      ImageView delClkText = ViewFinder.findChildViewById(rootView, R.id.del_clk_text);
      if (delClkText == null) {
        break missingId;
      }

      id = R.id.done_bgs;
      ImageView doneBgs = ViewFinder.findChildViewById(rootView, R.id.done_bgs);
      if (doneBgs == null) {
        break missingId;
      }

      // The edit id is checked here, while the imageEditView field comes from the separate
      // image_edit id further down.
      id = R.id.edit;
      ImageView edit = ViewFinder.findChildViewById(rootView, R.id.edit);
      if (edit == null) {
        break missingId;
      }

      id = R.id.effect_color_recycler;
      RecyclerView effectColorRecycler = ViewFinder.findChildViewById(rootView, R.id.effect_color_recycler);
      if (effectColorRecycler == null) {
        break missingId;
      }

      id = R.id.effects_done;
      LinearLayout effectsDone = ViewFinder.findChildViewById(rootView, R.id.effects_done);
      if (effectsDone == null) {
        break missingId;
      }

      id = R.id.effects_lay;
      RelativeLayout effectsLay = ViewFinder.findChildViewById(rootView, R.id.effects_lay);
      if (effectsLay == null) {
        break missingId;
      }

      id = R.id.ersetxt;
      TextView ersetxt = ViewFinder.findChildViewById(rootView, R.id.ersetxt);
      if (ersetxt == null) {
        break missingId;
      }

      id = R.id.font_recycler_layout;
      RelativeLayout fontRecyclerLayout = ViewFinder.findChildViewById(rootView, R.id.font_recycler_layout);
      if (fontRecyclerLayout == null) {
        break missingId;
      }

      id = R.id.foreground;
      ImageView foreground = ViewFinder.findChildViewById(rootView, R.id.foreground);
      if (foreground == null) {
        break missingId;
      }

      id = R.id.frame_card;
      CardView frameCard = ViewFinder.findChildViewById(rootView, R.id.frame_card);
      if (frameCard == null) {
        break missingId;
      }

      id = R.id.frame_iv;
      ImageView frameIv = ViewFinder.findChildViewById(rootView, R.id.frame_iv);
      if (frameIv == null) {
        break missingId;
      }

      // The gifImageView id is looked up by its camel-case name, unlike most ids here, which use
      // underscores; the spelling must match the layout exactly.
      id = R.id.gifImageView;
      ImageView gifImageView = ViewFinder.findChildViewById(rootView, R.id.gifImageView);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.ib_stickers;
      ImageView ibStickers = ViewFinder.findChildViewById(rootView, R.id.ib_stickers);
      if (ibStickers == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewFinder.findChildViewById(rootView, R.id.image1);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewFinder.findChildViewById(rootView, R.id.image2);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewFinder.findChildViewById(rootView, R.id.image3);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = ViewFinder.findChildViewById(rootView, R.id.image4);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image_edit;
      ImageView imageEdit = ViewFinder.findChildViewById(rootView, R.id.image_edit);
      if (imageEdit == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewFinder.findChildViewById(rootView, R.id.image_layout);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_options;
      LinearLayout imageOptions = ViewFinder.findChildViewById(rootView, R.id.image_options);
      if (imageOptions == null) {
        break missingId;
      }

      id = R.id.image_slct;
      TextView imageSlct = ViewFinder.findChildViewById(rootView, R.id.image_slct);
      if (imageSlct == null) {
        break missingId;
      }

      // Looked up under the id ko and passed to the constructor as its koLayout parameter.
      id = R.id.ko;
      LinearLayout ko = ViewFinder.findChildViewById(rootView, R.id.ko);
      if (ko == null) {
        break missingId;
      }

      id = R.id.lay1;
      LinearLayout lay1 = ViewFinder.findChildViewById(rootView, R.id.lay1);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay2;
      LinearLayout lay2 = ViewFinder.findChildViewById(rootView, R.id.lay2);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.lay3;
      LinearLayout lay3 = ViewFinder.findChildViewById(rootView, R.id.lay3);
      if (lay3 == null) {
        break missingId;
      }

      id = R.id.lay4;
      LinearLayout lay4 = ViewFinder.findChildViewById(rootView, R.id.lay4);
      if (lay4 == null) {
        break missingId;
      }

      id = R.id.main_relative;
      RelativeLayout mainRelative = ViewFinder.findChildViewById(rootView, R.id.main_relative);
      if (mainRelative == null) {
        break missingId;
      }

      id = R.id.mainlayout10;
      LinearLayout mainlayout10 = ViewFinder.findChildViewById(rootView, R.id.mainlayout10);
      if (mainlayout10 == null) {
        break missingId;
      }

      id = R.id.mainlayout2;
      LinearLayout mainlayout2 = ViewFinder.findChildViewById(rootView, R.id.mainlayout2);
      if (mainlayout2 == null) {
        break missingId;
      }

      id = R.id.mainlayout3;
      LinearLayout mainlayout3 = ViewFinder.findChildViewById(rootView, R.id.mainlayout3);
      if (mainlayout3 == null) {
        break missingId;
      }

      id = R.id.mainlayout4;
      LinearLayout mainlayout4 = ViewFinder.findChildViewById(rootView, R.id.mainlayout4);
      if (mainlayout4 == null) {
        break missingId;
      }

      id = R.id.mainlayout9;
      LinearLayout mainlayout9 = ViewFinder.findChildViewById(rootView, R.id.mainlayout9);
      if (mainlayout9 == null) {
        break missingId;
      }

      id = R.id.mainlayout_edit;
      LinearLayout mainlayoutEdit = ViewFinder.findChildViewById(rootView, R.id.mainlayout_edit);
      if (mainlayoutEdit == null) {
        break missingId;
      }

      id = R.id.nor_bgs_lyt;
      LinearLayout norBgsLyt = ViewFinder.findChildViewById(rootView, R.id.nor_bgs_lyt);
      if (norBgsLyt == null) {
        break missingId;
      }

      // oktext and oktext4 are checked for presence only; both must exist in the layout for
      // inflate to succeed.
      id = R.id.oktext;
      TextView oktext = ViewFinder.findChildViewById(rootView, R.id.oktext);
      if (oktext == null) {
        break missingId;
      }

      id = R.id.oktext4;
      TextView oktext4 = ViewFinder.findChildViewById(rootView, R.id.oktext4);
      if (oktext4 == null) {
        break missingId;
      }

      id = R.id.opacity_seek;
      SeekBar opacitySeek = ViewFinder.findChildViewById(rootView, R.id.opacity_seek);
      if (opacitySeek == null) {
        break missingId;
      }

      // SeekBarColorPicker is a view class of this app; the layout element must be that class or a
      // subclass for the typed assignment to hold.
      id = R.id.preview_textcolor;
      SeekBarColorPicker previewTextcolor = ViewFinder.findChildViewById(rootView, R.id.preview_textcolor);
      if (previewTextcolor == null) {
        break missingId;
      }

      id = R.id.rb;
      RelativeLayout rb = ViewFinder.findChildViewById(rootView, R.id.rb);
      if (rb == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so gifs_editpage must have a LinearLayout
      // as its root element; otherwise this line throws a ClassCastException. Because the cast
      // comes after the rb check, a missing view above it is reported before any cast problem.
      LinearLayout rootContainer = (LinearLayout) rootView;

      // id is set again here, so a failure from this point on names sat_seek rather than rb, which
      // was the last id set before the cast.
      id = R.id.sat_seek;
      SeekBar satSeek = ViewFinder.findChildViewById(rootView, R.id.sat_seek);
      if (satSeek == null) {
        break missingId;
      }

      // savelay, like several ids below, is required to exist but is not kept in the binding.
      id = R.id.savelay;
      RelativeLayout savelay = ViewFinder.findChildViewById(rootView, R.id.savelay);
      if (savelay == null) {
        break missingId;
      }

      id = R.id.screencap;
      RelativeLayout screencap = ViewFinder.findChildViewById(rootView, R.id.screencap);
      if (screencap == null) {
        break missingId;
      }

      // screencap1 is looked up separately from screencap, and each must exist on its own; finding
      // one does not excuse the other.
      id = R.id.screencap1;
      RelativeLayout screencap1 = ViewFinder.findChildViewById(rootView, R.id.screencap1);
      if (screencap1 == null) {
        break missingId;
      }

      id = R.id.seek_lyt;
      RelativeLayout seekLyt = ViewFinder.findChildViewById(rootView, R.id.seek_lyt);
      if (seekLyt == null) {
        break missingId;
      }

      id = R.id.seek_options;
      RelativeLayout seekOptions = ViewFinder.findChildViewById(rootView, R.id.seek_options);
      if (seekOptions == null) {
        break missingId;
      }

      id = R.id.seekbar4;
      LinearLayout seekbar4 = ViewFinder.findChildViewById(rootView, R.id.seekbar4);
      if (seekbar4 == null) {
        break missingId;
      }

      id = R.id.seekbar5;
      LinearLayout seekbar5 = ViewFinder.findChildViewById(rootView, R.id.seekbar5);
      if (seekbar5 == null) {
        break missingId;
      }

      id = R.id.show_layout;
      LinearLayout showLayout = ViewFinder.findChildViewById(rootView, R.id.show_layout);
      if (showLayout == null) {
        break missingId;
      }

      // The three sticker views are looked up in order 0, 1, 2; a gap, such as a missing
      // sticker_view1, is reported by that id even when sticker_view2 exists.
      id = R.id.sticker_view;
      StickerView stickerView = ViewFinder.findChildViewById(rootView, R.id.sticker_view);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.sticker_view1;
      StickerView stickerView1 = ViewFinder.findChildViewById(rootView, R.id.sticker_view1);
      if (stickerView1 == null) {
        break missingId;
      }

      id = R.id.sticker_view2;
      StickerView stickerView2 = ViewFinder.findChildViewById(rootView, R.id.sticker_view2);
      if (stickerView2 == null) {
        break missingId;
      }

      id = R.id.stkrs_slct;
      TextView stkrsSlct = ViewFinder.findChildViewById(rootView, R.id.stkrs_slct);
      if (stkrsSlct == null) {
        break missingId;
      }

      // TabLayout comes from the material components library, so the layout must declare that
      // class here.
      id = R.id.tablayout_bg;
      TabLayout tablayoutBg = ViewFinder.findChildViewById(rootView, R.id.tablayout_bg);
      if (tablayoutBg == null) {
        break missingId;
      }

      // Despite the id, this is an ImageView; it becomes the textImage field.
      id = R.id.text;
      ImageView text = ViewFinder.findChildViewById(rootView, R.id.text);
      if (text == null) {
        break missingId;
      }

      // text1 through text4 are TextViews and map to text1View through text4View; they stay
      // distinct from the ImageView under the id text.
      id = R.id.text1;
      TextView text1 = ViewFinder.findChildViewById(rootView, R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewFinder.findChildViewById(rootView, R.id.text2);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewFinder.findChildViewById(rootView, R.id.text3);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewFinder.findChildViewById(rootView, R.id.text4);
      if (text4 == null) {
        break missingId;
      }

      // text_changes feeds textChangesLayout, while text_sticker and txt_stkr_rel below are
      // checked for presence only.
      id = R.id.text_changes;
      RelativeLayout textChanges = ViewFinder.findChildViewById(rootView, R.id.text_changes);
      if (textChanges == null) {
        break missingId;
      }

      id = R.id.text_color_layout;
      LinearLayout textColorLayout = ViewFinder.findChildViewById(rootView, R.id.text_color_layout);
      if (textColorLayout == null) {
        break missingId;
      }

      id = R.id.text_font_recycler;
      RecyclerView textFontRecycler = ViewFinder.findChildViewById(rootView, R.id.text_font_recycler);
      if (textFontRecycler == null) {
        break missingId;
      }

      id = R.id.text_slct;
      TextView textSlct = ViewFinder.findChildViewById(rootView, R.id.text_slct);
      if (textSlct == null) {
        break missingId;
      }

      id = R.id.text_sticker;
      RelativeLayout textSticker = ViewFinder.findChildViewById(rootView, R.id.text_sticker);
      if (textSticker == null) {
        break missingId;
      }

      id = R.id.tittle;
      TextView tittle = ViewFinder.findChildViewById(rootView, R.id.tittle);
      if (tittle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewFinder.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_stkr_rel;
      RelativeLayout txtStkrRel = ViewFinder.findChildViewById(rootView, R.id.txt_stkr_rel);
      if (txtStkrRel == null) {
        break missingId;
      }

      // The ViewPager is the androidx one imported above; a layout element from another pager
      // class would fail the typed assignment.
      id = R.id.view_pager;
      ViewPager viewPager = ViewFinder.findChildViewById(rootView, R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.watermark;
      ImageView watermark = ViewFinder.findChildViewById(rootView, R.id.watermark);
      if (watermark == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means every required id resolved.
      id = R.id.watermarkclose;
      ImageView watermarkclose = ViewFinder.findChildViewById(rootView, R.id.watermarkclose);
      if (watermarkclose == null) {
        break missingId;
      }

      // The arguments must line up with the constructor's parameter order. rootContainer is passed
      // twice, first as rootView and again as rootContainer, so both fields hold the cast root.
      return new GifsEditPageBinding(rootContainer, adLay, addBannerlayout, bgsView,
          btnBack, delClkText, doneBgs, effectColorRecycler, effectsDone, effectsLay, ersetxt,
          fontRecyclerLayout, foreground, frameCard, frameIv, gifImageView, ibStickers, image1,
          image2, image3, image4, imageEdit, imageLayout, imageOptions, ko, lay1, lay2, lay3, lay4,
          mainRelative, mainlayout10, mainlayout2, mainlayout3, mainlayout4, mainlayout9,
          mainlayoutEdit, norBgsLyt, opacitySeek, previewTextcolor, rb, rootContainer, satSeek,
          screencap, screencap1, seekLyt, seekOptions, seekbar4, seekbar5, showLayout, stickerView,
          stickerView1, stickerView2, tablayoutBg, text, text1, text2, text3, text4, textChanges,
          textColorLayout, textFontRecycler, tittle, viewPager);
    }
    // Reached only through a break, so id holds the first missing view. getResourceName turns the
    // integer id into its full package:type/entry name, so a missing ad_lay is reported by its
    // qualified resource name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers declare nothing. It surfaces a missing view at inflate
    // time instead of as a later null dereference deep in screen code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
