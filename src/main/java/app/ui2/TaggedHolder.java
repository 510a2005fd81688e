/*
 * A single adapter handles bitmap blending, the eraser's undo and redo buttons, and the
 * text-sticker editing panels of the video maker, depending on what target holds. Each method
 * casts target to the one type it needs: BitmapUtil for blendBitmap, EraserActivity for the button
 * updates, and VideoMakerActivitySingle for the sticker and text methods. A target of another type
 * makes that cast throw ClassCastException. The sticker methods also share the static
 * activeStickerView and mainStickerView of VideoMakerActivitySingle, and they record the text
 * sticker being edited in the activity's textEditor field.
 */
package app.ui2;


import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Paint;
import android.os.Build;
import android.util.Log;
import android.view.View;


import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.erasing.EraserActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivitySingle;
import app.gesture.UndoRedoCallback;
import app.intent.util.BitmapUtil;
import app.sticker.StickerItem;
import app.sticker.StickerListener;
import app.sticker.TextSticker;










public class TaggedHolder implements UndoRedoCallback, StickerListener {
    /**
     * Set once by a constructor; the Context constructor fixes it at 27, and the other takes it
     * from the caller.
     */
    public final int kind;
    /**
     * Typed Object so one class can serve several hosts; each method casts it when called.
     */
    public Object target;


    /**
     * Wraps the context in a BitmapUtil, so an instance built this way suits blendBitmap but not
     * the activity-bound methods.
     */
    public TaggedHolder(Context context) {
        this.kind = 27;
        this.target = new BitmapUtil(context);
        Log.d("Enter..Touch", "Enter..BitmapOperation...0..");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inScaled = false;
        options.inSampleSize = 1;
        options.inJustDecodeBounds = false;
        options.inDither = true;
        // inPreferredColorSpace exists only from API 26, so older devices keep the decoder's
        // default colour space.
        if (Build.VERSION.SDK_INT >= 26) {
            options.inPreferredColorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
        }
    }

    /**
     * The caller must pass a target matching the methods it will call.
     */
    public TaggedHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // The sticker view's events, each handed to the callback of this class that does that work.
    @Override
    public void onStickerTouched(StickerItem sticker) { openTextEditingOnTouch(sticker); }
    /**
     * Selection only records a text sticker; it changes no views.
     */
    @Override
    public void onStickerSelected(StickerItem sticker) { rememberSelectedTextSticker(sticker); }
    @Override
    public void onStickerDoubleTapped(StickerItem sticker) { openTextEditingOnDoubleTap(sticker); }
    /**
     * Deleting a sticker clears the selection of the active sticker view.
     */
    @Override
    public void onStickerDeleted(StickerItem sticker) { clearStickerSelection(); }
    @Override
    public void onStickerFlipped(StickerItem sticker) { rememberChangedTextSticker(sticker); }
    @Override
    public void onStickerZoomFinished(StickerItem sticker) { rememberChangedTextSticker(sticker); }

    public void q(int progress) {
    }

    public void b(int a) {
    }

    public void t(int a, float b) {
    }


    /**
     * Mode 0 returns source untouched. Otherwise the filtered overlay is returned as-is when alpha
     * is 1 or more, or drawn over a copy of source. For alpha 0.5 the paint alpha is (int) 127.5 =
     * 127, and alpha 0 gives a plain copy of source.
     */
    public Bitmap blendBitmap(int mode, Bitmap source, float alpha) {
        if (mode == 0) {
            return source;
        }
        Bitmap overlay = ((BitmapUtil) this.target).filter(mode, source);
        if (alpha >= 1.0f) {
            return overlay;
        }

        // The result takes source's size and config, so any part of an overlay that is larger than
        // source is clipped at the edges.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(source, 0.0f, 0.0f, null);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setAlpha((int) (alpha * 255.0f));
        canvas.drawBitmap(overlay, 0.0f, 0.0f, paint);

        // The overlay is freed only when it is a separate bitmap; recycling it when filter
        // returned source itself would destroy the caller's input.
        if (overlay != result && overlay != source) {
            overlay.recycle();
        }
        return result;
    }

    /**
     * An enabled button gets the selected redo drawable. The count, button, label and flag go to
     * the activity unchanged.
     */
    public void updateRedoButton(int count, boolean enabled) {
        EraserActivity activity = (EraserActivity) this.target;
        activity.updateStatusOnUi(count, enabled ? R.drawable.redo_erase_sel : R.drawable.redo_erase, activity.redoButton, activity.redoText, enabled);
    }

