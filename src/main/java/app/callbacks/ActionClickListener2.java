/*
 * Routes view clicks to one of several screens or helpers. It picks the behavior from actionId and
 * casts the stored target to the type that branch expects. One listener class serves the motion
 * toggle of MotionFeatureController (0), closing the video processing screen (1), back navigation
 * in several activities and task holders, opening photo arrangement from the gallery panel (12)
 * and selecting an adjustment item (15). If actionId does not match target's real type, the cast
 * throws ClassCastException at click time, so callers must pair them correctly.
 */
package app.callbacks;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.FilterActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.PhotoEditorActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Privacy_policy;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Sticker_Selection;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.creations.New_Gallery;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music.Musicuserinfo;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoProcessingDialogActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery.ArrangePhotosActivity;

import app.gallery.MediaAdapter;
import app.gallery3.GalleryPanel;
import app.runner.TaskRunnable;
import app.photoframe.PhotoframeLoadTask;
import app.animation.GifSetupTask;
import app.editor.text.AdjustItem;
import app.editor.text.AdjustViewHolder;

import java.util.ArrayList;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    /**
     * The id must match the runtime type of target, because onClick casts target according to it.
     * An id that has no case of its own goes to the FilterActivity branch.
     */
    public ActionClickListener2(Object target, int id) {
        this.actionId = id;
        this.target = target;
    }

    /**
     * When the first argument's static type is MediaAdapter, this overload is chosen. It ignores
     * the id argument and fixes actionId at 4.
     */
    public ActionClickListener2(MediaAdapter target, int id) {
        this.actionId = 4;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0:  // MotionFeatureController – toggle motion on/off
                // The state is flipped first, so the label colors, the slide target and the
                // listener all see the new value.
                MotionFeatureController fc = (MotionFeatureController) target;
                fc.motionOn = !fc.motionOn;
                fc.refreshTextColors();
                // An animation still running is cancelled, so a quick second tap starts a fresh
                // animator from the view's current position instead of running alongside the old
                // one.
                if (fc.motionAnimator != null) {
                    fc.motionAnimator.cancel();
                    fc.motionAnimator = null;
                }
                if (fc.featureView != null) {
                    View movingView = fc.featureView.findViewById(R.id.motion_moving_view);
                    // The indicator slides from where it is now to 0 when motion turns on, or to
                    // its own layout width when it turns off. These are the same two ends the
                    // MotionFeatureController constructor uses for its starting placement.
                    fc.motionAnimator = ObjectAnimator.ofFloat(movingView,
                            "translationX",
                            movingView.getX(),
                            fc.motionOn ? 0f : movingView.getLayoutParams().width);
                    fc.motionAnimator.setInterpolator(new DecelerateInterpolator());
                    fc.motionAnimator.setDuration(200);
                    fc.motionAnimator.start();
                }
                // The listener hears the new state only after the visual update, and a null
                // listener just skips the notification.
                if (fc.toggleListener != null) {
                    fc.toggleListener.onMotionToggled(fc.motionOn);
                }
                break;
            case 1: // VideoProcessing – cancel video export
                VideoProcessingDialogActivity vpa = (VideoProcessingDialogActivity) target;
                // The animation view's video listener is cleared before the view is released, and
                // keepUpdatingOnStop is set before the activity finishes.
                vpa.animationView.setVideoListener(null);
                vpa.animationView.release();
                vpa.keepUpdatingOnStop = true;
                new Thread(new app.callbacks.ProcessingResultRunnable(vpa, 5));
                vpa.finish();
                break;
            case 4: // MediaAdapter
                throw null;
            case 9:  // Privacy_policy
                Privacy_policy.handleClick((Privacy_policy) target);
                break;
            case 10: // Sticker_Selection
                Sticker_Selection stkSel = (Sticker_Selection) target;
                stkSel.onBackPressed();
                break;
            case 11: // Musicuserinfo
                Musicuserinfo mUI = (Musicuserinfo) target;
                mUI.onBackPressed();
                break;
            case 12: // GalleryPanel – launch Arrange Photos
                GalleryPanel gp = (GalleryPanel) target;
                try {
                    // More than 2 means at least three photos must be selected before the arrange
                    // screen opens. With 0 to 2 the user sees a toast instead, and a duration of 0
                    // is Toast.LENGTH_SHORT.
                    if (((ArrayList) gp.imageAdapter.items).size() > 2) {
                        Intent in = new Intent(gp.activity, ArrangePhotosActivity.class);
                        // The whole item list goes into the values extra as a Serializable
                        // ArrayList, so its elements must be serializable too.
                        in.putExtra("values", (ArrayList) gp.imageAdapter.items);
                        gp.root.getContext().startActivity(in);
                    } else {
                        ((ArrayList) gp.imageAdapter.items).size();
                        Toast.makeText(gp.activity,
                                gp.activity.getResources().getString(R.string.pleaseselectmaxthreepics),
                                0).show();
                    }
                } catch (Exception e) {
                    // Any exception, such as a null adapter or items that are not an ArrayList, is
                    // logged and the click does nothing else.
                    Log.e("ContentValues", "An error occurred", e);
                }
                break;
            case 13: // PhotoframeLoadTask – back
                ((PhotoframeLoadTask) ((TaskRunnable) target).target).activity.onBackPressed();
                break;
            case 14: // GifSetupTask – back
                ((GifSetupTask) ((app.tasks.TaskRunnable) target).target).activity.onBackPressed();
                break;
            case 15: // AdjustViewHolder – item click
                AdjustViewHolder ah = (AdjustViewHolder) target;
                try {
                    // The clicked row is marked selected before its item is read, so
                    // notifyDataSetChanged below redraws the list with the new selection.
                    ah.adapter.selectedIndex = ah.getLayoutPosition();
                    Object listener =
                            ah.adapter.listener;
                    AdjustItem adjustItem =
                            (AdjustItem) ah.adapter.items.get(ah.getLayoutPosition());
                    // The adapter's listener must be a PhotoEditorActivity; any other type throws
                    // here and the outer handler catches it.
                    PhotoEditorActivity editor = (PhotoEditorActivity) listener;
                    try {
                        // The item's value is mapped linearly from minValue..maxValue onto
                        // -50..50. With min 0 and max 100 the divisor is (100 - 50) / 50 = 1, so
                        // value 75 gives 75 - 50 = 25. With min -100 and max 100, value 0 gives
                        // 100 / 2 - 50 = 0. The int cast drops the fraction before 50 is
                        // subtracted.
                        editor.seekbarAdjust_hign.setCurrentDegrees(
                                (int) (((adjustItem.value - adjustItem.minValue)
                                        / ((adjustItem.maxValue
                                        - ((adjustItem.minValue + adjustItem.maxValue) / 2.0f))
                                        / 50.0f))) - 50);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ah.adapter.notifyDataSetChanged();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                break;
            // Every actionId without its own case, including 2, 3, 5 to 8 and any value above 15
            // or below 0, is treated as a back press on a FilterActivity.
            default: // FilterActivity – back
                ((FilterActivity) target).onBackPressed();
                break;
        }
    }
}
