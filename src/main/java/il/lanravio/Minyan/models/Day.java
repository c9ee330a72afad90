/*
 * Holds one day's three lists of prayer-time entries, filled from the JSON keys shachris, mincha
 * and mariv, and carried between Android components by Parcel or Java serialization. The three
 * getters do not return the stored lists. Each builds a fresh list that drops entries with a
 * deletion time and keeps only the first entry for each display time. Equals, hashCode, toString
 * and writeToParcel all work on the raw stored lists instead. GroupedByDayMinyanim holds seven of
 * these, one per weekday key.
 */
package il.lanravio.Minyan.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class Day implements Serializable, Parcelable
{

    @SerializedName("shachris")
    @Expose
    private List<Shachris> shachris = null;
    @SerializedName("mincha")
    @Expose
    private List<Mincha> mincha = null;
    @SerializedName("mariv")
    @Expose
    private List<Mariv> mariv = null;
    private final static long serialVersionUID = -3326039766500470350L;
    public final static Parcelable.Creator<Day> CREATOR = new Creator<Day>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Day createFromParcel(Parcel in) {
            return new Day(in);
        }

        public Day[] newArray(int size) {
            return (new Day[size]);
        }

    }
            ;

    /**
     * Reads the lists in the same order writeToParcel writes them (shachris, mincha, mariv);
     * changing one order without the other puts entries in the wrong list.
     */
    protected  Day(Parcel in) {
        this.shachris = in.readArrayList(il.lanravio.Minyan.models.Shachris.class.getClassLoader());
        this.mincha = in.readArrayList(il.lanravio.Minyan.models.Mincha.class.getClassLoader());
        this.mariv = in.readArrayList(il.lanravio.Minyan.models.Mariv.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public Day() {
    }


    public Day(List<Shachris> shachris, List<Mincha> mincha, List<Mariv> mariv) {
        super();
        this.shachris = shachris;
        this.mincha = mincha;
        this.mariv = mariv;
    }

    /**
     * Returns null if no list is stored. Otherwise it walks the list once, in order, and skips any
     * entry whose getDeletedAt is non-null; because of the short-circuit, a deleted entry never
     * reserves its display time. Example: A at 7:00, B at 7:00 deleted, C at 7:00 and D at 8:00
     * give [A, D]. A new list is built on each call, so editing it leaves the stored list
     * unchanged.
     */
    public List<Shachris> getShachris() {
        if(this.shachris == null) {
            return null;
        }
        Set<String> displayTimes = new LinkedHashSet<>();

        List<Shachris> uniqShachrisest = new ArrayList<>();
        for(Shachris shachris : shachris) {
            if(shachris.getDeletedAt() == null && displayTimes.add((shachris.getDisplayTime()))) {
                uniqShachrisest.add(shachris);
            }
        }
        return uniqShachrisest;
    }

    public void setShachris(List<Shachris> shachris) {
        this.shachris = shachris;
    }

    public Day withShachris(List<Shachris> shachris) {
        this.shachris = shachris;
        return this;
    }

    /**
     * Same filtering as getShachris, applied to the mincha list.
     */
    public List<Mincha> getMincha() {
        if(this.mincha == null) {
            return null;
        }
        Set<String> displayTimes = new LinkedHashSet<>();

        List<Mincha> uniqMinchaest = new ArrayList<>();
        for(Mincha mincha : mincha) {
            if(mincha.getDeletedAt() == null && displayTimes.add((mincha.getDisplayTime()))) {
                uniqMinchaest.add(mincha);
            }
        }
        return uniqMinchaest;
    }

    public void setMincha(List<Mincha> mincha) {
        this.mincha = mincha;
    }

    public Day withMincha(List<Mincha> mincha) {
        this.mincha = mincha;
        return this;
    }

    /**
     * Same filtering as getShachris, applied to the mariv list.
     */
    public List<Mariv> getMariv() {

        if(this.mariv == null) {
            return null;
        }
        Set<String> displayTimes = new LinkedHashSet<>();

        List<Mariv> uniqMarivest = new ArrayList<>();
        for(Mariv mariv : mariv) {
            if(mariv.getDeletedAt() == null && displayTimes.add((mariv.getDisplayTime()))) {
                uniqMarivest.add(mariv);
            }
        }
        return uniqMarivest;
    }

    public void setMariv(List<Mariv> mariv) {
        this.mariv = mariv;
    }

    public Day withMariv(List<Mariv> mariv) {
        this.mariv = mariv;
        return this;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("shachris", shachris).append("mincha", mincha).append("mariv", mariv).toString();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(shachris).append(mariv).append(mincha).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Day) == false) {
            return false;
        }
        Day rhs = ((Day) other);
        // Compares the stored lists, so two days whose getters return the same filtered entries
        // can still be unequal if their deleted or duplicate entries differ.
        return new EqualsBuilder().append(shachris, rhs.shachris).append(mariv, rhs.mariv).append(mincha, rhs.mincha).isEquals();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.shachris);
        dest.writeList(this.mincha);
        dest.writeList(this.mariv);
    }

    public int describeContents() {
        return 0;
    }

}
