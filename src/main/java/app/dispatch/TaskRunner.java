/*
 * Runs UI and setup work chosen by an integer kind. run() switches on kind, casts target to the
 * type that case expects, and reads and writes that object's fields directly rather than going
 * through methods. Cases cover filling the album list and photo grid after background scans,
 * starting a drag in a reorderable layout, building the eraser brush bitmap and starting an import
 * thread, gallery panel setup, dialog progress, and returning a chosen music track with its
 * duration. The album and photo cases first check a cancelled flag on their target, so results
 * from a cancelled scan are dropped without touching the UI.
 */
package app.dispatch;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DelayedTask;
import app.callbacks.RunThenPostThread;
import app.callbacks.SubItemPanel;
import app.gallery2.AlbumDrawer;
import app.gallery2.AlbumListAdapter;
import app.gallery2.AlbumSelectionListener;
import app.gallery2.DragItem;
import app.gallery2.DragStateListener;
import app.gallery2.ImageScanThread;
import app.gallery2.ImportTask;
import app.gallery2.MultiViewAdapter;
import app.gallery2.PhotoGridController;
import app.gallery2.PhotoSelectionCallback;
import app.gallery2.ReorderItemAnimator;
import app.gallery2.ScrollBounds;
import app.gallery3.ArrangeRunnable;
import app.gallery3.GalleryPanel;
import app.gallery3.ImageAdapter;
import app.gesture.DismissHandler;
import app.intent.util.AppOpenAdHolder;
import app.music.SongSaveThread;
import app.photoframe.PhotoframesFragment;
import app.ui.LoadingDialog;
import app.ui2.ResourceHolder;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.customgallery.PhotoSelectionActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.customgallery.ReorderLinearLayout;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.erasing.EraserActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.Photoframes_Editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs.Gifs_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery.GalleryActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.music.GarneLiaActivity;
import app.core.ObjectHolder;

import music.MusicTrackInfo;
import ui.LayoutChangeListener;
import viewutil.ViewFinder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Runs one of many actions picked by kind against target. Each case casts target to its own type,
 * so a target of the wrong type fails with ClassCastException.
 */
public final class TaskRunner implements Runnable {

    /**
     * Selects the case that run() executes. It is fixed at construction, so one instance always
     * performs the same action.
     */
    public final int kind;
    /**
     * The object the selected case casts and acts on. Several cases reach through it to a further
     * object, such as a host activity.
     */
    public final Object target;

