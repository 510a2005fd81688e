/*
 * Click handler for the exit screen's three buttons, picked by action. Action 0 checks
 * connectivity and shows a custom toast when offline. Action 1 ends the app, and any other action
 * closes the activity. Both closing paths first move a three-flag cycle held in static fields of
 * ExitAddsActivity, so the state outlives the activity and is shared with other code that reads
 * those fields.
 */
package app.exit.ui;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SplashScreenActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.exit_adds.ExitAddsActivity;

import java.util.ArrayList;

public final class ExitButtonListener implements View.OnClickListener {
    public final int action;
    public final ExitAddsActivity activity;

    public ExitButtonListener(ExitAddsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ExitAddsActivity activity = this.activity;
        switch (this.action) {
            case 0:
                int flag = ExitAddsActivity.exitFlagOne;
                activity.getClass();
                try {
                    // The "connectivity" string is the connectivity service key; a null network
                    // info means no active network.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService("connectivity")).getActiveNetworkInfo();
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        String message = activity.getResources().getString(R.string.nnet);
                        // The toast layout is inflated against the activity's toast_layout_root
                        // view, and its text view receives the offline message.
                        View toastView = activity.getLayoutInflater().inflate(R.layout.cust_toast, (ViewGroup) activity.findViewById(R.id.toast_layout_root));
                        ((TextView) toastView.findViewById(R.id.text)).setText(message);
                        Toast toast = new Toast(activity);
                        // The toast sits 400 px above the bottom edge.
                        toast.setGravity(Gravity.BOTTOM, 0, 400);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(toastView);
                        toast.show();
                        return;
                    }
                    try {
                        ArrayList slots = SplashScreenActivity.nativeAdSlots;
                        return;
                    } catch (Exception ignored) {
                        ArrayList fallbackSlots = SplashScreenActivity.nativeAdSlots;
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                int flagBeforeExit = ExitAddsActivity.exitFlagOne;
                activity.getClass();
                // Cycles the flags: with flagOne 0, flagOne and flagTwo become 1; then with
                // flagTwo 1, flagThree becomes 1 and flagTwo 0; then with flagThree 1, flagThree
                // and flagOne return to 0. If none of these states holds, nothing changes.
                if (ExitAddsActivity.exitFlagOne == 0) {
                    ExitAddsActivity.exitFlagTwo = 1;
                    ExitAddsActivity.exitFlagOne = 1;
                } else if (ExitAddsActivity.exitFlagTwo == 1) {
                    ExitAddsActivity.exitFlagThree = 1;
                    ExitAddsActivity.exitFlagTwo = 0;
                } else if (ExitAddsActivity.exitFlagThree == 1) {
                    ExitAddsActivity.exitFlagThree = 0;
                    ExitAddsActivity.exitFlagOne = 0;
                }
                // After the flag step, the whole task is finished and the process ends.
                activity.finishAffinity();
                System.exit(0);
                return;
            default:
                int flagBeforeFinish = ExitAddsActivity.exitFlagOne;
                activity.getClass();
                // Same flag cycle as action 1, but only this activity is finished.
                if (ExitAddsActivity.exitFlagOne == 0) {
                    ExitAddsActivity.exitFlagTwo = 1;
                    ExitAddsActivity.exitFlagOne = 1;
                } else if (ExitAddsActivity.exitFlagTwo == 1) {
                    ExitAddsActivity.exitFlagThree = 1;
                    ExitAddsActivity.exitFlagTwo = 0;
                } else if (ExitAddsActivity.exitFlagThree == 1) {
                    ExitAddsActivity.exitFlagThree = 0;
                    ExitAddsActivity.exitFlagOne = 0;
                }
                activity.finish();
                return;
        }
    }
}
