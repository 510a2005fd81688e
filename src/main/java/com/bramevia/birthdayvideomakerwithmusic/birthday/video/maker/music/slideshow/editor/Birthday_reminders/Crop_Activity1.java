/*
 * Crops a picture whose Uri arrives in the "imageuri" extra, with the crop shape chosen by the
 * "type" extra. onCreate first reads only the image bounds, then decodes again with subsampling,
 * rescales to about 1.2 megapixels and gives the result to the CropImageView. Done stores the crop
 * in the static croppedBitmap and returns RESULT_OK with an empty intent, so the crop travels only
 * in that field and not in the result.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.simplecropview.CropImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.gallery2.MultiTask;

import java.io.InputStream;

public class Crop_Activity1 extends AppCompatActivity implements View.OnClickListener {
	public ImageButton rotateLeftButton, doneButton;
	public Toolbar toolbar;

	public CropImageView cropImageView;
	public Bitmap bitmap;
	public String cropType;
	public String imagePath;
	public static Bitmap croppedBitmap;
	public Uri imageUri;
	public Bitmap previewBitmap;
	public int targetWidth, maxHeight;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crop_activity);
		
		toolbar = (Toolbar) findViewById(R.id.crop_toolbar);
		
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle(getResources().getString(R.string.cropfaceur));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		toolbar.setTitleTextColor(Color.parseColor("#1b1b1b"));
		
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		targetWidth = displaymetrics.widthPixels;
		maxHeight = displaymetrics.heightPixels;
	
		ImageButton pickButton = (ImageButton) findViewById(R.id.buttonPickImage);
		pickButton.setOnClickListener(this);

		rotateLeftButton = (ImageButton) findViewById(R.id.buttonRotateLeft);
		rotateLeftButton.setOnClickListener(this);

		doneButton = (ImageButton) findViewById(R.id.buttonDone);
		doneButton.setOnClickListener(this);

		cropImageView = (CropImageView) findViewById(R.id.cropImageView);

		Intent intent = getIntent();
		Uri finalsaveduri = intent.getParcelableExtra("imageuri");
		cropType = intent.getExtras().getString("type");

		// Any type other than circle, square or free, or no type at all, leaves the view's own
		// default crop mode.
		if (cropType != null && cropType.equals("circle")) {
			cropImageView.setCropMode(CropImageView.CropMode.CIRCLE);
		}
		if (cropType != null && cropType.equals("square")) {
			cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
		}
		if (cropType != null && cropType.equals("free")) {
			cropImageView.setCropMode(CropImageView.CropMode.FREE);
		}
		if (finalsaveduri != null) {
			this.bitmap = null;
			InputStream imageStream = null;
			try {

				
				imageStream = getContentResolver().openInputStream(finalsaveduri);		

				BitmapFactory.Options options = new BitmapFactory.Options();
			
				// Bounds-only decoding fills outWidth and outHeight without allocating pixels. The
				// stream is consumed by this pass, so it is closed and reopened before the real
				// decode.
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeStream(imageStream, null, options);
				if(imageStream!=null){
					imageStream.close();
					imageStream = null;
				}
			
				// smallest step at which the image area drops to about 1.2 megapixels
				int scale = 1;
				while ((options.outWidth * options.outHeight * (1 / Math
						.pow(scale, 2))) > 1200000) {
					scale++;
				}
				
				imageStream = getContentResolver().openInputStream(finalsaveduri);
				
				if (scale > 1) {
					// Stepping back one gives a sample size whose result is still above the 1.2 MP
					// target, so the exact resize below scales down rather than up. For example,
					// for 4000x3000 (12 MP) the loop stops at 4 (0.75 MP), and decoding uses 3
					// (about 1.33 MP).
					scale--;
					options = new BitmapFactory.Options();
					options.inSampleSize = scale;					
					Bitmap bitmap = BitmapFactory.decodeStream(imageStream, null, options);

					int height = 0;
					int width = 0;

					height=bitmap != null ? bitmap.getHeight():0;
					width = bitmap != null ? bitmap.getWidth():0;

					// y and x keep the decoded aspect ratio with x*y near 1,200,000. For a 4:3
					// image, y = sqrt(1200000 / 1.333) ≈ 948.7 and x ≈ 1264.9, giving 1264x948.
					double y = Math.sqrt((1200000 / (((double) width) / height)));
					double x = (y / height) * width;

					this.bitmap = bitmap != null ?Bitmap.createScaledBitmap(bitmap, (int) x, (int) y, true):null;
					if(bitmap!=null){
						bitmap.recycle();
						bitmap=null;
					}
					System.gc();
				} else {
					// With scale 1 the image is already at or under 1.2 MP, so it is decoded at
					// full size without resizing.
					this.bitmap = BitmapFactory.decodeStream(imageStream);
				}
				
				if(imageStream!=null){
					imageStream.close();
				}
			} catch (OutOfMemoryError e) {
				this.bitmap = null;
			}catch (Exception e) {
				this.bitmap = null;
			} finally {
				if (imageStream != null) {
					try {
						imageStream.close();
					} catch (Exception e) {
					}
				}
			}
		}
		else {
			// Without a Uri the activity finishes, and this.bitmap stays null for the call below.
			finish();
		}
		cropImageView.setImageBitmap(this.bitmap);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 with a result intent is handed to MultiTask; other results are
		// ignored.
		if (requestCode == 1 && data!=null)
			new MultiTask(Crop_Activity1.this, data, 4).execute();
	}

	@Override
	public void onBackPressed() {
		Crop_Activity1.super.onBackPressed();
		finish();

	}

	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.buttonDone) {
			doneButton.startAnimation(AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.bounce));
			croppedBitmap = cropImageView.getCroppedBitmap();
			Intent intent = new Intent();
			setResult(Activity.RESULT_OK, intent);
			finish();
		} else if (id == R.id.buttonRotateLeft) {
			rotateLeftButton.startAnimation(AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.bounce));
			cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
		} else if (id == R.id.buttonPickImage) {
			// The pick button only closes this screen without calling setResult, so the default
			// cancelled result is returned.
			finish();
		}
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == android.R.id.home){
	    	onBackPressed();
	    }
		return super.onOptionsItemSelected(item);
	}
}
