/*
 * Restyles the tabs of a TabLayout that is linked to a ViewPager, for eleven owner types chosen by
 * the integer kind. When a tab loses selection, onTabUnselected inflates a fresh TextView, fills
 * it with the name stored at the tab's position in the owner's name list, styles it and installs
 * it as that tab's custom view. onTabSelected first lets the superclass move the pager to the
 * tab's position, then builds the label in the same way with the selected style. Both handlers
 * cast the shared owner to the class fixed by kind and store the new label in one of that owner's
 * fields, so owner and kind must agree from construction on. The owner's name list and tabLayout
 * must be filled, in the same order, before any tab event arrives.
 */
package app.templates;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Sticker_Selection;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.Photoframes_Editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs.Gifs_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;

import java.io.File;

import app.animation.AnimationTabsFragment;
import app.borders.BorderTabFragment;
import app.editor.listeners.StatusTabFragment;
import app.music.SongTabsFragment;
import app.photoframe.FramesTabFragment;
import app.ui.NetworkUtils;

/**
 * One instance serves one pager and one owner. Only onTabSelected and onTabUnselected are
 * overridden, so reselecting the current tab runs the superclass's empty reselect handler and
 * leaves that tab's custom view as it is.
 */
public final class TabStyler extends TabLayout.ViewPagerOnTabSelectedListener {

    /**
     * The object whose tab strip is restyled. It is typed Object and cast in every case to the
     * class that kind selects, so an owner of another class throws ClassCastException at the first
     * tab event rather than at construction. Every event also writes a newly built label into one
     * of the owner's fields.
     */
    public final Object owner;
    /**
     * Selects the owner class, the name list and the label style. Values 0 through 9 each have
     * their own case in both handlers. Any other value, including a negative one, goes to the
     * default case, which expects a Statusmaker_editpage owner.
     */
    public final int kind;


    /**
     * The pager goes to the superclass, which keeps it and moves it to the tab's position when
     * super.onTabSelected runs. Nothing here checks that owner matches kind, or that viewPager is
     * the pager the owner's tabLayout controls.
     */
    public TabStyler(Object owner, ViewPager viewPager, int kind) {
        super(viewPager);
        this.kind = kind;
        this.owner = owner;
    }

