/*
 * Builds the image viewer's bottom menu and runs its actions. populate makes one ImageView per
 * entry, hands it to the ContainerListener and may animate it. A click sends the entry's name
 * through onEntryClick to share, to a confirmed delete, or to setting the wallpaper. currentPath
 * chooses the file either from New_Gallery's shared list at the viewer's position or from the
 * viewer's own path, depending on source, so the context must be an ImageViewPager.
 */
package menu;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.creations.ImageViewPager;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.creations.New_Gallery;

import java.io.File;
import java.io.IOException;
import java.util.List;

import model.MenuEntry;
import viewer.ImagePreviewFragment;

/**
 * The viewer's bottom menu: one icon button per entry (Share, Delete, Setwall), handed to the
 * container listener, which lays them out.
 */
public final class MenuBar<T extends MenuEntry> {

    /** Receives each built button. */
    public interface ContainerListener {
        void addViewToContainer(View element);
    }

    public final Context context;
    public final List<T> entries;
    public final ImagePreviewFragment fragment;
    public final ContainerListener listener;
    public final Animation animation;
    public final String source;

    public MenuBar(Context context, List<T> entries, ImagePreviewFragment fragment, ContainerListener listener, Animation animation, String source) {
        this.context = context;
        this.entries = entries;
        this.fragment = fragment;
        this.listener = listener;
        this.animation = animation;
        this.source = source;
    }

    /**
     * Buttons are added in list order, and each click listener keeps its own entry, so a tap sends
     * that entry's name.
     */
    public void populate() {
        for (final T entry : entries) {
            ImageView button = new ImageView(context);
            button.setImageResource(entry.icon);
            button.setContentDescription(entry.name);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onEntryClick(entry.name);
                }
            });
            listener.addViewToContainer(button);
            // All the buttons share one Animation instance.
            if (animation != null) {
                button.startAnimation(animation);
            }
        }
    }

    /** The file the viewer shows: a creation by position, or the path it was opened with. */
    public String currentPath() {
        // The cast works only when the bar was built with an ImageViewPager as its context; any
        // other context throws ClassCastException.
        ImageViewPager viewer = (ImageViewPager) context;
        // Only the source "gallery" reads the shared list; any other value, including null, uses
        // filePath.
        if ("gallery".equals(source)) {
            return New_Gallery.filePaths.get(viewer.position);
        }
        return viewer.filePath;
    }

    public void onEntryClick(String name) {
        try {
            switch (name) {
                case "Share":
                    share();
                    break;
                case "Delete":
                    confirmDelete();
                    break;
                // Matching is by the entry's name, so any name other than Share or Delete, not
                // only Setwall, sets the wallpaper from the bitmap held static on
                // ImagePreviewFragment.
                default:
                    WallpaperManager.getInstance(context).setBitmap(ImagePreviewFragment.bitmap);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, context.getString(R.string.failed), Toast.LENGTH_SHORT).show();
        }
    }

    public void share() {
        File file = new File(currentPath());
        // The authority is the package name plus ".provider". getUriForFile throws when no
        // matching FileProvider covers the file's path.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // This lets the receiving app read the content URI it is given.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.shtv)));
    }

    /** Asks first, as the creations list does; the confirm button deletes. */
    public void confirmDelete() {
        final Dialog dialog = new Dialog(context);
        Window window = dialog.getWindow();
        // requestFeature has to be called before setContentView, or Android throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_del);
        dialog.setCancelable(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        ((TextView) dialog.findViewById(R.id.delete_text)).setText(context.getResources().getString(R.string.delimg));
        dialog.findViewById(R.id.positive_button_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before delete, which then leaves the viewer.
                dialog.dismiss();
                delete();
            }
        });
        dialog.findViewById(R.id.negative_button_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** Removes the file, its MediaStore row and its list entry, then goes back to the list. */
    public void delete() {
        ImageViewPager viewer = (ImageViewPager) context;
        String path = currentPath();
        File file = new File(path);
        // When the file is already gone, the MediaStore step is skipped, but the list entry is
        // still removed and the viewer still goes back.
        if (file.exists()) {
            file.delete();
            String canonicalPath;
            try {
                // MediaStore rows are matched on the DATA column. The canonical form is tried
                // first, and the absolute path is used when the canonical one cannot be worked
                // out.
                canonicalPath = file.getCanonicalPath();
            } catch (IOException e) {
                canonicalPath = file.getAbsolutePath();
            }
            ContentResolver resolver = context.getContentResolver();
            Uri uri = MediaStore.Files.getContentUri("external");
            // The second delete runs only when the canonical path matched no row and differs from
            // the absolute path, so a row stored under the unresolved path is also removed.
            if (resolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?", new String[]{canonicalPath}) == 0
                    && !file.getAbsolutePath().equals(canonicalPath)) {
                resolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
            }
        }
        if ("gallery".equals(source)) {
            // This removes the first entry equal to the path that was read before the delete.
            New_Gallery.filePaths.remove(path);
        }
        viewer.navigateBack();
    }
}
