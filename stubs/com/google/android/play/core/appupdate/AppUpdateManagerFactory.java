// Stand-in for Play Core's AppUpdateManagerFactory: makes an AppUpdateManager whose check finds
// the installed version current (UPDATE_NOT_AVAILABLE); update flows never start.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new AppUpdateManager() {
            @Override
            public Task<AppUpdateInfo> getAppUpdateInfo() {
                int versionCode = 0;
                try {
                    PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
                    versionCode = info.versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    // the installed version stays unknown (0)
                }
                // The version code is read from the installed package and the answer is built
                // locally, unlike Play Core, which asks the Play Store whether an update exists.
                return Tasks.forResult(new AppUpdateInfo(app.getPackageName(), versionCode));
            }

            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode) {
                // Always false, so no update flow starts, unlike Play Core, which starts one when
                // an update of that type is allowed.
                return false;
            }

            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo info, Activity activity, AppUpdateOptions options, int requestCode) {
                return false;
            }

            @Override
            public Task<Void> completeUpdate() {
                return Tasks.forResult(null);
            }

            @Override
            public void registerListener(InstallStateUpdatedListener listener) {
            }

            @Override
            public void unregisterListener(InstallStateUpdatedListener listener) {
            }
        };
    }
}
