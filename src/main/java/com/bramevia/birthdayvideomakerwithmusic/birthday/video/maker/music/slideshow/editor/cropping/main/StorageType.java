package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.main;

import com.bumptech.glide.d_2;

import entries.EntryList;

public enum StorageType {
    CACHE,
    EXTERNAL;

    /**
     * Computed once when the class loads, so getEntries returns this same instance on every call.
     */
    private static final EntryList $ENTRIES = d_2.h(values());

    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
