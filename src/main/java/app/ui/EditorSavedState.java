/*
 * Saves and restores an editor view's mode, pan offsets, frame index, duration, scale and rotation
 * in a Parcel, on top of the superclass state. writeToParcel and the Parcel constructor must
 * handle the same seven values in the same order. CREATOR, built from SavedStateCreator with code
 * 14, rebuilds instances from parcels.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import app.mapping.FeatureTypeMapper;
import app.parcel.SavedStateCreator;

public final class EditorSavedState extends AbsSavedState {
    public static final Parcelable.Creator<EditorSavedState> CREATOR = new SavedStateCreator(14);
    public int mode;
    public float panX;
    public float panY;
    public int frameIndex;
    public int durationValue;
    public float scale;
    public float rotation;

    public EditorSavedState(Parcel parcel) {
        super(parcel);
        try {
            int n = parcel.readInt();
            // -1 stands for mode 0, so mode 0 is written as -1 and read back as 0. Any other int
            // indexes FeatureTypeMapper.values(4), which must undo FeatureTypeMapper.ordinal used
            // when writing.
            this.mode = n == -1 ? 0 : FeatureTypeMapper.values(4)[n];
            this.panX = parcel.readFloat();
            this.panY = parcel.readFloat();
            this.frameIndex = parcel.readInt();
            this.durationValue = parcel.readInt();
            this.scale = parcel.readFloat();
            this.rotation = parcel.readFloat();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        super.writeToParcel(parcel, n);
        try {
            int n2 = this.mode;
            parcel.writeInt(n2 == 0 ? -1 : FeatureTypeMapper.ordinal(n2));
            parcel.writeFloat(this.panX);
            parcel.writeFloat(this.panY);
            parcel.writeInt(this.frameIndex);
            parcel.writeInt(this.durationValue);
            parcel.writeFloat(this.scale);
            parcel.writeFloat(this.rotation);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public EditorSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
