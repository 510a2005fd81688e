/*
 * Inflates the launch screen layout and turns its views into final fields, so callers reach each
 * view without a lookup of their own. The static inflate method looks up every required view
 * first, in a fixed order, and calls the constructor only after all of them are found. The first
 * lookup that returns null stops the build and throws an exception naming that ID, so no
 * half-filled binding ever exists. Callers get the views through the public fields and attach
 * rootView themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import viewutil.ViewFinder;

/**
 * Each field is assigned once in the constructor and never again, so a binding stays tied to the
 * single view tree it was built from.
 */
public final class ActivityLaunchBinding {
   /**
    * Root of the inflated tree: the same view that inflate searched, cast to RelativeLayout.
    */
   @NonNull
   public final RelativeLayout rootView;

   /**
    * Bound from R.id.ad_lay.
    */
   @NonNull
   public final RelativeLayout adLayout;

   @NonNull
   public final TextView adAttrText;

   @NonNull
   public final FrameLayout addBannerLayout;

   /**
    * Bound from R.id.adload.
    */
   @NonNull
   public final TextView adLoadText;

   @NonNull
   public final CardView ageCalCard;

   /**
    * Bound from R.id.fl_adplaceholder.
    */
   @NonNull
   public final FrameLayout adPlaceholderLayout;

   /**
    * frameA, frameB, frameC and frameD come from R.id.fr, fr1, fr2 and fr3 in that order.
    */
   @NonNull
   public final FrameLayout frameA;

   @NonNull
   public final FrameLayout frameB;

   @NonNull
   public final FrameLayout frameC;

   @NonNull
   public final FrameLayout frameD;

   /**
    * Bound from R.id.laungagestrans.
    */
   @NonNull
   public final ImageView laungageSwitchImage;

   @NonNull
   public final CardView messagesCard;

   /**
    * Bound from R.id.more_categ.
    */
   @NonNull
   public final FloatingActionButton moreCategButton;

   @NonNull
   public final CardView moreAppsCard;

   @NonNull
   public final ImageView moreFrameImage;

   @NonNull
   public final ImageView moreFrameImageOne;

   @NonNull
   public final ImageView moreGifsImage;

   @NonNull
   public final ImageView moreStatusImage;

   @NonNull
   public final ImageView navDrawerImage;

   @NonNull
   public final LinearLayout norBgsLayout;

   @NonNull
   public final TextView okText;

   @NonNull
   public final LottieAnimationView premiumLottie;

   @NonNull
   public final CardView rateAppCard;

   @NonNull
   public final CardView reminderCard;

   /**
    * Bound from R.id.shimmerFrameLayout. The view with ID shimmerFrameLayout1 is only checked for
    * presence in inflate.
    */
   @NonNull
   public final ShimmerFrameLayout shimmerLayout;

   @NonNull
   public final CardView singleVideoCard;

   @NonNull
   public final TextView titleText;

   /**
    * Bound from R.id.video_image_clk, not video_image_clk1.
    */
   @NonNull
   public final CardView videoImageClickCard;

