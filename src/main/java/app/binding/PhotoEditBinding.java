/*
 * Inflates the photo-edit screen layout and gathers its views into one holder object, so callers
 * can reach each widget through a typed final field. The static inflate method builds the view
 * tree with no parent and then looks up each required child id in a fixed order through
 * ViewFinder. If a lookup returns null, control leaves a labeled block and a NullPointerException
 * is thrown that names the missing resource. Otherwise the found views go to the constructor,
 * which copies them into the fields. A binding built this way is only returned when every
 * looked-up id was present.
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
 * Immutable holder for the views of the photo-edit layout; once created, its fields always point
 * at the same view objects. Instances come from inflate, or from the public constructor when a
 * caller already holds the views.
 */
public final class PhotoEditBinding {
  /**
   * Root of the inflated tree. inflate casts it directly to LinearLayout rather than looking it up
   * by id, and uses it as the view to attach to a window or container.
   */
  public final LinearLayout rootLayout;

  public final RelativeLayout adLayout;

  public final FrameLayout addBannerLayout;

  public final LinearLayout bgsView;

  public final ImageButton btnBack;

  public final ImageView delClkText;

  public final ImageView doneBgs;

  public final RelativeLayout fontRecyclerLayout;

  public final ImageView foreground;

  public final CardView frameCard;

  public final ImageView frameIv;

  public final ImageView ibStickers;

  public final ImageView imageEdit;

  public final RelativeLayout imageLayout;

  /**
   * Filled from the view with id iv, which the constructor receives under the parameter name iv.
   */
  public final ImageView imageView;

  public final RelativeLayout mainRelative;

  /**
   * The mainLayout fields map to the ids mainlayout10, mainlayout2, mainlayout3, mainlayout4,
   * mainlayout9 and mainlayout_edit, in that order, with no underscore in the numbered ids.
   */
  public final LinearLayout mainLayout10;

  public final LinearLayout mainLayout2;

  public final LinearLayout mainLayout3;

  public final LinearLayout mainLayout4;

  public final LinearLayout mainLayout9;

  public final LinearLayout mainLayoutEdit;

  public final LinearLayout norBgsLayout;

  /**
   * Bound to preview_textcolor and typed as the app's SeekBarColorPicker. The cast in inflate
   * fails if the layout declares another widget class under that id.
   */
  public final SeekBarColorPicker previewTextColor;

  /**
   * Bound to the id rb.
   */
  public final RelativeLayout rbLayout;

  /**
   * When built by inflate this is the same object as rootLayout, because inflate passes the root
   * view into both constructor slots.
   */
  public final LinearLayout parentLayout;

  /**
   * Bound to the id screencap. The lookup for screencap1 must also succeed for inflate to return.
   */
  public final RelativeLayout screencapLayout;

  public final LinearLayout showLayout;

  public final StickerView stickerView;

  /**
   * Bound to sticker_view1, while stickerView is bound to sticker_view. Both are separate
   * StickerView instances in the same layout.
   */
  public final StickerView stickerView1;

  public final TabLayout tabLayoutBg;

  /**
   * Looked up under the id text and typed as an ImageView, not a TextView. The ids text1 to text4
   * are TextViews and are only checked for presence.
   */
  public final ImageView textImage;

  public final RelativeLayout textChanges;

  public final LinearLayout textColorLayout;

  public final RecyclerView textFontRecycler;

  public final ImageButton textMultiCol;

  /**
   * Bound to the id spelled tittle in the layout resource. Renaming the id in the XML also
   * requires changing the lookup in inflate.
   */
  public final TextView title;

  public final ViewPager viewPager;

