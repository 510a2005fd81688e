package app.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.quarkworks.roundedframelayout.RoundedFrameLayout;

/**
 * Typed references to the views of one frame_list_item row, shared by the template, photo-frame,
 * animation and frame lists of MixedItemAdapter: a thumbnail in a rounded, border-marked frame and
 * the badge over its corner, inside a clickable container.
 */
public final class AdServiceProvider {
    public final LinearLayout root;
    public final ImageView image;
    public final RelativeLayout container;
    public final ImageView overlayImage;
    public final RoundedFrameLayout roundedFrame;

    private AdServiceProvider(LinearLayout root, ImageView image, RelativeLayout container, ImageView overlayImage, RoundedFrameLayout roundedFrame) {
        this.root = root;
        this.image = image;
        this.container = container;
        this.overlayImage = overlayImage;
        this.roundedFrame = roundedFrame;
    }

    /** Inflates a row for parent without attaching it. */
    public static AdServiceProvider inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.frame_list_item, parent, false);
        return new AdServiceProvider((LinearLayout) view,
                (ImageView) view.findViewById(R.id.frame_iv),
                (RelativeLayout) view.findViewById(R.id.imageLayout),
                (ImageView) view.findViewById(R.id.fav),
                (RoundedFrameLayout) view.findViewById(R.id.frame_card));
    }
}