    /**
     * Stores the thread as the target. The exception argument is not kept anywhere.
     */
    public TaskRunner(Thread thread, Exception exception, int kind) {
        this.kind = kind;
        this.target = thread;
    }

    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // A kind with no matching case, such as 1 or 27, matches no label and run() returns
        // without doing anything.
        switch (kind) {
            // Shows the panel's overlay first and only then sets the animating flag.
            case 2:
                SubItemPanel subItemPanel = (SubItemPanel) target;
                subItemPanel.showOverlay();
                subItemPanel.animating = true;
                break;
            // Runs the thread object's second runnable synchronously on whatever thread calls
            // run().
            case 3:
                ((RunThenPostThread) target).second.run();
                break;
            // Moves the list down by its own height and makes it fully opaque. For example, a list
            // 600 pixels tall gets a Y of 600.
            case 11:
                ListView listView = (ListView) target;
                listView.setY(listView.getHeight());
                listView.setAlpha(1.0f);
                break;
            // Applies a finished album scan to the drawer. When the holder is cancelled, nothing
            // is changed, and the drawer's locked flag keeps its current value.
            case 12:
                AppOpenAdHolder appOpenAdHolder = (AppOpenAdHolder) target;
                if (!appOpenAdHolder.cancelled) {
                    ArrayList albums = appOpenAdHolder.albums;
                    AlbumDrawer albumDrawer = appOpenAdHolder.drawer;
                    albumDrawer.albums = albums;
                    ListView albumList = albumDrawer.listView;
                    // The adapter is built from the drawer's albums list before the Camera swap
                    // below runs.
                    if (albums.size() > 0) {
                        albumList.setAdapter(new AlbumListAdapter(albumDrawer, albumDrawer.albums));
                        for (int i = 0; i < albumDrawer.albums.size(); i++) {
                            // Only the first album whose "album_name" is Camera is moved. It swaps
                            // with whatever sits at index 1. For example, Camera at index 4 trades
                            // places with the album at 1.
                            if ("Camera".equals(((HashMap<?, ?>) albumDrawer.albums.get(i)).get("album_name"))) {
                                Collections.swap(albumDrawer.albums, 1, i);
                                break;
                            }
                        }
                    } else {
                        // An empty result clears the adapter, so the list shows no stale albums.
                        albumList.setAdapter(null);
                    }
                    Parcelable listState = albumDrawer.listState;
                    // Restores the saved scroll state after the adapter is set, so the position
                    // applies to the new rows.
                    if (listState != null) {
                        albumList.onRestoreInstanceState(listState);
                    }
                    AlbumSelectionListener albumSelectionListener = albumDrawer.listener;
                    if (albumSelectionListener != null) {
                        // The album count is read after the swap. Swapping does not change the
                        // size.
                        int albumCount = albumDrawer.albums.size();
                        PhotoSelectionActivity photoSelectionActivity = (PhotoSelectionActivity) albumSelectionListener;
                        try {
                            if (albumCount > 0) {
                                // Exactly one of the two
                                // containers is visible.
                                photoSelectionActivity.albumContainer.setVisibility(View.VISIBLE);
                                photoSelectionActivity.noPhotosText.setVisibility(View.GONE);
                            } else {
                                photoSelectionActivity.noPhotosText.setVisibility(View.VISIBLE);
                                photoSelectionActivity.albumContainer.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The drawer is unlocked only after the albums, the adapter and the visibility
                    // have all been applied.
                    albumDrawer.locked = false;
                    break;
                }
                break;
            case 13:
                // Applies a finished image scan to the photo grid, unless the scan thread was
                // cancelled.
                ImageScanThread imageScanThread = (ImageScanThread) target;
                if (!imageScanThread.cancelled) {
                    PhotoGridController photoGridController = imageScanThread.owner;
                    MultiViewAdapter multiViewAdapter = photoGridController.adapter;
                    // The adapter's items are replaced and notifyDataSetChanged is called before
                    // the progress dialog is dismissed.
                    multiViewAdapter.items = imageScanThread.images;
                    multiViewAdapter.notifyDataSetChanged();
                    imageScanThread.helper.dismissProgressDialog();
                    PhotoSelectionCallback photoSelectionCallback = photoGridController.selectionCallback;
                    if (photoSelectionCallback != null) {
                        PhotoSelectionActivity selectionActivity = (PhotoSelectionActivity) photoSelectionCallback;
                        try {
                            AlbumDrawer activeDrawer = selectionActivity.albumController;
                            // The album drawer collapses only when its bucket changed. Any failure
                            // is printed, and the loading flag below is still cleared.
                            if (activeDrawer.bucketChanged) {
                                activeDrawer.collapse();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Clearing loading comes last, after the grid and the drawer are updated.
                    photoGridController.loading = false;
                    break;
                }
                break;
            case 14:
                // Starts a drag. Each child is snapshotted into a DragItem, and the child under
                // the last touch point becomes the dragged one.
                ReorderLinearLayout reorderLinearLayout = (ReorderLinearLayout) target;
                // The items list is rebuilt from the current children on every call, so an item's
                // index always equals its child index.
                reorderLinearLayout.items.clear();
                for (int i = 0; i < reorderLinearLayout.getChildCount(); i++) {
                    View childAt = reorderLinearLayout.getChildAt(i);
                    DragItem dragItem = new DragItem();
                    try {
                        dragItem.itemView = childAt;
                        // The child's alpha is kept in scale. It is used again further down as the
                        // alpha of the floating snapshot.
                        dragItem.scale = childAt.getAlpha();
                        // The cast assumes LinearLayout params. If it or a later step throws, the
                        // partly filled item is still added, which keeps the indices aligned.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                        dragItem.rightPadding = layoutParams.leftMargin;
                        dragItem.verticalGap = layoutParams.topMargin;
                        dragItem.horizontalGap = layoutParams.rightMargin;
                        dragItem.bottomPadding = layoutParams.bottomMargin;
                        float x = childAt.getX();
                        dragItem.topPadding = x;
                        float y = childAt.getY();
                        dragItem.leftPadding = y;
                        // updateBounds is called with the child's current x and y and fills the
                        // bounds that the touch hit test below reads.
                        dragItem.updateBounds(x, y);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    reorderLinearLayout.items.add(dragItem);
                    RectF itemBounds = dragItem.bounds;
                    PointF touchPoint = reorderLinearLayout.lastTouchPoint;
                    // If several children contain the touch point, the last one wins. If none do,
                    // position keeps the value it had before this call.
                    if (itemBounds.contains(touchPoint.x, touchPoint.y)) {
                        reorderLinearLayout.position = i;
                    }
                }
                // A drag begins only when some position is set. With -1 the layout stays unchanged
                // apart from the rebuilt items.
                if (reorderLinearLayout.position != -1) {
                    // Both the scrollable ancestor and the direct parent are told not to intercept
                    // touches, so moving the finger drags the item instead of scrolling.
                    if (reorderLinearLayout.getParentScrollableView() != null) {
                        reorderLinearLayout.getParentScrollableView().requestDisallowInterceptTouchEvent(true);
                    }
                    if (reorderLinearLayout.getParent() != null) {
                        reorderLinearLayout.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    DragItem draggedItem = reorderLinearLayout.items.get(reorderLinearLayout.position);
                    // The real child is hidden. What the user sees moving is the bitmap snapshot
                    // taken on the next lines.
                    draggedItem.itemView.setAlpha(0.0f);
                    View draggedView = draggedItem.itemView;
                    // The snapshot matches the view's size. Bitmap.createBitmap throws
                    // IllegalArgumentException if the width or height is zero.
                    Bitmap snapshot = Bitmap.createBitmap(draggedView.getWidth(), draggedView.getHeight(), Bitmap.Config.ARGB_8888);
                    draggedView.draw(new Canvas(snapshot));
                    RectF draggedBounds = draggedItem.bounds;
                    float touchX = reorderLinearLayout.lastTouchPoint.x;
                    Resources resources = reorderLinearLayout.getResources();
                    ReorderItemAnimator reorderItemAnimator = new ReorderItemAnimator(reorderLinearLayout, draggedBounds, new BitmapDrawable(resources, snapshot));
                    reorderLinearLayout.dragController = reorderItemAnimator;
                    BitmapDrawable drawable = reorderItemAnimator.drawable;
                    if (drawable != null) {
                        // The snapshot keeps the child's original opacity. For example, a scale of
                        // 0.5 gives an alpha of (int) 127.5, which is 127.
                        drawable.setAlpha((int) (draggedItem.scale * 255.0f));
                    }
                    ReorderItemAnimator dragController = reorderLinearLayout.dragController;
                    try {
                        // The animation starts only if the controller is not already moving. The
                        // listener hears onDragStarted with the position before startAnimation
                        // runs.
                        if (!dragController.moving) {
                            ReorderLinearLayout ownerLayout = (ReorderLinearLayout) dragController.layout;
                            DragStateListener dragStateListener = ownerLayout.dragStateListener;
                            if (dragStateListener != null) {
                                int dragPosition = ownerLayout.position;
                                dragStateListener.onDragStarted(dragPosition);
                            }
                            dragController.startAnimation();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // An auto-scroll helper is attached only when the orientation matches the
                    // parent's type: horizontal with HorizontalScrollView, or vertical with
                    // ScrollView. Otherwise dragSource keeps its previous value.
                    if (reorderLinearLayout.isHorizontal() && reorderLinearLayout.getParentScrollableView() != null && (reorderLinearLayout.getParentScrollableView() instanceof HorizontalScrollView)) {
                        reorderLinearLayout.dragSource = new ScrollBounds(reorderLinearLayout, reorderLinearLayout.getParentScrollableView(), true);
                    } else if (!reorderLinearLayout.isHorizontal() && reorderLinearLayout.getParentScrollableView() != null && (reorderLinearLayout.getParentScrollableView() instanceof ScrollView)) {
                        reorderLinearLayout.dragSource = new ScrollBounds(reorderLinearLayout, reorderLinearLayout.getParentScrollableView(), false);
                    }
                    // Set last, after the snapshot, the controller and the scroll helper are all
                    // ready.
                    reorderLinearLayout.dragging = true;
                    break;
                }
                break;
            case 16:
                // Runs once the eraser screen's layout is known. It sets the background image,
                // builds the circular brush, shows an import dialog and starts the import work.
                EraserActivity eraserActivity = (EraserActivity) ((LayoutChangeListener) target).target;
                // The transparent background image is sized screenWidth by statusBarHeight.
                eraserActivity.transparentBackgroundImage.setImageBitmap(ViewFinder.createBitmap(eraserActivity, eraserActivity.screenWidth, eraserActivity.statusBarHeight));
                // The brush side is 150 dp converted by dpToPx. Both the brush bitmap and the
                // scaled circle use this size, so the two line up pixel for pixel.
                int brushSize = ViewFinder.dpToPx(eraserActivity, 150);
                Bitmap brushBitmap = ViewFinder.createBitmap(eraserActivity, brushSize, brushSize);
                Bitmap circleBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(eraserActivity.getResources(), R.mipmap.circle), brushSize, brushSize, true);
                // Stays null if either createBitmap call fails, in which case the static
                // cutoutBitmap is set to null.
                Bitmap bitmap = null;
                try {
                    bitmap = Bitmap.createBitmap(brushBitmap.getWidth(), brushBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    try {
                        Canvas canvas = new Canvas(bitmap);
                        // DST_IN keeps the brush pixels only where the
                        // circle bitmap is opaque, cutting the brush into a soft-edged circle of
                        // brushSize on each side.
                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                        // The brush is drawn first as the destination. The circle drawn next with
                        // DST_IN acts only as a mask.
                        canvas.drawBitmap(brushBitmap, 0.0f, 0.0f, (Paint) null);
                        canvas.drawBitmap(circleBitmap, 0.0f, 0.0f, paint);
                        paint.setXfermode(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Stored in a static field, so it outlives this activity instance and is shared
                // with any code that reads EraserActivity.cutoutBitmap.
                EraserActivity.cutoutBitmap = bitmap;
                try {
                    // isProcessing is cleared before the dialog is shown and the background runner
                    // (kind 8) starts on a new thread.
                    eraserActivity.isProcessing = false;
                    ProgressDialog dialog = ProgressDialog.show(eraserActivity, "", "Image Importing", true);
                    dialog.setCancelable(true);
                    app.callbacks.TaskRunner backgroundTask = new app.callbacks.TaskRunner(eraserActivity, 8, dialog);
                    new Thread(backgroundTask).start();
                    // The dismiss listener is attached after the thread starts. Dismissing the
                    // dialog hands control to DismissHandler with the activity.
                    dialog.setOnDismissListener(new DismissHandler(eraserActivity));
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 21:
                // Shows a short toast using the application context, reached through the delayed
                // task's target.
                ArrangeRunnable arrangeRunnable = (ArrangeRunnable) ((DelayedTask) target).target;
                Toast.makeText(arrangeRunnable.activity.getApplicationContext(), arrangeRunnable.activity.getResources().getString(R.string.yourimagesloadingpleasewait), Toast.LENGTH_SHORT).show();
                break;
            case 22:
                ((ObjectHolder) target).dismiss();
                break;
            case 23:
                // Fills the gallery grid. It stops early and changes nothing if the activity, the
                // empty-text view or the grid view is null.
                GalleryPanel galleryPanel = (GalleryPanel) target;
                try {
                    if (galleryPanel.activity == null) {
                        break;
                    }
                } catch (Exception e) {
                    Log.e("ContentValues", "An error occurred", e);
                    break;
                }
                View emptyView = galleryPanel.emptyText;
                if (emptyView == null) {
                    break;
                }
                RecyclerView recyclerView = galleryPanel.gridView;
                if (recyclerView == null) {
                    break;
                }
                try {
                    ArrayList images = galleryPanel.images;
                    // A null or empty image list shows the empty text and hides the grid with
                    // INVISIBLE, which keeps its layout space.
                    if (images != null && !images.isEmpty()) {
                        emptyView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        GalleryActivity galleryActivity = galleryPanel.activity;
                        ArrayList imageList = galleryPanel.images;
                        // A new adapter and a two-column grid are created each time this runs. The
                        // adapter is also kept on the panel.
                        galleryPanel.popupAdapter = new ImageAdapter(galleryPanel, galleryActivity, imageList);
                        recyclerView.setLayoutManager(new GridLayoutManager(galleryActivity, 2));
                        recyclerView.setAdapter(galleryPanel.popupAdapter);
                        break;
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.INVISIBLE);
                        break;
                    }
                } catch (Exception e) {
                    Log.e("ContentValues", "An error occurred", e);
                    break;
                }
            case 24:
                ResourceHolder resourceHolder = (ResourceHolder) target;
                try {
                    // Shows the bitmap held by the fragment in the holder's fourth slot in the
                    // static preview view. Failures are printed only.
                    Photoframes_Editpage.previewView.setImageBitmap(((PhotoframesFragment) resourceHolder.fourth).bitmap);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 25:
                // Pushes the GIF task's progress into the loading dialog, but only while that
                // dialog is showing.
                Gifs_editpage gifs_editpage = (Gifs_editpage) target;
                int progress = gifs_editpage.progressValue;
                // Only values up to 99 are applied, as a fraction. For example, 45 becomes 0.45. A
                // value of 100 or more leaves the view as it is.
                if (progress <= 99) {
                    LoadingDialog loadingDialog = gifs_editpage.loadingDialog;
                    try {
                        Dialog dialog = loadingDialog.dialog;
                        if (dialog != null && dialog.isShowing()) {
                            loadingDialog.progressView.setProgressInternal(progress / 100.0f);
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
                break;
            case 26:
                // Builds the chosen track's info, measures its duration, publishes it app-wide and
                // returns the path to the caller.
                MusicTrackInfo musicTrackInfo = new MusicTrackInfo();
                GarneLiaActivity garneLiaActivity = (GarneLiaActivity) ((SongSaveThread) target).host;
                musicTrackInfo.title = garneLiaActivity.savedFilePath;
                Context context = garneLiaActivity.contextRef.get();
                String path = garneLiaActivity.savedFilePath;
                int duration = 0;
                MediaPlayer mediaPlayer = new MediaPlayer();
                try {
                    // The runtime class of path decides how the player gets its data. A String
                    // uses setDataSource with the path.
                    Class<?> sourceClass = path.getClass();
                    if (sourceClass == Integer.class) {
                        AssetFileDescriptor descriptor = context.getResources().openRawResourceFd(((Integer) (Object) path).intValue());
                        mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                        descriptor.close();
                    } else if (sourceClass == String.class) {
                        mediaPlayer.setDataSource(path);
                    } else if (sourceClass == File.class) {
                        mediaPlayer.setDataSource(((File) (Object) path).getAbsolutePath());
                    }
                    // Any failure in setting the source or in prepare is swallowed, leaving the
                    // duration at 0. The player is released in every case.
                    mediaPlayer.prepare();
                    duration = mediaPlayer.getDuration();
                } catch (Exception ignored) {
                } finally {
                    mediaPlayer.release();
                }
                musicTrackInfo.duration = duration;
                // The track is set as the application's current music before the result is
                // delivered, so both carry the same path.
                MyApplication.getInstance().currentMusic = musicTrackInfo;
                Intent intent = new Intent();
                intent.putExtra("setmusic", garneLiaActivity.savedFilePath);
                // The chosen path is returned under "setmusic".
                garneLiaActivity.setResult(Activity.RESULT_OK, intent);
                // finish is called after setResult, so the caller receives RESULT_OK together with
                // the extra.
                garneLiaActivity.finish();
                break;
            case 28:
                // Reads the read_error string in two ways and loads the static error code. Nothing
                // else changes in this case.
                ImportTask importTask = (ImportTask) target;
                GarneLiaActivity importActivity = (GarneLiaActivity) importTask.target;
                importActivity.getString(R.string.read_error);
                importActivity.getResources().getText(R.string.read_error);
                int importErrorCode = GarneLiaActivity.errorCode;
                break;
        }
    }

}
