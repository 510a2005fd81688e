/*
 * RecyclerView holder for one song row. Its title, icon and duration views start null and must be
 * assigned before the row is bound.
 */
package garnelia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SongViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public ImageView iconImage;
    public TextView durationText;

    public SongViewHolder(View view) {
        super(view);
    }
}
