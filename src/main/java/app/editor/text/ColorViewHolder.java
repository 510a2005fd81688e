/*
 * View holder for a color swatch row in a MixedItemAdapter. A tap records the row as selected and
 * reports the matching ColorItem to the adapter's inflater field, cast as a ColorSelectedListener.
 * It then redraws the whole list so the highlight moves.
 */
package app.editor.text;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.quarkworks.roundedframelayout.RoundedFrameLayout;

import app.templates.MixedItemAdapter;

import java.util.ArrayList;

public final class ColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public RoundedFrameLayout colorFrame;

    public final MixedItemAdapter owner;

    public View selectedMark;

    public ImageView paintIcon;

    public RoundedFrameLayout paintFrame;

    public View dotView;

    public ColorViewHolder(MixedItemAdapter owner, View view) {
        super(view);
        this.owner = owner;
        // A view of the wrong type throws a ClassCastException, which skips the later assignments
        // and leaves the row with no click listener.
        try {
            ImageView colorIcon = (ImageView) view.findViewById(R.id.ivColor);
            paintIcon = (ImageView) view.findViewById(R.id.vPaint);
            selectedMark = view.findViewById(R.id.vSelected);
            dotView = view.findViewById(R.id.vDotPaint);
            colorFrame = (RoundedFrameLayout) view.findViewById(R.id.rfColor);
            paintFrame = (RoundedFrameLayout) view.findViewById(R.id.rfPaint);
            view.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onClick(View view) {
        int selected;
        MixedItemAdapter adp = owner;
        try {
            // selectedPosition is written before the lookup. Taps while the position is unknown
            // are ignored, so the current highlight stays.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selected = adp.selectedPosition = position;
            ((ColorSelectedListener) adp.inflater).onColorSelected((ColorItem) ((ArrayList) adp.source).get(selected));
            adp.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
