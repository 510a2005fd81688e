/*
 * A linear layout manager built with the argument 1 whose d() returns the RecyclerTabLayout's
 * scrollEnabled flag, so the flag is read on each call rather than copied at construction.
 */
package app.editor.text;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.RecyclerTabLayout;

public final class TabLayoutManager extends LinearLayoutManager {
    public final RecyclerTabLayout tabLayout;

    public TabLayoutManager(RecyclerTabLayout recyclerTabLayout) {
        super(1);
        this.tabLayout = recyclerTabLayout;
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager
    public final boolean d() {
        return this.tabLayout.scrollEnabled;
    }
}
