/*
 * Handles a tap on one item of the song list shown by SongListFragment, reaching the fragment
 * through the adapter's host field. Position 1 opens SongEditActivity for result 101, after an
 * audio or storage permission check that depends on the Android version. Every other position
 * either plays a file already on disk or starts an AsyncDownloadTask for the item's stickerUrl.
 * The fragment's songItems and songItemsPath are read as parallel lists, with songItems holding
 * positions as strings. Each stage runs in its own try block, and every caught failure prints a
 * stack trace and ends the click there.
 */
package app.music;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music.SongEditActivity;

import app.borders.ThumbnailAdapter;
import app.ui.AsyncDownloadTask;
import app.ui.NetworkUtils;
import app.ui.StickerData;
import androidx.core.content.ContextCompat;

public final class MusicItemClickListener implements View.OnClickListener {

    public final ThumbnailAdapter adapter;

    public final StickerData item;

    public final int position;

    /**
     * position and item are fixed when the listener is built, so a recycled row needs a new
     * listener to report its new position.
     */
    public MusicItemClickListener(ThumbnailAdapter thumbnailAdapter, int position, StickerData musicItem) {
        this.adapter = thumbnailAdapter;
        this.position = position;
        this.item = musicItem;
    }

    @Override
    public void onClick(View view) {
        int position = this.position;
        ThumbnailAdapter adapter = this.adapter;
        try {
            // The selection is recorded first, so it stays set even if a later step fails.
            adapter.selectedPosition = position;
        } catch (Resources.NotFoundException e2) {
            e2.printStackTrace();
            return;
        } catch (Exception e3) {
            e3.printStackTrace();
            return;
        }

        // host must be a SongListFragment; any other host throws ClassCastException here, outside
        // every try block, so the exception leaves onClick.
        SongListFragment fragment = (SongListFragment) adapter.host;
        if (position != 1) {
            int size;
            try {
                // The list name and position go into the NetworkUtils static fields first;
                // selectedTitle is then overwritten with the song's own title once it is looked
                // up.
                NetworkUtils.selectedTitle = fragment.listName;
                NetworkUtils.selectedIndex = position;
                fragment.loadFileList();
                adapter.notifyDataSetChanged();

                // A position past the end of songList throws in get, and the catch below ends the
                // click before any download or playback.
                adapter.selectedItem = fragment.songList.get(position);
                NetworkUtils.selectedTitle = adapter.selectedItem.title;
                size = fragment.songItems.size();
            } catch (Resources.NotFoundException e5) {
                e5.printStackTrace();
                return;
            } catch (Exception e6) {
                e6.printStackTrace();
                return;
            }
            try {
                // With no files on disk there is nothing to match, so the item is downloaded
                // directly; both branches start the download the same way.
                if (size > 0) {
                    // loadFileList runs again so songItems is fresh right before the contains
                    // check.
                    fragment.loadFileList();
                    // Example: tapping position 4 searches songItems for the string "4"; if it
                    // sits at index 2, the file played is songItemsPath index 2.
                    boolean contains = fragment.songItems.contains(String.valueOf(position));

                    if (contains) {
                        // Already downloaded: play the stored file
                        for (int index = 0; index < fragment.songItems.size(); index++) {
                            if (fragment.songItems.get(index).equals(String.valueOf(position))) {
                                // After playback starts, the fragment's context is cast to
                                // SelectionListener and notified; a context that does not
                                // implement it throws, and the outer catch prints it.
                                SongListFragment.playPreview(fragment, fragment.songItemsPath.get(index), String.valueOf(position));
                                ((SelectionListener) fragment.context).onSelectionChanged();
                                return;
                            }
                        }

                    } else {
                        StickerData musicItem = this.item;
                        // The download starts only when the network check passes; otherwise a
                        // toast shows the R.string.nnet text and nothing is fetched.
                        if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
                            musicItem.stickerUrl = musicItem.stickerUrl;
                            // The task receives the position as a string, the same form songItems
                            // is searched with above, and the URL goes both to the constructor and
                            // to execute.
                            new AsyncDownloadTask(fragment, String.valueOf(position), musicItem.stickerUrl).execute(new String[]{musicItem.stickerUrl});
                        } else {
                            fragment.showToast(fragment.getResources().getString(R.string.nnet));
                        }
                    }
                } else {
                    StickerData musicItem2 = this.item;
                    if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
                        musicItem2.stickerUrl = musicItem2.stickerUrl;
                        new AsyncDownloadTask(fragment, String.valueOf(position), musicItem2.stickerUrl).execute(new String[]{musicItem2.stickerUrl});
                    } else {
                        fragment.showToast(fragment.getResources().getString(R.string.nnet));
                    }
                }
            } catch (Resources.NotFoundException e10) {
                e10.printStackTrace();
            } catch (Exception e11) {
                e11.printStackTrace();
            }
        } else {
            try {
                // The position, song data and title are stored on the fragment before any
                // permission check, so they are set even when the editor does not open.
                fragment.pos = position;
                fragment.songData = fragment.songList.get(position);
                fragment.sname = fragment.songData.title;
            } catch (Resources.NotFoundException e12) {
                e12.printStackTrace();
                return;
            } catch (Exception e13) {
                e13.printStackTrace();
                return;
            }
            try {
                // On Android 13 and later only READ_MEDIA_AUDIO is checked; the count stored under
                // music_permissionCount allows one system prompt, and after that the fragment's
                // own dialog is shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    SongListFragment.mediaIndex = fragment.prefs.getInt("music_permissionCount", 0);
                    if (ContextCompat.checkSelfPermission(fragment.requireContext().getApplicationContext(), "android.permission.READ_MEDIA_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                        // Example: a stored count of 0 becomes 1, is saved, and a request with
                        // code 10 is made; the next tap without permission reads 1 and calls
                        // showPermissionDialog instead.
                        if (SongListFragment.mediaIndex < 1) {
                            SongListFragment.mediaIndex = SongListFragment.mediaIndex + 1;
                            fragment.editor.putInt("music_permissionCount", SongListFragment.mediaIndex).apply();
                            fragment.requestPermissions(new String[]{"android.permission.READ_MEDIA_AUDIO"}, 10);
                        }else {
                            SongListFragment.showPermissionDialog(fragment);
                        }
                        // Without the permission this click ends here and does not open the
                        // editor.
                        return;
                    } else {
                        fragment.startActivityForResult(new Intent(fragment.context, SongEditActivity.class), 101);
                    }
                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    SongListFragment.mediaIndex = fragment.prefs.getInt("permissionCount", 0);
                    // The prompt path is taken only when neither storage permission is granted; if
                    // either one is granted, the editor opens.
                    if (ContextCompat.checkSelfPermission(fragment.requireContext().getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(fragment.requireContext().getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        if (SongListFragment.mediaIndex < 1) {
                            SongListFragment.mediaIndex = SongListFragment.mediaIndex + 1;
                            fragment.editor.putInt("permissionCount", SongListFragment.mediaIndex).apply();
                            fragment.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 20);
                        }else {
                            SongListFragment.showStoragePermissionDialog(fragment);
                        }
                        return;
                    } else {
                        fragment.startActivityForResult(new Intent(fragment.context, SongEditActivity.class), 101);
                    }
                } else {
                    // At API 29 and below no runtime permission check is made here before opening
                    // the editor.
                    fragment.startActivityForResult(new Intent(fragment.context, SongEditActivity.class), 101);
                }
            } catch (Exception e7) {
                try {
                    e7.printStackTrace();
                } catch (Resources.NotFoundException e8) {
                    e8.printStackTrace();
                } catch (Exception e9) {
                    e9.printStackTrace();
                }
            }

        }
    }
}
