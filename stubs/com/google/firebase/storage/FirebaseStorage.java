// Stand-in for Firebase Storage: the bucket is a local folder, "firebase-storage" under the app's
// files dir (context from FirebaseApp). References made here upload into that folder and give
// file: download URLs.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    private final FirebaseApp app;
    final ExecutorService executor = Executors.newSingleThreadExecutor();

    private FirebaseStorage(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseStorage getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseStorage getInstance(FirebaseApp app) {
        if (instance == null || instance.app != app) {
            instance = new FirebaseStorage(app);
        }
        return instance;
    }

    public FirebaseApp getApp() {
        return app;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public StorageReference getReference(String location) {
        return getReference().child(location);
    }

    /**
     * A reference from a gs://bucket/path URL or an https download URL (.../o/<encoded
     * path>?...); the bucket name is not used, as there is one local bucket.
     */
    public StorageReference getReferenceFromUrl(String fullUrl) {
        Uri uri = Uri.parse(fullUrl);
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase(Locale.ROOT);
        if ("gs".equals(scheme)) {
            return getReference(uri.getPath() == null ? "" : uri.getPath());
        }
        if ("http".equals(scheme) || "https".equals(scheme)) {
            String path = uri.getPath() == null ? "" : uri.getPath();
            int object = path.indexOf("/o/");
            if (object >= 0) {
                return getReference(path.substring(object + 3));
            }
        }
        throw new IllegalArgumentException("The storage Uri could not be parsed.");
    }

    /** The local folder that holds the bucket. */
    File root() {
        return new File(app.getApplicationContext().getFilesDir(), "firebase-storage");
    }
}
