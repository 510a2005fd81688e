/*
 * Each tap starts a rewarded ad load, builds a new bottom sheet and stores the sheet's two cards
 * in the editor's premiumButton and watchAdButton fields, where other editor code can reach them.
 * The close text dismisses the sheet through DismissClickListener2. The sheet is shown at once,
 * without waiting for the ad.
 */
package app.animation;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.callbacks.AdFieldSetter;
import app.photoframe.DismissClickListener2;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs.Gifs_editpage;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The GIF editor's watermark close button: starts loading a rewarded ad and opens the watermark
 * sheet with its two cards, premium (BounceClickListener 0) and watch an ad (1).
 */
public final class CloseClickListener implements View.OnClickListener {
    public final Gifs_editpage activity;

    public CloseClickListener(Gifs_editpage gifs_editpage) {
        this.activity = gifs_editpage;
    }

    @Override
    public void onClick(View view) {
        Gifs_editpage editPage = this.activity;
        // RewardedAd.load returns immediately, and its result goes to AdFieldSetter, which gets
        // this listener and kind 13.
        RewardedAd.load(editPage.getApplicationContext(), editPage.getString(R.string.admob_reward_video), new AdRequest.Builder().build(), new AdFieldSetter(this, 13));
        BottomSheetDialog bottomDialog = new BottomSheetDialog(editPage);
        bottomDialog.setContentView(R.layout.watermark_dialog3);
        TextView closeText = (TextView) bottomDialog.findViewById(R.id.closed);
        // Every tap replaces these fields with the cards of the newly built sheet.
        editPage.premiumButton = (CardView) bottomDialog.findViewById(R.id.perminentwatermark);
        editPage.watchAdButton = (CardView) bottomDialog.findViewById(R.id.rewardwatermark);
        closeText.setOnClickListener(new DismissClickListener2(bottomDialog));
        editPage.premiumButton.setOnClickListener(new BounceClickListener(this, bottomDialog, 0));
        editPage.watchAdButton.setOnClickListener(new BounceClickListener(this, bottomDialog, 1));
        bottomDialog.show();
    }
}
