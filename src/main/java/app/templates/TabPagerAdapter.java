package app.templates;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import java.util.ArrayList;

/**
 * Pager adapter that serves fragments and their tab titles from two parallel lists. addFragment
 * appends one entry to each, so index i of titles labels fragment i, and getCount, getItem and
 * getPageTitle read those lists by position. The mode chosen at construction is stored, but every
 * branch of every method does the same thing for any value. With the three-argument constructor
 * both lists start null, and the caller must assign them before any other call, as
 * TemplateFragment.setupPagerAdapter does.
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {
	
	/**
	 * Raw list: getItem casts each entry back to Fragment, so any other type stored here fails
	 * there with ClassCastException.
	 */
	public ArrayList fragments;
	/**
	 * Raw list whose entries getPageTitle casts to CharSequence; the Strings that addFragment
	 * stores satisfy that cast.
	 */
	public ArrayList titles;
	public final int mode;
	
	public TabPagerAdapter(FragmentManager fragmentManager, int variant) {
		super(fragmentManager);
		this.mode = variant;
		fragments = new ArrayList();
		titles = new ArrayList();
	}
	
	// Leaves the fragment and title lists for the caller to create
	public TabPagerAdapter(FragmentManager fragmentManager, int variant, boolean skipLists) {
		// The boolean is never read: whatever its value, fragments and titles stay null until
		// assigned, and getCount would then throw NullPointerException.
		super(fragmentManager);
		this.mode = variant;
	}
	
	@Override
	public final int getCount() {
		switch (mode) {
			case 0 : return fragments.size();
			case 1 : return fragments.size();
			case 2 : return fragments.size();
			case 3 : return fragments.size();
			case 4 : return fragments.size();
			case 5 : return fragments.size();
			case 6 : return fragments.size();
			case 7 : return fragments.size();
			case 8 : return fragments.size();
			case 9 : return fragments.size();
			case 10 : return fragments.size();
			default : return fragments.size();
		}
	}
	
	@Override
	public final CharSequence getPageTitle(int position) {
		switch (mode) {
			case 0 : return (CharSequence)titles.get(position);
			case 1 : return (CharSequence)titles.get(position);
			case 2 : return (CharSequence)titles.get(position);
			case 3 : return (CharSequence)titles.get(position);
			case 4 : return (CharSequence)titles.get(position);
			case 5 : return (CharSequence)titles.get(position);
			case 6 : return (CharSequence)titles.get(position);
			case 7 : return (CharSequence)titles.get(position);
			case 8 : return (CharSequence)titles.get(position);
			case 9 : return (CharSequence)titles.get(position);
			case 10 : return (CharSequence)titles.get(position);
			default : return (CharSequence)titles.get(position);
		}
	}
	
	@Override
	public final Fragment getItem(int position) {
		switch (mode) {
			case 0 : return (Fragment)fragments.get(position);
			case 1 : return (Fragment)fragments.get(position);
			case 2 : return (Fragment)fragments.get(position);
			case 3 : return (Fragment)fragments.get(position);
			case 4 : return (Fragment)fragments.get(position);
			case 5 : return (Fragment)fragments.get(position);
			case 6 : return (Fragment)fragments.get(position);
			case 7 : return (Fragment)fragments.get(position);
			case 8 : return (Fragment)fragments.get(position);
			case 9 : return (Fragment)fragments.get(position);
			case 10 : return (Fragment)fragments.get(position);
			default : return (Fragment)fragments.get(position);
		}
	}
	
	/**
	 * The fragment is appended before its title. An exception from either add, including
	 * NullPointerException when the lists were never assigned, is printed and swallowed, so the
	 * caller gets no signal that the page was not added.
	 */
	public void addFragment(Fragment fragment, String title) {
		switch (mode) {
			case 0 : try {
				fragments.add(fragment);
				titles.add(title);
			} catch(Exception e) {
				e.printStackTrace();
			}
			break;
			case 1 : try {
				fragments.add(fragment);
				titles.add(title);
			} catch(Exception e) {
				e.printStackTrace();
			}
			break;
			case 2 : try {
				fragments.add(fragment);
				titles.add(title);
			} catch(Exception e) {
				e.printStackTrace();
			}
			break;
			case 3 : try {
				fragments.add(fragment);
				titles.add(title);
			} catch(Exception e) {
				e.printStackTrace();
			}
			break;
			case 4 : try {
				fragments.add(fragment);
				titles.add(title);
			} catch(Exception e) {
				e.printStackTrace();
			}
			break;
			case 5 : try {
				fragments.add(fragment);
				titles.add(title);
			} catch(Exception e) {
				e.printStackTrace();
			}
			break;
			case 6 : try {
				fragments.add(fragment);
				titles.add(title);
			} catch(Exception e) {
				e.printStackTrace();
			}
			break;
			case 7 : try {
				fragments.add(fragment);
				titles.add(title);
			} catch(Exception e) {
				e.printStackTrace();
			}
			break;
			case 8 : try {
				fragments.add(fragment);
				titles.add(title);
			} catch(Exception e) {
				e.printStackTrace();
			}
			break;
			case 9 : try {
				fragments.add(fragment);
				titles.add(title);
			} catch(Exception e) {
				e.printStackTrace();
			}
			break;
			default : try {
				fragments.add(fragment);
				titles.add(title);
			} catch(Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}

}
