/*
 * A touch-editable sticker view that draws a bitmap through its own Matrix and lets the user drag,
 * pinch-scale, rotate-and-scale with a corner handle, flip and delete it. setBitmap or
 * setImageResource must run first: it copies the bitmap, sets scale limits and icons through
 * initBitmaps, and centres the image. Each onDraw recomputes four corner hit rectangles from the
 * matrix, and onTouchEvent tests touches against them. Touch handling also changes static views
 * and sticker views of Gifs_editpage, and uses the operation listener to reach the page's sticker
 * list and selected sticker. setPathnames clears the pathnames list and starts a MultiTask, and
 * getNext cycles through the list's entries.
 */
package app.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs.Gifs_editpage;
import compat.ColorResolver;
import app.gallery2.MultiTask;
import app.tasks.TaskRunnable;

import java.util.ArrayList;

public final class StickerImageView extends ImageView {
   /**
    * This is the pivot for scaling and rotation. updateCenter sets it when the resize handle goes
    * down and when a second finger goes down.
    */
   public final PointF midPoint = new PointF();
   public Bitmap sourceBitmap;
   public StickerOperationListener operationListener;
   /**
    * Half the source bitmap's diagonal, set by setBitmap. The resize gesture divides the touch
    * distance by it to compare against minScale and maxScale.
    */
   public double halfDiagonal;
   public boolean isInResize = false;
   public boolean isPinching = false;
   public final Matrix matrix = new Matrix();
   public float lastRotation;
   public float lastLength;
   public float oldDistance;

   /**
    * onDraw centres these rectangles on the transformed corners: delete at top-left, drag at
    * top-right, resize at bottom-right and flip at bottom-left. They are zero-sized until the
    * first draw.
    */
   public final Rect deleteRect;
   public final Rect resizeRect;
   public final Rect flipRect;
   public final Rect dragRect;

   public final Paint borderPaint;
   public Bitmap deleteIcon;
   public Bitmap resizeIcon;
   public Bitmap flipIcon;
   public Bitmap removeIcon;

   public int deleteIconWidth, deleteIconHeight;
   public int resizeIconWidth, resizeIconHeight;
   public int flipIconWidth, flipIconHeight;
   public int removeIconWidth, removeIconHeight;

   public boolean inEdit = true;

   public boolean isDragging;
   public float lastTouchX;
   public float lastTouchY;
   /**
    * These defaults apply only until setBitmap runs initBitmaps, which derives the limits from the
    * screen width.
    */
   public float minScale = 0.5F;
   public float maxScale = 1.0F;
   /**
    * The source width captured in setBitmap. During a pinch, the on-screen distance between the
    * flip and resize handles is divided by it to estimate the current scale.
    */
   public float baseWidth = 0.0F;

   /**
    * Filled by the MultiTask started in setPathnames. getNext casts each entry to Bitmap.
    */
   public final ArrayList pathnames = new ArrayList<>();
   public int currentIndex = 0;
   /**
    * getNext wraps currentIndex back to 0 once it reaches pathCount.
    */
   public int pathCount;
   public int startIndex = 0;
   public boolean framesLoaded;
   public final Handler handler = new Handler();
   public final TaskRunnable refreshTask = new TaskRunnable(this, 2);
   /**
    * Screen width in pixels. It drives the scale limits and both the horizontal and vertical
    * starting offsets in setBitmap.
    */
   public final int screenWidth;

   public StickerImageView(Context context) {
      super(context);
      new ArrayList<>();
      this.deleteRect = new Rect();
      this.resizeRect = new Rect();
      this.flipRect = new Rect();
      this.dragRect = new Rect();
      this.borderPaint = new Paint();
      this.borderPaint.setColor(ColorResolver.getColor(this.getContext(), R.color.White));
      this.borderPaint.setAntiAlias(true);
      this.borderPaint.setDither(true);
      this.borderPaint.setStyle(Paint.Style.STROKE);
      this.borderPaint.setStrokeWidth(3.0F);
      screenWidth = getResources().getDisplayMetrics().widthPixels;
   }

   /**
    * The bounds are inclusive and only the first pointer is tested, so other fingers in a
    * multi-touch event are ignored.
    */
   public static boolean isInRect(MotionEvent event, Rect rect) {
      int left = rect.left;
      int right = rect.right;
      int top = rect.top;
      int bottom = rect.bottom;
      return event.getX(0) >= (float) left && event.getX(0) <= (float) right && event.getY(0) >= (float) top && event.getY(0) <= (float) bottom;
   }

