// Stand-in for Play services Tasks' OnCompleteListener: called with the Task once it has
// completed, successfully or not.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
