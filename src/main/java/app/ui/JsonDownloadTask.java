/*
 * Raw AsyncTask that fetches a text body over HTTP on a background thread and hands it to
 * LaunchPage on the main thread; type picks both the connect timeout and what happens to the
 * result. Type 0 first shows LaunchPage's shared shimmer, then applies the body as the main
 * content JSON and shows the fragments. Type 1 saves the body through savePromoFile. Type 2, set
 * by the one-argument constructor, and any other value cache the body and then load the more-apps
 * list. doInBackground returns a String that onPostExecute casts back, and an empty body makes
 * every type skip its result step.
 */
package app.ui;

import android.os.AsyncTask;
import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;


public final class JsonDownloadTask extends AsyncTask {

    public final LaunchPage  page;
    public final String url;
    /**
     * Set inside doInBackground and disconnected in its finally block.
     */
    public HttpURLConnection connection;

    public final int type;

    public JsonDownloadTask(LaunchPage launchPage) {
        super();
        this.type = 2;
        this.page = launchPage;
        // The one-argument form always fetches the more-apps link text, whose URL is built from
        // R.string.content_base_url.
        this.url = launchPage.getString(R.string.content_base_url) + "Moreapps/more apps link.txt";

    }

    public JsonDownloadTask(LaunchPage page, String url, int type) {
        super();
        this.type = type;
        // Both branches store the same fields; only types other than 1 also print the URL to
        // standard output.
        switch (type) {
            case 1:
                this.page = page;
                this.url = url;
                return;
            default:
                this.page = page;
                this.url = url;
                System.out.println("asdfghjkl json link:" + url);
                return;
        }
    }

    /**
     * Lines are joined with no separator, so "a\nb" becomes "ab". On an IOException an empty string
     * is returned; on any other exception the text read so far is returned, which may be empty.
     */
    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (this.type) {
            case 0: {
                StringBuilder sb_1 = new StringBuilder();
                try {
                    this.connection = (HttpURLConnection) new URL(this.url).openConnection();
                    // Type 0 allows 20000 ms to connect; type 1 and the default branch allow 10000
                    // ms.
                    this.connection.setConnectTimeout(20000);
                    BufferedInputStream inputStream = new BufferedInputStream(this.connection.getInputStream());
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    String str = bufferedReader.readLine();
                    while (str != null) {
                        sb_1.append(str);
                        str = bufferedReader.readLine();
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                    sb_1.setLength(0);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        this.connection.disconnect();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return sb_1.toString();
            }
            case 1: {
                StringBuilder sb_2 = new StringBuilder();
                try {
                    this.connection = (HttpURLConnection) new URL(this.url).openConnection();
                    this.connection.setConnectTimeout(10000);
                    BufferedInputStream buffer = new BufferedInputStream(this.connection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(buffer));
                    String line = reader.readLine();
                    while (true) {
                        if (line != null) {
                            sb_2.append(line);
                        } else {
                            break;
                        }
                        line = reader.readLine();
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                    sb_2.setLength(0);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    this.connection.disconnect();
                }
                return sb_2.toString();
            }
            default: {
                StringBuilder sb_3 = new StringBuilder();
                try {
                    this.connection = (HttpURLConnection) new URL(this.url).openConnection();
                    this.connection.setConnectTimeout(10000);
                    BufferedInputStream inputStream_1 = new BufferedInputStream(this.connection.getInputStream());
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream_1));
                    String line = bufferedReader.readLine();
                    while (true) {
                        if (line != null) {
                            sb_3.append(line);
                        } else {
                            break;
                        }
                        line = bufferedReader.readLine();
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                    sb_3.setLength(0);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    this.connection.disconnect();
                }
                return sb_3.toString();
            }
        }
    }

    @Override
    public final void onPostExecute(Object string) {
        String string2 = (String) string;
        switch (this.type) {
            case 0: {
                final LaunchPage launchPage = this.page;
                super.onPostExecute(string2);
                try {
                    // A body is accepted only when it is non-empty and contains no "error"
                    // substring anywhere; for example, {"errors":[]} would be skipped, leaving
                    // LaunchPage unchanged.
                    if (!string2.isEmpty() && !string2.contains("error")) {
                        try {
                            // isDataLoaded takes the result of commit, which is true once the
                            // "result" flag is written; onPreExecute reads the same key on the
                            // next run.
                            LaunchPage.isDataLoaded = launchPage.prefs.edit().putBoolean("result", true).commit();

                            LaunchPage.applyJson(launchPage, string2);
                            System.out.println("rrrrrrrrrr  call_frags() inside downloadjson");

                            launchPage.showFragments();

                            // updateversion is stored last, so if applyJson or showFragments
                            // throws, the stored version is not updated.
                            launchPage.prefsEditor.putInt("updateversion", launchPage.serverVersion).apply();
                        } catch (final Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1:
                super.onPostExecute(string2);
                // An empty body, which includes the result of any IOException, leaves
                // savePromoFile uncalled.
                if (string2.isEmpty()) {
                   return;
                }
                try {
                    LaunchPage.savePromoFile(this.page, string2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default: {
                LaunchPage launchPage = this.page;
                super.onPostExecute(string2);
                try {
                    if (!string2.isEmpty()) {
                        try {
                            // The body is cached before loadMoreAppsFromJson runs; a throw from
                            // saveJsonCache skips the load.
                            LaunchPage.saveJsonCache(launchPage, string2);
                            launchPage.loadMoreAppsFromJson();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
            }
        }
    }

    @Override
    public final void onPreExecute() {
        switch (this.type) {
            case 0:
                super.onPreExecute();
                try {
                    // shimmerLayout is static on LaunchPage and must already be set; a failure
                    // here is printed, and the download still goes ahead.
                    LaunchPage.shimmerLayout.setVisibility(View.VISIBLE);
                    LaunchPage.shimmerLayout.startShimmer();
                    // Reads back the flag that onPostExecute sets after a good download, so
                    // isDataLoaded reflects earlier runs until this one finishes.
                    LaunchPage.isDataLoaded = this.page.prefs.getBoolean("result", false);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Type 1 and the default branch do no setup beyond the base call.
            case 1:
                super.onPreExecute();
                break;
            default:
                super.onPreExecute();
        }
    }
}