   /**
    * Returns 0 unless exactly two pointers are down. Fingers at (0,0) and (3,4) give 5.
    */
   public static float getPinchSpan(MotionEvent event) {
      if (event.getPointerCount() == 2) {
         float dx = event.getX(0) - event.getX(1);
         float dy = event.getY(0) - event.getY(1);
         return (float) Math.sqrt(dy * dy + dx * dx);
      } else {
         return 0.0F;
      }
   }

   /**
    * Distance from the first pointer to midPoint. The resize gesture uses it as the handle length.
    */
   public final float getDistance(MotionEvent event) {
      float dx = event.getX(0) - this.midPoint.x;
      float dy = event.getY(0) - this.midPoint.y;
      return (float) Math.hypot(dx, dy);
   }

   // Computes the allowed scale range for the bitmap and loads the control icons.
   public final void initBitmaps() {
      int minRectWidth;
      // The longer side sets both limits, and a square counts as landscape. With screenWidth 1080
      // and a 600x400 bitmap, minRectWidth is 135 by integer division, minScale is 135/600 = 0.225
      // and maxScale is 1080/600 = 1.8.
      if (this.sourceBitmap.getWidth() >= this.sourceBitmap.getHeight()) {
         minRectWidth = this.screenWidth / 8;
         // A side already under an eighth of the screen is never shrunk. A 100-pixel side on a
         // 1080 screen gets minScale 1.0.
         if (this.sourceBitmap.getWidth() < minRectWidth) {
            this.minScale = 1.0F;
         } else {
            this.minScale = (float)minRectWidth * 1.0F / (float)this.sourceBitmap.getWidth();
         }

         // A side longer than the screen gets maxScale 1.0, so the limit never falls below
         // original size. The height branch also compares against the screen width.
         if (this.sourceBitmap.getWidth() <= this.screenWidth) {
            this.maxScale = (float)this.screenWidth * 1.0F / (float)this.sourceBitmap.getWidth();
         } else {
            this.maxScale = 1.0F;
         }
      } else {
         minRectWidth = this.screenWidth / 8;
         if (this.sourceBitmap.getHeight() < minRectWidth) {
            this.minScale = 1.0F;
         } else {
            this.minScale = (float)minRectWidth * 1.0F / (float)this.sourceBitmap.getHeight();
         }

         if (this.sourceBitmap.getHeight() <= this.screenWidth) {
            this.maxScale = (float)this.screenWidth * 1.0F / (float)this.sourceBitmap.getHeight();
         } else {
            this.maxScale = 1.0F;
         }
      }

      // The icons are decoded again on each initBitmaps call, which means on each setBitmap.
      // removeIcon and deleteIcon use the same drawable.
      this.removeIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_delete1);
      this.deleteIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_delete1);
      this.flipIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_flip1);
      this.resizeIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.resize1);
      // Icon sizes are the decoded pixel sizes, because the 1.0 factor leaves them unchanged.
      this.deleteIconWidth = (int)((float)this.deleteIcon.getWidth() * 1.0F);
      this.deleteIconHeight = (int)((float)this.deleteIcon.getHeight() * 1.0F);
      this.resizeIconWidth = (int)((float)this.resizeIcon.getWidth() * 1.0F);
      this.resizeIconHeight = (int)((float)this.resizeIcon.getHeight() * 1.0F);
      this.flipIconWidth = (int)((float)this.flipIcon.getWidth() * 1.0F);
      this.flipIconHeight = (int)((float)this.flipIcon.getHeight() * 1.0F);
      this.removeIconWidth = (int)((float)this.removeIcon.getWidth() * 1.0F);
      this.removeIconHeight = (int)((float)this.removeIcon.getHeight() * 1.0F);
   }

   // Tests whether the touch point lies inside the transformed bitmap by comparing
   // the sum of the four triangle areas with the area of the rectangle.
   public final boolean isInBitmap(MotionEvent event) {
      float[] matrixValues = new float[9];
      this.matrix.getValues(matrixValues);
      // Corners are mapped through the matrix by hand, x' = m0*x + m1*y + m2 and y' = m3*x + m4*y
      // + m5. The perspective entries are ignored.
      float xTopLeft = matrixValues[0] * 0.0F + matrixValues[1] * 0.0F + matrixValues[2];
      float yTopLeft = matrixValues[3] * 0.0F + matrixValues[4] * 0.0F + matrixValues[5];
      float xTopRight = matrixValues[0] * (float)this.sourceBitmap.getWidth() + matrixValues[1] * 0.0F + matrixValues[2];
      float yTopRight = matrixValues[3] * (float)this.sourceBitmap.getWidth() + matrixValues[4] * 0.0F + matrixValues[5];
      float xBottomLeft = matrixValues[0] * 0.0F + matrixValues[1] * (float)this.sourceBitmap.getHeight() + matrixValues[2];
      float yBottomLeft = matrixValues[3] * 0.0F + matrixValues[4] * (float)this.sourceBitmap.getHeight() + matrixValues[5];
      float xBottomRight = matrixValues[0] * (float)this.sourceBitmap.getWidth() + matrixValues[1] * (float)this.sourceBitmap.getHeight() + matrixValues[2];
      float yBottomRight = matrixValues[3] * (float)this.sourceBitmap.getWidth() + matrixValues[4] * (float)this.sourceBitmap.getHeight() + matrixValues[5];
      float[] xpoints = new float[]{xTopLeft, xTopRight, xBottomRight, xBottomLeft};
      float[] ypoints = new float[]{yTopLeft, yTopRight, yBottomRight, yBottomLeft};
      float x = event.getX(0);
      float y = event.getY(0);
      // side1 and side2 are adjacent edge lengths, so their product is the transformed rectangle's
      // area.
      double side1 = Math.hypot(xpoints[0] - xpoints[1], ypoints[0] - ypoints[1]);
      double side2 = Math.hypot(xpoints[1] - xpoints[2], ypoints[1] - ypoints[2]);
      double side3 = Math.hypot(xpoints[3] - xpoints[2], ypoints[3] - ypoints[2]);
      double side4 = Math.hypot(xpoints[0] - xpoints[3], ypoints[0] - ypoints[3]);
      double distA = Math.hypot(x - xpoints[0], y - ypoints[0]);
      double distB = Math.hypot(x - xpoints[1], y - ypoints[1]);
      double distC = Math.hypot(x - xpoints[2], y - ypoints[2]);
      double distD = Math.hypot(x - xpoints[3], y - ypoints[3]);
      // Heron's formula for each triangle: with semi-perimeter p, area = sqrt(p(p-a)(p-b)(p-c)).
      double p1 = (side1 + distA + distB) / 2.0;
      double p2 = (side2 + distB + distC) / 2.0;
      double p3 = (side3 + distC + distD) / 2.0;
      double p4 = (side4 + distD + distA) / 2.0;
      double s1 = Math.sqrt((p1 - side1) * p1 * (p1 - distA) * (p1 - distB));
      double s2 = Math.sqrt((p2 - side2) * p2 * (p2 - distB) * (p2 - distC));
      double s3 = Math.sqrt((p3 - side3) * p3 * (p3 - distC) * (p3 - distD));
      double s4 = Math.sqrt((p4 - side4) * p4 * (p4 - distD) * (p4 - distA));
      // Inside points make the four triangles exactly tile the rectangle, and outside points give
      // a larger sum. A tolerance of half a square pixel absorbs rounding. For an untransformed
      // 100x50 bitmap, a touch at (50,25) makes four triangles of 1250 each, summing to 5000 =
      // 100*50.
      return Math.abs(side1 * side2 - (s1 + s2 + s3 + s4)) < 0.5D;
   }

   public final boolean isInResizeArea(MotionEvent event) {
      float x = event.getX(0);
      float y = event.getY(0);
      // The resize handle is enlarged by 20 pixels on every side. With resizeRect spanning x 100
      // to 140, a touch at x 85 still counts.
      int offset = 20;
      int left = resizeRect.left - offset;
      int top = resizeRect.top - offset;
      int right = resizeRect.right + offset;
      int bottom = resizeRect.bottom + offset;

      return x >= (float) left && x <= (float) right && y >= (float) top && y <= (float) bottom;
   }

   public final void computeCenter(PointF out) {
      float[] matrixValues = new float[9];
      this.matrix.getValues(matrixValues);
      float xTopLeft = matrixValues[0] * 0.0F + matrixValues[1] * 0.0F + matrixValues[2];
      float yTopLeft = matrixValues[3] * 0.0F + matrixValues[4] * 0.0F + matrixValues[5];
      float xBottomRightOrCorner = matrixValues[0] * (float)this.sourceBitmap.getWidth() + matrixValues[1] * (float)this.sourceBitmap.getHeight() + matrixValues[2];
      float yBottomRightOrCorner = matrixValues[3] * (float)this.sourceBitmap.getWidth() + matrixValues[4] * (float)this.sourceBitmap.getHeight() + matrixValues[5];
      // The midpoint of the mapped top-left and bottom-right corners is the transformed
      // rectangle's centre under any affine matrix. The flip uses it as its pivot.
      float centerX = (xTopLeft + xBottomRightOrCorner) / 2.0F;
      float centerY = (yTopLeft + yBottomRightOrCorner) / 2.0F;
      out.set(centerX, centerY);
   }

   public final void updateCenter(MotionEvent event) {
      float[] m = new float[9];
      this.matrix.getValues(m);
      float xTopLeft = m[0] * 0.0F + m[1] * 0.0F + m[2];
      float yTopLeft = m[3] * 0.0F + m[4] * 0.0F + m[5];
      // midPoint lands halfway between the first pointer and the mapped top-left corner. A corner
      // at (100,100) and a touch at (300,200) give (200,150). Pinches likewise use only the first
      // finger here.
      float x = event.getX(0) + xTopLeft;
      float y = event.getY(0) + yTopLeft;
      float halfX = x / 2.0F;
      float halfY = y / 2.0F;
      this.midPoint.set(halfX, halfY);
   }

   @Override
   public Matrix getImageMatrix() {
      // The live matrix is returned, so callers that change it change this view's transform.
      return this.matrix;
   }

   public Bitmap getNext() {
      Bitmap bitmap = null;
      try {
         // The index wraps before each read, so with pathCount 3 the calls return entries 0, 1, 2,
         // 0 and so on. An index past the list size or a non-Bitmap entry throws into the catch,
         // and null is returned.
         if (this.currentIndex >= this.pathCount) {
            this.currentIndex = 0;
         }

         bitmap = (Bitmap)this.pathnames.get(this.currentIndex);
         ++this.currentIndex;
      } catch (Exception e) {
         e.printStackTrace();
      }

      return bitmap;
   }

   // Angle in degrees between the top-left corner of the bitmap and the touch point.
   public final float computeAngle(MotionEvent event) {
      float[] matrixValues = new float[9];
      this.matrix.getValues(matrixValues);
      float xTopLeft = matrixValues[0] * 0.0F + matrixValues[1] * 0.0F + matrixValues[2];
      float yTopLeft = matrixValues[3] * 0.0F + matrixValues[4] * 0.0F + matrixValues[5];
      // atan2 takes y first and returns -180 to 180 degrees. A touch directly right of the corner
      // gives 0, and directly below gives 90 because screen y grows downward.
      return (float) Math.toDegrees(Math.atan2(event.getY(0) - yTopLeft, event.getX(0) - xTopLeft));
   }

   @Override
   public final void onDraw(Canvas canvas) {
      if (this.sourceBitmap != null) {
         float[] matrixValues = new float[9];
         this.matrix.getValues(matrixValues);
         float xTopLeft = matrixValues[0] * 0.0F + matrixValues[1] * 0.0F + matrixValues[2];
         float yTopLeft = matrixValues[3] * 0.0F + matrixValues[4] * 0.0F + matrixValues[5];
         float xTopRight = matrixValues[0] * (float)this.sourceBitmap.getWidth() + matrixValues[1] * 0.0F + matrixValues[2];
         float yTopRight = matrixValues[3] * (float)this.sourceBitmap.getWidth() + matrixValues[4] * 0.0F + matrixValues[5];
         float xBottomLeft = matrixValues[0] * 0.0F + matrixValues[1] * (float)this.sourceBitmap.getHeight() + matrixValues[2];
         float yBottomLeft = matrixValues[3] * 0.0F + matrixValues[4] * (float)this.sourceBitmap.getHeight() + matrixValues[5];
         float xBottomRight = matrixValues[0] * (float)this.sourceBitmap.getWidth() + matrixValues[1] * (float)this.sourceBitmap.getHeight() + matrixValues[2];
         float yBottomRight = matrixValues[3] * (float)this.sourceBitmap.getWidth() + matrixValues[4] * (float)this.sourceBitmap.getHeight() + matrixValues[5];

         // The bitmap is drawn with the same matrix used to derive the corners, so the handles sit
         // on its visible corners.
         canvas.save();
         canvas.drawBitmap(this.sourceBitmap, this.matrix, null);

         // The rectangles are rebuilt on every draw, even outside edit mode, so the touch tests
         // use the last drawn position. Integer halving makes a 45-pixel icon produce a rect 44
         // wide.
         this.dragRect.left = (int) (xTopRight - this.deleteIconWidth / 2);
         this.dragRect.right = (int) (xTopRight + this.deleteIconWidth / 2);
         this.dragRect.top = (int) (yTopRight - this.deleteIconHeight / 2);
         this.dragRect.bottom = (int) (yTopRight + this.deleteIconHeight / 2);

         this.resizeRect.left = (int) (xBottomRight - this.resizeIconWidth / 2);
         this.resizeRect.right = (int) (xBottomRight + this.resizeIconWidth / 2);
         this.resizeRect.top = (int) (yBottomRight - this.resizeIconHeight / 2);
         this.resizeRect.bottom = (int) (yBottomRight + this.resizeIconHeight / 2);

         // The top-left rect takes the flip icon's size and the bottom-left rect takes the remove
         // icon's size. The icons drawn into them are scaled to fit.
         this.deleteRect.left = (int) (xTopLeft - this.flipIconWidth / 2);
         this.deleteRect.right = (int) (xTopLeft + this.flipIconWidth / 2);
         this.deleteRect.top = (int) (yTopLeft - this.flipIconHeight / 2);
         this.deleteRect.bottom = (int) (yTopLeft + this.flipIconHeight / 2);

         this.flipRect.left = (int) (xBottomLeft - this.removeIconWidth / 2);
         this.flipRect.right = (int) (xBottomLeft + this.removeIconWidth / 2);
         this.flipRect.top = (int) (yBottomLeft - this.removeIconHeight / 2);
         this.flipRect.bottom = (int) (yBottomLeft + this.removeIconHeight / 2);

         // The border and handles appear only in edit mode. No icon is drawn into the top-right
         // rect.
         if (this.inEdit) {
            canvas.drawLine(xTopLeft, yTopLeft, xTopRight, yTopRight, this.borderPaint);
            canvas.drawLine(xTopRight, yTopRight, xBottomRight, yBottomRight, this.borderPaint);
            canvas.drawLine(xBottomLeft, yBottomLeft, xBottomRight, yBottomRight, this.borderPaint);
            canvas.drawLine(xBottomLeft, yBottomLeft, xTopLeft, yTopLeft, this.borderPaint);
            canvas.drawBitmap(deleteIcon, null, this.deleteRect, null);
            canvas.drawBitmap(resizeIcon, null, this.resizeRect, null);
            canvas.drawBitmap(flipIcon, null, this.flipRect, null);
         }

         canvas.restore();
      }
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      int action = event.getActionMasked();
      boolean result = true;

      // Action codes follow MotionEvent: 0 down, 1 up, 2 move, 3 cancel, 5 second pointer down.
      // Any other action leaves result true.
      switch(action) {
         case 0:
            try {
               View panel;
               // Each first touch hides the open Gifs_editpage panels and clears every sticker
               // view's selection before the hit tests. If any static view used here is null, the
               // catch ends the down handling with the event still consumed.
               if (Gifs_editpage.primaryPanel.getVisibility() == View.VISIBLE) {
                  panel = Gifs_editpage.primaryPanel;
                  panel.setVisibility(View.INVISIBLE);
               } else if (Gifs_editpage.secondaryPanel.getVisibility() == View.VISIBLE) {
                  panel = Gifs_editpage.secondaryPanel;
                  panel.setVisibility(View.INVISIBLE);
               }

               if (Gifs_editpage.editPanel.getVisibility() == View.VISIBLE) {
                  Gifs_editpage.editPanel.setVisibility(View.INVISIBLE);
                  Gifs_editpage.editPanelControls.setVisibility(View.GONE);
                  Gifs_editpage.primaryMenu.setVisibility(View.VISIBLE);
                  Gifs_editpage.secondaryMenu.setVisibility(View.VISIBLE);
                  Gifs_editpage.titleView.setText(this.getResources().getString(R.string.bdgi));
               }

               if (Gifs_editpage.firstStickerView != null) {
                  Gifs_editpage.firstStickerView.clearSelection();
                  Gifs_editpage.firstStickerView.currentSticker = null;
               }

               if (Gifs_editpage.secondStickerView != null) {
                  Gifs_editpage.secondStickerView.clearSelection();
                  Gifs_editpage.secondStickerView.currentSticker = null;
               }

               if (Gifs_editpage.thirdStickerView != null) {
                  Gifs_editpage.thirdStickerView.clearSelection();
                  Gifs_editpage.thirdStickerView.currentSticker = null;
               }

               // Touches are tested in priority order: delete, resize handle, flip, top-right
               // rect, then the image body.
               if (isInRect(event, this.deleteRect)) {
                  // The listener's sticker is removed from the page's layout and list, and all
                  // pending handler callbacks are dropped, stopping the refresh task. result stays
                  // true, so the selection block at the end still runs.
                  if (this.operationListener != null) {
                     StickerOperationListener listener = this.operationListener;
                     Gifs_editpage page = listener.page;
                     page.stickerLayout.removeView(listener.sticker);
                     page.stickerList.remove(listener.sticker);
                     this.handler.removeCallbacksAndMessages(null);
                     page.stickerLayout.invalidate();
                  }
                  break;
               }

               // Stores the starting angle, pivot and handle length that the move branch compares
               // against.
               if (this.isInResizeArea(event)) {
                  this.isInResize = true;
                  this.lastRotation = this.computeAngle(event);
                  this.updateCenter(event);
                  this.lastLength = this.getDistance(event);
                  break;
               }

               if (isInRect(event, this.flipRect)) {
                  PointF center = new PointF();
                  this.computeCenter(center);
                  // A horizontal mirror about the transformed centre.
                  this.matrix.postScale(-1.0F, 1.0F, center.x, center.y);
               } else if (!isInRect(event, this.dragRect)) {
                  if (this.isInBitmap(event)) {
                     this.isDragging = true;
                     this.lastTouchX = event.getX(0);
                     this.lastTouchY = event.getY(0);
                     // The parent must be a RelativeLayout; any other type throws into the outer
                     // catch. Re-adding the view moves it last among the parent's children.
                     ViewGroup parent = (RelativeLayout)this.getParent();

                     // Re-adding the view brings it to the front.
                     try {
                        parent.removeView(this);
                        parent.addView(this);
                     } catch (Exception e) {
                        e.printStackTrace();
                     }
                     break;
                  }

                  // Touches outside every handle and the image return false, so the event can
                  // reach views underneath and this sticker is not selected.
                  result = false;
                  break;
               }

               this.invalidate();
            } catch (Exception e) {
               e.printStackTrace();
            }
            break;
         // Up and cancel both end every gesture mode.
         case 1:
            this.isInResize = false;
            this.isDragging = false;
            this.isPinching = false;
            break;
         case 2:
            try {
               float factor = 1.0F;
               PointF center = this.midPoint;
               if (this.isPinching) {
                  float span = getPinchSpan(event);
                  float scale;
                  if (span != 0.0F && !(span < 20.0F)) {
                     // The scale step is damped to 9 percent of the span change. Spans of 200 at
                     // finger-down and 220 now give (1.1 - 1) * 0.09 + 1 = 1.009. oldDistance
                     // keeps the finger-down span, so holding a spread applies that factor again
                     // on every move.
                     scale = (span / this.oldDistance - 1.0F) * 0.09F + 1.0F;
                  } else {
                     scale = 1.0F;
                  }

                  // The current scale is the distance between the flip and resize handles' left
                  // edges divided by baseWidth. A growing step is refused at or above maxScale,
                  // and a shrinking step at or below minScale.
                  float newScale = (float)Math.abs(this.flipRect.left - this.resizeRect.left) * scale / this.baseWidth;
                  if ((!(newScale <= this.minScale) || !(scale < 1.0F)) && (!(newScale >= this.maxScale) || !(scale > 1.0F))) {
                     this.lastLength = this.getDistance(event);
                     factor = scale;
                  }

                  this.matrix.postScale(factor, factor, center.x, center.y);
               } else if (this.isInResize) {
                  // The image turns twice the touch's angle change around the top-left corner,
                  // pivoting on midPoint, so a 5-degree sweep rotates 10 degrees.
                  this.matrix.postRotate((this.computeAngle(event) - this.lastRotation) * 2.0F, center.x, center.y);
                  this.lastRotation = this.computeAngle(event);
                  // The step scale is the ratio of handle distances. It is skipped once distance
                  // divided by halfDiagonal passes a limit in the same direction, and leaving the
                  // enlarged handle area at that point ends the resize.
                  float scale = this.getDistance(event) / this.lastLength;
                  if (this.getDistance(event) / this.halfDiagonal <= this.minScale && scale < 1.0F
                          || this.getDistance(event) / this.halfDiagonal >= this.maxScale && scale > 1.0F) {
                     if (!this.isInResizeArea(event)) {
                        this.isInResize = false;
                     }
                  } else {
                     this.lastLength = this.getDistance(event);
                     factor = scale;
                  }

                  this.matrix.postScale(factor, factor, center.x, center.y);
               } else {
                  // A plain drag translates by the first pointer's movement since the last event,
                  // then stores the new position.
                  if (!this.isDragging) {
                     break;
                  }
                  float x = event.getX(0);
                  float y = event.getY(0);
                  this.matrix.postTranslate(x - this.lastTouchX, y - this.lastTouchY);
                  this.lastTouchX = x;
                  this.lastTouchY = y;
               }

               this.invalidate();
            } catch (Exception e) {
               e.printStackTrace();
            }
            break;
         case 3:
            this.isInResize = false;
            this.isDragging = false;
            this.isPinching = false;
            break;
         case 5:
            try {
               // A pinch starts only if the fingers are more than 20 pixels apart. Either way,
               // dragging and resizing are cleared.
               if (getPinchSpan(event) > 20.0F) {
                  this.oldDistance = getPinchSpan(event);
                  this.isPinching = true;
                  this.updateCenter(event);
               } else {
                  this.isPinching = false;
               }

               this.isDragging = false;
               this.isInResize = false;
            } catch (Exception e) {
               e.printStackTrace();
            }
            break;
         default:
            break;
      }

      // Every consumed event, moves and ups included, makes this sticker the page's selected one
      // and turns off edit mode on the previous selection. page.selectedSticker must be non-null,
      // because this block is outside any try.
      if (result) {
         if (this.operationListener != null) {
            Gifs_editpage page = this.operationListener.page;
            page.selectedSticker.setInEdit(false);
            page.selectedSticker = this;
            this.setInEdit(true);
         }
      }

      return result;
   }

   public void setBitmap(Bitmap bmp) {
      // The reset keeps a new bitmap from inheriting the previous transform.
      this.matrix.reset();
      // The view works on a mutable ARGB_8888 copy of the caller's bitmap.
      this.sourceBitmap = bmp.copy(Bitmap.Config.ARGB_8888, true);
      this.halfDiagonal = Math.hypot((double)this.sourceBitmap.getWidth(), (double)this.sourceBitmap.getHeight()) / 2.0D;
      this.initBitmaps();
      int width = this.sourceBitmap.getWidth();
      int height = this.sourceBitmap.getHeight();
      this.baseWidth = (float)width;
      // The image starts at the middle of the scale range, scaled about the bitmap centre. It is
      // then moved so that centre lands at (screenWidth/2, screenWidth/2). With limits 0.225 and
      // 1.8 the start scale is 1.0125.
      float scale = (this.minScale + this.maxScale) / 2.0F;
      int centerX = width / 2;
      int centerY = height / 2;
      this.matrix.postScale(scale, scale, (float)centerX, (float)centerY);
      this.matrix.postTranslate((float)(this.screenWidth / 2 - centerX), (float)(this.screenWidth / 2 - centerY));
      this.invalidate();
   }

   @Override
   public void setImageResource(int id) {
      // The resource is decoded and routed through setBitmap, so it is shown only through the copy
      // and matrix.
      this.setBitmap(BitmapFactory.decodeResource(this.getResources(), id));
   }

   public void setInEdit(boolean inEdit) {
      this.inEdit = inEdit;
      // The redraw makes the border and handles appear or vanish at once.
      this.invalidate();
   }

   public void setOperationListener(StickerOperationListener listener) {
      this.operationListener = listener;
   }

   public void setPathnames(ArrayList<String> paths) {
      // Loading starts after the list is cleared. The 100 ms sleep blocks the calling thread, and
      // refreshTask is then posted to run 150 ms later.
      this.pathnames.clear();
      (new MultiTask(this, paths, 3)).execute(new String[0]);

      try {
         Thread.sleep(100L);
      } catch (InterruptedException e) {
         e.printStackTrace();
      }

      this.handler.postDelayed(this.refreshTask, 150L);
   }
}
