/*
 * Holds final references to the views of the activity_main layout, so callers get each one already
 * typed instead of looking it up by ID again. The static inflate method builds a new view tree
 * from that layout with no parent. It then looks up every required ID in ascending order of ID
 * name, casting each result to its expected class. If a lookup yields null, it stops at once and
 * throws a NullPointerException naming that ID. Otherwise it passes the found views, plus the root
 * cast to LinearLayout, to the constructor. Some IDs must exist for inflate to succeed but get no
 * field, and the fields never change after construction.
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

/** View binding for the activity_main layout. */
public final class ActivityMainBinding {
  /**
   * The inflated layout root. It is the same object as rootLayout, because inflate passes that one view
   * for both parameters.
   */
  public final LinearLayout rootView;

  /**
   * Taken from the view with ID add_bannerlayout. Like every field here it is set once in the
   * constructor, and it is non-null when the binding comes from inflate, because inflate throws
   * before constructing if any lookup returns null.
   */
  public final FrameLayout addBannerLayout;

  public final LinearLayout bgsView;

  public final ImageButton btnBack;

  public final ImageView delClkText;

  public final ImageView doneBgs;

  public final RecyclerView effectColorRecycler;

  public final ImageView effectsDone;

  public final RelativeLayout effectsLay;

  public final TextView ersetxt;

  public final RelativeLayout fontRecyclerLayout;

  public final ImageView foreground;

  /**
   * Cast to the androidx CardView, so the frame_card element in the layout must be that class or a
   * subclass, or inflate fails with a ClassCastException instead of the missing-view exception.
   */
  public final CardView frameCard;

  public final ImageView frameIv;

  public final ImageView ibStickers;

  /**
   * image1 to image4 share a type and sit side by side in the constructor's argument list. If two
   * of them are swapped in inflate's call, the code still compiles but each field holds the other
   * view.
   */
  public final ImageView image1;

  public final ImageView image2;

  public final ImageView image3;

  public final ImageView image4;

  public final ImageView imageEdit;

  public final RelativeLayout imageLayout;

  public final LinearLayout imageOptions;

  public final ImageView iv;

  public final LinearLayout ko;

  public final LinearLayout lay1;

  public final LinearLayout lay2;

  public final LinearLayout lay3;

  public final LinearLayout lay4;

  public final RelativeLayout mainRelative;

  public final LinearLayout mainlayout10;

  public final LinearLayout mainlayout2;

  public final LinearLayout mainlayout3;

  public final LinearLayout mainlayout4;

  public final LinearLayout mainlayout9;

  public final LinearLayout mainlayoutEdit;

  public final LinearLayout norBgsLyt;

  public final SeekBar opacitySeek;

  /**
   * Typed as the app's SeekBarColorPicker, so inflate's cast needs the preview_textcolor view to
   * be exactly that class or a subclass.
   */
  public final SeekBarColorPicker previewTextcolor;

  /**
   * Bound from the view with ID rb; the field name and the ID differ.
   */
  public final RelativeLayout rbLayout;

  /**
   * Not looked up by ID: inflate casts the layout root itself. It cannot trigger the missing-view
   * exception, but a root that is not a LinearLayout fails the cast.
   */
  public final LinearLayout rootLayout;

  public final SeekBar satSeek;

  public final RelativeLayout screencap;

  public final RelativeLayout screencap1;

  /**
   * Bound from the view with ID seek_lyt, not from an ID that matches the field name, so searching
   * for seekLyt finds nothing.
   */
  public final RelativeLayout flipContainer;

  public final RelativeLayout seekOptions;

  public final LinearLayout seekbar4;

  public final LinearLayout seekbar5;

  public final LinearLayout showLayout;

  /**
   * stickerView, stickerView1 and stickerView2 come from three separate IDs: sticker_view,
   * sticker_view1 and sticker_view2. Each is required and each must be a StickerView.
   */
  public final StickerView stickerView;

  public final StickerView stickerView1;

  public final StickerView stickerView2;

  public final TabLayout tablayoutBg;

  public final ImageView text;

