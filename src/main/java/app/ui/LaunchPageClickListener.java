/*
 * Serves as the click handler for many controls on the launch screen, with action choosing what a
 * click does. Most actions start a bounce animation on a launch page card, dismiss
 * permissionDialog, request storage or media permissions, or open this app's system settings page
 * before closing the dialog. Action 21 is the main entry path: it checks the network, fetches the
 * JSON config through JsonDownloadTask if the data is not loaded yet, and otherwise checks storage
 * permission and shows an interstitial ad. Other actions open the language selector, the more-apps
 * screen or the premium screen, or complete a downloaded app update.
 */
package app.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MoreApps;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.launguages.LanguageSelectorActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.subscription2.PremiumPageActivity;

public final class LaunchPageClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Any value without its own case, including values above 25, falls to
     * default and bounces singleVideoCard.
     */
    public final int action;
    public final LaunchPage page;

    public LaunchPageClickListener(LaunchPage launchPage, int action) {
        this.action = action;
        this.page = launchPage;
    }

    @Override
    public final void onClick(View view) {
        LaunchPage launchPage = this.page;
        switch (this.action) {
            // Actions 0 to 5, 13 and 25 only start a bounce animation held by the page; nothing
            // else happens in this listener for them.
            case 0:
                launchPage.binding.reminderCard.startAnimation(launchPage.bounceAnimation3);
                return;
            case 1:
                launchPage.binding.ageCalCard.startAnimation(launchPage.bounceAnimation5);
                return;
            case 2:
                launchPage.binding.messagesCard.startAnimation(launchPage.bounceAnimation6);
                return;
            case 3:
                launchPage.binding.moreFrameImage.startAnimation(launchPage.bounceAnimation7);
                return;
            case 4:
                launchPage.binding.moreFrameImageOne.startAnimation(launchPage.bounceAnimation8);
                return;
            case 5:
                launchPage.binding.moreGifsImage.startAnimation(launchPage.bounceAnimation9);
                return;
            case 6:
                // Starts the language selector using the application context as the Intent's
                // context.
                LaunchPage launchPage2 = this.page;
                Intent intent = new Intent(launchPage2.getApplicationContext(), LanguageSelectorActivity.class);
                launchPage2.startActivity(intent);
                return;
            case 7:
                // Completes a downloaded update. Nothing happens while updateManager is null.
                AppUpdateManager updateManager = launchPage.updateManager;
                if (updateManager != null) {
                    updateManager.completeUpdate();
                }
                return;
            case 8:
                LaunchPage launchPage3 = this.page;
                // Request code 10 is also the code action 21 uses for its first storage request,
                // so both go through the same result handling. The dialog is closed right away,
                // without waiting for the user's answer.
                ActivityCompat.requestPermissions(launchPage3, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 10);
                this.page.permissionDialog.dismiss();
                return;
            case 9:
                this.page.permissionDialog.dismiss();
                return;
            case 10:
                LaunchPage launchPage5 = this.page;
                Intent intent2 = new Intent();
                // Opens the system App info page for this package through a package: URI, in a new
                // task kept out of history and recents, and then closes the dialog.
                intent2.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent2.addCategory("android.intent.category.DEFAULT");
                intent2.setData(Uri.parse("package:" + launchPage5.getPackageName()));
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent2.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                launchPage5.startActivity(intent2);
                this.page.permissionDialog.dismiss();
                return;
            case 11:
                this.page.permissionDialog.dismiss();
                return;
            case 12:
                LaunchPage launchPage7 = this.page;
                // Code 55 asks for the two storage permissions plus READ_MEDIA_IMAGES in a single
                // request.
                ActivityCompat.requestPermissions(launchPage7, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES"}, 55);
                this.page.permissionDialog.dismiss();
                return;
            case 13:
                launchPage.binding.moreAppsCard.startAnimation(launchPage.bounceAnimation10);
                return;
            case 14:
                this.page.permissionDialog.dismiss();
                return;
            case 15:
                LaunchPage launchPage9 = this.page;
                Intent intent3 = new Intent();
                intent3.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent3.addCategory("android.intent.category.DEFAULT");
                intent3.setData(Uri.parse("package:" + launchPage9.getPackageName()));
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent3.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent3.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                launchPage9.startActivity(intent3);
                this.page.permissionDialog.dismiss();
                return;
            case 16:
                this.page.permissionDialog.dismiss();
                return;
            case 17:
                LaunchPage launchPage11 = this.page;
                // Code 50 asks for READ_MEDIA_IMAGES together with
                // READ_MEDIA_VISUAL_USER_SELECTED, the partial photo access permission.
                ActivityCompat.requestPermissions(launchPage11, new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"}, 50);
                this.page.permissionDialog.dismiss();
                return;
            case 18:
                this.page.permissionDialog.dismiss();
                return;
            case 19:
                LaunchPage launchPage13 = this.page;
                Intent intent4 = new Intent();
                intent4.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent4.addCategory("android.intent.category.DEFAULT");
                intent4.setData(Uri.parse("package:" + launchPage13.getPackageName()));
                intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent4.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent4.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                launchPage13.startActivity(intent4);
                this.page.permissionDialog.dismiss();
                return;
            case 20:
                this.page.permissionDialog.dismiss();
                return;
            case 21:
                // pendingPermissionAction is set to 14 before any check, so it keeps that value
                // even when the network check fails below.
                launchPage.pendingPermissionAction = 14;
                // Without a network connection, only the nnet toast is shown.
                if (LaunchPage.isNetworkAvailable(launchPage)) {
                    // isDataLoaded is static on LaunchPage. Once the data is loaded, later clicks
                    // skip the download and go straight to the permission check.
                    if (LaunchPage.isDataLoaded) {
                        System.out.println("qwertyqwerty:  " + launchPage.pendingPermissionAction);
                        // The count is read from defaultPrefs and written through prefsEditor, so
                        // it can outlast this screen.
                        launchPage.permissionCount = launchPage.defaultPrefs.getInt("permissionCount", 0);
                        // The check applies only up to API 29 and only when both READ and WRITE
                        // storage are denied. If either one is granted, or on newer versions, the
                        // click goes straight to the ad.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q
                                && ContextCompat.checkSelfPermission(launchPage.getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(launchPage.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                            // Ask for storage permission only once; afterwards show the explanation dialog
                            if (launchPage.permissionCount < 1) {
                                int newCount = launchPage.permissionCount + 1;
                                launchPage.permissionCount = newCount;
                                launchPage.prefsEditor.putInt("permissionCount", newCount).apply();
                                ActivityCompat.requestPermissions(launchPage, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 10);
                                return;
                            }
                            // Once one request has been made (for example, permissionCount 1),
                            // clicks land here and show the page's dialog instead of a system
                            // prompt.
                            launchPage.permissionFlag = 0;
                            launchPage.showPermissionDialog();
                            return;
                        }
                        // Passes code 5 to showInterstitialAd, which decides what follows the ad.
                        launchPage.showInterstitialAd(5);
                        return;
                    }
                    try {
                        // Both branches start JsonDownloadTask with code 0 and the configured
                        // jsonLink; only the logged text differs.
                        String jsonLink = MyApplication.getConfig().jsonLink;
                        if (jsonLink != null) {
                            System.out.println("json link:".concat(jsonLink));
                            new JsonDownloadTask(launchPage, jsonLink, 0).execute(new String[0]);
                            return;
                        }
                        System.out.println("json Resource_Class link:https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/birthdaymaker.txt?alt=media&token");
                        new JsonDownloadTask(launchPage, MyApplication.getConfig().jsonLink, 0).execute(new String[0]);
                        return;
                    } catch (Exception e) {
                        Log.e("error", e.getMessage());
                        LaunchPage launchPage16 = this.page;
                        launchPage16.showCustomToast(launchPage16.getResources().getString(R.string.errorwhile));
                        return;
                    }
                }
                LaunchPage launchPage17 = this.page;
                launchPage17.showCustomToast(launchPage17.getResources().getString(R.string.nnet));
                return;
            case 22:
                LaunchPage launchPage18 = this.page;
                try {
                    // Opens MoreApps with a slide-in transition; a failure to start it is only
                    // logged.
                    launchPage18.startActivity(new Intent(launchPage18, MoreApps.class));
                    launchPage18.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                    return;
                } catch (Exception e2) {
                    Log.e("error", e2.getMessage());
                    return;
                }
            case 23:
                LaunchPage launchPage19 = this.page;
                System.out.println("not clicked");
                // Sets pending action 3 before opening PremiumPageActivity with a fade transition.
                launchPage19.pendingPermissionAction = 3;
                Intent intent5 = new Intent(launchPage19.getApplicationContext(), PremiumPageActivity.class);
                launchPage19.startActivity(intent5);
                launchPage19.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                return;
            case 24:
                LaunchPage launchPage20 = this.page;
                // Unlike the other bounce actions, this one loads a fresh bounce animation on each
                // click and attaches a BounceListener whose callbacks carry code 6.
                Animation loadAnimation = AnimationUtils.loadAnimation(launchPage20.getApplicationContext(), R.anim.bounce);
                loadAnimation.setAnimationListener(new LaunchPage.BounceListener(launchPage20, 6));
                launchPage20.cardView.startAnimation(loadAnimation);
                return;
            case 25:
                launchPage.binding.videoImageClickCard.startAnimation(launchPage.bounceAnimation1);
                return;
            default:
                launchPage.binding.singleVideoCard.startAnimation(launchPage.bounceAnimation2);
                return;
        }
    }
}
