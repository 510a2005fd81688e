/*
 * Checks that SelectedGridAdapter and FolderGridAdapter, each given the application and an
 * inflater by hand, show in their first cell the bitmap of an image added to the application's
 * selectedImages list.
 */
package app.gallery4;

import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import app.slideshow.CachedBitmap;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectedGridAdapterTest {
    /** Binds the first cell of a grid over one selected image and checks that it shows it. */
    static void assertFirstCellShowsTheImage(RecyclerView.Adapter grid) {
        MyApplication app = MyApplication.getInstance();
        CachedBitmap photo = new CachedBitmap();
        photo.bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The photo goes into the application's own selectedImages list, which is the list the
        // adapters read; position 0 is then expected to hold it.
        app.selectedImages.add(photo);
        RecyclerView.ViewHolder cell = grid.onCreateViewHolder(new FrameLayout(app), 0);
        grid.onBindViewHolder(cell, 0);
        ImageView thumb = cell.itemView.findViewById(R.id.ivThumb);
        // assertSame compares references, so the cell must show this very bitmap and not a copy or
        // a scaled version.
        assertSame(photo.bitmap, ((BitmapDrawable) thumb.getDrawable()).getBitmap());
    }

    @Test
    public void aSelectedImageCellShowsTheImage() {
        SelectedGridAdapter grid = new SelectedGridAdapter();
        // The adapter's app and inflater fields are filled in directly before any holder is
        // created.
        grid.app = MyApplication.getInstance();
        grid.inflater = LayoutInflater.from(grid.app);
        assertFirstCellShowsTheImage(grid);
    }

    @Test
    public void theFolderGridsSelectedImageCellShowsTheImageToo() {
        // The folder grid is built with 1, and its first cell must show the selected image just as
        // the selected grid's does.
        FolderGridAdapter grid = new FolderGridAdapter(1);
        grid.app = MyApplication.getInstance();
        grid.inflater = LayoutInflater.from(grid.app);
        assertFirstCellShowsTheImage(grid);
    }
}