  /**
   * Stores the given views as they are and performs no null checks, so only inflate guarantees
   * non-null fields. Arguments are positional and several share a type, such as the many
   * LinearLayout and RelativeLayout slots. Swapping two arguments of the same type still compiles
   * but binds the wrong views, so keep the call in inflate aligned with this order.
   */
  public PhotoEditBinding(LinearLayout rootLayout, RelativeLayout adLayout,
      FrameLayout addBannerLayout, LinearLayout bgsView, ImageButton btnBack,
      ImageView delClkText, ImageView doneBgs, TextView ersetxt,
      RelativeLayout fontRecyclerLayout, ImageView foreground, CardView frameCard,
      ImageView frameIv, ImageView ibStickers, ImageView imageEdit, RelativeLayout imageLayout,
      ImageView iv, LinearLayout lay, RelativeLayout mainRelative,
      LinearLayout mainLayout10, LinearLayout mainLayout2, LinearLayout mainLayout3,
      LinearLayout mainLayout4, LinearLayout mainLayout9, LinearLayout mainLayoutEdit,
      LinearLayout norBgsLayout, SeekBarColorPicker previewTextColor, RelativeLayout rbLayout,
      LinearLayout parentLayout, RelativeLayout screencapLayout, RelativeLayout screencapLayout1,
      LinearLayout showLayout, StickerView stickerView, StickerView stickerView1,
      TabLayout tabLayoutBg, ImageView text, RelativeLayout textChanges,
      LinearLayout textColorLayout, RecyclerView textFontRecycler, ImageButton textMultiCol,
      TextView title, ViewPager viewPager) {
    // Assignments follow the parameter order. Where a parameter name differs from its field, the
    // mapping is noted below.
    this.rootLayout = rootLayout;
    this.adLayout = adLayout;
    this.addBannerLayout = addBannerLayout;
    this.bgsView = bgsView;
    this.btnBack = btnBack;
    this.delClkText = delClkText;
    this.doneBgs = doneBgs;
    this.fontRecyclerLayout = fontRecyclerLayout;
    this.foreground = foreground;
    this.frameCard = frameCard;
    this.frameIv = frameIv;
    this.ibStickers = ibStickers;
    this.imageEdit = imageEdit;
    this.imageLayout = imageLayout;
    // The field name differs from the parameter: the iv parameter becomes imageView.
    this.imageView = iv;
    this.mainRelative = mainRelative;
    this.mainLayout10 = mainLayout10;
    this.mainLayout2 = mainLayout2;
    this.mainLayout3 = mainLayout3;
    this.mainLayout4 = mainLayout4;
    this.mainLayout9 = mainLayout9;
    this.mainLayoutEdit = mainLayoutEdit;
    this.norBgsLayout = norBgsLayout;
    this.previewTextColor = previewTextColor;
    this.rbLayout = rbLayout;
    // The parentLayout parameter is assigned separately from rootLayout, even though inflate
    // passes the same view to both.
    this.parentLayout = parentLayout;
    this.screencapLayout = screencapLayout;
    this.showLayout = showLayout;
    this.stickerView = stickerView;
    this.stickerView1 = stickerView1;
    this.tabLayoutBg = tabLayoutBg;
    // The text parameter, the ImageView with id text, is stored as textImage.
    this.textImage = text;
    this.textChanges = textChanges;
    this.textColorLayout = textColorLayout;
    this.textFontRecycler = textFontRecycler;
    this.textMultiCol = textMultiCol;
    this.title = title;
    this.viewPager = viewPager;
  }

