/*
 * Builds a tabbed screen whose titles are the "name" fields of the "Animation" array in a JSON
 * file on disk, with one StickerListFragment page per name. onCreateView reads the arguments and
 * picks which file to load. The loader fills tabNames and then calls setupTabs. setupTabs attaches
 * the adapter built by setupPagerAdapter, selects the tab whose name matches the searched
 * background, and gives every tab a styled text view. Each step catches and prints its own
 * exceptions, so a missing or malformed file yields no tabs and a hidden tab bar rather than a
 * crash.
 */
package app.animation;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.google.android.material.tabs.TabLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.templates.TabPagerAdapter;
import app.templates.TabStyler;
import app.ui.NetworkUtils;
import app.ui2.FragmentTabBinding;

public class AnimationTabsFragment extends Fragment {

    public FragmentTabBinding binding;
    public TabLayout tabLayout;
    public RelativeLayout tabContainer;
    public ViewPager viewPager;
    /**
     * Read from the arguments. When offline, it decides between the main data file and the
     * fallback copy, and it is passed on to every page.
     */
    public boolean dataLoaded;
    public String searchedBg;
    /**
     * Index of the last tab whose name equals searchedBg. It keeps its earlier value, 0 on a fresh
     * instance, when no name matches.
     */
    public int selectedIndex;
    /**
     * currentTabText is reassigned for every tab in setupTabs, so afterwards it holds the last
     * tab's view, not necessarily the selected one.
     */
    public TextView currentTabText, emptyText, errorText;
    /**
     * Root object of the last parsed file. Each load overwrites it, but only if parsing succeeds.
     */
    public JSONObject configJson;
    /**
     * Tab titles in JSON array order. Both loaders append to it, so onCreateView clears it first.
     */
    public final ArrayList tabNames = new ArrayList();

