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
public class FolderGridAdapterTest {
    @Test
    public void aSelectedImageCellShowsTheImage() {
        FolderGridAdapter grid = new FolderGridAdapter(1);
        grid.app = MyApplication.getInstance();
        grid.inflater = LayoutInflater.from(grid.app);
        CachedBitmap photo = new CachedBitmap();
        photo.bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        grid.app.selectedImages.add(photo);

        RecyclerView.ViewHolder cell = grid.onCreateViewHolder(new FrameLayout(grid.app), 0);
        grid.onBindViewHolder(cell, 0);
        ImageView thumb = cell.itemView.findViewById(R.id.ivThumb);
        assertSame(photo.bitmap, ((BitmapDrawable) thumb.getDrawable()).getBitmap());
    }
}
