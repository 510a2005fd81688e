package app.gallery3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.s1_2;

/**
 * The view fields start null. Whoever creates the holder must assign them.
 */
public final class ItemViewHolder extends s1_2 {
    public LinearLayout container;
    public ImageView thumbnail;
    public TextView title;
    public TextView subtitle;

    public ItemViewHolder(View view) {
        super(view);
    }
}
