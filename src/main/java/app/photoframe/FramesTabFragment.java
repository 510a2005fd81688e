/*
 * Builds the photo-frame category screen, a TabLayout bound to a ViewPager with one
 * FrameListFragment page per category. onCreateView reads the arguments, then loads category names
 * from the "Photoframes" array of the primary catalogue or its copied fallback. A successful parse
 * calls setupTabs, which creates the pages, selects the searched category and gives every tab a
 * styled text view. tabNames is the shared state: its order sets the order of tabs and pages, and
 * each name goes to its page as "tabnames". The tab strip is shown only when there is more than
 * one category.
 */
package app.photoframe;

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

import app.templates.TabPagerAdapter;
import app.templates.TabStyler;
import app.ui.NetworkUtils;
import app.ui2.FragmentTabBinding;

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

public class FramesTabFragment extends Fragment {
    public FragmentTabBinding binding;
    /**
     * The isDataLoaded argument. It chooses the primary catalogue over the copy and is forwarded
     * to every page.
     */
    public boolean dataLoaded;
    public JSONObject frameData;
    public RelativeLayout relativeLayout;
    /**
     * Category name from "searchedbg"; the tab with this name is selected first.
     */
    public String searchedBackground;
    /**
     * Index of the tab to open. On a new fragment it stays 0 when no name matches.
     */
    public int selectedTabIndex;
    public TextView selectedTextView;
    public TextView secondaryTextView;
    public TextView tabText;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Packs the arguments that onCreateView reads. The key "serachedframe" must be spelled the
     * same way in both places.
     */
    public static FramesTabFragment newInstance(boolean isDataLoaded, String searchedBg, String searchedFrame, String navigation, String orientation) {
        FramesTabFragment framesTabFragment = new FramesTabFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDataLoaded", isDataLoaded);
        bundle.putString("searchedbg", searchedBg);
        bundle.putString("serachedframe", searchedFrame);
        bundle.putString("navigation", navigation);
        bundle.putString("orientation", orientation);
        framesTabFragment.setArguments(bundle);
        return framesTabFragment;
    }

