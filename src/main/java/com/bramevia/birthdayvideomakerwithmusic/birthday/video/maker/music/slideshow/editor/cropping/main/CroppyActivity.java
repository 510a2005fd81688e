/*
 * Runs the crop screen. Companion.newIntent packs a crop request's source and destination Uris,
 * request code and accent colour into extras. onCreate unpacks them into a new request, stores it
 * in the view model and adds ImageCropFragment. onCropSaved puts a Uri into the result as data
 * with RESULT_OK and finishes.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.ui.CropObserver;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.ui.ImageCropFragment;

/**
 * The crop screen started by Croppy. It shows ImageCropFragment over the request's source picture;
 * on apply the crop is written to the request's destination and returned as the result's data Uri
 * with RESULT_OK; cancel returns RESULT_CANCELED.
 */
public final class CroppyActivity extends AppCompatActivity {

    public static final Companion Companion = new Companion();
    /**
     * The extra keys must match between newIntent and onCreate; renaming one side loses that value
     * to its default of null or 0.
     */
    private static final String KEY_SOURCE_URI = "KEY_SOURCE_URI";
    private static final String KEY_DESTINATION_URI = "KEY_DESTINATION_URI";
    private static final String KEY_REQUEST_CODE = "KEY_REQUEST_CODE";
    private static final String KEY_ACCENT_COLOR = "KEY_ACCENT_COLOR";

    public CroppyActivityViewModel viewModel;

    public static void onCropSaved(CroppyActivity activity, Uri uri) {
        Intent intent = new Intent();
        intent.setData(uri);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        Intent intent = getIntent();
        // A null aspect-ratio list with mask 8 makes Manual use an empty list. Missing extras give
        // request code 0 and accent 0.
        CropRequest cropRequest = new CropRequest.Manual((Uri) intent.getParcelableExtra(KEY_SOURCE_URI), (Uri) intent.getParcelableExtra(KEY_DESTINATION_URI), intent.getIntExtra(KEY_REQUEST_CODE, 0), null, new CroppyTheme(intent.getIntExtra(KEY_ACCENT_COLOR, 0)), 8, null);
        this.viewModel = new CroppyActivityViewModel(getApplicationContext());
        CroppyActivityViewModel.handleCropRequest(this.viewModel, cropRequest);
        // Registered with the activity as lifecycle owner, so a Uri posted by saveBitmap is
        // delivered only while the activity is started, and the observer goes away on destroy.
        this.viewModel.saveBitmapLiveData.observe(this, new CropObserver(this, 2));
        // After recreation the fragment manager restores the fragment itself; adding it again
        // would stack a second crop fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ImageCropFragment()).commitNow();
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public final Intent newIntent(Activity activity, CropRequest cropRequest) {
            Intent intent = new Intent(activity, CroppyActivity.class);
            intent.putExtra(KEY_SOURCE_URI, cropRequest.getSourceUri());
            intent.putExtra(KEY_DESTINATION_URI, cropRequest.getDestinationUri());
            intent.putExtra(KEY_REQUEST_CODE, cropRequest.getRequestCode());
            intent.putExtra(KEY_ACCENT_COLOR, cropRequest.getCroppyTheme().getAccentColor());
            return intent;
        }
    }
}