   /**
    * Takes views that inflate has already resolved, in the order of its own argument list. It does
    * no lookup or null check itself, so any other caller must supply the non-null views the
    * annotations promise.
    */
   public ActivityLaunchBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adLayout,
      @NonNull LinearLayout adLayout1, @NonNull TextView adAttrText,
      @NonNull FrameLayout addBannerLayout, @NonNull TextView adLoadText, @NonNull CardView ageCalCard,
      @NonNull FrameLayout adPlaceholderLayout, @NonNull FrameLayout frameA,
      @NonNull FrameLayout frameB, @NonNull FrameLayout frameC, @NonNull FrameLayout frameD,
      @NonNull ImageView laungageSwitchImage, @NonNull CardView messagesCard,
      @NonNull FloatingActionButton moreCategButton, @NonNull CardView moreAppsCard,
      @NonNull ImageView moreFrameImage, @NonNull ImageView moreFrameImageOne,
      @NonNull ImageView moreGifsImage, @NonNull ImageView moreStatusImage,
      @NonNull ImageView navDrawerImage, @NonNull LinearLayout norBgsLayout, @NonNull TextView okText,
      @NonNull LottieAnimationView premiumLottie, @NonNull CardView rateAppCard,
      @NonNull CardView reminderCard, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull CardView singleVideoCard, @NonNull TabLayout tabLayoutBg, @NonNull TextView titleText,
      @NonNull CardView videoImageClickCard) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adAttrText = adAttrText;
    this.addBannerLayout = addBannerLayout;
    this.adLoadText = adLoadText;
    this.ageCalCard = ageCalCard;
    this.adPlaceholderLayout = adPlaceholderLayout;
    this.frameA = frameA;
    this.frameB = frameB;
    this.frameC = frameC;
    this.frameD = frameD;
    this.laungageSwitchImage = laungageSwitchImage;
    this.messagesCard = messagesCard;
    this.moreCategButton = moreCategButton;
    this.moreAppsCard = moreAppsCard;
    this.moreFrameImage = moreFrameImage;
    this.moreFrameImageOne = moreFrameImageOne;
    this.moreGifsImage = moreGifsImage;
    this.moreStatusImage = moreStatusImage;
    this.navDrawerImage = navDrawerImage;
    this.norBgsLayout = norBgsLayout;
    this.okText = okText;
    this.premiumLottie = premiumLottie;
    this.rateAppCard = rateAppCard;
    this.reminderCard = reminderCard;
    this.shimmerLayout = shimmerLayout;
    this.singleVideoCard = singleVideoCard;
    this.titleText = titleText;
    this.videoImageClickCard = videoImageClickCard;
  }

  /**
   * Builds a binding for a new view tree that is not attached to anything. The caller must attach
   * rootView itself, because inflation here uses no parent.
   */
  public static ActivityLaunchBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, inflate returns the layout's own root,
    // unattached. The root's layout_ attributes are not resolved against any parent.
    View rootView = inflater.inflate(R.layout.activity_launch1, null, false);
    // Every required view must be present; otherwise the first missing ID is reported.
    int id;
    // Labeled block: each failed lookup breaks out past the return below, leaving id set to the ID
    // just tried. For example, if ad_lay is found but ad_lay1 is not, id equals R.id.ad_lay1 and
    // no later lookup runs.
    missingId: {
      // id is set before each lookup so that, on a break, it names exactly the view that failed.
      // The order of these steps therefore decides which ID gets reported when several are absent.
      id = R.id.ad_lay;
      RelativeLayout adLayout = ViewFinder.findView(rootView, R.id.ad_lay);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_lay1;
      LinearLayout adLayout1 = ViewFinder.findView(rootView, R.id.ad_lay1);
      if (adLayout1 == null) {
        break missingId;
      }

      id = R.id.adattrid;
      TextView adAttrText = ViewFinder.findView(rootView, R.id.adattrid);
      if (adAttrText == null) {
        break missingId;
      }

      id = R.id.add_bannerlayout;
      FrameLayout addBannerLayout = ViewFinder.findView(rootView, R.id.add_bannerlayout);
      if (addBannerLayout == null) {
        break missingId;
      }

      id = R.id.adload;
      TextView adLoadText = ViewFinder.findView(rootView, R.id.adload);
      if (adLoadText == null) {
        break missingId;
      }

      id = R.id.agecal;
      CardView ageCalCard = ViewFinder.findView(rootView, R.id.agecal);
      if (ageCalCard == null) {
        break missingId;
      }

      // The layout must contain this view, and the others held only in locals such as bgchanger,
      // bst or view_pager, for inflate to succeed, even though no field keeps them.
      id = R.id.bgchanger;
      LinearLayout bgchanger = ViewFinder.findView(rootView, R.id.bgchanger);
      if (bgchanger == null) {
        break missingId;
      }

      id = R.id.bgchanger1;
      LinearLayout bgchanger1 = ViewFinder.findView(rootView, R.id.bgchanger1);
      if (bgchanger1 == null) {
        break missingId;
      }

      id = R.id.birthdaygifs;
      LinearLayout birthdaygifs = ViewFinder.findView(rootView, R.id.birthdaygifs);
      if (birthdaygifs == null) {
        break missingId;
      }

      id = R.id.birthdaytools;
      CardView birthdaytools = ViewFinder.findView(rootView, R.id.birthdaytools);
      if (birthdaytools == null) {
        break missingId;
      }

      id = R.id.birthdaytoolsad;
      CardView birthdaytoolsad = ViewFinder.findView(rootView, R.id.birthdaytoolsad);
      if (birthdaytoolsad == null) {
        break missingId;
      }

      id = R.id.bst;
      LinearLayout bst = ViewFinder.findView(rootView, R.id.bst);
      if (bst == null) {
        break missingId;
      }

      id = R.id.btnCollage;
      LinearLayout btnCollage = ViewFinder.findView(rootView, R.id.btnCollage);
      if (btnCollage == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout adPlaceholderLayout = ViewFinder.findView(rootView, R.id.fl_adplaceholder);
      if (adPlaceholderLayout == null) {
        break missingId;
      }

      // frameA through frameD are looked up in ID order fr, fr1, fr2, fr3, matching the field
      // order.
      id = R.id.fr;
      FrameLayout frameA = ViewFinder.findView(rootView, R.id.fr);
      if (frameA == null) {
        break missingId;
      }

      id = R.id.fr1;
      FrameLayout frameB = ViewFinder.findView(rootView, R.id.fr1);
      if (frameB == null) {
        break missingId;
      }

      id = R.id.fr2;
      FrameLayout frameC = ViewFinder.findView(rootView, R.id.fr2);
      if (frameC == null) {
        break missingId;
      }

      id = R.id.fr3;
      FrameLayout frameD = ViewFinder.findView(rootView, R.id.fr3);
      if (frameD == null) {
        break missingId;
      }

      id = R.id.frame_container;
      LinearLayout frameContainer = ViewFinder.findView(rootView, R.id.frame_container);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.imagebanner;
      ImageView imagebanner = ViewFinder.findView(rootView, R.id.imagebanner);
      if (imagebanner == null) {
        break missingId;
      }

      // The local name follows the field, not the ID, which is laungagestrans.
      id = R.id.laungagestrans;
      ImageView laungageSwitchImage = ViewFinder.findView(rootView, R.id.laungagestrans);
      if (laungageSwitchImage == null) {
        break missingId;
      }

      id = R.id.messages;
      CardView messagesCard = ViewFinder.findView(rootView, R.id.messages);
      if (messagesCard == null) {
        break missingId;
      }

      id = R.id.more_categ;
      FloatingActionButton moreCategButton = ViewFinder.findView(rootView, R.id.more_categ);
      if (moreCategButton == null) {
        break missingId;
      }

      id = R.id.moreapps;
      CardView moreAppsCard = ViewFinder.findView(rootView, R.id.moreapps);
      if (moreAppsCard == null) {
        break missingId;
      }

      id = R.id.moreframe;
      ImageView moreFrameImage = ViewFinder.findView(rootView, R.id.moreframe);
      if (moreFrameImage == null) {
        break missingId;
      }

      id = R.id.moreframe1;
      ImageView moreFrameImageOne = ViewFinder.findView(rootView, R.id.moreframe1);
      if (moreFrameImageOne == null) {
        break missingId;
      }

      id = R.id.moregifs;
      ImageView moreGifsImage = ViewFinder.findView(rootView, R.id.moregifs);
      if (moreGifsImage == null) {
        break missingId;
      }

      id = R.id.morestatus;
      ImageView moreStatusImage = ViewFinder.findView(rootView, R.id.morestatus);
      if (moreStatusImage == null) {
        break missingId;
      }

      id = R.id.nav_drawer;
      ImageView navDrawerImage = ViewFinder.findView(rootView, R.id.nav_drawer);
      if (navDrawerImage == null) {
        break missingId;
      }

      id = R.id.nor_bgs_lyt;
      LinearLayout norBgsLayout = ViewFinder.findView(rootView, R.id.nor_bgs_lyt);
      if (norBgsLayout == null) {
        break missingId;
      }

      id = R.id.oktext;
      TextView okText = ViewFinder.findView(rootView, R.id.oktext);
      if (okText == null) {
        break missingId;
      }

      id = R.id.oktext1;
      TextView oktext1 = ViewFinder.findView(rootView, R.id.oktext1);
      if (oktext1 == null) {
        break missingId;
      }

      id = R.id.premiumlottie;
      LottieAnimationView premiumLottie = ViewFinder.findView(rootView, R.id.premiumlottie);
      if (premiumLottie == null) {
        break missingId;
      }

      id = R.id.rateapp;
      CardView rateAppCard = ViewFinder.findView(rootView, R.id.rateapp);
      if (rateAppCard == null) {
        break missingId;
      }

      id = R.id.reminder;
      CardView reminderCard = ViewFinder.findView(rootView, R.id.reminder);
      if (reminderCard == null) {
        break missingId;
      }

      id = R.id.savelay;
      RelativeLayout savelay = ViewFinder.findView(rootView, R.id.savelay);
      if (savelay == null) {
        break missingId;
      }

      id = R.id.savelay1;
      RelativeLayout savelay1 = ViewFinder.findView(rootView, R.id.savelay1);
      if (savelay1 == null) {
        break missingId;
      }

      // Of the two shimmer views, only this one reaches a field; shimmerFrameLayout1 is checked
      // and then dropped.
      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerLayout = ViewFinder.findView(rootView, R.id.shimmerFrameLayout);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout1;
      ShimmerFrameLayout shimmerFrameLayout1 = ViewFinder.findView(rootView, R.id.shimmerFrameLayout1);
      if (shimmerFrameLayout1 == null) {
        break missingId;
      }

      id = R.id.show_layout;
      LinearLayout showLayout = ViewFinder.findView(rootView, R.id.show_layout);
      if (showLayout == null) {
        break missingId;
      }

      id = R.id.show_layout1;
      LinearLayout showLayout1 = ViewFinder.findView(rootView, R.id.show_layout1);
      if (showLayout1 == null) {
        break missingId;
      }

      id = R.id.single_video;
      CardView singleVideoCard = ViewFinder.findView(rootView, R.id.single_video);
      if (singleVideoCard == null) {
        break missingId;
      }

      // A view with this ID must be a TabLayout; the generic lookup assigns it to a TabLayout
      // local without any check here.
      id = R.id.tablayout_bg;
      TabLayout tabLayoutBg = ViewFinder.findView(rootView, R.id.tablayout_bg);
      if (tabLayoutBg == null) {
        break missingId;
      }

      id = R.id.texta;
      RelativeLayout texta = ViewFinder.findView(rootView, R.id.texta);
      if (texta == null) {
        break missingId;
      }

      id = R.id.titletext;
      TextView titleText = ViewFinder.findView(rootView, R.id.titletext);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewFinder.findView(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_image_clk;
      CardView videoImageClickCard = ViewFinder.findView(rootView, R.id.video_image_clk);
      if (videoImageClickCard == null) {
        break missingId;
      }

      id = R.id.video_image_clk1;
      RelativeLayout videoImageClk1 = ViewFinder.findView(rootView, R.id.video_image_clk1);
      if (videoImageClk1 == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every lookup in the block found a view.
      id = R.id.view_pager;
      ViewPager viewPager = ViewFinder.findView(rootView, R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast here, not checked earlier, so a layout whose root is not a RelativeLayout
      // passes every lookup and then fails with ClassCastException.
      return new ActivityLaunchBinding((RelativeLayout) rootView, adLayout, adLayout1, adAttrText,
          addBannerLayout, adLoadText, ageCalCard, adPlaceholderLayout, frameA, frameB, frameC,
          frameD, laungageSwitchImage, messagesCard, moreCategButton, moreAppsCard,
          moreFrameImage, moreFrameImageOne, moreGifsImage, moreStatusImage, navDrawerImage,
          norBgsLayout, okText, premiumLottie, rateAppCard, reminderCard, shimmerLayout,
          singleVideoCard, tabLayoutBg, titleText, videoImageClickCard);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and itself throws Resources.NotFoundException if
    // the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception means the layout lacks a required view. Nothing is returned, so callers never
    // see a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