    /**
     * Appends to tabNames, which onCreateView clears first. setupTabs only runs if the
     * "Photoframes" array parsed; an unreadable or unparseable file falls back to the copy.
     */
    public final void loadFramesFromFile() {
        try {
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
                loadFramesFallback();
                return;
            }
            try {
                this.frameData = new JSONObject(sb.toString());
            } catch (JSONException e2) {
                e2.printStackTrace();
                loadFramesFallback();
                return;
            }
            // A missing "Photoframes" key or an entry without "name" is only logged. The copy is
            // not tried, and names parsed before the failure stay in tabNames without any tabs
            // being set up.
            try {
                JSONArray jSONArray = this.frameData.getJSONArray("Photoframes");
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    this.tabNames.add(jSONObject.getString("name"));
                }
                setupTabs();
            } catch (JSONException e3) {
                e3.printStackTrace();
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        this.binding = FragmentTabBinding.inflate(inflater, container);
        // Cleared first so that a recreated view does not append names to the previous list.
        this.tabNames.clear();
        try {
            this.dataLoaded = getArguments().getBoolean("isDataLoaded");
            this.searchedBackground = getArguments().getString("searchedbg");
            getArguments().getString("serachedframe");
            System.out.println("isDataLoaded " + this.dataLoaded);
            FragmentTabBinding fragmentTabBinding = this.binding;
            this.tabLayout = fragmentTabBinding.tabLayout;
            this.relativeLayout = fragmentTabBinding.tabContainer;
            this.viewPager = fragmentTabBinding.viewPager;
            // Binding here lets the tabs appear as soon as setupPages sets the adapter.
            this.tabLayout.setupWithViewPager(this.viewPager);
            // Both network branches pick the same loader; only dataLoaded decides which.
            if (NetworkUtils.isNetworkAvailable(getContext())) {
                if (!this.dataLoaded) {
                    loadFramesFallback();
                } else {
                    try {
                        loadFramesFromFile();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (!this.dataLoaded) {
                loadFramesFallback();
            } else {
                try {
                    loadFramesFromFile();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            // With two or more categories, each tab slides in from 30 px to the left over 500 ms,
            // and one TranslateAnimation instance is shared by all tabs.
            if (this.tabNames.size() > 1) {
                try {
                    TranslateAnimation translateAnimation = new TranslateAnimation(-30.0f, 0.0f, 0.0f, 0.0f);
                    translateAnimation.setDuration(500L);
                    for (int i = 0; i < this.tabLayout.getTabCount(); i++) {
                        this.tabLayout.getTabAt(i).view.startAnimation(translateAnimation);
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                this.relativeLayout.setVisibility(View.VISIBLE);
            } else {
                this.relativeLayout.setVisibility(View.GONE);
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        // The root is returned even if loading failed, which leaves an empty pager.
        return this.binding.root;
    }

    /**
     * Same parsing as loadFramesFromFile, but reading LaunchPage.copiedJsonPath. A failed read or
     * parse is only logged, so the "Photoframes" lookup runs on whatever frameData already holds;
     * when that is null, the outer catch absorbs the error and no tabs appear.
     */
    public final void loadFramesFallback() {
        try {
            File file = new File(LaunchPage.copiedJsonPath);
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
                this.frameData = new JSONObject(sb.toString());
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            try {
                JSONArray jSONArray = this.frameData.getJSONArray("Photoframes");
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    this.tabNames.add(jSONObject.getString("name"));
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
            // Pages must exist before the custom views are set, because getTabAt depends on the
            // tabs that setupWithViewPager creates from the adapter's titles.
            this.tabLayout.setupWithViewPager(this.viewPager);
            setupPages(this.viewPager);
            int i = 0;
            // The last tab whose name equals searchedBackground wins; for example, [Love, Animals,
            // Cake] with "Animals" gives index 1.
            while (i < this.tabNames.size()) {
                try {
                    if (this.tabNames.get(i).equals(this.searchedBackground)) {
                        this.selectedTabIndex = i;
                    }
                    i++;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            this.viewPager.setCurrentItem(this.selectedTabIndex);
            int selectedIndex = this.selectedTabIndex;
            // Each tab gets a custom text view; the selected one uses the highlighted background
            for (int tab = 0; tab < this.tabNames.size(); tab++) {
                if (selectedIndex == tab) {
                    // The content description is overwritten for each tab, so it ends as the last
                    // tab's name, and tabText likewise ends pointing at the last tab's view. The
                    // two branches differ only in the background drawable.
                    this.tabLayout.setContentDescription(this.tabNames.get(tab));
                    this.tabText = (TextView)LayoutInflater.from(getContext()).inflate(R.layout.tabtext, null);
                    this.tabText.setText(this.tabNames.get(tab));
                    this.tabText.setTextColor(Color.parseColor("#FFFFFF"));
                    this.tabText.setTypeface(Typeface.DEFAULT_BOLD);
                    this.tabText.setTextSize(15.0f);
                    this.tabText.setBackgroundResource(R.drawable.tab_select);
                    this.tabLayout.getTabAt(tab).setCustomView(null);
                    this.tabLayout.getTabAt(tab).setCustomView(this.tabText);
                } else {
                    this.tabLayout.setContentDescription(this.tabNames.get(tab));
                    this.tabText = (TextView)LayoutInflater.from(getContext()).inflate(R.layout.tabtext, null);
                    this.tabText.setText(this.tabNames.get(tab));
                    this.tabText.setTextColor(Color.parseColor("#FFFFFF"));
                    this.tabText.setTypeface(Typeface.DEFAULT_BOLD);
                    this.tabText.setTextSize(15.0f);
                    this.tabText.setBackgroundResource(R.drawable.tab_select_bg);
                    this.tabLayout.getTabAt(tab).setCustomView(null);
                    this.tabLayout.getTabAt(tab).setCustomView(this.tabText);
                }
            }
            // Added after the initial styling, so the listener handles only later tab changes, not
            // the current selection.
            this.tabLayout.addOnTabSelectedListener(new TabStyler(this, this.viewPager, 5));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Creates one FrameListFragment per name, with arguments matching what its onCreateView reads:
     * "allframe" as from, the name as "tabnames", and a null orientation that falls back to
     * "vertical" there. fragments and titles are replaced with new lists and stay index-aligned
     * with tabNames.
     */
    public final void setupPages(ViewPager viewPager) {
        try {
            TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), 5, false);
            tabPagerAdapter.fragments = new ArrayList<>();
            tabPagerAdapter.titles = new ArrayList<>();
            for (int i = 0; i < this.tabNames.size(); i++) {
                Fragment frameListFragment = new FrameListFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", i);
                bundle.putString("from", "allframe");
                bundle.putBoolean("isDataLoaded", this.dataLoaded);
                bundle.putString("orientation", null);
                bundle.putString("navigation", null);
                bundle.putString("tabnames", this.tabNames.get(i));
                frameListFragment.setArguments(bundle);
                String tabName = this.tabNames.get(i);
                try {
                    tabPagerAdapter.fragments.add(frameListFragment);
                    tabPagerAdapter.titles.add(tabName);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            // Setting the adapter on the bound pager creates one tab per title.
            viewPager.setAdapter(tabPagerAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Category names in catalogue order. The two loaders fill it, and setupTabs and setupPages
     * read it.
     */
    public final ArrayList<String> tabNames = new ArrayList<String>();

}
