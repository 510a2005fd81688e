package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.hlistview.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontal list: one row of the adapter's views in a horizontal scroller, rebuilt whenever
 * the adapter's data changes.
 */
public class HListView extends HorizontalScrollView {
    private final LinearLayout row;
    private ListAdapter adapter;
    private boolean headerDividersEnabled;
    private boolean footerDividersEnabled;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillRow();
        }

        @Override
        public void onInvalidated() {
            fillRow();
        }
    };

    public HListView(Context context) {
        this(context, null);
    }

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null)
            this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null)
            adapter.registerDataSetObserver(observer);
        fillRow();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setHeaderDividersEnabled(boolean enabled) {
        headerDividersEnabled = enabled;
    }

    public void setFooterDividersEnabled(boolean enabled) {
        footerDividersEnabled = enabled;
    }

    private void fillRow() {
        row.removeAllViews();
        if (adapter == null)
            return;
        for (int i = 0; i < adapter.getCount(); i++)
            row.addView(adapter.getView(i, null, row));
    }
}
