package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One template category of the "Templetes" list: name is the category key (its folder is
 * "<name> Templetes"), title the text shown on its tab. Parcelable so the list can be handed to
 * each tab's page in its arguments.
 */
public class TemplateItem extends TabItem implements Parcelable {

    public static final Creator<TemplateItem> CREATOR = new Creator<TemplateItem>() {
        @Override
        public TemplateItem createFromParcel(Parcel in) {
            TemplateItem item = new TemplateItem();
            item.name = in.readString();
            item.title = in.readString();
            return item;
        }

        @Override
        public TemplateItem[] newArray(int size) {
            return new TemplateItem[size];
        }
    };

    public String title;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.title);
    }
}