    /**
     * Same as updateRedoButton, but for the undo button, its label and the undo drawables.
     */
    public void updateUndoButton(int count, boolean enabled) {
        EraserActivity activity = (EraserActivity) this.target;
        activity.updateStatusOnUi(count, enabled ? R.drawable.undo_erase_sel : R.drawable.undo_erase, activity.undoButton, activity.undoText, enabled);
    }


    /**
     * With no active sticker view this does nothing. Otherwise it clears the view's selection and
     * drops its current sticker.
     */
    public void clearStickerSelection() {
        StickerView active = VideoMakerActivitySingle.activeStickerView;
        if (active != null) {
            active.clearSelection();
            VideoMakerActivitySingle.activeStickerView.currentSticker = null;
        }
    }

    /**
     * Records a text sticker as the one being edited, then swaps the main toolbar for the text
     * tools. Any other sticker leaves the previous textEditor in place.
     */
    public void openTextEditingOnTouch(StickerItem sticker) {
        VideoMakerActivitySingle activity = (VideoMakerActivitySingle) this.target;
        // The editor is recorded only when the event carries a TextSticker.
        if (sticker instanceof TextSticker) {
            activity.textEditor = (TextSticker) sticker;
        }
        StickerView active = VideoMakerActivitySingle.activeStickerView;
        if (active != null) {
            active.clearSelection();
            VideoMakerActivitySingle.activeStickerView.currentSticker = null;
        }
        activity.mainButtonsScroll.setVisibility(View.GONE);
        activity.toolbarTitle.setText(activity.getResources().getString(R.string.add_text));
        activity.findViewById(R.id.top_bar_next_button).setVisibility(View.GONE);
        if (activity.featureContainer.getVisibility() == View.VISIBLE) {
            activity.featureContainer.setVisibility(View.GONE);
        }
        activity.findViewById(R.id.video_play_animation_done).setVisibility(View.GONE);
        // The text panels open only from INVISIBLE; if textChangesLayout is GONE or already
        // VISIBLE, they are left as they are.
        if (activity.textChangesLayout.getVisibility() == View.INVISIBLE) {
            activity.textViewsContainer.setVisibility(View.VISIBLE);
            activity.textChangesLayout.setVisibility(View.VISIBLE);
            activity.textDoneIcon.setVisibility(View.VISIBLE);
            activity.textColorLayout.setVisibility(View.VISIBLE);
            activity.fontRecyclerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same steps as the touch handler, except that the font and colour lists are shown first
     * whatever state the text panel is in.
     */
    public void openTextEditingOnDoubleTap(StickerItem sticker) {
        VideoMakerActivitySingle activity = (VideoMakerActivitySingle) this.target;
        if (sticker instanceof TextSticker) {
            activity.textEditor = (TextSticker) sticker;
        }
        StickerView active = VideoMakerActivitySingle.activeStickerView;
        if (active != null) {
            active.clearSelection();
            VideoMakerActivitySingle.activeStickerView.currentSticker = null;
        }
        activity.fontRecyclerLayout.setVisibility(View.VISIBLE);
        activity.textColorLayout.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.top_bar_next_button).setVisibility(View.GONE);
        activity.mainButtonsScroll.setVisibility(View.GONE);
        activity.toolbarTitle.setText(activity.getResources().getString(R.string.add_text));
        if (activity.featureContainer.getVisibility() == View.VISIBLE) {
            activity.featureContainer.setVisibility(View.GONE);
        }
        activity.findViewById(R.id.video_play_animation_done).setVisibility(View.GONE);
        if (activity.textChangesLayout.getVisibility() == View.INVISIBLE) {
            activity.textViewsContainer.setVisibility(View.VISIBLE);
            activity.textChangesLayout.setVisibility(View.VISIBLE);
            activity.textDoneIcon.setVisibility(View.VISIBLE);
            activity.textColorLayout.setVisibility(View.VISIBLE);
            activity.fontRecyclerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same result as openTextEditingOnTouch; only the order of hiding the done button and the
     * feature container differs.
     */
    public void openTextEditing(StickerItem sticker) {
        VideoMakerActivitySingle activity = (VideoMakerActivitySingle) this.target;
        if (sticker instanceof TextSticker) {
            activity.textEditor = (TextSticker) sticker;
        }
        StickerView active = VideoMakerActivitySingle.activeStickerView;
        if (active != null) {
            active.clearSelection();
            VideoMakerActivitySingle.activeStickerView.currentSticker = null;
        }
        activity.mainButtonsScroll.setVisibility(View.GONE);
        activity.toolbarTitle.setText(activity.getResources().getString(R.string.add_text));
        activity.findViewById(R.id.top_bar_next_button).setVisibility(View.GONE);
        activity.findViewById(R.id.video_play_animation_done).setVisibility(View.GONE);
        if (activity.featureContainer.getVisibility() == View.VISIBLE) {
            activity.featureContainer.setVisibility(View.GONE);
        }
        if (activity.textChangesLayout.getVisibility() == View.INVISIBLE) {
            activity.textViewsContainer.setVisibility(View.VISIBLE);
            activity.textChangesLayout.setVisibility(View.VISIBLE);
            activity.textDoneIcon.setVisibility(View.VISIBLE);
            activity.textColorLayout.setVisibility(View.VISIBLE);
            activity.fontRecyclerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every view change sits inside the INVISIBLE check. When the panel is not INVISIBLE, only
     * textEditor and the sticker selection change.
     */
    public void openTextEditingIfClosed(StickerItem sticker) {
        VideoMakerActivitySingle activity = (VideoMakerActivitySingle) this.target;
        if (sticker instanceof TextSticker) {
            activity.textEditor = (TextSticker) sticker;
        }
        StickerView active = VideoMakerActivitySingle.activeStickerView;
        if (active != null) {
            active.clearSelection();
            VideoMakerActivitySingle.activeStickerView.currentSticker = null;
        }
        // Here even the toolbar title and the main buttons stay untouched unless the panel was
        // INVISIBLE.
        if (activity.textChangesLayout.getVisibility() == View.INVISIBLE) {
            activity.textViewsContainer.setVisibility(View.VISIBLE);
            activity.textChangesLayout.setVisibility(View.VISIBLE);
            activity.fontRecyclerLayout.setVisibility(View.VISIBLE);
            activity.textDoneIcon.setVisibility(View.VISIBLE);
            activity.textColorLayout.setVisibility(View.VISIBLE);
            if (activity.featureContainer.getVisibility() == View.VISIBLE) {
                activity.featureContainer.setVisibility(View.GONE);
            }
            activity.mainButtonsScroll.setVisibility(View.GONE);
            activity.toolbarTitle.setText(activity.getResources().getString(R.string.add_text));
            activity.findViewById(R.id.top_bar_next_button).setVisibility(View.GONE);
            activity.findViewById(R.id.video_play_animation_done).setVisibility(View.GONE);
        }
    }

    /**
     * A non-text sticker leaves textEditor unchanged.
     */
    public void rememberSelectedTextSticker(StickerItem sticker) {
        if (sticker instanceof TextSticker) {
            ((VideoMakerActivitySingle) this.target).textEditor = (TextSticker) sticker;
        }
    }

    /**
     * Leaves text editing only when a main sticker view exists. Only one of the font list and the
     * colour list is hidden first, the font list taking priority; both go with the text panel.
     */
    public void closeTextEditing() {
        if (VideoMakerActivitySingle.mainStickerView != null) {
            VideoMakerActivitySingle activity = (VideoMakerActivitySingle) this.target;
            if (activity.fontRecyclerLayout.getVisibility() == View.VISIBLE) {
                activity.fontRecyclerLayout.setVisibility(View.INVISIBLE);
            } else if (activity.textColorLayout.getVisibility() == View.VISIBLE) {
                activity.textColorLayout.setVisibility(View.INVISIBLE);
            }
            // The main buttons and the next button come back even if the text panel was not open.
            activity.mainButtonsScroll.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.video_play_animation_done).setVisibility(View.GONE);
            activity.findViewById(R.id.top_bar_next_button).setVisibility(View.VISIBLE);
            // The title switches to pvm only when videoType equals "Single"; every other value
            // shows badayvm.
            if (!VideoMakerActivitySingle.videoType.equals("Single")) {
                activity.toolbarTitle.setText(activity.getResources().getString(R.string.badayvm));
            } else {
                activity.toolbarTitle.setText(activity.getResources().getString(R.string.pvm));
            }
            // Both lists are hidden again here, so the earlier one-list step only counts when the
            // text panel is not visible.
            if (activity.textChangesLayout.getVisibility() == View.VISIBLE) {
                activity.textColorLayout.setVisibility(View.INVISIBLE);
                activity.fontRecyclerLayout.setVisibility(View.INVISIBLE);
                activity.textChangesLayout.setVisibility(View.INVISIBLE);
                activity.textViewsContainer.setVisibility(View.GONE);
                activity.textDoneIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called after a flip or a finished zoom; it keeps textEditor on the last text sticker that
     * changed.
     */
    public void rememberChangedTextSticker(StickerItem sticker) {
        if (sticker instanceof TextSticker) {
            ((VideoMakerActivitySingle) this.target).textEditor = (TextSticker) sticker;
        }
    }

}
