/*
 * A RelativeLayout holding a centred auto-sizing TextView and a delete button. setTextInfo sizes,
 * places and styles it from a StickerTextInfo and keeps that object, so later setTextColor and
 * setTextFont write into it too. Touch down selects it, showing the border and delete button, and
 * drags move it by raw screen deltas. Down, move and up are forwarded to the listener. The delete
 * button removes the view from its parent and then calls onDelete.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoStatusMaker.stickerview;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

/**
 * A text sticker on the sticker layer: the text fitted in its box, dragged with a finger, with a
 * border and a delete button while it is selected.
 */
public class AutofitTextRel extends RelativeLayout {

    /**
     * Of these callbacks, this class calls only onDelete, onTouchDown, onTouchMove and onTouchUp.
     */
    public interface TouchEventListener {
        void onDelete();
        void onEdit(View view, Uri uri);
        void onRotateDown(View view);
        void onRotateMove(View view);
        void onRotateUp(View view);
        void onScaleDown(View view);
        void onScaleMove(View view);
        void onScaleUp(View view);
        void onTouchDown(View view);
        void onTouchMove(View view);
        void onTouchUp(View view);
        void onDoubleTap();
    }

    private final TextView textView;
    private final ImageView deleteButton;
    /**
     * Null until setTextInfo runs. Until then, color and font changes aren't recorded anywhere.
     */
    private StickerTextInfo textInfo;
    private TouchEventListener listener;
    private boolean borderVisible;
    /**
     * The last raw pointer position. Each move shifts the view by the change since then.
     */
    private float lastX;
    private float lastY;

    public AutofitTextRel(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // The text size grows or shrinks between 8 and 200 sp, in 1 sp steps, to fill the text
        // box.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, 8, 200, 1, TypedValue.COMPLEX_UNIT_SP);
        // The text sits 12 dp inside the sticker's edges on every side.
        int pad = ImageUtils.dpToPx(context, 12);
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textParams.setMargins(pad, pad, pad, pad);
        addView(textView, textParams);
        deleteButton = new ImageView(context);
        deleteButton.setImageResource(R.drawable.icon_delete1);
        int size = ImageUtils.dpToPx(context, 24);
        // With no layout rules, the button sits in the sticker's top-left corner.
        addView(deleteButton, new LayoutParams(size, size));
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup parent = (ViewGroup) getParent();
                // The view is removed before onDelete runs, so the listener already sees the
                // parent without this sticker.
                if (parent != null)
                    parent.removeView(AutofitTextRel.this);
                if (listener != null)
                    listener.onDelete();
            }
        });
        // Each sticker starts unselected, with no border and the delete button gone.
        setBorderVisibility(false);
    }

    public void setTextInfo(StickerTextInfo info, boolean isEdit) {
        this.textInfo = info;
        // Existing params are reused when the view is attached, so the parent's own params type is
        // kept. A plain ViewGroup.LayoutParams is made only when there are none yet.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null)
            params = new ViewGroup.LayoutParams(info.getWIDTH(), info.getHEIGHT());
        params.width = info.getWIDTH();
        params.height = info.getHEIGHT();
        setLayoutParams(params);
        setX(info.getPOS_X());
        setY(info.getPOS_Y());
        textView.setText(info.getTEXT());
        // textInfo is set first, so these setters also write the font and color back into info.
        setTextFont(info.getFONT_NAME());
        setTextColor(info.getTEXT_COLOR());
        // TEXT_ALPHA runs 0 to 255 and is mapped to 0 to 1; for example, 128 gives about 0.50.
        // Only the text fades, not the border.
        textView.setAlpha(info.getTEXT_ALPHA() / 255f);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
        if (textInfo != null)
            textInfo.setTEXT_COLOR(color);
    }

    public void setTextFont(String fontName) {
        // A null name keeps the current typeface and the stored name.
        if (fontName == null)
            return;
        try {
            // Fonts are read from assets/fonts/. A missing file throws; the error is printed and
            // the typeface and stored name stay unchanged.
            textView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName));
            if (textInfo != null)
                textInfo.setFONT_NAME(fontName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean getBorderVisibility() {
        return borderVisible;
    }

    public void setBorderVisibility(boolean visible) {
        borderVisible = visible;
        // 0 clears the background, which removes the border drawable.
        setBackgroundResource(visible ? R.drawable.border_view : 0);
        deleteButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnTouchCallbackListener(TouchEventListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                if (listener != null)
                    listener.onTouchDown(this);
                // Touching selects this sticker. Nothing in this class hides the border again, so
                // that is left to whoever calls setBorderVisibility.
                setBorderVisibility(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are screen-based, so the delta isn't thrown off by the view
                // moving under the finger.
                setX(getX() + event.getRawX() - lastX);
                setY(getY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                if (listener != null)
                    listener.onTouchMove(this);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null)
                    listener.onTouchUp(this);
                return true;
        }
        // Other actions, such as a second finger going down, get the default handling.
        return super.onTouchEvent(event);
    }
}
