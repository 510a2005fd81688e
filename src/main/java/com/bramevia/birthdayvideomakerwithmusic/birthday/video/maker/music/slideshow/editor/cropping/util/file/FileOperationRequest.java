/*
 * Names a file to create as storage type, base name and extension, which FileCreator joins into a
 * File; Companion.createRandom makes the default request.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.util.file;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.main.StorageType;

/**
 * Where (storageType) and under which name a crop result file is created.
 */
public final class FileOperationRequest {

    public static final Companion Companion = new Companion();

    /**
     * In FileCreator, CACHE selects the cache folder and any other type selects the app's external
     * files folder.
     */
    private final StorageType storageType;
    private final String fileName;
    private final FileExtension fileExtension;

    public FileOperationRequest(StorageType storageType, String fileName, FileExtension fileExtension) {
        this.storageType = storageType;
        this.fileName = fileName;
        this.fileExtension = fileExtension;
    }

    public final StorageType getStorageType() {
        return this.storageType;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final FileExtension getFileExtension() {
        return this.fileExtension;
    }

    public static final class Companion {

        private Companion() {
        }

        // A PNG in external storage named after the current time.
        public final FileOperationRequest createRandom() {
            // The name comes from the current millisecond time, so two calls within one
            // millisecond give the same name; at time 12345 the base name is croppy_12345.
            return new FileOperationRequest(StorageType.EXTERNAL, "croppy_" + System.currentTimeMillis(), FileExtension.PNG);
        }
    }
}
