// Stand-in for Firebase Storage's StorageReference: a path in the local bucket folder
// (FirebaseStorage). putBytes/putFile/putStream write the object there as a file on a background
// thread; getDownloadUrl() answers the file's file: Uri, or fails with ERROR_OBJECT_NOT_FOUND.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String part : pathString.split("/")) {
            if (!part.isEmpty()) {
                joined.append(joined.length() == 0 ? "" : "/").append(part);
            }
        }
        return new StorageReference(storage, joined.toString());
    }

    public StorageReference getParent() {
        if (path.isEmpty()) {
            return null;
        }
        int slash = path.lastIndexOf('/');
        return new StorageReference(storage, slash < 0 ? "" : path.substring(0, slash));
    }

    public StorageReference getRoot() {
        return new StorageReference(storage, "");
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return "/" + path;
    }

    public FirebaseStorage getStorage() {
        return storage;
    }

    File file() {
        return new File(storage.root(), path);
    }

    public UploadTask putBytes(byte[] bytes) {
        return new UploadTask(this, () -> new ByteArrayInputStream(bytes), bytes.length);
    }

    public UploadTask putFile(Uri uri) {
        return new UploadTask(this,
                () -> storage.getApp().getApplicationContext().getContentResolver().openInputStream(uri), -1);
    }

    public UploadTask putStream(InputStream stream) {
        return new UploadTask(this, () -> stream, -1);
    }

    public Task<Uri> getDownloadUrl() {
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        storage.executor.execute(() -> {
            File file = file();
            if (file.isFile()) {
                source.setResult(Uri.fromFile(file));
            } else {
                source.setException(new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND,
                        "Object does not exist at location.", null));
            }
        });
        return source.getTask();
    }

    public Task<Void> delete() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        storage.executor.execute(() -> {
            // Any failed delete, not only a missing file, is reported as ERROR_OBJECT_NOT_FOUND in
            // this stub.
            if (file().delete()) {
                source.setResult(null);
            } else {
                source.setException(new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND,
                        "Object does not exist at location.", null));
            }
        });
        return source.getTask();
    }

    @Override
    public String toString() {
        return "gs://local/" + path;
    }
}
