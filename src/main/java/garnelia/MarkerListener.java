/*
 * Callbacks through which a MarkerView reports touch start, movement, touch end, scroll velocity,
 * focus, dragging and clearing of markers to its handler.
 */
package garnelia;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.music.MarkerView;

public interface MarkerListener {
    void onMarkerTouchStart(MarkerView markerView);

    void onMarkerMoved(MarkerView markerView, int step);

    void onMarkerTouchEnd(MarkerView markerView);

    void onMarkerScroll(float velocity);

    void onMarkerFocused(MarkerView markerView, int x);

    void onMarkerDragged(MarkerView markerView, float x);

    void onMarkersCleared();
}
