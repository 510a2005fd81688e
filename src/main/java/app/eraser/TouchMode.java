/*
 * Names the touch states; the zoom gesture listener sets ZOOM and NONE.
 */
package app.eraser;

public enum TouchMode {
    NONE,
    DRAG,
    ZOOM,
    FLING,
    ANIMATE_ZOOM
}
