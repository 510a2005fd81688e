// Stand-in for Play Core's InstallState: a snapshot of an update install. Never produced here, as
// no update is ever available.
package com.google.android.play.core.install;

public abstract class InstallState {
    public abstract int installStatus();

    public abstract long bytesDownloaded();

    public abstract long totalBytesToDownload();

    public abstract int installErrorCode();

    public abstract String packageName();
}
