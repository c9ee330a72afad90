package il.lanravio.Minyan.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A shul's shiurim (classes) as mapped from JSON by Gson. The app shows none of their details, so
 * none are mapped.
 */
public class Shiurim implements Serializable, Parcelable
{

    private final static long serialVersionUID = -6250382191730651524L;
    public final static Parcelable.Creator<Shiurim> CREATOR = new Creator<Shiurim>() {

        public Shiurim createFromParcel(Parcel in) {
            return new Shiurim();
        }

        public Shiurim[] newArray(int size) {
            return (new Shiurim[size]);
        }

    }
            ;

    public void writeToParcel(Parcel dest, int flags) {
    }

    public int describeContents() {
        return 0;
    }

}
