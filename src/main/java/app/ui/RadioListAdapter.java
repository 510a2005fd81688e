/*
 * Array adapter that draws each item as a row with an icon taken from icons and a checked text
 * label. Only the row whose position equals selected is checked.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

public final class RadioListAdapter extends ArrayAdapter {
    public int[] icons;
    public int selected;

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2 = null;
        try {
            // getContext() must be an Activity. Otherwise the cast throws, the error is logged and
            // null is returned for that row.
            view2 = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.radiobtn_list_item, viewGroup, false);
            ((ImageView) view2.findViewById(R.id.image)).setImageResource(this.icons[i]);
            CheckedTextView checkedTextView = (CheckedTextView) view2.findViewById(R.id.check);
            checkedTextView.setText((CharSequence) getItem(i));
            if (i == this.selected) {
                checkedTextView.setChecked(true);
            }
        } catch (Exception e) {
            Log.e("error", e.getMessage());
        }
        return view2;
    }

    public RadioListAdapter(Context context, int i, Object[] objArr) {
        super(context, i, objArr);
    }
}
