/*
 * Groups a week of Day schedules under the JSON keys mon through sun, one nullable Day per
 * weekday. Getters return the stored Day as is, so the filtering of deleted and repeated display
 * times happens only when a caller reads the lists through Day's getters. Parceling nests:
 * writeToParcel hands each Day to Parcel.writeValue, which writes it through Day.writeToParcel
 * along with its class name. The Parcel constructor then reads the days back in the same weekday
 * order using Day's class loader.
 */
package il.lanravio.Minyan.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class GroupedByDayMinyanim implements Serializable, Parcelable
{

    /**
     * Monday's schedule; it stays null when the JSON has no mon key, so callers must handle a
     * missing day.
     */
    @SerializedName("mon")
    @Expose
    private Day mon;
    @SerializedName("tues")
    @Expose
    private Day tues;
    @SerializedName("wed")
    @Expose
    private Day wed;
    @SerializedName("thurs")
    @Expose
    private Day thurs;
    @SerializedName("fri")
    @Expose
    private Day fri;
    @SerializedName("sat")
    @Expose
    private Day sat;
    @SerializedName("sun")
    @Expose
    private Day sun;
    private final static long serialVersionUID = -4428761277783869195L;
    /**
     * Static creator that Android finds by name when unparceling; newArray only allocates, leaving
     * every slot null.
     */
    public final static Parcelable.Creator<GroupedByDayMinyanim> CREATOR = new Creator<GroupedByDayMinyanim>() {


        @SuppressWarnings({
                "unchecked"
        })
        public GroupedByDayMinyanim createFromParcel(Parcel in) {
            return new GroupedByDayMinyanim(in);
        }

        public GroupedByDayMinyanim[] newArray(int size) {
            return (new GroupedByDayMinyanim[size]);
        }

    }
            ;

    /**
     * The seven reads follow writeToParcel's order from Monday to Sunday; swapping two lines here
     * would silently swap two days' schedules.
     */
    protected GroupedByDayMinyanim(Parcel in) {
        // readValue uses Day's class loader to find Day.CREATOR; a day written as null comes back
        // as null.
        this.mon = ((Day) in.readValue((Day.class.getClassLoader())));
        this.tues = ((Day) in.readValue((Day.class.getClassLoader())));
        this.wed = ((Day) in.readValue((Day.class.getClassLoader())));
        this.thurs = ((Day) in.readValue((Day.class.getClassLoader())));
        this.fri = ((Day) in.readValue((Day.class.getClassLoader())));
        this.sat = ((Day) in.readValue((Day.class.getClassLoader())));
        this.sun = ((Day) in.readValue((Day.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public GroupedByDayMinyanim() {
    }

    /**
     * Arguments run from Monday to Sunday, matching the field order; each Day is stored by
     * reference, not copied.
     */
    public GroupedByDayMinyanim(Day mon, Day tues, Day wed, Day thurs, Day fri, Day sat, Day sun) {
        super();
        this.mon = mon;
        this.tues = tues;
        this.wed = wed;
        this.thurs = thurs;
        this.fri = fri;
        this.sat = sat;
        this.sun = sun;
    }

    public Day getMon() {
        return mon;
    }

    public void setMon(Day mon) {
        this.mon = mon;
    }

    /**
     * Sets the day and returns this object, so calls chain as new
     * GroupedByDayMinyanim().withMon(a).withTues(b).
     */
    public GroupedByDayMinyanim withMon(Day mon) {
        this.mon = mon;
        return this;
    }

    public Day getTues() {
        return tues;
    }

    public void setTues(Day tues) {
        this.tues = tues;
    }

    public GroupedByDayMinyanim withTues(Day tues) {
        this.tues = tues;
        return this;
    }

    public Day getWed() {
        return wed;
    }

    public void setWed(Day wed) {
        this.wed = wed;
    }

    public GroupedByDayMinyanim withWed(Day wed) {
        this.wed = wed;
        return this;
    }

    public Day getThurs() {
        return thurs;
    }

    public void setThurs(Day thurs) {
        this.thurs = thurs;
    }

    public GroupedByDayMinyanim withThurs(Day thurs) {
        this.thurs = thurs;
        return this;
    }

    public Day getFri() {
        return fri;
    }

    public void setFri(Day fri) {
        this.fri = fri;
    }

    public GroupedByDayMinyanim withFri(Day fri) {
        this.fri = fri;
        return this;
    }

    public Day getSat() {
        return sat;
    }

    public void setSat(Day sat) {
        this.sat = sat;
    }

    public GroupedByDayMinyanim withSat(Day sat) {
        this.sat = sat;
        return this;
    }

    public Day getSun() {
        return sun;
    }

    public void setSun(Day sun) {
        this.sun = sun;
    }

    public GroupedByDayMinyanim withSun(Day sun) {
        this.sun = sun;
        return this;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("mon", mon).append("tues", tues).append("wed", wed).append("thurs", thurs).append("fri", fri).append("sat", sat).append("sun", sun).toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same seven days that equals compares, so equal weeks hash alike; Day's own
        // hashCode covers its raw lists.
        return new HashCodeBuilder().append(sat).append(wed).append(tues).append(mon).append(thurs).append(sun).append(fri).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof GroupedByDayMinyanim) == false) {
            return false;
        }
        GroupedByDayMinyanim rhs = ((GroupedByDayMinyanim) other);
        // Delegates to Day.equals for each weekday, which compares the stored lists, so deleted
        // entries affect equality.
        return new EqualsBuilder().append(sat, rhs.sat).append(wed, rhs.wed).append(tues, rhs.tues).append(mon, rhs.mon).append(thurs, rhs.thurs).append(sun, rhs.sun).append(fri, rhs.fri).isEquals();
    }

    /**
     * Each Day goes through writeValue rather than writeParcelable, matching the readValue calls
     * in the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mon);
        dest.writeValue(tues);
        dest.writeValue(wed);
        dest.writeValue(thurs);
        dest.writeValue(fri);
        dest.writeValue(sat);
        dest.writeValue(sun);
    }

    public int describeContents() {
        return 0;
    }

}
