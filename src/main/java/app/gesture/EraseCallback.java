package app.gesture;

/**
 * The eraser view's listener for its finished steps: the screen's ActionListener, which the fill
 * (EraserFillHandler) and the lasso tell on the UI thread which panels to show.
 */
public interface EraseCallback {
}
