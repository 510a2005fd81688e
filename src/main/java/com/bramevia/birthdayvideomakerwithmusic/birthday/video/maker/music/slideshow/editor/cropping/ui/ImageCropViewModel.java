/*
 * setCropRequest decodes the crop request's source picture synchronously and posts it to
 * resizedBitmapLiveData. croppedBitmapLiveData is set by ImageCropFragment when apply cuts the
 * frame.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.lifecycle.MutableLiveData;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.main.CropRequest;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.util.bitmap.ResizedBitmap;

import java.io.InputStream;

/**
 * Loads the picture of a crop request for ImageCropFragment (resizedBitmapLiveData) and carries
 * the cropped result (croppedBitmapLiveData).
 */
public final class ImageCropViewModel {

    public CropRequest cropRequest;
    public final MutableLiveData<ResizedBitmap> resizedBitmapLiveData = new MutableLiveData<>();
    public final MutableLiveData<ResizedBitmap> croppedBitmapLiveData = new MutableLiveData<>();

    public static void onResizedBitmap(ImageCropViewModel viewModel, ResizedBitmap resizedBitmap) {
        viewModel.resizedBitmapLiveData.setValue(resizedBitmap);
    }

    public final void setCropRequest(Context context, CropRequest cropRequest) {
        this.cropRequest = cropRequest;
        try {
            InputStream in = context.getContentResolver().openInputStream(cropRequest.getSourceUri());
            // decodeStream decodes at full size and returns null for unreadable data; a null
            // bitmap is still posted, wrapped.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            onResizedBitmap(this, new ResizedBitmap(bitmap));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
