/*
 * Dismisses the bottom sheet it was built with whenever the bound view is tapped. Every branch of
 * the switch, including the default, ends in dismiss(), so the action code changes nothing
 * visible. Cases 2 and 4 also read a static field from LaunchPage or MoreApps into a local before
 * dismissing.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MoreApps;

/**
 * Click handler for a BottomSheetDialog; the action value only selects a switch branch.
 */
public final class DialogDismissClickListener implements View.OnClickListener
{
    public final BottomSheetDialog dialog;
    public final int action;

    public DialogDismissClickListener(BottomSheetDialog bottomDialog, int action) {
        this.action = action;
        this.dialog = bottomDialog;
    }

    @Override
    public final void onClick(View v)
    {
        Dialog dialog = this.dialog;
        switch(this.action)
        {
            case 0:
                dialog.dismiss();
                break;

            case 1:
                dialog.dismiss();
                break;

            case 2:
            {
                String launchSource = LaunchPage.launchSource;
                dialog.dismiss();
                break;
            }

            case 3:
                dialog.dismiss();
                break;

            case 4:
            {
                int pageIndex = MoreApps.pageIndex;
                dialog.dismiss();
                break;
            }

            default:
                dialog.dismiss();
        }
    }
}
