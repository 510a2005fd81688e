/*
 * Shows a bottom sheet built from a layout with two tappable text entries. Each entry gets its own
 * click listener that holds this fragment and an index, 0 for the first entry and 1 for the
 * second.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetFragment extends BottomSheetDialogFragment {
    public String label;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.bottomsheet, viewGroup, false);
        TextView textView = (TextView) inflate.findViewById(R.id.textView1);
        TextView textView2 = (TextView) inflate.findViewById(R.id.textView2);
        // One listener class serves both entries; the second argument tells them apart, so
        // swapping 0 and 1 swaps what each entry does.
        textView.setOnClickListener(new ReportClickListener2(this, 0));
        textView2.setOnClickListener(new ReportClickListener2(this, 1));
        return inflate;
    }
}
