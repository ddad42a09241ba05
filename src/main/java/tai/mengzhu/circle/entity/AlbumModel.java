/*
 * Parcelable pair of public fields; writeToParcel writes title then parID, and CREATOR must read
 * them back in that same order.
 */
package tai.mengzhu.circle.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One album, passed to AlbumActivity as the "model" extra. parID keys the album's Tab2Model rows.
 */
public class AlbumModel implements Parcelable {
    public static final Creator<AlbumModel> CREATOR = new Creator<AlbumModel>() {
        @Override
        public AlbumModel createFromParcel(Parcel in) {
            // Read order matches writeToParcel: title, then parID.
            return new AlbumModel(in.readString(), in.readString());
        }

        @Override
        public AlbumModel[] newArray(int size) {
            return new AlbumModel[size];
        }
    };
    public String title;
    public String parID;

    public AlbumModel(String title, String parID) {
        this.title = title;
        this.parID = parID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(parID);
    }
}
