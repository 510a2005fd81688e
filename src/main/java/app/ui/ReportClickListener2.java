/*
 * Click handler for BottomSheetFragment's buttons: mode 0 opens ReportPage with the sheet's label,
 * and any other mode only closes the sheet.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.ReportPage;


public final class ReportClickListener2 implements View.OnClickListener {

    public final BottomSheetFragment fragment;

    public final int mode;

    public ReportClickListener2(BottomSheetFragment bottomSheetFragment, int mode) {
        this.mode = mode;
        this.fragment = bottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                BottomSheetFragment sheetFragment = this.fragment;
                Intent intent = new Intent(sheetFragment.getActivity(), ReportPage.class);
                // The label is passed under the "songname" extra key.
                intent.putExtra("songname", sheetFragment.label);
                sheetFragment.startActivity(intent);
                // startActivity runs while the sheet is still attached, because getActivity and
                // startActivity need its host; only after that is the sheet dismissed.
                sheetFragment.dismiss();
                return;
            default:
                // Every mode other than 0 takes this branch and only dismisses.
                DialogFragment dialogFragment = this.fragment;
                dialogFragment.dismiss();
                return;
        }
    }
}
