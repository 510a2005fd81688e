/*
 * Starts sharing Sharing_act's rendered video when an animation ends, with the target chosen by
 * the mode fixed at construction. Modes 0 to 5 each check that one hard-coded package is
 * installed. If it is, they give that package's matching activities read and write access to
 * shareUri, then open a chooser with a SEND intent limited to that package, carrying shareUri as
 * the stream and typed by getUriMimeType. If it is not, a custom toast shows the matching
 * not-installed string. Any other mode runs a TaggedTask off the main thread through RxJava and
 * hands the result to a TaggedDelegate on the main thread.
 */
package app.ui;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.Toast;

import app.editor.bridge.TaggedDelegate;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Sharing_act;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.main.TaggedTask;

import java.util.Iterator;

/**
 * Each instance serves one animation. The mode picks the share branch, and the activity supplies
 * shareUri, the video view, the package manager and the views for the toast.
 */
public final class ShareAnimationListener implements Animation.AnimationListener {

    /**
     * 0 to 5 each select one fixed target package; any other value runs the background task.
     */
    public final int mode;

    public final Sharing_act activity;

    public ShareAnimationListener(Sharing_act activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private final void onFacebookAnimationRepeat(Animation animation) {
    }

    private final void onFacebookAnimationStart(Animation animation) {
    }

    private final void onWhatsappAnimationRepeat(Animation animation) {
    }

    private final void onWhatsappAnimationStart(Animation animation) {
    }

    private final void onInstagramAnimationRepeat(Animation animation) {
    }

    private final void onInstagramAnimationStart(Animation animation) {
    }

    private final void onTelegramAnimationRepeat(Animation animation) {
    }

    private final void onTelegramAnimationStart(Animation animation) {
    }

    private final void onSnapchatAnimationRepeat(Animation animation) {
    }

    private final void onSnapchatAnimationStart(Animation animation) {
    }

    private final void onDriveAnimationRepeat(Animation animation) {
    }

    private final void onDriveAnimationStart(Animation animation) {
    }

    private final void onTaskAnimationRepeat(Animation animation) {
    }

    private final void onTaskAnimationStart(Animation animation) {
    }

    /**
     * All work happens here, so the share starts only after the animation has finished playing.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.mode) {
            case 0:
                try {
                    // The result of this check decides between sharing and the not-installed
                    // toast; no intent is built when the package is absent.
                    if (Sharing_act.isPackageInstalled(this.activity, "com.facebook.katana")) {
                        // In this mode the flag is set only when the package is present, before
                        // the intent is built.
                        this.activity.isVideoReady = true;
                        Intent intent = new Intent("android.intent.action.SEND");
                        // Read and write access to shareUri is granted to each activity
                        // of the target package that answers a SEND intent of the video's type in
                        // the default category. The query uses a copy narrowed by type and
                        // package.
                        Iterator<ResolveInfo> it = this.activity.getPackageManager().queryIntentActivities(new Intent(intent).setPackage("com.facebook.katana").setType(this.activity.getUriMimeType(this.activity.shareUri)), PackageManager.MATCH_DEFAULT_ONLY).iterator();
                        while (it.hasNext()) {
                            Sharing_act sharing_act = this.activity;
                            sharing_act.grantUriPermission(it.next().activityInfo.packageName, sharing_act.shareUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        }
                        // The stream, type and package are added after the grant loop. They limit
                        // the chooser to the one package.
                        intent.putExtra("android.intent.extra.STREAM", this.activity.shareUri);
                        intent.setType(this.activity.getUriMimeType(this.activity.shareUri));
                        intent.setPackage("com.facebook.katana");
                        // The chooser title is the activity's title. Any exception from the query,
                        // the grants or the start falls to the outer catch of this case and is
                        // only printed.
                        this.activity.startActivity(Intent.createChooser(intent, this.activity.getTitle()));
                    } else {
                        try {
                            // With a non-null root, inflate attaches the layout to that root and
                            // returns the root. If custom_toast_container is not in the activity's
                            // layout, the root is null and the inflated layout itself is returned.
                            // Either way, toast_text is looked up inside what comes back.
                            View inflate = this.activity.getLayoutInflater().inflate(R.layout.custom_toastreward, (ViewGroup) this.activity.findViewById(R.id.custom_toast_container));
                            ((TextView) inflate.findViewById(R.id.toast_text)).setText(this.activity.getResources().getString(R.string.facebooknotinstalled));
                            Toast toast = new Toast(this.activity.getApplicationContext());
                            toast.setDuration(Toast.LENGTH_SHORT);
                            toast.setView(inflate);
                            // Shown bottom-centred and raised by a y offset of 450 pixels.
                            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 450);
                            toast.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
                return;
            // Same flow as mode 0, with four differences: the video view is paused first, the
            // action is set through setAction, the package is set before the stream, and the
            // intent also carries the read-grant flag.
            case 1:
                try {
                    if (Sharing_act.isPackageInstalled(this.activity, "com.whatsapp")) {
                        this.activity.isVideoReady = true;
                        // Pausing before the chooser opens stops playback while the user is away
                        // in the other app.
                        this.activity.videoView.pause();
                        Intent intent2 = new Intent();
                        intent2.setAction("android.intent.action.SEND");
                        // As in mode 0, the query runs on a copy narrowed to this package and the
                        // video's type, so the grants go only to activities that can take this
                        // share.
                        Iterator<ResolveInfo> it2 = this.activity.getPackageManager().queryIntentActivities(new Intent(intent2).setPackage("com.whatsapp").setType(this.activity.getUriMimeType(this.activity.shareUri)), PackageManager.MATCH_DEFAULT_ONLY).iterator();
                        while (it2.hasNext()) {
                            Sharing_act sharing_act2 = this.activity;
                            sharing_act2.grantUriPermission(it2.next().activityInfo.packageName, sharing_act2.shareUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        }
                        intent2.setPackage("com.whatsapp");
                        intent2.putExtra("android.intent.extra.STREAM", this.activity.shareUri);
                        intent2.setType(this.activity.getUriMimeType(this.activity.shareUri));
                        // Besides the explicit grants above, the intent itself carries read
                        // permission for whichever activity receives it.
                        intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        this.activity.startActivity(Intent.createChooser(intent2, this.activity.getTitle()));
                    } else {
                        try {
                            View inflate2 = this.activity.getLayoutInflater().inflate(R.layout.custom_toastreward, (ViewGroup) this.activity.findViewById(R.id.custom_toast_container));
                            ((TextView) inflate2.findViewById(R.id.toast_text)).setText(this.activity.getResources().getString(R.string.whatsappnotinstalled));
                            Toast toast2 = new Toast(this.activity.getApplicationContext());
                            toast2.setDuration(Toast.LENGTH_SHORT);
                            toast2.setView(inflate2);
                            toast2.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 450);
                            toast2.show();
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
                return;
            // Same sequence as mode 0 for a different package, with its own not-installed message.
            case 2:
                try {
                    if (Sharing_act.isPackageInstalled(this.activity, "com.instagram.android")) {
                        this.activity.isVideoReady = true;
                        Intent intent3 = new Intent("android.intent.action.SEND");
                        // Grant targets come from the same narrowed query as the other modes, here
                        // for the package checked above.
                        Iterator<ResolveInfo> it3 = this.activity.getPackageManager().queryIntentActivities(new Intent(intent3).setPackage("com.instagram.android").setType(this.activity.getUriMimeType(this.activity.shareUri)), PackageManager.MATCH_DEFAULT_ONLY).iterator();
                        while (it3.hasNext()) {
                            Sharing_act sharing_act3 = this.activity;
                            sharing_act3.grantUriPermission(it3.next().activityInfo.packageName, sharing_act3.shareUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        }
                        intent3.putExtra("android.intent.extra.STREAM", this.activity.shareUri);
                        intent3.setType(this.activity.getUriMimeType(this.activity.shareUri));
                        intent3.setPackage("com.instagram.android");
                        this.activity.startActivity(Intent.createChooser(intent3, this.activity.getTitle()));
                    } else {
                        try {
                            View inflate3 = this.activity.getLayoutInflater().inflate(R.layout.custom_toastreward, (ViewGroup) this.activity.findViewById(R.id.custom_toast_container));
                            ((TextView) inflate3.findViewById(R.id.toast_text)).setText(this.activity.getResources().getString(R.string.instanotinstalled));
                            Toast toast3 = new Toast(this.activity.getApplicationContext());
                            toast3.setDuration(Toast.LENGTH_SHORT);
                            toast3.setView(inflate3);
                            toast3.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 450);
                            toast3.show();
                        } catch (Exception e5) {
                            e5.printStackTrace();
                        }
                    }
                } catch (Exception e6) {
                    e6.printStackTrace();
                    return;
                }
                return;
            // Here isVideoReady is set before the install check, so it becomes true even when only
            // the toast is shown; mode 4 does the same.
            case 3:
                try {
                    this.activity.isVideoReady = true;
                    if (Sharing_act.isPackageInstalled(this.activity, "org.telegram.messenger")) {
                        Intent intent4 = new Intent("android.intent.action.SEND");
                        // Access is granted to this package's activities that accept a SEND of the
                        // video's type before the chooser is built.
                        Iterator<ResolveInfo> it4 = this.activity.getPackageManager().queryIntentActivities(new Intent(intent4).setPackage("org.telegram.messenger").setType(this.activity.getUriMimeType(this.activity.shareUri)), PackageManager.MATCH_DEFAULT_ONLY).iterator();
                        while (it4.hasNext()) {
                            Sharing_act sharing_act4 = this.activity;
                            sharing_act4.grantUriPermission(it4.next().activityInfo.packageName, sharing_act4.shareUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        }
                        intent4.putExtra("android.intent.extra.STREAM", this.activity.shareUri);
                        intent4.setType(this.activity.getUriMimeType(this.activity.shareUri));
                        intent4.setPackage("org.telegram.messenger");
                        this.activity.startActivity(Intent.createChooser(intent4, this.activity.getTitle()));
                    } else {
                        try {
                            View inflate4 = this.activity.getLayoutInflater().inflate(R.layout.custom_toastreward, (ViewGroup) this.activity.findViewById(R.id.custom_toast_container));
                            ((TextView) inflate4.findViewById(R.id.toast_text)).setText(this.activity.getResources().getString(R.string.telegramnotinstalled));
                            Toast toast4 = new Toast(this.activity.getApplicationContext());
                            toast4.setDuration(Toast.LENGTH_SHORT);
                            toast4.setView(inflate4);
                            toast4.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 450);
                            toast4.show();
                        } catch (Exception e7) {
                            e7.printStackTrace();
                        }
                    }
                } catch (Exception e8) {
                    e8.printStackTrace();
                    return;
                }
                return;
            // Same order as mode 3: the flag is set first, then the install check decides between
            // share and toast.
            case 4:
                try {
                    this.activity.isVideoReady = true;
                    if (Sharing_act.isPackageInstalled(this.activity, "com.snapchat.android")) {
                        Intent intent5 = new Intent("android.intent.action.SEND");
                        Iterator<ResolveInfo> it5 = this.activity.getPackageManager().queryIntentActivities(new Intent(intent5).setPackage("com.snapchat.android").setType(this.activity.getUriMimeType(this.activity.shareUri)), PackageManager.MATCH_DEFAULT_ONLY).iterator();
                        while (it5.hasNext()) {
                            Sharing_act sharing_act5 = this.activity;
                            sharing_act5.grantUriPermission(it5.next().activityInfo.packageName, sharing_act5.shareUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        }
                        intent5.putExtra("android.intent.extra.STREAM", this.activity.shareUri);
                        intent5.setType(this.activity.getUriMimeType(this.activity.shareUri));
                        intent5.setPackage("com.snapchat.android");
                        this.activity.startActivity(Intent.createChooser(intent5, this.activity.getTitle()));
                    } else {
                        try {
                            View inflate5 = this.activity.getLayoutInflater().inflate(R.layout.custom_toastreward, (ViewGroup) this.activity.findViewById(R.id.custom_toast_container));
                            ((TextView) inflate5.findViewById(R.id.toast_text)).setText(this.activity.getResources().getString(R.string.snapnotinstalled));
                            Toast toast5 = new Toast(this.activity.getApplicationContext());
                            toast5.setDuration(Toast.LENGTH_SHORT);
                            toast5.setView(inflate5);
                            toast5.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 450);
                            toast5.show();
                        } catch (Exception e9) {
                            e9.printStackTrace();
                        }
                    }
                } catch (Exception e10) {
                    e10.printStackTrace();
                    return;
                }
                return;
            // This mode never sets isVideoReady, whether or not the package is installed.
            case 5:
                try {
                    if (Sharing_act.isPackageInstalled(this.activity, "com.google.android.apps.docs")) {
                        Intent intent6 = new Intent("android.intent.action.SEND");
                        Iterator<ResolveInfo> it6 = this.activity.getPackageManager().queryIntentActivities(new Intent(intent6).setPackage("com.google.android.apps.docs").setType(this.activity.getUriMimeType(this.activity.shareUri)), PackageManager.MATCH_DEFAULT_ONLY).iterator();
                        while (it6.hasNext()) {
                            Sharing_act sharing_act6 = this.activity;
                            sharing_act6.grantUriPermission(it6.next().activityInfo.packageName, sharing_act6.shareUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        }
                        intent6.putExtra("android.intent.extra.STREAM", this.activity.shareUri);
                        intent6.setType(this.activity.getUriMimeType(this.activity.shareUri));
                        // The package is set last, after the stream and type, so the chooser
                        // offers only this package's share targets.
                        intent6.setPackage("com.google.android.apps.docs");
                        this.activity.startActivity(Intent.createChooser(intent6, this.activity.getTitle()));
                    } else {
                        try {
                            View inflate6 = this.activity.getLayoutInflater().inflate(R.layout.custom_toastreward, (ViewGroup) this.activity.findViewById(R.id.custom_toast_container));
                            ((TextView) inflate6.findViewById(R.id.toast_text)).setText(this.activity.getResources().getString(R.string.goonotinstalled));
                            Toast toast6 = new Toast(this.activity.getApplicationContext());
                            toast6.setDuration(Toast.LENGTH_SHORT);
                            toast6.setView(inflate6);
                            toast6.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 450);
                            toast6.show();
                        } catch (Exception e11) {
                            e11.printStackTrace();
                        }
                    }
                } catch (Exception e12) {
                    e12.printStackTrace();
                    return;
                }
                return;
            // Reached by any mode outside 0 to 5, negative values included.
            default:
                try {
                    int i = Sharing_act.DEFAULT_CODE;
                    Sharing_act sharing_act7 = this.activity;
                    try {
                        // Run the task in the background and deliver its result on the main thread.
                        Observable.create(new TaggedTask(sharing_act7)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TaggedDelegate(sharing_act7, 6));
                        return;
                    } catch (Exception e13) {
                        e13.printStackTrace();
                        return;
                    }
                } catch (Exception e14) {
                    e14.printStackTrace();
                    return;
                }
        }
    }

    /**
     * No mode reacts to a repeat; sharing waits for the end callback.
     */
    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (this.mode) {
        }
    }

    /**
     * No mode reacts to the start either, so nothing happens until the animation ends.
     */
    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.mode) {
        }
    }
}
