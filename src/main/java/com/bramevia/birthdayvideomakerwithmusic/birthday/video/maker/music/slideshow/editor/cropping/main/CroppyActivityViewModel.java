package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import java.io.OutputStream;

/**
 * Holds the crop request of CroppyActivity and writes the cropped bitmap to its destination; the
 * written Uri is posted to saveBitmapLiveData.
 */
public final class CroppyActivityViewModel {

    public final Context context;
    public CropRequest cropRequest;
    public final MutableLiveData<Uri> saveBitmapLiveData = new MutableLiveData<>();

    public CroppyActivityViewModel(Context context) {
        this.context = context;
    }

    public static void handleCropRequest(CroppyActivityViewModel viewModel, CropRequest cropRequest) {
        viewModel.cropRequest = cropRequest;
    }

    public static void handleUri(CroppyActivityViewModel viewModel, Uri uri) {
        viewModel.saveBitmapLiveData.setValue(uri);
    }

    // Written as PNG, so the picture keeps its pixels until the caller re-encodes it.
    public final void saveBitmap(Bitmap bitmap) {
        Uri destination = this.cropRequest.getDestinationUri();
        try {
            boolean written;
            try (OutputStream out = this.context.getContentResolver().openOutputStream(destination)) {
                written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            }
            if (written) {
                handleUri(this, destination);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
