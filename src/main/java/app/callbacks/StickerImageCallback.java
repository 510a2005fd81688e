/*
 * A Glide target that passes a loaded image to one of several editor screens; kind picks both the
 * type owner must have and what happens to the image. Kinds 0, 1, 3, 6, 9 and 13 take a
 * BitmapDrawable's bitmap, store it on the editor, and replace all stickers on that editor's
 * static sticker view with one EditableSticker tagged sticker. Kinds 11 and 12 show a drawable's
 * bitmap in an image view. The other kinds take a Bitmap, store it, and show it in a preview or
 * through the screen's own display method. The resource type must match the kind, which depends on
 * how the Glide request was built.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import app.animation.GifSetupTask;
import app.gallery2.MultiTask;
import app.photoframe.PhotoframeAnimationListener;
import app.photoframe.PhotoframeLoadTask;
import app.sticker.EditableSticker;
import app.ui.ActivityTask;
import app.ui.EditorAnimationListener;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.FilterActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.OverlayActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.Photoframes_Editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs.Gifs_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivitySingle;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class StickerImageCallback extends CustomTarget {
    /**
     * Values 0 to 14 select their own branch; any other value takes the app.music.MultiTask
     * branch.
     */
    public final int kind;
    /**
     * Cast per kind in onResourceReady, so each creator must pair it with the matching kind.
     */
    public final Object target;
    public StickerImageCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void clearVideoMakerSticker(Drawable drawable) {
    }

    private final void clearSingleSticker(Drawable drawable) {
    }

    private final void clearMainBitmap(Drawable drawable) {
    }

    private final void clearMainSticker(Drawable drawable) {
    }

    private final void clearMainTaskBitmap(Drawable drawable) {
    }

    private final void clearPhotoframeBitmap(Drawable drawable) {
    }

    private final void clearPhotoframeSticker(Drawable drawable) {
    }

    private final void clearPhotoframeTaskBitmap(Drawable drawable) {
    }

    private final void clearGifBitmap(Drawable drawable) {
    }

    private final void clearGifSticker(Drawable drawable) {
    }

    private final void clearGifTaskBitmap(Drawable drawable) {
    }

    private final void clearFilterImage(Drawable drawable) {
    }

    private final void clearOverlayImage(Drawable drawable) {
    }

    private final void clearStatusSticker(Drawable drawable) {
    }

    private final void clearStatusBitmap(Drawable drawable) {
    }

    private final void clearStatusTaskBitmap(Drawable drawable) {
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            default:
                return;
        }
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        Object owner = this.target;
        switch (this.kind) {
            // The owner must be an AnimationEndListener built with kind 0, whose own owner is a
            // MakerToolbarClickListener.
            case 0: {
                Drawable drawable = (Drawable) resource;
                AnimationEndListener animationEndListener = (AnimationEndListener) owner;
                try {
                    MakerToolbarClickListener makerToolbarClickListener = (MakerToolbarClickListener) animationEndListener.owner;
                    VideoMakerActivity videoMakerActivity = makerToolbarClickListener.activity;
                    // A drawable that is not a BitmapDrawable throws here, and the catch below
                    // logs it under ContentValues.
                    videoMakerActivity.previewBitmap = ((BitmapDrawable) drawable).getBitmap();
                    // Clearing first leaves exactly one sticker, the new one, on the shared view.
                    VideoMakerActivity.secondaryStickerView.clearStickers();
                    VideoMakerActivity.secondaryStickerView.addSticker(new EditableSticker(videoMakerActivity.previewBitmap), "sticker");
                    makerToolbarClickListener.activity.getClass();
                    return;
                } catch (Exception e) {
                    Log.e("ContentValues", "An error occurred", e);
                    return;
                }
            }
            // Same as kind 0 for VideoMakerActivitySingle; it reaches the activity through an
            // AnimationEndListener of kind 2.
            case 1: {
                Drawable drawable = (Drawable) resource;
                AnimationEndListener animationEndListener = (AnimationEndListener) owner;
                try {
                    // Writes isMuted and stickerSelectionLaunched to standard output. The flag was
                    // set by AnimationEndListener kind 2 before the picker was launched.
                    System.out.println("qwertqwert activityLauncher " + ((EditorToggleClickListener) animationEndListener.owner).activity.isMuted + "  " + ((EditorToggleClickListener) animationEndListener.owner).activity.stickerSelectionLaunched);
                    VideoMakerActivitySingle videoMakerActivitySingle = ((EditorToggleClickListener) animationEndListener.owner).activity;
                    videoMakerActivitySingle.currentBitmap = ((BitmapDrawable) drawable).getBitmap();
                    VideoMakerActivitySingle.stickerViewSecondary.clearStickers();
                    VideoMakerActivitySingle.stickerViewSecondary.addSticker(new EditableSticker(videoMakerActivitySingle.currentBitmap), "sticker");
                    videoMakerActivitySingle.getClass();
                    return;
                } catch (Exception e) {
                    Log.e("ContentValues", "An error occurred", e);
                    return;
                }
            }
            // Here owner is the MainActivity itself. The bitmap is stored in sourceBitmap before
            // showSegmentationDialog receives the same object.
            case 2: {
                Bitmap bitmap = (Bitmap) resource;
                MainActivity mainActivity = (MainActivity) owner;
                try {
                    mainActivity.sourceBitmap = bitmap;
                    mainActivity.showSegmentationDialog(bitmap);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 3: {
                Drawable drawable = (Drawable) resource;
                // This is the app.ui EditorAnimationListener, a different class from the
                // same-named ones used by kinds 9 and 13.
                EditorAnimationListener editorAnimationListener = (EditorAnimationListener) owner;
                try {
                    MainActivity mainActivity = editorAnimationListener.activity;
                    mainActivity.sourceBitmap = ((BitmapDrawable) drawable).getBitmap();
                    MainActivity.bgStickerView.clearStickers();
                    MainActivity.bgStickerView.addSticker(new EditableSticker(mainActivity.sourceBitmap), "sticker");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Same as kind 2 but reached through an ActivityTask. A failure logs only the
            // exception message, under the tag Exception.
            case 4: {
                Bitmap bitmap = (Bitmap) resource;
                ActivityTask activityTask = (ActivityTask) owner;
                try {
                    MainActivity mainActivity = activityTask.mainActivity;
                    mainActivity.sourceBitmap = bitmap;
                    mainActivity.showSegmentationDialog(bitmap);
                    return;
                } catch (Exception e) {
                    Log.e("Exception", e.getMessage());
                    return;
                }
            }
            case 5: {
                Bitmap bitmap = (Bitmap) resource;
                try {
                    Photoframes_Editpage photoframes_Editpage = (Photoframes_Editpage) owner;
                    // The bitmap goes into both the instance field and the static displayBitmap,
                    // and the static previewView then shows the static copy.
                    photoframes_Editpage.currentBitmap = bitmap;
                    Photoframes_Editpage.displayBitmap = bitmap;
                    Photoframes_Editpage.previewView.setImageBitmap(Photoframes_Editpage.displayBitmap);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 6: {
                Drawable drawable = (Drawable) resource;
                PhotoframeAnimationListener photoframeAnimationListener = (PhotoframeAnimationListener) owner;
                try {
                    Photoframes_Editpage photoframes_Editpage = photoframeAnimationListener.activity;
                    photoframes_Editpage.currentBitmap = ((BitmapDrawable) drawable).getBitmap();
                    Photoframes_Editpage.stickerView.clearStickers();
                    Photoframes_Editpage.stickerView.addSticker(new EditableSticker(photoframes_Editpage.currentBitmap), "sticker");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Same as kind 5, but the editor is reached through a PhotoframeLoadTask.
            case 7: {
                Bitmap bitmap = (Bitmap) resource;
                try {
                    PhotoframeLoadTask photoframeLoadTask = (PhotoframeLoadTask) owner;
                    photoframeLoadTask.activity.currentBitmap = bitmap;
                    Photoframes_Editpage.displayBitmap = bitmap;
                    Photoframes_Editpage.previewView.setImageBitmap(Photoframes_Editpage.displayBitmap);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 8: {
                Bitmap bitmap = (Bitmap) resource;
                try {
                    Gifs_editpage gifs_editpage = (Gifs_editpage) owner;
                    gifs_editpage.currentBitmap = bitmap;
                    Gifs_editpage.displayBitmap = bitmap;
                    int viewWidth = Gifs_editpage.viewWidth;
                    int viewHeight = Gifs_editpage.viewHeight;
                    Bitmap displayBitmap = Gifs_editpage.displayBitmap;
                    // fitBitmapToView takes the view width and height first, then the bitmap width
                    // and height, all read before the preview is set.
                    Gifs_editpage.fitBitmapToView(viewWidth, viewHeight, displayBitmap.getWidth(), Gifs_editpage.displayBitmap.getHeight());
                    Gifs_editpage.previewView.setImageBitmap(Gifs_editpage.displayBitmap);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 9: {
                Drawable drawable = (Drawable) resource;
                // Fully qualified to tell the app.animation listener, which exposes editPage, from
                // the imported app.ui one.
                app.animation.EditorAnimationListener editorAnimationListener = (app.animation.EditorAnimationListener) owner;
                try {
                    Gifs_editpage gifs_editpage = editorAnimationListener.editPage;
                    gifs_editpage.currentBitmap = ((BitmapDrawable) drawable).getBitmap();
                    Gifs_editpage.stickerView.clearStickers();
                    Gifs_editpage.stickerView.addSticker(new EditableSticker(gifs_editpage.currentBitmap), "sticker");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 10: {
                Bitmap bitmap = (Bitmap) resource;
                GifSetupTask gifSetupTask = (GifSetupTask) owner;
                try {
                    gifSetupTask.activity.currentBitmap = bitmap;
                    Gifs_editpage.displayBitmap = bitmap;
                    int viewWidth = Gifs_editpage.viewWidth;
                    int viewHeight = Gifs_editpage.viewHeight;
                    Bitmap displayBitmap = Gifs_editpage.displayBitmap;
                    Gifs_editpage.fitBitmapToView(viewWidth, viewHeight, displayBitmap.getWidth(), Gifs_editpage.displayBitmap.getHeight());
                    Gifs_editpage.previewView.setImageBitmap(Gifs_editpage.displayBitmap);
                    Gifs_editpage gifs_editpage = gifSetupTask.activity;
                    // Runs after the preview is set and passes the editor's pendingBitmap, not the
                    // bitmap just loaded.
                    gifs_editpage.applyBitmap(gifs_editpage.pendingBitmap);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Owner is a FilterActivity whose static sourceBitmap is replaced. This branch has no
            // catch, so a failed cast propagates to Glide's caller.
            case 11: {
                Bitmap bitmap = ((BitmapDrawable) ((Drawable) resource)).getBitmap();
                FilterActivity.sourceBitmap = bitmap;
                ((FilterActivity) owner).previewImage.setImageBitmap(bitmap);
                return;
            }
            // The owner is an app.gallery2 MultiTask whose owner is an OverlayActivity. The bitmap
            // is only shown in mainImage and not stored, and this branch also has no catch.
            case 12: {
                Bitmap bitmap = ((BitmapDrawable) ((Drawable) resource)).getBitmap();
                int overlayId = OverlayActivity.DEFAULT_INDEX;
                MultiTask multiTask = (MultiTask) owner;
                OverlayActivity overlayActivity = (OverlayActivity) multiTask.owner;
                overlayActivity.mainImage.setImageBitmap(bitmap);
                return;
            }
            case 13: {
                Drawable drawable = (Drawable) resource;
                // Fully qualified: the app.editor.listeners variant, whose activity is a
                // Statusmaker_editpage.
                app.editor.listeners.EditorAnimationListener editorAnimationListener = (app.editor.listeners.EditorAnimationListener) owner;
                try {
                    Statusmaker_editpage statusmaker_editpage = editorAnimationListener.activity;
                    statusmaker_editpage.currentBitmap = ((BitmapDrawable) drawable).getBitmap();
                    Statusmaker_editpage.stickerView.clearStickers();
                    Statusmaker_editpage.stickerView.addSticker(new EditableSticker(statusmaker_editpage.currentBitmap), "sticker");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Owner is the Statusmaker_editpage itself, which stores the bitmap and then displays
            // it with showBitmap.
            case 14: {
                Bitmap bitmap = (Bitmap) resource;
                Statusmaker_editpage statusmaker_editpage = (Statusmaker_editpage) owner;
                try {
                    statusmaker_editpage.currentBitmap = bitmap;
                    statusmaker_editpage.showBitmap(bitmap);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                Bitmap bitmap = (Bitmap) resource;
                // Fully qualified because the imported MultiTask is the app.gallery2 one. Its
                // target must be a Statusmaker_editpage.
                app.music.MultiTask multiTask = (app.music.MultiTask) owner;
                try {
                    Statusmaker_editpage statusmaker_editpage = (Statusmaker_editpage) multiTask.target;
                    // The bitmap is always stored, but it is shown only when pendingAction equals
                    // tostatusmaker.
                    statusmaker_editpage.currentBitmap = bitmap;
                    String str = statusmaker_editpage.pendingAction;
                    // A null pendingAction throws NullPointerException here. The catch prints it,
                    // and the bitmap stays stored but is not shown.
                    str.getClass();
                    if (str.equals("tostatusmaker")) {
                        Statusmaker_editpage statusmakerPage = (Statusmaker_editpage) multiTask.target;
                        statusmakerPage.showBitmap(statusmakerPage.currentBitmap);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }
}
