package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.LinearLayout;

/**
 * A panel that slides up and down. slideAnimation is the slide in progress; PanelAnimationListener
 * clears it when the slide ends.
 */
public class VerticalSlidingPanel extends LinearLayout {
    public Animation slideAnimation;

    public VerticalSlidingPanel(Context context) {
        super(context);
    }

    public VerticalSlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
