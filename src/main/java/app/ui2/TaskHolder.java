/*
 * Keeps two untyped slots whose meaning depends on how each instance was built, and answers three
 * kinds of events with them. As a Firebase value listener it uses the kind tag to choose between
 * two actions: flipping a stored boolean flag and copying it into an adapter field, or showing a
 * formatted count with a thumbs-up icon in a list view holder. As an RxJava observer it puts an
 * icon bitmap into an ImageView on subscribe and a placeholder bitmap on completion. As an
 * activity-result helper it must be created through newInstanceForResult, register or from before
 * launch can start an activity.
 */
package app.ui2;


import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;







public final class TaskHolder
        implements ValueEventListener,
        Observer {

    /**
     * Set once at construction. onDataChange has cases for 16, 18 and 19, and every other value
     * takes the default branch.
     */
    public final int kind;
    /**
     * Cast at each use to what the current role needs: the result launcher, a database reference,
     * an ImageView or a sticker view holder.
     */
    public Object first;
    /**
     * Also cast per role: the pending result callback, an action listener whose target supplies
     * bitmaps, or a handler or adapter whose host gets updated.
     */
    public Object second;

    /**
     * Sets only the tag, so both slots stay null until a caller fills them, as
     * newInstanceForResult does.
     */
    public TaskHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * The value for second comes before kind and first in the argument list.
     */
    public TaskHolder(Object second, int kind, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    @Override
    public void onSubscribe(Disposable transformation) {
        Bitmap bitmap = ((app.callbacks.SubItemAdapter) ((app.listeners.ActionListener) this.second).target).iconBitmap;
        ((ImageView) this.first).setImageBitmap(bitmap);
    }

    @Override
    public void onComplete() {
        Bitmap bitmap = ((app.callbacks.SubItemAdapter) ((app.listeners.ActionListener) this.second).target).placeholderBitmap;
        // Unlike onSubscribe, this checks both the placeholder bitmap and the view, so if either
        // is missing the current image stays unchanged.
        if (bitmap != null) {
            ImageView imageView = (ImageView) this.first;
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }


    public void launch(Intent intent, ActivityResultCallback resultHandler) {
        try {
            // The callback is stored before launching. It stays stored even if launch throws,
            // because the exception is only printed.
            this.second = resultHandler;
            ((ActivityResultLauncher) this.first).launch(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        switch (this.kind) {
            case 16:
                // A missing node counts as false, so the flag is toggled. A stored true writes
                // false, while a stored false or missing node writes true, and the adapter's busy
                // field gets the same value that was written.
                boolean storedBusy = false;
                if (snapshot.exists()) {
                    storedBusy = snapshot.getValue(Boolean.class).booleanValue();
                }
                if (storedBusy) {
                    ((DatabaseReference) this.first).setValue(false);
                    ((app.borders.ThumbnailAdapter) ((app.templates.AnimationEndHandler) this.second).host).busy = false;
                    return;
                } else {
                    ((DatabaseReference) this.first).setValue(true);
                    ((app.borders.ThumbnailAdapter) ((app.templates.AnimationEndHandler) this.second).host).busy = true;
                    return;
                }
            case 18:
                // Same toggle as kind 16, but the value is copied into the FeedAdapter's loaded
                // field.
                boolean storedLoaded = false;
                if (snapshot.exists()) {
                    storedLoaded = snapshot.getValue(Boolean.class).booleanValue();
                }
                if (storedLoaded) {
                    ((DatabaseReference) this.first).setValue(false);
                    ((app.templates.FeedAdapter) ((app.templates.AnimationEndHandler) this.second).host).loaded = false;
                    return;
                } else {
                    ((DatabaseReference) this.first).setValue(true);
                    ((app.templates.FeedAdapter) ((app.templates.AnimationEndHandler) this.second).host).loaded = true;
                    return;
                }
            case 19:
                try {
                    // A missing node reads as zero. A count of zero leaves the subtitle empty
                    // rather than showing a formatted zero, so 0 gives "" and any other count
                    // shows the formatCount result.
                    long longValue = snapshot.exists() ? snapshot.getValue(Long.class).longValue() : 0;
                    String formatCount = ((app.animation.StickerListFragment) ((app.templates.FeedAdapter) this.second).host).formatCount(longValue);
                    try {
                        app.animation.StickerViewHolder holder = (app.animation.StickerViewHolder) this.first;
                        if (longValue != 0) {
                            holder.subtitle.setText(formatCount);
                        } else {
                            holder.subtitle.setText("");
                        }
                        ((app.animation.StickerViewHolder) this.first).preview.setImageResource(R.drawable.thumb_up);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                try {
                    // Any kind other than 16, 18 and 19 lands here. It works like kind 19 but
                    // formats through the editor's fragment and writes to the editor view holder's
                    // stickerType and proBadge views.
                    long longValue2 = snapshot.exists() ? snapshot.getValue(Long.class).longValue() : 0;
                    String formatCount2 = ((app.editor.listeners.StickerFragment) ((app.templates.FeedAdapter) this.second).host).formatCount(longValue2);
                    try {
                        app.editor.listeners.StickerViewHolder holder2 = (app.editor.listeners.StickerViewHolder) this.first;
                        if (longValue2 != 0) {
                            holder2.stickerType.setText(formatCount2);
                        } else {
                            holder2.stickerType.setText("");
                        }
                        ((app.editor.listeners.StickerViewHolder) this.first).proBadge.setImageResource(R.drawable.thumb_up);
                        return;
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        return;
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
        }
    }

    /**
     * Emitted items are not handled; only subscription and completion change the view.
     */
    @Override
    public void onNext(Object obj) {
    }

    private void ignoreEvent(DatabaseError event) {
    }

    private void skipEvent(DatabaseError event) {
    }

    private void dropEvent(DatabaseError event) {
    }

    private void discardEvent(DatabaseError event) {
    }

    /**
     * Cancelled reads and stream errors change nothing, so views and flags keep their last values.
     */
    @Override
    public void onCancelled(DatabaseError event) {
    }

    @Override
    public void onError(Throwable th) {
    }

    public static TaskHolder newInstanceForResult(ActivityResultCaller activityHost) {
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // Kind 15 tags the result helper, and second stays empty until launch stores the caller's
        // callback.
        final TaskHolder taskHolder = new TaskHolder(15, false);
        try {
            taskHolder.second = null;
            // AndroidX throws if the host has already reached the started state. That exception is
            // printed and passed on to the caller.
            taskHolder.first = activityHost.registerForActivityResult(contract, new app.callbacks.MultiCallback(taskHolder, 22));
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return taskHolder;
    }

    // Rethrows a checked exception without declaring it.

    public static TaskHolder register(ActivityResultCaller activityHost) {
        // Same behavior as newInstanceForResult.
        return newInstanceForResult(activityHost);
    }

    /**
     * Same behavior as newInstanceForResult.
     */
    public static TaskHolder from(ActivityResultCaller activityHost) {
        return newInstanceForResult(activityHost);
    }
}
