// Stand-in for the CGE image filter engine's ImageGLSurfaceView (a GLSurfaceView that shows a
// bitmap through GL filters). No GL renderer is set up here: the view keeps the image, the filter
// rule and the intensity in a CPU CGEImageHandler, getResultBitmap() hands back the filtered copy,
// queued events run in order on one background thread (the "GL thread"), and the GL thread
// controls (render mode, pause/resume, surface callbacks) do nothing. The surface-created
// callback is run once the view is attached.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import org.wysaid.nativePort.CGEImageHandler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageGLSurfaceView extends GLSurfaceView {
    private final CGEImageHandler imageHandler = new CGEImageHandler();
    private final ExecutorService glThread = Executors.newSingleThreadExecutor();
    private DisplayMode displayMode = DisplayMode.DISPLAY_ASPECT_FIT;
    private int imageWidth;
    private int imageHeight;

    public ImageGLSurfaceView(Context context) {
        super(context);
    }

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CGEImageHandler getImageHandler() {
        return imageHandler;
    }

    public void setImageBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            imageWidth = bitmap.getWidth();
            imageHeight = bitmap.getHeight();
        }
        queueEvent(() -> imageHandler.initWithBitmap(bitmap));
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setFilterWithConfig(String config) {
        queueEvent(() -> imageHandler.setFilterWithConfig(config));
    }

    public void setFilterIntensity(float intensity) {
        queueEvent(() -> imageHandler.setFilterIntensity(intensity));
    }

    /** Calls back, on the background thread, with the filtered image (null if none is set). */
    public void getResultBitmap(QueryResultBitmapCallback callback) {
        queueEvent(() -> callback.get(imageHandler.getResultBitmap()));
    }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
    }

    public DisplayMode getDisplayMode() {
        return displayMode;
    }

    public void setSurfaceCreatedCallback(OnSurfaceCreatedCallback callback) {
        if (callback != null) {
            post(callback::surfaceCreated);
        }
    }

    public void release() {
        queueEvent(imageHandler::release);
    }

    @Override
    public void queueEvent(Runnable r) {
        glThread.execute(r);
    }

    @Override
    public void requestRender() {
    }

    @Override
    public void setRenderMode(int renderMode) {
    }

    @Override
    public int getRenderMode() {
        return RENDERMODE_WHEN_DIRTY;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {
    }

    @Override
    public void surfaceRedrawNeededAsync(SurfaceHolder holder, Runnable finishDrawing) {
        finishDrawing.run();
    }

    public enum DisplayMode {
        DISPLAY_SCALE_TO_FILL, DISPLAY_ASPECT_FILL, DISPLAY_ASPECT_FIT
    }

    public interface QueryResultBitmapCallback {
        void get(Bitmap bitmap);
    }

    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }
}
