package app.title;

import android.content.Context;
import android.widget.TextView;

/** Shows a string resource as the video maker's toolbar title. */
public final class TitleUpdater {
    public static void setTitle(Context context, int titleRes, TextView titleView) {
        titleView.setText(context.getResources().getString(titleRes));
    }
}
