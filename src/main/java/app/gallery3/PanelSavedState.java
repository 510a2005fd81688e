/*
 * Saved view state that carries a PanelState beside the parent view state, writing it after the
 * parent's data; CREATOR comes from StateCreator with code 15.
 */
package app.gallery3;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import m8.StateCreator;

public final class PanelSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<PanelSavedState> CREATOR = new StateCreator(15);
    public PanelState panelState;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // The enum's name is written, so panelState must be set first: null throws
        // NullPointerException.
        parcel.writeString(this.panelState.toString());
    }

    public PanelSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    public PanelSavedState(Parcel parcel) {
        super(parcel);
    }
}