  /**
   * Requires a LayoutInflater tied to a context whose resources contain activity_photoedit and all
   * the ids below. It either returns a binding with every field non-null or throws. Nothing is
   * cached, so each call inflates a new, separate view tree.
   */
  public static PhotoEditBinding inflate(LayoutInflater inflater) {
    // Passing a null parent with attachToRoot false yields a detached tree. The XML root's layout
    // parameters are not resolved against any container, so the caller must add rootView to a
    // window or container before it shows.
    View rootView = inflater.inflate(R.layout.activity_photoedit, null, false);
    // Holds the id of the most recent lookup. After a break it still names the view that was
    // missing, which is what the exception message reports.
    int id;
    // Any break in this labeled block jumps straight to the code after it. The return at the end
    // is reached only when every lookup succeeded. For example, if bck is absent, the first three
    // lookups pass and the fourth breaks out with id equal to R.id.bck.
    missingId: {
      // Each lookup is checked before the next one runs, so only the first missing id in this
      // order is reported. A later missing id surfaces only after the earlier one is fixed.
      id = R.id.ad_lay;
      // Each cast assumes the declared widget class. A view that exists with an incompatible class
      // throws ClassCastException here instead of reaching the missing-id message.
      RelativeLayout adLayout = (RelativeLayout) ViewFinder.findView(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.add_bannerlayout;
      FrameLayout addBannerLayout = (FrameLayout) ViewFinder.findView(rootView, id);
      if (addBannerLayout == null) {
        break missingId;
      }

      id = R.id.add_newphoto;
      ImageView addNewphoto = (ImageView) ViewFinder.findView(rootView, id);
      if (addNewphoto == null) {
        break missingId;
      }

      id = R.id.add_newphoto_slct;
      TextView addNewphotoSlct = (TextView) ViewFinder.findView(rootView, id);
      if (addNewphotoSlct == null) {
        break missingId;
      }

      id = R.id.bck;
      RelativeLayout backSlct = (RelativeLayout) ViewFinder.findView(rootView, id);
      if (backSlct == null) {
        break missingId;
      }

      id = R.id.bg_slct;
      TextView bgSlct = (TextView) ViewFinder.findView(rootView, id);
      if (bgSlct == null) {
        break missingId;
      }

      id = R.id.bgs_view;
      LinearLayout bgsView = (LinearLayout) ViewFinder.findView(rootView, id);
      if (bgsView == null) {
        break missingId;
      }

      id = R.id.btmview;
      RelativeLayout btmview = (RelativeLayout) ViewFinder.findView(rootView, id);
      if (btmview == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = (ImageButton) ViewFinder.findView(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.del_clk_text;
      ImageView delClkText = (ImageView) ViewFinder.findView(rootView, id);
      if (delClkText == null) {
        break missingId;
      }

      id = R.id.done_bgs;
      ImageView doneBgs = (ImageView) ViewFinder.findView(rootView, id);
      if (doneBgs == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = (ImageView) ViewFinder.findView(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.effect_color_recycler;
      RecyclerView effectColorRecycler = (RecyclerView) ViewFinder.findView(rootView, id);
      if (effectColorRecycler == null) {
        break missingId;
      }

      id = R.id.effects_done;
      LinearLayout effectsDone = (LinearLayout) ViewFinder.findView(rootView, id);
      if (effectsDone == null) {
        break missingId;
      }

      id = R.id.effects_lay;
      RelativeLayout effectsLay = (RelativeLayout) ViewFinder.findView(rootView, id);
      if (effectsLay == null) {
        break missingId;
      }

      id = R.id.ersetxt;
      TextView ersetxt = (TextView) ViewFinder.findView(rootView, id);
      if (ersetxt == null) {
        break missingId;
      }

      id = R.id.font_recycler_layout;
      RelativeLayout fontRecyclerLayout = (RelativeLayout) ViewFinder.findView(rootView, id);
      if (fontRecyclerLayout == null) {
        break missingId;
      }

      id = R.id.foreground;
      ImageView foreground = (ImageView) ViewFinder.findView(rootView, id);
      if (foreground == null) {
        break missingId;
      }

      id = R.id.frame_card;
      CardView frameCard = (CardView) ViewFinder.findView(rootView, id);
      if (frameCard == null) {
        break missingId;
      }

      id = R.id.frame_iv;
      ImageView frameIv = (ImageView) ViewFinder.findView(rootView, id);
      if (frameIv == null) {
        break missingId;
      }

      id = R.id.ib_stickers;
      ImageView ibStickers = (ImageView) ViewFinder.findView(rootView, id);
      if (ibStickers == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = (ImageView) ViewFinder.findView(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = (ImageView) ViewFinder.findView(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = (ImageView) ViewFinder.findView(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = (ImageView) ViewFinder.findView(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image_edit;
      ImageView imageEdit = (ImageView) ViewFinder.findView(rootView, id);
      if (imageEdit == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = (RelativeLayout) ViewFinder.findView(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_options;
      LinearLayout imageOptions = (LinearLayout) ViewFinder.findView(rootView, id);
      if (imageOptions == null) {
        break missingId;
      }

      id = R.id.image_slct;
      TextView imageSlct = (TextView) ViewFinder.findView(rootView, id);
      if (imageSlct == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = (ImageView) ViewFinder.findView(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The id ko is bound to the local lay, which the constructor also receives as lay.
      id = R.id.ko;
      LinearLayout lay = (LinearLayout) ViewFinder.findView(rootView, id);
      if (lay == null) {
        break missingId;
      }

      // The local names run one ahead of the ids: lay1 is held in lay2, lay2 in lay3, lay3 in lay4
      // and lay4 in lay5.
      id = R.id.lay1;
      LinearLayout lay2 = (LinearLayout) ViewFinder.findView(rootView, id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.lay2;
      LinearLayout lay3 = (LinearLayout) ViewFinder.findView(rootView, id);
      if (lay3 == null) {
        break missingId;
      }

      id = R.id.lay3;
      LinearLayout lay4 = (LinearLayout) ViewFinder.findView(rootView, id);
      if (lay4 == null) {
        break missingId;
      }

      id = R.id.lay4;
      LinearLayout lay5 = (LinearLayout) ViewFinder.findView(rootView, id);
      if (lay5 == null) {
        break missingId;
      }

      id = R.id.main_relative;
      RelativeLayout mainRelative = (RelativeLayout) ViewFinder.findView(rootView, id);
      if (mainRelative == null) {
        break missingId;
      }

      id = R.id.mainlayout10;
      LinearLayout mainlayout10 = (LinearLayout) ViewFinder.findView(rootView, id);
      if (mainlayout10 == null) {
        break missingId;
      }

      id = R.id.mainlayout2;
      LinearLayout mainlayout2 = (LinearLayout) ViewFinder.findView(rootView, id);
      if (mainlayout2 == null) {
        break missingId;
      }

      id = R.id.mainlayout3;
      LinearLayout mainlayout3 = (LinearLayout) ViewFinder.findView(rootView, id);
      if (mainlayout3 == null) {
        break missingId;
      }

      id = R.id.mainlayout4;
      LinearLayout mainlayout4 = (LinearLayout) ViewFinder.findView(rootView, id);
      if (mainlayout4 == null) {
        break missingId;
      }

      id = R.id.mainlayout9;
      LinearLayout mainlayout9 = (LinearLayout) ViewFinder.findView(rootView, id);
      if (mainlayout9 == null) {
        break missingId;
      }

      id = R.id.mainlayout_edit;
      LinearLayout mainlayoutEdit = (LinearLayout) ViewFinder.findView(rootView, id);
      if (mainlayoutEdit == null) {
        break missingId;
      }

      id = R.id.nor_bgs_lyt;
      LinearLayout norBgsLyt = (LinearLayout) ViewFinder.findView(rootView, id);
      if (norBgsLyt == null) {
        break missingId;
      }

      id = R.id.oktext;
      TextView oktext = (TextView) ViewFinder.findView(rootView, id);
      if (oktext == null) {
        break missingId;
      }

      id = R.id.oktext4;
      TextView oktext4 = (TextView) ViewFinder.findView(rootView, id);
      if (oktext4 == null) {
        break missingId;
      }

      id = R.id.opacity_seek;
      SeekBar opacitySeek = (SeekBar) ViewFinder.findView(rootView, id);
      if (opacitySeek == null) {
        break missingId;
      }

      // The local name previewTextcolor differs in case from the field previewTextColor that it
      // ends up in.
      id = R.id.preview_textcolor;
      SeekBarColorPicker previewTextcolor = (SeekBarColorPicker) ViewFinder.findView(rootView, id);
      if (previewTextcolor == null) {
        break missingId;
      }

      // The local rb becomes the field rbLayout through the constructor.
      id = R.id.rb;
      RelativeLayout rb = (RelativeLayout) ViewFinder.findView(rootView, id);
      if (rb == null) {
        break missingId;
      }

      // The cast is not guarded by a null check. The root can never be null here, because inflate
      // returned it, but a root of another class throws ClassCastException even when all ids
      // exist. Placing the cast after the rb lookup means a missing earlier id is still reported
      // first.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.sat_seek;
      SeekBar satSeek = (SeekBar) ViewFinder.findView(rootView, id);
      if (satSeek == null) {
        break missingId;
      }

      id = R.id.savelay;
      RelativeLayout savelay = (RelativeLayout) ViewFinder.findView(rootView, id);
      if (savelay == null) {
        break missingId;
      }

      id = R.id.screencap;
      RelativeLayout screencap = (RelativeLayout) ViewFinder.findView(rootView, id);
      if (screencap == null) {
        break missingId;
      }

      // The screencap1 lookup is required for the method to succeed, and the result is passed to
      // the constructor's screencapLayout1 slot.
      id = R.id.screencap1;
      RelativeLayout screencap1 = (RelativeLayout) ViewFinder.findView(rootView, id);
      if (screencap1 == null) {
        break missingId;
      }

      id = R.id.seek_lyt;
      RelativeLayout seekLyt = (RelativeLayout) ViewFinder.findView(rootView, id);
      if (seekLyt == null) {
        break missingId;
      }

      id = R.id.seek_options;
      RelativeLayout seekOptions = (RelativeLayout) ViewFinder.findView(rootView, id);
      if (seekOptions == null) {
        break missingId;
      }

      id = R.id.seekbar4;
      LinearLayout seekbar4 = (LinearLayout) ViewFinder.findView(rootView, id);
      if (seekbar4 == null) {
        break missingId;
      }

      id = R.id.seekbar5;
      LinearLayout seekbar5 = (LinearLayout) ViewFinder.findView(rootView, id);
      if (seekbar5 == null) {
        break missingId;
      }

      id = R.id.show_layout;
      LinearLayout showLayout = (LinearLayout) ViewFinder.findView(rootView, id);
      if (showLayout == null) {
        break missingId;
      }

      // sticker_view, sticker_view1 and sticker_view2 must all exist. The first two reach the
      // fields stickerView and stickerView1.
      id = R.id.sticker_view;
      StickerView stickerView = (StickerView) ViewFinder.findView(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.sticker_view1;
      StickerView stickerView1 = (StickerView) ViewFinder.findView(rootView, id);
      if (stickerView1 == null) {
        break missingId;
      }

      id = R.id.sticker_view2;
      StickerView stickerView2 = (StickerView) ViewFinder.findView(rootView, id);
      if (stickerView2 == null) {
        break missingId;
      }

      id = R.id.stkrs_slct;
      TextView stkrsSlct = (TextView) ViewFinder.findView(rootView, id);
      if (stkrsSlct == null) {
        break missingId;
      }

      id = R.id.tablayout_bg;
      TabLayout tablayoutBg = (TabLayout) ViewFinder.findView(rootView, id);
      if (tablayoutBg == null) {
        break missingId;
      }

      // The id text is cast to ImageView, so the layout must declare it as an ImageView or
      // subclass.
      id = R.id.text;
      ImageView text = (ImageView) ViewFinder.findView(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) ViewFinder.findView(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = (TextView) ViewFinder.findView(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = (TextView) ViewFinder.findView(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = (TextView) ViewFinder.findView(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text_changes;
      RelativeLayout textChanges = (RelativeLayout) ViewFinder.findView(rootView, id);
      if (textChanges == null) {
        break missingId;
      }

      id = R.id.text_color_layout;
      LinearLayout textColorLayout = (LinearLayout) ViewFinder.findView(rootView, id);
      if (textColorLayout == null) {
        break missingId;
      }

      id = R.id.text_font_recycler;
      RecyclerView textFontRecycler = (RecyclerView) ViewFinder.findView(rootView, id);
      if (textFontRecycler == null) {
        break missingId;
      }

      id = R.id.text_multi_col;
      ImageButton textMultiCol = (ImageButton) ViewFinder.findView(rootView, id);
      if (textMultiCol == null) {
        break missingId;
      }

      id = R.id.text_slct;
      TextView textSlct = (TextView) ViewFinder.findView(rootView, id);
      if (textSlct == null) {
        break missingId;
      }

      id = R.id.text_sticker;
      RelativeLayout textSticker = (RelativeLayout) ViewFinder.findView(rootView, id);
      if (textSticker == null) {
        break missingId;
      }

      // The local tittle is handed to the constructor's title parameter.
      id = R.id.tittle;
      TextView tittle = (TextView) ViewFinder.findView(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = (RelativeLayout) ViewFinder.findView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewFinder.findView(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.watermark;
      ImageView watermark = (ImageView) ViewFinder.findView(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      // This is the last required lookup. Adding a new required view means adding another
      // lookup-and-break pair inside the block before the return.
      id = R.id.watermarkclose;
      ImageView watermarkclose = (ImageView) ViewFinder.findView(rootView, id);
      if (watermarkclose == null) {
        break missingId;
      }

      // The argument order must match the constructor parameters exactly. rootLayout appears
      // twice, first as rootLayout and later in the parentLayout slot, and iv, lay and tittle fill
      // the imageView source, lay and title slots.
      return new PhotoEditBinding(rootLayout, adLayout, addBannerLayout, bgsView, btnBack,
          delClkText, doneBgs, ersetxt, fontRecyclerLayout, foreground, frameCard, frameIv,
          ibStickers, imageEdit, imageLayout, iv, lay, mainRelative, mainlayout10, mainlayout2,
          mainlayout3, mainlayout4, mainlayout9, mainlayoutEdit, norBgsLyt, previewTextcolor, rb,
          rootLayout, screencap, screencap1, showLayout, stickerView, stickerView1, tablayoutBg,
          text, textChanges, textColorLayout, textFontRecycler, textMultiCol, tittle, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, in the package:id/entry form, so the message names the absent view, such as the entry
    // bck. An id with no matching resource would make this call throw a resource-not-found
    // exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException with the resource name appended, so
    // callers cannot tell it apart from other null failures by exception type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
