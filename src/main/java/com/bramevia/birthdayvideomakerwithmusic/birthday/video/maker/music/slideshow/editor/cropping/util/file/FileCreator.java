package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.util.file;

import android.content.Context;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.main.StorageType;

import java.io.File;

/**
 * Makes the file a FileOperationRequest names: in the cache folder for CACHE, in the app's
 * external files folder for EXTERNAL.
 */
public final class FileCreator {

    public static final FileCreator INSTANCE = new FileCreator();

    private FileCreator() {
    }

    public final File createFile(FileOperationRequest fileOperationRequest, Context context) {
        File dir = fileOperationRequest.getStorageType() == StorageType.CACHE ? context.getCacheDir() : context.getExternalFilesDir(null);
        return new File(dir, fileOperationRequest.getFileName() + fileOperationRequest.getFileExtension().getFileExtensionName());
    }
}
