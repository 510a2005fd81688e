// Stand-in for Firebase Realtime Database's DatabaseReference: a location in the in-memory tree.
// setValue/updateChildren/removeValue change it at once (the returned Task succeeds), and
// runTransaction runs the handler once on the current value and reports onComplete on the main
// looper.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path());
        childPath.addAll(DataTree.split(pathString));
        return new DatabaseReference(database, childPath);
    }

    public DatabaseReference push() {
        return child(Long.toString(System.currentTimeMillis(), 36) + UUID.randomUUID().toString().replace("-", "").substring(0, 12));
    }

    public String getKey() {
        List<String> path = path();
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public DatabaseReference getParent() {
        List<String> path = path();
        return path.isEmpty() ? null : new DatabaseReference(database, path.subList(0, path.size() - 1));
    }

    public DatabaseReference getRoot() {
        return new DatabaseReference(database, new ArrayList<>());
    }

    public FirebaseDatabase getDatabase() {
        return database;
    }

    public Task<Void> setValue(Object value) {
        database.write(path(), DataTree.normalize(value));
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public Task<Void> updateChildren(Map<String, Object> update) {
        // Each entry is written, and its listeners told, on its own here, so a listener can get
        // several callbacks and see a partly applied update; the Firebase SDK applies the whole
        // update atomically.
        for (Map.Entry<String, Object> e : update.entrySet()) {
            child(e.getKey()).setValue(e.getValue());
        }
        return Tasks.forResult(null);
    }

    public void runTransaction(Transaction.Handler handler) {
        runTransaction(handler, true);
    }

    /**
     * fireLocalEvents is ignored in this stub: listeners are told of the committed value either
     * way.
     */
    public void runTransaction(Transaction.Handler handler, boolean fireLocalEvents) {
        DatabaseError[] error = new DatabaseError[1];
        boolean committed = database.transact(path(), handler, error);
        DataSnapshot snapshot = new DataSnapshot(this, database.read(path()));
        database.post(() -> handler.onComplete(error[0], committed, snapshot));
    }

    @Override
    public String toString() {
        return "local-database:/" + String.join("/", path());
    }
}
