/*
 * Joins several library callbacks in one class: activity results from sticker and photo pickers,
 * rewarded-ad rewards, Play Billing purchase queries, consent failures, crop results and
 * mobile-ffmpeg log lines. In onActivityResult and onUserEarnedReward the index picks a branch
 * that casts target to the type it needs, so each index must be paired with a target of that type
 * or a ClassCastException follows; the other methods ignore index. Sticker results end in an
 * asynchronous Glide load into a StickerImageCallback, and photo picker results start the next
 * editing activity with extras naming where the pick came from.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;

import com.android.billingclient.api.Purchase;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Sharing_act;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SplashScreenActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.bgremove.More_Bgremovetabs;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.ui.ImageCropViewModel;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.util.bitmap.ResizedBitmap;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.More_Photoframetabs;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.Photoframes_Editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivitySingle;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.photoframe.ResultCallback;
import app.task.TaskRunnable;
import app.ui.EditorAnimationListener;
import app.ui.RewardAnimationListener;
import app.ui.SplashCallbacks;
import app.ui.SplashConsentListener;
import app.ui.WatermarkAnimationListener;
import app.ui2.TaskHolder;

public final class MultiCallback implements ActivityResultCallback, OnUserEarnedRewardListener, PurchasesResponseListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener, LogCallback, androidx.core.util.Consumer
{
    /**
     * Selects the branch; read only by onActivityResult and onUserEarnedReward, where an index
     * with no case of its own falls to the default branch.
     */
    public final int index;
    /**
     * Receiver of the callback, stored as Object and cast without a check to the type the chosen
     * branch expects.
     */
    public final Object target;

    /**
     * index and target must be passed as a matching pair; see the class comment.
     */
    public MultiCallback(Object target, int index)
    {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object output)
    {
        switch(index)
        {
            case 0:
            {
                ActivityResult result = (ActivityResult)output;
                AnimationEndListener clickContext = (AnimationEndListener)target;
                // Calling getClass throws NullPointerException at once if target is null, before
                // any picker data is read.
                clickContext.getClass();
                // Cancelled pickers leave the sticker state
                // unchanged. The mode is set and the old bitmap cleared before the new sticker
                // loads.
                if(result.getResultCode() == Activity.RESULT_OK)
                {
                    StickerView.stickerMode = 2;
                    // On RESULT_OK the returned Intent must carry extras; a missing Intent or
                    // missing extras throws NullPointerException here rather than being skipped.
                    String stickerPath = result.getData().getExtras().getString("sticker");
                    // Case 0 reaches VideoMakerActivity through a MakerToolbarClickListener owner,
                    // while case 5 reaches VideoMakerActivitySingle through an
                    // EditorToggleClickListener; the owner cast fails if the AnimationEndListener
                    // was built for the other screen.
                    VideoMakerActivity self = ((MakerToolbarClickListener)clickContext.owner).activity;
                    self.sourceBitmap = null;
                    RequestBuilder glideRequest = Glide.with(self).load(stickerPath);
                    // Glide loads the path asynchronously; the code given to StickerImageCallback
                    // differs per screen: 0 here, 1 in case 5, 3 in case 23 and 5 in the default
                    // branch.
                    glideRequest.into(new StickerImageCallback(clickContext, 0));
                }
                break;
            }
            case 5:
            {
                ActivityResult result = (ActivityResult)output;
                AnimationEndListener clickContext = (AnimationEndListener)target;
                clickContext.getClass();
                if(result.getResultCode() == Activity.RESULT_OK)
                {
                    StickerView.stickerMode = 2;
                    String stickerPath = result.getData().getExtras().getString("sticker");
                    VideoMakerActivitySingle self = ((EditorToggleClickListener)clickContext.owner).activity;
                    self.sourceBitmap = null;
                    RequestBuilder glideRequest = Glide.with(self).load(stickerPath);
                    glideRequest.into(new StickerImageCallback(clickContext, 1));
                }
                break;
            }
            case 9:
            {
                Uri uri = (Uri)output;
                boolean dataLoaded = More_Bgremovetabs.isDataLoaded;
                More_Bgremovetabs more_Bgremovetabs = (More_Bgremovetabs)target;
                more_Bgremovetabs.getClass();
                System.out.println("my self..." + uri);
                String message;
                // A null Uri is how the photo picker reports that nothing was chosen; then only
                // the log line is written and no activity starts.
                if(uri != null)
                {
                    Intent intent = new Intent(more_Bgremovetabs, MainActivity.class);
                    intent.putExtra("img_uri", uri.toString());
                    intent.putExtra("openfrom", "mainpage");
                    intent.putExtra("navigation", "tobgremove");
                    // No category applies when coming from the background-removal tabs, so the
                    // name is null and the position 0.
                    intent.putExtra("categoryname", (String) null);
                    intent.putExtra("categorypos", 0);
                    intent.putExtra("isDataLoaded", More_Bgremovetabs.isDataLoaded);
                    more_Bgremovetabs.startActivity(intent);
                    StringBuilder sb = new StringBuilder("Selected URI: ");
                    sb.append(uri);
                    message = sb.toString();
                }
                else
                {
                    message = "No media selected";
                }
                Log.d("PhotoPicker", message);
                break;
            }
            case 22:
            {
                TaskHolder taskHolder = (TaskHolder)target;
                taskHolder.getClass();
                try
                {
                    // Case 22 only relays the result to the callback held in taskHolder.second; a
                    // null callback is skipped, and any exception it throws, including a
                    // ClassCastException from this cast, is printed instead of reaching the result
                    // dispatcher.
                    ActivityResultCallback listener = (ActivityResultCallback)taskHolder.second;
                    if(listener != null)
                    {
                        listener.onActivityResult(output);
                    }
                }
                catch(Exception exception)
                {
                    exception.printStackTrace();
                }
                break;
            }
            case 23:
            {
                ActivityResult result = (ActivityResult)output;
                EditorAnimationListener editorAnimationListener = (EditorAnimationListener)target;
                editorAnimationListener.getClass();
                int resultCode = result.getResultCode();
                if(resultCode == Activity.RESULT_OK)
                {
                    StickerView.stickerMode = 2;
                    String stickerPath = result.getData().getExtras().getString("sticker");
                    // Case 23 is the MainActivity counterpart of cases 0 and 5, with the same
                    // result handling.
                    MainActivity mainActivity = editorAnimationListener.activity;
                    mainActivity.sourceBitmap = null;
                    RequestBuilder glideRequest = Glide.with(mainActivity).load(stickerPath);
                    glideRequest.into(new StickerImageCallback(editorAnimationListener, 3));
                }
                break;
            }
            case 26:
            {
                Uri uri1 = (Uri)output;
                int defaultCode = Sharing_act.DEFAULT_CODE;
                Sharing_act sharing_act = (Sharing_act)target;
                sharing_act.getClass();
                if(uri1 != null)
                {
                    Intent intent1 = new Intent(sharing_act, MainActivity.class);
                    intent1.putExtra("img_uri", uri1.toString());
                    intent1.putExtra("isfrom", "launchpage");
                    intent1.putExtra("openfrom", "sharepage");
                    intent1.putExtra("navigation", "tobgremove");
                    // Unlike case 9, this flag comes from LaunchPage and the intent adds isfrom
                    // instead of category extras.
                    intent1.putExtra("isDataLoaded", LaunchPage.isDataLoaded);
                    sharing_act.startActivity(intent1);
                    StringBuilder sb = new StringBuilder("Selected URI: ");
                    sb.append(uri1);
                    Log.d("PhotoPicker", sb.toString());
                }
                else
                {
                    Log.d("PhotoPicker", "No media selected");
                }
                break;
            }
            case 28:
            {
                Uri uri2 = (Uri)output;
                boolean dataLoaded = More_Photoframetabs.isDataLoaded;
                More_Photoframetabs more_Photoframetabs = (More_Photoframetabs)target;
                more_Photoframetabs.getClass();
                if(uri2 != null)
                {
                    Intent intent2 = new Intent(more_Photoframetabs, Photoframes_Editpage.class);
                    intent2.putExtra("img_uri", uri2.toString());
                    intent2.putExtra("openfrom", "mainpage");
                    intent2.putExtra("navigation", "tophotoframe");
                    // The category extras come from whatever item the frame tabs screen has
                    // selected at the moment of the pick.
                    intent2.putExtra("categoryname", more_Photoframetabs.selectedItemName);
                    intent2.putExtra("categorypos", more_Photoframetabs.selectedItemIndex);
                    intent2.putExtra("isDataLoaded", More_Photoframetabs.isDataLoaded);
                    more_Photoframetabs.startActivity(intent2);
                    StringBuilder sb = new StringBuilder("Selected URI: ");
                    sb.append(uri2);
                    Log.d("PhotoPicker", sb.toString());
                }
                else
                {
                    Log.d("PhotoPicker", "No media selected");
                }
                break;
            }
            default:
            {
                // Every index without its own case lands here and expects a Photoframes_Editpage
                // target.
                Uri uri3 = (Uri)output;
                LinearLayout linearLayout = Photoframes_Editpage.optionsLayout;
                Photoframes_Editpage photoframes_Editpage = (Photoframes_Editpage)target;
                if(uri3 != null)
                {
                    // Resolves the picked Uri to a file path through the "_data" column. Without
                    // one, path is null and that null is what Glide receives.
                    String path = ResultCallback.dataPath(photoframes_Editpage, uri3);
                    // Decodes as a Bitmap with a 1000x1000 override size, keeps source data in the
                    // disk cache and bypasses the memory cache for this request.
                    RequestBuilder glideRequest = ((RequestBuilder)((RequestBuilder)
                            Glide.with(photoframes_Editpage.getApplicationContext()).asBitmap().diskCacheStrategy(DiskCacheStrategy.DATA)).skipMemoryCache(true))
                            .load(path).apply(new RequestOptions().override(1000, 1000));
                    glideRequest.into(new StickerImageCallback(photoframes_Editpage, 5));
                    StringBuilder sb = new StringBuilder("Selected URI: ");
                    sb.append(uri3);
                    Log.d("PhotoPicker", sb.toString());
                    break;
                }
                else
                {
                    photoframes_Editpage.getClass();
                    Log.d("PhotoPicker", "No media selected");
                }
            }
        }
    }

    @Override
    public final void accept(Object resized)
    {
        // Ignores index; target must be the ImageCropViewModel that receives the resized bitmap
        // through its static handler.
        ImageCropViewModel.onResizedBitmap((ImageCropViewModel)target, (ResizedBitmap)resized);
    }




    @Override
    public final void onUserEarnedReward(RewardItem rewardItem)
    {
        // Each case reaches the activity through a different listener type and sets its
        // rewardEarned flag. Case 4 casts to app.callbacks.RewardAnimationListener, whereas the
        // default casts to the imported app.ui.RewardAnimationListener and reaches the activity
        // through host.
        switch(index)
        {
            case 1:
                ((WatermarkAnimListener)target).owner.activity.rewardEarned = true;
                break;
            case 2:
                ((PremiumAnimListener)target).owner.activity.rewardEarned = true;
                break;
            case 3:
                ((PremiumRewardListener)target).parent.activity.rewardEarned = true;
                break;
            case 4:
                ((app.callbacks.RewardAnimationListener)target).owner.activity.rewardEarned = true;
                break;
            case 24:
                ((WatermarkAnimationListener)target).owner.activity.rewardEarned = true;
                break;
            default:
                ((RewardAnimationListener)target).host.activity.rewardEarned = true;
        }
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list)
    {
        SplashConsentListener splashConsentListener = (SplashConsentListener)target;
        splashConsentListener.getClass();
        int responseCode = billingResult.getResponseCode();
        // Response code 0 is BillingResponseCode.OK; a null list is handled like an error and only
        // logged.
        if(responseCode == 0 && list != null)
        {
            PrintStream out = System.out;
            StringBuilder sb = new StringBuilder("ssssssss12345 splash a ");
            sb.append(list.size());
            out.println(sb.toString());
            Iterator it = list.iterator();
            for(; it.hasNext();)
            {
                Purchase next = (Purchase)it.next();
                ArrayList nativeAdSlots = SplashScreenActivity.nativeAdSlots;
                splashConsentListener.activity.getClass();
                // The flag is overwritten per purchase, so only the last purchase in the list
                // decides it: [PURCHASED, PENDING] leaves false, [PENDING, PURCHASED] leaves true.
                // An empty list leaves the flag as it was.
                if(next.getPurchaseState() != Purchase.PurchaseState.PENDING)
                {
                    com.bumptech.glide.e_2.e = true;
                }
                else
                {
                    com.bumptech.glide.e_2.e = false;
                }
            }
        }
        else
        {
            PrintStream out = System.out;
            StringBuilder sb2;
            // Code 1 is BillingResponseCode.USER_CANCELED; every other failure code shares the c
            // label.
            if(responseCode == 1)
            {
                sb2 = new StringBuilder("ssssssss12345 splash b ");
            }
            else
            {
                sb2 = new StringBuilder("ssssssss12345 splash c ");
            }
            sb2.append(billingResult.getResponseCode());
            out.println(sb2.toString());
        }
    }


    /**
     * Hands the consent-info failure to the onConsentResult method of the SplashCallbacks target.
     */
    @Override
    public final void onConsentInfoUpdateFailure(FormError formError)
    {
        ((SplashCallbacks)target).onConsentResult(formError);
    }


    /**
     * Called once per mobile-ffmpeg log line; turns the encoder's time= progress into a percentage
     * of the clip length.
     */
    @Override
    public final void apply(LogMessage log)
    {
        VideoEncodeTask videoEncodeTask = (VideoEncodeTask)target;
        videoEncodeTask.getClass();
        VideoMakerActivitySingle self = videoEncodeTask.activity;
        Pattern pattern = Pattern.compile(self.timePattern);
        String line = log.getText();
        Matcher matcher = pattern.matcher(line);
        // Lines without time= reuse the last percentage stored in retryCount, so exportProgress
        // does not drop back while other log output arrives.
        int progress = self.retryCount;
        if(!TextUtils.isEmpty(line) && line.contains("time="))
        {
            // cachedLabel is read as minutes:seconds, so "1:30" gives 90 total seconds; a label
            // without a colon or with non-numeric parts throws here.
            String[] split = self.cachedLabel.split(":");
            int minutes = Integer.parseInt(split[0]);
            int totalSeconds = Integer.parseInt(split[1]) + minutes * 60;
            PrintStream out = System.out;
            StringBuilder sb = new StringBuilder("Total seconds: ");
            sb.append(totalSeconds);
            out.println(sb.toString());
            // If the line contains time= but the pattern finds no match, progress stays 0 and that
            // 0 is stored.
            progress = 0;
            // The last "time=hh:mm:ss" match gives the percentage of the total duration
            for(; matcher.find();)
            {
                // Keeps the text after the last '=' and splits it into hours, minutes and seconds;
                // with a total of 90, time=00:00:45.00 gives (45 + 0*60 + 0*3600) * 100 / 90 = 50.
                // A total of 0 with a positive time makes the float division infinite, which the
                // int cast turns into Integer.MAX_VALUE.
                String sub = (matcher.group()).substring(matcher.group().lastIndexOf('=') + 1);
                String[] timeParts = sub.split(":");
                progress = (int)(((Float.valueOf(timeParts[2]).floatValue() + (Float.valueOf(timeParts[1]).floatValue() * 60.0F + Float.valueOf(timeParts[0]).floatValue() * 3600.0F)) * 100.0F) / totalSeconds);
            }
            self.retryCount = progress;
        }
        self.exportProgress = progress;
        // After storing the value, posts TaskRunnable code 9 to the main looper, so its work runs
        // on the main thread whichever thread delivered this log line.
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(videoEncodeTask, 9));
    }


}
