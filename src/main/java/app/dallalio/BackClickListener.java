/*
 * Click handler that forwards any click to the age calculator fragment's onBackPressed, whatever
 * view was clicked, using the fragment given at construction.
 */
package app.dallalio;

import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.AgeCalculator.AgeCalculator_fragment;

public final class BackClickListener implements View.OnClickListener {
    public final AgeCalculator_fragment fragment;

    public BackClickListener(AgeCalculator_fragment agecalculatorfragment) {
        this.fragment = agecalculatorfragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.onBackPressed();
    }
}
