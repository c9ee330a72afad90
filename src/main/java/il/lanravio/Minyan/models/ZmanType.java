package il.lanravio.Minyan.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The zman that a minyan's time is set from, as mapped from JSON by Gson. The app shows none of
 * its details, so none are mapped.
 */
public class ZmanType implements Serializable, Parcelable
{

    private final static long serialVersionUID = 7342086126401196473L;
    public final static Parcelable.Creator<ZmanType> CREATOR = new Creator<ZmanType>() {

        public ZmanType createFromParcel(Parcel in) {
            return new ZmanType();
        }

        public ZmanType[] newArray(int size) {
            return (new ZmanType[size]);
        }

    }
            ;

    public void writeToParcel(Parcel dest, int flags) {
    }

    public int describeContents() {
        return 0;
    }

}
