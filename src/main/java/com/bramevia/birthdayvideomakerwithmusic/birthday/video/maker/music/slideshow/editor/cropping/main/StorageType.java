/*
 * Defines two storage kinds, cache and external, and exposes them as a fixed-size list built once
 * from values().
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.main;

import java.util.Arrays;
import java.util.List;

public enum StorageType {
    CACHE,
    EXTERNAL;

    private static final List<StorageType> $ENTRIES = Arrays.asList(values());

    public static List<StorageType> getEntries() {
        return $ENTRIES;
    }
}
