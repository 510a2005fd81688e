package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One tab of a content section (a category name from the content list, e.g. "Photoframes",
 * "Status Maker" or "Animation"). Parcelable because the whole tab list is handed to each tab's
 * fragment in its arguments.
 */
public class TabItem implements Parcelable {
    public String name;

    public TabItem() {
    }

    protected TabItem(Parcel in) {
        this.name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TabItem> CREATOR = new Creator<TabItem>() {
        @Override
        public TabItem createFromParcel(Parcel in) {
            return new TabItem(in);
        }

        @Override
        public TabItem[] newArray(int size) {
            return new TabItem[size];
        }
    };
}
