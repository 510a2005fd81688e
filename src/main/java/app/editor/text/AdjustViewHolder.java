/*
 * Binds one adjust-tool row's icon and label, and sends taps on its clickable container to a
 * shared click listener built with this holder and the code 15.
 */
package app.editor.text;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ActionClickListener2;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

public final class AdjustViewHolder extends RecyclerView.ViewHolder {

    public final EffectAdapter adapter;

    public final ImageView icon;

    public final TextView name;

    public AdjustViewHolder(EffectAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // These casts need item_adjust to supply an ImageView at ivIcon, a TextView at tvName and
        // a LinearLayout at rlClick, or the constructor throws.
        icon = (ImageView) view.findViewById(R.id.ivIcon);
        name = (TextView) view.findViewById(R.id.tvName);
        ((LinearLayout) view.findViewById(R.id.rlClick)).setOnClickListener(new ActionClickListener2(this, 15));
    }
}
