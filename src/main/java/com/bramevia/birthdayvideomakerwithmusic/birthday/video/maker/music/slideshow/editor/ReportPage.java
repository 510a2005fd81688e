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
import com.google.firebase.storage.l_2;
import com.google.firebase.storage.r_2;

import app.dispatch.TaskRunner;

import app.ui.ReportClickListener;
import app.ui.UploadFailureListener;
import app.ui.UploadSuccessListener;

import h.k_2;

public class ReportPage extends k_2 {
    public CheckBox rightHolderCheckBox;
    public CheckBox authorizedAgentCheckBox;
    public CheckBox copyrightCheckBox;
    public CheckBox portraitureCheckBox;
    public CheckBox trademarkCheckBox;
    public CheckBox reputationCheckBox;
    public CheckBox otherEquityCheckBox;
    public CheckBox agreeOneCheckBox;
    public CheckBox agreeTwoCheckBox;
    public CheckBox agreeThreeCheckBox;
    public TextView submitView;

    public EditText rightHolderNameInput;
    public EditText infringementDetailsInput;
    public EditText emailInput;

    public static final int NO_SELECTION = 0;
    public int pickTarget;

    public Uri authorizationLetterUri;
    public Uri identityCertificateUri;
    public String rightHolderValue = null;
    public String infringementValue = null;
    public String emailValue = null;
    public String authorizationLetterPath = null;
    public String identityCertificatePath = null;
    public ImageView authorizationLetterView;
    public ImageView identityCertificateView;
    public StorageReference storageReference;
    public FirebaseStorage storage;
    public String songName;
    public String rightHolderText = "";
    public String infringementText = "";
    public String emailText = "";

//  This code will upload file to firebase storage
    public final void uploadFile(String folder, String subFolder, Uri uri, String fileName) {
        if (uri != null) {
            // Upload the file
            storageReference = storage.d("Report Song/" + songName + "/" + folder + "/" + subFolder + "/" + fileName);
            l_2 uploadTask = new r_2(storageReference, uri);
            // Queue the task and run it on the background executor
            if (uploadTask.s(2)) {
                com.bumptech.glide.e_2.b.execute(new TaskRunner(uploadTask, 8));
            }
            // The success and failure listeners are bound to this activity, so their callbacks act
            // on this page.
            uploadTask.b.a(new UploadSuccessListener(this, 0), null);
            uploadTask.c.a(new UploadFailureListener(this, 1), null);
        }
    }
//  Shows the picked image in the view of the document that was chosen
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both document pickers return with request code 1, so pickTarget tells them apart. A
        // cancelled pick or a missing intent leaves the earlier URI and image unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // Only 1 (authorization letter) and 2 (identity certificate) are handled. NO_SELECTION
            // or any other value drops the result, so pickTarget must be set before the picker is
            // launched.
            switch (pickTarget) {
                case 1:
                    authorizationLetterUri = data.getData();
                    com.bumptech.glide.b_2.c(ReportPage.this).g(ReportPage.this)
                            .i(Drawable.class)
                            .F(authorizationLetterUri).f().C(authorizationLetterView);
                    break;
                case 2:
                    identityCertificateUri = data.getData();
                    com.bumptech.glide.b_2.c(ReportPage.this).g(ReportPage.this)
                            .i(Drawable.class)
                            .F(identityCertificateUri).f().C(identityCertificateView);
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

        storage = FirebaseStorage.getInstance();
        Bundle receiveBundle = getIntent().getExtras();
        // Without a "songname" extra, uploads are filed under "Birthday".
        songName = receiveBundle.getString("songname", "Birthday");

        authorizationLetterView = findViewById(R.id.authorization_letter_img);
        identityCertificateView = findViewById(R.id.identity_certificate_img);

        rightHolderCheckBox = findViewById(R.id.cb_right_holder);
        authorizedAgentCheckBox = findViewById(R.id.cb_authorized_agent);

        findViewById(R.id.iv_back).setOnClickListener(new ReportClickListener(this, 0));

        copyrightCheckBox = findViewById(R.id.cb_copyright);
        portraitureCheckBox = findViewById(R.id.cb_portraiture_right);
        trademarkCheckBox = findViewById(R.id.cb_trademark_right);
        reputationCheckBox = findViewById(R.id.cb_reputation_right);
        otherEquityCheckBox = findViewById(R.id.cb_other_equity_right);

        rightHolderNameInput = findViewById(R.id.right_holder_name);
        infringementDetailsInput = findViewById(R.id.infringement_details);
        emailInput = findViewById(R.id.et_email);

        agreeOneCheckBox = findViewById(R.id.cb_agree1);
        agreeTwoCheckBox = findViewById(R.id.cb_agree2);
        agreeThreeCheckBox = findViewById(R.id.cb_agree3);
        submitView = findViewById(R.id.submit);

        // Each view gets its own listener index, and the listener uses that index to decide what
        // the click does.
        authorizedAgentCheckBox.setOnClickListener(new ReportClickListener(this, 9));

        rightHolderCheckBox.setOnClickListener(new ReportClickListener(this, 10));

        authorizationLetterView.setOnClickListener(new ReportClickListener(this, 11));

        identityCertificateView.setOnClickListener(new ReportClickListener(this, 12));

        copyrightCheckBox.setOnClickListener(new ReportClickListener(this, 13));

        portraitureCheckBox.setOnClickListener(new ReportClickListener(this, 1));

        trademarkCheckBox.setOnClickListener(new ReportClickListener(this, 2));

        otherEquityCheckBox.setOnClickListener(new ReportClickListener(this, 3));

        reputationCheckBox.setOnClickListener(new ReportClickListener(this, 4));

        agreeOneCheckBox.setOnClickListener(new ReportClickListener(this, 5));

        agreeTwoCheckBox.setOnClickListener(new ReportClickListener(this, 6));

        agreeThreeCheckBox.setOnClickListener(new ReportClickListener(this, 7));

        submitView.setOnClickListener(new ReportClickListener(this, 8));

    }

}
