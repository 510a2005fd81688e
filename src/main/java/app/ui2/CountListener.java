package app.ui2;

import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.borders.BorderListFragment;
import app.borders.FrameViewHolder;
import app.borders.ThumbnailAdapter;
import app.dispatch4.GalleryPresenter;
import app.editor.listeners.StickerFragment;
import app.editor.listeners.StickerViewHolder;
import app.sticker.StickerItem;
import app.templates.FeedAdapter;

/**
 * Shows a counter read from the database on a list row. Kind 21: a sticker's download count
 * (FeedAdapter row). Kind 11: a border's like count (ThumbnailAdapter row). Kind 15 holds the
 * sticker MainActivity sent to the auto eraser; that screen returns no result, so nothing is
 * read back.
 */
public final class CountListener implements ValueEventListener, ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;
    public final Object extra;

    public CountListener(FeedAdapter adapter, int kind, StickerViewHolder holder) {
        this.kind = kind;
        this.target = adapter;
        this.extra = holder;
    }

    public CountListener(ThumbnailAdapter adapter, int kind, FrameViewHolder holder) {
        this.kind = kind;
        this.target = adapter;
        this.extra = holder;
    }

    public CountListener(GalleryPresenter presenter, int kind, StickerItem sticker) {
        this.kind = kind;
        this.target = presenter;
        this.extra = sticker;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // A missing count reads as 0, and 0 shows as an empty label.
        long count = snapshot.exists() ? snapshot.getValue(Long.class) : 0L;
        try {
            switch (kind) {
                case 21: {
                    String text = ((StickerFragment) ((FeedAdapter) target).host).formatCount(count);
                    ((StickerViewHolder) extra).stickerName.setText(count != 0 ? text : "");
                    return;
                }
                case 11: {
                    String text = ((BorderListFragment) ((ThumbnailAdapter) target).host).formatCount(count);
                    ((FrameViewHolder) extra).likesText.setText(count != 0 ? text : "");
                    return;
                }
                default:
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Kind 15: back from the auto eraser, which hands nothing back. */
    @Override
    public void onActivityResult(ActivityResult result) {
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Log.e("CountListener", "Count not read: " + error);
    }
}
