/*
 * Shows a photo picker. onCreate reads the launch extras, builds the views and an optional banner
 * ad, and creates a SelectionStrip, an AlbumDrawer and a PhotoGridController, giving each this
 * activity as a listener. Picked items live in the static selectedPhotos list, which the label,
 * the Next button and cleanUp all read. onPause cancels the drawer's loader and the grid's scan
 * thread, and onResume starts a fresh loader and reloads the grid for the drawer's selected album.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.customgallery;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ui.NetworkUtils;

import app.emoji.InitRunnable;

import app.gallery2.AlbumDrawer;
import app.gallery2.AlbumSelectionListener;
import app.gallery2.GalleryListener;
import app.gallery2.GalleryState;
import app.gallery2.HideBannerListener;
import app.gallery2.HideOverlayListener;
import app.gallery2.ImageScanThread;
import app.gallery2.ImportTask;
import app.gallery2.MultiTask;
import app.gallery2.PhotoGridController;
import app.gallery2.PhotoSelectionCallback;
import app.gallery2.SelectionStrip;
import app.gallery2.TouchDispatchListener;

import app.intent.util.AppOpenAdHolder;

import app.ui.AppOpenAdManager;

import androidx.core.widget.AutoSizeableTextView;
import androidx.core.widget.TextViewCompat;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PhotoSelectionActivity extends BaseActivity implements View.OnClickListener,
		AlbumSelectionListener, PhotoSelectionCallback, GalleryListener {
	/**
	 * Static, so it outlives this instance; onCreate replaces it with an empty list, and cleanUp
	 * nulls it only when it is already empty.
	 */
	public static ArrayList selectedPhotos;
	public static File outputFile = null;
	public String categoryName;
	public int categoryPos;
	public ListView albumListView;
	public AlbumDrawer albumController;
	public View albumButton;
	public TextView albumNameText;
	public PhotoGridController gridController;
	public SelectionStrip selectionAdapter;
	public TextView selectionText;
	public File cameraTempFile;
	public PhotoSelectionActivity activity;
	public LinearLayout hintLayout, secondHintLayout;
	public String isFrom;
	public String openFrom;
	public String zipName;
	public String navigation;
	/**
	 * A completed cleanUp sets this so later calls return early; onCreate resets it to false after
	 * its own cleanUp call.
	 */
	public boolean released;
	public final MyApplication application = MyApplication.getInstance();
	public ExecutorService executor;
	/**
	 * Column count of the photo grid.
	 */
	public final int gridSpanCount = 3;
	public final int minSelection = 1;//minimum selection of the photo
	public final int maxSelection = 30;
	public TextView noPhotosText;
	public View albumContainer;
	public View loadingLayout;


	public PhotoSelectionActivity() {
		// Double-checked locking: the outer test skips the lock once GalleryState.instance exists,
		// and the inner test stops two racing constructors from both creating it.
		if (GalleryState.instance == null) {
			try {
				synchronized (GalleryState.class) {
					if (GalleryState.instance == null) {
						GalleryState.instance = new GalleryState(0);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public final void cleanUp() {
		try {
			// A completed run sets released, so repeat calls from finish and onDestroy do nothing.
			if (this.released) {
				return;
			}
			// The cache is deleted before the list is checked, so deletion happens even when the
			// call then fails.
			NetworkUtils.deleteRecursive(getExternalCacheDir());
			if (selectedPhotos != null) {
				// A non-empty list is kept and released stays false, so the next call deletes the
				// cache again.
				if (selectedPhotos.size() > 0) {
					// raises a NullPointerException that the catch below absorbs
					throw null;
				}
				selectedPhotos.clear();
				selectedPhotos = null;
			}
			this.released = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void loadBannerAd() {
		try {
			ViewGroup mAdView = findViewById(R.id.add_bannerlayout);
			AdView mAdView1 = new AdView(this);
			mAdView1.setAdUnitId(getString(R.string.admob_banner_id));
			mAdView.addView(mAdView1);
			AdRequest adRequest = new AdRequest.Builder().build();

			Display display = getWindowManager().getDefaultDisplay();
			DisplayMetrics outMetrics = new DisplayMetrics();
			display.getMetrics(outMetrics);
			float density = outMetrics.density;
			float adWidthPixels = outMetrics.widthPixels;
			// Width in density-independent pixels, truncated: 1080 px at density 2.625 gives
			// 411.4, so 411 dp, which sizes the adaptive banner for the current orientation.
			int adWidth = (int) (adWidthPixels / density);
			mAdView1.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
			mAdView1.loadAd(adRequest);
		} catch (Exception ignored) {
			ignored.printStackTrace();
		}

	}

	public final void updateAddPhotosLabel() {
		try {
			String stringToShow;
			// maxSelection is 30, so the else branch always runs: with 4 selected the label reads
			// "Add Photos (4/30)", and with none it reads "Add Photos (0/30)". A null list throws
			// inside the try and leaves the label unchanged.
			if (this.maxSelection <= 1) {
				stringToShow = "Add Photo";
			} else {
				if (selectedPhotos.size() > 0)
					stringToShow = "Add Photos (" + selectedPhotos.size() + "/" + this.maxSelection + ")";
				else
					stringToShow = "Add Photos (" + 0 + "/" + this.maxSelection + ")";
			}

			this.selectionText.setText(stringToShow);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void showToast(String message) {
		View layout = getLayoutInflater().inflate(R.layout.cust_toast,
				findViewById(R.id.toast_layout_root));
		TextView text = layout.findViewById(R.id.text);
		text.setText(message);
		Toast toast = new Toast(getApplicationContext());
		// The toast sits 400 px above the bottom edge.
		toast.setGravity(Gravity.BOTTOM, 0, 400);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(layout);
		toast.show();
	}

	@Override
	public final void onBackPressed() {
		try {
			// Back first closes an open album drawer; it finishes the activity only when the
			// drawer is already collapsed.
			if (this.albumController.collapsed)
				finish();
			else
				albumController.collapse();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View view) {
		try {
			int viewId = view.getId();
			if (viewId == R.id.bbac) {
				try {
					if (this.albumController.collapsed)
						finish();
					else {
						albumController.collapse();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (viewId == R.id.tv_next) {
				try {
					// Below minSelection, which is one photo, the tap is ignored; a null list
					// throws and is caught.
					if (selectedPhotos.size() >= minSelection) {
						ImportTask importTask = new ImportTask(this, new InitRunnable(3));
						try {
							// The static processFirstItem runs first, then the task held by the
							// ImportTask runs on this thread if present; a task that is not a
							// Runnable throws ClassCastException, which is caught below.
							ImportTask.processFirstItem();
							Runnable pendingAction = (Runnable) importTask.task;
							if (pendingAction != null) {
								pendingAction.run();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} catch (Exception ignored) {
					ignored.printStackTrace();
				}
			} else if (viewId == this.albumButton.getId()) {
				if (this.albumController.collapsed) {
					albumListView.setVisibility(View.VISIBLE);
					albumController.expand();
				} else {
					albumController.collapse();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		MyApplication myApplication = this.application;
		super.onCreate(savedInstanceState);
		try {

			setContentView(R.layout.activity_photo_selection);
			AppOpenAdManager.adShowing = true;
			this.activity = this;
			this.executor = Executors.newSingleThreadExecutor();
			// Runs while released is still false, so it deletes the external cache and drops the
			// previous instance's list if that list is empty.
			cleanUp();
			this.hintLayout = findViewById(R.id.texthint);
			ImageView closeHintButton = findViewById(R.id.closehint);
			closeHintButton.setOnClickListener(new HideOverlayListener(this));
			Intent intent = getIntent();
			// getExtras() returns null when the intent carries no extras; the NullPointerException
			// that follows jumps to the outer catch and skips all remaining setup, leaving the
			// views and helpers null.
			this.isFrom = intent.getExtras().getString("isfrom");
			this.openFrom = intent.getExtras().getString("openfrom");
			this.navigation = intent.getExtras().getString("navigation");
			this.zipName = intent.getExtras().getString("zipname");
			this.categoryName = intent.getExtras().getString("categoryname");
			this.categoryPos = intent.getExtras().getInt("categorypos");
			getIntent().getExtras().getBoolean("isDataLoaded");
			this.secondHintLayout = findViewById(R.id.texthint1);
			ImageView closebanner = findViewById(R.id.closehint1);
			closebanner.setOnClickListener(new HideBannerListener(this));

			MultiTask loadPhotosTask = new MultiTask(this);
			loadPhotosTask.execute(new String[0]);

			SharedPreferences prefs = getSharedPreferences("ActivityPREF", MODE_PRIVATE);
			// The flag is set on the first run only, and the synchronous commit stores it before
			// setup continues.
			if (!prefs.getBoolean("activity_executed", false)) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("activity_executed", true);
				editor.commit();
			}
			try {
				// matches tests the whole string as a regex, so only exact values hit, and both
				// targets show the same message. A null navigation throws here, but the inner
				// catch lets setup continue.
				if (this.navigation.matches("tobgremove"))
					showToast(getResources().getString(R.string.pleaseselpictoremovebg));
				if (this.navigation.matches("tostatusmaker"))
					showToast(getResources().getString(R.string.pleaseselpictoremovebg));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Reset after the cleanUp call above so that finish and onDestroy clean up again.
			this.released = false;
			ViewGroup viewContainer = findViewById(R.id.photo_selection_activity_root);
			this.selectionText = findViewById(R.id.selection_notifying_text_view);
			DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
			// Scales 14 by densityDpi/160 into pixels: at 480 dpi that gives 14 × 3 = 42 px. This
			// value is both the fixed text size and the auto-size maximum.
			int textSize = Math.round(14.0f * (metrics.densityDpi / 160.0f));
			this.selectionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			// Uniform auto-size runs from 1 px up to textSize in 1 px steps, where unit 0 is
			// TypedValue.COMPLEX_UNIT_PX; below API 27 it applies only if the view implements
			// AutoSizeableTextView.
			if (Build.VERSION.SDK_INT >= 27) {
				TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this.selectionText, 1,
						textSize, 1, 0);
			} else if (this.selectionText instanceof AutoSizeableTextView) {
				((AutoSizeableTextView) (this.selectionText)).setAutoSizeTextTypeUniformWithConfiguration(1,
						textSize, 1, 0);
			}
			Window window = getWindow();
			window.setNavigationBarColor(this.activity.getResources().getColor(R.color.colorPrimaryDark));
			this.noPhotosText = findViewById(R.id.no_photos_message);
			this.albumContainer = findViewById(R.id.relative_layout_wrapper_photo);
			this.loadingLayout = findViewById(R.id.loading_bar);
			this.albumNameText = findViewById(R.id.album_name);
			this.albumButton = (findViewById(R.id.album_button));
			this.albumButton.setOnTouchListener(new TouchDispatchListener(0));
			this.albumButton.setOnClickListener(this);
			ImageButton backButton = findViewById(R.id.bbac);
			ImageButton cameraButton = findViewById(R.id.addcamera);
			RelativeLayout bannerLayout = findViewById(R.id.ad_lay);
			System.out.println("enterto consent   " + myApplication.isConsentGiven());
			// The banner loads only when a network is available, consent is given and the static
			// flag com.bumptech.glide.e_2.e is false; otherwise its container is set to GONE.
			if (MyApplication.isNetworkAvailable(getApplicationContext()) && myApplication.isConsentGiven() && !com.bumptech.glide.e_2.e) {
				loadBannerAd();
				bannerLayout.setVisibility(View.VISIBLE);
			} else {
				bannerLayout.setVisibility(View.GONE);
			}


			// The directory is created first so the temp_photo.jpg path assigned next has an
			// existing parent.
			cameraTempFile = new File(getFilesDir().getAbsolutePath() + File.separator + "cameratemp");
			if (!cameraTempFile.exists()) {
				cameraTempFile.mkdirs();
			}
			cameraTempFile = new File(getFilesDir().getAbsolutePath() + File.separator + "cameratemp", "temp_photo.jpg");
			backButton.setOnClickListener(this);
			this.albumListView = findViewById(R.id.photo_album_list);
			RecyclerView photoGridView = findViewById(R.id.photos_grid_recycler_view);
			RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, gridSpanCount);
			photoGridView.setLayoutManager(layoutManager);
			// The shared list is replaced before the strip and controllers are built and before
			// updateAddPhotosLabel reads its size.
			selectedPhotos = new ArrayList<>();
			this.selectionAdapter = new SelectionStrip(this, viewContainer, this);

			this.albumController = new AlbumDrawer(this.activity, albumListView, this);
			this.gridController = new PhotoGridController(this.activity, this, photoGridView, this, this.categoryPos, this.categoryName, this.navigation, this.openFrom, this.zipName, this.isFrom);
			FrameLayout nextLayout = findViewById(R.id.tv_next);
			nextLayout.setOnClickListener(this);
			updateAddPhotosLabel();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onPause() {
		try {
			AlbumDrawer albumDrawer = this.albumController;
			if (albumDrawer.loader != null) {
				albumDrawer.loader.cancelled = true;
			}
			albumDrawer.locked = false;
			PhotoGridController list = this.gridController;
			ImageScanThread scanThread = list.loadTask;
			if (scanThread != null) {
				scanThread.cancelled = true;
			}
			list.loading = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This call sits outside the try, so BaseActivity still marks the activity paused even
		// when the helpers are null.
		super.onPause();
	}

	@Override
	public final void onResume() {
		// Runs first so BaseActivity re-arms startAllowed and clears paused before any reload.
		super.onResume();
		try {
			if (selectedPhotos != null && selectedPhotos.isEmpty()) {
				// With no photos selected, the strip's container is cleared of leftover views.
				ReorderLinearLayout container = this.selectionAdapter.container;
				container.removeAllViews();
			}
			AlbumDrawer albumDrawer = this.albumController;
			albumDrawer.bucketChanged = false;
			try {
				// The running loader is flagged cancelled before a new one replaces it, and the
				// list's scroll state is saved first; locked is false during the swap and true
				// once the new loader has started.
				AppOpenAdHolder loader = albumDrawer.loader;
				if (loader != null) {
					loader.cancelled = true;
				}
				albumDrawer.locked = false;
				albumDrawer.listState = albumDrawer.listView.onSaveInstanceState();
				(albumDrawer.loader = new AppOpenAdHolder(albumDrawer)).start();
				albumDrawer.locked = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			PhotoGridController photoGrid = this.gridController;
			// The grid reloads for whichever album the drawer has selected, and the header shows
			// that album's name.
			photoGrid.startLoading(this.albumController.selectedAlbumId);
			this.albumNameText.setText(this.albumController.selectedAlbumName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void finish() {
		// cleanUp runs before super.finish; when onDestroy follows, the released flag makes its
		// second call return early.
		cleanUp();
		super.finish();
	}

	@Override
	public final void onDestroy() {
		cleanUp();
		super.onDestroy();
	}
}
