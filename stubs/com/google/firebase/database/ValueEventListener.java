// Stand-in for Firebase Realtime Database's ValueEventListener: gets the value at a location
// (when added, and after each change for a lasting listener).
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