    // Tab unselected: replaces the tab's custom view with a freshly styled label.
    @Override
    public void onTabUnselected(TabLayout.Tab tabItem) {
        // Every case ends in return, which keeps control from falling into the next case, where
        // owner would be cast to a different class. On a selection change, TabLayout calls this
        // for the previously selected tab before it calls onTabSelected for the new one.
        switch (kind) {
            case 0: {
                // The position is the tab's index in its TabLayout. The loop and getTabAt below
                // use it as an index into both the name list and the tab strip, so the list has to
                // be in the same order as the tabs.
                int tabPos = tabItem.getPosition();
                {
                    // Kind 0 requires a TemplateFragment, and its context serves as the inflater's
                    // context.
                    TemplateFragment ctrl = (TemplateFragment) owner;
                    // A new TextView is inflated on every call. With a null root it comes back
                    // without a parent, so setCustomView can attach it to a tab. headerText is
                    // overwritten each time and ends up referencing the label this handler built
                    // most recently.
                    ctrl.headerText = (TextView) LayoutInflater.from(ctrl.getContext()).inflate(R.layout.tabtext, null);
                    // The loop acts only at the first i that equals tabPos. Example: tabNames
                    // holds four names and tabPos is 2. i takes 0 and 1 with no match, then at 2
                    // the label gets tabNames.get(2) and is put on tab 2.
                    for (int i = 0; i <= ctrl.tabNames.size(); i++) {
                        if (tabPos == i) {
                            // Entries are cast to String, so every element of tabNames must be a
                            // string. Any other element type throws ClassCastException here.
                            ctrl.headerText.setText((String) ctrl.tabNames.get(i));
                            // The one-argument setTextSize is in scaled pixels, so 15 follows the
                            // user's font-size setting.
                            ctrl.headerText.setTextSize(15);
                            // parseColor reads a six-digit hex colour as fully opaque, so #FFFFFF
                            // becomes 0xFFFFFFFF, solid white.
                            ctrl.headerText.setTextColor(Color.parseColor("#FFFFFF"));
                            ctrl.headerText.setTypeface(Typeface.DEFAULT_BOLD);
                            ctrl.headerText.setBackgroundResource(R.drawable.tab_select_bg);

                            // The tab's current custom view is cleared before the new label is
                            // set, so the tab shows only the label built in this call.
                            ctrl.tabLayout.getTabAt(i).setCustomView(null);
                            ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.headerText);
                            // Breaking after the match skips the remaining indices, so one event
                            // restyles exactly one tab.
                            break;
                        }
                    }
                }
                return;
            }
            case 1: {
                // Kind 1 runs the same steps as kind 0, but takes its names from
                // BorderTabFragment's categoryList.
                int tabPos = tabItem.getPosition();
                {
                    BorderTabFragment ctrl = (BorderTabFragment) owner;
                    // The unselected-state label is kept in secondaryLabel, and the selected one
                    // in primaryLabel.
                    ctrl.secondaryLabel = (TextView) LayoutInflater.from(ctrl.getContext()).inflate(R.layout.tabtext, null);
                    for (int i = 0; i <= ctrl.categoryList.size(); i++) {
                        if (tabPos == i) {
                            // The tab at position p shows categoryList.get(p). Unlike kinds 0, 4,
                            // 7 and 9, no String cast is applied.
                            ctrl.secondaryLabel.setText(ctrl.categoryList.get(i));
                            ctrl.secondaryLabel.setTextSize(15);
                            ctrl.secondaryLabel.setTextColor(Color.parseColor("#FFFFFF"));
                            ctrl.secondaryLabel.setTypeface(Typeface.DEFAULT_BOLD);
                            // tab_select_bg marks the unselected state here, and the selected
                            // handler for kind 1 uses tab_select. The other settings are the same
                            // in both states, so the background is the only visible difference.
                            ctrl.secondaryLabel.setBackgroundResource(R.drawable.tab_select_bg);
                            ctrl.tabLayout.getTabAt(i).setCustomView(null);
                            ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.secondaryLabel);
                            break;
                        }
                    }
                }
                return;
            }
            case 2: {
                int tabPos = tabItem.getPosition();
                {
                    // The unselected-state label is kept in subtitleText, and the selected handler
                    // uses titleText.
                    MainActivity ctrl = (MainActivity) owner;
                    String root = ctrl.getFilesDir().getPath() + File.separator + "Birthday Video Maker" + File.separator + "ImageDownloads" + File.separator + "frames";

                    File folder = new File(root);


                    // This label is inflated from the application context rather than from the
                    // activity, so the application's theme, not the activity's, supplies any theme
                    // attributes the layout uses.
                    ctrl.subtitleText = (TextView) LayoutInflater.from(ctrl.getApplicationContext()).inflate(R.layout.tabtext, null);

                    // The chain tests dataLoaded first and calls NetworkUtils for connectivity
                    // only when dataLoaded is true. Every branch builds the label with the same
                    // text, typeface, size, background and colour, so the tab looks the same
                    // whichever branch runs.
                    if (!ctrl.dataLoaded) {


                        for (int i = 0; i <= ctrl.templateNames.size(); i++) {
                            if (tabPos == i) {
                                // Elements of templateNames carry a title field, and that becomes
                                // the label text. The tab at position p shows
                                // templateNames.get(p).title.
                                ctrl.subtitleText.setText(ctrl.templateNames.get(i).title);
                                ctrl.subtitleText.setTextSize(15);
                                // Typeface.create derives the normal-style variant of the owner's
                                // tabTypeface. A null family falls back to the default typeface.
                                ctrl.subtitleText.setTypeface(Typeface.create(ctrl.tabTypeface, Typeface.NORMAL));
                                ctrl.subtitleText.setBackgroundResource(R.drawable.tab_select_view);
                                ctrl.subtitleText.setTextColor(Color.parseColor("#ffffff"));

                                ctrl.tabLayout.getTabAt(i).setCustomView(null);
                                ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.subtitleText);
                                break;
                            }
                        }

                    } else if (NetworkUtils.isNetworkAvailable(ctrl.getApplicationContext())) {


                        // Reached when dataLoaded is true and NetworkUtils reports a connection.
                        for (int i = 0; i <= ctrl.templateNames.size(); i++) {
                            if (tabPos == i) {
                                ctrl.subtitleText.setText(ctrl.templateNames.get(i).title);
                                ctrl.subtitleText.setTextSize(15);
                                ctrl.subtitleText.setTypeface(Typeface.create(ctrl.tabTypeface, Typeface.NORMAL));
                                ctrl.subtitleText.setBackgroundResource(R.drawable.tab_select_view);
                                ctrl.subtitleText.setTextColor(Color.parseColor("#ffffff"));

                                ctrl.tabLayout.getTabAt(i).setCustomView(null);
                                ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.subtitleText);
                                break;
                            }
                        }


                    } else {

                        // Reached when dataLoaded is true and no connection is reported. The label
                        // is still built from templateNames, as in the other two branches.
                        for (int i = 0; i <= ctrl.templateNames.size(); i++) {
                            if (tabPos == i) {
                                ctrl.subtitleText.setText(ctrl.templateNames.get(i).title);
                                ctrl.subtitleText.setTextSize(15);
                                ctrl.subtitleText.setTypeface(Typeface.create(ctrl.tabTypeface, Typeface.NORMAL));
                                ctrl.subtitleText.setBackgroundResource(R.drawable.tab_select_view);
                                ctrl.subtitleText.setTextColor(Color.parseColor("#ffffff"));

                                ctrl.tabLayout.getTabAt(i).setCustomView(null);
                                ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.subtitleText);
                                break;
                            }
                        }


                    }
                }
                return;
            }
            case 3: {
                int tabPos = tabItem.getPosition();
                {
                    // Kind 3 reads its names from the static Sticker_Selection.stickerNames but
                    // writes to this owner's tabLayout. The static list therefore has to match
                    // this instance's tabs in count and order.
                    Sticker_Selection ctrl = (Sticker_Selection) owner;
                    // Stickers use their own tabtext_sticker layout at the larger size 18 with no
                    // background drawable. Selection shows only through text colour: #1B1B1B here
                    // and #f70054 in the selected handler.
                    ctrl.footerTextView = (TextView) LayoutInflater.from(ctrl.getApplicationContext()).inflate(R.layout.tabtext_sticker, null);
                    for (int i = 0; i <= Sticker_Selection.stickerNames.size(); i++) {
                        if (tabPos == i) {
                            // Sticker names are cast to String, so stickerNames must hold only
                            // strings.
                            ctrl.footerTextView.setText((String) Sticker_Selection.stickerNames.get(i));
                            ctrl.footerTextView.setTextSize(18);
                            ctrl.footerTextView.setTextColor(Color.parseColor("#1B1B1B"));
                            // The bold variant of the owner's typeface is used in both sticker
                            // states, so weight gives no cue for selection.
                            ctrl.footerTextView.setTypeface(Typeface.create(ctrl.typeface, Typeface.BOLD));
                            ctrl.tabLayout.getTabAt(i).setCustomView(null);
                            ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.footerTextView);
                            break;
                        }
                    }
                }
                return;
            }
            case 4: {
                int tabPos = tabItem.getPosition();
                {
                    // Kind 4 requires a SongTabsFragment and takes its tab names from songNames,
                    // cast to String.
                    SongTabsFragment ctrl = (SongTabsFragment) owner;
                    ctrl.subtitleView = (TextView) LayoutInflater.from(ctrl.getContext()).inflate(R.layout.tabtext, null);
                    for (int i = 0; i <= ctrl.songNames.size(); i++) {
                        if (tabPos == i) {
                            ctrl.subtitleView.setText((String) ctrl.songNames.get(i));
                            ctrl.subtitleView.setTextSize(15);
                            ctrl.subtitleView.setTextColor(Color.parseColor("#FFFFFF"));
                            ctrl.subtitleView.setTypeface(Typeface.DEFAULT_BOLD);
                            // tab_select_bg marks the unselected song tab. The selected handler
                            // for kind 4 uses tab_select, and all other styling matches.
                            ctrl.subtitleView.setBackgroundResource(R.drawable.tab_select_bg);
                            ctrl.tabLayout.getTabAt(i).setCustomView(null);
                            ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.subtitleView);
                            break;
                        }
                    }
                }
                return;
            }
            case 5: {
                int tabPos = tabItem.getPosition();
                {
                    FramesTabFragment ctrl = (FramesTabFragment) owner;
                    // The unselected-state label is stored in secondaryTextView, and the selected
                    // handler stores its label in selectedTextView. Code that reads these fields
                    // must follow these assignments, not the field names.
                    ctrl.secondaryTextView = (TextView) LayoutInflater.from(ctrl.getContext()).inflate(R.layout.tabtext, null);
                    // This tabNames belongs to FramesTabFragment and is separate from the field of
                    // the same name that kinds 0 and 7 read on their own owners.
                    for (int i = 0; i <= ctrl.tabNames.size(); i++) {
                        if (tabPos == i) {
                            ctrl.secondaryTextView.setText(ctrl.tabNames.get(i));
                            ctrl.secondaryTextView.setTextSize(15);
                            ctrl.secondaryTextView.setTextColor(Color.parseColor("#FFFFFF"));
                            ctrl.secondaryTextView.setTypeface(Typeface.DEFAULT_BOLD);
                            // Kind 5 uses the same background split as kinds 0, 1, 4, 7 and 9:
                            // tab_select_bg here, tab_select when selected.
                            ctrl.secondaryTextView.setBackgroundResource(R.drawable.tab_select_bg);
                            ctrl.tabLayout.getTabAt(i).setCustomView(null);
                            ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.secondaryTextView);
                            break;
                        }
                    }
                }
                return;
            }
            case 6: {
                int tabPos = tabItem.getPosition();
                {
                    // Kind 6 has the same structure as kind 2, but for Photoframes_Editpage. It
                    // reads tabItems and each item's name field instead of templateNames and
                    // title.
                    Photoframes_Editpage ctrl = (Photoframes_Editpage) owner;
                    String root = ctrl.getFilesDir().getPath() + File.separator + "Birthday Video Maker" + File.separator + "ImageDownloads" + File.separator + "frames";
                    File folder = new File(root);


                    // selectedTabText receives the unselected-state label. Kinds 8 and the default
                    // store their unselected labels in a field of the same name on their own owner
                    // classes.
                    ctrl.selectedTabText = (TextView) LayoutInflater.from(ctrl.getApplicationContext()).inflate(R.layout.tabtext, null);

                    // This owner's flag is isDataLoaded, not the dataLoaded checked by kinds 2, 8
                    // and the default. As in kind 2, all three branches produce an identical
                    // label.
                    if (!ctrl.isDataLoaded) {


                        for (int i = 0; i <= ctrl.tabItems.size(); i++) {
                            if (tabPos == i) {
                                // The tab at position p shows tabItems.get(p).name, set in
                                // normal-style tabTypeface at size 15, white, on tab_select_view.
                                ctrl.selectedTabText.setText(ctrl.tabItems.get(i).name);
                                ctrl.selectedTabText.setTextSize(15);
                                ctrl.selectedTabText.setTypeface(Typeface.create(ctrl.tabTypeface, Typeface.NORMAL));
                                ctrl.selectedTabText.setBackgroundResource(R.drawable.tab_select_view);
                                ctrl.selectedTabText.setTextColor(Color.parseColor("#ffffff"));

                                ctrl.tabLayout.getTabAt(i).setCustomView(null);
                                ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.selectedTabText);
                                break;
                            }
                        }

                    } else if (NetworkUtils.isNetworkAvailable(ctrl.getApplicationContext())) {


                        // Reached when isDataLoaded is true and a connection is available.
                        for (int i = 0; i <= ctrl.tabItems.size(); i++) {
                            if (tabPos == i) {
                                ctrl.selectedTabText.setText(ctrl.tabItems.get(i).name);
                                ctrl.selectedTabText.setTextSize(15);
                                ctrl.selectedTabText.setTypeface(Typeface.create(ctrl.tabTypeface, Typeface.NORMAL));
                                ctrl.selectedTabText.setBackgroundResource(R.drawable.tab_select_view);
                                ctrl.selectedTabText.setTextColor(Color.parseColor("#ffffff"));

                                ctrl.tabLayout.getTabAt(i).setCustomView(null);
                                ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.selectedTabText);
                                break;
                            }
                        }


                    } else {

                        // Reached when isDataLoaded is true and NetworkUtils reports no
                        // connection.
                        for (int i = 0; i <= ctrl.tabItems.size(); i++) {
                            if (tabPos == i) {
                                ctrl.selectedTabText.setText(ctrl.tabItems.get(i).name);
                                ctrl.selectedTabText.setTextSize(15);
                                ctrl.selectedTabText.setTypeface(Typeface.create(ctrl.tabTypeface, Typeface.NORMAL));
                                ctrl.selectedTabText.setBackgroundResource(R.drawable.tab_select_view);
                                ctrl.selectedTabText.setTextColor(Color.parseColor("#ffffff"));

                                ctrl.tabLayout.getTabAt(i).setCustomView(null);
                                ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.selectedTabText);
                                break;
                            }
                        }


                    }
                }
                return;
            }
            case 7: {
                int tabPos = tabItem.getPosition();
                {
                    AnimationTabsFragment ctrl = (AnimationTabsFragment) owner;
                    // The unselected-state label is kept in errorText, and the selected one in
                    // emptyText.
                    ctrl.errorText = (TextView) LayoutInflater.from(ctrl.getContext()).inflate(R.layout.tabtext, null);
                    // AnimationTabsFragment's tabNames entries are cast to String, so they must
                    // all be strings.
                    for (int i = 0; i <= ctrl.tabNames.size(); i++) {
                        if (tabPos == i) {
                            ctrl.errorText.setText((String) ctrl.tabNames.get(i));
                            ctrl.errorText.setTextSize(15);
                            ctrl.errorText.setTextColor(Color.parseColor("#FFFFFF"));
                            ctrl.errorText.setTypeface(Typeface.DEFAULT_BOLD);
                            // tab_select_bg for the unselected animation tab, while the selected
                            // handler for kind 7 uses tab_select.
                            ctrl.errorText.setBackgroundResource(R.drawable.tab_select_bg);
                            ctrl.tabLayout.getTabAt(i).setCustomView(null);
                            ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.errorText);
                            break;
                        }
                    }
                }
                return;
            }
            case 8: {
                int tabPos = tabItem.getPosition();
                {
                    // Kind 8 repeats kind 6's steps for a Gifs_editpage owner. Its label is
                    // inflated from the application context and stored in selectedTabText.
                    Gifs_editpage ctrl = (Gifs_editpage) owner;
                    ctrl.selectedTabText = (TextView) LayoutInflater.from(ctrl.getApplicationContext()).inflate(R.layout.tabtext, null);

                    // Here the flag is dataLoaded. It alone decides between the first branch and
                    // the network check, and each branch sets the same text and style.
                    if (!ctrl.dataLoaded) {


                        for (int i = 0; i <= ctrl.tabItems.size(); i++) {
                            if (tabPos == i) {
                                ctrl.selectedTabText.setText(ctrl.tabItems.get(i).name);
                                ctrl.selectedTabText.setTextSize(15);
                                ctrl.selectedTabText.setTypeface(Typeface.create(ctrl.tabTypeface, Typeface.NORMAL));
                                ctrl.selectedTabText.setBackgroundResource(R.drawable.tab_select_view);
                                ctrl.selectedTabText.setTextColor(Color.parseColor("#ffffff"));

                                ctrl.tabLayout.getTabAt(i).setCustomView(null);
                                ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.selectedTabText);
                                break;
                            }
                        }
                    } else if (NetworkUtils.isNetworkAvailable(ctrl.getApplicationContext())) {


                        // Reached when dataLoaded is true and a connection is reported.
                        for (int i = 0; i <= ctrl.tabItems.size(); i++) {
                            if (tabPos == i) {
                                ctrl.selectedTabText.setText(ctrl.tabItems.get(i).name);
                                ctrl.selectedTabText.setTextSize(15);
                                ctrl.selectedTabText.setTypeface(Typeface.create(ctrl.tabTypeface, Typeface.NORMAL));
                                ctrl.selectedTabText.setBackgroundResource(R.drawable.tab_select_view);
                                ctrl.selectedTabText.setTextColor(Color.parseColor("#ffffff"));

                                ctrl.tabLayout.getTabAt(i).setCustomView(null);
                                ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.selectedTabText);
                                break;
                            }
                        }


                    } else {

                        // Reached when dataLoaded is true and no connection is reported.
                        for (int i = 0; i <= ctrl.tabItems.size(); i++) {
                            if (tabPos == i) {
                                ctrl.selectedTabText.setText(ctrl.tabItems.get(i).name);
                                ctrl.selectedTabText.setTextSize(15);
                                ctrl.selectedTabText.setTypeface(Typeface.create(ctrl.tabTypeface, Typeface.NORMAL));
                                ctrl.selectedTabText.setBackgroundResource(R.drawable.tab_select_view);
                                ctrl.selectedTabText.setTextColor(Color.parseColor("#ffffff"));

                                ctrl.tabLayout.getTabAt(i).setCustomView(null);
                                ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.selectedTabText);
                                break;
                            }
                        }


                    }
                }
                return;
            }
            case 9: {
                int tabPos = tabItem.getPosition();
                {
                    // Kind 9 requires a StatusTabFragment. Its names come from al, whose entries
                    // are cast to String, and the tab at position p gets al.get(p).
                    StatusTabFragment ctrl = (StatusTabFragment) owner;
                    // titleText holds the unselected-state label and is replaced on every unselect
                    // event.
                    ctrl.titleText = (TextView) LayoutInflater.from(ctrl.getContext()).inflate(R.layout.tabtext, null);
                    for (int i = 0; i <= ctrl.al.size(); i++) {
                        if (tabPos == i) {
                            ctrl.titleText.setText((String) ctrl.al.get(i));
                            ctrl.titleText.setTextSize(15);
                            ctrl.titleText.setTextColor(Color.parseColor("#FFFFFF"));
                            ctrl.titleText.setTypeface(Typeface.DEFAULT_BOLD);
                            // Same background split as the other fragment kinds: tab_select_bg
                            // here, tab_select in the selected handler.
                            ctrl.titleText.setBackgroundResource(R.drawable.tab_select_bg);
                            ctrl.tabLayout.getTabAt(i).setCustomView(null);
                            ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.titleText);
                            break;
                        }
                    }
                }
                return;
            }
            default: {
                int tabPos = tabItem.getPosition();
                {
                    // The default case takes every kind outside 0 through 9 and casts owner to
                    // Statusmaker_editpage. Any other owner class throws ClassCastException here.
                    Statusmaker_editpage ctrl = (Statusmaker_editpage) owner;
                    ctrl.selectedTabText = (TextView) LayoutInflater.from(ctrl.getApplicationContext()).inflate(R.layout.tabtext, null);

                    // Same dataLoaded-then-network chain as kinds 2 and 8, and every branch
                    // applies identical styling.
                    if (!ctrl.dataLoaded) {


                        for (int i = 0; i <= ctrl.tabItems.size(); i++) {
                            if (tabPos == i) {
                                // The label text is the name field of tabItems.get(tabPos).
                                ctrl.selectedTabText.setText(ctrl.tabItems.get(i).name);
                                ctrl.selectedTabText.setTextSize(15);
                                ctrl.selectedTabText.setTypeface(Typeface.create(ctrl.tabTypeface, Typeface.NORMAL));
                                ctrl.selectedTabText.setBackgroundResource(R.drawable.tab_select_view);
                                ctrl.selectedTabText.setTextColor(Color.parseColor("#ffffff"));

                                ctrl.tabLayout.getTabAt(i).setCustomView(null);
                                ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.selectedTabText);
                                break;
                            }
                        }
                    } else if (NetworkUtils.isNetworkAvailable(ctrl.getApplicationContext())) {


                        for (int i = 0; i <= ctrl.tabItems.size(); i++) {
                            if (tabPos == i) {
                                ctrl.selectedTabText.setText(ctrl.tabItems.get(i).name);
                                ctrl.selectedTabText.setTextSize(15);
                                ctrl.selectedTabText.setTypeface(Typeface.create(ctrl.tabTypeface, Typeface.NORMAL));
                                ctrl.selectedTabText.setBackgroundResource(R.drawable.tab_select_view);
                                ctrl.selectedTabText.setTextColor(Color.parseColor("#ffffff"));

                                ctrl.tabLayout.getTabAt(i).setCustomView(null);
                                ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.selectedTabText);
                                break;
                            }
                        }


                    } else {

                        for (int i = 0; i <= ctrl.tabItems.size(); i++) {
                            if (tabPos == i) {
                                ctrl.selectedTabText.setText(ctrl.tabItems.get(i).name);
                                ctrl.selectedTabText.setTextSize(15);
                                ctrl.selectedTabText.setTypeface(Typeface.create(ctrl.tabTypeface, Typeface.NORMAL));
                                ctrl.selectedTabText.setBackgroundResource(R.drawable.tab_select_view);
                                ctrl.selectedTabText.setTextColor(Color.parseColor("#ffffff"));

                                ctrl.tabLayout.getTabAt(i).setCustomView(null);
                                ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.selectedTabText);
                                break;
                            }
                        }


                    }
                }
                return;
            }
        }
    }

    // Tab selected: moves the pager (superclass) and replaces the tab's custom view with a
    // label in the selected style.
    @Override
    public void onTabSelected(TabLayout.Tab tabItem) {
        // Unlike onTabUnselected, every case here calls the superclass first. Without that call,
        // tapping a tab would restyle it but leave the pager on its old page.
        switch (kind) {
            case 0: {
                // The position is read before the pager moves. The superclass reads the same tab
                // position, so the page and the restyled label share one index.
                int tabPos = tabItem.getPosition();
                // The superclass handler moves the pager before the selected label is rebuilt.
                super.onTabSelected(tabItem);
                {
                    TemplateFragment ctrl = (TemplateFragment) owner;
                    // The selected label is kept in footerText, and the unselected one in headerText.
                    ctrl.footerText = (TextView) LayoutInflater.from(ctrl.getContext()).inflate(R.layout.tabtext, null);
                    // Same lookup as the unselected handler: the loop acts at i equal to tabPos
                    // and then breaks.
                    for (int i = 0; i <= ctrl.tabNames.size(); i++) {
                        if (tabPos == i) {
                            // The selected and unselected labels for a tab show the same tabNames
                            // entry. Only their background and the owner field that stores them
                            // differ.
                            ctrl.footerText.setText((String) ctrl.tabNames.get(i));
                            ctrl.footerText.setTextSize(15);
                            ctrl.footerText.setTextColor(Color.parseColor("#FFFFFF"));
                            ctrl.footerText.setTypeface(Typeface.DEFAULT_BOLD);
                            // In this kind the selected background is tab_select and the
                            // unselected one is tab_select_bg. Size, colour and bold weight are the
                            // same in both states, so the background is the only visible
                            // difference.
                            ctrl.footerText.setBackgroundResource(R.drawable.tab_select);

                            ctrl.tabLayout.getTabAt(i).setCustomView(null);
                            // Installing the new label replaces the unselected label that
                            // onTabUnselected may have put on this tab earlier.
                            ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.footerText);
                            break;
                        }
                    }
                }

                return;
            }
            case 1: {
                int tabPos = tabItem.getPosition();
                // super.onTabSelected calls setCurrentItem on the stored pager with the tab's
                // position, so the page switches before the label is rebuilt.
                super.onTabSelected(tabItem);
                {
                    BorderTabFragment ctrl = (BorderTabFragment) owner;
                    // primaryLabel is overwritten on each selection and holds the label of the
                    // most recently selected border tab.
                    ctrl.primaryLabel = (TextView) LayoutInflater.from(ctrl.getContext()).inflate(R.layout.tabtext, null);
                    for (int i = 0; i <= ctrl.categoryList.size(); i++) {
                        if (tabPos == i) {
                            ctrl.primaryLabel.setText(ctrl.categoryList.get(i));
                            ctrl.primaryLabel.setTextSize(15);
                            ctrl.primaryLabel.setTextColor(Color.parseColor("#FFFFFF"));
                            ctrl.primaryLabel.setTypeface(Typeface.DEFAULT_BOLD);
                            // tab_select marks the selected state for kind 1. Text, size, colour
                            // and weight are the same as in the unselected label.
                            ctrl.primaryLabel.setBackgroundResource(R.drawable.tab_select);
                            ctrl.tabLayout.getTabAt(i).setCustomView(null);
                            ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.primaryLabel);
                            break;
                        }
                    }
                }

                return;
            }
            case 2: {
                int tabPos = tabItem.getPosition();
                // The pager moves for kind 2 whichever branch of the dataLoaded check runs below.
                super.onTabSelected(tabItem);
                {
                    MainActivity ctrl = (MainActivity) owner;
                    String root = ctrl.getFilesDir().getPath() + File.separator + "Birthday Video Maker" + File.separator + "ImageDownloads" + File.separator + "frames";

                    File folder = new File(root);


                    // titleText gets the selected label and subtitleText the unselected one. Both
                    // are inflated from the application context.
                    ctrl.titleText = (TextView) LayoutInflater.from(ctrl.getApplicationContext()).inflate(R.layout.tabtext, null);

                    // As in onTabUnselected, dataLoaded is tested first and the network only when
                    // it is true. Each branch installs the same label.
                    if (!ctrl.dataLoaded) {


                        for (int i = 0; i <= ctrl.templateNames.size(); i++) {
                            if (tabPos == i) {
                                // Here the typeface is set before the size, the reverse of the
                                // unselected handler. These setters are independent, so the order
                                // does not change the result.
                                ctrl.titleText.setText(ctrl.templateNames.get(i).title);

                                ctrl.titleText.setTypeface(Typeface.create(ctrl.tabTypeface, Typeface.NORMAL));
                                ctrl.titleText.setTextSize(15);
                                // For kinds 2, 6, 8 and the default, both states use the same
                                // tab_select_view background. They also share white text, size 15
                                // and the normal style of tabTypeface, so unselected and selected
                                // tabs are drawn alike.
                                ctrl.titleText.setBackgroundResource(R.drawable.tab_select_view);
                                ctrl.titleText.setTextColor(Color.parseColor("#ffffff"));

                                ctrl.tabLayout.getTabAt(i).setCustomView(null);
                                ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.titleText);
                                break;
                            }
                        }

                    } else if (NetworkUtils.isNetworkAvailable(ctrl.getApplicationContext())) {


                        // Reached when dataLoaded is true and a connection is available.
                        for (int i = 0; i <= ctrl.templateNames.size(); i++) {
                            if (tabPos == i) {
                                ctrl.titleText.setText(ctrl.templateNames.get(i).title);
                                ctrl.titleText.setTypeface(Typeface.create(ctrl.tabTypeface, Typeface.NORMAL));
                                ctrl.titleText.setTextSize(15);
                                ctrl.titleText.setBackgroundResource(R.drawable.tab_select_view);
                                ctrl.titleText.setTextColor(Color.parseColor("#ffffff"));

                                ctrl.tabLayout.getTabAt(i).setCustomView(null);
                                ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.titleText);
                                break;
                            }
                        }


                    } else {

                        // Reached when dataLoaded is true and no connection is reported. The
                        // styling is the same as in the branches above.
                        for (int i = 0; i <= ctrl.templateNames.size(); i++) {
                            if (tabPos == i) {
                                ctrl.titleText.setText(ctrl.templateNames.get(i).title);
                                ctrl.titleText.setTypeface(Typeface.create(ctrl.tabTypeface, Typeface.NORMAL));
                                ctrl.titleText.setTextSize(15);

                                ctrl.titleText.setBackgroundResource(R.drawable.tab_select_view);
                                ctrl.titleText.setTextColor(Color.parseColor("#ffffff"));

                                ctrl.tabLayout.getTabAt(i).setCustomView(null);
                                ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.titleText);
                                break;
                            }
                        }


                    }
                }
                return;
            }
            case 3: {
                int tabPos = tabItem.getPosition();
                // Sticker tabs move the pager in the same way as every other kind, before the
                // label is rebuilt.
                super.onTabSelected(tabItem);
                {
                    Sticker_Selection ctrl = (Sticker_Selection) owner;
                    // The selected label is kept in headerTextView, and the unselected one in
                    // footerTextView.
                    ctrl.headerTextView = (TextView) LayoutInflater.from(ctrl.getApplicationContext()).inflate(R.layout.tabtext_sticker, null);
                    // The selected sticker label reads the same static stickerNames list as the
                    // unselected one, at the same position.
                    for (int i = 0; i <= Sticker_Selection.stickerNames.size(); i++) {
                        if (tabPos == i) {
                            ctrl.headerTextView.setText((String) Sticker_Selection.stickerNames.get(i));
                            ctrl.headerTextView.setTypeface(Typeface.create(ctrl.typeface, Typeface.BOLD));
                            ctrl.headerTextView.setTextSize(18);
                            ctrl.headerTextView.setTextColor(Color.parseColor("#f70054"));
                            ctrl.tabLayout.getTabAt(i).setCustomView(null);
                            // The tabtext_sticker label replaces whatever custom view the tab held
                            // before.
                            ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.headerTextView);
                            break;
                        }
                    }
                }
                return;
            }
            case 4: {
                int tabPos = tabItem.getPosition();
                // The pager switches to the chosen song page before the label is rebuilt.
                super.onTabSelected(tabItem);
                {
                    SongTabsFragment ctrl = (SongTabsFragment) owner;
                    // The selected label is kept in titleView, and the unselected one in
                    // subtitleView.
                    ctrl.titleView = (TextView) LayoutInflater.from(ctrl.getContext()).inflate(R.layout.tabtext, null);
                    // songNames is indexed by tab position, cast to String, exactly as in the
                    // unselected handler for kind 4.
                    for (int i = 0; i <= ctrl.songNames.size(); i++) {
                        if (tabPos == i) {
                            ctrl.titleView.setText((String) ctrl.songNames.get(i));
                            ctrl.titleView.setTextSize(15);
                            ctrl.titleView.setTextColor(Color.parseColor("#FFFFFF"));
                            ctrl.titleView.setTypeface(Typeface.DEFAULT_BOLD);
                            // tab_select marks the selected song tab, and its unselected label
                            // uses tab_select_bg.
                            ctrl.titleView.setBackgroundResource(R.drawable.tab_select);
                            ctrl.tabLayout.getTabAt(i).setCustomView(null);
                            ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.titleView);
                            break;
                        }
                    }
                }
                return;
            }
            case 5: {
                int tabPos = tabItem.getPosition();
                // The pager switches to the frames page at this tab's position.
                super.onTabSelected(tabItem);
                {
                    FramesTabFragment ctrl = (FramesTabFragment) owner;
                    // The cast and lookup match the unselected handler for kind 5. Only the
                    // background drawable and the receiving field differ.
                    ctrl.selectedTextView = (TextView) LayoutInflater.from(ctrl.getContext()).inflate(R.layout.tabtext, null);
                    for (int i = 0; i <= ctrl.tabNames.size(); i++) {
                        if (tabPos == i) {
                            ctrl.selectedTextView.setText(ctrl.tabNames.get(i));
                            ctrl.selectedTextView.setTextSize(15);
                            ctrl.selectedTextView.setTextColor(Color.parseColor("#FFFFFF"));
                            ctrl.selectedTextView.setTypeface(Typeface.DEFAULT_BOLD);
                            // tab_select is the selected background for kind 5, while the
                            // unselected handler used tab_select_bg.
                            ctrl.selectedTextView.setBackgroundResource(R.drawable.tab_select);
                            ctrl.tabLayout.getTabAt(i).setCustomView(null);
                            ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.selectedTextView);
                            break;
                        }
                    }
                }
                return;
            }
            case 6: {
                int tabPos = tabItem.getPosition();
                // The pager for Photoframes_Editpage moves before the dataLoaded check below runs.
                super.onTabSelected(tabItem);
                {
                    Photoframes_Editpage ctrl = (Photoframes_Editpage) owner;
                    String root = ctrl.getFilesDir().getPath() + File.separator + "Birthday Video Maker" + File.separator + "ImageDownloads" + File.separator + "frames";
                    File folder = new File(root);


                    // The selected label goes to unselectedTabText, next to the selectedTabText
                    // used by the unselected handler.
                    ctrl.unselectedTabText = (TextView) LayoutInflater.from(ctrl.getApplicationContext()).inflate(R.layout.tabtext, null);

                    // The flag is again isDataLoaded, as in kind 6's unselected handler. All three
                    // branches install the same label.
                    if (!ctrl.isDataLoaded) {


                        for (int i = 0; i <= ctrl.tabItems.size(); i++) {
                            if (tabPos == i) {
                                // The tab at position p shows tabItems.get(p).name in both states,
                                // because the two handlers read the same list.
                                ctrl.unselectedTabText.setText(ctrl.tabItems.get(i).name);

                                ctrl.unselectedTabText.setTypeface(Typeface.create(ctrl.tabTypeface, Typeface.NORMAL));
                                ctrl.unselectedTabText.setTextSize(15);
                                ctrl.unselectedTabText.setBackgroundResource(R.drawable.tab_select_view);
                                ctrl.unselectedTabText.setTextColor(Color.parseColor("#ffffff"));

                                ctrl.tabLayout.getTabAt(i).setCustomView(null);
                                ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.unselectedTabText);
                                break;
                            }
                        }

                    } else if (NetworkUtils.isNetworkAvailable(ctrl.getApplicationContext())) {


                        // Reached when isDataLoaded is true and a connection is available.
                        for (int i = 0; i <= ctrl.tabItems.size(); i++) {
                            if (tabPos == i) {
                                ctrl.unselectedTabText.setText(ctrl.tabItems.get(i).name);
                                ctrl.unselectedTabText.setTypeface(Typeface.create(ctrl.tabTypeface, Typeface.NORMAL));
                                ctrl.unselectedTabText.setTextSize(15);
                                ctrl.unselectedTabText.setBackgroundResource(R.drawable.tab_select_view);
                                ctrl.unselectedTabText.setTextColor(Color.parseColor("#ffffff"));

                                ctrl.tabLayout.getTabAt(i).setCustomView(null);
                                ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.unselectedTabText);
                                break;
                            }
                        }


                    } else {

                        // Reached when isDataLoaded is true and no connection is reported.
                        for (int i = 0; i <= ctrl.tabItems.size(); i++) {
                            if (tabPos == i) {
                                ctrl.unselectedTabText.setText(ctrl.tabItems.get(i).name);
                                ctrl.unselectedTabText.setTypeface(Typeface.create(ctrl.tabTypeface, Typeface.NORMAL));
                                ctrl.unselectedTabText.setTextSize(15);

                                ctrl.unselectedTabText.setBackgroundResource(R.drawable.tab_select_view);
                                ctrl.unselectedTabText.setTextColor(Color.parseColor("#ffffff"));

                                ctrl.tabLayout.getTabAt(i).setCustomView(null);
                                ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.unselectedTabText);
                                break;
                            }
                        }


                    }
                }
                return;
            }
            case 7: {
                int tabPos = tabItem.getPosition();
                // The pager moves to the animation page at this tab's position.
                super.onTabSelected(tabItem);
                {
                    AnimationTabsFragment ctrl = (AnimationTabsFragment) owner;
                    // emptyText is overwritten on each selection and holds the most recently
                    // selected animation tab's label.
                    ctrl.emptyText = (TextView) LayoutInflater.from(ctrl.getContext()).inflate(R.layout.tabtext, null);
                    for (int i = 0; i <= ctrl.tabNames.size(); i++) {
                        if (tabPos == i) {
                            ctrl.emptyText.setText((String) ctrl.tabNames.get(i));
                            ctrl.emptyText.setTextSize(15);
                            ctrl.emptyText.setTextColor(Color.parseColor("#FFFFFF"));
                            ctrl.emptyText.setTypeface(Typeface.DEFAULT_BOLD);
                            // tab_select marks the selected animation tab. Its unselected label
                            // uses tab_select_bg with otherwise equal styling.
                            ctrl.emptyText.setBackgroundResource(R.drawable.tab_select);
                            ctrl.tabLayout.getTabAt(i).setCustomView(null);
                            ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.emptyText);
                            break;
                        }
                    }
                }
                return;
            }
            case 8: {
                int tabPos = tabItem.getPosition();
                // The Gifs_editpage pager moves first, as in every other case.
                super.onTabSelected(tabItem);
                {
                    Gifs_editpage ctrl = (Gifs_editpage) owner;
                    // The selected label goes to unselectedTabText, and the unselected one to
                    // selectedTabText.
                    ctrl.unselectedTabText = (TextView) LayoutInflater.from(ctrl.getApplicationContext()).inflate(R.layout.tabtext, null);

                    // The dataLoaded flag chooses the first branch or the network check. Each
                    // branch sets the same text, typeface, size, background and colour.
                    if (!ctrl.dataLoaded) {


                        for (int i = 0; i <= ctrl.tabItems.size(); i++) {
                            if (tabPos == i) {
                                ctrl.unselectedTabText.setText(ctrl.tabItems.get(i).name);
                                ctrl.unselectedTabText.setTypeface(Typeface.create(ctrl.tabTypeface, Typeface.NORMAL));
                                ctrl.unselectedTabText.setTextSize(15);

                                ctrl.unselectedTabText.setBackgroundResource(R.drawable.tab_select_view);
                                ctrl.unselectedTabText.setTextColor(Color.parseColor("#ffffff"));

                                ctrl.tabLayout.getTabAt(i).setCustomView(null);
                                ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.unselectedTabText);
                                break;
                            }
                        }

                    } else if (NetworkUtils.isNetworkAvailable(ctrl.getApplicationContext())) {


                        // Reached when dataLoaded is true and a connection is reported.
                        for (int i = 0; i <= ctrl.tabItems.size(); i++) {
                            if (tabPos == i) {
                                ctrl.unselectedTabText.setText(ctrl.tabItems.get(i).name);
                                ctrl.unselectedTabText.setTypeface(Typeface.create(ctrl.tabTypeface, Typeface.NORMAL));
                                ctrl.unselectedTabText.setTextSize(15);

                                ctrl.unselectedTabText.setBackgroundResource(R.drawable.tab_select_view);
                                ctrl.unselectedTabText.setTextColor(Color.parseColor("#ffffff"));

                                ctrl.tabLayout.getTabAt(i).setCustomView(null);
                                ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.unselectedTabText);
                                break;
                            }
                        }


                    } else {

                        // Reached when dataLoaded is true and no connection is reported.
                        for (int i = 0; i <= ctrl.tabItems.size(); i++) {
                            if (tabPos == i) {
                                ctrl.unselectedTabText.setText(ctrl.tabItems.get(i).name);
                                ctrl.unselectedTabText.setTypeface(Typeface.create(ctrl.tabTypeface, Typeface.NORMAL));
                                ctrl.unselectedTabText.setTextSize(15);

                                ctrl.unselectedTabText.setBackgroundResource(R.drawable.tab_select_view);
                                ctrl.unselectedTabText.setTextColor(Color.parseColor("#ffffff"));

                                ctrl.tabLayout.getTabAt(i).setCustomView(null);
                                ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.unselectedTabText);
                                break;
                            }
                        }


                    }
                }
                return;
            }
            case 9: {
                int tabPos = tabItem.getPosition();
                // The StatusTabFragment pager switches to the selected page before the label is
                // built.
                super.onTabSelected(tabItem);
                {
                    StatusTabFragment ctrl = (StatusTabFragment) owner;
                    // The selected label is kept in tabText, and the unselected one in titleText.
                    ctrl.tabText = (TextView) LayoutInflater.from(ctrl.getContext()).inflate(R.layout.tabtext, null);
                    // al is indexed by tab position and its entries are cast to String, as in kind
                    // 9's unselected handler.
                    for (int i = 0; i <= ctrl.al.size(); i++) {
                        if (tabPos == i) {
                            ctrl.tabText.setText((String) ctrl.al.get(i));
                            ctrl.tabText.setTextSize(15);
                            ctrl.tabText.setTextColor(Color.parseColor("#FFFFFF"));
                            ctrl.tabText.setTypeface(Typeface.DEFAULT_BOLD);
                            // tab_select marks the selected status tab, and its unselected label
                            // has tab_select_bg.
                            ctrl.tabText.setBackgroundResource(R.drawable.tab_select);
                            ctrl.tabLayout.getTabAt(i).setCustomView(null);
                            ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.tabText);
                            break;
                        }
                    }
                }
                return;
            }
            // This is the selected counterpart of the default case above. It has the same owner
            // requirement and stores its label in unselectedTabText.
            default: {
                int tabPos = tabItem.getPosition();
                // The pager moves for the default kind before its label is rebuilt.
                super.onTabSelected(tabItem);
                {
                    Statusmaker_editpage ctrl = (Statusmaker_editpage) owner;
                    ctrl.unselectedTabText = (TextView) LayoutInflater.from(ctrl.getApplicationContext()).inflate(R.layout.tabtext, null);

                    // dataLoaded is checked first and the network only when it is true. Every
                    // branch gives the same result.
                    if (!ctrl.dataLoaded) {


                        for (int i = 0; i <= ctrl.tabItems.size(); i++) {
                            if (tabPos == i) {
                                // The tab at position p shows tabItems.get(p).name, styled the
                                // same as its unselected label, tab_select_view background
                                // included.
                                ctrl.unselectedTabText.setText(ctrl.tabItems.get(i).name);
                                ctrl.unselectedTabText.setTypeface(Typeface.create(ctrl.tabTypeface, Typeface.NORMAL));
                                ctrl.unselectedTabText.setTextSize(15);
                                ctrl.unselectedTabText.setBackgroundResource(R.drawable.tab_select_view);
                                ctrl.unselectedTabText.setTextColor(Color.parseColor("#ffffff"));

                                ctrl.tabLayout.getTabAt(i).setCustomView(null);
                                ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.unselectedTabText);
                                break;
                            }
                        }

                    } else if (NetworkUtils.isNetworkAvailable(ctrl.getApplicationContext())) {


                        // Reached when dataLoaded is true and a connection is available.
                        for (int i = 0; i <= ctrl.tabItems.size(); i++) {
                            if (tabPos == i) {
                                ctrl.unselectedTabText.setText(ctrl.tabItems.get(i).name);
                                ctrl.unselectedTabText.setTypeface(Typeface.create(ctrl.tabTypeface, Typeface.NORMAL));
                                ctrl.unselectedTabText.setTextSize(15);
                                ctrl.unselectedTabText.setBackgroundResource(R.drawable.tab_select_view);
                                ctrl.unselectedTabText.setTextColor(Color.parseColor("#ffffff"));

                                ctrl.tabLayout.getTabAt(i).setCustomView(null);
                                ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.unselectedTabText);
                                break;
                            }
                        }


                    } else {

                        // Reached when dataLoaded is true and NetworkUtils reports no connection.
                        for (int i = 0; i <= ctrl.tabItems.size(); i++) {
                            if (tabPos == i) {
                                ctrl.unselectedTabText.setText(ctrl.tabItems.get(i).name);
                                ctrl.unselectedTabText.setTypeface(Typeface.create(ctrl.tabTypeface, Typeface.NORMAL));
                                ctrl.unselectedTabText.setTextSize(15);
                                ctrl.unselectedTabText.setBackgroundResource(R.drawable.tab_select_view);
                                ctrl.unselectedTabText.setTextColor(Color.parseColor("#ffffff"));

                                ctrl.tabLayout.getTabAt(i).setCustomView(null);
                                ctrl.tabLayout.getTabAt(i).setCustomView(ctrl.unselectedTabText);
                                break;
                            }
                        }


                    }
                }
                return;
            }
        }
    }
}
