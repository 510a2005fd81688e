/*
 * Builds a tab strip and pager from the "Status Maker" array of a JSON file. onCreateView reads
 * its arguments, picks the primary or fallback file by the isDataLoaded flag, and collects each
 * entry's "name" into al. setupTabs then attaches a TabPagerAdapter with one StickerFragment per
 * name and selects the tab matching the searched background. It also gives every tab a styled text
 * view and leaves later selection changes to TabStyler. The tab container is shown only when more
 * than one name was read.
 */
package app.editor.listeners;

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

public class StatusTabFragment extends Fragment {

    public FragmentTabBinding binding;
    public TabLayout tabLayout;
    public RelativeLayout container;
    public String searchedBackground;
    public ViewPager viewPager;
    public int selectedIndex;
    public TextView selectedTab, tabText;
    public JSONObject tabsJson;
    /**
     * Tab names in file order. Index i here matches pager page i and tab i.
     */
    public final ArrayList al = new ArrayList();
    public TextView titleText;
    /**
     * Copied into every child fragment's arguments in setupPagerAdapter.
     */
    public boolean dataLoaded;

    /**
     * Stores each value under a fixed key. Readers must use the exact key spellings, including
     * "serachedframe".
     */
    public static StatusTabFragment newInstance(boolean isDataLoaded, String searchedBg, String searchedFrame, String navigation, String orientation) {
        StatusTabFragment fragment = new StatusTabFragment();
        Bundle args = new Bundle();
        args.putBoolean("isDataLoaded", isDataLoaded);
        args.putString("searchedbg", searchedBg);
        args.putString("serachedframe", searchedFrame);
        args.putString("navigation", navigation);
        args.putString("orientation", orientation);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the whole file at LaunchPage.jsonDataFilePath line by line, adding a newline after
     * each line. A read error leaves the text partial or empty. A parse error leaves tabsJson as
     * it was, and a null tabsJson is caught by the outer catch, so a failure yields no tabs.
     */
    public final void loadTabNamesFromFile() {
        try {
            File filePath = new File(LaunchPage.jsonDataFilePath);
            StringBuilder output = new StringBuilder();

            try (BufferedReader br = new BufferedReader(new FileReader(filePath))) {
                String line;
                while ((line = br.readLine()) != null) {
                    output.append(line).append('\n');
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            String jsonData = output.toString();

            try {
                tabsJson = new JSONObject(jsonData);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // Expects an object whose "Status Maker" array holds objects with a "name". An
                // entry without one ends the loop there: names read so far are kept, but setupTabs
                // is skipped.
                JSONArray statusMaker = tabsJson.getJSONArray("Status Maker");

                for (int i = 0; i < statusMaker.length(); i++) {
                    JSONObject name = statusMaker.getJSONObject(i);

                    String names = name.getString("name");

                    al.add(names);
                }
                // Tabs are built only after every name is read and parsing succeeded.
                setupTabs();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentTabBinding.inflate(inflater, container);
        try {
            // Missing arguments are caught by the outer catch, which returns the plain inflated
            // root.
            dataLoaded = getArguments().getBoolean("isDataLoaded");
            searchedBackground = getArguments().getString("searchedbg");
            String searchedFrame = getArguments().getString("serachedframe");

            System.out.println("isDataLoaded " + dataLoaded);

            tabLayout = binding.tabLayout;
            this.container = binding.tabContainer;
            viewPager = binding.viewPager;

            // setupTabs links the tab layout to the pager again once the pager has its adapter.
            tabLayout.setupWithViewPager(viewPager);
            Typeface typeface = Typeface.createFromAsset(
                    requireActivity().getAssets(),
                    "fonts/mainfont.ttf"
            );


            // Clearing first stops names from an earlier view creation from piling up, since al
            // lives as long as the fragment.
            al.clear();
            // Both network branches load the primary file. Without loaded data, the copy at
            // LaunchPage.copiedJsonPath is read instead.
            if (dataLoaded) {

                if (NetworkUtils.isNetworkAvailable(requireActivity())) {

                    try {
                        loadTabNamesFromFile();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    loadTabNamesFromFile();
                }
            } else {
                loadTabNamesFromFallbackFile();
            }


            // With zero or one tab the strip is hidden. With two or more tabs, each tab view
            // slides in from 30 pixels to the left over 500 ms, all sharing one animation object.
            if (al.size() > 1) {
                try {
                    TranslateAnimation translateAnimation;
                    translateAnimation = new TranslateAnimation(-30, 0, 0, 0);
                    translateAnimation.setDuration(500);
                    for (int i = 0; i < tabLayout.getTabCount(); i++) {
                        tabLayout.getTabAt(i).view.startAnimation(translateAnimation);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                this.container.setVisibility(View.VISIBLE);
            } else {
                this.container.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return binding.root;
    }

    /**
     * Parses the same way as loadTabNamesFromFile; only the source path differs. Both append to al
     * and end in setupTabs.
     */
    public final void loadTabNamesFromFallbackFile() {
        try {
            File filePath = new File(LaunchPage.copiedJsonPath);

            StringBuilder output = new StringBuilder();

            try (BufferedReader br = new BufferedReader(new FileReader(filePath))) {
                String line;
                while ((line = br.readLine()) != null) {
                    output.append(line).append('\n');
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            String jsonData = output.toString();

            try {
                tabsJson = new JSONObject(jsonData);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                JSONArray statusMaker = tabsJson.getJSONArray("Status Maker");

                for (int i = 0; i < statusMaker.length(); i++) {
                    JSONObject name = statusMaker.getJSONObject(i);

                    String names = name.getString("name");

                    al.add(names);
                }
                setupTabs();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Must run after al is filled and after tabLayout and viewPager are taken from the binding,
     * since the adapter, the selection and the tab views all depend on them.
     */
    public final void setupTabs() {
        try {
            tabLayout.setupWithViewPager(viewPager);

            setupPagerAdapter(viewPager);

            // If names repeat, the last match wins. With no match, selectedIndex keeps its earlier
            // value, 0 for a fresh fragment. For names [A, B, C] and a searched background of "B",
            // the index is 1.
            for (int i = 0; i < al.size(); i++) {
                if (((String) al.get(i)).equals(searchedBackground)) {
                    selectedIndex = i;
                }
            }
            viewPager.setCurrentItem(selectedIndex);

            // Each tab gets a new text view; only the selected tab uses the tab_select background,
            // the rest use tab_select_bg. Clearing the custom view first drops any view set by an
            // earlier call. After the loop, selectedTab holds the last tab's view.
            for (int i = 0; i < al.size(); i++) {
                if (selectedIndex == i) {
                    // Overwritten on every pass, so the layout's content description ends up as
                    // the last tab's name.
                    tabLayout.setContentDescription((CharSequence) al.get(i));
                    selectedTab = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tabtext, null);
                    selectedTab.setText((CharSequence) al.get(i));
                    selectedTab.setTextColor(Color.parseColor("#FFFFFF"));
                    selectedTab.setTypeface(Typeface.DEFAULT_BOLD);
                    selectedTab.setTextSize(15.0f);
                    selectedTab.setBackgroundResource(R.drawable.tab_select);
                    tabLayout.getTabAt(i).setCustomView((View) null);
                    tabLayout.getTabAt(i).setCustomView(selectedTab);
                } else {
                    tabLayout.setContentDescription((CharSequence) al.get(i));
                    selectedTab = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tabtext, null);
                    selectedTab.setText((CharSequence) al.get(i));
                    selectedTab.setTextColor(Color.parseColor("#FFFFFF"));
                    selectedTab.setTypeface(Typeface.DEFAULT_BOLD);
                    selectedTab.setTextSize(15.0f);
                    selectedTab.setBackgroundResource(R.drawable.tab_select_bg);
                    tabLayout.getTabAt(i).setCustomView((View) null);
                    tabLayout.getTabAt(i).setCustomView(selectedTab);
                }
            }
            // Adds a listener on each call; later tab changes are styled by TabStyler in mode 9.
            tabLayout.addOnTabSelectedListener(new TabStyler(this, viewPager, 9));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates one StickerFragment per name, passing its index, its name and the data-loaded flag,
     * with orientation and navigation set to null. Fragments and titles are added in the same
     * order, so page i is tab al[i]. If anything fails, the pager gets no new adapter.
     */
    public final void setupPagerAdapter(ViewPager pager) {
        try {
            // Fresh lists are set so the pages come only from the current names.
            TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), 9, false);
            tabPagerAdapter.fragments = new ArrayList();
            tabPagerAdapter.titles = new ArrayList();
            for (int i = 0; i < al.size(); i++) {
                Fragment fragment = new StickerFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", i);
                bundle.putString("from", "allframe");
                bundle.putBoolean("isDataLoaded", dataLoaded);
                bundle.putString("orientation", null);
                bundle.putString("navigation", null);
                bundle.putString("tabnames", (String) al.get(i));
                fragment.setArguments(bundle);
                try {
                    tabPagerAdapter.fragments.add(fragment);
                    tabPagerAdapter.titles.add((String) al.get(i));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            pager.setAdapter(tabPagerAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
