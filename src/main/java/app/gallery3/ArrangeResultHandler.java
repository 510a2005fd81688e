/*
 * Ties the arrange grid to the photo editor and to the move onward. ItemClickListener creates one
 * per editor launch after setting activity.selectedIndex, which onActivityResult uses to write the
 * returned path back; ArrangeClickListener creates one per tap and subscribes ActionDispatcher
 * code 8, which gets only onComplete from subscribe. The emitter body turns the grid's current
 * order into activity.photoPaths, and both it and the drop callback end drag mode with the same
 * three grid calls.
 */
package app.gallery3;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery.ArrangePhotosActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Video_related.Global;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.dynamicgrid.DynamicGridView;
import app.gallery4.MediaItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.PrintStream;
import java.util.ArrayList;

/**
 * Serves the arrange screen in three roles: as the photo-editor result callback, as the body of
 * the arrange emitter, and as the grid's drop listener.
 */
public final class ArrangeResultHandler implements ActivityResultCallback, ObservableOnSubscribe, DynamicGridView.OnDropListener {
    /**
     * The arrange screen whose lists, adapter and grid every callback reads and changes.
     */
    public final ArrangePhotosActivity activity;

    public ArrangeResultHandler(ArrangePhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        int flag = ArrangePhotosActivity.initialFlag;
        ArrangePhotosActivity activity = this.activity;
        activity.getClass();
        try {
            Intent data = result.getData();
            // A cancelled edit leaves the list untouched.
            if (result.getResultCode() == Activity.RESULT_OK) {
                PrintStream printStream = System.out;
                printStream.println("enter onactivity ");
                // Without result data, getStringExtra throws; the catch below prints it and the
                // list stays as it was.
                String stringExtra = data.getStringExtra("path");
                printStream.println("enter onactivity ".concat(String.valueOf(stringExtra)));
                int selectedIndex = activity.selectedIndex;
                // selectedIndex is -1 when ItemClickListener did not find the tapped item in
                // selectedPhotos; only the grid refresh then happens.
                if (selectedIndex != -1) {
                    activity.selectedPhotos.get(selectedIndex).path = stringExtra;
                }
                activity.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        int flag = ArrangePhotosActivity.initialFlag;
        ArrangePhotosActivity activity = this.activity;
        activity.getClass();
        try {
            // At least three photos are needed: with two, the else branch dismisses the progress
            // dialog and ArrangeRunnable 1 shows its toast.
            if (activity.selectedPhotos.size() >= 3) {
                Global.newFilterImageName = "";
                Global.newFilterImagePath = "";
                DynamicGridView dynamicGridView = activity.gridView;
                // These three grid calls match onActionDrop and leave drag mode before the paths
                // are read.
                dynamicGridView.editMode = false;
                dynamicGridView.requestDisallowInterceptTouchEvent(false);
                dynamicGridView.stopWobble(true);
                ArrayList arrayList = activity.app.selectedImages;
                if (arrayList.size() > 0) {
                    arrayList.clear();
                }
                // Paths come from adapter.items, not selectedPhotos, because reorderItems moves
                // only the adapter's own copy; photoPaths therefore follows the dragged order.
                activity.photoPaths = new ArrayList<>();
                for (int index = 0; index < activity.adapter.items.size(); index++) {
                    MediaItem mediaItem = (MediaItem) activity.adapter.items.get(index);
                    String path = mediaItem.path;
                    activity.photoPaths.add(path);
                }
                activity.selectedPhotos.clear();
                // Only the first pass runs ArrangeRunnable 0, which posts a delayed task; a repeat
                // tap only shows the loading toast.
                if (!activity.hintShown) {
                    activity.hintShown = true;
                    activity.runOnUiThread(new ArrangeRunnable(activity, 0));
                } else {
                    Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.yourimagesloadingpleasewait), Toast.LENGTH_SHORT).show();
                }
            } else {
                activity.progressDialog.dismissProgressDialog();
                activity.runOnUiThread(new ArrangeRunnable(activity, 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // emitter.onComplete() runs on every path, including after a caught exception.
        emitter.onComplete();
    }

    @Override
    public void onActionDrop() {
        // A drop ends drag mode, as the back key does.
        DynamicGridView dynamicGridView = this.activity.gridView;
        dynamicGridView.editMode = false;
        dynamicGridView.requestDisallowInterceptTouchEvent(false);
        dynamicGridView.stopWobble(true);
    }
}
