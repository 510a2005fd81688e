/*
 * Holds one photo-grid cell of a type 0 MultiViewAdapter and turns gestures into navigation. A
 * click reads the entry's "path" from the adapter's items, then either returns it to the
 * PhotoSelectionActivity or starts the screen picked by the controller's navigation string. A long
 * press shows a preview popup, and lifting the finger closes it. The adapter's source must be a
 * PhotoGridController, whose loading flag, mode, navigation and extra fields drive every choice
 * here.
 */
package app.gallery2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.customgallery.PhotoSelectionActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.Photoframes_Editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs.Gifs_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;

import music.MusicTrackInfo;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;

public final class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener {
    public final ImageView image;

    public final MultiViewAdapter adapter;

    public PhotoViewHolder(MultiViewAdapter multiViewAdapter, View view) {
        super(view);
        this.adapter = multiViewAdapter;
        // Reads the screen width through the controller's context, so adapter.source must already
        // hold a PhotoGridController when the holder is built.
        int screenWidth = ((PhotoGridController) multiViewAdapter.source).context.getResources().getDisplayMetrics().widthPixels;
        this.image = (ImageView) view.findViewById(R.id.image);
        // Three square cells per row
        int cellSize = screenWidth / 3;
        // Writes into the existing LayoutParams. A 1080-pixel-wide screen gives 360 by 360 cells;
        // integer division drops any remainder, leaving up to 2 pixels per row unused.
        this.image.getLayoutParams().width = cellSize;
        this.image.getLayoutParams().height = cellSize;
        // The whole cell view, not just the image, receives all three kinds of event.
        view.setOnClickListener(this);
        view.setOnTouchListener(this);
        view.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View view) {
        MultiViewAdapter adapter = this.adapter;
        // The click is ignored while the controller's loading flag is set.
        if (!((PhotoGridController) adapter.source).loading) {
            try {

               // String.matches needs the whole string to match the regular expression, so these
               // letter-only patterns act as exact comparisons.
               if (((PhotoGridController) adapter.source).mode.matches("editpage")) {
                    // Hands the path back as extra img_uri1 with RESULT_OK and closes the picker.
                    // The navigation chain below is a separate if, so a matching navigation value
                    // also starts a screen in the same click.
                    String path = (String) ((HashMap) ((ArrayList) adapter.items).get(getAdapterPosition())).get("path");
                    Uri.parse(path);
                    Intent intent = new Intent();
                    intent.putExtra("img_uri1", path);
                    ((PhotoSelectionActivity) adapter.data).setResult(Activity.RESULT_OK, intent);
                    ((PhotoSelectionActivity) adapter.data).finish();
                }


               // Each of the four navigation values starts its own screen: Statusmaker_editpage,
               // Gifs_editpage, MainActivity or Photoframes_Editpage. A value matching none starts
               // nothing.
               if (((PhotoGridController) adapter.source).navigation.matches("tostatusmaker")) {
                    String path = (String) ((HashMap) ((ArrayList) adapter.items).get(getAdapterPosition())).get("path");
                    Uri.parse(path);

                    // Before the status maker opens, the application's currentMusic is replaced
                    // with a track whose title is the absolute path of
                    // PhotoSelectionActivity.outputFile.
                    MusicTrackInfo musicTrackInfo = new MusicTrackInfo();
                    musicTrackInfo.title = PhotoSelectionActivity.outputFile.getAbsolutePath();
                    MyApplication.getInstance().currentMusic = musicTrackInfo;
                    // Every branch sends the same extras: the path as img_uri, the controller's
                    // openFrom, navigation, zipName, categoryName and categoryPos, and
                    // LaunchPage.isDataLoaded. The controller's activity is then finished, which
                    // removes the picker from the back stack.
                    Intent intent = new Intent(((PhotoGridController) adapter.source).context, Statusmaker_editpage.class);
                    intent.putExtra("img_uri", path);
                    intent.putExtra("openfrom", ((PhotoGridController) adapter.source).openFrom);
                    intent.putExtra("navigation", ((PhotoGridController) adapter.source).navigation);
                    intent.putExtra("zipname", ((PhotoGridController) adapter.source).zipName);
                    intent.putExtra("categoryname", ((PhotoGridController) adapter.source).categoryName);
                    intent.putExtra("categorypos", ((PhotoGridController) adapter.source).categoryPos);
                    intent.putExtra("isDataLoaded", LaunchPage.isDataLoaded);
                    ((PhotoGridController) adapter.source).context.startActivity(intent);
                    ((PhotoGridController) adapter.source).activity.finish();
                } else if (((PhotoGridController) adapter.source).navigation.matches("togifspage")) {
                   System.out.println("qqqqqqqqqqqqww: data   " + ((HashMap) ((ArrayList) adapter.items).get(getAdapterPosition())).get("path"));
                   String path = (String) ((HashMap) ((ArrayList) adapter.items).get(getAdapterPosition())).get("path");
                    Uri.parse(path);
                    Intent intent = new Intent(((PhotoGridController) adapter.source).context, Gifs_editpage.class);
                    intent.putExtra("img_uri", path);
                    intent.putExtra("openfrom", ((PhotoGridController) adapter.source).openFrom);
                    intent.putExtra("navigation", ((PhotoGridController) adapter.source).navigation);
                    intent.putExtra("zipname", ((PhotoGridController) adapter.source).zipName);
                    intent.putExtra("categoryname", ((PhotoGridController) adapter.source).categoryName);
                    intent.putExtra("categorypos", ((PhotoGridController) adapter.source).categoryPos);
                    intent.putExtra("isDataLoaded", LaunchPage.isDataLoaded);
                    ((PhotoGridController) adapter.source).context.startActivity(intent);
                    ((PhotoGridController) adapter.source).activity.finish();
                } else if (((PhotoGridController) adapter.source).navigation.matches("tobgremove")) {
                   System.out.println("qqqqqqqqqqqqww: data   " + ((HashMap) ((ArrayList) adapter.items).get(getAdapterPosition())).get("path"));
                   String path = (String) ((HashMap) ((ArrayList) adapter.items).get(getAdapterPosition())).get("path");
                    Uri.parse(path);
                    Intent intent = new Intent(((PhotoGridController) adapter.source).context, MainActivity.class);
                    intent.putExtra("img_uri", path);
                    intent.putExtra("openfrom", ((PhotoGridController) adapter.source).openFrom);
                    intent.putExtra("navigation", ((PhotoGridController) adapter.source).navigation);
                    intent.putExtra("zipname", ((PhotoGridController) adapter.source).zipName);
                    intent.putExtra("categoryname", ((PhotoGridController) adapter.source).categoryName);
                    intent.putExtra("categorypos", ((PhotoGridController) adapter.source).categoryPos);
                    intent.putExtra("isDataLoaded", LaunchPage.isDataLoaded);
                    ((PhotoGridController) adapter.source).context.startActivity(intent);
                    ((PhotoGridController) adapter.source).activity.finish();
                } else if (((PhotoGridController) adapter.source).navigation.matches("tophotoframe")) {
                    String path = (String) ((HashMap) ((ArrayList) adapter.items).get(getAdapterPosition())).get("path");
                    Uri.parse(path);
                    Intent intent = new Intent(((PhotoGridController) adapter.source).context, Photoframes_Editpage.class);
                    intent.putExtra("img_uri", path);
                    intent.putExtra("openfrom", ((PhotoGridController) adapter.source).openFrom);
                    intent.putExtra("navigation", ((PhotoGridController) adapter.source).navigation);
                    intent.putExtra("zipname", ((PhotoGridController) adapter.source).zipName);
                    intent.putExtra("categoryname", ((PhotoGridController) adapter.source).categoryName);
                    intent.putExtra("categorypos", ((PhotoGridController) adapter.source).categoryPos);
                    intent.putExtra("isDataLoaded", LaunchPage.isDataLoaded);
                    ((PhotoGridController) adapter.source).context.startActivity(intent);
                    ((PhotoGridController) adapter.source).activity.finish();
                }
            } catch (Exception e) {
                // Any failure, such as a null mode or navigation or an adapter position of
                // NO_POSITION, is printed and stops the remaining steps of this click.
                e.printStackTrace();
                PrintStream printStream = System.out;
                printStream.println("errormaniii " + e.getMessage());
            }
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        MultiViewAdapter adapter = this.adapter;
        try {
            // Opens the preview through showImagePopup with the controller and this cell's path.
            PhotoGridController.showImagePopup((PhotoGridController) adapter.source, (String) ((HashMap) ((ArrayList) adapter.items).get(getAdapterPosition())).get("path"));
            // Returning true consumes the long press, so lifting the finger does not reach
            // onClick.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Returning false on failure leaves the long press unconsumed, so the click can still
            // follow.
            return false;
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns false on every path, so each touch still reaches the view's normal click and
        // long-click handling.
        MultiViewAdapter adapter = this.adapter;
        try {
            // Lifting the finger always hides the long-press
            // preview.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                PhotoGridController controller = (PhotoGridController) adapter.source;
                // Passing false with the controller's popup view, dialog and image is the call
                // that closes the preview, and it runs on every release, whether or not a preview
                // is showing.
                PhotoGridController.animateReveal(controller, controller.popupView, false, controller.popupDialog, controller.popupImage);
                return false;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
