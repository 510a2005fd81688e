/*
 * Builds an image picker panel from the device's MediaStore images. Construction looks up the
 * panel's views and then calls loadImages. loadImages keeps one GalleryItem per bucket, marks a
 * starting bucket and starts a background load for it. It also attaches new adapters to the folder
 * list and to a four-column grid of selected images. selectAlbum moves the selected mark and
 * scrolls, removeImage drops a selected entry and rewrites the counter text, and addSelection
 * flies a bordered copy of a tapped thumbnail toward the frame's lower-left. All of these work on
 * the panel's shared buckets, folderAdapter and imageAdapter fields.
 */
package app.gallery3;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery.GalleryActivity;

import app.callbacks.ActionClickListener2;
import app.emoji.DispatchRunnable;
import app.gallery.MediaAdapter;
import app.gallery2.MultiViewAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class GalleryPanel implements View.OnClickListener {
    public MediaAdapter folderAdapter;
    public MultiViewAdapter imageAdapter;
    /**
     * Handed to each new MultiViewAdapter; removeImage casts that adapter's data field back to
     * ImageAdapter to refresh it.
     */
    public ImageAdapter popupAdapter;
    /**
     * ImageAdapter takes its item count and file paths from this list through its owner reference.
     */
    public ArrayList images;
    public String mode;
    public LinearLayout bottomBar;
    public RecyclerView folderList;
    public TextView emptyText;
    /**
     * The caller's limit; loadImages declares a local of the same name for bucket counting, so
     * that method leaves this field unchanged.
     */
    public int maxCount;
    public RecyclerView horizontalList;
    /**
     * Set to true at the start of every loadImages call, including calls made through refresh.
     */
    public boolean loaded;
    public LinearLayout root;
    public GalleryActivity activity;
    public RecyclerView gridView;
    /**
     * GalleryItems, one per bucket, in order of each bucket's newest image. On each item, title
     * holds the bucket id, thumbnail holds the bucket display name and path holds that bucket's
     * newest file path.
     */
    public ArrayList buckets;

    /**
     * Views come from three containers: folderList, emptyText and gridView from root,
     * horizontalList and bottomBar from listViewSelectedImage, and the counter from RlAdmob. Any
     * exception, such as a missing view, is logged and leaves the fields after it unset.
     */
    public GalleryPanel(GalleryActivity activity, LinearLayout root, TextView TvSelectedImage1, RecyclerView listViewSelectedImage, LinearLayout RlAdmob, int maxCount, String mode) {
        try {
            this.maxCount = maxCount;
            this.root = root;
            this.mode = mode;
            this.activity = activity;
            this.folderList = root.findViewById(R.id.listViewImage);
            this.emptyText = root.findViewById(R.id.textview_no_gallery_image);
            this.horizontalList = listViewSelectedImage.findViewById(R.id.hListView1);
            this.gridView = root.findViewById(R.id.gridGallery);
            this.bottomBar = listViewSelectedImage.findViewById(R.id.linearBottom);
            TextView tvPhotoCounter = RlAdmob.findViewById(R.id.textview_photo_counter);

            Context context = this.activity;
            String string = context.getResources().getString(R.string.pleasewait);
            Dialog dialog = new Dialog(context, R.style.Custom_Dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.color.trans1));
            dialog.setContentView(R.layout.progress_lyt2);
            TextView loadingText = dialog.findViewById(R.id.loading_dialog_txt1);
            LinearLayout loadingLayout = dialog.findViewById(R.id.load2);
            // Must run after the fields above are assigned, because loadImages reads root,
            // activity, folderList and horizontalList.
            loadImages();

            TextView selectedImgCount = TvSelectedImage1.findViewById(R.id.selected_img_count);
            // "single" hides the counters and the selected strip. A null mode (no "type" extra)
            // is the multi-photo picker.
            if ("single".equals(mode)) {
                tvPhotoCounter.setVisibility(View.GONE);
                selectedImgCount.setVisibility(View.GONE);
                horizontalList.setVisibility(View.GONE);
            }
            tvPhotoCounter.setOnClickListener(new ActionClickListener2(this, 12));
        }
        catch (Exception e) {
            Log.e("ContentValues", "An error occurred", e);
        }

    }

    /**
     * The copy is sized like the thumbnail and placed in the panel's FrameLayout. The path
     * animator, a fixed 0.25 scale on both axes, and a 500 ms set drive it. Once the set is
     * running, a SelectionAnimatorListener receiving the frame, the copy and the image path is
     * attached.
     */
    public final static void addSelection(GalleryPanel panel, ImageView thumbnailImageview, String imagePath) {
        ImageView imageView = new ImageView(panel.activity);
        imageView.setImageDrawable(thumbnailImageview.getDrawable());
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.TRANSPARENT);   // Transparent fill
        border.setStroke(4, Color.RED);       // 4px thick RED border
        // Apply padding to avoid image touching the border
        imageView.setPadding(4, 4, 4, 4);  // Adjust according to border thickness
        // Set background
        imageView.setBackground(border);

        int[] thumbLocation = new int[2];
        thumbnailImageview.getLocationOnScreen(thumbLocation);
        FrameLayout root = panel.root.findViewById(R.id.frameLayout);
        int[] rootLocation = new int[2];
        root.getLocationOnScreen(rootLocation);
        // The screen coordinates are made relative to the frame. For example, a thumbnail at
        // screen (300, 800) in a frame at (0, 200) gives an origin of (300, 600).
        int originX = thumbLocation[0] - rootLocation[0];
        int originY = thumbLocation[1] - rootLocation[1];
        System.out.println("qwerty1234567  " + originX + "   " + originY);
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(thumbnailImageview.getWidth(), thumbnailImageview.getHeight());
        root.addView(imageView, layoutParams1);

        // The path animator sets X and Y from the path's first point when it starts, so these
        // values hold only until then.
        imageView.setX(originX - imageView.getWidth());
        imageView.setY(originY - imageView.getHeight());

        // the copy flies along a curve towards the bottom-left corner while shrinking
        Path path = new Path();
        path.moveTo(originX, originY);
        // With origin (300, 600) the control point is (4, 450), so the curve bends up and left. It
        // ends at x = -100, left of the frame, at the frame's full height.
        path.quadTo(originX / 75.0f, originY - 150, -100.0f, root.getHeight());
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, View.X, View.Y, path);
        animator.setDuration(500);
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(imageView, "scaleX", 0.25f, 0.25f);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(imageView, "scaleY", 0.25f, 0.25f);
        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.playTogether(animator, scaleDownX, scaleDownY);
        scaleDown.setDuration(500);
        scaleDown.start();
        scaleDown.addListener(new SelectionAnimatorListener(panel, root, imageView, imagePath));
    }


    /**
     * All flags are cleared before the new one is set, so exactly one bucket is marked. An
     * out-of-range position throws inside the try, leaving every flag cleared and the list neither
     * refreshed nor scrolled.
     */
    public static void selectAlbum(GalleryPanel panel, int position) {
        try {
            ArrayList arrayList = panel.buckets;
            if (arrayList != null && !arrayList.isEmpty()) {
                for (int i = 0; i < panel.buckets.size(); i++) {
                    ((GalleryItem) panel.buckets.get(i)).selected = false;
                }
                ((GalleryItem) panel.buckets.get(position)).selected = true;
                RecyclerView.Adapter adapter = panel.folderAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    // The scroll is posted so it runs after the current main-thread message, when
                    // the change from notifyDataSetChanged can take effect.
                    panel.folderList.post(new ScrollRunnable(panel, position, 0));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The inner try means a failed removal or preview refresh is only logged, and the counter text
     * below is still rewritten. The counter is the selectimages string followed by the remaining
     * count, so three items left append "3".
     */
    public static void removeImage(GalleryPanel panel, int position) {
        try {
            ArrayList arrayList = (ArrayList) panel.imageAdapter.items;

            try {
                arrayList.remove(position);
                panel.imageAdapter.notifyDataSetChanged();

                ImageAdapter preview = (ImageAdapter) panel.imageAdapter.data;
                arrayList.size();
                preview.owner.getClass();
                preview.notifyDataSetChanged();
            } catch (Exception e) {
                Log.e("ContentValues", "An error occurred", e);
            }

            panel.imageAdapter.notifyDataSetChanged();
            GalleryActivity activity = panel.activity;
            int size = ((ArrayList) panel.imageAdapter.items).size();

            activity.selectedCountView.setText(activity.getResources().getString(R.string.selectimages) + size);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Runs one query over all external images sorted by date_added descending, then groups the
     * rows into buckets. If the query returns null, no adapters are created or attached.
     */
    public final void loadImages() {
        RecyclerView horizontalList = this.horizontalList;
        this.loaded = true;
        int idx = -1;
        this.buckets = new ArrayList();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {"_id", "_data", "bucket_id", "bucket_display_name", "date_added"};
        ContentResolver contentResolver = root.getContext().getContentResolver();
        Cursor query = contentResolver.query(uri, projection, null, null, "date_added DESC");

        HashSet bucketIds = new HashSet();
        int maxCount = 0;
        if (query != null) {
            // Every row is visited, but only the first row of each bucket is kept. Because of the
            // sort order, that row is the bucket's newest image.
            for (int i2 = 0; i2 < query.getCount(); i2++) {
                GalleryItem item = new GalleryItem();
                query.moveToPosition(i2);
                int dataColumn = query.getColumnIndex("_data");
                int bucketNameColumn = query.getColumnIndex("bucket_display_name");
                int bucketIdColumn = query.getColumnIndex("bucket_id");
                item.title = query.getString(bucketIdColumn);
                item.thumbnail = query.getString(bucketNameColumn);
                item.path = query.getString(dataColumn);

                // one entry per bucket
                if (bucketIds.add(item.title)) {
                    this.buckets.add(item);
                }
            }


            // the camera bucket wins; otherwise the bucket with the most images
            if (this.buckets != null) {
                // The first bucket whose display name equals "camera", ignoring case, ends the
                // loop and wins. Before that, idx follows the largest count seen. For example,
                // buckets of 5 and 12 images followed by Camera with 3 move idx to 0, then 1, then
                // 2. A null display name is caught, and that bucket is still counted.
                for (int i3 = 0; i3 < buckets.size(); i3++) {
                    try {
                        if (((GalleryItem) buckets.get(i3)).thumbnail.equalsIgnoreCase("camera"))
                        {
                            idx = i3;
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (countImages(((GalleryItem) this.buckets.get(i3)).title) > maxCount) {
                        maxCount = countImages(((GalleryItem) this.buckets.get(i3)).title);
                        idx = i3;
                    }
                }
            }

            RecyclerView folderList = this.folderList;
            // idx stays -1 when no rows came back, so nothing is marked and no first bucket is
            // loaded.
            if (idx != -1 && folderList != null) {
                ((GalleryItem) this.buckets.get(idx)).selected = true;
                loadFirstImage(((GalleryItem) this.buckets.get(idx)).title);
                folderList.post(new ScrollRunnable(this, idx, 1));
            }
            query.close();
            GalleryActivity activity = this.activity;
            if (activity != null) {
                try {
                    // New adapters replace the old ones on every call, and the selected-images
                    // adapter starts from an empty list.
                    this.folderAdapter = new MediaAdapter(this, this.activity, this.buckets);
                    this.imageAdapter = new MultiViewAdapter(this, this.activity, new ArrayList(), this.popupAdapter);
                    if (this.buckets != null) {
                        // Four spans, vertical orientation, not reversed.
                        horizontalList.setLayoutManager(new GridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false));
                        horizontalList.setAdapter(this.imageAdapter);

                        folderList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                        folderList.setAdapter(folderAdapter);
                    }
                } catch (Exception e2) {
                    Log.e("ContentValues", "An error occurred", e2);
                }
            }
        }
    }

        /**
         * Each call makes its own single-thread executor and hands DispatchRunnable the bucket id
         * and a Handler on the main looper. shutdown lets that one task finish and then lets the
         * thread end.
         */
        public final void loadFirstImage ( final String str){
            if (activity == null || root == null || root.getContext() == null) {
                Log.e("ContentValues", "GalleryActivity or mView or its context is null");
                return;
            }
            ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
            final Handler handler = new Handler(Looper.getMainLooper());

            DispatchRunnable runnable =  new DispatchRunnable(this, str, handler, 4);
            newSingleThreadExecutor.execute(runnable);
            newSingleThreadExecutor.shutdown();
        }

        /**
         * Counts the external images whose bucket_id equals the argument, which callers pass from
         * GalleryItem.title. It returns -1 when the query yields null, and that value never beats
         * loadImages' starting maximum of 0.
         */
        public final int countImages (String title){
            ContentResolver contentResolver = root.getContext().getContentResolver();
            Cursor query = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_id"},
                    "bucket_id=?",
                    new String[]{title},
                    "date_modified DESC");

            if (query == null) {
                return -1;
            }
            int count = query.getCount();
            query.close();
            return count;
        }


        @Override
        public void onClick (View view){
        }

        /**
         * loadImages already attaches fresh adapters when activity is set. This block then builds
         * a second pair with the root view's context and attaches them in place of the first.
         */
        public final void refresh () {
            View rootView = this.root;
            try {
                ViewGroup viewGroup = this.bottomBar;
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                }
                loadImages();
                if (this.folderAdapter != null) {
                    folderAdapter = new MediaAdapter(this, rootView.getContext(), buckets);
                    this.imageAdapter = new MultiViewAdapter(this, rootView.getContext(), new ArrayList(), this.popupAdapter);
                    this.horizontalList.setAdapter(this.imageAdapter);
                    this.folderList.setAdapter(this.folderAdapter);
                }
            } catch (Exception e) {
                Log.e("ContentValues", "An error occurred", e);
            }
        }
    }
