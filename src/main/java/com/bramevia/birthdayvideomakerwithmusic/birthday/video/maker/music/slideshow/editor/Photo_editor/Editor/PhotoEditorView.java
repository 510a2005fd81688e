package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.Editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.editor.events.EditorEventListener;
import app.sticker.StickerItem;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;

import org.wysaid.view.ImageGLSurfaceView;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo editor's canvas: the picture (imageView), the GL view its adjust filters run on
 * (glSurfaceView), and the text and sticker layer on top. Every new picture set with
 * setImageSource is kept in history for undo and redo; while locked, touches do not reach the
 * stickers.
 */
public class PhotoEditorView extends StickerView {

    public final ImageGLSurfaceView glSurfaceView;
    public final ImageView imageView;
    public final View brushDrawingView;
    public final ArrayList<Bitmap> history = new ArrayList<>();
    public int historyIndex = -1;
    public Bitmap currentBitmap;
    public boolean locked;
    // True while the sticker layer shows its selection.
    public boolean drawFlag;
    public List icons = new ArrayList();

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.glSurfaceView = new ImageGLSurfaceView(context);
        this.imageView = new ImageView(context);
        this.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.brushDrawingView = new View(context);
        addView(this.glSurfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(this.imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(this.brushDrawingView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // A new picture: shown, handed to the GL view, and added to history after the current entry
    // (later entries are dropped).
    public void setImageSource(Bitmap bitmap) {
        while (this.history.size() > this.historyIndex + 1) {
            this.history.remove(this.history.size() - 1);
        }
        this.history.add(bitmap);
        this.historyIndex = this.history.size() - 1;
        setImageSourceUndoRedo(bitmap);
        setVisibility(View.VISIBLE);
    }

    // Shows a picture from history without changing history.
    public void setImageSourceUndoRedo(Bitmap bitmap) {
        this.currentBitmap = bitmap;
        this.imageView.setImageBitmap(bitmap);
        this.glSurfaceView.setImageBitmap(bitmap);
    }

    // The canvas takes the picture's shape, as large as it fits, so that the snapshot of the
    // picture with its texts and stickers holds no margins.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Bitmap bitmap = this.currentBitmap;
        if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            float scale = Math.min(MeasureSpec.getSize(widthMeasureSpec) / (float) bitmap.getWidth(),
                    MeasureSpec.getSize(heightMeasureSpec) / (float) bitmap.getHeight());
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(bitmap.getWidth() * scale), MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(bitmap.getHeight() * scale), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public Bitmap getCurrentBitmap() {
        return this.currentBitmap;
    }

    // Previews a CGE filter rule on the picture; "" shows it unfiltered.
    public void setFilterEffect(String config) {
        this.glSurfaceView.setFilterWithConfig(config);
        this.glSurfaceView.getResultBitmap(new ImageGLSurfaceView.QueryResultBitmapCallback() {
            @Override
            public void get(final Bitmap bitmap) {
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setImageBitmap(bitmap != null ? bitmap : currentBitmap);
                    }
                });
            }
        });
    }

    public ImageGLSurfaceView getGLSurfaceView() {
        return this.glSurfaceView;
    }

    public View getBrushDrawingView() {
        return this.brushDrawingView;
    }

    public List<StickerItem> getStickers() {
        return this.stickers;
    }

    public void setHandlingSticker(StickerItem sticker) {
        this.currentSticker = sticker;
        invalidate();
    }

    public StickerItem getLastHandlingSticker() {
        return this.currentSticker;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setIcons(List icons) {
        this.icons = icons;
    }

    public void updateStickerState(boolean drawFlag) {
        this.drawFlag = drawFlag;
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !this.locked && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !this.locked && super.onTouchEvent(event);
    }

    // What the listeners of the sticker icons (ActionItem.clickListener) act on, as a TouchTarget:
    // the edit icon hands the handled sticker to viewListener, the flip and delete icons change it.
    public EditorEventListener viewListener;

    public EditorEventListener getViewListener() {
        return this.viewListener;
    }

    public void complete() {
        StickerItem sticker = this.currentSticker;
        if (sticker != null) {
            sticker.flip();
            if (this.listener != null) {
                this.listener.onStickerFlipped(sticker);
            }
            invalidate();
        }
    }

    public void removeHandlingSticker() {
        StickerItem sticker = this.currentSticker;
        if (sticker != null && this.stickers.remove(sticker)) {
            this.currentSticker = null;
            if (this.listener != null) {
                this.listener.onStickerDeleted(sticker);
            }
            invalidate();
        }
    }

    // Adds the text sticker of a text edit (EditTask) as the handled sticker.
    public void applyEdit(editops.EditTask task) {
        addSticker(task.sticker, "textsticker");
    }
}
