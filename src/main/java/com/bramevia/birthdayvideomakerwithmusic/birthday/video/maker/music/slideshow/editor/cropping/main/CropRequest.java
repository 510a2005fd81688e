package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.main;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * What to crop (sourceUri), where to write the result (destinationUri), and the request code the
 * result comes back under.
 */
public abstract class CropRequest {

    private final Uri sourceUri;
    private final Uri destinationUri;
    private final int requestCode;
    private final List<Object> excludedAspectRatios;
    private final CroppyTheme croppyTheme;

    CropRequest(Uri sourceUri, Uri destinationUri, int requestCode, List<Object> excludedAspectRatios, CroppyTheme croppyTheme) {
        this.sourceUri = sourceUri;
        this.destinationUri = destinationUri;
        this.requestCode = requestCode;
        this.excludedAspectRatios = excludedAspectRatios;
        this.croppyTheme = croppyTheme;
    }

    public final Uri getSourceUri() {
        return this.sourceUri;
    }

    public final Uri getDestinationUri() {
        return this.destinationUri;
    }

    public final int getRequestCode() {
        return this.requestCode;
    }

    public final CroppyTheme getCroppyTheme() {
        return this.croppyTheme;
    }

    /**
     * A crop the user frames by hand. Bit 8 of mask means "no excluded aspect ratios given": an
     * empty list is used.
     */
    public static final class Manual extends CropRequest {

        public Manual(Uri sourceUri, Uri destinationUri, int requestCode, List<Object> excludedAspectRatios, CroppyTheme croppyTheme, int mask, Object marker) {
            super(sourceUri, destinationUri, requestCode, (mask & 8) != 0 ? new ArrayList<Object>() : excludedAspectRatios, croppyTheme);
        }
    }
}
