/*
 * Activity that lists sticker categories as tabs. onCreate sets up the window, shows a collapsible
 * banner ad only when a network is active and ads are allowed, then calls loadStickerList. That
 * method reads a downloaded JSON text file, gathers each category name into the static
 * stickerNames list and calls setupTabs. setupTabs builds the pager through setupPagerAdapter and
 * gives every tab a styled title view. Each of these methods catches and logs its own exceptions
 * rather than throwing them.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.templates.TabPagerAdapter;
import app.templates.TabStyler;

import app.ui.StickerListFragment;

import app.callbacks.ActionClickListener2;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.UUID;


import org.json.JSONArray;
import org.json.JSONObject;

public class Sticker_Selection extends AppCompatActivity
{
    /**
     * Category names in file order. Because the list is static, every instance shares it and each
     * load replaces it; tab i, its title and the fragment's "position" argument all use index i.
     */
    public static ArrayList stickerNames;
	public final MyApplication application= MyApplication.getInstance();
	public TabLayout tabLayout;
	public TextView tabTitleView;
	public ViewPager viewPager;
	public TextView headerTextView;
	public TextView footerTextView;
	public Typeface typeface;
	public RelativeLayout adContainer;
	public FrameLayout bannerContainer;
	public AdView adView;
	/**
	 * Parsed file contents; stays null if the first parse fails.
	 */
	public JSONObject stickersJson;

	public final void loadAdBanner()
	{
		try {
			// Create the banner view.
			adView = new AdView(Sticker_Selection.this);
			adView.setAdUnitId(getString(R.string.admob_collapsable_id));
			// Get the ad size with screen width.
			Display display = getWindowManager().getDefaultDisplay();
			DisplayMetrics outMetrics = new DisplayMetrics();
			display.getMetrics(outMetrics);
			float density = outMetrics.density;
			// Container width in pixels. It is 0 before layout, which is why the screen width is
			// used as a fallback.
			float adWidthPixels = bannerContainer.getWidth();
			// If the ad hasn't been laid out, default to the full screen width.
			if (adWidthPixels == 0) {
				adWidthPixels = outMetrics.widthPixels;
			}
			// Adaptive banner sizes take dp, so pixels are divided by density; for example, 1080
			// px at density 3.0 gives 360.
			int adWidth = (int) (adWidthPixels / density);
			AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Sticker_Selection.this, adWidth);
			adView.setAdSize(adSize);
			Bundle extras = new Bundle();
			// These extras ask for a banner that collapses at the bottom, and a fresh random id
			// marks each request.
			extras.putString("collapsible", "bottom");
			extras.putString("collapsible_request_id", UUID.randomUUID().toString());
			AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

			bannerContainer.addView(adView);
			// Start loading the ad in the background.
			adView.loadAd(adRequest);
		}
		catch(Exception ex)
		{ex.printStackTrace();
		}
	}
	public final void loadStickerList()
	{
		try {

			// The path is the app files directory, then Birthday Video Maker, then
			// StickersDownloads, then Nature.txt.
			String stickerCatTxt=getFilesDir().getPath() + File.separator + "Birthday Video Maker" + File.separator + "StickersDownloads" + File.separator + "Nature.txt";
			File txtFile = new File(stickerCatTxt);
			StringBuilder text = new StringBuilder();
			try (BufferedReader br = new BufferedReader(new FileReader(txtFile))) {
				String line;

				while ((line = br.readLine()) != null) {
					text.append(line);
					text.append('\n');
				}
				br.close();
			} catch (Exception e) {
				// A missing or unreadable file is logged here and leaves text empty, so the JSON
				// parse below also fails.
				e.printStackTrace();
			}
			try {
				stickersJson = new JSONObject(text.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				// If parsing failed on a first load, stickersJson is null and this throws, which
				// skips setupTabs, so no tabs are built.
				JSONArray stickerslist = stickersJson.getJSONArray("Stickers");
				stickerNames = new ArrayList<>();
				// Every element needs a "name" string. One without it throws, leaving the list
				// partly filled and skipping setupTabs.
				for (int i = 0; i < stickerslist.length(); i++) {
					JSONObject jObject = stickerslist.getJSONObject(i);
					String name = jObject.getString("name");
					stickerNames.add(name);
				}
				setupTabs();

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	public final void setupTabs()
	{
		try {
			// Linking the TabLayout first lets it build its tabs from the adapter set below. The
			// getTabAt(i) calls in the loop rely on those tabs existing.
			tabLayout.setupWithViewPager(viewPager);
			int pos = 0;
			tabLayout.setSelectedTabIndicatorHeight(6);
			// The indicator colour matches the highlighted title of tab 0, which is selected just
			// below.
			tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#f70054"));
			setupPagerAdapter(viewPager);
			viewPager.setCurrentItem(pos);
			for (int i = 0; i < stickerNames.size(); i++) {
				// Only tab 0 gets the accent colour, matching the selected page; the other tabs
				// start dark.
				if (i == 0) {
					tabTitleView = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.tabtext_sticker, null);
					tabTitleView.setText((String) stickerNames.get(i));
					tabTitleView.setTextColor(Color.parseColor("#f70054"));
					tabTitleView.setTextSize(18.0f);
					tabTitleView.setTypeface(Typeface.create(typeface, Typeface.BOLD));
					// Clearing first drops any custom view the tab already had before the new
					// title is attached.
					tabLayout.getTabAt(i).setCustomView(null);

					tabLayout.getTabAt(i).setCustomView(tabTitleView);
				} else {
					tabTitleView = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.tabtext_sticker, null);
					tabTitleView.setText((String) stickerNames.get(i));
					tabTitleView.setTextColor(Color.parseColor("#1B1B1B"));
					tabTitleView.setTypeface(Typeface.create(typeface, Typeface.BOLD));
					tabTitleView.setTextSize(18.0f);
					tabLayout.getTabAt(i).setCustomView(null);

					tabLayout.getTabAt(i).setCustomView(tabTitleView);
				}
			}
			// Registered after the titles are styled, so the setup above does not trigger it.
			tabLayout.addOnTabSelectedListener(new TabStyler(this, viewPager, 3));
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	public final void setupPagerAdapter(ViewPager viewPager)
	{
		try {
			TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), 3, false);
			tabPagerAdapter.fragments = new ArrayList<>();
			tabPagerAdapter.titles = new ArrayList<>();
			for (int i = 0; i < stickerNames.size(); i++) {
				StickerListFragment fragmentCategory = new StickerListFragment();
				Bundle args = new Bundle();
				// "position" gives each fragment its index, which matches its entry in
				// stickerNames and its tab.
				args.putInt("position", i);
				fragmentCategory.setArguments(args);
				String TabName = (String) stickerNames.get(i);
				try {
					// Fragments and titles are added as pairs, so the two lists stay aligned by
					// index.
					tabPagerAdapter.fragments.add(fragmentCategory);
					tabPagerAdapter.titles.add(TabName);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			viewPager.setAdapter(tabPagerAdapter);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		try {
			// FLAG_SECURE keeps this window's content out of screenshots and non-secure displays.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
					WindowManager.LayoutParams.FLAG_SECURE);
			setContentView(R.layout.activity_sticker_selection);
			adContainer = (RelativeLayout) findViewById(R.id.ad_lay);
			bannerContainer = (FrameLayout) this.findViewById(R.id.add_bannerlayout);
			// "connectivity" is the system service name for ConnectivityManager.
			ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
			NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
			// Ads load only when a network is active or connecting, an application instance exists
			// and allows ads, and com.bumptech.glide.e_2.e is false. Otherwise both ad containers
			// are hidden.
			if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting() && application != null && application.canShowAds() && !com.bumptech.glide.e_2.e) {
				loadAdBanner();
				bannerContainer.setVisibility(View.VISIBLE);
				adContainer.setVisibility(View.VISIBLE);
			} else {
				adContainer.setVisibility(View.GONE);
				bannerContainer.setVisibility(View.GONE);
			}
			((ImageButton) findViewById(R.id.toolbarBackBtn)).setOnClickListener(new ActionClickListener2(this, 10));
			// Loaded before loadStickerList, because setupTabs applies it to every tab title.
			typeface = Typeface.createFromAsset(getAssets(), "fonts/mainfont.ttf");
			tabLayout = (TabLayout) findViewById(R.id.tablayout_bg);
			viewPager = (ViewPager) findViewById(R.id.view_pager);
			// Called last because it needs tabLayout, viewPager and typeface already set.
			loadStickerList();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();

		}
	}
}
