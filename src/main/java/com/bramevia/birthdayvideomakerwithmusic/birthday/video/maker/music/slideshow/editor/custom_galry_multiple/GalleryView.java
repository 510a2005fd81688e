/*
 * Builds a photo picker over the device's MediaStore images: a list of albums, a grid of the
 * chosen album's files, and a horizontal strip of picked images. The constructor groups JPEG and
 * PNG rows into albums, preselects the album with the most images, and loads that album's paths on
 * a background AsyncTask that swaps in a new grid adapter when done. Tapping a grid cell appends
 * its path to the strip adapter's selectedUrls under caps that depend on the slideshow mode,
 * tapping a strip item removes it, and each change reports the new count to the host
 * GalleryActivity. The counter view opens GridBitmaps_Activity with the selection once at least
 * three images are picked and enough storage is free.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.custom_galry_multiple;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.GridBitmaps_Activity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.ProgressBuilder;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.hlistview.widget.HListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

public class GalleryView implements View.OnClickListener {
    private GalleryActivity galleryActivity;
    /**
     * Static, so the single dialog built by the most recent GalleryView is the one
     * SubAlbumAdapter.addElements fills and shows; it is created without a title bar.
     */
    public static Dialog reminder_dialog;
    /**
     * Only the starting value; the constructor always overwrites it with maxPhotoSelection, and it
     * caps the strip only on devices below API 21 in mode 2.
     */
    private int mMaxPhotoSelection = 15;
    private TextView textViewEmpty;
    private AlbumAdapter albumAdapter;
    private SubAlbumAdapter mAdapter;
    private ArrayList<Album> mAlbumsList;
    private boolean isAlbumView;
    protected ImageLoader imageLoader;
    private DisplayImageOptions options;

    /**
     * Paths of the album currently shown in the grid; replaced wholesale by each finished
     * get_imagedata run and read by GridAdapter and grid_click by position.
     */
    private ArrayList<String> imageUrls;
    private ArrayList<String> mArrayUrl;
    private ListView listView;
    private GridView mGridView;
    private GridAdapter gridAdapter;
    public LinearLayout mView;
    private HListView mViewBottom;
    private LinearLayout mLinearBottom;

    /**
     * Order matters here: the views are looked up before fillAlbums runs because fillAlbumFirst
     * needs listView and mView, and albumAdapter is built afterwards because it wraps mAlbumsList.
     * The context must be a GalleryActivity or the cast throws.
     */
    public GalleryView(Context context, LinearLayout view, HListView hListView, RelativeLayout layout,
                       int maxPhotoSelection) {
        this.mMaxPhotoSelection = maxPhotoSelection;
        this.mView = view;
        this.mViewBottom = hListView;
        this.galleryActivity = (GalleryActivity) context;
        this.imageLoader = ImageLoader.getInstance();
        reminder_dialog = new Dialog(context);
        reminder_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        listView = (ListView) mView.findViewById(R.id.listViewImage);
        textViewEmpty = (TextView) mView.findViewById(R.id.textview_no_gallery_image);
        // Placeholder icons are shown while a thumbnail loads and for an empty URI, and decoded
        // images are cached on disk.
        options = new DisplayImageOptions.Builder().showStubImage(android.R.drawable.ic_menu_gallery)
                .showImageForEmptyUri(android.R.drawable.ic_menu_gallery).cacheOnDisk(true).build();

        HListView shView_xx1 = (HListView) mViewBottom.findViewById(R.id.hListView1);
        shView_xx1.setHeaderDividersEnabled(true);
        shView_xx1.setFooterDividersEnabled(true);
        mGridView = (GridView) mView.findViewById(R.id.gridGallery);

        mLinearBottom = (LinearLayout) mViewBottom.findViewById(R.id.linearBottom);

        TextView btnPlus = (TextView) layout.findViewById(R.id.textview_photo_counter);

        // mAlbumsList is assigned before the MediaStore query, so if the query throws (for example
        // a SecurityException without storage permission) the album adapter still gets an empty
        // list rather than null.
        try {
            fillAlbums();
        } catch (SecurityException en) {
            en.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        albumAdapter = new AlbumAdapter(mView.getContext(), mAlbumsList);
        // The strip starts empty; its selectedUrls list is the selection passed on to
        // GridBitmaps_Activity.
        mAdapter = new SubAlbumAdapter(context, new ArrayList<String>());
        shView_xx1.setAdapter(mAdapter);
        listView.setAdapter(albumAdapter);
        listView.setOnItemClickListener(new listclick());
        listView.setOnScrollListener(new list_scroll());
        mGridView.setOnItemClickListener(new grid_click(context));

        // One Animation instance is shared by every click, so each click replaces the listener set
        // by the previous one and the action runs when the bounce ends.
        final Animation bounceAnimation = AnimationUtils.loadAnimation(this.mView.getContext(),
                R.anim.btn_bounce);
        btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final View vv = v;
                vv.startAnimation(bounceAnimation);
                bounceAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Threshold in MiB, compared against the free space computed below.
                        long requiredSize = 400;
                        StatFs stat = new StatFs(
                                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                                        .getPath());
                        long bytesAvailable;
                        // The long-returning StatFs getters exist from API 18; older devices
                        // multiply the int values after widening them to long so the product
                        // cannot overflow.
                        if (Build.VERSION.SDK_INT >= 18)
                            bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
                        else
                            bytesAvailable = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();
                        // Integer division floors to whole MiB: 4096-byte blocks with 100000
                        // available give 409600000 bytes, which is 390 MiB, so the space toast is
                        // shown instead of opening the next screen.
                        long megAvailable = bytesAvailable / 1048576;

                        if (megAvailable >= requiredSize) {
                            try {
                                // At least three picked images are needed; the whole selectedUrls
                                // list goes into the intent under the key "values".
                                if (mAdapter.selectedUrls.size() >= 3) {
                                    Intent intent = new Intent(galleryActivity, GridBitmaps_Activity.class);
                                    intent.putExtra("values", mAdapter.selectedUrls);
                                    mView.getContext().startActivity(intent);
                                    GalleryActivity.finish = -1;
                                } else {

                                    // A custom toast layout is inflated and placed at the bottom,
                                    // 300 px up; the same block is repeated for the low-space
                                    // message below.
                                    LayoutInflater inflater1 = galleryActivity.getLayoutInflater();
                                    View layout1 = inflater1.inflate(R.layout.cust_toast,
                                            (ViewGroup) galleryActivity.findViewById(R.id.toast_layout_root));
                                    TextView text = (TextView) layout1.findViewById(R.id.text);
                                    text.setText("Please select atleast Three images..");
                                    Toast toast = new Toast(galleryActivity);
                                    toast.setGravity(Gravity.BOTTOM, 0, 300);
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout1);
                                    toast.show();
                                }
                            } catch (Exception unused) {
                            }
                        } else {


                            LayoutInflater inflater1 = galleryActivity.getLayoutInflater();
                            View layout1 = inflater1.inflate(R.layout.cust_toast,
                                    (ViewGroup) galleryActivity.findViewById(R.id.toast_layout_root));
                            TextView text = (TextView) layout1.findViewById(R.id.text);
                            text.setText("No space in Your Mobile to create Video");
                            Toast toast = new Toast(galleryActivity);
                            toast.setGravity(Gravity.BOTTOM, 0, 300);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout1);
                            toast.show();
                        }

                    }
                });

            }
        });
    }

    /**
     * Scrolls the album list to a position; posted to the list so it runs after the pending layout
     * pass from the adapter change.
     */
    class list_run implements Runnable {
        private final int position_val;

        list_run(int position_val_list) {
            this.position_val = position_val_list;
        }

        public void run() {
            listView.smoothScrollToPosition(position_val);
        }
    }

    /**
     * Thin delegate so grid_click can add to the strip without touching SubAlbumAdapter directly.
     */
    private void addElements(String url) {
        mAdapter.addElements(url);

    }

    public void setMultiSelection(boolean mEnableMultiSelect) {
    }

    /**
     * Same scroll as list_run, used for the initial album selection made in fillAlbumFirst.
     */
    class runn implements Runnable {
        private final int position_val;

        runn(int position_val) {
            this.position_val = position_val;
        }

        public void run() {
            listView.smoothScrollToPosition(position_val);
        }
    }

    /**
     * File.length returns 0 both for empty files and for paths that no longer exist, so either
     * kind of row is left out of the grid.
     */
    private void checkCorruptImages(Cursor cursor, int columnIndex, ArrayList<String> urls) {
        File file = new File(cursor.getString(columnIndex));
        if (file.length() != 0L) {
            urls.add(cursor.getString(columnIndex));
        }
    }

    private void fillAlbumFirst() {
        int large = 0;
        int small = 0;
        if (mAlbumsList != null) {
            small = -1;
            for (int i = 0; i < mAlbumsList.size(); i++) {
                // The chosen index moves to i only when album i raises the running maximum, so the
                // result is the album with the most images, or the first album when none sets a
                // maximum. It is -1 only when the list is empty. Each new maximum queries
                // MediaStore twice.
                if (getAlbumImageCount(mAlbumsList.get(i).albumId) > large) {
                    try {
                        large = getAlbumImageCount(mAlbumsList.get(i).albumId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    small = i;
                } else if (small == -1) {
                    small = 0;
                }
            }
        } else {
            small = -1;
        }
        // With an album chosen, it is marked selected so AlbumAdapter highlights it, its images
        // are loaded asynchronously, and the list is scrolled to it once laid out.
        if (small != -1) {
            if (listView != null) {
                mAlbumsList.get(small).setSelected(true);
                try {
                    fillGallery(mAlbumsList.get(small).albumId);
                } catch (IllegalArgumentException e1) {
                    e1.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                listView.post(new runn(small));
            }
        }
    }


    /**
     * Each image row yields an Album built from its path, bucket display name and bucket id, but
     * only the first row per display name is kept. Rows come newest first by DATE_MODIFIED, so
     * every album's imageUrl, used as its cover, is its most recently modified image, and album
     * order follows each album's newest image.
     */
    private void fillAlbums() {
        isAlbumView = true;
        mAlbumsList = new ArrayList<>();
        String mypath = "image/jpeg";
        String mypath1 = "image/png";
        String mypath2 = "image/jpg";
        String[] projection = {MediaStore.Images.ImageColumns.DATA, BaseColumns._ID,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.BUCKET_ID};
        ContentResolver cr = mView.getContext().getContentResolver();
        // Only the three listed MIME types are matched; each value binds to one "=?" placeholder
        // in the OR'd selection.
        final Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Images.Media.MIME_TYPE + "=?" + " or " + MediaStore.Images.Media.MIME_TYPE + "=?"
                        + " or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{mypath, mypath1, mypath2}, MediaStore.Images.Media.DATE_MODIFIED + " DESC");

        int i;
        HashSet<Object> objectRemover = new HashSet();
        if (cursor != null) {
            for (i = 0; i < cursor.getCount(); i++) {
                Album album = new Album();
                cursor.moveToPosition(i);
                int albumNameColumn = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                int albumColumn = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
                int albumBucketColumn = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID);
                String albumName = cursor.getString(albumColumn);
                album.setAlbumName(albumName);
                album.setImageUrl(cursor.getString(albumNameColumn));
                album.albumId = cursor.getString(albumBucketColumn);
                // HashSet.add returns false for a name already seen, so albums in different
                // buckets with the same display name collapse into the first one, keeping that
                // row's bucket id.
                if (objectRemover.add(albumName)) {
                    mAlbumsList.add(album);
                }

            }
            cursor.close();
        }

        fillAlbumFirst();
    }

    /**
     * Starts a new background load for the bucket; runs are not cancelled, so a quick second album
     * click starts a second task.
     */
    private void fillGallery(String albumId) {
        new get_imagedata(albumId).execute();
    }

    /**
     * Queries one bucket off the UI thread, keeps the paths of non-empty files, then on the UI
     * thread replaces imageUrls and the grid adapter. A progress dialog covers the whole run.
     */
    private class get_imagedata extends AsyncTask<String, Integer, String> {
        ProgressBuilder progressBuilder_ = new ProgressBuilder(mView.getContext());

        private String bucketId;
        private ArrayList<String> loadedUrls = new ArrayList<>();

        get_imagedata(String albumId) {
            this.bucketId = albumId;
        }

        @Override
        protected void onPreExecute() {
            progressBuilder_.showProgressDialog();
            progressBuilder_.setDialogText("gettimg images...");
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                ContentResolver cr = mView.getContext().getContentResolver();
                int i;
                String[] projection = {MediaStore.Images.ImageColumns.DATA, BaseColumns._ID};
                String selection = MediaStore.Images.ImageColumns.BUCKET_ID + "=?";
                String[] selectionArgs = new String[]{bucketId};

                final Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection,
                        selectionArgs, MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC");
                // A fresh list is filled on every run and assigned to imageUrls in onPostExecute.
                // GridAdapter.getCount reads that field directly, so the grid follows the most
                // recent load.
                if (cursor != null) {
                    // Rows are read in DATE_MODIFIED descending order, so the grid shows newest
                    // images first.
                    for (i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        int dataColumnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        checkCorruptImages(cursor, dataColumnIndex, loadedUrls);
                    }
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String strFromDoInBg) {
            // The grid is made visible first and hidden again below only when the load produced no
            // paths, in which case the empty-gallery text is shown.
            textViewEmpty.setVisibility(View.GONE);
            mGridView.setVisibility(View.VISIBLE);
            imageUrls = loadedUrls;
            gridAdapter = new GridAdapter(mView.getContext(), imageUrls);
            mGridView.setAdapter(gridAdapter);

            if (imageUrls == null || imageUrls.size() <= 0) {
                textViewEmpty.setVisibility(View.VISIBLE);
                mGridView.setVisibility(View.INVISIBLE);
            }
            progressBuilder_.dismissProgressDialog();
        }
    }

    /**
     * Counts a bucket's images by running a full query and reading the cursor size. Returns -1
     * when the resolver gives no cursor, which never beats the running maximum of 0 in
     * fillAlbumFirst.
     */
    private int getAlbumImageCount(String albumId) {
        String albumID = MediaStore.Images.ImageColumns.BUCKET_ID;

        ContentResolver cr = mView.getContext().getContentResolver();
        String[] projection = {MediaStore.Images.ImageColumns.DATA, BaseColumns._ID};
        String selection = albumID + "=?";
        String[] selectionArgs = new String[]{albumId};

        final Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs,
                MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC");

        if (cursor == null) {
            return -1;
        }

        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Grid of one album's images. Its count and each cell come from the outer imageUrls field, not
     * from urls, so they follow whatever list the latest load assigned.
     */
    private class GridAdapter extends BaseAdapter {
        ArrayList<String> urls;
        LayoutInflater inflater;
        Context context;
        SparseBooleanArray checkedStates;

        GridAdapter(Context context, ArrayList<String> url) {
            new checked();
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.checkedStates = new SparseBooleanArray();
            this.urls = new ArrayList<>();
            this.urls = url;
        }

        @Override
        public int getCount() {
            // Throws if called before the first load has assigned imageUrls; the adapter is only
            // attached to the grid in onPostExecute, after that assignment.
            return imageUrls.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // Recycled cells are reused and only the image is rebound, so a reused cell briefly
            // shows its previous image until the loader replaces it with the stub.
            View rowView = view;
            if (rowView == null) {
                rowView = inflater.inflate(R.layout.grid_collage_row_multiphoto_item, null);
            }

            try {
                ImageView imageView = (ImageView) rowView.findViewById(R.id.imageView1);

                imageLoader.init(ImageLoaderConfiguration.createDefault(context));
                imageLoader.displayImage("file://" + imageUrls.get(i), imageView, options, new simple_load());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return rowView;
        }

        class simple_load extends SimpleImageLoadingListener {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
            }

        }

        /**
         * Records a check state keyed by the Integer tag of the button, which must be set to the
         * cell position for getCheckedItems to match.
         */
        class checked implements CompoundButton.OnCheckedChangeListener {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkedStates.put((Integer) buttonView.getTag(), isChecked);
                gridAdapter.getCheckedItems().size();
            }
        }

        /**
         * Walks urls by index and keeps those whose position is marked true;
         * SparseBooleanArray.get returns false for positions never set, so unchecked cells are
         * skipped.
         */
        public ArrayList<String> getCheckedItems() {
            ArrayList<String> mTempArry = new ArrayList<>();

            for (int i = 0; i < urls.size(); i++) {
                if (checkedStates.get(i)) {
                    mTempArry.add(urls.get(i));
                }
            }

            return mTempArry;
        }
    }

    /**
     * Backs the album list; it holds the same list object as mAlbumsList, so selection flags set
     * on those albums show after notifyDataSetChanged.
     */
    public class AlbumAdapter extends BaseAdapter {

        ArrayList<Album> albums;
        LayoutInflater inflater;
        Context context;

        public AlbumAdapter(Context context, ArrayList<Album> list) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.albums = new ArrayList<Album>();
            this.albums = list;

        }

        @Override
        public int getCount() {
            return albums.size();
        }

        @Override
        public Album getItem(int i) {
            return albums.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * The selected album's row is painted with a solid highlight and every other row is reset
         * to transparent, which matters because rows are recycled.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View rowView = view;
            if (rowView == null) {
                rowView = inflater.inflate(R.layout.grid_collage_row_album_item, null);
                loadImages = true;
            }
            ImageView imageView = (ImageView) rowView.findViewById(R.id.imageView1);
            TextView textView = (TextView) rowView.findViewById(R.id.albumName);
            if (albums.get(i).isSelected()) {
                rowView.setBackgroundColor(Color.parseColor("#da330a"));
            } else {
                rowView.setBackgroundColor(Color.TRANSPARENT);
            }

            // Thumbnails load only when loadImages is true: a newly inflated row or a scroll state
            // change sets it, and an album click clears it, so the redraw after a selection
            // changes only colours and names.
            if (loadImages) {
                imageLoader.init(ImageLoaderConfiguration.createDefault(context));
                imageLoader.displayImage("file://" + albums.get(i).imageUrl, imageView, options, new image_load());
            }

            textView.setText(albums.get(i).albumName);
            return rowView;
        }

        class image_load extends SimpleImageLoadingListener {

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);

            }

        }
    }

    /**
     * Highlights the tapped album and loads its images into the grid. loadImages is cleared after
     * notifyDataSetChanged, but the redraw it requests runs after this handler returns, so it sees
     * false and skips reloading thumbnails.
     */
    class listclick implements AdapterView.OnItemClickListener {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (isAlbumView) {
                refreshAlbumListSelection(position);
                try {
                    fillGallery(mAlbumsList.get(position).albumId);
                } catch (IllegalArgumentException e1) {
                    e1.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                loadImages = false;
            }
        }
    }

    /**
     * Clears every album's flag and sets only the tapped one, so at most one row is highlighted;
     * does nothing when there are no albums.
     */
    private void refreshAlbumListSelection(int position) {
        if (mAlbumsList != null && mAlbumsList.size() > 0) {
            for (int i = 0; i < mAlbumsList.size(); i++) {
                mAlbumsList.get(i).setSelected(false);
            }
            mAlbumsList.get(position).setSelected(true);
            if (albumAdapter != null) {
                albumAdapter.notifyDataSetChanged();
                listView.post(new list_run(position));
            }
        }

    }

    /**
     * Horizontal strip of picked image paths. Duplicates are allowed, since the same grid cell can
     * be tapped again, and order is the order of taps.
     */
    public class SubAlbumAdapter extends BaseAdapter {

        ArrayList<String> selectedUrls;
        LayoutInflater inflater;
        Context context;

        public SubAlbumAdapter(Context context, ArrayList<String> selectedUrls) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.selectedUrls = new ArrayList<String>();
            this.selectedUrls = selectedUrls;
        }

        @Override
        public String getItem(int i) {
            return selectedUrls.get(i);
        }

        @Override
        public int getCount() {
            return selectedUrls.size();
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View rowView = view;
            if (rowView == null) {
                rowView = inflater.inflate(R.layout.grid_collage_test_item_1, null);
            }
            try {
                ImageView imageView = (ImageView) rowView.findViewById(R.id.image);
                // Each thumbnail is forced to 150 by 150 pixels regardless of density.
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(150, 150);
                imageView.setLayoutParams(rlp);
                imageLoader.init(ImageLoaderConfiguration.createDefault(context));
                imageLoader.displayImage("file://" + selectedUrls.get(i), imageView, options, new image_load());
                // The position is captured when the row is bound; because every removal calls
                // notifyDataSetChanged, rows rebind and get fresh positions before the next tap.
                rowView.setOnClickListener(new view_click(i));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return rowView;
        }

        class image_load extends SimpleImageLoadingListener {

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);

            }

        }

        /**
         * Removes the tapped strip item; an index error from a stale position is caught and only
         * logged.
         */
        class view_click implements View.OnClickListener {
            private final int position_val;

            view_click(int position_val_click) {
                this.position_val = position_val_click;
            }

            public void onClick(View view) {
                try {
                    removeElements(position_val);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Caps depend on MyApplication.clickfrm_slideshow: in mode 1 up to 30 items; in mode 2 on
         * API 21 and above up to 30 with a confirmation dialog when adding the 13th; in mode 2
         * below API 21 up to mMaxPhotoSelection. Any other mode adds nothing.
         */
        private void addElements(String url) {
            if (MyApplication.clickfrm_slideshow == 1) {
                if (selectedUrls.size() < 30) {
                    selectedUrls.add(url);
                    notifyDataSetChanged();
                } else {
                    Toast.makeText(context, "Maximum " + 30 + " photos can be selected.", Toast.LENGTH_SHORT)
                            .show();
                }

            } else if (MyApplication.clickfrm_slideshow == 2) {
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    if (selectedUrls.size() < 30) {
                        // At exactly 12 items the add waits for the dialog. Choosing save adds the
                        // item and brings the size to 13, so later taps skip the dialog and add
                        // directly until 30; with 12 items, a cancel leaves the size at 12 and the
                        // next tap asks again.
                        if (selectedUrls.size() != 12) {
                            selectedUrls.add(url);
                            notifyDataSetChanged();
                        } else {
                            LayoutInflater li = (LayoutInflater) context
                                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            // inflate the layout of the popup window
                            final View popupView = li.inflate(R.layout.file_save, null);
                            // The shared static dialog gets a fresh layout and fresh listeners
                            // each time; the transparent window background lets the custom
                            // layout's own shape show.
                            reminder_dialog.setContentView(popupView);
                            reminder_dialog.getWindow().setGravity(Gravity.CENTER);
                            reminder_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            reminder_dialog.setCancelable(true);
                            reminder_dialog.show();
                            TextView save = (TextView) popupView.findViewById(R.id.save);
                            save.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // The count is reported again here because grid_click already
                                    // reported it before the user answered the dialog.
                                    selectedUrls.add(url);
                                    notifyDataSetChanged();
                                    ((GalleryActivity) context).onPhotoSelection(mAdapter.getCount());
                                    reminder_dialog.cancel();
                                }
                            });
                            TextView cancel = (TextView) popupView.findViewById(R.id.cancel);
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    reminder_dialog.cancel();
                                }
                            });

                        }
                    } else {
                        Toast.makeText(context, "Maximum " + 30 + " photos can be selected.",
                                Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (selectedUrls.size() < mMaxPhotoSelection) {
                        selectedUrls.add(url); // Add URL
                        notifyDataSetChanged();
                    } else {
                        Toast.makeText(context, "Maximum " + mMaxPhotoSelection + " photos can be selected.",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        /**
         * Throws IndexOutOfBoundsException for a position outside the list; view_click catches
         * that.
         */
        private void remove(int position) {
            selectedUrls.remove(position);
            notifyDataSetChanged();
        }

    }

    /**
     * One entry per album display name: albumId is the MediaStore bucket id used for the image
     * queries, imageUrl is the cover path, and selected drives the highlight in AlbumAdapter.
     */
    public class Album {
        private String albumName;
        private String imageUrl;
        private boolean selected;
        public String albumId;

        public String getAlbumName() {
            return albumName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setAlbumName(String albumName) {
            this.albumName = albumName;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

    }

    /**
     * After removal the host activity gets the new strip size so its counter stays in sync with
     * selectedUrls.
     */
    private void removeElements(int position) {
        mAdapter.remove(position);
        mAdapter.notifyDataSetChanged();
        galleryActivity.onPhotoSelection(mAdapter.getCount());

    }

    /**
     * Puts the album adapter back on the list and sets album mode, which listclick requires before
     * it reacts to taps.
     */
    public void onBackPressed() {
        isAlbumView = true;
        listView.setAdapter(albumAdapter);
    }

    /**
     * Clears mArrayUrl when it has been set and empties the bottom layout's child views; the strip
     * adapter's selectedUrls is not touched.
     */
    public void refresh() {
        if (mArrayUrl != null) {
            mArrayUrl.clear();
        }
        if (mLinearBottom != null) {
            mLinearBottom.removeAllViews();
        }

    }

    /**
     * Adds the tapped grid image to the strip and then reports the strip size to the activity,
     * even when addElements refused the image because a cap was reached or a dialog is pending.
     * GalleryActivity.count is incremented on every tap either way.
     */
    class grid_click implements AdapterView.OnItemClickListener {
        private final Context context;

        grid_click(Context context) {
            this.context = context;
        }

        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            GalleryActivity.count += 1;
            if (mAdapter.selectedUrls.size() <= 17039368) {
                // The position indexes imageUrls, which matches the grid because the grid adapter
                // is rebuilt from that same list on every load.
                String url = imageUrls.get(position);
                addElements(url);

                ((GalleryActivity) context).onPhotoSelection(mAdapter.getCount());
            } else {
                GalleryActivity.count = android.R.string.no;
                Toast.makeText(context, "Maximum 12 images only", Toast.LENGTH_SHORT).show();
            }


        }

    }

    /**
     * Shared between AlbumAdapter, listclick and list_scroll to decide whether album thumbnails
     * are reloaded when rows are bound.
     */
    boolean loadImages = true;

    class list_scroll implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Any change of scroll state, including coming to rest, re-enables thumbnail loading
            // so rows bound during scrolling get their images.
            loadImages = true;
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    }

    /**
     * GONE also removes the picker from layout, so neighbouring views take its space while hidden.
     */
    public void setVisibility(boolean visible) {
        if (visible) {
            mView.setVisibility(View.VISIBLE);
        } else {
            mView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
