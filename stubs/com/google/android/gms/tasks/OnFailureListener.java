// Stand-in for Play services Tasks' OnFailureListener: called with the exception of a Task that
// failed.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
