// Stand-in for Play services Tasks' OnCanceledListener: called when a Task is canceled.
package com.google.android.gms.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
