package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.custom_galry_multiple;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.hlistview.widget.HListView;

/**
 * Host of GalleryView: albums and their photos above, the chosen photos in a strip below, and the
 * counter that moves on to GridBitmaps_Activity.
 */
public class GalleryActivity extends AppCompatActivity {
    /** Set to -1 by GalleryView once the chosen photos are handed on; the gallery then closes. */
    public static int finish = 0;
    /** Grid taps since the gallery opened. */
    public static int count = 0;
    /** The number of photos chosen. */
    public static int photocount = 0;

    private TextView photoCounter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish = 0;
        count = 0;
        photocount = 0;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setId(R.id.toast_layout_root);

        RelativeLayout counterBar = new RelativeLayout(this);
        photoCounter = new TextView(this);
        photoCounter.setId(R.id.textview_photo_counter);
        photoCounter.setTextSize(18);
        counterBar.addView(photoCounter);
        root.addView(counterBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout galleryLayout = new LinearLayout(this);
        galleryLayout.setOrientation(LinearLayout.VERTICAL);
        TextView empty = new TextView(this);
        empty.setId(R.id.textview_no_gallery_image);
        galleryLayout.addView(empty);
        ListView albums = new ListView(this);
        albums.setId(R.id.listViewImage);
        galleryLayout.addView(albums, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        GridView photos = new GridView(this);
        photos.setId(R.id.gridGallery);
        photos.setNumColumns(3);
        galleryLayout.addView(photos, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(galleryLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        HListView chosen = new HListView(this);
        chosen.setId(R.id.hListView1);
        root.addView(chosen, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        new GalleryView(this, galleryLayout, chosen, counterBar, 15);
        onPhotoSelection(0);
    }

    /** Shows how many photos are chosen. */
    public void onPhotoSelection(int selected) {
        photocount = selected;
        photoCounter.setText(selected + " +");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (finish == -1) {
            finish = 0;
            finish();
        }
    }
}
