/*
 * Gives a grid adapter stable item ids: each item object maps to an int from a counter that only
 * increases, even after a clear, and getItemId finds the item by position and looks up its id.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.dynamicgrid;

import android.widget.BaseAdapter;

import java.util.HashMap;
import java.util.List;

public abstract class AbstractDynamicGridAdapter extends BaseAdapter implements DynamicGridAdapterInterface{

    private HashMap<Object, Integer> mIdMap = new HashMap<Object, Integer>();

    private int nextStableId = 0;
    void addAllStableIds(List<?> objects) {
        for (Object object : objects) {
            addStableId(object);
        }
    }

    void addStableId(Object object) {
        mIdMap.put(object, nextStableId++);
    }

    void clearStableIds() {
        mIdMap.clear();
    }

    protected void removeStableId(Object object) {
        mIdMap.remove(object);
    }

    @Override
    public final long getItemId(int position) {
        // The range check uses the number of registered ids, so with three ids stored, position 3
        // returns -1 before any lookup.
        if (position < 0 || position >= mIdMap.size()) {
            return -1;
        }

        return mIdMap.get(getItem(position));
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }
}
