/*
 * Activity screen for a song report form. onCreate reads the song name from the launching intent,
 * finds the check boxes, three text inputs and two image views, and gives each a
 * ReportClickListener with its own action code. Picking an image ends in onActivityResult, which
 * stores the Uri in the slot chosen by pickTarget and shows a preview with Glide. uploadFile sends
 * a Uri to Firebase Storage under a path built from songName, so onCreate must set storage and
 * songName before any upload. The public fields are state that the listeners share with this
 * activity.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;


import app.ui.ReportClickListener;
import app.ui.UploadFailureListener;
import app.ui.UploadSuccessListener;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

public class ReportPage extends AppCompatActivity {
    public CheckBox secondRoleBox;
    public CheckBox firstRoleBox;
    public CheckBox fifthTypeBox;
    public CheckBox firstTypeBox;
    public CheckBox secondTypeBox;
    public CheckBox fourthTypeBox;
    public CheckBox thirdTypeBox;
    public CheckBox firstAgreeBox;
    public CheckBox secondAgreeBox;
    public CheckBox thirdAgreeBox;
    public TextView submitView;

    public EditText holderNameInput;
    public EditText detailsInput;
    public EditText emailInput;

    /**
     * Value of pickTarget meaning no image slot is chosen; onActivityResult falls to its default
     * case and ignores the result.
     */
    public static final int NO_SELECTION = 0;
    /**
     * Selects which slot the next picked image fills: 1 for evidenceImage and the authorization
     * letter view, 2 for certificateImage and the identity certificate view.
     */
    public int pickTarget;

    public Uri evidenceImage;
    public Uri certificateImage;
    public String holderNameLine = null;
    public String detailsLine = null;
    public String emailLine = null;
    public String holderAgentLine = null;
    public String infringementTypeLine = null;
    public ImageView authorizationLetterView;
    public ImageView identityCertificateView;
    /**
     * Replaced on every uploadFile call, so it points at the location of the most recent upload.
     */
    public StorageReference storageReference;
    public FirebaseStorage storage;
    /**
     * Top folder name for uploads, set in onCreate from the "songname" extra.
     */
    public String songName;
    public String firstAgreed = "";
    public String secondAgreed = "";
    public String thirdAgreed = "";

//  This code will upload file to firebase storage
    public final void uploadFile(String folder, String subFolder, Uri uri, String fileName) {
        // A null Uri, such as an image slot never picked, uploads nothing and calls neither
        // listener.
        if (uri != null) {
            // Upload the file
            storageReference = storage.getReference("Report Song/" + songName + "/" + folder + "/" + subFolder + "/" + fileName);
            UploadTask uploadTask = storageReference.putFile(uri);
            // The upload runs asynchronously, and its outcome reaches only these listeners; each
            // gets this activity plus code 0 for success or 1 for failure.
            uploadTask.addOnSuccessListener(new UploadSuccessListener(this, 0));
            uploadTask.addOnFailureListener(new UploadFailureListener(this, 1));
        }
    }
//  Shows the picked image in the view of the document that was chosen
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled. A cancelled pick or missing data leaves the stored Uris
        // and previews unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            switch (pickTarget) {
                case 1:
                    evidenceImage = data.getData();
                    // centerCrop fills the whole preview view and crops whatever overflows.
                    Glide.with(ReportPage.this).as(Drawable.class).load(evidenceImage).centerCrop().into(authorizationLetterView);
                    break;
                case 2:
                    certificateImage = data.getData();
                    Glide.with(ReportPage.this).as(Drawable.class).load(certificateImage).centerCrop().into(identityCertificateView);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_page);

        // Set here, before any click listener exists, so uploadFile has a storage instance.
        storage = FirebaseStorage.getInstance();
        Bundle receiveBundle = getIntent().getExtras();
        // Falls back to "Birthday" both when the intent has no extras and when the key is absent.
        songName = receiveBundle != null ? receiveBundle.getString("songname", "Birthday") : "Birthday";

        authorizationLetterView = findViewById(R.id.authorization_letter_img);
        identityCertificateView = findViewById(R.id.identity_certificate_img);

        secondRoleBox = findViewById(R.id.cb_right_holder);
        firstRoleBox = findViewById(R.id.cb_authorized_agent);

        // Every ReportClickListener gets a distinct code: 0 back, 1 to 4 and 13 the type boxes, 5
        // to 7 the agreements, 8 submit, 9 and 10 the roles, 11 and 12 the image views.
        findViewById(R.id.iv_back).setOnClickListener(new ReportClickListener(this, 0));

        fifthTypeBox = findViewById(R.id.cb_copyright);
        firstTypeBox = findViewById(R.id.cb_portraiture_right);
        secondTypeBox = findViewById(R.id.cb_trademark_right);
        fourthTypeBox = findViewById(R.id.cb_reputation_right);
        thirdTypeBox = findViewById(R.id.cb_other_equity_right);

        holderNameInput = findViewById(R.id.right_holder_name);
        detailsInput = findViewById(R.id.infringement_details);
        emailInput = findViewById(R.id.et_email);

        firstAgreeBox = findViewById(R.id.cb_agree1);
        secondAgreeBox = findViewById(R.id.cb_agree2);
        thirdAgreeBox = findViewById(R.id.cb_agree3);
        submitView = findViewById(R.id.submit);

        firstRoleBox.setOnClickListener(new ReportClickListener(this, 9));

        secondRoleBox.setOnClickListener(new ReportClickListener(this, 10));

        authorizationLetterView.setOnClickListener(new ReportClickListener(this, 11));

        identityCertificateView.setOnClickListener(new ReportClickListener(this, 12));

        fifthTypeBox.setOnClickListener(new ReportClickListener(this, 13));

        firstTypeBox.setOnClickListener(new ReportClickListener(this, 1));

        secondTypeBox.setOnClickListener(new ReportClickListener(this, 2));

        thirdTypeBox.setOnClickListener(new ReportClickListener(this, 3));

        fourthTypeBox.setOnClickListener(new ReportClickListener(this, 4));

        firstAgreeBox.setOnClickListener(new ReportClickListener(this, 5));

        secondAgreeBox.setOnClickListener(new ReportClickListener(this, 6));

        thirdAgreeBox.setOnClickListener(new ReportClickListener(this, 7));

        submitView.setOnClickListener(new ReportClickListener(this, 8));

    }

}
