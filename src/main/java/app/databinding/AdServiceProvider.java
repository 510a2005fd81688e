package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

/**
 * Typed references to the views of activity_more_tabs, the layout of the "more" category screens:
 * a title bar with a back button, the content (holding frame_container, where the screen puts its
 * tabs fragment) and the banner area (ad_lay, add_bannerlayout).
 */
public final class AdServiceProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout contentLayout;

    private AdServiceProvider(LinearLayout root, ImageView backButton, TextView titleText, LinearLayout contentLayout) {
        this.root = root;
        this.backButton = backButton;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
    }

    public static AdServiceProvider inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_more_tabs, null, false);
        return new AdServiceProvider((LinearLayout) view,
                (ImageView) view.findViewById(R.id.more_tabs_back),
                (TextView) view.findViewById(R.id.more_tabs_title),
                (LinearLayout) view.findViewById(R.id.more_tabs_content));
    }
}