    /**
     * The keys written here must match the keys onCreateView reads back, spelled exactly as they
     * are.
     */
    public static AnimationTabsFragment newInstance(boolean isDataLoaded, String searchedBg, String searchedFrame, String navigation, String orientation) {
        AnimationTabsFragment fragment = new AnimationTabsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDataLoaded", isDataLoaded);
        bundle.putString("searchedbg", searchedBg);
        bundle.putString("serachedframe", searchedFrame);
        bundle.putString("navigation", navigation);
        bundle.putString("orientation", orientation);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding is inflated before the try block so its root can still be returned when the
        // setup below fails.
        this.binding = FragmentTabBinding.inflate(layoutInflater, viewGroup);
        try {
            // If there are no arguments, this throws; the outer catch then returns the bare view
            // without tabs.
            this.dataLoaded = getArguments().getBoolean("isDataLoaded");
            this.searchedBg = getArguments().getString("searchedbg");
            getArguments().getString("serachedframe");
            System.out.println("isDataLoaded " + this.dataLoaded);
            this.tabLayout = this.binding.tabLayout;
            this.tabContainer = this.binding.tabContainer;
            this.viewPager = this.binding.viewPager;
            this.tabLayout.setupWithViewPager(viewPager);
            Typeface.createFromAsset(requireActivity().getAssets(), "fonts/mainfont.ttf");
            this.tabNames.clear();
            // Online or already loaded: read the main data file, otherwise the fallback copy
            if (NetworkUtils.isNetworkAvailable(requireActivity())) {
                try {
                    loadConfig();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (this.dataLoaded) {
                try {
                    loadConfig();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } else {
                try {
                    loadDefaultConfig();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
            // Two or more names get the slide-in animation and a visible tab bar. Zero or one name
            // hides the whole container.
            if (this.tabNames.size() > 1) {
                try {
                    // Slides each tab from 30 px to the left into place over 500 ms. One shared
                    // Animation object keeps all tabs moving in step.
                    TranslateAnimation translateAnimation = new TranslateAnimation(-30.0f, 0.0f, 0.0f, 0.0f);
                    translateAnimation.setDuration(500);
                    for (int i = 0; i < this.tabLayout.getTabCount(); i++) {
                        this.tabLayout.getTabAt(i).view.startAnimation(translateAnimation);
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                this.tabContainer.setVisibility(View.VISIBLE);
            } else {
                this.tabContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.binding.root;
    }

    public final void loadDefaultConfig() {
        try {
            File file = new File(LaunchPage.copiedJsonPath);
            StringBuilder sb = new StringBuilder();
            // Lines are joined with '\n' appended. On an IOException, the builder keeps any
            // partial text read so far, and parsing that text will likely fail below.
            try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb.append(readLine);
                    sb.append('\n');
                }
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                // On a parse failure, configJson keeps its previous value, which is null on first
                // use. The next getJSONArray call then throws NullPointerException, which the
                // outer catch absorbs.
                this.configJson = new JSONObject(sb.toString());
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            try {
                // Every element needs a string "name". For example, [{"name":"A"},{}] adds "A" and
                // then throws, so setupTabs is skipped, and onCreateView hides the bar because
                // there is one name.
                JSONArray jSONArray = this.configJson.getJSONArray("Animation");
                for (int i = 0; i < jSONArray.length(); i++) {
                    this.tabNames.add(jSONArray.getJSONObject(i).getString("name"));
                }
                setupTabs();
            } catch (JSONException e3) {
                e3.printStackTrace();
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        }
    }

    public final void loadConfig() {
        try {
            // Identical to loadDefaultConfig except for the source path.
            File file = new File(LaunchPage.jsonDataFilePath);
            StringBuilder sb = new StringBuilder();
            try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb.append(readLine);
                    sb.append('\n');
                }
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                this.configJson = new JSONObject(sb.toString());
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            try {
                JSONArray jSONArray = this.configJson.getJSONArray("Animation");
                for (int i = 0; i < jSONArray.length(); i++) {
                    this.tabNames.add(jSONArray.getJSONObject(i).getString("name"));
                }
                setupTabs();
            } catch (JSONException e3) {
                e3.printStackTrace();
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        }
    }

    public final void setupTabs() {
        try {
            // Called again here because the tab layout was already linked in onCreateView, before
            // any adapter existed.
            this.tabLayout.setupWithViewPager(this.viewPager);
            setupPagerAdapter(this.viewPager);
            // Scans every name with no early exit, so the last match wins. For names
            // ["Love","Cake","Love"] and searchedBg "Love", selectedIndex becomes 2. A null
            // searchedBg never matches.
            int i = 0;
            while (true) {
                try {
                    ArrayList arrayList = this.tabNames;
                    if (i < arrayList.size()) {
                        if (((String) arrayList.get(i)).equals(this.searchedBg)) {
                            this.selectedIndex = i;
                        }
                        i++;
                    } else {
                        // Switches the pager to the chosen page before the tabs are styled.
                        this.viewPager.setCurrentItem(this.selectedIndex);
                        int selected = this.selectedIndex;
                        // Each tab gets a freshly inflated tabtext view. The selected tab uses the
                        // tab_select background, and every other tab uses tab_select_bg.
                        for (int tab = 0; tab < this.tabNames.size(); tab++) {
                            if (selected == tab) {
                                // Overwritten on each pass, so the layout's content description
                                // ends as the last tab's name.
                                this.tabLayout.setContentDescription((CharSequence) this.tabNames.get(tab));
                                this.currentTabText = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tabtext, null);
                                this.currentTabText.setText((CharSequence) this.tabNames.get(tab));
                                this.currentTabText.setTextColor(Color.parseColor("#FFFFFF"));
                                this.currentTabText.setTypeface(Typeface.DEFAULT_BOLD);
                                this.currentTabText.setTextSize(15.0f);
                                this.currentTabText.setBackgroundResource(R.drawable.tab_select);
                                // getTabAt(tab) assumes the layout has one tab per name. This
                                // holds because the adapter's titles come from the same list.
                                // Clearing the custom view first drops any view left from an
                                // earlier call.
                                this.tabLayout.getTabAt(tab).setCustomView(null);
                                this.tabLayout.getTabAt(tab).setCustomView(this.currentTabText);
                            } else {
                                this.tabLayout.setContentDescription((CharSequence) this.tabNames.get(tab));
                                this.currentTabText = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tabtext, null);
                                this.currentTabText.setText((CharSequence) this.tabNames.get(tab));
                                this.currentTabText.setTextColor(Color.parseColor("#FFFFFF"));
                                this.currentTabText.setTypeface(Typeface.DEFAULT_BOLD);
                                this.currentTabText.setTextSize(15.0f);
                                this.currentTabText.setBackgroundResource(R.drawable.tab_select_bg);
                                this.tabLayout.getTabAt(tab).setCustomView(null);
                                this.tabLayout.getTabAt(tab).setCustomView(this.currentTabText);
                            }
                        }
                        // Added only after the initial styling, so the listener handles later
                        // selection changes. Each call to setupTabs adds another listener.
                        this.tabLayout.addOnTabSelectedListener(new TabStyler(this, this.viewPager, 7));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure inside the loop stops all styling, including for the remaining
                    // tabs.
                    return;
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public final void setupPagerAdapter(ViewPager viewPager) {
        try {
            TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), 7, false);
            // Fresh lists are assigned before filling, so no pages from an earlier adapter carry
            // over.
            tabPagerAdapter.fragments = new ArrayList();
            tabPagerAdapter.titles = new ArrayList();
            for (int i = 0; i < this.tabNames.size(); i++) {
                StickerListFragment stickerListFragment = new StickerListFragment();
                Bundle bundle = new Bundle();
                // Each page receives its position and tab name, the fixed source "allframe", the
                // shared dataLoaded flag, and null orientation and navigation.
                bundle.putInt("position", i);
                bundle.putString("from", "allframe");
                bundle.putBoolean("isDataLoaded", this.dataLoaded);
                bundle.putString("orientation", null);
                bundle.putString("navigation", null);
                bundle.putString("tabnames", (String) this.tabNames.get(i));
                stickerListFragment.setArguments(bundle);
                String tabName = (String) this.tabNames.get(i);
                try {
                    // fragments and titles are filled in step, so index i in both refers to the
                    // same tab.
                    tabPagerAdapter.fragments.add(stickerListFragment);
                    tabPagerAdapter.titles.add(tabName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The adapter is set only after both lists are complete, because the pager reads page
            // count and titles from it.
            viewPager.setAdapter(tabPagerAdapter);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
