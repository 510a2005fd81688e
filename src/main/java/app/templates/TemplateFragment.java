/*
 * Shows a tab strip over a ViewPager, with one page per template category named in a local JSON
 * file. onCreateView reads its arguments, binds the views and calls one of two loaders. Each
 * loader reads the file at LaunchPage.jsonDataFilePath, collects every "name" from the "Templetes"
 * array into tabNames and then calls setupTabs. setupTabs has setupPagerAdapter build one
 * TemplateListFragment page per name, selects the page whose name equals the searched background
 * and gives each tab a styled text view. The tab container is shown only when more than one name
 * was loaded.
 */
package app.templates;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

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

public class TemplateFragment extends Fragment {
    public FragmentTabBinding binding;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public RelativeLayout tabContainer;

    public boolean isDataLoaded;

    public JSONObject templates;
    public String searchedBackground;

    public int selectedIndex;

    public TextView headerText;
    public TextView footerText;

    public final ArrayList tabNames = new ArrayList();

    /**
     * Packs the arguments that onCreateView reads back by the same key strings, so the keys must
     * keep these exact spellings, including "serachedframe".
     */
    public static TemplateFragment newInstance(boolean isDataLoaded,String bgName ,String frameName ,String navigation ,String orientation) {
        Bundle args = new Bundle();
        TemplateFragment fragment = new TemplateFragment();
        args.putBoolean("isDataLoaded", isDataLoaded);
        args.putString("searchedbg", bgName);
        args.putString("serachedframe", frameName);
        args.putString("navigation", navigation);
        args.putString("orientation", orientation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTabBinding.inflate(inflater, container);

        // Any exception in this block is printed and the inflated root is still returned, so the
        // screen can appear with no tabs.
        try {
            Bundle args = getArguments();
            this.isDataLoaded = args.getBoolean("isDataLoaded");
            this.searchedBackground = args.getString("searchedbg");
            args.getString("serachedframe");
            System.out.println("isDataLoaded " + this.isDataLoaded);

            tabLayout = binding.tabLayout;
            tabContainer = binding.tabContainer;
            viewPager = binding.viewPager;
            // Linking the pager before it has an adapter lets TabLayout rebuild its tabs from the
            // adapter's page titles once setupPagerAdapter sets one. setupTabs relies on this when
            // it calls getTabAt.
            tabLayout.setupWithViewPager(viewPager);
            // Both loaders append to tabNames without clearing it, so the list is emptied here
            // before each load.
            tabNames.clear();
            try {
                // Both branches read the same local file by the same steps, so the network check
                // and isDataLoaded only choose between equivalent loaders.
                if (NetworkUtils.isNetworkAvailable(getContext())) {

                    loadTemplates();

                } else {
                    if (isDataLoaded) {
                        loadTemplates();
                    } else {

                        loadTemplatesFallback();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // The loads above run synchronously, so this count reflects them. With zero or one
            // name the tab strip is hidden. With two or more, one shared TranslateAnimation slides
            // every tab in from 300 px to the left over 500 ms.
            if (tabNames.size() > 1) {
                try {
                    Animation slideInAnimation = new TranslateAnimation(-300, 0, 0, 0);
                    slideInAnimation.setDuration(500);
                    for (int i = 0; i < tabLayout.getTabCount(); i++) {
                        tabLayout.getTabAt(i).view.startAnimation(slideInAnimation);
                    }
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                }
                tabContainer.setVisibility(View.VISIBLE);
            } else {
                tabContainer.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return binding.root;
    }

    public final void loadTemplates() {
        try {
            // If reading fails partway, the text read so far is still parsed. A parse failure
            // leaves templates at its previous value, which is null on a new fragment, and
            // getJSONArray then throws NullPointerException, caught by the outer handler.
            File file = new File(LaunchPage.jsonDataFilePath);

            StringBuilder text = new StringBuilder();

            try (BufferedReader br = new BufferedReader(new FileReader(file))) {
                String line;

                while ((line = br.readLine()) != null) {
                    text.append(line);
                    text.append('\n');
                }
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            String res = text.toString();

            try {
                templates = new JSONObject(res);
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }

            try {
                // The key is spelled "Templetes" in the data. An element without a "name" string
                // ends the loop with a JSONException and skips setupTabs. Names added before that
                // element stay in tabNames until onCreateView clears it before the next load.
                JSONArray cast = templates.getJSONArray("Templetes");

                for (int i = 0; i < cast.length(); i++) {
                    JSONObject jsonObject = cast.getJSONObject(i);
                    String name = jsonObject.getString("name");
                    tabNames.add(name);
                }

                setupTabs();

            } catch (JSONException jsonException2) {
                jsonException2.printStackTrace();
            }

        } catch (Exception exception3) {
            exception3.printStackTrace();
        }
    }

    /**
     * Performs the same read, parse and tab-name steps as loadTemplates, with the same failure
     * handling.
     */
    public final void loadTemplatesFallback() {
        try {
            File file = new File(LaunchPage.jsonDataFilePath);
            StringBuilder text = new StringBuilder();
            try (BufferedReader br = new BufferedReader(new FileReader(file))) {
                String line;
                while ((line = br.readLine()) != null) {
                    text.append(line);
                    text.append('\n');
                }
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            String res = text.toString();
            try {
                templates = new JSONObject(res);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            try {
                JSONArray cast = templates.getJSONArray("Templetes");
                for (int i = 0; i < cast.length(); i++) {
                    JSONObject jsonObject2 = cast.getJSONObject(i);
                    String name = jsonObject2.getString("name");
                    tabNames.add(name);
                }
                setupTabs();
            } catch (JSONException e3) {
                e3.printStackTrace();
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        }
    }


    /**
     * Must run after tabNames is filled. It builds the pager from those names, picks the starting
     * page and replaces each tab's view with a styled text view.
     */
    public final void setupTabs() {
        try {
            tabLayout.setupWithViewPager(viewPager);
            setupPagerAdapter(viewPager);
            // The loop does not stop at a match, so the last equal name wins. For example, names
            // Love, Cake, Love with searchedBackground Love give index 2. A null or unmatched
            // searchedBackground leaves selectedIndex at its earlier value, 0 on a new fragment.
            for (int i = 0; i < tabNames.size(); i++) {
                if (((String) this.tabNames.get(i)).equals(searchedBackground)) {
                    this.selectedIndex = i;
                }
            }
            viewPager.setCurrentItem(selectedIndex);
            int index = selectedIndex;
            // Every tab gets white, bold, size-15 text inflated from R.layout.tabtext, but only
            // the tab at selectedIndex uses the tab_select background; the others use
            // tab_select_bg. setContentDescription sets the whole TabLayout's description on each
            // pass, so it ends with the last tab's name.
            for (int i2 = 0; i2 < this.tabNames.size(); i2++) {
                if (index == i2) {
                    tabLayout.setContentDescription((CharSequence) tabNames.get(i2));
                    TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tabtext, null);
                    textView.setText((CharSequence) tabNames.get(i2));
                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                    textView.setTextSize(15.0f);
                    textView.setBackgroundResource(R.drawable.tab_select);
                    // getTabAt depends on the tabs that TabLayout created from the adapter. A null
                    // tab throws NullPointerException, which ends the loop and skips the listener
                    // registration; the catch below prints it.
                    tabLayout.getTabAt(i2).setCustomView((View) null);
                    tabLayout.getTabAt(i2).setCustomView((View) textView);
                } else {
                    tabLayout.setContentDescription((CharSequence) tabNames.get(i2));
                    TextView textView2 = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tabtext, null);
                    textView2.setText((CharSequence) this.tabNames.get(i2));
                    textView2.setTextColor(Color.parseColor("#FFFFFF"));
                    textView2.setTypeface(Typeface.DEFAULT_BOLD);
                    textView2.setTextSize(15.0f);
                    textView2.setBackgroundResource(R.drawable.tab_select_bg);
                    tabLayout.getTabAt(i2).setCustomView((View) null);
                    tabLayout.getTabAt(i2).setCustomView((View) textView2);
                }
            }
            // Later selection changes go to a TabStyler built from this fragment and the pager;
            // the styling above sets only the initial state.
            tabLayout.addOnTabSelectedListener(new TabStyler(this, this.viewPager, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the constructor that leaves the lists unset, so both are assigned before the first
     * addFragment call. The child fragment manager ties the page fragments to this fragment.
     */
    public final void setupPagerAdapter(ViewPager viewPager) {
        try {
            TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), 0, false);
            adapter.fragments = new ArrayList();
            adapter.titles = new ArrayList();

            // Pages are added in tabNames order, so page i and its title match tab index i in
            // setupTabs. Each page gets its index, its name under "tabnames", the source
            // "allframe", this fragment's isDataLoaded flag, and null orientation and navigation.
            for (int i = 0; i < tabNames.size(); i++) {

                TemplateListFragment templateListFragment = new TemplateListFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", i);
                bundle.putString("from", "allframe");
                bundle.putBoolean("isDataLoaded", isDataLoaded);
                bundle.putString("orientation", null);
                bundle.putString("navigation", null);
                bundle.putString("tabnames", (String) tabNames.get(i));
                templateListFragment.setArguments(bundle);

                String title = (String) tabNames.get(i);
                adapter.addFragment(templateListFragment, title);
            }

            viewPager.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
