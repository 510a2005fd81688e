// Stand-in for Play Core's InstallStateUpdatedListener: told of update install progress. Never
// called here, as no update is ever available.
package com.google.android.play.core.install;

import com.google.android.play.core.listener.StateUpdatedListener;

public interface InstallStateUpdatedListener extends StateUpdatedListener<InstallState> {
}
