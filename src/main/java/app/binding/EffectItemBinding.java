package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.quarkworks.roundedframelayout.RoundedFrameLayout;

/**
 * Typed references to the views of one list row: an effect thumbnail in its rounded frame
 * (bg_recycle_effect), an exit-screen app with its label, or a sticker thumbnail in its card
 * (sticker_card_item). Fields a row does not have stay null.
 */
public final class EffectItemBinding {
    public final View root;
    public final ImageView image;
    public final RoundedFrameLayout frame;
    public final TextView text;
    public final CardView cardView;

    /** An effect row; kind is the row kind the adapter gives it. */
    public EffectItemBinding(LinearLayout root, ImageView image, RoundedFrameLayout frame, int kind) {
        this(root, image, frame, null, null);
    }

    /** An app row of the exit screen; kind is the row kind the adapter gives it. */
    public EffectItemBinding(RelativeLayout root, ImageView image, TextView text, int kind) {
        this(root, image, null, text, null);
    }

    private EffectItemBinding(View root, ImageView image, RoundedFrameLayout frame, TextView text, CardView cardView) {
        this.root = root;
        this.image = image;
        this.frame = frame;
        this.text = text;
        this.cardView = cardView;
    }

    /** Inflates a sticker thumbnail row (sticker_card_item) for parent without attaching it. */
    public static EffectItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.sticker_card_item, parent, false);
        return new EffectItemBinding(view, (ImageView) view.findViewById(R.id.sticker_image), null, null,
                (CardView) view.findViewById(R.id.sticker_card));
    }
}
