/*
 * One callback object whose behavior depends on kind, with first and second holding the context
 * each kind needs. As a Firebase value listener it either steps a like counter and its label, or
 * flips a stored boolean. As a billing listener it starts a product-details query once setup
 * succeeds. As a native-ad listener it swaps the new ad into a host screen's container. The static
 * inflate builds a kind 9 holder that only carries views.
 */
package app.ui2;



import app.borders.ThumbnailAdapter;
import app.music.MusicViewHolder;
import app.music.SongListFragment;
import app.photoframe.FrameListFragment;
import app.photoframe.FrameViewHolder;
import app.photoframe.ResultCallback;
import app.templates.AnimationEndHandler;
import app.templates.FeedAdapter;
import app.templates.StickerViewHolder;
import app.templates.TemplateListFragment;
import app.dispatch4.GalleryPresenter;


import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;



import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.subscription2.PremiumPageActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import viewutil.ViewFinder;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class MultiHolder implements NativeAd.OnNativeAdLoadedListener, ValueEventListener, BillingClientStateListener {

   /**
    * Selects the branch each callback runs: 2, 15 and default for ads; 6, 16, 18 and default for
    * database values; 9 for inflated views.
    */
   public final int kind;
   /**
    * Its meaning varies by kind: a DatabaseReference for database kinds, a FrameLayout for ad
    * kinds, QueryProductDetailsParams for billing, the root LinearLayout for kind 9.
    */
   public Object first;
   /**
    * Its meaning varies by kind: an AnimationEndHandler for database kinds, the host activity or
    * page for ad kinds, a PremiumPageActivity for billing, the RecyclerView for kind 9.
    */
   public Object second;


   /**
    * The argument order here is second value, kind, first value, unlike the four-argument
    * overload.
    */
   public MultiHolder(Object secondValue, int kind, Object firstValue) {
      this.kind = kind;
      this.second = secondValue;
      this.first = firstValue;
   }


   /**
    * The boolean only separates this overload from the other constructor and is never stored.
    */
   public MultiHolder(int kind, Object firstValue, Object secondValue, boolean unused) {
      this.kind = kind;
      this.first = firstValue;
      this.second = secondValue;
   }

   /**
    * Leaves first and second null, so only callbacks that read neither can run on such a holder.
    */
   public MultiHolder(int kind, boolean unused) {
      this.kind = kind;
   }


   /**
    * Inflates all_fragment without attaching it, then requires recyclerview_stickers; a missing
    * view throws with the resource name, and the root must be a LinearLayout or the cast fails.
    */
   public static MultiHolder inflate(LayoutInflater inflater, ViewGroup parent) {
      View view = inflater.inflate(R.layout.all_fragment, parent, false);
      RecyclerView recyclerView = (RecyclerView)ViewFinder.findChildViewById(view, R.id.recyclerview_stickers);
      if(recyclerView == null) {
         String resourceName = view.getResources().getResourceName(R.id.recyclerview_stickers);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      return new MultiHolder(9, (LinearLayout)view, recyclerView, false);
   }

   public static MultiHolder create(LayoutInflater inflater, ViewGroup parent) {
      return inflate(inflater, parent);
   }

   private void onLikeCancelled(DatabaseError error) {}

   private void onMusicLikeCancelled(DatabaseError error) {}

   private void onFrameLikeCancelled(DatabaseError error) {}

   private void onFlagCancelled(DatabaseError error) {}

   @Override
   public void onDataChange(DataSnapshot snapshot) {
      switch(this.kind) {
      case 6: {
         long count;
         // A missing node counts as zero likes, so the first like writes an increment from 0 to 1.
         if(snapshot.exists()) {
            Long stored = snapshot.getValue(Long.class);
            count = stored.longValue();
         } else {
            count = 0L;
         }

         AnimationEndHandler handler = (AnimationEndHandler)this.second;
         boolean loaded = ((FeedAdapter)handler.host).loaded;
         FeedAdapter adapter = (FeedAdapter)handler.host;
         StickerViewHolder holder = (StickerViewHolder)handler.dialog;
         DatabaseReference query = (DatabaseReference)this.first;
         // A set loaded flag means a like is being added: the stored count rises by one and the
         // flag is cleared. Otherwise it falls by one. For example, a stored 4 shows 5 when adding
         // and 3 when removing.
         if(loaded) {
            long updated = count + 1L;
            GalleryPresenter.addToCount(query, 1L);
            adapter.loaded = false;
            Long boxed = Long.valueOf(updated);
            String text = ((TemplateListFragment)adapter.host).formatCount(boxed);
            // A zero result blanks the label instead of showing a formatted zero; for example,
            // removing the only like (1 to 0) clears it.
            if(updated != 0L) {
               holder.likesText.setText(text);
            } else {
               holder.likesText.setText("");
            }
         } else {
            long updated = count - 1L;
            GalleryPresenter.addToCount(query, -1L);
            String text = ((TemplateListFragment)adapter.host).formatCount(updated);
            if(updated != 0L) {
               holder.likesText.setText(text);
            } else {
               holder.likesText.setText("");
            }
         }

         // The thumb-up icon is set in both branches, whether the count went up or down.
         holder.proBadge.setImageResource(R.drawable.thumb_up);
         return;
      }
      // Same flow as kind 6, but the flag is ThumbnailAdapter.busy, SongListFragment formats the
      // number, and a MusicViewHolder shows it.
      case 16: {
         long count;
         if(snapshot.exists()) {
            Long stored = snapshot.getValue(Long.class);
            count = stored.longValue();
         } else {
            count = 0L;
         }

         AnimationEndHandler handler = (AnimationEndHandler)this.second;
         boolean busy = ((ThumbnailAdapter)handler.host).busy;
         ThumbnailAdapter adapter = (ThumbnailAdapter)handler.host;
         MusicViewHolder holder = (MusicViewHolder)handler.dialog;
         DatabaseReference query = (DatabaseReference)this.first;
         if(busy) {
            long updated = count + 1L;
            GalleryPresenter.addToCount(query, 1L);
            adapter.busy = false;
            Long boxed = Long.valueOf(updated);
            String text = ((SongListFragment)adapter.host).formatCount(boxed);
            if(updated != 0L) {
               holder.likesText.setText(text);
            } else {
               holder.likesText.setText("");
            }
         } else {
            long updated = count - 1L;
            GalleryPresenter.addToCount(query, -1L);
            String text = ((SongListFragment)adapter.host).formatCount(updated);
            if(updated != 0L) {
               holder.likesText.setText(text);
            } else {
               holder.likesText.setText("");
            }
         }

         holder.likedIcon.setImageResource(R.drawable.thumb_up);
         return;
      }
      // Same flow as kind 6 on a FeedAdapter, but FrameListFragment formats the number and a
      // FrameViewHolder shows it in subtitleText, with the icon going into background.
      case 18: {
         long count;
         if(snapshot.exists()) {
            Long stored = snapshot.getValue(Long.class);
            count = stored.longValue();
         } else {
            count = 0L;
         }

         AnimationEndHandler handler = (AnimationEndHandler)this.second;
         boolean loaded = ((FeedAdapter)handler.host).loaded;
         FeedAdapter adapter = (FeedAdapter)handler.host;
         FrameViewHolder holder = (FrameViewHolder)handler.dialog;
         DatabaseReference query = (DatabaseReference)this.first;
         if(loaded) {
            long updated = count + 1L;
            GalleryPresenter.addToCount(query, 1L);
            adapter.loaded = false;
            Long boxed = Long.valueOf(updated);
            String text = ((FrameListFragment)adapter.host).formatCount(boxed);
            if(updated != 0L) {
               holder.subtitleText.setText(text);
            } else {
               holder.subtitleText.setText("");
            }
         } else {
            long updated = count - 1L;
            GalleryPresenter.addToCount(query, -1L);
            String text = ((FrameListFragment)adapter.host).formatCount(updated);
            if(updated != 0L) {
               holder.subtitleText.setText(text);
            } else {
               holder.subtitleText.setText("");
            }
         }

         holder.background.setImageResource(R.drawable.thumb_up);
         return;
      }
      // Toggles a stored boolean, with a missing node read as false, and mirrors the new value
      // into FeedAdapter.loaded, the field kinds 6 and 18 read.
      default: {
         boolean flag;
         if(snapshot.exists()) {
            flag = snapshot.getValue(Boolean.class).booleanValue();
         } else {
            flag = false;
         }

         AnimationEndHandler handler = (AnimationEndHandler)this.second;
         DatabaseReference query = (DatabaseReference)this.first;
         if(flag) {
            query.setValue(Boolean.FALSE);
            ((FeedAdapter)handler.host).loaded = false;
         } else {
            query.setValue(Boolean.TRUE);
            ((FeedAdapter)handler.host).loaded = true;
         }
      }
      }
   }

   @Override
   public void onBillingSetupFinished(BillingResult result) {
      // Code 0 is the Play Billing OK response; only then is the activity's billing client asked
      // for product details.
      if(result.getResponseCode() == 0) {
         BillingClient client = ((PremiumPageActivity)this.second).billingClient;
         // The product-details results go to a ResultCallback built with this holder and code 16.
         ResultCallback callback = new ResultCallback(this, 16);
         client.queryProductDetailsAsync((QueryProductDetailsParams)this.first, callback);
      } else {
         // A failed setup is only logged with the library's debug message; no retry is made here.
         StringBuilder message = new StringBuilder();
         message.append("Error setting up billing client: ");
         message.append(result.getDebugMessage());
         Log.w("BillingSetup", message.toString());
      }

   }

   /**
    * Disconnection is ignored, so nothing reconnects the billing client from this listener.
    */
   @Override
   public void onBillingServiceDisconnected() {
   }

   @Override
   public void onNativeAdLoaded(NativeAd ad) {
      // Each ad kind follows the same steps for a different host screen and layout.
      switch(this.kind) {
      case 2: {
         FrameLayout container = (FrameLayout)this.first;
         VideoMakerActivity activity = (VideoMakerActivity)this.second;
         try {
            // The previous ad is destroyed before the host takes the new one, so the host keeps a
            // reference only to the latest ad.
            NativeAd previous = activity.nativeAd;
            if(previous != null) {
               previous.destroy();
            }

            activity.nativeAd = ad;
            LayoutInflater inflater = activity.getLayoutInflater();
            // Inflated with no parent, then attached after the container's old views are removed,
            // so only one ad view is shown.
            NativeAdView adView = (NativeAdView)inflater.inflate(R.layout.ad_unified, (ViewGroup)null);
            VideoMakerActivity.populateNativeAd(ad, adView);
            container.removeAllViews();
            container.addView(adView);
            return;
         } catch (Exception e) {
            Log.e("ContentValues", "An error occurred", e);
            return;
         }
      }
      // The launch page uses its own layout and binds the ad through an instance method instead of
      // a static one.
      case 15: {
         FrameLayout container = (FrameLayout)this.first;
         LaunchPage page = (LaunchPage)this.second;
         try {
            NativeAd previous = page.nativeAd;
            if(previous != null) {
               previous.destroy();
            }

            page.nativeAd = ad;
            LayoutInflater inflater = page.getLayoutInflater();
            NativeAdView adView = (NativeAdView)inflater.inflate(R.layout.ad_unified_launch, (ViewGroup)null);
            page.populateNativeAdView(ad, adView);
            container.removeAllViews();
            container.addView(adView);
            // The placeholder is hidden only after the ad view is attached.
            page.adPlaceholder.setVisibility(View.GONE);
         } catch (Exception e) {
            e.printStackTrace();
         }
         return;
      }
      // Any other kind treats second as a Statusmaker_editpage and binds with that class's static
      // populateNativeAd.
      default: {
         FrameLayout container = (FrameLayout)this.first;
         Statusmaker_editpage page = (Statusmaker_editpage)this.second;
         try {
            NativeAd previous = page.nativeAd;
            if(previous != null) {
               previous.destroy();
            }

            page.nativeAd = ad;
            LayoutInflater inflater = page.getLayoutInflater();
            NativeAdView adView = (NativeAdView)inflater.inflate(R.layout.ad_unified, (ViewGroup)null);
            Statusmaker_editpage.populateNativeAd(ad, adView);
            container.removeAllViews();
            container.addView(adView);
            return;
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
      }
   }

   @Override
   public void onCancelled(DatabaseError error) {
      // A cancelled database read is ignored for every kind, so the labels and flags keep their
      // last state.
      int currentKind = this.kind;
   }
}
