package app.transition;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.animation.Interpolators;
import app.slideshow.motion.MotionPreviewLayout;
import app.ui2.MathUtils;

import java.lang.reflect.Array;

/**
 * Reveals bitmap2 over bitmap through a grid of tiles that grow and fade in with staggered starts,
 * then an overlay opens downward. Set rows and columns before bindBitmaps, and call bindBitmaps
 * before setProgress.
 */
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
        // Children draw in the order they are added: topView at the bottom, then the overlay, then
        // the tiles on top.
        this.host.addView(imageView);
        this.topView.setImageBitmap(bitmap);
        FrameLayout frameLayout = new FrameLayout(this.context);
        this.overlayLayout = frameLayout;
        this.host.addView(frameLayout);
        ImageView imageView2 = new ImageView(this.context);
        this.centerView = imageView2;
        this.overlayLayout.addView(imageView2);
        MathUtils.setSize(this.centerView, this.hostWidth, this.hostHeight);
        this.centerView.setImageBitmap(bitmap2);
        int i2 = this.columns;
        int i3 = this.rows;
        // Indexed as tiles[row][column].
        this.tiles = (FrameLayout[][]) Array.newInstance(FrameLayout.class, i3, i2);
        // Tile size comes from the width alone, whatever columns is. For example, hostWidth 1080
        // gives 270, and so does 1082.
        this.tileSize = this.hostWidth / 4;
        for (int i4 = 0; i4 < i3; i4++) {
            for (int i5 = 0; i5 < i2; i5++) {
                this.tiles[i4][i5] = new FrameLayout(this.context);
                this.host.addView(this.tiles[i4][i5]);
                MathUtils.setSize(this.tiles[i4][i5], this.tileSize, this.tileSize);
                this.tiles[i4][i5].setX(this.tileSize * i5);
                this.tiles[i4][i5].setY(this.tileSize * i4);
                ImageView tileImageView = new ImageView(this.context);
                this.tiles[i4][i5].addView(tileImageView);
                MathUtils.setSize(tileImageView, this.tileSize, this.tileSize);
                Matrix matrix = new Matrix();
                // Scale first, then translate in host pixels, so each tile shows its own slice of
                // bitmap2 stretched to the host. Swapping the order would scale the offset too.
                matrix.postScale((float) this.hostWidth / bitmap2.getWidth(), (float) this.hostHeight / bitmap2.getHeight());
                matrix.postTranslate(-(this.tileSize * i5), -(this.tileSize * i4));
                tileImageView.setScaleType(ImageView.ScaleType.MATRIX);
                tileImageView.setImageMatrix(matrix);
                tileImageView.setImageBitmap(bitmap2);
            }
        }
    }

    @Override
    public final void setProgress(float f) {
        this.progress = f;
        int i = this.rows;
        int i2 = this.columns;
        for (int i3 = 0; i3 < i; i3++) {
            for (int i4 = 0; i4 < i2; i4++) {
                // The start offset uses a fixed row stride of 4, not columns. For example, row 1,
                // column 2 gives 6 * 0.03 * 1.1111112 ≈ 0.2.
                float f2 = ((i3 * 4) + i4) * 0.03f * 1.1111112f;
                float f3 = this.progress;
                float egt = TransitionBase.computeEasedProgress(f2, 0.5f, f3, null);
                float f4 = Interpolators.ease.interpolate(egt);
                MathUtils.setSize(this.tiles[i3][i4], MathUtils.lerp(0.0f, this.tileSize, f4), MathUtils.lerp(0.0f, this.tileSize, f4));
                this.tiles[i3][i4].setAlpha(MathUtils.lerp(0.0f, 1.0f, f4));
            }
        }
        FrameLayout frameLayout = this.overlayLayout;
        float f5 = this.progress;
        // Width stays full and only the height follows progress, from 0.5 on. FrameLayout clips
        // children by default, so this uncovers centerView from the top down.
        MathUtils.setSize(frameLayout, this.hostWidth, MathUtils.lerp(0.0f, this.hostHeight, TransitionBase.computeEasedProgress(0.5f, 0.55f, f5, null)));
        super.setProgress(f);
    }
}
