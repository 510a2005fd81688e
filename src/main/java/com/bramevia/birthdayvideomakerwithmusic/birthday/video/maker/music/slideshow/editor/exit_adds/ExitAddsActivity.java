/*
 * Shows an exit screen that lists promoted apps in a two-column grid, with exit and cancel
 * buttons. onCreate binds the views, sets the orientation and installs a grid adapter. If a JSON
 * file exists under the app's files directory, loadAds runs. loadAds parses the file's "all_ads"
 * array into AdConfig objects, then uses the comma list in "exit_ads.app_numbers" to pick which of
 * them go into exitAds, in the listed order. After loading, the grid adapter is created again.
 * Clicks go to ExitButtonListener with codes 0, 1 and 2. Back press closes the task and ends the
 * process.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.exit_adds;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.MediaAdapter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import app.exit.ui.AdConfig;
import app.exit.ui.ExitButtonListener;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExitAddsActivity extends Activity {

    /**
     * Static flags, so they are shared by all instances and last as long as the process; only
     * onBackPressed changes them.
     */
    public static int exitFlagOne;
    public static int exitFlagThree;
    public static int exitFlagTwo;
    public RecyclerView adList;
    public String adsFilePath;
    public LinearLayout adContainer;
    public TextView titleText;
    public RelativeLayout rootLayout;
    public View exitView;
    public View cancelView;
    /**
     * exitAds is only added to and is never replaced, so a second loadAds call appends matches
     * again; allAds is replaced at the start of each load.
     */
    public final ArrayList exitAds = new ArrayList();
    public ArrayList allAds = new ArrayList();

    /**
     * Reads the whole file line by line, joining the lines back with newlines, and parses the text
     * only once the reader returns null.
     */
    public final void loadAds() {
        try {
            this.allAds = new ArrayList();
            File file = new File(this.adsFilePath);
            StringBuilder sb = new StringBuilder();
            BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
            while (true) {
                String line = bufferedReader.readLine();
                if (line != null) {
                    sb.append(line);
                    sb.append('\n');
                } else {
                    bufferedReader.close();
                    String json = sb.toString();
                    // Any missing key throws JSONException, which the catch below prints. allAds
                    // then keeps the entries parsed so far, exitAds gets nothing, and the adapter
                    // is not reset.
                    JSONArray allAdsArray = new JSONObject(json).getJSONArray("all_ads");
                    for (int i = 0; i < allAdsArray.length(); i++) {
                        JSONObject adObject = allAdsArray.getJSONObject(i);
                        String appNumber = adObject.getString("app_number");
                        String appName = adObject.getString("app_name");
                        String iconLink = adObject.getString("app_icon_link");
                        String playStoreLink = adObject.getString("app_play_store_link");
                        AdConfig adConfig = new AdConfig();
                        // The app number is kept in adTitle, and the exit-list matching below
                        // compares against that field.
                        adConfig.adBody = appName;
                        adConfig.adButton = iconLink;
                        adConfig.adTitle = appNumber;
                        adConfig.adUrl = playStoreLink;
                        this.allAds.add(adConfig);
                    }
                    // Example: "3,1" puts the ad numbered 3 into exitAds before the ad numbered 1.
                    // The pieces are not trimmed, so " 1" matches nothing. Numbers without a match
                    // are skipped, and the break keeps only the first ad with a given number.
                    String[] exitNumbers = new JSONObject(json).getJSONObject("exit_ads").getString("app_numbers").split(",");
                    for (int numberIndex = 0; numberIndex < exitNumbers.length; numberIndex++) {
                        String number = exitNumbers[numberIndex];
                        for (int adIndex = 0; adIndex < this.allAds.size(); adIndex++) {
                            AdConfig candidate = (AdConfig) this.allAds.get(adIndex);
                            if (candidate.adTitle.equals(number)) {
                                this.exitAds.add(candidate);
                                break;
                            }
                        }
                    }
                    // A fresh adapter is set once exitAds is filled, so the grid shows the loaded
                    // entries.
                    this.adList.setAdapter(new MediaAdapter(this));
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            setContentView(R.layout.activity_exit_adds);
            // The orientation is left unspecified on API 26 and above, and held in portrait below it.
            if (Build.VERSION.SDK_INT >= 26) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            this.rootLayout = (RelativeLayout) findViewById(R.id.main_rel);
            this.adContainer = (LinearLayout) findViewById(R.id.ad_lay1);
            this.titleText = (TextView) findViewById(R.id.title);
            // The title gets listener code 0 even though it is hidden a few lines below.
            this.titleText.setOnClickListener(new ExitButtonListener(this, 0));
            this.adsFilePath = getFilesDir().getPath() + File.separator + ".AppTrendsto" + File.separator + "pramotionaladds.txt";
            new File(this.adsFilePath);
            this.titleText.setVisibility(View.GONE);
            this.adList = (RecyclerView) findViewById(R.id.recycler_view);
            // Grid with two items per row.
            this.adList.setLayoutManager(new GridLayoutManager(this, 2));
            this.adList.setAdapter(new MediaAdapter(this));
            // When the file is absent, the adapter set just above stays in place and exitAds stays
            // empty.
            if (new File(this.adsFilePath).exists()) {
                try {
                    loadAds();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            final Button button = (Button) findViewById(R.id.positive_button);
            Button button1 = (Button) findViewById(R.id.negative_button);
            this.exitView = button;
            this.cancelView = button1;
            // Codes 1 and 2 tell ExitButtonListener which of the two buttons fired; exitView and
            // cancelView keep references to them.
            button.setOnClickListener(new ExitButtonListener(this, 1));
            button1.setOnClickListener(new ExitButtonListener(this, 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // finishAffinity closes this activity and those below it in the task, and
            // System.exit(0) then ends the process.
            finishAffinity();
            System.exit(0);
            // The flags step through a three-state cycle: from flag one at 0, flags one and two
            // become 1. Next, flag two at 1 sets flag three to 1 and clears flag two. Then flag
            // three at 1 clears flags three and one.
            if (exitFlagOne == 0) {
                exitFlagTwo = 1;
                exitFlagOne = 1;
            } else if (exitFlagTwo == 1) {
                exitFlagThree = 1;
                exitFlagTwo = 0;
            } else if (exitFlagThree == 1) {
                exitFlagThree = 0;
                exitFlagOne = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If closing fails, it falls back to finishing just this activity.
            finish();
        }
    }
}
