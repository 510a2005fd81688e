// Left out of the build: the AdMob ad-URL builder role (kind 1: AdLoader signals, query URL, WebView load) that R8 merged into MultiTask.
// Moved unchanged from src/main/java/app/music/MultiTask.java; only library code created or called it.
package app.music;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.GridLayoutManager;
import app.adlog.AdLogger;
import app.adrequest.AdRequestParams;
import app.ads.AdLoader;
import app.callbacks.StickerImageCallback;
import app.binding.StatusMakerEditPageBinding;
import app.common.ImageCacheStrategy;
import app.imaging.RequestOptionsBuilder;
import app.tasks.TaskRunnable;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.FilterActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.OverlayActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music.Musicuserinfo;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.ads.bb_2;
import com.google.android.gms.internal.ads.cb_2;
import com.google.android.gms.internal.ads.ih_2;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Runs one of several jobs chosen by taskType. Only type 1 does work here: it builds a URL in the
 * background and loads it into the loader's WebView on completion.
 */
public final class MultiTask extends AsyncTask {
    /**
     * Selects the branch in both doInBackground and onPostExecute. Any type other than 1 yields
     * null and no post action.
     */
    public final int taskType;
    public final Object target;

    public MultiTask(int taskType, Object target) {
        this.taskType = taskType;
        this.target = target;
    }

    /**
     * On a worker thread, type 1 waits for signals, builds a query URI from the request
     * parameters, optionally passes it through the signals, and returns the base URL plus the
     * query as a fragment.
     */
    public final Object doInBackground(Object[] params) {
        switch (taskType) {
            case 1: {
                AdLoader adLoader = (AdLoader) target;
                try {
                    // Waits at most one second. On interrupt, failure or timeout the error is
                    // logged, and adSignals keeps whatever it held before, possibly null.
                    adLoader.adSignals = (bb_2) adLoader.signalsFuture.get(1000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException | TimeoutException e) {
                    AdLogger.logError(e, "");
                }

                Uri.Builder builder = new Uri.Builder();
                // The path comes from a configured value read through ih_2.d and is appended as
                // already encoded, so it is not escaped again.
                builder.scheme("https://").appendEncodedPath((String) ih_2.d.s());

                AdRequestParams requestParams = adLoader.requestParams;
                // Fixed parameters come first, in this order: query, pubId, then mappver from the
                // app version.
                builder.appendQueryParameter("query", (String) requestParams.query).appendQueryParameter(
                        "pubId", (String) requestParams.pubId);

                builder.appendQueryParameter("mappver", (String) requestParams.appVersion);

                // The TreeMap yields keys in ascending order, so extra parameters are always
                // appended sorted; for keys b and a, a is appended before b.
                TreeMap<String, String> parameters = (TreeMap<String, String>) requestParams.extraParams;
                for (String key : parameters.keySet()) {
                    builder.appendQueryParameter(key, parameters.get(key));
                }

                Uri uri = builder.build();
                bb_2 signals = adLoader.adSignals;
                // When signals exist, bb_2.d returns a rewritten URI using data taken from the
                // context. If that throws cb_2, the unmodified URI is kept.
                if (signals != null) {
                    try {
                        uri = bb_2.d(uri, signals.b.c(adLoader.context));
                    } catch (cb_2 e2) {
                        AdLogger.logError(e2, "Unable to process ad data");
                    }
                }
                // Only the encoded query string is kept, placed after a hash, so with base URL B
                // and query x=1 the result is B#x=1.
                return adLoader.getBaseUrl() + "#" + uri.getEncodedQuery();
            }

        }
        return null;
    }

    /**
     * Runs on the main thread after doInBackground. For type 1, a missing WebView or a null URL
     * means nothing is loaded.
     */
    public final void onPostExecute(Object s2) {
        switch (taskType) {
            case 1:
                String url = (String) s2;
                WebView webView = ((AdLoader) target).webView;

                if (webView == null || url == null) {
                    return;
                }

                webView.loadUrl(url);
                break;
        }
    }
}
