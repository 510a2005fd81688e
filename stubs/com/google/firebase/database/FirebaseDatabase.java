// Stand-in for Firebase Realtime Database: one database per process (per default FirebaseApp),
// kept in memory only (empty at start, lost at exit). Writes and transactions change the tree at once; value listeners get
// the stored value on the main looper when added and after each change under or above their
// location.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private static FirebaseApp instanceApp;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();
    private Object root;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        FirebaseApp app;
        try {
            app = FirebaseApp.getInstance();
        } catch (IllegalStateException e) {
            // With no default FirebaseApp, this stub still returns a database, where the Firebase
            // SDK's getInstance fails.
            app = null;
        }
        if (instance == null || instanceApp != app) {
            instance = new FirebaseDatabase();
            instanceApp = app;
        }
        return instance;
    }

    /** The URL names the remote database; all of them are the one in-memory database here. */
    public static FirebaseDatabase getInstance(String url) {
        return getInstance();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, DataTree.split(path));
    }

    /**
     * Does nothing in this stub; the Firebase SDK throws DatabaseException when this is called
     * after the instance has been used.
     */
    public void setPersistenceEnabled(boolean enabled) {
    }

    synchronized Object read(List<String> path) {
        return DataTree.copy(DataTree.get(root, path));
    }

    void write(List<String> path, Object storedValue) {
        synchronized (this) {
            root = DataTree.set(root, path, storedValue);
        }
        notifyChanged(path);
    }

    /** Runs the transaction on the current value; returns whether it committed. */
    boolean transact(List<String> path, Transaction.Handler handler, DatabaseError[] error) {
        boolean committed = false;
        synchronized (this) {
            try {
                MutableData data = new MutableData(DataTree.copy(DataTree.get(root, path)));
                Transaction.Result result = handler.doTransaction(data);
                if (result != null && result.isSuccess()) {
                    Object value = result.getData() != null ? result.getData().stored() : data.stored();
                    root = DataTree.set(root, path, value);
                    committed = true;
                }
            } catch (RuntimeException e) {
                error[0] = DatabaseError.fromException(e);
            }
        }
        if (committed) {
            notifyChanged(path);
        }
        return committed;
    }

    void post(Runnable action) {
        mainHandler.post(action);
    }

    void addListener(DatabaseReference ref, ValueEventListener listener, boolean once) {
        if (!once) {
            synchronized (registrations) {
                registrations.add(new Registration(ref, listener));
            }
        }
        deliver(ref, listener);
    }

    void removeListener(ValueEventListener listener) {
        synchronized (registrations) {
            // This removes the listener from every location it was added at, whichever reference
            // calls this; the Firebase SDK removes it only from the query it is called on.
            registrations.removeIf(r -> r.listener == listener);
        }
    }

    private void deliver(DatabaseReference ref, ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(ref, read(ref.path()));
        post(() -> listener.onDataChange(snapshot));
    }

    private void notifyChanged(List<String> changed) {
        List<Registration> affected = new ArrayList<>();
        synchronized (registrations) {
            for (Registration r : registrations) {
                List<String> at = r.ref.path();
                int n = Math.min(at.size(), changed.size());
                if (at.subList(0, n).equals(changed.subList(0, n))) {
                    affected.add(r);
                }
            }
        }
        for (Registration r : affected) {
            deliver(r.ref, r.listener);
        }
    }

    private static final class Registration {
        final DatabaseReference ref;
        final ValueEventListener listener;

        Registration(DatabaseReference ref, ValueEventListener listener) {
            this.ref = ref;
            this.listener = listener;
        }
    }
}
