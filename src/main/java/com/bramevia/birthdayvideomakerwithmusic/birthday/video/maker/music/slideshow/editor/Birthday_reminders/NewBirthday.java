/*
 * Screen for adding or editing one birthday reminder. onCreate sizes the photo area, picks add or
 * edit labels from the "page" extra, and shows an adaptive banner only when a network is active
 * and ads are allowed. In edit mode it fills the name, date and photo from the record loaded
 * through BirthdayDbHelper. Clicks on the year box, save button, photo and date field go to
 * listener objects built with this activity, and its fields are public so code outside the class
 * can reach them. A photo comes from the camera (request 2000) or a returned URI (request 1000),
 * passes through Crop_Activity1 (request 3000), and its static croppedBitmap is then shown.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import watchers.SearchTextWatcher;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bumptech.glide.e_2;
import com.google.android.material.textfield.TextInputEditText;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.music.DialogChoiceListener;

import app.photoframe.ResultCallback;

import app.birthday.listeners.BirthdayDbHelper;
import app.birthday.listeners.YearPickerToggleListener;
import app.birthday.listeners.BirthdaySaveClickListener;
import app.birthday.listeners.PermissionRequestClickListener;
import app.birthday.listeners.PreviewDialogClickListener;
import app.birthday.listeners.ReminderData;

public class NewBirthday extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public TextInputEditText dateInput, nameInput;
    public Button saveButton;
    public ImageView profileImage,saveImageButton;
    public BirthdayDbHelper dbHelper;
    public String birthdayId, page;
    public ReminderData birthdayRecord;
    public final MyApplication app = MyApplication.getInstance();
    public CheckBox yearCheckBox;
    public final Calendar calendar = Calendar.getInstance();
    public Dialog dialog;
    public DatePicker datePicker;
    public AlertDialog.Builder dialogBuilder;
    public View dialogView;
    public int counter = 0;
    public DisplayMetrics displayMetrics;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public RelativeLayout imageLayout;
    /**
     * tempPhotoFile is one fixed path, set in onCreate and used both when launching the camera and
     * when reading its result, so every capture targets the same file.
     */
    public File photoFile,tempPhotoFile;
    public int spareCounter;
    public static int currentPosition;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_birthday_new);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The editor is made once here and kept for the activity's lifetime, so changes go through
        // this one object.
        prefsEditor = prefs.edit();
        Toolbar toolbar = (Toolbar) findViewById(R.id.newbd_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.addbirthdayreminder));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitleTextColor(getResources().getColor(R.color.textcolor));

             imageLayout = (RelativeLayout)findViewById(R.id.imageLayout);
        saveImageButton=(ImageView)findViewById(R.id.buttonSaveimage);
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The photo area is a square half the screen width wide, for example 540 by 540 pixels on
        // a screen 1080 pixels wide.
        imageLayout.getLayoutParams().width = displayMetrics.widthPixels/2;
        imageLayout.getLayoutParams().height = displayMetrics.widthPixels/2;

        Intent intent = getIntent();
        page = intent.getStringExtra("page");

        // The caller must supply the "page" extra, because a missing one leaves page null and
        // equals throws; "edit" selects edit labels and any other value selects add labels.
        if (page.equals("edit")) {
            getSupportActionBar().setTitle(getResources().getString(R.string.editbirremi));
            saveImageButton.setImageResource(R.drawable.ic_edit_birthday);
        } else {
            getSupportActionBar().setTitle(getResources().getString(R.string.addbirthdayreminder));
            saveImageButton.setImageResource(R.drawable.ic_save_birthday);
        }

        dialogBuilder = new AlertDialog.Builder(this, 3);
        dialogBuilder.setTitle(getResources().getString(R.string.choosedob));
        RelativeLayout ad_laycontiner = (RelativeLayout) findViewById(R.id.ad_lay);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // The banner container is hidden when there is no active network, or when either check on
        // the next branch rules ads out; only the last branch builds an AdView.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
            ad_laycontiner.setVisibility(View.GONE);
        } else if (!app.canShowAds() || e_2.e) {
            ad_laycontiner.setVisibility(View.GONE);
        } else {
            try {
                AdView adView = new AdView(NewBirthday.this);
                adView.setAdUnitId(getString(R.string.admob_banner_id));
                ((FrameLayout) findViewById(R.id.add_bannerlayout)).addView(adView);
                AdRequest k = new AdRequest.Builder().build();
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                // Despite its name, this holds the screen width, and dividing by density gives the
                // width in dp, for example 1080 pixels at density 3.0 gives 360 dp for the
                // adaptive banner.
                float heightPixels = outMetrics.widthPixels;
                float d = outMetrics.density;
                int adWidth = (int) (heightPixels / d);
                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(NewBirthday.this, adWidth));
                adView.loadAd(k);
            } catch (Exception e) {
                e.printStackTrace();
            }

            ad_laycontiner.setVisibility(View.VISIBLE);
        }

        dialogView = getLayoutInflater().inflate(R.layout.dialog_date, null);
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        SimpleDateFormat shortFormat = new SimpleDateFormat("dd/MM", Locale.getDefault());
        // The date dialog is only built here, not shown, and its OK button is handled by
        // DialogChoiceListener while Cancel just closes it.
        dialogBuilder.setView(dialogView).setPositiveButton(getResources().getString(R.string.ok), new DialogChoiceListener(this, 3))
                .setNegativeButton(getResources().getString(R.string.cancel), null);

        datePicker = dialogView.findViewById(R.id.datePickerBirth);
        datePicker.setCalendarViewShown(false);
        datePicker.setSpinnersShown(true);

        dbHelper = new BirthdayDbHelper(this);
        saveButton = findViewById(R.id.buttonSave);
        nameInput = findViewById(R.id.editTextName);
        dateInput = findViewById(R.id.editTextDate);
        profileImage = findViewById(R.id.imageViewProfil);
        // The year checkbox is looked up in the inflated dialog view, not the activity layout, so
        // it lives inside the date dialog.
        yearCheckBox = dialogView.findViewById(R.id.checkBoxYear);

        nameInput.addTextChangedListener(new SearchTextWatcher(this, 4));

        File cacheDir = new File(getFilesDir() + File.separator + "Birthday Greeting Cards Maker");
        // mkdirs does nothing if the folder already exists, and its boolean result is ignored.
        cacheDir.mkdirs();
        tempPhotoFile = new File(cacheDir, "temp_photo.jpg");

        if (page.equals("edit")) {
            birthdayId = intent.getStringExtra("idBirthday");
            // In edit mode "idBirthday" must hold a decimal integer, otherwise parseInt throws
            // NumberFormatException.
            birthdayRecord = dbHelper.getBirthdayById(Integer.parseInt(birthdayId));
            Calendar recordCalendar = Calendar.getInstance();
            Calendar tempCalendar = Calendar.getInstance();
            tempCalendar.setTimeInMillis(birthdayRecord.timeMillis);
            // The stored milliseconds are copied into a Calendar only so the year can be read
            // below.
            recordCalendar.setTime(tempCalendar.getTime());

            // The value "1" means no picture was stored.
            String imagePath = birthdayRecord.imagePath;
            if (!imagePath.equals("1")) {
                // decodeFile returns null for a missing or unreadable file, and setting a null
                // bitmap leaves the view without an image.
                Bitmap imageBitmap = BitmapFactory.decodeFile(imagePath);
                profileImage.setImageBitmap(imageBitmap);
            }

            nameInput.setText(birthdayRecord.name);
            // Year 2050 marks a birthday saved without a year
            if (recordCalendar.get(Calendar.YEAR) == 2050) {
                yearCheckBox.setChecked(true);
                // With the year hidden, 5 March shows as "05/03"; otherwise the full form, such as
                // "05/03/1990", is used.
                dateInput.setText(shortFormat.format(birthdayRecord.timeMillis));
            } else {
                dateInput.setText(format.format(birthdayRecord.timeMillis));
            }
            saveButton.setText(getResources().getString(R.string.editbir));
        }

        setTitle(page.equals("edit") ? getResources().getString(R.string.editbir) : getResources().getString(R.string.addnewbir));

        yearCheckBox.setOnClickListener(new YearPickerToggleListener(this));
        saveButton.setOnClickListener(new BirthdaySaveClickListener(this));
        profileImage.setOnClickListener(new PermissionRequestClickListener(this));
        dateInput.setOnClickListener(new PreviewDialogClickListener(this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The Up button acts like Back, and the call still falls through to the superclass
            // result below.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Registering in a field initializer runs while the activity is constructed, which meets the
     * rule that result launchers are registered before the activity starts.
     */
    public final ActivityResultLauncher<String>
            imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.GetContent(),
            new ResultCallback(this, 8)
    );


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // For request 121, the CAMERA entry in the results triggers a capture intent that writes
        // into tempPhotoFile.
        if (requestCode == 121) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int grantResult = grantResults[i];

                if (permission.equals(Manifest.permission.CAMERA)) {
                    try {
                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        String authority = getPackageName() + ".fileprovider";
                        // getUriForFile throws when the authority or path is not configured for
                        // the FileProvider, and the catch below turns that into a toast.
                        Uri photoUri = FileProvider.getUriForFile(this, authority, tempPhotoFile);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        // The read grant lets the camera app open the content URI it is given.
                        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivityForResult(takePictureIntent, 2000);
                    } catch (Exception e) {
                        Toast.makeText(this, getResources().getString(R.string.imagegettingerrorchoosecorectimag), Toast.LENGTH_SHORT).show();
                    }

                }
            }
        }


        if (requestCode == 10) {
            // For request 10 the permission is checked again through ContextCompat rather than
            // read from grantResults, and the GetContent picker opens only when it is granted.
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                imagePickerLauncher.launch("image/*");
            }
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // A request 1000 result carries the chosen image as its data URI, which goes to the
            // circular crop screen.
            Uri data1 = data.getData();
            Intent intent = new Intent(this, Crop_Activity1.class);
            intent.putExtra("imageuri", data1);
            intent.putExtra("type", "circle");

            startActivityForResult(intent, 3000);

        }

        if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
            String authority = getPackageName() + ".fileprovider";
            // When EXTRA_OUTPUT is set, the camera need not return data, so the same FileProvider
            // URI for tempPhotoFile is rebuilt and cropped.
            Uri photoUri = FileProvider.getUriForFile(this, authority, tempPhotoFile);
            Intent intent = new Intent(this, Crop_Activity1.class);
            intent.putExtra("imageuri", photoUri);
            intent.putExtra("type", "circle");
            startActivityForResult(intent, 3000);
        }
        if (requestCode == 3000 && resultCode == Activity.RESULT_OK) {
            // The cropped image is read from a static field on Crop_Activity1, not from the result
            // Intent.
            profileImage.setImageBitmap(Crop_Activity1.croppedBitmap);
        }
    }


}
