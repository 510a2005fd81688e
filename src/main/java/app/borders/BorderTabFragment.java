/*
 * Builds a tab strip with one ViewPager page per border category, using the fixed category list
 * set in onCreate. On view creation one of two JSON files is read, LaunchPage.jsonDataFilePath
 * when isDataLoaded is true and LaunchPage.copiedJsonPath otherwise. setupTabs runs only if that
 * file has a Borders array in which every entry has a name. setupTabs calls setupPages to give the
 * pager one BorderListFragment per category, selects the tab matching searchedBg and gives every
 * tab a custom text label.
 */
package app.borders;

import app.ui2.FragmentTabBinding;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.templates.TabPagerAdapter;
import app.templates.TabStyler;
import app.ui.NetworkUtils;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.google.android.material.tabs.TabLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BorderTabFragment extends Fragment
{

    /**
     * Set to seven names in onCreate; its order sets both page and tab order, and each name
     * becomes a page's tabnames argument.
     */
    public ArrayList<String> categoryList;
    public String[] categories;

    public TabLayout tabLayout;
    /**
     * Index of the page opened first; stays 0 unless a category equals searchedBg.
     */
    public int selectedIndex;
    public ViewPager viewPager;
    public FragmentTabBinding binding;
    /**
     * Parsed only to check the Borders array; its contents do not choose the tabs.
     */
    public JSONObject borderJson2;
    public boolean dataLoaded;
    public TextView primaryLabel;
    public TextView secondaryLabel;

    public String searchedBg;

    /**
     * Only isDataLoaded is passed, so searchedBg stays null and the first tab is selected.
     */
    public static BorderTabFragment newInstance(boolean isDataLoaded)
    {
        BorderTabFragment fragment = new BorderTabFragment();
        Bundle args = new Bundle();
        args.putBoolean("isDataLoaded", isDataLoaded);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Reads LaunchPage.jsonDataFilePath and builds tabs only when it holds a Borders array whose
     * entries all have a name; the names are read but the tabs still come from categoryList. A
     * missing array or name skips setupTabs, and a failed first parse leaves borderJson2 null, so
     * the lookup throws and the outer catch logs it.
     */
    public void loadLocalBorders()
    {
        try
        {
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
            String json = text.toString();
            try
            {
                borderJson2 = new JSONObject(json);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            try
            {
                JSONArray m_jArry = borderJson2.getJSONArray("Borders");
                for (int i = 0; i < m_jArry.length(); i++) {
                    JSONObject jo_inside = m_jArry.getJSONObject(i);
                    String groupName = jo_inside.getString("name");
                }
                setupTabs();
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        categories = new String[]{
                "Birthday",
                "Anniversary",
                "Nature",
                "Love",
                "Floral",
                "Patterns",
                "Solids"
        };

        // A modifiable list copy of the array.
        categoryList = new ArrayList<String>(Arrays.asList(categories));

        System.out.printf("my data"+categories+categoryList.size()+"");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        this.binding = FragmentTabBinding.inflate(inflater, container);
        try
        {
            // Without arguments dataLoaded stays false, so the copied default JSON is used.
            if (getArguments() != null) {
                this.dataLoaded = getArguments().getBoolean("isDataLoaded");
                this.searchedBg = getArguments().getString("searchedbg");
                String serachedframe = getArguments().getString("serachedframe");
            }

            this.tabLayout = binding.tabLayout;
            this.viewPager = binding.viewPager;

            // Linked here and again in setupTabs; tabs appear only once setupPages sets the
            // pager's adapter.
            this.tabLayout.setupWithViewPager(this.viewPager);
            // Online and offline both call loadLocalBorders, so the network check does not change
            // the source.
            if (this.dataLoaded) {
                if (NetworkUtils.isNetworkAvailable(requireActivity())) {
                    try {
                        loadLocalBorders();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    loadLocalBorders();
                }

            } else {
                loadDefaultCategories();
            }
            try {
                // One animation object, shared by all tabs, slides each tab from 30 px left into
                // place over 500 ms; if setupTabs did not run there are no tabs and the loop does
                // nothing.
                Animation anim = new TranslateAnimation(-30.0f, 0.0f, 0.0f, 0.0f);
                anim.setDuration(500);
                for (int tabIndex = 0; tabIndex < this.tabLayout.getTabCount(); tabIndex++) {
                    View v = this.tabLayout.getTabAt(tabIndex).view;

                    v.startAnimation(anim);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return binding.root;
    }


    /**
     * Runs the same check as loadLocalBorders against LaunchPage.copiedJsonPath; used when
     * isDataLoaded is false.
     */
    public void loadDefaultCategories()
    {
        try {
            File file = new File(LaunchPage.copiedJsonPath);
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
            String json = text.toString();
            try {
                borderJson2 = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                JSONArray m_jArry = borderJson2.getJSONArray("Borders");
                for (int i = 0; i < m_jArry.length(); i++) {
                    JSONObject jo_inside = m_jArry.getJSONObject(i);
                    String groupName = jo_inside.getString("name");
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
     * Must run after onCreateView has bound tabLayout and viewPager.
     */
    public void setupTabs()
    {
        try
        {

            // With the pager linked, setting the adapter in setupPages creates one tab per page,
            // so getTabAt(i) below is valid for each category index.
            this.tabLayout.setupWithViewPager(this.viewPager);
            setupPages( viewPager);
            // With no match selectedIndex keeps its value, 0 on a new fragment; searchedBg "Love"
            // gives 3.
            for (int i = 0; i < categoryList.size(); i++)
            {
                if(categoryList.get(i).equals(searchedBg))
                {
                    selectedIndex = i;
                }
            }
            this.viewPager.setCurrentItem(this.selectedIndex);
            int selected = selectedIndex;
            // Both branches build the same white, bold, 15 sp label and differ only in background:
            // tab_select for the selected index, tab_select_bg for the rest. Clearing the custom
            // view first replaces a label set by an earlier call. The content description is
            // overwritten on each pass and ends as the last category.
            for (int i = 0; i < categoryList.size(); i++)
            {
                if (selected == i)
                {
                    this.tabLayout.setContentDescription( categoryList.get(i));
                    TextView tab = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tabtext,null);
                    tab.setText( categoryList.get(i));
                    tab.setTextColor(Color.parseColor("#FFFFFF"));
                    tab.setTypeface(Typeface.DEFAULT_BOLD);
                    tab.setTextSize(15.0f);
                    tab.setBackgroundResource(R.drawable.tab_select);
                    this.tabLayout.getTabAt(i).setCustomView(null);
                    this.tabLayout.getTabAt(i).setCustomView(tab);
                }
                else
                {
                    this.tabLayout.setContentDescription( categoryList.get(i));
                    TextView tab = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tabtext,null);
                    tab.setText( categoryList.get(i));
                    tab.setTextColor(Color.parseColor("#FFFFFF"));
                    tab.setTypeface(Typeface.DEFAULT_BOLD);
                    tab.setTextSize(15.0f);
                    tab.setBackgroundResource(R.drawable.tab_select_bg);
                    this.tabLayout.getTabAt(i).setCustomView(null);
                    this.tabLayout.getTabAt(i).setCustomView(tab);
                }
            }
            // Registers a TabStyler, given this fragment, the pager and 1, for later tab changes;
            // each setupTabs call adds another listener.
            this.tabLayout.addOnTabSelectedListener(new TabStyler(this, this.viewPager, 1));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Creates one BorderListFragment per category with from "allframe", tabnames set to the
     * category and isDataLoaded passed through; position and orientation are not read by that
     * fragment, which sets its orientation itself. Fragments and titles are added in the same
     * order, so index i in both refers to one category.
     */
    public void setupPages(ViewPager viewPager)
    {
        try
        {
            // The child fragment manager ties the page fragments to this fragment.
            TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(),  1, false);
            adapter.fragments = new ArrayList<>();
            adapter.titles = new ArrayList<>();
            for (int i = 0; i < categoryList.size(); i++)
            {
                Fragment frag = new BorderListFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", i);
                bundle.putString("from", "allframe");
                bundle.putBoolean("isDataLoaded", dataLoaded);
                bundle.putString("orientation", null);
                bundle.putString("navigation", null);
                bundle.putString("tabnames", categoryList.get(i));
                frag.setArguments(bundle);
                String title = categoryList.get(i);
                try
                {
                    adapter.fragments.add(frag);
                    adapter.titles.add(title);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            viewPager.setAdapter(adapter);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
