// Stand-in for the CGE image filter engine's CGEImageHandler (a native GL image filter). Here it
// holds the source bitmap, the filter rule and the intensity, and getResultBitmap() filters a copy
// on the CPU with CGENativeLibrary.filterImage_MultipleEffects.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGEImageHandler {
    private Bitmap source;
    private String config = "";
    private float intensity = 1f;

    public CGEImageHandler() {
    }

    public boolean initWithBitmap(Bitmap bitmap) {
        source = bitmap;
        return bitmap != null;
    }

    public void setFilterWithConfig(String config) {
        this.config = config == null ? "" : config;
    }

    public void setFilterIntensity(float intensity) {
        this.intensity = intensity;
    }

    public String getFilterConfig() {
        return config;
    }

    public float getFilterIntensity() {
        return intensity;
    }

    /** The filtered copy of the source, or null before initWithBitmap. */
    public Bitmap getResultBitmap() {
        return source == null ? null : CGENativeLibrary.filterImage_MultipleEffects(source, config, intensity);
    }

    public void revertImage() {
        config = "";
    }

    public void release() {
        source = null;
    }
}
