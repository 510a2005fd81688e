/*
 * Covers the first bitmap with a grid of tiles that grow in one after another, each showing its
 * own part of the second bitmap. In the second half, a full-size copy of the second bitmap is
 * uncovered from the top down. bindBitmaps builds the view tree and setProgress resizes and fades
 * it. rows and columns are read in bindBitmaps, which must run before setProgress.
 */
package app.transition;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.animation.Interpolators;
import app.slideshow.motion.MotionPreviewLayout;
import app.ui2.MathUtils;

import java.lang.reflect.Array;

public final class TileTransition extends TransitionBase {
    public ImageView centerView;
    public int columns;
    public FrameLayout overlayLayout;
    public int rows;
    public int tileSize;
    public FrameLayout[][] tiles;
    public ImageView topView;

    public TileTransition(MotionPreviewLayout motionPreviewLayout, int i) {
        super(motionPreviewLayout, i);
    }

    @Override
    public final void bindBitmaps(Bitmap bitmap, Bitmap bitmap2, int i) {
        super.bindBitmaps(bitmap, bitmap2, i);
        ImageView imageView = new ImageView(this.context);
        this.topView = imageView;
        this.host.addView(imageView);
        this.topView.setImageBitmap(bitmap);
        FrameLayout frameLayout = new FrameLayout(this.context);
        this.overlayLayout = frameLayout;
        this.host.addView(frameLayout);
        ImageView imageView2 = new ImageView(this.context);
        this.centerView = imageView2;
        this.overlayLayout.addView(imageView2);
        // The image keeps full host size, so only overlayLayout's height, set in setProgress,
        // changes how much of it shows.
        MathUtils.setSize(this.centerView, this.hostWidth, this.hostHeight);
        this.centerView.setImageBitmap(bitmap2);
        int columnCount = this.columns;
        int rowCount = this.rows;
        this.tiles = (FrameLayout[][]) Array.newInstance(FrameLayout.class, rowCount, columnCount);
        // Tiles are a quarter of the host width whatever columns holds; a 1080 px host gives 270
        // px tiles.
        this.tileSize = this.hostWidth / 4;
        for (int row = 0; row < rowCount; row++) {
            for (int column = 0; column < columnCount; column++) {
                this.tiles[row][column] = new FrameLayout(this.context);
                // Tiles are added after overlayLayout, so they draw above it.
                this.host.addView(this.tiles[row][column]);
                MathUtils.setSize(this.tiles[row][column], this.tileSize, this.tileSize);
                this.tiles[row][column].setX(this.tileSize * column);
                this.tiles[row][column].setY(this.tileSize * row);
                ImageView tileImageView = new ImageView(this.context);
                this.tiles[row][column].addView(tileImageView);
                MathUtils.setSize(tileImageView, this.tileSize, this.tileSize);
                Matrix matrix = new Matrix();
                matrix.postScale((float) this.hostWidth / bitmap2.getWidth(), (float) this.hostHeight / bitmap2.getHeight());
                // The scale fits the bitmap to the host, and the shift by the tile's own position
                // makes tile (1, 2) show the area starting at 540, 270 with 270 px tiles.
                matrix.postTranslate(-(this.tileSize * column), -(this.tileSize * row));
                tileImageView.setScaleType(ImageView.ScaleType.MATRIX);
                tileImageView.setImageMatrix(matrix);
                tileImageView.setImageBitmap(bitmap2);
            }
        }
    }

    @Override
    public final void setProgress(float rawProgress) {
        this.progress = rawProgress;
        int rowCount = this.rows;
        int columnCount = this.columns;
        for (int row = 0; row < rowCount; row++) {
            for (int column = 0; column < columnCount; column++) {
                // Starts are staggered in reading order with a row stride of 4, about 0.033 apart:
                // tile (0, 0) starts at 0 and tile (3, 3) at 0.5.
                float start = ((row * 4) + column) * 0.03f * 1.1111112f;
                float fraction = TransitionBase.computeEasedProgress(start, 0.5f, this.progress, null);
                float eased = Interpolators.ease.interpolate(fraction);
                // Size grows from 0 while the tile's position stays fixed, so each tile unfolds
                // from its top-left corner.
                MathUtils.setSize(this.tiles[row][column], MathUtils.lerp(0.0f, this.tileSize, eased), MathUtils.lerp(0.0f, this.tileSize, eased));
                this.tiles[row][column].setAlpha(MathUtils.lerp(0.0f, 1.0f, eased));
            }
        }
        // The overlay height follows a window that starts at 0.5, so the full second bitmap is
        // uncovered from the top only in the later half.
        MathUtils.setSize(this.overlayLayout, this.hostWidth, MathUtils.lerp(0.0f, this.hostHeight, TransitionBase.computeEasedProgress(0.5f, 0.55f, this.progress, null)));
        super.setProgress(rawProgress);
    }
}
