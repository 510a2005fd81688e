/*
 * Keeps the edit page's interstitialAd field in step with load results. A successful load stores
 * the delivered ad there, and a failed load sets the field to null. The mode value only picks a
 * switch branch, and both branches do the same thing.
 */
package app.editor.listeners;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Any value other than 0 takes the default branch in both callbacks.
     */
    public final int mode;

    public final Statusmaker_editpage editPage;

    public AdLoadCallback(Statusmaker_editpage statusmaker_editpage, int i) {
        this.mode = i;
        this.editPage = statusmaker_editpage;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (this.mode) {
            case 0:
                // Setting the field to null drops any ad kept from an earlier successful load, so
                // the page holds no ad after a failure.
                this.editPage.interstitialAd = null;
                return;
            default:
                this.editPage.interstitialAd = null;
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd krVar) {
        int i = this.mode;
        switch (i) {
            case 0:
                Statusmaker_editpage statusmaker_editpage = this.editPage;
                InterstitialAd krVar2 = statusmaker_editpage.interstitialAd;
                // Replaces whatever ad the page held with the newly loaded one.
                statusmaker_editpage.interstitialAd = krVar;
                return;
            default:
                Statusmaker_editpage statusmaker_editpage2 = this.editPage;
                InterstitialAd krVar3 = statusmaker_editpage2.interstitialAd;
                statusmaker_editpage2.interstitialAd = krVar;
                return;
        }
    }
}
