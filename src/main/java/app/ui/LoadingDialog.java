/*
 * Wraps a progress dialog that has a message label and a FreshDownloadView. The constructor builds
 * the dialog at once: mode 1 uses the video-maker layout and may add a banner ad, and any other
 * mode uses the save layout. show rebuilds the dialog if dismissDialog has dropped it, rewrites
 * the message and shows it. setProgress forwards a percentage only while the dialog is showing.
 * dismissDialog hides a showing dialog and releases it, so the next show builds a fresh one.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.FreshDownloadView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

public final class LoadingDialog {
    /**
     * Kept so show can rebuild the dialog after it is dismissed.
     */
    public final Context context;
    /**
     * Null after dismissDialog until show builds a new one.
     */
    public Dialog dialog;
    public TextView messageView;
    public FreshDownloadView progressView;
    /**
     * Starts as the pleasewait string; each show writes it back into the label.
     */
    public String message;
    /**
     * Use 0 or 1: the constructor picks the video-maker layout only for 1, while show rebuilds
     * with it for any value other than 0.
     */
    public final int mode;

    public LoadingDialog(Context context, int i) {
        this.mode = i;
        switch (mode) {
            default:
                this.context = context;
                message = context.getResources().getString(R.string.pleasewait);
                this.dialog = new Dialog(this.context, R.style.Custom_Dialog);
                // The window feature must be requested before setContentView.
                this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // A color resource fetched with getDrawable serves as a plain colour background.
                dialog.getWindow().setBackgroundDrawable(this.context.getResources().getDrawable(R.color.trans1));
                dialog.setContentView(R.layout.progress_lytsave);
                messageView = (TextView) dialog.findViewById(R.id.loading_dialog_txt);
                progressView = (FreshDownloadView) dialog.findViewById(R.id.freshDownloadView1);
                LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.load1);
                break;
            case 1:
                this.context = context;
                this.message = context.getResources().getString(R.string.pleasewait);
                this.dialog = new Dialog(context, R.style.Custom_Dialog);
                this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.color.trans1));
                dialog.setContentView(R.layout.progress_lytvideomaker);

                RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.ad_lay);

                // A banner is added only when consent is given, ads can be shown and the e flag is
                // clear; a failure while building it is logged, and the dialog carries on without
                // a banner.
                if (MyApplication.getInstance().isConsentGiven()) {
                    if (MyApplication.getInstance().canShowAds()) {
                        if (!com.bumptech.glide.e_2.e) {
                            try {
                                FrameLayout frameLayout = (FrameLayout) this.dialog.findViewById(R.id.add_bannerlayout);
                                AdView adView = new AdView(context);
                                adView.setAdSize(AdSize.BANNER);
                                adView.setAdUnitId(context.getString(R.string.create_admob_banner_id));
                                frameLayout.addView(adView);
                                adView.loadAd(new AdRequest.Builder().build());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // ad_lay is set GONE whether or not a banner was added.
                relativeLayout.setVisibility(View.GONE);
                messageView = (TextView) dialog.findViewById(R.id.loading_dialog_txt);
                progressView = (FreshDownloadView) dialog.findViewById(R.id.freshDownloadView1);
                RelativeLayout relativeLayout2 = (RelativeLayout) dialog.findViewById(R.id.load1);
                break;
        }
    }

    /**
     * Updates both the label and the stored text, so a later show keeps this message.
     */
    public void setMessage(String msg) {
        messageView.setText(msg);
        message = msg;
    }

    /**
     * Turns a percentage into a fraction: 45 becomes 0.45f. Calls made while the dialog is null or
     * hidden are ignored, and errors are logged rather than thrown.
     */
    public void setProgress(int progress) {
        try {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    progressView.setProgressInternal(((float) progress) / 100.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only a showing dialog is dismissed and released; a dialog that was built but not shown is
     * kept for show to reuse.
     */
    public void dismissDialog() {
        try {
            switch (mode) {
                case 0:
                    if (this.dialog != null && this.dialog.isShowing()) {
                        this.dialog.dismiss();
                        // Releasing the reference makes the next show build a fresh dialog.
                        this.dialog = null;
                        return;
                    }
                    return;
                default:
                    if (this.dialog != null && this.dialog.isShowing()) {
                        this.dialog.dismiss();
                        this.dialog = null;
                        return;
                    }
                    return;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public void show() {
        switch (mode) {
            case 0:
                try {
                    // These first steps act on the old views; if the dialog is rebuilt below, the
                    // new label gets its text again afterwards.
                    this.progressView.clearAnimation();
                    String str = this.message;
                    this.messageView.setText(str);
                    this.message = str;
                    // Reuse the dialog while it exists
                    if (this.dialog == null) {
                        this.dialog = new Dialog(this.context, R.style.Custom_Dialog);
                        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(this.context.getResources().getDrawable(R.color.trans1));
                        this.dialog.setContentView(R.layout.progress_lytsave);
                        this.messageView = (TextView) this.dialog.findViewById(R.id.loading_dialog_txt);
                        this.progressView = (FreshDownloadView) this.dialog.findViewById(R.id.freshDownloadView1);
                        LinearLayout linearLayout = (LinearLayout) this.dialog.findViewById(R.id.load1);
                    }
                    // Needed after a rebuild, because messageView then points to the new dialog's
                    // label.
                    this.messageView.setText(this.message);
                    this.dialog.show();
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            // Same steps for the video-maker layout, with text written through setMessage.
            default:
                try {
                    this.progressView.clearAnimation();
                    setMessage(this.message);
                    if (this.dialog == null) {
                        this.dialog = new Dialog(this.context, R.style.Custom_Dialog);
                        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(this.context.getResources().getDrawable(R.color.trans1));
                        this.dialog.setContentView(R.layout.progress_lytvideomaker);
                        this.messageView = (TextView) this.dialog.findViewById(R.id.loading_dialog_txt);
                        this.progressView = (FreshDownloadView) this.dialog.findViewById(R.id.freshDownloadView1);
                        RelativeLayout relativeLayout = (RelativeLayout) this.dialog.findViewById(R.id.load1);
                    }
                    setMessage(this.message);
                    this.dialog.show();
                    break;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    break;
                }
        }
    }
}
