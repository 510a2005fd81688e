/*
 * Inflates the image viewer layout and keeps typed references to its root and five children. Each
 * child is looked up by id once, at inflation, so callers never search the view tree again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import viewutil.ViewFinder;

/**
 * View binding of the image viewer layout (viewer.xml).
 */
public final class ViewerBinding {
    /**
     * The same object that getRoot returns.
     */
    public final LinearLayout rootView;
    public final TextView titleText;
    public final FrameLayout bannerContainer;
    public final ImageButton actionButton;
    public final RelativeLayout adLayout;
    public final LinearLayout menuLayout;

    private ViewerBinding(LinearLayout rootView, TextView titleText, FrameLayout bannerContainer, ImageButton actionButton, RelativeLayout adLayout, LinearLayout menuLayout) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.bannerContainer = bannerContainer;
        this.actionButton = actionButton;
        this.adLayout = adLayout;
        this.menuLayout = menuLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewerBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller must attach getRoot() to its own container.
        View root = inflater.inflate(R.layout.viewer, null, false);
        // The layout's root must be a LinearLayout, or the cast throws. The ids map as follows:
        // back to actionButton, bottom_bar to menuLayout, add_bannerlayout to bannerContainer and
        // ad_lay to adLayout.
        return new ViewerBinding((LinearLayout) root,
                ViewFinder.findChildViewById(root, R.id.titletext),
                ViewFinder.findChildViewById(root, R.id.add_bannerlayout),
                ViewFinder.findChildViewById(root, R.id.back),
                ViewFinder.findChildViewById(root, R.id.ad_lay),
                ViewFinder.findChildViewById(root, R.id.bottom_bar));
    }
}
