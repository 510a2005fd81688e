/*
 * Runs one of two jobs picked by `kind`, using three untyped slots that each job casts to its own
 * types. Kind 4 loads the file paths of the images in one media-store bucket, newest first, into a
 * gallery panel, then posts a follow-up `TaskRunner` through a `Handler`. Kind 5 handles a fatal
 * error from a song-save thread: it bumps a stored error counter, then picks a plain dialog, a
 * linkified dialog, or the activity's `showError` from stored preferences. Any other kind does
 * nothing, so the caller must pass objects that match the kind.
 */
package app.emoji;

import app.dispatch.TaskRunner;
import app.gallery3.GalleryPanel;
import app.music.SongSaveThread;
import garnelia.FinishDialogListener;
import garnelia.PrefErrorDialogListener;
import garnelia.ServerCheckDialogListener;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.widget.TextView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.music.GarneLiaActivity;

import java.util.ArrayList;

public final class DispatchRunnable implements Runnable {
    /**
     * Cast to `GalleryPanel` for kind 4 and to `SongSaveThread` for kind 5.
     */
    public final Object owner;
    /**
     * For kind 4 this is the bucket id `String`; for kind 5 it is the error message
     * `CharSequence`.
     */
    public final Object payload;
    /**
     * For kind 4 this is the `Handler` that receives the follow-up; for kind 5 it is the
     * `Exception` passed to `showError`.
     */
    public final Object extra;
    public final int kind;

    public DispatchRunnable(Object owner, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }


    @Override
    public final void run() {
        Object target = owner;
        Object argument = payload;
        Object holder = extra;
        switch (kind) {
            case 4:
                GalleryPanel galleryPanel = (GalleryPanel) target;
                Context context = galleryPanel.root.getContext();
                // With no context, `images` keeps its previous list, but the follow-up task is
                // still posted.
                if (context != null) {
                    Cursor query = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, "bucket_id=?", new String[]{(String) argument}, "datetaken DESC");
                    galleryPanel.images = new ArrayList();
                    if (query != null) {
                        while (query.moveToNext()) {
                            // `getColumnIndexOrThrow` throws `IllegalArgumentException` if the
                            // cursor lacks `_data`.
                            int columnIndex = query.getColumnIndexOrThrow("_data");
                            galleryPanel.images.add(query.getString(columnIndex));
                        }
                        query.close();
                    }
                }
                TaskRunner task = new TaskRunner(galleryPanel, 23);
                Handler imageHandler = (Handler) holder;
                // The follow-up runs on the handler's own thread, after the list has been rebuilt.
                imageHandler.post(task);
                return;
            case 5:
                SongSaveThread songSaveThread = (SongSaveThread) target;
                songSaveThread.getClass();
                GarneLiaActivity activity = (GarneLiaActivity) songSaveThread.host;
                activity.getClass();
                Log.i("Ringdroid", "handleFatalError");
                SharedPreferences sharedPreferences = activity.getPreferences(0);
                // This is the count before the increment: a stored 2 gives `failureCount` 2 and
                // writes 3.
                int failureCount = sharedPreferences.getInt("error_count", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("error_count", failureCount + 1);
                // `apply` writes in the background; the same editor is handed to the dialog
                // listeners below.
                editor.apply();
                int serverAllowed = sharedPreferences.getInt("err_server_allowed", 0);
                CharSequence s = (CharSequence) argument;
                Exception ex = (Exception) holder;
                // Mode 1 only logs and then falls through to showError. Mode 2 shows a dialog
                // and returns without calling showError.
                if (serverAllowed == 1) {
                    Log.i("Ringdroid", "ERR: SERVER_ALLOWED_NO");
                } else if (serverAllowed == 2) {
                    Log.i("Ringdroid", "SERVER_ALLOWED_YES");
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity.contextRef.get());
                    builder.setTitle(R.string.failr);
                    builder.setMessage(s);
                    builder.setPositiveButton(R.string.ao, new FinishDialogListener(activity, 1));
                    builder.setCancelable(false);
                    builder.show();
                    return;
                } else {
                    int failureCheck = sharedPreferences.getInt("err_server_check", 1);
                    // With the default threshold of 1, the first failure (count 0) only logs and
                    // then reaches `showError`, and the second failure (count 1) shows the dialog.
                    if (failureCount < failureCheck) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("failureCount ");
                        sb.append(failureCount);
                        sb.append(" is less than ");
                        sb.append(failureCheck);
                        Log.i("Ringdroid", sb.toString());
                    } else {
                        SpannableString messageSpanned = new SpannableString(s);
                        // 15 combines the Linkify flags 1, 2, 4 and 8 (web URLs, email, phone and
                        // map), the same value as `Linkify.ALL`.
                        Linkify.addLinks(messageSpanned, 15);
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(activity.contextRef.get());
                        builder2.setTitle(R.string.failr);
                        builder2.setMessage(messageSpanned);
                        builder2.setPositiveButton(R.string.ao, new PrefErrorDialogListener(activity, editor, 1));
                        // The neutral listener gets the threshold value along with the editor.
                        builder2.setNeutralButton("", new ServerCheckDialogListener(activity, editor, failureCheck));
                        builder2.setNegativeButton(R.string.cancel, new PrefErrorDialogListener(activity, editor, 0));
                        builder2.setCancelable(false);
                        AlertDialog alertDialog = builder2.show();
                        // The message view exists only after `show()`; setting
                        // `LinkMovementMethod` makes the linkified spans clickable.
                        TextView messageTextView = (TextView) alertDialog.findViewById(android.R.id.message);
                        messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
                        return;
                    }
                }
                // Reached when the mode is 1, and when the failure count is below the threshold.
                activity.showError(ex, s);
                return;
        }
    }
}
