/*
 * Click handler for the buttons of SongListFragment's permission dialogs, where mode chooses the
 * action. Modes 0 and 3 request the audio or the storage permissions again, using codes 10 and 20
 * as MusicItemClickListener does. Mode 2 and any value outside 0 to 4 open this app's system
 * settings page, and modes 1 and 4 only close the dialog. Every mode ends by dismissing the
 * fragment's dialog field, so that field must hold the dialog being shown.
 */
package app.music;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class PermissionDialogClickListener implements View.OnClickListener {

    public final SongListFragment fragment;

    public final int mode;

    public PermissionDialogClickListener(SongListFragment songListFragment, int mode) {
        this.mode = mode;
        this.fragment = songListFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                String[] permissions = new String[]{"android.permission.READ_MEDIA_AUDIO"};
                SongListFragment songListFragment = this.fragment;
                // The request is made before dismissing; its result reaches the fragment's
                // permission result callback under code 10.
                songListFragment.requestPermissions(permissions, 10);
                songListFragment.dialog.dismiss();
                return;
            }
            case 1: {
                SongListFragment songListFragment = this.fragment;
                songListFragment.dialog.dismiss();
                return;
            }
            case 2: {
                SongListFragment songListFragment = this.fragment;
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory("android.intent.category.DEFAULT");
                // The package: URI built from the hosting activity's package name points the
                // settings screen at this app; requireActivity throws if the fragment is detached.
                intent.setData(Uri.parse("package:" + songListFragment.requireActivity().getPackageName()));
                // NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out of
                // the back stack once the user leaves it, and out of the recents list.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                songListFragment.startActivity(intent);
                songListFragment.dialog.dismiss();
                return;
            }
            case 3: {
                String[] storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                SongListFragment songListFragment = this.fragment;
                songListFragment.requestPermissions(storagePermissions, 20);
                songListFragment.dialog.dismiss();
                return;
            }
            case 4: {
                SongListFragment songListFragment = this.fragment;
                songListFragment.dialog.dismiss();
                return;
            }
            // Any mode other than 0 to 4, for example 5, lands here and opens settings exactly as
            // mode 2 does.
            default: {
                SongListFragment songListFragment = this.fragment;
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse("package:" + songListFragment.requireActivity().getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                songListFragment.startActivity(intent);
                songListFragment.dialog.dismiss();
            }
        }
    }
}
