/*
 * Turns a JSON song list into the pages and tabs of a ViewPager. onCreateView first copies the
 * bundled birthdaymaker.txt asset to Apptrendsdata/Jsondata1.txt under the app's files directory
 * and records that path in LaunchPage.assetJsonFilePath. Depending on the isDataLoaded argument,
 * it then reads names from the file at LaunchPage.jsonDataFilePath or from that copy. The loaders
 * fill songNames and call setupTabs, which installs the pager adapter, opens the tab named by the
 * searchedbg argument and styles each tab. The copy has to run before loadSongsFromCache, since
 * that loader reads the path the copy sets.
 */
package app.music;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.google.android.material.tabs.TabLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui2.FragmentTabBinding;
import app.templates.TabPagerAdapter;
import app.templates.TabStyler;
import app.ui.NetworkUtils;

/**
 * Shows one tab per song name, each backed by a SongListFragment page. Names come from a JSON file
 * holding a "Songs" array whose objects carry a "name".
 */
public class SongTabsFragment extends Fragment {

    /**
     * Read from the "searchedbg" argument; newInstance never sets it, so for fragments made there
     * it is null, no name matches, and the first tab stays selected.
     */
    public String searchedBackground;
    public FragmentTabBinding binding;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Names in file order, cleared at the start of each load; index i names both tab i and page i
     * in setupTabs and setupPagerAdapter.
     */
    public final ArrayList songNames = new ArrayList<>();
    /**
     * Holds the latest successful parse; a failed parse leaves the earlier value in place.
     */
    public JSONObject songsJson;
    public boolean isDataLoaded;
    /**
     * Index of the last name equal to searchedBackground, or 0 if none; it is never reset, so a
     * later setupTabs with no match keeps the previous index.
     */
    public int selectedIndex;
    public TextView tabTextView, titleView, subtitleView;

    /**
     * Only isDataLoaded goes into the arguments, so "searchedbg" stays absent.
     */
    public static SongTabsFragment newInstance(boolean isDataLoaded) {
        SongTabsFragment fragment = new SongTabsFragment();
        Bundle args = new Bundle();
        args.putBoolean("isDataLoaded", isDataLoaded);
        fragment.setArguments(args);
        return fragment;
    }

