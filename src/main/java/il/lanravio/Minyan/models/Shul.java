/*
 * Holds one entry of the nearby-shuls response. Gson fills its fields by their JSON keys after the
 * no-argument constructor. The Parcel constructor and writeToParcel copy the same six fields in
 * the same order, so a Shul can travel between Android components; Serializable also lets it go
 * through Java serialization. Only getters are public, and no shown code sets a field after
 * construction.
 */
package il.lanravio.Minyan.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * A shul of a nearby list, as mapped from JSON by Gson: its location is a GeoJSON point and its
 * distance, in metres, is measured by the server from the point that was asked for.
 */
public class Shul implements Serializable, Parcelable
{

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("formatted_address")
    @Expose
    private String formattedAddress;
    @SerializedName("location")
    @Expose
    private LocationPoint locationPoint;
    @SerializedName("distance")
    @Expose
    private double distance;
    @SerializedName("shul_nusach")
    @Expose
    private String shulNusach;
    private final static long serialVersionUID = 4518402766911526113L;
    public final static Parcelable.Creator<Shul> CREATOR = new Creator<Shul>() {

        public Shul createFromParcel(Parcel in) {
            return new Shul(in);
        }

        public Shul[] newArray(int size) {
            return (new Shul[size]);
        }

    }
            ;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Shul(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.formattedAddress = in.readString();
        // readParcelable gives null back when writeToParcel wrote a null locationPoint, so a shul
        // without a location keeps null here.
        this.locationPoint = in.readParcelable(LocationPoint.class.getClassLoader());
        this.distance = in.readDouble();
        this.shulNusach = in.readString();
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public Shul() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public LocationPoint getLocationPoint() {
        return locationPoint;
    }

    public double getDistance() {
        return distance;
    }

    public String getShulNusach() {
        return shulNusach;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("id", id).append("name", name).append("formattedAddress", formattedAddress).append("locationPoint", locationPoint).append("distance", distance).append("shulNusach", shulNusach).toString();
    }

    /**
     * Any change to the order or types here must be mirrored in the Parcel constructor, or every
     * field after the change is read wrongly.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(formattedAddress);
        dest.writeParcelable(locationPoint, flags);
        dest.writeDouble(distance);
        dest.writeString(shulNusach);
    }

    public int describeContents() {
        return 0;
    }

}
