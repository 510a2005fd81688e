/*
 * On a click, starts loading a rewarded ad and, without waiting for the load, shows a bottom sheet
 * with a close text and two cards. The ad load callback is an AdFieldSetter with code 10, stored
 * on the activity before the request. The close text dismisses the sheet. The two cards get
 * BounceClickListeners with codes 0 and 1, which share this listener and the sheet. The sheet's
 * views go into fields of the activity, so each click overwrites the previous references.
 */
package app.photoframe;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.callbacks.AdFieldSetter;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.Photoframes_Editpage;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardAdClickListener implements View.OnClickListener {
    public final Photoframes_Editpage activity;

    public RewardAdClickListener(Photoframes_Editpage photoframes_Editpage) {
        this.activity = photoframes_Editpage;
    }

    @Override
    public void onClick(View view) {
        AdFieldSetter loadCallback = new AdFieldSetter(this, 10);
        Photoframes_Editpage photoframes_Editpage = this.activity;
        // The callback is kept on the activity and passed to load from that field, so the activity
        // holds the same object the SDK will call.
        photoframes_Editpage.rewardedAdLoadCallback = loadCallback;
        RewardedAd.load(photoframes_Editpage.getApplicationContext(), photoframes_Editpage.getString(R.string.admob_reward_video), new AdRequest.Builder().build(), photoframes_Editpage.rewardedAdLoadCallback);
        com.google.android.material.bottomsheet.BottomSheetDialog bottomDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(photoframes_Editpage);
        bottomDialog.setContentView(R.layout.watermark_dialog3);
        // design_bottom_sheet is the Material container that wraps the sheet content. Making it
        // transparent lets the layout's own background shape show.
        bottomDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        photoframes_Editpage.closeText = (TextView) bottomDialog.findViewById(R.id.closed);
        photoframes_Editpage.permanentWatermarkCard = (CardView) bottomDialog.findViewById(R.id.perminentwatermark);
        photoframes_Editpage.rewardWatermarkCard = (CardView) bottomDialog.findViewById(R.id.rewardwatermark);
        photoframes_Editpage.closeText.setOnClickListener(new DismissClickListener2(bottomDialog));
        photoframes_Editpage.permanentWatermarkCard.setOnClickListener(new BounceClickListener(this, bottomDialog, 0));
        photoframes_Editpage.rewardWatermarkCard.setOnClickListener(new BounceClickListener(this, bottomDialog, 1));
        // The window animation style is set before show, so it applies to this showing of the
        // sheet.
        bottomDialog.getWindow().getAttributes().windowAnimations = R.style.BottomSheetAnimation;
        bottomDialog.show();
    }
}
