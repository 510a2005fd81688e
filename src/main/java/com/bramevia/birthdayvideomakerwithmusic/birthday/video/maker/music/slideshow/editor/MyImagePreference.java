package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A settings row with an image: it shows iconResId beside its title and summary. The live
 * wallpaper settings set both fields before the row is shown.
 */
public class MyImagePreference extends Preference {
    public String summary;
    public int iconResId;

    public MyImagePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        TextView summaryView = (TextView) view.findViewById(android.R.id.summary);
        if (summaryView != null && summary != null) {
            summaryView.setText(summary);
            summaryView.setVisibility(View.VISIBLE);
        }
        ImageView iconView = (ImageView) view.findViewById(android.R.id.icon);
        if (iconView != null && iconResId != 0) {
            iconView.setImageResource(iconResId);
            iconView.setVisibility(View.VISIBLE);
            if (iconView.getParent() instanceof View) {
                ((View) iconView.getParent()).setVisibility(View.VISIBLE);
            }
        }
    }
}
