/*
 * Holds references to one frame cell's views. The constructor only passes the item view up, so all
 * six fields start null and are assigned from outside the class.
 */
package app.photoframe;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public ImageView background;
    public LinearLayout container;
    public ImageView proBadge;
    public TextView subtitleText;
    public ImageView thumbnail;
    public TextView titleText;

    public FrameViewHolder(View view) {
        super(view);
    }
}
