/*
 * One star cell built from two stacked images whose visible width is set through ClipDrawable
 * levels. The filled image shows from the left and the empty image from the right, so together
 * they draw a star filled to any fraction.
 */
package rating;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class RatingStar extends RelativeLayout {
    public ImageView emptyView;
    public ImageView filledView;

    public RatingStar(Context context) {
        super(context);
    }


    public void setEmptyDrawable(Drawable drawable) {
        // The empty image shrinks toward the right edge; the filled image toward the left.
        ClipDrawable clipDrawable = new ClipDrawable(drawable, Gravity.RIGHT, ClipDrawable.HORIZONTAL);
        this.emptyView.setImageDrawable(clipDrawable);
    }


    public void setFilledDrawable(Drawable drawable) {
        ClipDrawable clipDrawable = new ClipDrawable(drawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        this.filledView.setImageDrawable(clipDrawable);
    }


    public void setPartialFilled(float f) {
        // The fractional part becomes a level out of 10000; a whole value gives 0, which is turned
        // into 10000 for a full star. Example: 2.3 leaves about 3000 filled and 7000 empty.
        int i = (int) ((f % 1.0f) * 10000.0f);
        if (i == 0) {
            i = 10000;
        }
        this.filledView.setImageLevel(i);
        this.emptyView.setImageLevel(10000 - i);
    }
}
