/*
 * Inflates the fragment_tab layout once and keeps its root, tab container, tab strip and pager as
 * final fields, so callers read them without repeated lookups. The constructor is private, so
 * inflate is the only way to get one.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.google.android.material.tabs.TabLayout;

/** Holds typed references to the views of the fragment_tab layout: the tab strip over its pager. */
public final class FragmentTabBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RelativeLayout tabContainer;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Takes the views as already found and checks nothing, so inflate alone decides which id fills
     * which field.
     */
    private FragmentTabBinding(RelativeLayout root, RelativeLayout tabContainer, TabLayout tabLayout, ViewPager viewPager) {
        this.root = root;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /** Inflates fragment_tab for parent without attaching it. */
    public static FragmentTabBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.fragment_tab, parent, false);
        // The casts require the layout's root to be a RelativeLayout and its three ids to name
        // views of exactly these types.
        return new FragmentTabBinding((RelativeLayout) view,
                (RelativeLayout) view.findViewById(R.id.tabContainer),
                (TabLayout) view.findViewById(R.id.tabLayout),
                (ViewPager) view.findViewById(R.id.viewPager));
    }
}
