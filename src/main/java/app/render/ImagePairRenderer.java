/*
 * Picks, for each slide index, a transition built on the shared preview layout and feeds it the
 * two bitmaps. bind reads the slide's (type, variant) pair, asks createTransition for the matching
 * effect, and then does one of two things. With no effect, it fills the layout with a plain
 * full-size ImageView that shows the first bitmap. Otherwise it hands both bitmaps to the
 * transition after setting its cycle count. The latest transition stays in the transition field
 * until the next bind replaces it.
 */
package app.render;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import app.geometry.FloatPoint;
import app.slideshow.motion.MotionPreviewLayout;
import app.transition.BlurTransition;
import app.transition.BrushMaskEffect;
import app.transition.CircleRevealTransition;
import app.transition.CubeTransition;
import app.transition.DotsTransition;
import app.transition.FlipTransition;
import app.transition.FlipTransition2;
import app.transition.FoldTransition;
import app.transition.ImageTransition;
import app.transition.OverlayTransition;
import app.transition.PieceSlideTransition;
import app.transition.QuadTransition;
import app.transition.RingsTransition;
import app.transition.RotatingSquaresEffect;
import app.transition.SliceTransition;
import app.transition.SlideTransition;
import app.transition.SplitTransition;
import app.transition.StripeTransition;
import app.transition.TileTransition;
import app.transition.TileTransition2;
import app.transition.TransitionBase;
import app.transition.WipeEffect;

/**
 * Puts a slide and the next one into the preview layer through the transition of that slide.
 * points holds one (type, variant) per slide, used in turn; type -5000000 (one photo) and types
 * outside the list show the slide without a transition.
 */
public final class ImagePairRenderer {
    public static final int NO_TRANSITION = -5000000;
    public final MotionPreviewLayout host;
    /**
     * Copied into each new transition's cycleCount on every bind.
     */
    public final int frameCount;
    /**
     * Holds FloatPoint entries: x carries the transition type and y the variant, both truncated to
     * int in bind.
     */
    public final ArrayList points;
    /**
     * Null after a bind whose type gave no transition.
     */
    public TransitionBase transition;

    public ImagePairRenderer(MotionPreviewLayout host, int frameCount, ArrayList points) {
        this.host = host;
        this.frameCount = frameCount;
        this.points = points;
    }

    public void bind(Bitmap from, Bitmap to, int frame) {
        // The index wraps with the list size, so with three points frame 4 uses points.get(1); an
        // empty list makes the modulo throw ArithmeticException.
        FloatPoint point = (FloatPoint) this.points.get(frame % this.points.size());
        this.transition = createTransition((int) point.x, (int) point.y);
        if (this.transition == null) {
            // Clears the views an earlier transition added, so the plain image is the layout's
            // only child.
            this.host.removeAllViews();
            ImageView imageView = new ImageView(this.host.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.host.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Only the outgoing bitmap is shown on this path; to is not used.
            imageView.setImageBitmap(from);
            return;
        }
        // Assigned on every bind because each bind builds a new transition object.
        this.transition.cycleCount = this.frameCount;
        this.transition.bindBitmaps(from, to, frame);
    }

    /** The transitions in the order of the effect list. */
    public TransitionBase createTransition(int type, int variant) {
        MotionPreviewLayout host = this.host;
        switch (type) {
            case NO_TRANSITION:
                return null;
            case 1:
                // The pieces travel half the preview in the picked direction.
                SlideTransition slide = new SlideTransition(host, variant);
                slide.distanceFactor = 0.5f;
                return slide;
            case 2:
                return new ImageTransition(host, variant, 0);
            case 3:
                // Mode 1 moves by the step; mode 0 only fades.
                return new FlipTransition(host, variant, 1);
            case 4:
                // Cases 4 and 5 pass the variant twice, where several other cases pass a fixed 0
                // as the third argument.
                return new FlipTransition2(host, variant, variant);
            case 5:
                return new CubeTransition(host, variant, variant);
            case 6:
                return new BlurTransition(host, variant);
            case 7:
                return new CircleRevealTransition(host, variant, 0);
            case 8:
                return new SplitTransition(host, variant, 0);
            case 9:
                return new SliceTransition(host, variant, 0);
            case 10:
                return new TileTransition(host, variant);
            case 11:
                return new TileTransition2(host, variant);
            case 12:
                return new QuadTransition(host, variant);
            case 13:
                return new PieceSlideTransition(host, variant);
            case 14:
                return new FoldTransition(host, variant, 0);
            case 15:
                return new StripeTransition(host, variant, 0);
            case 16:
                return new DotsTransition(host, variant, 0);
            case 17:
                return new RingsTransition(host, variant, 0);
            case 18:
                return new WipeEffect(host, variant, 0);
            case 19:
                return new BrushMaskEffect(host, variant, 0);
            case 20:
                return new RotatingSquaresEffect(host, variant, 0);
            case 21:
                return new OverlayTransition(host, variant);
            // Any type other than the sentinel and 1 to 21 lands here, so bind shows the plain
            // image.
            default:
                return null;
        }
    }
}
