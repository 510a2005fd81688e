/*
 * Runs a follow-up action when an animation ends, chosen by the caseIndex fixed at construction,
 * with host, payload and dialog stored untyped and cast per case. The like cases take a
 * StickerData payload and an adapter host, then register two one-shot listeners on Firebase
 * database paths under the template's key: one at the device's own child and one at "totallikes".
 * Each of those callbacks gets a numeric tag, this handler and its query. Cases 2 and 3 turn the
 * text of an EditText into a feedback mail intent with app, device and storage details, or show a
 * toast when it is blank. Start and repeat do nothing.
 */
package app.templates;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.Toast;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MoreApps;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import app.dispatch2.LikeCallback;

import java.io.File;

import app.borders.ThumbnailAdapter;
import app.holder.TypedHolder;
import app.ui.StickerData;
import app.ui2.MultiHolder;
import app.ui2.TaskHolder;
import com.google.firebase.database.DatabaseReference;
import com.google.android.material.bottomsheet.BottomSheetDialog;
// Animation listener whose end action is chosen by caseIndex: like lookups or feedback mail.
public final class AnimationEndHandler implements Animation.AnimationListener {

    /**
     * Picks the branch in onAnimationEnd: 0, 1, 4, 5 and 6 are like lookups, 2 and 3 send
     * feedback, and every other value, negative ones included, takes the default branch.
     */
    public final int caseIndex;
    public final Object host;
    public final Object payload;
    /**
     * Read only by cases 2 and 3, which cast it to BottomSheetDialog after the mail chooser opens;
     * the like cases never touch it, so null is acceptable for them.
     */
    public final Object dialog;

    /**
     * No casts happen here, so a host or payload of the wrong type for caseIndex is accepted now
     * and only throws a ClassCastException once the animation ends.
     */
    public AnimationEndHandler(Object host, Object payload, Object dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.host = host;
        this.payload = payload;
        this.dialog = dialog;
    }