  /**
   * text1 to text4 are TextViews, while the field text is an ImageView. Their positions in the
   * constructor must stay matched, for the same reason as image1 to image4.
   */
  public final TextView text1;

  public final TextView text2;

  public final TextView text3;

  public final TextView text4;

  public final RelativeLayout textChanges;

  public final LinearLayout textColorLayout;

  public final RecyclerView textFontRecycler;

  public final ImageButton textMultiCol;

  /**
   * Bound from the ID tittle as spelled in the layout. Renaming the ID in the layout removes
   * R.id.tittle, and this class then stops compiling.
   */
  public final TextView tittle;

  public final ViewPager viewPager;

  /**
   * Stores each argument in the matching field with no checks, so a caller other than inflate may
   * pass null or the same view twice. Arguments are positional and many share a type, so this
   * list, the assignments below and inflate's call must stay in the same order.
   */
  public ActivityMainBinding(LinearLayout rootView,
      FrameLayout addBannerLayout, LinearLayout bgsView,
      ImageButton btnBack, ImageView delClkText, ImageView doneBgs,
      RecyclerView effectColorRecycler, ImageView effectsDone,
      RelativeLayout effectsLay, TextView ersetxt,
      RelativeLayout fontRecyclerLayout, ImageView foreground,
      CardView frameCard, ImageView frameIv, ImageView ibStickers,
      ImageView image1, ImageView image2, ImageView image3,
      ImageView image4, ImageView imageEdit, RelativeLayout imageLayout,
      LinearLayout imageOptions, ImageView iv, LinearLayout ko,
      LinearLayout lay1, LinearLayout lay2, LinearLayout lay3,
      LinearLayout lay4, RelativeLayout mainRelative,
      LinearLayout mainlayout10, LinearLayout mainlayout2,
      LinearLayout mainlayout3, LinearLayout mainlayout4,
      LinearLayout mainlayout9, LinearLayout mainlayoutEdit,
      LinearLayout norBgsLyt, SeekBar opacitySeek,
      SeekBarColorPicker previewTextcolor, RelativeLayout rbLayout,
      LinearLayout rootLayout, SeekBar satSeek, RelativeLayout screencap,
      RelativeLayout screencap1, RelativeLayout flipContainer,
      RelativeLayout seekOptions, LinearLayout seekbar4,
      LinearLayout seekbar5, LinearLayout showLayout,
      StickerView stickerView, StickerView stickerView1,
      StickerView stickerView2, TabLayout tablayoutBg, ImageView text,
      TextView text1, TextView text2, TextView text3,
      TextView text4, RelativeLayout textChanges,
      LinearLayout textColorLayout, RecyclerView textFontRecycler,
      ImageButton textMultiCol, TextView tittle, ViewPager viewPager) {
    // Each assignment stores the reference exactly as given; nothing is validated here, and only
    // inflate does the null checks.
    this.rootView = rootView;
    this.addBannerLayout = addBannerLayout;
    this.bgsView = bgsView;
    this.btnBack = btnBack;
    this.delClkText = delClkText;
    this.doneBgs = doneBgs;
    this.effectColorRecycler = effectColorRecycler;
    this.effectsDone = effectsDone;
    this.effectsLay = effectsLay;
    this.ersetxt = ersetxt;
    this.fontRecyclerLayout = fontRecyclerLayout;
    this.foreground = foreground;
    this.frameCard = frameCard;
    this.frameIv = frameIv;
    this.ibStickers = ibStickers;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.imageEdit = imageEdit;
    this.imageLayout = imageLayout;
    this.imageOptions = imageOptions;
    this.iv = iv;
    this.ko = ko;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.lay3 = lay3;
    this.lay4 = lay4;
    this.mainRelative = mainRelative;
    this.mainlayout10 = mainlayout10;
    this.mainlayout2 = mainlayout2;
    this.mainlayout3 = mainlayout3;
    this.mainlayout4 = mainlayout4;
    this.mainlayout9 = mainlayout9;
    this.mainlayoutEdit = mainlayoutEdit;
    this.norBgsLyt = norBgsLyt;
    this.opacitySeek = opacitySeek;
    this.previewTextcolor = previewTextcolor;
    this.rbLayout = rbLayout;
    this.rootLayout = rootLayout;
    this.satSeek = satSeek;
    this.screencap = screencap;
    this.screencap1 = screencap1;
    this.flipContainer = flipContainer;
    this.seekOptions = seekOptions;
    this.seekbar4 = seekbar4;
    this.seekbar5 = seekbar5;
    this.showLayout = showLayout;
    this.stickerView = stickerView;
    this.stickerView1 = stickerView1;
    this.stickerView2 = stickerView2;
    this.tablayoutBg = tablayoutBg;
    this.text = text;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.textChanges = textChanges;
    this.textColorLayout = textColorLayout;
    this.textFontRecycler = textFontRecycler;
    this.textMultiCol = textMultiCol;
    this.tittle = tittle;
    this.viewPager = viewPager;
  }

