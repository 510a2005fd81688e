/*
 * One database listener whose kind decides both the work and the types that host and target are
 * cast to. The public constructors differ only in which host and target they pair, and all of them
 * end in the private one. Kinds 22 and 12 write back to the database on each snapshot, while kinds
 * 6, 18, 19 and 16 only put a count on a row. Any exception from a cast, or from a stored null or
 * wrongly typed value, is printed and not thrown, so the row keeps its old text.
 */
package app.dispatch2;

import android.util.Log;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;

import app.animation.StickerListFragment;
import app.animation.StickerViewHolder;
import app.borders.BorderListFragment;
import app.borders.ThumbnailAdapter;
import app.music.MusicViewHolder;
import app.music.SongListFragment;
import app.photoframe.FrameListFragment;
import app.photoframe.FrameViewHolder;
import app.templates.AnimationEndHandler;
import app.templates.FeedAdapter;
import app.templates.TemplateListFragment;

/**
 * Listens to the like and download counters of list items in the database.
 * Showing a count on a row (0 shows as empty text): 6 a template's likes, 18 a frame's likes,
 * 19 an animation's downloads (FeedAdapter rows), 16 a song's likes (ThumbnailAdapter row).
 * Handling a like tap (AnimationEndHandler): 22 flips this device's like flag of a FeedAdapter
 * item and remembers the new state in FeedAdapter.loaded; 12 moves a border's total likes one up
 * or down, following ThumbnailAdapter.busy set by the flag flip, and shows it.
 */
public final class LikeCallback implements ValueEventListener {
    /**
     * Checked against the case labels of onDataChange; a kind with no label does nothing.
     */
    public final int kind;
    /**
     * The adapter of the row, or the AnimationEndHandler for the like-tap kinds.
     */
    public final Object host;
    /**
     * The row's view holder, or, for the like-tap kinds, the DatabaseReference that is written.
     */
    public final Object target;

    public LikeCallback(int kind, FeedAdapter adapter, app.templates.StickerViewHolder holder, boolean unused) {
        this(kind, (Object) adapter, holder);
    }

    public LikeCallback(int kind, FeedAdapter adapter, FrameViewHolder holder, boolean unused) {
        this(kind, (Object) adapter, holder);
    }

    public LikeCallback(int kind, FeedAdapter adapter, StickerViewHolder holder, boolean unused) {
        this(kind, (Object) adapter, holder);
    }

    public LikeCallback(int kind, ThumbnailAdapter adapter, MusicViewHolder holder, boolean unused) {
        this(kind, (Object) adapter, holder);
    }

    public LikeCallback(int kind, AnimationEndHandler handler, DatabaseReference reference, boolean unused) {
        this(kind, (Object) handler, reference);
    }

    private LikeCallback(int kind, Object host, Object target) {
        this.kind = kind;
        this.host = host;
        this.target = target;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        try {
            switch (kind) {
                case 22: {
                    // A missing node counts as not liked, so the first tap stores true.
                    boolean liked = snapshot.exists() && snapshot.getValue(Boolean.class);
                    ((DatabaseReference) target).setValue(!liked);
                    ((FeedAdapter) ((AnimationEndHandler) host).host).loaded = !liked;
                    return;
                }
                case 12: {
                    // The count is read here but not used; the transaction below reads its own
                    // value.
                    long count = snapshot.exists() ? snapshot.getValue(Long.class) : 0L;
                    final ThumbnailAdapter adapter = (ThumbnailAdapter) ((AnimationEndHandler) host).host;
                    // Read once, before the transaction starts, because the database client may
                    // run doTransaction more than once when the stored value changes under it.
                    final boolean up = adapter.busy;
                    ((DatabaseReference) target).runTransaction(new Transaction.Handler() {
                        @Override
                        public Transaction.Result doTransaction(MutableData data) {
                            Long current = data.getValue(Long.class);
                            // A missing count starts from 0. A like then stores 1, and an unlike
                            // stores −1.
                            long base = current != null ? current : 0L;
                            data.setValue(up ? base + 1L : base - 1L);
                            return Transaction.success(data);
                        }

                        @Override
                        public void onComplete(DatabaseError error, boolean committed, DataSnapshot result) {
                            // When the transaction is aborted or fails, the shown count stays as
                            // it was.
                            if (!committed || result == null) {
                                return;
                            }
                            Long stored = result.getValue(Long.class);
                            long updated = stored != null ? stored : 0L;
                            // The text comes from the committed value, not from a local guess, so
                            // it matches what the database now holds.
                            String text = ((BorderListFragment) adapter.host).formatCount(updated);
                            ((app.borders.FrameViewHolder) ((AnimationEndHandler) host).dialog).likesText.setText(updated != 0L ? text : "");
                        }
                    });
                    return;
                }
                default:
            }
            // Shared by the display kinds. A missing node reads as 0, and a 0 count clears the
            // row's text.
            long count = snapshot.exists() ? snapshot.getValue(Long.class) : 0L;
            switch (kind) {
                case 6: {
                    String text = ((TemplateListFragment) ((FeedAdapter) host).host).formatCount(count);
                    ((app.templates.StickerViewHolder) target).likesText.setText(count != 0L ? text : "");
                    return;
                }
                case 18: {
                    String text = ((FrameListFragment) ((FeedAdapter) host).host).formatCount(count);
                    ((FrameViewHolder) target).subtitleText.setText(count != 0L ? text : "");
                    ((FrameViewHolder) target).background.setImageResource(R.drawable.thumb_up);
                    return;
                }
                case 19: {
                    String text = ((StickerListFragment) ((FeedAdapter) host).host).formatCount(count);
                    ((StickerViewHolder) target).title.setText(count != 0L ? text : "");
                    return;
                }
                case 16: {
                    String text = ((SongListFragment) ((ThumbnailAdapter) host).host).formatCount(count);
                    ((MusicViewHolder) target).likesText.setText(count != 0L ? text : "");
                    return;
                }
                default:
            }
        } catch (Exception e) {
            // Covers the unboxing of a null value and any failed cast, for every kind.
            e.printStackTrace();
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // Only logged; the row keeps whatever text it had.
        Log.e("LikeCallback", "Count not read: " + error);
    }
}