    /**
     * Empty switch: no case reacts to the animation starting.
     */
    @Override
    public final void onAnimationStart(Animation animation) {
        switch (caseIndex) {
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (caseIndex) {
            // Keys the lookup by the template's previewUrl, which the fragment's loaders fill from
            // the JSON "zipname" field, not from "id". The device entry goes to a LikeCallback and
            // the total to a MultiHolder, both tagged 6.
            case 0: {
                // These casts sit outside the try, so a mismatched host or payload throws out of
                // onAnimationEnd instead of being printed.
                StickerData payload = (StickerData) this.payload;
                FeedAdapter host = (FeedAdapter) this.host;
                try {
                    // Path is previewUrl/deviceId; a single-value listener reads it once and then
                    // detaches, so the lookup repeats only when another animation ends.
                    DatabaseReference query = host.database.child(payload.previewUrl)
                            .child(host.deviceId);
                    query.addListenerForSingleValueEvent(new LikeCallback(6, this, query, false));
                    // Second one-shot read, of the same template node's "totallikes" child; the
                    // two listeners are registered independently and nothing here orders their
                    // callbacks.
                    DatabaseReference query2 = host.database.child(payload.previewUrl)
                            .child("totallikes");
                    query2.addListenerForSingleValueEvent(new MultiHolder(this, 6, query2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Same pair of reads against the ThumbnailAdapter's reference, keyed by stickerId (the
            // JSON "id"), with the device child named by the adapter's androidId; both queries use
            // LikeCallback with tag 12.
            case 1: {
                StickerData payload = (StickerData) this.payload;
                ThumbnailAdapter thumbnailAdapter = (ThumbnailAdapter) this.host;
                try {
                    payload.stickerId = payload.stickerId;
                    DatabaseReference query = thumbnailAdapter.remoteConfig.child(payload.stickerId)
                            .child(thumbnailAdapter.androidId);
                    query.addListenerForSingleValueEvent(new LikeCallback(12, this, query, false));
                    payload.stickerId = payload.stickerId;
                    DatabaseReference query2 = thumbnailAdapter.remoteConfig.child(payload.stickerId)
                            .child("totallikes");
                    query2.addListenerForSingleValueEvent(new LikeCallback(12, this, query2, false));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Feedback from LaunchPage: the text is trimmed first, so input made only of spaces or
            // line breaks counts as empty and only shows the toast.
            case 2: {
                String text = ((EditText) this.payload).getText().toString().trim();
                boolean empty = text.isEmpty();
                LaunchPage launchPage = (LaunchPage) this.host;
                if (empty) {
                    // The blank case inflates the feedbacktoast layout and shows it as a short
                    // custom toast centred vertically; no intent is built.
                    View inflate = launchPage.getLayoutInflater().inflate(R.layout.feedbacktoast,
                            (ViewGroup) launchPage.findViewById(R.id.toast_layout_root_feedback));
                    Toast toast = new Toast(launchPage.getApplicationContext());
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(inflate);
                    toast.show();
                } else {
                    try {
                        // ACTION_SEND with a single recipient and the app name as subject; the
                        // body is written in two steps below.
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@support.example"});
                        intent.putExtra("android.intent.extra.SUBJECT", launchPage.getString(R.string.appname));
                        try {
                            // The body starts as the version line; if the package lookup throws
                            // NameNotFoundException, no TEXT extra is set at this point.
                            intent.putExtra("android.intent.extra.TEXT", "App Version: " + launchPage.getPackageManager().getPackageInfo(launchPage.getPackageName(), 0).versionName);
                        } catch (PackageManager.NameNotFoundException ignored) {
                        }
                        String deviceInfo = "Manufacturer: " + Build.MANUFACTURER + "\nDevice Model: " + Build.MODEL + "\nDevice Brand: " + Build.BRAND + "\nAndroid Version: " + Build.VERSION.RELEASE + "\nSDK Version: " + Build.VERSION.SDK_INT + "\n";
                        // Uses the external storage root; used space is total minus free, so 64 GB
                        // total with 20 GB free reports 44 GB used.
                        File externalStorageDirectory = Environment.getExternalStorageDirectory();
                        long totalSpace = externalStorageDirectory.getTotalSpace();
                        long freeSpace = externalStorageDirectory.getFreeSpace();
                        String storageInfo = " Storage Total: " + LaunchPage.formatFileSize(launchPage, totalSpace) + "\n Storage Used: " + LaunchPage.formatFileSize(launchPage, totalSpace - freeSpace) + "\n Storage Free: " + LaunchPage.formatFileSize(launchPage, freeSpace) + "\n";
                        // Reads the version line back out of the intent so the whole body can be
                        // written as one TEXT extra: version, blank line, device lines, storage
                        // lines, a notice, then the user's text with a thank-you suffix.
                        String stringExtra = intent.getStringExtra("android.intent.extra.TEXT");
                        intent.putExtra("android.intent.extra.TEXT", stringExtra + "\n\n" + deviceInfo + storageInfo + "\n\n The data collected serves the sole purpose of error-checking and poses no threat to your device's security or functionality.\n\n" + text + " , Thank you for your feedback...");
                        intent.setType("text/html");
                        // Restricts the send intent to one app package before wrapping it in a
                        // chooser titled "Send mail".
                        intent.setPackage("com.google.android.gm");
                        // The bottom sheet is dismissed only after startActivity returns; if
                        // starting the chooser throws, the catch logs it under the tag "error" and
                        // the sheet stays open.
                        launchPage.startActivity(Intent.createChooser(intent, "Send mail"));
                        ((BottomSheetDialog) this.dialog).dismiss();
                    } catch (Exception e) {
                        Log.e("error", e.getMessage());
                    }
                }
                break;
            }
            // Same feedback flow as case 2 for a MoreApps host, except that sizes go through
            // MoreApps.formatFileSize, which takes no context, and any exception is swallowed
            // without logging.
            case 3: {
                String text = ((EditText) this.payload).getText().toString().trim();
                boolean empty = text.isEmpty();
                MoreApps moreApps = (MoreApps) this.host;
                if (empty) {
                    View inflate = moreApps.getLayoutInflater().inflate(R.layout.feedbacktoast,
                            (ViewGroup) moreApps.findViewById(R.id.toast_layout_root_feedback));
                    Toast toast = new Toast(moreApps.getApplicationContext());
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(inflate);
                    toast.show();
                } else {
                    try {
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@support.example"});
                        intent.putExtra("android.intent.extra.SUBJECT", moreApps.getString(R.string.appname));
                        try {
                            intent.putExtra("android.intent.extra.TEXT", "App Version: " + moreApps.getPackageManager().getPackageInfo(moreApps.getPackageName(), 0).versionName);
                        } catch (PackageManager.NameNotFoundException ignored) {
                        }
                        String deviceInfo = "Manufacturer: " + Build.MANUFACTURER + "\nDevice Model: " + Build.MODEL + "\nDevice Brand: " + Build.BRAND + "\nAndroid Version: " + Build.VERSION.RELEASE + "\nSDK Version: " + Build.VERSION.SDK_INT + "\n";
                        File externalStorageDirectory = Environment.getExternalStorageDirectory();
                        long totalSpace = externalStorageDirectory.getTotalSpace();
                        long freeSpace = externalStorageDirectory.getFreeSpace();
                        String storageInfo = " Storage Total: " + MoreApps.formatFileSize(totalSpace) + "\n Storage Used: " + MoreApps.formatFileSize(totalSpace - freeSpace) + "\n Storage Free: " + MoreApps.formatFileSize(freeSpace) + "\n";
                        String stringExtra = intent.getStringExtra("android.intent.extra.TEXT");
                        intent.putExtra("android.intent.extra.TEXT", stringExtra + "\n\n" + deviceInfo + storageInfo + "\n\n The data collected serves the sole purpose of error-checking and poses no threat to your device's security or functionality.\n\n" + text + " , Thank you for your feedback...");
                        intent.setType("text/html");
                        intent.setPackage("com.google.android.gm");
                        moreApps.startActivity(Intent.createChooser(intent, "Send mail"));
                        ((BottomSheetDialog) this.dialog).dismiss();
                    } catch (Exception ignored) {
                    }
                }
                break;
            }
            // ThumbnailAdapter lookup keyed by stickerId as in case 1, but the device entry goes
            // to a TaskHolder and the total to a MultiHolder, both tagged 16.
            case 4: {
                StickerData payload = (StickerData) this.payload;
                ThumbnailAdapter thumbnailAdapter = (ThumbnailAdapter) this.host;
                try {
                    payload.stickerId = payload.stickerId;
                    DatabaseReference query = thumbnailAdapter.remoteConfig.child(payload.stickerId)
                            .child(thumbnailAdapter.androidId);
                    query.addListenerForSingleValueEvent(new TaskHolder(this, 16, query));
                    payload.stickerId = payload.stickerId;
                    DatabaseReference query2 = thumbnailAdapter.remoteConfig.child(payload.stickerId)
                            .child("totallikes");
                    query2.addListenerForSingleValueEvent(new MultiHolder(this, 16, query2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // FeedAdapter lookup keyed by stickerId rather than the previewUrl used in case 0;
            // TaskHolder handles the device entry and MultiHolder the total, tag 18.
            case 5: {
                StickerData payload = (StickerData) this.payload;
                FeedAdapter host = (FeedAdapter) this.host;
                try {
                    payload.stickerId = payload.stickerId;
                    DatabaseReference query = host.database.child(payload.stickerId)
                            .child(host.deviceId);
                    query.addListenerForSingleValueEvent(new TaskHolder(this, 18, query));
                    payload.stickerId = payload.stickerId;
                    DatabaseReference query2 = host.database.child(payload.stickerId)
                            .child("totallikes");
                    query2.addListenerForSingleValueEvent(new MultiHolder(this, 18, query2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // FeedAdapter lookup keyed by previewUrl, with MultiHolder for the device entry and
            // TypedHolder for the total, tag 19.
            case 6: {
                StickerData payload = (StickerData) this.payload;
                FeedAdapter host = (FeedAdapter) this.host;
                try {
                    DatabaseReference query = host.database.child(payload.previewUrl)
                            .child(host.deviceId);
                    query.addListenerForSingleValueEvent(new MultiHolder(this, 19, query));
                    DatabaseReference query2 = host.database.child(payload.previewUrl)
                            .child("totallikes");
                    query2.addListenerForSingleValueEvent(new TypedHolder(this, 19, query2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Fallback for every unlisted caseIndex: previewUrl key, LikeCallback for the device
            // entry and TypedHolder for the total, tag 22.
            default: {
                StickerData payload = (StickerData) this.payload;
                FeedAdapter host = (FeedAdapter) this.host;
                try {
                    DatabaseReference query = host.database.child(payload.previewUrl)
                            .child(host.deviceId);
                    query.addListenerForSingleValueEvent(new LikeCallback(22, this, query, false));
                    DatabaseReference query2 = host.database.child(payload.previewUrl)
                            .child("totallikes");
                    query2.addListenerForSingleValueEvent(new TypedHolder(this, 22, query2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Empty switch: animation repeats are ignored.
     */
    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (caseIndex) {
        }
    }
}
