/*
 * Bundles a list of items, a callback, a FileLoader and a ContentResolver into one holder with
 * final fields. The constructor stores each reference as given, with no checks, and keeps the list
 * itself rather than a copy.
 */
package app.media;

import android.content.ContentResolver;

import loader.FileLoader;

import java.util.ArrayList;
import java.util.List;

public final class MediaRequest {
    public final List items;
    public final MediaCallback callback;
    public final FileLoader fileLoader;
    public final ContentResolver resolver;

    public MediaRequest(ArrayList items, MediaCallback callback, FileLoader fileLoader, ContentResolver resolver) {
        this.callback = callback;
        this.fileLoader = fileLoader;
        this.resolver = resolver;
        this.items = items;
    }

}
