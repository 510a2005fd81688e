package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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
import com.google.android.gms.internal.ads.w4_2;
import com.google.android.gms.internal.ads.w71;
import com.google.firebase.storage.StorageRegistrar;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.eraser.EraserResultCallback;
import app.holder.TypedHolder;
import app.query.CursorReader;
import app.task.TaskRunnable;
import app.ui.EditorAnimationListener;
import app.ui.ResultListener;
import app.ui.RewardAnimationListener;
import app.ui.SplashCallbacks;
import app.ui.SplashConsentListener;
import app.ui.WatermarkAnimationListener;
import app.ui2.CountListener;
import app.ui2.FragmentTabBinding;
import app.ui2.TaskHolder;

/**
 * One callback class serves many call sites. index picks the branch inside each method, and target
 * must be the type that branch casts it to. A mismatched pair fails with ClassCastException.
 */
public final class MultiCallback implements ResultListener, l7.m_2, v5.c_2, ce.a_2, lb.d_2, e.b_2, xa.c_2, i7.b_2, h7.h_2, a2.c_2,
        mc.a_2, o3.i
{
    public final int index;
    public final Object target;

    /**
     * index and obj must be passed as a matching pair; see the class comment.
     */
    public MultiCallback(Object obj, int index)
    {
        this.index = index;
        target = obj;
    }

    @Override
    public final void a(Object obj)
    {
        Object obj2 = target;
        switch(index)
        {
            case 0:
            {
                e.a_2 result = (e.a_2)obj;
                ClickContext clickContext = (ClickContext)obj2;
                clickContext.getClass();
                // -1 is Activity.RESULT_OK, so cancelled pickers leave the sticker state
                // unchanged. The mode is set and the old bitmap cleared before the new sticker
                // loads.
                if(result.a == -1)
                {
                    StickerView.mode = 2;
                    String string = result.b.getExtras().getString("sticker");
                    VideoMakerActivity self = ((StickerHost)clickContext.host).activity;
                    self.sourceBitmap = null;
                    com.bumptech.glide.k_2 glideRequest = com.bumptech.glide.b_2.c(self).g(self).m(string);
                    glideRequest.D(new StickerImageCallback(clickContext, 0), glideRequest);
                }
                break;
            }
            case 5:
            {
                e.a_2 result = (e.a_2)obj;
                ClickContext clickContext = (ClickContext)obj2;
                clickContext.getClass();
                if(result.a == -1)
                {
                    StickerView.mode = 2;
                    String string2 = result.b.getExtras().getString("sticker");
                    VideoMakerActivitySingle self = ((SingleStickerHost)clickContext.host).activity;
                    self.sourceBitmap = null;
                    com.bumptech.glide.k_2 glideRequest = com.bumptech.glide.b_2.c(self).g(self).m(string2);
                    // The second argument to StickerImageCallback differs per host (0, 1, 3, 5)
                    // and selects the branch that receives the loaded image.
                    glideRequest.D(new StickerImageCallback(clickContext, 1), glideRequest);
                }
                break;
            }
            case 9:
            {
                Uri uri = (Uri)obj;
                boolean dataLoaded = More_Bgremovetabs.isDataLoaded;
                More_Bgremovetabs more_Bgremovetabs = (More_Bgremovetabs)obj2;
                more_Bgremovetabs.getClass();
                System.out.println("my self..." + uri);
                String string3;
                // A null Uri means the photo picker closed without a selection, and only a log
                // line is written.
                if(uri != null)
                {
                    Intent intent = new Intent(more_Bgremovetabs, MainActivity.class);
                    intent.putExtra("img_uri", uri.toString());
                    intent.putExtra("openfrom", "mainpage");
                    intent.putExtra("navigation", "tobgremove");
                    // This entry has no category, so a null name and position 0 are sent. Case 28
                    // sends the selected item instead.
                    intent.putExtra("categoryname", (String) null);
                    intent.putExtra("categorypos", 0);
                    intent.putExtra("isDataLoaded", More_Bgremovetabs.isDataLoaded);
                    more_Bgremovetabs.startActivity(intent);
                    StringBuilder string4 = new StringBuilder("Selected URI: ");
                    string4.append(uri);
                    string3 = string4.toString();
                }
                else
                {
                    string3 = "No media selected";
                }
                Log.d("PhotoPicker", string3);
                break;
            }
            case 22:
            {
                TaskHolder taskHolder = (TaskHolder)obj2;
                taskHolder.getClass();
                try
                {
                    // Exceptions thrown by the delegated listener are caught and printed here, so
                    // they never reach the caller of a().
                    ResultListener listener = (ResultListener)taskHolder.second;
                    if(listener != null)
                    {
                        // A null listener silently drops the result.
                        listener.a(obj);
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
                e.a_2 result = (e.a_2)obj;
                EditorAnimationListener editorAnimationListener = (EditorAnimationListener)obj2;
                editorAnimationListener.getClass();
                int resultCode = result.a;
                if(resultCode == -1)
                {
                    StickerView.mode = 2;
                    String string5 = result.b.getExtras().getString("sticker");
                    MainActivity mainActivity = editorAnimationListener.activity;
                    mainActivity.sourceBitmap = null;
                    com.bumptech.glide.k_2 glideRequest = com.bumptech.glide.b_2.c(mainActivity).g(mainActivity).m(string5);
                    glideRequest.D(new StickerImageCallback(editorAnimationListener, 3), glideRequest);
                }
                break;
            }
            case 26:
            {
                Uri uri1 = (Uri)obj;
                int defaultCode = Sharing_act.DEFAULT_CODE;
                Sharing_act sharing_act = (Sharing_act)obj2;
                sharing_act.getClass();
                if(uri1 != null)
                {
                    Intent intent1 = new Intent(sharing_act, MainActivity.class);
                    intent1.putExtra("img_uri", uri1.toString());
                    intent1.putExtra("isfrom", "launchpage");
                    intent1.putExtra("openfrom", "sharepage");
                    intent1.putExtra("navigation", "tobgremove");
                    intent1.putExtra("isDataLoaded", LaunchPage.isDataLoaded);
                    sharing_act.startActivity(intent1);
                    StringBuilder string = new StringBuilder("Selected URI: ");
                    string.append(uri1);
                    Log.d("PhotoPicker", string.toString());
                }
                else
                {
                    Log.d("PhotoPicker", "No media selected");
                }
                break;
            }
            case 28:
            {
                Uri uri2 = (Uri)obj;
                boolean dataLoaded = More_Photoframetabs.isDataLoaded;
                More_Photoframetabs more_Photoframetabs = (More_Photoframetabs)obj2;
                more_Photoframetabs.getClass();
                if(uri2 != null)
                {
                    Intent intent2 = new Intent(more_Photoframetabs, Photoframes_Editpage.class);
                    intent2.putExtra("img_uri", uri2.toString());
                    intent2.putExtra("openfrom", "mainpage");
                    intent2.putExtra("navigation", "tophotoframe");
                    intent2.putExtra("categoryname", more_Photoframetabs.selectedItemName);
                    intent2.putExtra("categorypos", more_Photoframetabs.selectedItemIndex);
                    intent2.putExtra("isDataLoaded", More_Photoframetabs.isDataLoaded);
                    more_Photoframetabs.startActivity(intent2);
                    StringBuilder string6 = new StringBuilder("Selected URI: ");
                    string6.append(uri2);
                    Log.d("PhotoPicker", string6.toString());
                }
                else
                {
                    Log.d("PhotoPicker", "No media selected");
                }
                break;
            }
            default:
            {
                Uri uri3 = (Uri)obj;
                LinearLayout linearLayout = Photoframes_Editpage.optionsLayout;
                final String[] proj = {"_data"};
                Photoframes_Editpage photoframes_Editpage = (Photoframes_Editpage)obj2;
                if(uri3 != null)
                {
                    String path = null;
                    // Resolves the picked Uri to a file path through the "_data" column. If the
                    // query returns null, path stays null and that null is what Glide receives.
                    Cursor cur = photoframes_Editpage.getContentResolver().query(uri3, proj, null, null, null);
                    if(cur != null)
                    {
                        int colIndex = cur.getColumnIndexOrThrow("_data");
                        cur.moveToFirst();
                        path = cur.getString(colIndex);
                        cur.close();
                    }
                    com.bumptech.glide.k_2 glideRequest = ((com.bumptech.glide.k_2)((com.bumptech.glide.k_2)
                            com.bumptech.glide.b_2.f(photoframes_Editpage.getApplicationContext()).j().d(a6.o_2.c)).s())
                            .F(path).a(new q6.e_2().j(1000, 1000));
                    glideRequest.D(new StickerImageCallback(photoframes_Editpage, 5), glideRequest);
                    StringBuilder string7 = new StringBuilder("Selected URI: ");
                    string7.append(uri3);
                    Log.d("PhotoPicker", string7.toString());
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
    public final void accept(Object obj)
    {
        ImageCropViewModel.onResizedBitmap((ImageCropViewModel)target, (ResizedBitmap)obj);
    }

    @Override
    public final Object apply(Object obj)
    {
        Cursor cursor = (Cursor)obj;
        h7.j_2 store = (h7.j_2)target;
        store.getClass();
        // Each row is (count, transport name), as selected in case 12. Every row is recorded as
        // dropped with reason MESSAGE_TOO_OLD. An empty cursor records nothing.
        while(cursor.moveToNext())
        {
            final int count = cursor.getInt(0);
            String string = cursor.getString(1);
            store.f(count, d7.c_2.MESSAGE_TOO_OLD, string);
        }
        return null;
    }

    @Override
    public final Object b(r7.o_2 container)
    {
        switch(index)
        {
            // Only index 8 delegates to StorageRegistrar. Every other index returns target itself
            // as the component.
            case 8:
                return StorageRegistrar.a((StorageRegistrar)target, container);
        }
        return target;
    }

    @Override
    public final a2.d_2 c(a2.b_2 parameters)
    {
        Context context = (Context)target;
        if_.j_2.f(context, "$context");
        a6.p_2 callback = (a6.p_2)parameters.e;
        if_.j_2.f(callback, "callback");
        String str = (String)parameters.d;
        // A null or empty name is rejected with IllegalArgumentException before any helper is
        // built.
        if(!(str == null || str.length() == 0))
        {
            return new b2.g_2(context, str, callback, true, true);
        }
        else
        {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.".toString());
        }
    }

    @Override
    public final void d()
    {
        // Each index sets one flag on its owner's state. Any index not listed falls to the
        // RewardAnimationListener branch.
        switch(index)
        {
            case 1:
                ((AnimationEndListener)target).owner.state.released = true;
                break;
            case 2:
                ((VideoAdHolderB)target).owner.state.released = true;
                break;
            case 3:
                ((AdLoadCallback)target).dialog.state.dismissed = true;
                break;
            case 4:
                ((InterstitialHolderB)target).owner.state.dismissed = true;
                break;
            case 24:
                ((WatermarkAnimationListener)target).owner.state.closed = true;
                break;
            default:
                ((RewardAnimationListener)target).host.state.closed = true;
        }
    }

    @Override
    public final void e(k2.b_2 billingResult, List list)
    {
        SplashConsentListener splashConsentListener = (SplashConsentListener)target;
        splashConsentListener.getClass();
        int responseCode = billingResult.b;
        // Response code 0 is BillingResponseCode.OK. A null list is handled like a failure and
        // only logged.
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
                // A missing purchaseState counts as 1, which sets the flag to true. Each purchase
                // overwrites the flag, so the last one in the list decides. An empty list leaves
                // it unchanged.
                if(next.c.optInt("purchaseState", 1) != 4)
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
            // Code 1 is BillingResponseCode.USER_CANCELED. Every other code gets the "c" log line.
            if(responseCode == 1)
            {
                sb2 = new StringBuilder("ssssssss12345 splash b ");
            }
            else
            {
                sb2 = new StringBuilder("ssssssss12345 splash c ");
            }
            sb2.append(billingResult.b);
            out.println(sb2.toString());
        }
    }

    @Override
    public final void f(mc.b_2 provider)
    {
        switch(index)
        {
            case 19:
            {
                TypedHolder holder = (TypedHolder)target;
                holder.getClass();
                // The provided value is published through the AtomicReference held in
                // holder.second.
                jb.b_2 value = (jb.b_2)provider.get();
                ((AtomicReference)holder.second).set(value);
                break;
            }
            case 20:
            {
                Object obj = provider.get();
                w71.s(obj);
                throw null;
            }
            default:
            {
                CountListener countListener = (CountListener)target;
                countListener.getClass();
                w71.s(provider.get());
                ((AtomicReference)countListener.reference).set(null);
            }
        }
    }

    @Override
    public final void g(k2.b_2 billingResult)
    {
        ((SplashCallbacks)target).onConsentResult(billingResult);
    }

    @Override
    public final Object i()
    {
        Object obj = target;
        switch(index)
        {
            case 11:
            {
                h7.j_2 store = (h7.j_2)obj;
                store.getClass();
                int metricsDefault = d7.a_2.e;
                FragmentTabBinding builder = new FragmentTabBinding(8);
                HashMap map = new HashMap<>();
                SQLiteDatabase database = store.a();
                database.beginTransaction();
                d7.a_2 metrics;
                try
                {
                    // The read runs inside a transaction, and the map and builder collect the rows
                    // through CursorReader.
                    metrics = (d7.a_2)h7.j_2.i(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            new String[0]), new CursorReader(store, map, builder, 5));
                    database.setTransactionSuccessful();
                }
                finally
                {
                    database.endTransaction();
                }
                return metrics;
            }
            case 12:
            {
                h7.j_2 store = (h7.j_2)obj;
                // Rows with a timestamp below the cutoff are the expired ones. For example,
                // 1,000,000 minus 600,000 gives a cutoff of 400,000.
                long cutoff = store.b.a() - store.d.d;
                SQLiteDatabase database = store.a();
                database.beginTransaction();
                try
                {
                    String cutoffArg = String.valueOf(cutoff);
                    // Expired rows are counted per transport before the delete in the same
                    // transaction, so the recorded drop counts match exactly the rows removed.
                    h7.j_2.i(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", new String[] {
                            cutoffArg
                    }), new MultiCallback(store, 15));
                    int numOfEvents = database.delete("events", "timestamp_ms < ?", new String[] {
                            cutoffArg
                    });
                    database.setTransactionSuccessful();
                    return numOfEvents;
                }
                finally
                {
                    database.endTransaction();
                }
            }
            case 13:
            {
                h7.j_2 store = (h7.j_2)((g7.k_2)obj).i;
                SQLiteDatabase database = store.a();
                database.beginTransaction();
                try
                {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // Clearing the drop counters and stamping the upload time share one
                    // transaction, so either both apply or neither does.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=".concat(String.valueOf(store.b.a()))).execute();
                    database.setTransactionSuccessful();
                }
                finally
                {
                    database.endTransaction();
                }
                break;
            }
            default:
            {
                g7.l_2 uploader = (g7.l_2)obj;
                h7.j_2 store = (h7.j_2)uploader.b;
                Iterable<a7.j_2> contexts = (Iterable<a7.j_2>)store.d(new EraserResultCallback(14));
                Iterator<a7.j_2> it = contexts.iterator();
                for(; it.hasNext();)
                {
                    a7.j_2 transportContext = it.next();
                    uploader.c.a(transportContext, 1, false);
                }
            }
        }
        return null;
    }

    @Override
    public final void w(w4_2 log)
    {
        VideoEncodeTask videoEncodeTask = (VideoEncodeTask)target;
        videoEncodeTask.getClass();
        VideoMakerActivitySingle self = videoEncodeTask.activity;
        Pattern compile = Pattern.compile(self.timePattern);
        String s = (String)log.d;
        Matcher matcher = compile.matcher(s);
        // A log line without "time=" reports the last stored progress again, so the bar never
        // drops back on unrelated output.
        int progress = self.retryCount;
        if(!TextUtils.isEmpty(s) && s.contains("time="))
        {
            // cachedLabel is read as "minutes:seconds", so "03:20" gives 3 * 60 + 20 = 200 total
            // seconds.
            String[] split = self.cachedLabel.split(":");
            int minutes = Integer.parseInt(split[0]);
            int totalSeconds = Integer.parseInt(split[1]) + minutes * 60;
            PrintStream out = System.out;
            StringBuilder sb = new StringBuilder("Total seconds: ");
            sb.append(totalSeconds);
            out.println(sb.toString());
            // Start from 0 so that a line containing "time=" but no pattern match reports 0 rather
            // than the earlier value.
            progress = 0;
            // The last "time=hh:mm:ss" match gives the percentage of the total duration
            for(; matcher.find();)
            {
                String sub = (matcher.group()).substring(matcher.group().lastIndexOf('=') + 1);
                String[] split2 = sub.split(":");
                // Example: a match of time=00:01:30.50 against a 180-second total gives (30.5 + 60
                // + 0) * 100 / 180 = 50.27, and the int cast truncates that to 50.
                progress = (int)(((Float.valueOf(split2[2]).floatValue() + (Float.valueOf(split2[1]).floatValue() * 60.0F + Float.valueOf(split2[0]).floatValue() * 3600.0F)) * 100.0F) / totalSeconds);
            }
            // The value is stored only when a time was parsed, which lets later lines without a
            // time reuse it.
            self.retryCount = progress;
        }
        self.progressBar = progress;
        // The view update is posted to the main looper, whichever thread delivers the log line.
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(videoEncodeTask, 9));
    }

    /**
     * This constructor always uses index 20, so f() takes the branch for 20.
     */
    public MultiCallback(vb.b_2 source, sb.x_2 options)
    {
        index = 20;
        target = source;
    }

}
