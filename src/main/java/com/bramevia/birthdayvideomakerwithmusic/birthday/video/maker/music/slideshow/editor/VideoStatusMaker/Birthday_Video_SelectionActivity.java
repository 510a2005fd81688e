/*
 * Shows a two-column grid of birthday status templates and opens the status editor for the one
 * that is tapped. Items come from parallel arrays in Resource_Class. The first image_thumbs.length
 * positions are built-in templates, looked up as "video<index>" entries. The remaining positions
 * are downloadable templates, whose previews, names and URLs are read at the index minus that
 * count. onCreate builds storagepath, creates the folders, takes a listing into allnames/allpaths
 * and then picks an adapter: VideosAdapterOnline with an ad-mixed list when online with preloaded
 * ads, otherwise VideosAdapterOffline. A tap either launches Statusmaker_editpage, starts a
 * download or shows a no-connection toast.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoStatusMaker;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SplashScreenActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.UnifiedNativeAdViewHolder;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.stickers.Resource_Class;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoAnimations.DownloadFileAsync;

public class Birthday_Video_SelectionActivity extends AppCompatActivity
{

	private RecyclerView recyclerview;
	/**
	 * Raw listing of storagepath from the most recent getvideonamesandpaths call.
	 */
	private File[] listFile;
	/**
	 * Parallel lists: allnames.get(i) is an entry name and allpaths.get(i) is its absolute path.
	 * Both are replaced together on each rescan, and the click handlers read them by the same
	 * index.
	 */
	private ArrayList<String> allpaths,allnames;
	/**
	 * Screen metrics used by both view holders to size each thumbnail from the screen width.
	 */
	private DisplayMetrics displayMetrics;
	/**
	 * filesDir/Birthday Video Maker/Birthday Video Status, set in onCreate before any other method
	 * reads it.
	 */
	private String storagepath;
	private VideosAdapterOnline videosAdapterOnline;
	/**
	 * While ads are inserted, an ad goes in at every list index divisible by this value.
	 */
	private static int ITEMS_PER_AD = 7;
	/**
	 * Count of preloaded native ads, copied in setAdapter. insertUnifiedAds draws a random index
	 * below it, so it runs only when this is above zero.
	 */
	private int NUMBER_OF_ADS = 0;
	/**
	 * Display list for the online adapter. Each entry is either an Integer template index or a
	 * UnifiedNativeAd.
	 */
	private List<Object> mRecyclerViewItems = new ArrayList<>();
	/**
	 * Kept index-for-index with mRecyclerViewItems. It holds the template index at a template slot
	 * and 0 at an ad slot, and onBindViewHolder reads it to pick thumbnails and click actions.
	 */
	private List<Object> mRecyclerViewItems_positions = new ArrayList<>();
	/**
	 * View types returned by getItemViewType and used by the span lookup in setAdapter.
	 */
	private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;
	private static final int MENU_ITEM_VIEW_TYPE = 0;
	/** The status editor opens a template from filesDir/Birthday Video Maker/<category>/<zipname>. */
	private static final String STATUS_CATEGORY = "Birthday Video Status";

	/**
	 * Creates the shared main folder and storagepath if they are missing, so the listing and
	 * downloads have a target; mkdirs also creates any missing parent folders.
	 */
	private void createFolder()
	{
		if (!Resource_Class.mainFolder.exists())
			Resource_Class.mainFolder.mkdirs();

		if (!new File(storagepath).exists())
			new File(storagepath).mkdirs();
	}



		/**
		 * Shows a progress dialog that cannot be dismissed and passes url to DownloadFileAsync,
		 * which is given storagepath and zipName plus ".zip". When it finishes, it calls
		 * downloadDone with the resulting file.
		 */
		private void downloadAndUnzipContent(final String url,final String zipName, final String colorcode, final int position)
		{
			final ProgressDialog	plainpd = new ProgressDialog(Birthday_Video_SelectionActivity.this,R.style.CustomDialog);
			plainpd.setMessage("Downloading please wait......");
			plainpd.setCancelable(false);
			plainpd.setCanceledOnTouchOutside(false);
			plainpd.show();
			DownloadFileAsync downloadFile = new DownloadFileAsync(storagepath, zipName+".zip", getApplicationContext(), new DownloadFileAsync.PostDownload()
			{
				@Override
				public void downloadDone(File file)
				{
					// The dialog is dismissed and the listing is refreshed first, so that later
					// taps see whatever now sits in storagepath. Then the editor is opened for
					// that file's name.
					try
					{
						plainpd.dismiss();
						getvideonamesandpaths();
						String savename;
						String path;
						savename = file.getName();
						// The template name is the file name up to its first dot, e.g. "t1.zip"
						// gives "t1"; it is passed as both path and zipname. A name without a dot
						// makes indexOf return -1, so substring throws; the catch below prints it
						// and the editor is not opened.
						path = savename.substring(0, savename.indexOf("."));
						String mask = colorcode;
						// The downloaded file is removed before the editor starts; only the name
						// derived above is passed on.
						file.delete();
						Intent videoPrev = new Intent(getApplicationContext(), Statusmaker_editpage.class);
						videoPrev.putExtra("path", path);
						videoPrev.putExtra("zipname", path);
						videoPrev.putExtra("categoryname", STATUS_CATEGORY);
						videoPrev.putExtra("colorcode", mask);
						videoPrev.putExtra("mask","true");
						startActivity(videoPrev);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			});
			downloadFile.execute(url);
		}

	/**
	 * Rebuilds allnames and allpaths from the direct children of storagepath, one entry per file
	 * or folder, in listFiles order. If storagepath is not a directory, both lists stay empty and
	 * every click handler treats nothing as present.
	 */
	private void getvideonamesandpaths()
	{
		allnames = new ArrayList<>();
		allpaths = new ArrayList<>();
		File target = new File(storagepath);
		if (target.isDirectory())
		{
			listFile = target.listFiles();
			for (File file : listFile)
			{
				String filename = file.getName();
				allnames.add(filename);
				allpaths.add(file.getAbsolutePath());
			}

		}
	}

	/**
	 * Method for inserting ads into the recyclerview
	 */
	private void insertUnifiedAds(int n)
	{
		// Starts from n Integer entries 0..n-1 with a matching positions list. It then walks the
		// growing list and inserts a random preloaded ad at each index divisible by ITEMS_PER_AD;
		// each insert shifts later entries right, and the loop bound rereads size. Example n=10:
		// ads go in at 0 and 7, giving 12 entries. After the leading ad is removed, the list is
		// 0..5, ad, 6..9 and positions is 0..5, 0, 6..9.
		mRecyclerViewItems = new ArrayList<>();
		mRecyclerViewItems_positions = new ArrayList<>();
		for(int i = 0; i < n; i++)
		{
			mRecyclerViewItems.add(i);
			mRecyclerViewItems_positions.add(i, i);
		}
		Random rand = new Random();
		for (int i = 0; i <mRecyclerViewItems.size(); i++)
		{
			if (i % ITEMS_PER_AD == 0)
			{
				mRecyclerViewItems.add(i, SplashScreenActivity.unifiedNativeAds.get(rand.nextInt(NUMBER_OF_ADS)));
				mRecyclerViewItems_positions.add(i, 0);
			}
		}
		// With n = 0 no ad was inserted and the list is empty, so nothing is removed.
		if(mRecyclerViewItems.size()>0)
		{
			mRecyclerViewItems.remove(0);
			mRecyclerViewItems_positions.remove(0);
		}
	}


	/*Saves a bitmap as JPEG and scans it into the media store*/
	private String saveJpg(Bitmap bmp, String filename, String path) {
		// Writes bmp as filename.jpg at quality 90 under path, replacing any existing file, then
		// asks the media scanner to index it with an empty callback. Write errors are only
		// printed, and the absolute path is returned whether or not the write succeeded.
		String ret = null;
		int quality = 90;
		File storedirect = new File(path);
		storedirect.mkdirs();
		File file = new File(storedirect, filename+".jpg");
		if (file.exists())
			file.delete();
		try {
			try (FileOutputStream out = new FileOutputStream(file)) {
				bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
				out.flush();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		MediaScannerConnection.scanFile(this.getApplicationContext(),
				new String[] { file.toString() }, null, new MediaScannerConnection.OnScanCompletedListener() {
					public void onScanCompleted(String path, Uri uri) {
					}
				});
		ret = file.getAbsolutePath();
		return ret;
	}


	private String savePng(Bitmap bmp, String filename, String path) {
		// Same steps as saveJpg, but with a .png name; PNG is lossless, so the quality value has
		// no effect on the output.
		String ret = null;
		int quality = 90;
		File storedirect = new File(path);
		storedirect.mkdirs();
		File file = new File(storedirect, filename+".png");
		if (file.exists())
			file.delete();
		try {
			try (FileOutputStream out = new FileOutputStream(file)) {
				bmp.compress(Bitmap.CompressFormat.PNG, quality, out);
				out.flush();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		MediaScannerConnection.scanFile(this.getApplicationContext(),
				new String[] { file.toString() }, null, new MediaScannerConnection.OnScanCompletedListener() {
					public void onScanCompleted(String path, Uri uri) {
					}
				});
		ret = file.getAbsolutePath();
		return ret;
	}


	/*Copies a raw resource into path/filename.mp4*/
	private void savevideo(String filename, String path, int rawId)
	{
		// Copies the raw resource rawId into path/filename.mp4. Because the first mkdirs already
		// created the folder, the second mkdirs returns false, so isDirectory decides whether
		// copying happens.
		try
		{
			File storedirect = new File(path);
			storedirect.mkdirs();
			File file = new File(storedirect, filename+".mp4");
			if (storedirect.mkdirs() || storedirect.isDirectory())
			{
				InputStream in = getResources().openRawResource(rawId);
				FileOutputStream out = new FileOutputStream(file);
				byte[] buffer = new byte[1024];
				try
				{
					int read;
					// Reads up to 1024 bytes at a time until read returns -1 at end of stream. The
					// finally block closes both streams even if a write fails, and the outer catch
					// then prints the IOException.
					while ((read = in.read(buffer)) > 0)
						out.write(buffer, 0, read);
				}
				finally
				{
					in.close();
					out.close();
				}
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Order matters here. storagepath must be set before createFolder and the listing, and
		// allnames/allpaths must exist before setAdapter installs click handlers that read them.
		// setAdapter may replace the layout manager set here.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selection);
		setToolbar();
		displayMetrics = getResources().getDisplayMetrics();
		recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
		recyclerview.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
		storagepath = getFilesDir().getAbsolutePath()+ File.separator+"Birthday Video Maker"+File.separator+STATUS_CATEGORY;
		createFolder();
		getvideonamesandpaths();
		setAdapter();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar back arrow, enabled in setToolbar, behaves like the system back button.
		if(item.getItemId()==android.R.id.home)
		{
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}


	public void setAdapter()
	{
		// Online with preloaded ads, it builds the ad-mixed list for all templates (thumbnails
		// plus downloadables) and uses VideosAdapterOnline. Online without ads, or offline, it
		// uses VideosAdapterOffline, which reads the Resource_Class arrays directly and needs none
		// of the list state.
		if (Resource_Class.isNetworkAvailable(getApplicationContext()))
		{
			this.NUMBER_OF_ADS=SplashScreenActivity.unifiedNativeAds.size();
			if(this.NUMBER_OF_ADS>0)
			{
				insertUnifiedAds(Resource_Class.image_thumbs.length+Resource_Class.videozipurls.length);

				videosAdapterOnline = new VideosAdapterOnline();
				GridLayoutManager gridLayoutManager= new GridLayoutManager(getApplicationContext(), 2);
				gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
				{
					@Override
					public int getSpanSize(int position)
					{
						// Ads take the full row, menu items one column
						switch(videosAdapterOnline.getItemViewType(position))
						{
							case UNIFIED_NATIVE_AD_VIEW_TYPE:
								return 2;
							case MENU_ITEM_VIEW_TYPE:
								return 1;
							// Not reached, since getItemViewType returns only the two types above.
							default:
								return -1;
						}
					}
				});
				recyclerview.setLayoutManager(gridLayoutManager);
				recyclerview.setAdapter(videosAdapterOnline);
			}
			else
			{
				VideosAdapterOffline videosAdapterOffline = new VideosAdapterOffline();
				recyclerview.setAdapter(videosAdapterOffline);
			}
		}
		else
		{
			recyclerview.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
			VideosAdapterOffline videosAdapterOffline = new VideosAdapterOffline();
			recyclerview.setAdapter(videosAdapterOffline);
		}
	}

	public void toast()
	{
		// Shows a long, vertically centred custom toast with a wifi icon; the click handlers show
		// it when a download is needed and no network is available.
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.cust_toast, (ViewGroup) findViewById(R.id.toast_layout_root));
		ImageView image = (ImageView) layout.findViewById(R.id.image);
		image.setImageResource(R.drawable.ic_wifi_black_24dp);
		TextView text = (TextView) layout.findViewById(R.id.text);
		text.setText("No Internet Connection, Please Check Your Mobile Data or Wifi. Try Again...");
		Toast toast = new Toast(getApplicationContext());
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(layout);
		toast.show();
	}

	/**
	 * Binds mRecyclerViewItems, mapping each template slot to its template through
	 * mRecyclerViewItems_positions and rendering each ad slot with the ad_unified layout.
	 */
	public class VideosAdapterOnline extends RecyclerView.Adapter<RecyclerView.ViewHolder>
	{
		class MenuItemViewHolder extends RecyclerView.ViewHolder
		{
			private final ImageView imageView;

			MenuItemViewHolder(View view)
			{
				super(view);
				imageView = (ImageView) view.findViewById(R.id.imageview);
				// The thumbnail is half the screen width wide and the screen width divided by 1.3
				// tall, e.g. a 1080-pixel-wide screen gives 540 by 830 pixels.
				imageView.getLayoutParams().width = displayMetrics.widthPixels / 2;
				imageView.getLayoutParams().height = (int) (displayMetrics.widthPixels / 1.3f);
			}
		}
		/**
		 * Populates a {@link UnifiedNativeAdView} object with data from a given
		 * {@link UnifiedNativeAd}.
		 *
		 * @param nativeAd the object containing the ad's assets
		 * @param adView          the view to be populated
		 */
		private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
			// Fills the headline, body and call-to-action, then hides each optional asset (icon,
			// price, store, rating) that is null. INVISIBLE is used so the asset's space stays
			// reserved. setNativeAd comes last, after every asset is set. Any exception is printed
			// and leaves the ad partly filled.
			try
			{
				((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
				((TextView) adView.getBodyView()).setText(nativeAd.getBody());
				((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

				MediaView mediaView = adView.findViewById(R.id.ad_media);
				adView.setMediaView(mediaView);
				// Image children added to the media view get adjustViewBounds, so they can resize
				// to keep their aspect ratio.
				mediaView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
					@Override
					public void onChildViewAdded(View parent, View child) {
						if (child instanceof ImageView) {
							ImageView imageView = (ImageView) child;
							imageView.setAdjustViewBounds(true);
						}
					}

					@Override
					public void onChildViewRemoved(View parent, View child) {
					}
				});

				NativeAd.Image icon = nativeAd.getIcon();

				if (icon == null)
				{
					adView.getIconView().setVisibility(View.INVISIBLE);
				}
				else
				{
					((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
					adView.getIconView().setVisibility(View.VISIBLE);
				}

				if (nativeAd.getPrice() == null)
				{
					adView.getPriceView().setVisibility(View.INVISIBLE);
				}
				else
				{
					adView.getPriceView().setVisibility(View.VISIBLE);
					((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
				}

				if (nativeAd.getStore() == null)
				{
					adView.getStoreView().setVisibility(View.INVISIBLE);
				}
				else {
					adView.getStoreView().setVisibility(View.VISIBLE);
					((TextView) adView.getStoreView()).setText(nativeAd.getStore());
				}

				if (nativeAd.getStarRating() == null)
				{
					adView.getStarRatingView().setVisibility(View.INVISIBLE);
				}
				else {
					((RatingBar) adView.getStarRatingView())
							.setRating(nativeAd.getStarRating().floatValue());
					adView.getStarRatingView().setVisibility(View.VISIBLE);
				}
				adView.setNativeAd(nativeAd);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		@Override
		public int getItemCount()
		{
			return mRecyclerViewItems.size();
		}

		@Override
		public int getItemViewType(int position)
		{
			// Ads are told apart from template slots only by their type, so any UnifiedNativeAd
			// entry becomes a full-row ad slot.
			Object recyclerViewItem = mRecyclerViewItems.get(position);
			if (recyclerViewItem instanceof UnifiedNativeAd)
			{
				return UNIFIED_NATIVE_AD_VIEW_TYPE;
			}
			return MENU_ITEM_VIEW_TYPE;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
		{
			int viewType = getItemViewType(position);
			final int size;
			switch (viewType)
			{
				case MENU_ITEM_VIEW_TYPE:
				{
					// size is the template index for this slot, not the adapter position. Indexes
					// below image_thumbs.length are built-in templates; the rest read the
					// downloadable arrays at size minus that length, e.g. with 5 thumbnails, size
					// 7 reads videourls[2] and zipnames[2]. mask_color is indexed with size
					// itself.
					size=(Integer) mRecyclerViewItems_positions.get(position);
					MenuItemViewHolder menuItemHolder = (MenuItemViewHolder) holder;
					if(size<Resource_Class.image_thumbs.length)
					{
						Glide.with(getApplicationContext()).load(Resource_Class.image_thumbs[size]).placeholder(R.drawable.loading).into(menuItemHolder.imageView);
					}
					else
					{
						Glide.with(getApplicationContext()).load(Resource_Class.videourls[size-Resource_Class.image_thumbs.length]).placeholder(R.drawable.loading).into(menuItemHolder.imageView);
					}

					menuItemHolder.imageView.setOnClickListener(new View.OnClickListener()
					{
						// A built-in template opens the editor only if an entry "video<size>"
						// exists and has exactly 4 children; otherwise the tap does nothing. A
						// downloadable template opens the editor when its entry has exactly 3
						// children, and otherwise is downloaded when online.
						@Override
						public void onClick(View v)
						{
							if(size<Resource_Class.image_thumbs.length)
							{
								if (allnames.contains("video" + size))
								{
									for (int i = 0; i < allnames.size(); i++)
									{
										String videoname = allnames.get(i);
										if (videoname.equals("video" + size))
										{
											String path = allpaths.get(i);
											File contents = new File(path);
											if (contents.listFiles().length == 4)
											{
												Intent videoPrev = new Intent(getApplicationContext(), Statusmaker_editpage.class);
												videoPrev.putExtra("path", videoname);
												videoPrev.putExtra("zipname", videoname);
												videoPrev.putExtra("categoryname", STATUS_CATEGORY);
												videoPrev.putExtra("colorcode", Resource_Class.mask_color[size]);
												videoPrev.putExtra("mask","true");
												startActivity(videoPrev);
											}
										}
									}
								}
							}
							else if (allnames.size() > 0)
							{
								// The entry named in zipnames is looked for in the current
								// listing; if it is absent, the else branch downloads it.
								if (allnames.contains(Resource_Class.zipnames[size-Resource_Class.image_thumbs.length]))
								{
									for (int i = 0; i < allnames.size(); i++)
									{
										String videoname = allnames.get(i);
										String path = allpaths.get(i);
										if (videoname.equals(Resource_Class.zipnames[size-Resource_Class.image_thumbs.length]))
										{
											File contents = new File(path);
											if (contents.listFiles().length == 3)
											{
												Intent videoPrev = new Intent(getApplicationContext(), Statusmaker_editpage.class);
												videoPrev.putExtra("path", videoname);
												videoPrev.putExtra("zipname", videoname);
												videoPrev.putExtra("categoryname", STATUS_CATEGORY);
												videoPrev.putExtra("colorcode", Resource_Class.mask_color[size]);
												videoPrev.putExtra("mask","true");
												startActivity(videoPrev);
											}
											else
											{
												// An entry that is present but does not have exactly
												// three children counts as incomplete, so it is
												// downloaded again, or the toast is shown when
												// offline.
												if (Resource_Class.isNetworkAvailable(getApplicationContext()))
												{
													downloadAndUnzipContent(Resource_Class.videozipurls[size-Resource_Class.image_thumbs.length], Resource_Class.zipnames[size-Resource_Class.image_thumbs.length], Resource_Class.mask_color[size], size);
												}
												else
												{
													toast();
												}
											}
										}
									}
								}
								else
								{
									if (Resource_Class.isNetworkAvailable(getApplicationContext()))
									{
										downloadAndUnzipContent(Resource_Class.videozipurls[size-Resource_Class.image_thumbs.length], Resource_Class.zipnames[size-Resource_Class.image_thumbs.length], Resource_Class.mask_color[size], size);
									} else
										toast();
								}
							}
							else
							{
								// An empty listing means nothing is stored yet, so the template is
								// downloaded directly.
								if (Resource_Class.isNetworkAvailable(getApplicationContext()))
									downloadAndUnzipContent(Resource_Class.videozipurls[size-Resource_Class.image_thumbs.length], Resource_Class.zipnames[size-Resource_Class.image_thumbs.length], Resource_Class.mask_color[size], size);
								 else
									toast();

							}
						}
					});
				}
				break;
				case UNIFIED_NATIVE_AD_VIEW_TYPE:
					// Ad slots hold the UnifiedNativeAd object itself, and onCreateViewHolder gave
					// this view type a UnifiedNativeAdViewHolder.
					UnifiedNativeAd nativeAd = (UnifiedNativeAd) mRecyclerViewItems.get(position);
					UnifiedNativeAdViewHolder adViewHolder = (UnifiedNativeAdViewHolder) holder;
					UnifiedNativeAdView adView = adViewHolder.getAdView();
					populateNativeAdView(nativeAd, adView);
					break;
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
		{
			// Any unknown view type falls back to the template item layout.
			switch (viewType)
			{
				case MENU_ITEM_VIEW_TYPE:
				{
					View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.down_item2status, parent, false);
					return new MenuItemViewHolder(view);
				}
				case UNIFIED_NATIVE_AD_VIEW_TYPE:
					View adUnifiedLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified, parent, false);
					return new UnifiedNativeAdViewHolder(adUnifiedLayoutView);
				default:
					View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.down_item2status, parent, false);
					return new MenuItemViewHolder(view);
			}
		}
	}


	/**
	 * Used when there is no network or no preloaded ads. It shows no ads, so the adapter position
	 * is the template index, and the thumbnails-then-downloadables split applies to it directly.
	 */
	public class VideosAdapterOffline extends RecyclerView.Adapter<VideosAdapterOffline.MyViewHolder>
	{

		private LayoutInflater infalter;


		class MyViewHolder extends RecyclerView.ViewHolder
		{
			private final ImageView imageView;
			MyViewHolder(View view)
			{
				super(view);
				imageView = (ImageView) view.findViewById(R.id.imageview);
				imageView.getLayoutParams().width = displayMetrics.widthPixels / 2;
				imageView.getLayoutParams().height = (int) (displayMetrics.widthPixels / 1.3f);
			}
		}

		VideosAdapterOffline()
		{
			infalter = LayoutInflater.from(Birthday_Video_SelectionActivity.this.getApplicationContext());
		}

		@Override
		public int getItemCount()
		{
			// One cell per template: downloadables plus built-in thumbnails, the same total that
			// insertUnifiedAds receives on the ad path.
			return Resource_Class.videozipurls.length + Resource_Class.image_thumbs.length;
		}


		@Override
		public void onBindViewHolder(VideosAdapterOffline.MyViewHolder holder, @SuppressLint("RecyclerView") final int position)
		{
			if (position < Resource_Class.image_thumbs.length)
			{
				Glide.with(getApplicationContext()).load(Resource_Class.image_thumbs[position]).placeholder(R.drawable.loading).into(holder.imageView);
			}
			else
			{
				Glide.with(getApplicationContext()).load(Resource_Class.videourls[position - Resource_Class.image_thumbs.length]).placeholder(R.drawable.loading).into(holder.imageView);
			}

			holder.imageView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Same decisions as the online handler, with the position captured at bind
					// time in place of size; mask_color is indexed by that position.
					if (position < Resource_Class.image_thumbs.length)
					{
						if (allnames.contains("video" + position))
						{
							for (int i = 0; i < allnames.size(); i++)
							{
								String videoname = allnames.get(i);
								if (videoname.equals("video" + position))
								{
									String path = allpaths.get(i);
									File contents = new File(path);
									// Exactly four children are required for a built-in template
									// to open; with any other count the tap does nothing.
									if (contents.listFiles().length == 4)
									{
										Intent videoPrev = new Intent(getApplicationContext(), Statusmaker_editpage.class);
										videoPrev.putExtra("path", videoname);
										videoPrev.putExtra("zipname", videoname);
										videoPrev.putExtra("categoryname", STATUS_CATEGORY);
										videoPrev.putExtra("colorcode", Resource_Class.mask_color[position]);
										videoPrev.putExtra("mask","true");
										startActivity(videoPrev);
									}
								}
							}
						}
					}
					else if (allnames.size() > 0)
					{
						if (allnames.contains(Resource_Class.zipnames[position - Resource_Class.image_thumbs.length]))
						{
							for (int i = 0; i < allnames.size(); i++) {
								String videoname = allnames.get(i);
								String path = allpaths.get(i);
								if (videoname.equals(Resource_Class.zipnames[position - Resource_Class.image_thumbs.length])) {
									File contents = new File(path);
									// Exactly three children are required for a downloadable
									// template to open; with any other count it is fetched again.
									if (contents.listFiles().length == 3) {
										Intent videoPrev = new Intent(getApplicationContext(), Statusmaker_editpage.class);
										videoPrev.putExtra("path", videoname);
										videoPrev.putExtra("zipname", videoname);
										videoPrev.putExtra("categoryname", STATUS_CATEGORY);
										videoPrev.putExtra("colorcode", Resource_Class.mask_color[position]);
										videoPrev.putExtra("mask","true");
										startActivity(videoPrev);
									}
									else
									{
										if (Resource_Class.isNetworkAvailable(getApplicationContext()))
										{
												downloadAndUnzipContent(Resource_Class.videozipurls[position - Resource_Class.image_thumbs.length], Resource_Class.zipnames[position - Resource_Class.image_thumbs.length], Resource_Class.mask_color[position], position);
										}
										else
										{
											toast();
										}
									}
								}
							}
						}
						else
						{
							if (Resource_Class.isNetworkAvailable(getApplicationContext()))
							{
										downloadAndUnzipContent(Resource_Class.videozipurls[position - Resource_Class.image_thumbs.length], Resource_Class.zipnames[position - Resource_Class.image_thumbs.length], Resource_Class.mask_color[position], position);
							} else
								toast();
						}
					}
					else
					{
						if (Resource_Class.isNetworkAvailable(getApplicationContext()))
							downloadAndUnzipContent(Resource_Class.videozipurls[position - Resource_Class.image_thumbs.length], Resource_Class.zipnames[position - Resource_Class.image_thumbs.length], Resource_Class.mask_color[position], position);
						 else
							toast();
					}
				}
			});
		}

		@Override
		public VideosAdapterOffline.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
		{
			View view;
			// Inflated without a parent view; the holder's constructor then sets the thumbnail
			// size from the screen width.
			view = infalter.inflate(R.layout.down_item2status, null);
			return new MyViewHolder(view);
		}
	}

	private void setToolbar()
	{
		// Must run after setContentView, since it looks up img_toolbar in the inflated layout. It
		// installs the toolbar as the action bar with a title, a custom back icon and white title
		// text.
		Toolbar toolbar = (Toolbar) findViewById(R.id.img_toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("Birthday Status Maker");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
		toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
	}

}
