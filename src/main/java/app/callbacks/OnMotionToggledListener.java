package app.callbacks;

// Callback for when the user toggles motion in the Motion feature panel.
public interface OnMotionToggledListener { void onMotionToggled(boolean motionOn); }