  /**
   * Builds a binding from a fresh inflation of activity_main, so two calls give two independent
   * view trees. Throws NullPointerException when a required ID resolves to null, and
   * ClassCastException when a found view has the wrong class.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the tree detached, so the caller must attach
    // rootView somewhere itself. With no parent, the layout_ attributes on the root element are
    // not turned into LayoutParams.
    View rootView = inflater.inflate(R.layout.activity_main, null, false);
    // Every required view is looked up in turn; the first missing one ends the lookup.
    int id;
    // A labeled block, not a loop. A break missingId jumps to the code after the block and skips
    // the return, and id still holds the ID that failed. The block can end normally only through
    // the return, so the throw below runs only after a failed lookup.
    missingId: {
      // Lookups stop at the first failure. For example, if frame_card is absent, the eighteen
      // lookups before it succeed, id becomes R.id.frame_card, the break fires, and no later ID is
      // checked, even if others are missing too.
      id = R.id.ad_lay;
      // ad_lay must be present for inflate to succeed, but this view is not passed to the
      // constructor, so the binding gives no access to it.
      RelativeLayout adLay = (RelativeLayout) ViewFinder.find(rootView, id);
      if (adLay == null) {
        break missingId;
      }

      id = R.id.add_bannerlayout;
      // The cast runs before the null check. A null result casts without error and is caught by
      // the check; a non-null view of another class throws ClassCastException right here.
      FrameLayout addBannerLayout = (FrameLayout) ViewFinder.find(rootView, id);
      if (addBannerLayout == null) {
        break missingId;
      }

      // add_newphoto and add_newphoto_slct are presence-only checks. So are bck, bg_slct, btmview,
      // edit, image_slct, oktext, savelay, stkrs_slct, text_slct, text_sticker, toolbar, watermark
      // and watermarkclose further down: each must exist, but none gets a field.
      id = R.id.add_newphoto;
      ImageView addNewphoto = (ImageView) ViewFinder.find(rootView, id);
      if (addNewphoto == null) {
        break missingId;
      }

      id = R.id.add_newphoto_slct;
      TextView addNewphotoSlct = (TextView) ViewFinder.find(rootView, id);
      if (addNewphotoSlct == null) {
        break missingId;
      }

      id = R.id.bck;
      RelativeLayout bck = (RelativeLayout) ViewFinder.find(rootView, id);
      if (bck == null) {
        break missingId;
      }

      id = R.id.bg_slct;
      TextView bgSlct = (TextView) ViewFinder.find(rootView, id);
      if (bgSlct == null) {
        break missingId;
      }

      id = R.id.bgs_view;
      LinearLayout bgsView = (LinearLayout) ViewFinder.find(rootView, id);
      if (bgsView == null) {
        break missingId;
      }

      id = R.id.btmview;
      RelativeLayout btmview = (RelativeLayout) ViewFinder.find(rootView, id);
      if (btmview == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = (ImageButton) ViewFinder.find(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.del_clk_text;
      ImageView delClkText = (ImageView) ViewFinder.find(rootView, id);
      if (delClkText == null) {
        break missingId;
      }

      id = R.id.done_bgs;
      ImageView doneBgs = (ImageView) ViewFinder.find(rootView, id);
      if (doneBgs == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = (ImageView) ViewFinder.find(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.effect_color_recycler;
      // The RecyclerView is only found here. Adapters and layout managers are left for the caller
      // to attach.
      RecyclerView effectColorRecycler = (RecyclerView) ViewFinder.find(rootView, id);
      if (effectColorRecycler == null) {
        break missingId;
      }

      id = R.id.effects_done;
      ImageView effectsDone = (ImageView) ViewFinder.find(rootView, id);
      if (effectsDone == null) {
        break missingId;
      }

      id = R.id.effects_lay;
      RelativeLayout effectsLay = (RelativeLayout) ViewFinder.find(rootView, id);
      if (effectsLay == null) {
        break missingId;
      }

      id = R.id.ersetxt;
      TextView ersetxt = (TextView) ViewFinder.find(rootView, id);
      if (ersetxt == null) {
        break missingId;
      }

      id = R.id.font_recycler_layout;
      RelativeLayout fontRecyclerLayout = (RelativeLayout) ViewFinder.find(rootView, id);
      if (fontRecyclerLayout == null) {
        break missingId;
      }

      id = R.id.foreground;
      ImageView foreground = (ImageView) ViewFinder.find(rootView, id);
      if (foreground == null) {
        break missingId;
      }

      id = R.id.frame_card;
      CardView frameCard = (CardView) ViewFinder.find(rootView, id);
      if (frameCard == null) {
        break missingId;
      }

      id = R.id.frame_iv;
      ImageView frameIv = (ImageView) ViewFinder.find(rootView, id);
      if (frameIv == null) {
        break missingId;
      }

      id = R.id.ib_stickers;
      ImageView ibStickers = (ImageView) ViewFinder.find(rootView, id);
      if (ibStickers == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = (ImageView) ViewFinder.find(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = (ImageView) ViewFinder.find(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = (ImageView) ViewFinder.find(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = (ImageView) ViewFinder.find(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image_edit;
      ImageView imageEdit = (ImageView) ViewFinder.find(rootView, id);
      if (imageEdit == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = (RelativeLayout) ViewFinder.find(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_options;
      LinearLayout imageOptions = (LinearLayout) ViewFinder.find(rootView, id);
      if (imageOptions == null) {
        break missingId;
      }

      id = R.id.image_slct;
      TextView imageSlct = (TextView) ViewFinder.find(rootView, id);
      if (imageSlct == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = (ImageView) ViewFinder.find(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ko;
      LinearLayout ko = (LinearLayout) ViewFinder.find(rootView, id);
      if (ko == null) {
        break missingId;
      }

      // lay1 to lay4 are looked up in name order, and a gap in the sequence in the layout stops
      // inflate at that ID.
      id = R.id.lay1;
      LinearLayout lay1 = (LinearLayout) ViewFinder.find(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay2;
      LinearLayout lay2 = (LinearLayout) ViewFinder.find(rootView, id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.lay3;
      LinearLayout lay3 = (LinearLayout) ViewFinder.find(rootView, id);
      if (lay3 == null) {
        break missingId;
      }

      id = R.id.lay4;
      LinearLayout lay4 = (LinearLayout) ViewFinder.find(rootView, id);
      if (lay4 == null) {
        break missingId;
      }

      id = R.id.main_relative;
      RelativeLayout mainRelative = (RelativeLayout) ViewFinder.find(rootView, id);
      if (mainRelative == null) {
        break missingId;
      }

      id = R.id.mainlayout10;
      LinearLayout mainlayout10 = (LinearLayout) ViewFinder.find(rootView, id);
      if (mainlayout10 == null) {
        break missingId;
      }

      // mainlayout10 is checked before mainlayout2 because the order is by ID name as text, not by
      // the number in the name.
      id = R.id.mainlayout2;
      LinearLayout mainlayout2 = (LinearLayout) ViewFinder.find(rootView, id);
      if (mainlayout2 == null) {
        break missingId;
      }

      id = R.id.mainlayout3;
      LinearLayout mainlayout3 = (LinearLayout) ViewFinder.find(rootView, id);
      if (mainlayout3 == null) {
        break missingId;
      }

      id = R.id.mainlayout4;
      LinearLayout mainlayout4 = (LinearLayout) ViewFinder.find(rootView, id);
      if (mainlayout4 == null) {
        break missingId;
      }

      id = R.id.mainlayout9;
      LinearLayout mainlayout9 = (LinearLayout) ViewFinder.find(rootView, id);
      if (mainlayout9 == null) {
        break missingId;
      }

      id = R.id.mainlayout_edit;
      LinearLayout mainlayoutEdit = (LinearLayout) ViewFinder.find(rootView, id);
      if (mainlayoutEdit == null) {
        break missingId;
      }

      id = R.id.nor_bgs_lyt;
      LinearLayout norBgsLyt = (LinearLayout) ViewFinder.find(rootView, id);
      if (norBgsLyt == null) {
        break missingId;
      }

      id = R.id.oktext;
      TextView oktext = (TextView) ViewFinder.find(rootView, id);
      if (oktext == null) {
        break missingId;
      }

      id = R.id.opacity_seek;
      SeekBar opacitySeek = (SeekBar) ViewFinder.find(rootView, id);
      if (opacitySeek == null) {
        break missingId;
      }

      id = R.id.preview_textcolor;
      SeekBarColorPicker previewTextcolor = (SeekBarColorPicker) ViewFinder.find(rootView, id);
      if (previewTextcolor == null) {
        break missingId;
      }

      // The rb ID becomes the rbLayout field; the failure message still shows the ID name rb.
      id = R.id.rb;
      RelativeLayout rbLayout = (RelativeLayout) ViewFinder.find(rootView, id);
      if (rbLayout == null) {
        break missingId;
      }

      // The root needs no lookup or null check because it is the view inflate returned. The id
      // variable is not updated here, so a failed cast is reported as a ClassCastException, not
      // through the missing-view message.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.sat_seek;
      SeekBar satSeek = (SeekBar) ViewFinder.find(rootView, id);
      if (satSeek == null) {
        break missingId;
      }

      id = R.id.savelay;
      RelativeLayout savelay = (RelativeLayout) ViewFinder.find(rootView, id);
      if (savelay == null) {
        break missingId;
      }

      id = R.id.screencap;
      RelativeLayout screencap = (RelativeLayout) ViewFinder.find(rootView, id);
      if (screencap == null) {
        break missingId;
      }

      id = R.id.screencap1;
      RelativeLayout screencap1 = (RelativeLayout) ViewFinder.find(rootView, id);
      if (screencap1 == null) {
        break missingId;
      }

      // The seek_lyt ID feeds the flipContainer field; if this ID is missing, the exception names
      // seek_lyt.
      id = R.id.seek_lyt;
      RelativeLayout flipContainer = (RelativeLayout) ViewFinder.find(rootView, id);
      if (flipContainer == null) {
        break missingId;
      }

      id = R.id.seek_options;
      RelativeLayout seekOptions = (RelativeLayout) ViewFinder.find(rootView, id);
      if (seekOptions == null) {
        break missingId;
      }

      id = R.id.seekbar4;
      LinearLayout seekbar4 = (LinearLayout) ViewFinder.find(rootView, id);
      if (seekbar4 == null) {
        break missingId;
      }

      id = R.id.seekbar5;
      LinearLayout seekbar5 = (LinearLayout) ViewFinder.find(rootView, id);
      if (seekbar5 == null) {
        break missingId;
      }

      id = R.id.show_layout;
      LinearLayout showLayout = (LinearLayout) ViewFinder.find(rootView, id);
      if (showLayout == null) {
        break missingId;
      }

      // Each sticker view is checked on its own, so a layout with only one of the three still
      // fails at the first absent one.
      id = R.id.sticker_view;
      StickerView stickerView = (StickerView) ViewFinder.find(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.sticker_view1;
      StickerView stickerView1 = (StickerView) ViewFinder.find(rootView, id);
      if (stickerView1 == null) {
        break missingId;
      }

      id = R.id.sticker_view2;
      StickerView stickerView2 = (StickerView) ViewFinder.find(rootView, id);
      if (stickerView2 == null) {
        break missingId;
      }

      id = R.id.stkrs_slct;
      TextView stkrsSlct = (TextView) ViewFinder.find(rootView, id);
      if (stkrsSlct == null) {
        break missingId;
      }

      id = R.id.tablayout_bg;
      TabLayout tablayoutBg = (TabLayout) ViewFinder.find(rootView, id);
      if (tablayoutBg == null) {
        break missingId;
      }

      // R.id.text is cast to ImageView while the next four IDs are cast to TextView. Each cast
      // must match the class declared in the layout.
      id = R.id.text;
      ImageView text = (ImageView) ViewFinder.find(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) ViewFinder.find(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = (TextView) ViewFinder.find(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = (TextView) ViewFinder.find(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = (TextView) ViewFinder.find(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text_changes;
      RelativeLayout textChanges = (RelativeLayout) ViewFinder.find(rootView, id);
      if (textChanges == null) {
        break missingId;
      }

      id = R.id.text_color_layout;
      LinearLayout textColorLayout = (LinearLayout) ViewFinder.find(rootView, id);
      if (textColorLayout == null) {
        break missingId;
      }

      id = R.id.text_font_recycler;
      RecyclerView textFontRecycler = (RecyclerView) ViewFinder.find(rootView, id);
      if (textFontRecycler == null) {
        break missingId;
      }

      id = R.id.text_multi_col;
      ImageButton textMultiCol = (ImageButton) ViewFinder.find(rootView, id);
      if (textMultiCol == null) {
        break missingId;
      }

      id = R.id.text_slct;
      TextView textSlct = (TextView) ViewFinder.find(rootView, id);
      if (textSlct == null) {
        break missingId;
      }

      id = R.id.text_sticker;
      RelativeLayout textSticker = (RelativeLayout) ViewFinder.find(rootView, id);
      if (textSticker == null) {
        break missingId;
      }

      id = R.id.tittle;
      TextView tittle = (TextView) ViewFinder.find(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = (RelativeLayout) ViewFinder.find(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewFinder.find(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // watermark and watermarkclose are the last checks. Once both pass, every required ID has
      // been found and the return below runs.
      id = R.id.watermark;
      ImageView watermark = (ImageView) ViewFinder.find(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      id = R.id.watermarkclose;
      ImageView watermarkclose = (ImageView) ViewFinder.find(rootView, id);
      if (watermarkclose == null) {
        break missingId;
      }

      // Arguments follow constructor order, not lookup order, so rootLayout appears twice (as the
      // root and as its own field) and the presence-only views are left out. Neighbouring
      // arguments of the same type must keep their places, because the compiler cannot catch a
      // swap.
      return new ActivityMainBinding(rootLayout, addBannerLayout, bgsView, btnBack,
          delClkText, doneBgs, effectColorRecycler, effectsDone, effectsLay, ersetxt,
          fontRecyclerLayout, foreground, frameCard, frameIv, ibStickers, image1, image2, image3,
          image4, imageEdit, imageLayout, imageOptions, iv, ko, lay1, lay2, lay3, lay4,
          mainRelative, mainlayout10, mainlayout2, mainlayout3, mainlayout4, mainlayout9,
          mainlayoutEdit, norBgsLyt, opacitySeek, previewTextcolor, rbLayout, rootLayout, satSeek, screencap,
          screencap1, flipContainer, seekOptions, seekbar4, seekbar5, showLayout, stickerView,
          stickerView1, stickerView2, tablayoutBg, text, text1, text2, text3, text4, textChanges,
          textColorLayout, textFontRecycler, textMultiCol, tittle, viewPager);
    }
    // Reached only through a break, with id holding the ID of the failed lookup. getResourceName
    // turns it into the package:type/entry form, so a missing frame_card gives a name ending in
    // id/frame_card.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended with concat and thrown as a NullPointerException. The view
    // tree built at the start is dropped, so a retry inflates the layout again.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
