// Left out of the build: Material BottomSheetDialogFragment.dismiss() (its hideable check on the BottomSheetDialog) and androidx DialogFragment's dismissInternal as R8 inlined them into both clicks; the clicks now call dismiss().
// Moved unchanged from src/main/java/app/ui/ReportClickListener2.java.
package app.ui;

import android.app.Dialog;
import androidx.fragment.app.DialogFragment;

import r9.f_2;

final class ReportClickListener2Leftout {
    void onClick(BottomSheetFragment sheetFragment, DialogFragment dialogFragment) {
            // case 0, after startActivity:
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
            // default:
                Dialog dialog2 = dialogFragment.l;
                if (dialog2 instanceof f_2) {
                    f_2 bottomDialog2 = (f_2) dialog2;
                    if (bottomDialog2.f == null) {
                        bottomDialog2.g();
                    }
                    boolean hideable2 = bottomDialog2.f.I;

                }
                dialogFragment.i(false, false);
    }
}
