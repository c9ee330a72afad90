/*
 * Holds a point read from JSON as a type string and a list of coordinates. The getter returns the
 * first two stored values swapped. Equals, hashCode, toString and parceling all keep the stored
 * order.
 */
package il.lanravio.Minyan.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class LocationPoint implements Serializable, Parcelable
{

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("coordinates")
    @Expose
    private List<Double> coordinates = new ArrayList<Double>();
    private final static long serialVersionUID = -39325908084717404L;
    public final static Parcelable.Creator<LocationPoint> CREATOR = new Creator<LocationPoint>() {


        @SuppressWarnings({
                "unchecked"
        })
        public LocationPoint createFromParcel(Parcel in) {
            return new LocationPoint(in);
        }

        public LocationPoint[] newArray(int size) {
            return (new LocationPoint[size]);
        }

    }
            ;

    protected LocationPoint(Parcel in) {
        this.type = ((String) in.readValue((String.class.getClassLoader())));
        // readList appends into the existing list rather than replacing it, which works here only
        // because the field initializer has already created an empty list.
        in.readList(this.coordinates, (Double.class.getClassLoader()));
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public LocationPoint() {
    }

    public LocationPoint(String type, List<Double> coordinates) {
        super();
        this.type = type;
        // Keeps the caller's list by reference; passing null here makes getCoordinates throw
        // NullPointerException.
        this.coordinates = coordinates;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public LocationPoint withType(String type) {
        this.type = type;
        return this;
    }

    /**
     * Returns element 1 then element 0, so a stored [34.8, 32.1] comes back as [32.1, 34.8]. Fewer
     * than two stored values throws IndexOutOfBoundsException, and values past index 1 are
     * dropped. The result is a fixed-size Arrays.asList, so add or remove throws, and set never
     * reaches the stored list.
     */
    public List<Double> getCoordinates() {

        Double lat = coordinates.get(1);
        Double lon = coordinates.get(0);
        List<Double> coords = Arrays.asList(lat, lon);
        return coords;
    }

    public void setCoordinates(List<Double> coordinates) {
        this.coordinates = coordinates;
    }

    public LocationPoint withCoordinates(List<Double> coordinates) {
        this.coordinates = coordinates;
        return this;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("type", type).append("coordinates", coordinates).toString();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(type).append(coordinates).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof LocationPoint) == false) {
            return false;
        }
        LocationPoint rhs = ((LocationPoint) other);
        return new EqualsBuilder().append(type, rhs.type).append(coordinates, rhs.coordinates).isEquals();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(type);
        dest.writeList(coordinates);
    }

    public int describeContents() {
        return 0;
    }

}
