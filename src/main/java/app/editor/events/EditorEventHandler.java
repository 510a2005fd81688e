package app.editor.events;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.ListBirthdays;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.PhotoEditorActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.Photoframes_Editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs.Gifs_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;

import app.animation.GifSetupTask;
import app.animation.MediaExportTask;
import app.editor.text.ColorItem;
import app.editor.text.ColorSelectedListener;
import app.editor.text.EditorCallback;
import app.editor.text.TextEditFragment;
import app.photoframe.PhotoframeLoadTask;
import app.sticker.StickerItem;
import app.sticker.StickerListener;
import app.sticker.TextSticker;
import app.tasks.TaskRunnable;
import app.ui.OnIndexChangedListener;
import textstyle.TextStyle;
import utils.DimensionUtils;

/**
 * One class answers several editor callbacks; kind picks the role and source is what it acts on:
 * sticker-view listeners that keep one sticker view of a screen selected at a time (1 bg remover
 * background, 13 GIF maker image layer, 16 and 22 status maker layers), text colour bars (4 photo
 * frames, 5 GIF maker), the list action mode of the reminders (8), the new-text editor of the photo
 * editor (11), the text background colours (12) and the status video export progress (15).
 */
public final class EditorEventHandler implements StickerListener, OnIndexChangedListener, StatisticsCallback,
        ActionMode.Callback, EditorCallback, ColorSelectedListener {
    public final int kind;
    public final Object source;

    public EditorEventHandler(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /** The screen's other sticker views, which drop their selection when this one is touched. */
    private StickerView[] otherViews() {
        switch (this.kind) {
            case 1:
                return new StickerView[]{MainActivity.photoStickerView, MainActivity.eraseStickerView};
            case 13:
                return new StickerView[]{Gifs_editpage.stickerView, Gifs_editpage.textStickerView};
            case 16:
                return new StickerView[]{Statusmaker_editpage.stickerView, Statusmaker_editpage.stickerView1};
            default:
                return new StickerView[]{Statusmaker_editpage.stickerView, Statusmaker_editpage.stickerView2};
        }
    }

    @Override
    public void onStickerTouched(StickerItem sticker) {
        for (StickerView view : otherViews()) {
            if (view != null) {
                view.clearSelection();
                view.currentSticker = null;
            }
        }
    }

    @Override
    public void onStickerSelected(StickerItem sticker) {
        onStickerTouched(sticker);
    }

    @Override
    public void onStickerDoubleTapped(StickerItem sticker) {
    }

    @Override
    public void onStickerDeleted(StickerItem sticker) {
    }

    @Override
    public void onStickerFlipped(StickerItem sticker) {
    }

    @Override
    public void onStickerZoomFinished(StickerItem sticker) {
    }

    /** Kinds 4 and 5: the colour picked on the bar colours the text sticker being edited. */
    @Override
    public void onIndexChanged(int color) {
        if (this.kind == 4) {
            Photoframes_Editpage page = ((PhotoframeLoadTask) ((app.runner.TaskRunnable) this.source).target).activity;
            if (page.currentTextSticker != null) {
                page.currentTextSticker.setTextColor(color);
                Photoframes_Editpage.textStickerView.invalidate();
            }
        } else {
            Gifs_editpage page = ((GifSetupTask) ((TaskRunnable) this.source).target).activity;
            if (page.currentTextSticker != null) {
                page.currentTextSticker.setTextColor(color);
                Gifs_editpage.textStickerView.invalidate();
            }
        }
    }

    /**
     * Kind 15: ffmpeg's progress through the 10-second status video becomes the export's percent,
     * shown on the main thread by TaskRunnable kind 12.
     */
    @Override
    public void apply(Statistics statistics) {
        ((MediaExportTask) this.source).progress = statistics.getTime() / 100;
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, 12));
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    /** Kind 8: closing the action mode clears the checked birthdays, so the next long press starts it again. */
    @Override
    public void onDestroyActionMode(ActionMode mode) {
        ListBirthdays listBirthdays = (ListBirthdays) this.source;
        listBirthdays.adapter.checkedItems.clear();
        listBirthdays.adapter.notifyDataSetChanged();
        listBirthdays.actionMode = null;
    }

    /** Kind 11: the text written in the text editor is added to the photo as a new text sticker. */
    @Override
    public void applyStyle(TextStyle style) {
        PhotoEditorActivity activity = (PhotoEditorActivity) this.source;
        TextSticker sticker = new TextSticker(activity);
        sticker.text = style.text;
        if (style.fontName != null) {
            sticker.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/" + style.fontName));
        }
        sticker.setTextColor(style.textColor);
        sticker.resizeText();
        activity.photoEditorView.addSticker(sticker);
    }

    /** Kind 11: an empty text adds nothing. */
    @Override
    public void onReset() {
    }

    /** Kind 12: the picked colour becomes the text background, at the chosen opacity and corners. */
    @Override
    public void onColorSelected(ColorItem item) {
        TextEditFragment fragment = (TextEditFragment) this.source;
        fragment.style.backgroundColor = item.color;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.argb(fragment.style.backgroundAlpha, Color.red(item.color), Color.green(item.color), Color.blue(item.color)));
        drawable.setCornerRadius(DimensionUtils.dpToPx(fragment.requireContext(), fragment.style.cornerRadius));
        fragment.textViewPreviewEffect.setBackground(drawable);
    }
}