    // Copies the bundled song list from the assets into the app's files directory
    public final void copyAssetToFiles() {

        // mkdirs also creates any missing parent directories; a directory that could not be made
        // shows up as an IOException from FileOutputStream below.
        String externalPath = requireActivity().getFilesDir().getAbsolutePath() + File.separator + "Apptrendsdata" ;
        File directory = new File(externalPath);
        if (!directory.exists()) {
            directory.mkdirs();
        }

        AssetManager assetManager = requireActivity().getAssets();

        InputStream in = null;
        OutputStream out = null;

        try {

            in = assetManager.open( "birthdaymaker.txt");
            // The path is recorded only after the asset opens; if open throws, assetJsonFilePath
            // keeps whatever value it had before.
            LaunchPage.assetJsonFilePath= requireActivity().getFilesDir().getAbsolutePath() + File.separator + "Apptrendsdata"+File.separator +"Jsondata1.txt";

            File outFile = new File(LaunchPage.assetJsonFilePath);

            // FileOutputStream truncates an existing file, so each call rewrites the copy with the
            // current asset contents.
            out = new FileOutputStream(outFile);

            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 at the end of the asset, which ends the loop: a 2500-byte asset is
            // copied as 1024, 1024 and 452 bytes.
            while((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            out.flush();
            out.close();
            in.close();

        } catch(IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentTabBinding.inflate(inflater, container);
        System.out.println("filetype " +LaunchPage.assetJsonFilePath);

        try {

            // getArguments() is null for a fragment built without arguments; the exception lands
            // in the outer catch before copyAssetToFiles has run, so loadSongsFromCache then reads
            // whatever path LaunchPage.assetJsonFilePath already holds.
            this.isDataLoaded = getArguments().getBoolean("isDataLoaded");
            searchedBackground = getArguments().getString("searchedbg");
            getArguments().getString("serachedframe");

            System.out.println("isDataLoadedmusic "+isDataLoaded);

            this.tabLayout = binding.tabLayout;
            this.viewPager = binding.viewPager;
            // This first link comes before any adapter exists; setupTabs links again once
            // songNames is filled.
            tabLayout.setupWithViewPager(viewPager);

            // Runs on every view creation and before either loader, so the copy exists and its
            // path is set when loadSongsFromCache needs it.
            copyAssetToFiles();

            // isDataLoaded picks the source: true reads the file at LaunchPage.jsonDataFilePath,
            // which itself falls back to the copy on a read or parse error, and false goes
            // straight to the copy.
            if (isDataLoaded) {
                if (NetworkUtils.isNetworkAvailable(getContext())) {
                    try {
                        loadSongsFromFile();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    loadSongsFromFile();
                }
            } else {
                loadSongsFromCache();
            }
        }

        catch (Exception e)
        {
            // Each load clears songNames before adding, so earlier loads leave nothing behind.
            e.printStackTrace();
            loadSongsFromCache();
        }
        return binding.root;
    }
    /**
     * Reads the file line by line, parses it, and collects each "Songs" entry's "name" in order
     * before building tabs. An unreadable or unparseable file falls back to loadSongsFromCache.
     * An entry without "name" stops the loop, keeping the names added before it.
     */
    public final void loadSongsFromFile() {
        try {

            String jsonFilePath = LaunchPage.jsonDataFilePath;
            this.songNames.clear();
            StringBuilder fileContent = null;

            File file = new File(jsonFilePath);
            StringBuilder text = new StringBuilder();

            try (BufferedReader br = new BufferedReader(new FileReader(file))) {
                String line;

                while ((line = br.readLine()) != null) {
                    // Each line gets '\n' back, which the JSON parser treats as whitespace.
                    text.append(line).append('\n');
                }

                br.close();
            } catch (IOException e) {
                e.printStackTrace();
                // Returning after the fallback keeps the partial or empty text from being parsed
                // here as well.
                loadSongsFromCache();
                return;
            }
            fileContent = text;

            // Parse the file content as a JSONObject
            try {
                songsJson = new JSONObject(fileContent.toString());
            } catch (JSONException e) {
                e.printStackTrace();
                loadSongsFromCache();
                return;
            }

            // Update your UI with the songs data
            try {
                // getJSONArray throws JSONException when "Songs" is missing or is not an array,
                // which skips setupTabs.
                JSONArray songsArray = songsJson.getJSONArray("Songs");
                for (int i = 0; i < songsArray.length(); i++) {
                    JSONObject songObject = songsArray.getJSONObject(i);
                    String songName = songObject.getString("name");
                    this.songNames.add(songName);
                }

                // Reached only when every entry had a name; a missing name throws out of the loop
                // past this call, so no tabs are rebuilt.
                setupTabs();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Same parse as loadSongsFromFile on the copy at LaunchPage.assetJsonFilePath, with no further
     * fallback. A read error leaves the text empty and the parse then fails, keeping the previous
     * songsJson, so names may come from an earlier parse; with none, the null access is caught by
     * the outer catch and no tabs are built.
     */
    public final void loadSongsFromCache() {

        try {

            String jsonFilePath = LaunchPage.assetJsonFilePath;
            this.songNames.clear();
            StringBuilder fileContent = null;

            File file = new File(jsonFilePath);
            StringBuilder text = new StringBuilder();

            try (BufferedReader br = new BufferedReader(new FileReader(file))) {
                String line;

                while ((line = br.readLine()) != null) {
                    text.append(line).append('\n');
                }

                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            fileContent = text;

            // Parse the file content as a JSONObject
            try {
                songsJson = new JSONObject(fileContent.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Update your UI with the songs data
            try {
                JSONArray songsArray = songsJson.getJSONArray("Songs");
                for (int i = 0; i < songsArray.length(); i++) {
                    JSONObject songObject = songsArray.getJSONObject(i);
                    String songName = songObject.getString("name");
                    this.songNames.add(songName);
                }

                setupTabs();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Must run after songNames is filled: it installs a fresh adapter, moves the pager to
     * selectedIndex and gives every tab a custom TextView. Tab j gets tab_select when it is the
     * selected index and tab_select_bg otherwise, with all other settings the same. getTabAt
     * relies on TabLayout having made one tab per adapter page; a null tab throws, the catch ends
     * the styling there, and no TabStyler is added.
     */
    public final void setupTabs() {


        try {

            tabLayout.setupWithViewPager(viewPager);
            setupPagerAdapter(viewPager);

            for (int i = 0; i < songNames.size(); i++) {

                // Each match overwrites selectedIndex, so the last one wins: with names "Kids",
                // "Party", "Kids" and searchedbg "Kids", the pager opens on index 2.
                if(((String) songNames.get(i)).equals(searchedBackground)){
                    selectedIndex = i;
                }

            }


            viewPager.setCurrentItem(selectedIndex);

            int i = selectedIndex;

            for (int j = 0; j < songNames.size(); j++) {

                TabLayout.Tab selectedTab, unSelectTab;

                if (i == j) {

                    // The layout's content description is set on every pass, so it ends as the
                    // last name.
                    tabLayout.setContentDescription((CharSequence) songNames.get(j));

                    tabTextView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tabtext, null);
                    tabTextView.setText((CharSequence) songNames.get(j));
                    tabTextView.setTextColor(Color.parseColor("#FFFFFF"));
                    tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
                    tabTextView.setTextSize(15);
                    tabTextView.setBackgroundResource(R.drawable.tab_select);
                    tabLayout.getTabAt(j).setCustomView(null);

                    selectedTab = tabLayout.getTabAt(j);
                    selectedTab.setCustomView(tabTextView);

                } else {
                    tabLayout.setContentDescription((CharSequence) songNames.get(j));

                    tabTextView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tabtext, null);
                    tabTextView.setText((CharSequence) songNames.get(j));
                    tabTextView.setTextColor(Color.parseColor("#FFFFFF"));
                    tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
                    tabTextView.setTextSize(15);
                    tabTextView.setBackgroundResource(R.drawable.tab_select_bg);
                    tabLayout.getTabAt(j).setCustomView(null);

                    unSelectTab = tabLayout.getTabAt(j);
                    unSelectTab.setCustomView(tabTextView);
                }

            }

            // A new TabStyler, built with this fragment, the pager and code 4, is added on each
            // setupTabs call.
            tabLayout.addOnTabSelectedListener(new TabStyler(this, viewPager, 4));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pages are built in songNames order and handed to the pager through a new TabPagerAdapter on
     * the child fragment manager, which ties the pages' lifecycle to this fragment.
     */
    public final void setupPagerAdapter(ViewPager viewPager) {

        try {
            TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), 4, false);
            adapter.fragments = new ArrayList<>();
            adapter.titles = new ArrayList<>();


            for (int i = 0; i < songNames.size(); i++) {

                Fragment frag= new SongListFragment();

                Bundle args = new Bundle();
                // Each page gets its index and name through "position" and "tabnames", along with
                // the shared isDataLoaded flag; "orientation" and "navigation" are put as null.
                args.putInt("position", i);
                args.putString("from", "allframe");
                args.putBoolean("isDataLoaded", isDataLoaded);
                args.putString("orientation", null);
                args.putString("navigation", null);
                args.putString("tabnames", (String) songNames.get(i));
                frag.setArguments(args);

                String title = (String) songNames.get(i);
                // Page fragments and tab titles are kept in parallel lists
                try {
                    adapter.fragments.add(frag);
                    adapter.titles.add(title);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Setting the adapter only once both lists are full lets the linked TabLayout build
            // its tabs from the finished adapter.
            viewPager.setAdapter(adapter);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
