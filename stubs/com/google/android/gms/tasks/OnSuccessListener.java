// Stand-in for Play services Tasks' OnSuccessListener: called with the result of a Task that
// completed successfully.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
