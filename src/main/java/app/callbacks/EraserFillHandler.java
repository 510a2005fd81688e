package app.callbacks;

import android.graphics.Bitmap;

import io.reactivex.ObservableEmitter;
import app.listeners.ActionListener;
import io.reactivex.ObservableOnSubscribe;
import app.ui2.TaggedHolder;

/**
 * kind 0 blends the adapter icon with colour value into placeholderBitmap. (The other kinds, a flood
 * erase of the manual eraser, are left out with the eraser.)
 */
public final class EraserFillHandler implements ObservableOnSubscribe<Object> {
    public final int kind;
    public final Object target;
    public final int value;

    public EraserFillHandler(int color, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = color;
    }

    /**
     * The third argument is ignored and kind is always 0.
     */
    public EraserFillHandler(ActionListener actionListener, int i, int unused) {
        this.kind = 0;
        this.target = actionListener;
        this.value = i;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> callback) {
        switch (this.kind) {
            case 0:
                EffectAdapter adapter = (EffectAdapter) ((ActionListener) this.target).target;
                // With no icon, placeholderBitmap is cleared first. It is then always replaced by
                // the blendBitmap result.
                if (adapter.iconBitmap == null) {
                    adapter.placeholderBitmap = null;
                }
                TaggedHolder holder = new TaggedHolder(adapter.context);
                Bitmap blendedBitmap = holder.blendBitmap(this.value, adapter.iconBitmap, 1.0f);
                adapter.placeholderBitmap = blendedBitmap;
                // complete() is called on every path, including when colour is 0.
                callback.onComplete();
                return;
        }
    }
}
