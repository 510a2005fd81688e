// Stand-in for Play Core's AppUpdateManager: the update check answers UPDATE_NOT_AVAILABLE, so no
// update flow ever starts.
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public interface AppUpdateManager {
    Task<AppUpdateInfo> getAppUpdateInfo();

    boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode);

    boolean startUpdateFlowForResult(AppUpdateInfo info, Activity activity, AppUpdateOptions options, int requestCode);

    Task<Void> completeUpdate();

    void registerListener(InstallStateUpdatedListener listener);

    void unregisterListener(InstallStateUpdatedListener listener);
}
