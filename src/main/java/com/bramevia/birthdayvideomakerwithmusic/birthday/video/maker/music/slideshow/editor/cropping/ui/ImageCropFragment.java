/*
 * Builds the crop screen in code: a picture view that draws the crop rectangle, and a bar with
 * cancel and apply buttons. Its ImageCropViewModel decodes the source picture into onBitmapLoaded,
 * which sets bitmap and a full-picture cropRect. Touches move the frame's nearest edges in picture
 * pixels, and apply cuts that area out and posts it. onCroppedBitmapReady then passes it to
 * CroppyActivity's view model to write. bitmap and cropRect stay null until a picture loads, and
 * touch and apply do nothing until then.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.main.CroppyActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.util.bitmap.ResizedBitmap;

/**
 * Shows the picture with a crop frame the user drags by its corners (cropRect, in picture
 * pixels). Apply cuts the framed part out and hands it to CroppyActivity to be saved; cancel
 * closes the screen with RESULT_CANCELED.
 */
public final class ImageCropFragment extends Fragment {

    public ImageCropViewModel viewModel;
    public ImageView cropView;
    public Bitmap bitmap;
    /**
     * Kept in bitmap pixel coordinates, not view coordinates, so it can be cut from the bitmap
     * directly; onDraw and the touch handler convert through the image matrix.
     */
    public RectF cropRect;

    public static void onCancelClick(ImageCropFragment fragment, View view) {
        // Result code 0 is Activity.RESULT_CANCELED.
        fragment.requireActivity().setResult(0);
        fragment.requireActivity().finish();
    }

    public static void onApplyClick(ImageCropFragment fragment, View view) {
        RectF rect = fragment.cropRect;
        Bitmap source = fragment.bitmap;
        if (rect == null || source == null) {
            return;
        }
        // Rounding and clamping keep the cut inside the bitmap. For a 1000x800 picture and a frame
        // of (-0.4, 10.6, 1000.7, 500.2), left 0, top 11, right 1000 and bottom 500 give a
        // 1000x489 crop.
        int left = Math.max(0, Math.round(rect.left));
        int top = Math.max(0, Math.round(rect.top));
        int right = Math.min(source.getWidth(), Math.round(rect.right));
        int bottom = Math.min(source.getHeight(), Math.round(rect.bottom));
        Bitmap cropped = Bitmap.createBitmap(source, left, top, right - left, bottom - top);
        fragment.viewModel.croppedBitmapLiveData.setValue(new ResizedBitmap(cropped));
    }

    public static void onAnimatedButtonClick(ImageCropFragment fragment, Animation animation, View view) {
        // The animation only plays; the crop is applied at once, not after the animation ends.
        view.startAnimation(animation);
        onApplyClick(fragment, view);
    }

    public static void onBitmapLoaded(ImageCropFragment fragment, ResizedBitmap resizedBitmap) {
        fragment.bitmap = resizedBitmap.getBitmap();
        // A null bitmap, from failed decoding, leaves cropRect null, so the frame, touches and
        // apply stay inactive.
        if (fragment.bitmap == null) {
            return;
        }
        // The frame starts around the whole picture, so applying without touching returns the full
        // image.
        fragment.cropRect = new RectF(0f, 0f, fragment.bitmap.getWidth(), fragment.bitmap.getHeight());
        fragment.cropView.setImageBitmap(fragment.bitmap);
    }

    /**
     * Requires the host to be CroppyActivity; its view model writes the bitmap to the request's
     * destination and posts the Uri.
     */
    public static void onCroppedBitmapReady(ImageCropFragment fragment, ResizedBitmap resizedBitmap) {
        ((CroppyActivity) fragment.requireActivity()).viewModel.saveBitmap(resizedBitmap.getBitmap());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        final Paint framePaint = new Paint();
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4f);
        framePaint.setColor(Color.WHITE);
        this.cropView = new ImageView(inflater.getContext()) {
            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                if (cropRect != null) {
                    RectF shown = new RectF();
                    // getImageMatrix maps picture pixels to the content area, which excludes
                    // padding, so the padding offset is added after mapping.
                    getImageMatrix().mapRect(shown, cropRect);
                    shown.offset(getPaddingLeft(), getPaddingTop());
                    canvas.drawRect(shown, framePaint);
                }
            }
        };
        this.cropView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.cropView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (cropRect == null || bitmap == null) {
                    return false;
                }
                // Touch point in picture pixels; the nearest corner of the frame follows it.
                Matrix inverse = new Matrix();
                cropView.getImageMatrix().invert(inverse);
                // Padding is removed first because the inverted image matrix maps content-area
                // points, not view points.
                float[] point = {event.getX() - cropView.getPaddingLeft(), event.getY() - cropView.getPaddingTop()};
                inverse.mapPoints(point);
                // Clamping keeps the frame inside the picture even when the finger is over the
                // black margin.
                float x = Math.max(0f, Math.min(bitmap.getWidth(), point[0]));
                float y = Math.max(0f, Math.min(bitmap.getHeight(), point[1]));
                // Each axis picks its nearer edge separately, and together these move the nearest
                // corner; a tie picks the right or bottom edge. With the frame from 0 to 1000
                // wide, a touch at x 300 is nearer the left edge and sets left to 300.
                boolean nearLeft = Math.abs(x - cropRect.left) < Math.abs(x - cropRect.right);
                boolean nearTop = Math.abs(y - cropRect.top) < Math.abs(y - cropRect.bottom);
                // The 1-pixel guards stop an edge from reaching or passing its opposite, so the
                // frame never collapses or turns inside out.
                if (nearLeft && x < cropRect.right - 1f) {
                    cropRect.left = x;
                } else if (!nearLeft && x > cropRect.left + 1f) {
                    cropRect.right = x;
                }
                if (nearTop && y < cropRect.bottom - 1f) {
                    cropRect.top = y;
                } else if (!nearTop && y > cropRect.top + 1f) {
                    cropRect.bottom = y;
                }
                cropView.invalidate();
                return true;
            }
        });
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 56 dp is reserved below the picture and reused as the bar's height, so the two fit
        // exactly.
        imageParams.bottomMargin = (int) (56 * inflater.getContext().getResources().getDisplayMetrics().density);
        root.addView(this.cropView, imageParams);
        LinearLayout bar = new LinearLayout(inflater.getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = new TextView(inflater.getContext());
        cancel.setText(R.string.cancel);
        cancel.setTextColor(Color.WHITE);
        cancel.setGravity(Gravity.CENTER);
        cancel.setOnClickListener(new CropClickListener(this, 0));
        TextView apply = new TextView(inflater.getContext());
        apply.setText(R.string.crop);
        apply.setTextColor(Color.WHITE);
        apply.setGravity(Gravity.CENTER);
        apply.setOnClickListener(new CropClickListener(this, 1));
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        bar.addView(apply, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageParams.bottomMargin, Gravity.BOTTOM));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewModel = new ImageCropViewModel();
        // These observers use the view's lifecycle, so they are dropped when the view is destroyed
        // while the fragment lives on.
        this.viewModel.resizedBitmapLiveData.observe(getViewLifecycleOwner(), new CropObserver(this, 0));
        this.viewModel.croppedBitmapLiveData.observe(getViewLifecycleOwner(), new CropObserver(this, 1));
        // Reads the request stored by CroppyActivity.onCreate, which ran handleCropRequest before
        // adding this fragment.
        this.viewModel.setCropRequest(requireContext(), ((CroppyActivity) requireActivity()).viewModel.cropRequest);
    }
}
