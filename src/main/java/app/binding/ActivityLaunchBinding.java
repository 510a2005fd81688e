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
 * Holds typed references to views of the activity_launch1 layout. inflate checks that every
 * required view exists before calling the constructor, so each stored field is non-null.
 */
public final class ActivityLaunchBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final RelativeLayout adLayout;

   @NonNull
   public final TextView adAttrText;

   @NonNull
   public final FrameLayout addBannerLayout;

   @NonNull
   public final TextView adLoadText;

   @NonNull
   public final CardView ageCalCard;

   @NonNull
   public final FrameLayout adPlaceholderLayout;

   @NonNull
   public final FrameLayout frameA;

   @NonNull
   public final FrameLayout frameB;

   @NonNull
   public final FrameLayout frameC;

   @NonNull
   public final FrameLayout frameD;

   @NonNull
   public final ImageView laungageSwitchImage;

   @NonNull
   public final CardView messagesCard;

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

   @NonNull
   public final ShimmerFrameLayout shimmerLayout;

   @NonNull
   public final CardView singleVideoCard;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final CardView videoImageClickCard;

   /**
    * Arguments are positional and many share a type (five FrameLayouts, several CardViews,
    * ImageViews and TextViews). Reordering them in inflate would still compile but would silently
    * swap views between fields.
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
   * Inflates with no parent, so the layout params declared on the XML root are not applied until
   * the caller attaches rootView to a container. Throws NullPointerException naming the first
   * missing view ID.
   */
  public static ActivityLaunchBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_launch1, null, false);
    // Every required view must be present; otherwise the first missing ID is reported.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the ID that
    // was not found. Lookups run in the listed order, so if several views are absent only the
    // first one is reported.
    missingId: {
      id = R.id_2.ad_lay;
      RelativeLayout adLayout = ViewFinder.findView(rootView, R.id_2.ad_lay);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id_2.ad_lay1;
      LinearLayout adLayout1 = ViewFinder.findView(rootView, R.id_2.ad_lay1);
      if (adLayout1 == null) {
        break missingId;
      }

      id = R.id_2.adattrid;
      TextView adAttrText = ViewFinder.findView(rootView, R.id_2.adattrid);
      if (adAttrText == null) {
        break missingId;
      }

      id = R.id_2.add_bannerlayout;
      FrameLayout addBannerLayout = ViewFinder.findView(rootView, R.id_2.add_bannerlayout);
      if (addBannerLayout == null) {
        break missingId;
      }

      id = R.id_2.adload;
      TextView adLoadText = ViewFinder.findView(rootView, R.id_2.adload);
      if (adLoadText == null) {
        break missingId;
      }

      id = R.id_2.agecal;
      CardView ageCalCard = ViewFinder.findView(rootView, R.id_2.agecal);
      if (ageCalCard == null) {
        break missingId;
      }

      // bgchanger and the other lookups whose result is not passed to the constructor are still
      // required. A layout without any of them makes inflate throw, even though the binding keeps
      // no reference to it.
      id = R.id_2.bgchanger;
      LinearLayout bgchanger = ViewFinder.findView(rootView, R.id_2.bgchanger);
      if (bgchanger == null) {
        break missingId;
      }

      id = R.id_2.bgchanger1;
      LinearLayout bgchanger1 = ViewFinder.findView(rootView, R.id_2.bgchanger1);
      if (bgchanger1 == null) {
        break missingId;
      }

      id = R.id_2.birthdaygifs;
      LinearLayout birthdaygifs = ViewFinder.findView(rootView, R.id_2.birthdaygifs);
      if (birthdaygifs == null) {
        break missingId;
      }

      id = R.id_2.birthdaytools;
      CardView birthdaytools = ViewFinder.findView(rootView, R.id_2.birthdaytools);
      if (birthdaytools == null) {
        break missingId;
      }

      id = R.id_2.birthdaytoolsad;
      CardView birthdaytoolsad = ViewFinder.findView(rootView, R.id_2.birthdaytoolsad);
      if (birthdaytoolsad == null) {
        break missingId;
      }

      id = R.id_2.bst;
      LinearLayout bst = ViewFinder.findView(rootView, R.id_2.bst);
      if (bst == null) {
        break missingId;
      }

      id = R.id_2.btnCollage;
      LinearLayout btnCollage = ViewFinder.findView(rootView, R.id_2.btnCollage);
      if (btnCollage == null) {
        break missingId;
      }

      id = R.id_2.fl_adplaceholder;
      FrameLayout adPlaceholderLayout = ViewFinder.findView(rootView, R.id_2.fl_adplaceholder);
      if (adPlaceholderLayout == null) {
        break missingId;
      }

      id = R.id_2.fr;
      FrameLayout frameA = ViewFinder.findView(rootView, R.id_2.fr);
      if (frameA == null) {
        break missingId;
      }

      id = R.id_2.fr1;
      FrameLayout frameB = ViewFinder.findView(rootView, R.id_2.fr1);
      if (frameB == null) {
        break missingId;
      }

      id = R.id_2.fr2;
      FrameLayout frameC = ViewFinder.findView(rootView, R.id_2.fr2);
      if (frameC == null) {
        break missingId;
      }

      id = R.id_2.fr3;
      FrameLayout frameD = ViewFinder.findView(rootView, R.id_2.fr3);
      if (frameD == null) {
        break missingId;
      }

      id = R.id_2.frame_container;
      LinearLayout frameContainer = ViewFinder.findView(rootView, R.id_2.frame_container);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id_2.imagebanner;
      ImageView imagebanner = ViewFinder.findView(rootView, R.id_2.imagebanner);
      if (imagebanner == null) {
        break missingId;
      }

      id = R.id_2.laungagestrans;
      ImageView laungageSwitchImage = ViewFinder.findView(rootView, R.id_2.laungagestrans);
      if (laungageSwitchImage == null) {
        break missingId;
      }

      id = R.id_2.messages;
      CardView messagesCard = ViewFinder.findView(rootView, R.id_2.messages);
      if (messagesCard == null) {
        break missingId;
      }

      id = R.id_2.more_categ;
      FloatingActionButton moreCategButton = ViewFinder.findView(rootView, R.id_2.more_categ);
      if (moreCategButton == null) {
        break missingId;
      }

      id = R.id_2.moreapps;
      CardView moreAppsCard = ViewFinder.findView(rootView, R.id_2.moreapps);
      if (moreAppsCard == null) {
        break missingId;
      }

      id = R.id_2.moreframe;
      ImageView moreFrameImage = ViewFinder.findView(rootView, R.id_2.moreframe);
      if (moreFrameImage == null) {
        break missingId;
      }

      id = R.id_2.moreframe1;
      ImageView moreFrameImageOne = ViewFinder.findView(rootView, R.id_2.moreframe1);
      if (moreFrameImageOne == null) {
        break missingId;
      }

      id = R.id_2.moregifs;
      ImageView moreGifsImage = ViewFinder.findView(rootView, R.id_2.moregifs);
      if (moreGifsImage == null) {
        break missingId;
      }

      id = R.id_2.morestatus;
      ImageView moreStatusImage = ViewFinder.findView(rootView, R.id_2.morestatus);
      if (moreStatusImage == null) {
        break missingId;
      }

      id = R.id_2.nav_drawer;
      ImageView navDrawerImage = ViewFinder.findView(rootView, R.id_2.nav_drawer);
      if (navDrawerImage == null) {
        break missingId;
      }

      id = R.id_2.nor_bgs_lyt;
      LinearLayout norBgsLayout = ViewFinder.findView(rootView, R.id_2.nor_bgs_lyt);
      if (norBgsLayout == null) {
        break missingId;
      }

      id = R.id_2.oktext;
      TextView okText = ViewFinder.findView(rootView, R.id_2.oktext);
      if (okText == null) {
        break missingId;
      }

      id = R.id_2.oktext1;
      TextView oktext1 = ViewFinder.findView(rootView, R.id_2.oktext1);
      if (oktext1 == null) {
        break missingId;
      }

      id = R.id_2.premiumlottie;
      LottieAnimationView premiumLottie = ViewFinder.findView(rootView, R.id_2.premiumlottie);
      if (premiumLottie == null) {
        break missingId;
      }

      id = R.id_2.rateapp;
      CardView rateAppCard = ViewFinder.findView(rootView, R.id_2.rateapp);
      if (rateAppCard == null) {
        break missingId;
      }

      id = R.id_2.reminder;
      CardView reminderCard = ViewFinder.findView(rootView, R.id_2.reminder);
      if (reminderCard == null) {
        break missingId;
      }

      id = R.id_2.savelay;
      RelativeLayout savelay = ViewFinder.findView(rootView, R.id_2.savelay);
      if (savelay == null) {
        break missingId;
      }

      id = R.id_2.savelay1;
      RelativeLayout savelay1 = ViewFinder.findView(rootView, R.id_2.savelay1);
      if (savelay1 == null) {
        break missingId;
      }

      id = R.id_2.shimmerFrameLayout;
      ShimmerFrameLayout shimmerLayout = ViewFinder.findView(rootView, R.id_2.shimmerFrameLayout);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id_2.shimmerFrameLayout1;
      ShimmerFrameLayout shimmerFrameLayout1 = ViewFinder.findView(rootView, R.id_2.shimmerFrameLayout1);
      if (shimmerFrameLayout1 == null) {
        break missingId;
      }

      id = R.id_2.show_layout;
      LinearLayout showLayout = ViewFinder.findView(rootView, R.id_2.show_layout);
      if (showLayout == null) {
        break missingId;
      }

      id = R.id_2.show_layout1;
      LinearLayout showLayout1 = ViewFinder.findView(rootView, R.id_2.show_layout1);
      if (showLayout1 == null) {
        break missingId;
      }

      id = R.id_2.single_video;
      CardView singleVideoCard = ViewFinder.findView(rootView, R.id_2.single_video);
      if (singleVideoCard == null) {
        break missingId;
      }

      // tabLayoutBg must exist and is passed to the constructor, but no field holds it.
      id = R.id_2.tablayout_bg;
      TabLayout tabLayoutBg = ViewFinder.findView(rootView, R.id_2.tablayout_bg);
      if (tabLayoutBg == null) {
        break missingId;
      }

      id = R.id_2.texta;
      RelativeLayout texta = ViewFinder.findView(rootView, R.id_2.texta);
      if (texta == null) {
        break missingId;
      }

      id = R.id_2.titletext;
      TextView titleText = ViewFinder.findView(rootView, R.id_2.titletext);
      if (titleText == null) {
        break missingId;
      }

      id = R.id_2.toolbar;
      RelativeLayout toolbar = ViewFinder.findView(rootView, R.id_2.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id_2.video_image_clk;
      CardView videoImageClickCard = ViewFinder.findView(rootView, R.id_2.video_image_clk);
      if (videoImageClickCard == null) {
        break missingId;
      }

      id = R.id_2.video_image_clk1;
      RelativeLayout videoImageClk1 = ViewFinder.findView(rootView, R.id_2.video_image_clk1);
      if (videoImageClk1 == null) {
        break missingId;
      }

      id = R.id_2.view_pager;
      ViewPager viewPager = ViewFinder.findView(rootView, R.id_2.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a RelativeLayout. Any other root type
      // raises ClassCastException here instead of the missing-view error.
      return new ActivityLaunchBinding((RelativeLayout) rootView, adLayout, adLayout1, adAttrText,
          addBannerLayout, adLoadText, ageCalCard, adPlaceholderLayout, frameA, frameB, frameC,
          frameD, laungageSwitchImage, messagesCard, moreCategButton, moreAppsCard,
          moreFrameImage, moreFrameImageOne, moreGifsImage, moreStatusImage, navDrawerImage,
          norBgsLayout, okText, premiumLottie, rateAppCard, reminderCard, shimmerLayout,
          singleVideoCard, tabLayoutBg, titleText, videoImageClickCard);
    }
    // Reached only through a break out of the block above. getResourceName turns the numeric ID
    // into its package:type/name form so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers must expect NullPointerException, not an inflation exception, when the layout lacks
    // a required ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
