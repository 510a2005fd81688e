/*
 * Handles every click on the song report screen, with the action number saying which control was
 * tapped. The type and role checkboxes act as single-choice groups and store a labelled line on
 * the ReportPage, while the agreement boxes only ever turn on. Submit checks the inputs in a fixed
 * order, writes five report lines to a private output.txt, reads them back and uploads the text to
 * Firebase Storage, then passes both picked images to the page's uploadFile. The two image-pick
 * actions record in pickTarget which image the gallery result belongs to.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.ReportPage;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ReportClickListener implements View.OnClickListener {

    /**
     * 0 is back, 1 to 4 and the default branch are infringement types, 5 to 7 are agreements, 8 is
     * submit, 9 and 10 are roles, and 11 and 12 are image picks.
     */
    public final int action;
    public final ReportPage page;

    public ReportClickListener(ReportPage page, int action) {
        this.action = action;
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        ReportPage page = this.page;
        switch (this.action) {
            case 0:
                page.onBackPressed();
                break;
            case 1:
                // Checking one type box and clearing the other four keeps exactly one type
                // selected; every type action repeats this pattern.
                page.firstTypeBox.setChecked(true);
                page.secondTypeBox.setChecked(false);
                page.thirdTypeBox.setChecked(false);
                page.fourthTypeBox.setChecked(false);
                page.fifthTypeBox.setChecked(false);
                // The line is built from the box's current label, so it follows the displayed
                // text.
                page.infringementTypeLine = "Infringement type: " + page.firstTypeBox.getText().toString();
                break;
            case 2:
                page.secondTypeBox.setChecked(true);
                page.firstTypeBox.setChecked(false);
                page.thirdTypeBox.setChecked(false);
                page.fourthTypeBox.setChecked(false);
                page.fifthTypeBox.setChecked(false);
                page.infringementTypeLine = "Infringement type: " + page.secondTypeBox.getText().toString();
                break;
            case 3:
                page.thirdTypeBox.setChecked(true);
                page.secondTypeBox.setChecked(false);
                page.firstTypeBox.setChecked(false);
                page.fourthTypeBox.setChecked(false);
                page.fifthTypeBox.setChecked(false);
                page.infringementTypeLine = "Infringement type: " + page.thirdTypeBox.getText().toString();
                break;
            case 4:
                page.fourthTypeBox.setChecked(true);
                page.firstTypeBox.setChecked(false);
                page.secondTypeBox.setChecked(false);
                page.thirdTypeBox.setChecked(false);
                page.fifthTypeBox.setChecked(false);
                page.infringementTypeLine = "Infringement type: " + page.fourthTypeBox.getText().toString();
                break;
            case 5:
                page.firstAgreeBox.setChecked(true);
                // These flags are Strings, not booleans, and submit compares each with "true"; no
                // action here sets them back.
                page.firstAgreed = "true";
                break;
            case 6:
                page.secondAgreeBox.setChecked(true);
                page.secondAgreed = "true";
                break;
            case 7:
                page.thirdAgreeBox.setChecked(true);
                page.thirdAgreed = "true";
                break;
            case 8:
                String P1 = page.holderNameInput.getText().toString();
                String P2 = page.detailsInput.getText().toString();
                String P3 = page.emailInput.getText().toString();
                // The first check is that all three text fields are non-empty; nothing else is
                // checked until they are.
                if (P1.isEmpty() || P2.isEmpty() || P3.isEmpty()) {
                    Toast.makeText(page, page.getResources().getString(R.string.pleasefillthereq), Toast.LENGTH_SHORT).show();
                } else {

                    // These two lines are stored before the email check, so they keep the new
                    // values even when a later check rejects the submit.
                    page.holderNameLine = "Right holder name: " + P1;
                    page.detailsLine = "Infringement Details: " + P2;
                    if (P3.matches("^[a-zA-Z0-9._%+-]+@gmail.com")) {
                        page.emailLine = "Email: " + P3;
                        // All three agreement actions must have run; otherwise the agreecond
                        // message is shown.
                        if (page.firstAgreed.equals("true") && page.secondAgreed.equals("true") && page.thirdAgreed.equals("true")) {
                            // The last check is that a role and a type have been chosen and both
                            // images have been picked.
                            if ((page.holderAgentLine != null) && (page.infringementTypeLine != null)
                                    && (page.evidenceImage != null) && (page.certificateImage != null)) {

                                // This fixes the order of the five lines written below; the loop
                                // bound of 5 matches the array's length.
                                String[] data = {page.holderAgentLine, page.holderNameLine, page.infringementTypeLine, page.detailsLine, page.emailLine};
                                try {
                                    String filename = "output.txt";
                                    // MODE_PRIVATE without append replaces any earlier output.txt,
                                    // so each submit starts from an empty file.
                                    FileOutputStream fos = page.openFileOutput(filename, Context.MODE_PRIVATE); // fos will open output.txt file to write from data
                                    OutputStreamWriter osw = new OutputStreamWriter(fos);
                                    for (int i = 0; i < 5; i++) {
                                        osw.write(data[i]);
                                        osw.write("\n");
                                    }
                                    osw.close(); // Close output.txt file after writting
                                    fos.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // Concatenating with "" turns a null songName into the text "null"
                                // instead of throwing.
                                Toast.makeText(page, page.songName + "", Toast.LENGTH_SHORT).show();
                                // The device's ANDROID_ID becomes a path segment, so reports from
                                // different devices are stored separately.
                                String deviceID = Settings.Secure.getString(page.getContentResolver(),
                                        Settings.Secure.ANDROID_ID);
                                String mydata;
                                try {
                                    FileInputStream inputStream = page.openFileInput("output.txt");//To read file data
                                    InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                                    String recieveString = "";
                                    StringBuilder stringBuilder = new StringBuilder();
                                    // readLine drops line endings, so each one is added back; the
                                    // text ends with a newline after the fifth line.
                                    while ((recieveString = bufferedReader.readLine()) != null) {
                                        stringBuilder.append(recieveString).append("\n");
                                    }
                                    inputStream.close();
                                    inputStreamReader.close();
                                    bufferedReader.close();  // closed output.txt file
                                    mydata = stringBuilder.toString(); // Copy data from bufferedReader to mydata
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // A read failure leaves mydata null, which skips the text
                                    // upload but not the image uploads below.
                                    mydata = null;
                                }
                                //Set date
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
                                String currentDate = sdf.format(new Date());
                                //Upload created file to Firebase Storage
                                if (mydata != null) {
                                    // The path layout is Report
                                    // Song/<songName>/<deviceID>/<timestamp>/output.txt.
                                    page.storageReference = page.storage.getReference("Report Song/"
                                            + page.songName + "/" + deviceID + "/" + currentDate + "/output.txt");
                                    // getBytes uses the platform's default charset.
                                    byte[] bytes = mydata.getBytes();
                                    StorageReference fileStorage = page.storageReference;
                                    UploadTask run = fileStorage.putBytes(bytes);
                                    // Index 1 gives the textsu toast on success, and index 0 gives
                                    // the textfailed toast on failure.
                                    UploadSuccessListener uploadSuccessListener = new UploadSuccessListener(page, 1);
                                    run.addOnSuccessListener(uploadSuccessListener);
                                    //When Failure is happening.
                                    UploadFailureListener uploadFailureListener = new UploadFailureListener(page, 0);
                                    run.addOnFailureListener(uploadFailureListener);
                                }
                                // The same deviceID and timestamp used for the text file's path
                                // are passed with each image.
                                page.uploadFile(deviceID, currentDate, page.certificateImage, "Certificate.jpg"); // Certificate image
                                page.uploadFile(deviceID, currentDate, page.evidenceImage, "Evidence.jpg"); //Evidence image
                            } else Toast.makeText(page, page.getResources().getString(R.string.fillallthereq), Toast.LENGTH_SHORT).show();
                        } else Toast.makeText(page, page.getResources().getString(R.string.agreecond), Toast.LENGTH_SHORT).show();
                    } else Toast.makeText(page, page.getResources().getString(R.string.entervaliddata), Toast.LENGTH_SHORT).show();
                }
                break;
            case 9:
                page.firstRoleBox.setChecked(true);
                page.secondRoleBox.setChecked(false);
                // The two role boxes use the same single-choice pattern as the type boxes.
                page.holderAgentLine = "Holder/Agent: " + page.firstRoleBox.getText().toString();
                break;
            case 10:
                page.secondRoleBox.setChecked(true);
                page.firstRoleBox.setChecked(false);
                page.holderAgentLine = "Holder/Agent: " + page.secondRoleBox.getText().toString();
                break;
            case 11:
                // Both picks use request code 1, so the code alone cannot tell them apart;
                // pickTarget records which image is being chosen.
                page.pickTarget = 1; // Mark which image is being picked
                Intent getImageFromGallery = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                getImageFromGallery.putExtra("val", 1);
                // The chosen image comes back through the page's activity result.
                page.startActivityForResult(getImageFromGallery, 1);
                break;
            case 12:
                page.pickTarget = 2; // Mark which image is being picked
                Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pickPhoto.putExtra("val", 2);
                page.startActivityForResult(pickPhoto, 1);
                break;
            default:
                // Any action number not listed above selects the fifth type.
                page.firstTypeBox.setChecked(false);
                page.secondTypeBox.setChecked(false);
                page.thirdTypeBox.setChecked(false);
                page.fourthTypeBox.setChecked(false);
                page.fifthTypeBox.setChecked(true);
                page.infringementTypeLine = "Infringement type: " + page.fifthTypeBox.getText().toString();
                break;
        }
    }
}
