/*
 * A RelativeLayout holding a FIT_CENTER ImageView and a delete button. setComponentInfo sizes,
 * places, rotates, fills and fades it from a ComponentInfo. Touches drag it by raw screen deltas
 * and forward down, move and up to the listener. The delete button removes the view from its
 * parent, then calls onDelete. Unlike the text sticker, touching it doesn't select it, so the
 * border shows only when setBorderVisibility(true) is called from outside.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoStatusMaker.stickerview;

import android.content.Context;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

/**
 * An image sticker on the sticker layer: dragged with a finger, with a border and a delete button
 * while it is selected.
 */
public class ResizableStickerView extends RelativeLayout {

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

    private final ImageView imageView;
    private final ImageView deleteButton;
    private ComponentInfo componentInfo;
    private TouchEventListener listener;
    private boolean borderVisible;
    /**
     * The last raw pointer position. Each move shifts the view by the change since then.
     */
    private float lastX;
    private float lastY;

    public ResizableStickerView(Context context) {
        super(context);
        imageView = new ImageView(context);
        // Keeps the image's aspect ratio inside the box less the 12 dp margins, so letterboxing
        // may show.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int pad = ImageUtils.dpToPx(context, 12);
        LayoutParams imageParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageParams.setMargins(pad, pad, pad, pad);
        addView(imageView, imageParams);
        deleteButton = new ImageView(context);
        deleteButton.setImageResource(R.drawable.icon_delete1);
        int size = ImageUtils.dpToPx(context, 24);
        // With no layout rules, the button sits in the sticker's top-left corner.
        addView(deleteButton, new LayoutParams(size, size));
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup parent = (ViewGroup) getParent();
                if (parent != null)
                    parent.removeView(ResizableStickerView.this);
                if (listener != null)
                    listener.onDelete();
            }
        });
        // Each sticker starts with no border and the delete button gone.
        setBorderVisibility(false);
    }

    public void setComponentInfo(ComponentInfo info) {
        this.componentInfo = info;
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
        // Rotation doesn't change dragging, since setX and setY move the view in parent
        // coordinates whatever its angle.
        setRotation(info.getROTATION());
        imageView.setImageBitmap(info.getBITMAP());
        // Opacity fades only the image, not the border or the delete button.
        imageView.setImageAlpha(info.getSTC_OPACITY());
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
                // Returns true to receive the moves that follow, without changing the border.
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
