package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.ReportPage;

import r9.f_2;

/**
 * Click handler for the bottom sheet. Mode 0 opens the report page before closing the sheet; any
 * other mode only closes it.
 */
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
                // The sheet's label is passed under the "songname" extra.
                intent.putExtra("songname", sheetFragment.label);
                sheetFragment.startActivity(intent);
                Dialog dialog = sheetFragment.l;
                if (dialog instanceof f_2) {
                    f_2 bottomDialog = (f_2) dialog;
                    // g() is called while f is null so that f.I can be read on the next line.
                    if (bottomDialog.f == null) {
                        bottomDialog.g();
                    }
                    boolean hideable = bottomDialog.f.I;
                }
                // Closes the sheet with both flags false. In mode 0 this comes after the report
                // page has been started.
                sheetFragment.i(false, false);
                return;
            default:
                DialogFragment dialogFragment = this.fragment;
                Dialog dialog2 = dialogFragment.l;
                if (dialog2 instanceof f_2) {
                    f_2 bottomDialog2 = (f_2) dialog2;
                    if (bottomDialog2.f == null) {
                        bottomDialog2.g();
                    }
                    boolean hideable2 = bottomDialog2.f.I;

                }
                dialogFragment.i(false, false);
                return;
        }
    }
}
