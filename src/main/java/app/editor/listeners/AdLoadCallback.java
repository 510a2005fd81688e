package app.editor.listeners;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;
import com.google.android.gms.internal.ads.kr;

import l7.j_2;

/**
 * Both modes behave the same. An error clears the stored interstitial, and a delivered ad replaces
 * whatever was stored before.
 */
public final class AdLoadCallback extends e8.b_2 {
    public final int mode;

    public final Statusmaker_editpage editPage;

    public AdLoadCallback(Statusmaker_editpage statusmaker_editpage, int i) {
        this.mode = i;
        this.editPage = statusmaker_editpage;
    }

    @Override
    public final void b(j_2 adError) {
        switch (this.mode) {
            case 0:
                // Clearing on error means no earlier ad object stays on the page.
                this.editPage.interstitialAd = null;
                return;
            default:
                this.editPage.interstitialAd = null;
                return;
        }
    }

    @Override
    public final void d(Object obj) {
        int i = this.mode;
        kr krVar = (kr) obj;
        switch (i) {
            case 0:
                Statusmaker_editpage statusmaker_editpage = this.editPage;
                kr krVar2 = statusmaker_editpage.interstitialAd;
                // The newest ad always wins, and an earlier one is dropped.
                statusmaker_editpage.interstitialAd = krVar;
                return;
            default:
                Statusmaker_editpage statusmaker_editpage2 = this.editPage;
                kr krVar3 = statusmaker_editpage2.interstitialAd;
                statusmaker_editpage2.interstitialAd = krVar;
                return;
        }
    }
}
