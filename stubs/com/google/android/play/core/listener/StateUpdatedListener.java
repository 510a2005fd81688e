// Stand-in for Play Core's StateUpdatedListener: told of each new state of an operation.
package com.google.android.play.core.listener;

public interface StateUpdatedListener<StateT> {
    void onStateUpdate(StateT state);
}
