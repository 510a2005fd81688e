/*
 * Lists the files of a creations folder under the public Pictures directory in a two-column grid,
 * newest first, and shows an empty message when there are none. loadCreations rebuilds the shared
 * static filePaths list on each onCreate, before the empty check reads it.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.creations;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import app.gallery.BackClickListener;
import app.gallery.GalleryAdapter;
import app.ui.GridSpanLookup;

/**
 * My creations: the files saved in Pictures/BirthdayVideoMaker/Creations, newest first. A row
 * opens, shares or deletes its file (GalleryItemClickListener).
 */
public class New_Gallery extends AppCompatActivity {
    /** Paths of the listed creations, newest first; the row listeners index it by position. */
    public static ArrayList<String> filePaths = new ArrayList<>();

    public GalleryAdapter galleryAdapter;
    public RecyclerView recyclerView;
    public TextView emptyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_gallery);
        findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
        recyclerView = findViewById(R.id.recycler_view);
        emptyText = findViewById(R.id.no_photos_message);
        // Must run before the empty-message check below, which reads the freshly built filePaths.
        loadCreations();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridSpanLookup(this, 2));
        recyclerView.setLayoutManager(layoutManager);
        galleryAdapter = new GalleryAdapter(this);
        recyclerView.setAdapter(galleryAdapter);
        emptyText.setVisibility(filePaths.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Reads the creations folder into filePaths, the most recently written file first. */
    public final void loadCreations() {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BirthdayVideoMaker/Creations");
        // A new list replaces the old one, so paths from an earlier visit never remain, even when
        // the folder is missing.
        filePaths = new ArrayList<>();
        File[] files = folder.listFiles();
        // listFiles gives null when the folder does not exist or cannot be read; the list then
        // stays empty and the empty message shows.
        if (files == null) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File first, File second) {
                // The arguments are swapped to sort descending: files written at 200 and 100
                // compare as Long.compare(100, 200) = -1, which puts the file written at 200
                // first.
                return Long.compare(second.lastModified(), first.lastModified());
            }
        });
        for (File file : files) {
            // Subfolders are skipped; only plain files are listed.
            if (file.isFile()) {
                filePaths.add(file.getAbsolutePath());
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
