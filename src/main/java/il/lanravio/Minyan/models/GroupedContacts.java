/*
 * Wraps the contact list read from the JSON key rabbi, which holds Rabbi entries, and makes it
 * parcelable and serializable. The getter returns the stored list itself, so a caller's edits
 * change this object's state, and equals and hashCode both depend on that list.
 */
package il.lanravio.Minyan.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class GroupedContacts implements Serializable, Parcelable
{

    @SerializedName("rabbi")
    @Expose
    private List<Rabbi> rabbi = null;
    private final static long serialVersionUID = -2316282592368505076L;
    public final static Parcelable.Creator<GroupedContacts> CREATOR = new Creator<GroupedContacts>() {


        @SuppressWarnings({
                "unchecked"
        })
        public GroupedContacts createFromParcel(Parcel in) {
            return new GroupedContacts(in);
        }

        public GroupedContacts[] newArray(int size) {
            return (new GroupedContacts[size]);
        }

    }
            ;

    /**
     * Mirrors the single writeList call in writeToParcel; readArrayList builds a new list and uses
     * Rabbi's class loader to rebuild its elements.
     */
    protected GroupedContacts(Parcel in) {
        this.rabbi = in.readArrayList(il.lanravio.Minyan.models.Rabbi.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public GroupedContacts() {
    }

    public GroupedContacts(List<Rabbi> rabbi) {
        super();
        this.rabbi = rabbi;
    }

    public List<Rabbi> getRabbi() {
        return rabbi;
    }

    public void setRabbi(List<Rabbi> rabbi) {
        this.rabbi = rabbi;
    }

    public GroupedContacts withRabbi(List<Rabbi> rabbi) {
        this.rabbi = rabbi;
        return this;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("rabbi", rabbi).toString();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(rabbi).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof GroupedContacts) == false) {
            return false;
        }
        GroupedContacts rhs = ((GroupedContacts) other);
        // Two instances are equal when their lists are equal element by element, which relies on
        // Rabbi.equals; two null lists also count as equal.
        return new EqualsBuilder().append(rabbi, rhs.rabbi).isEquals();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.rabbi);
    }

    public int describeContents() {
        return 0;
    }

}
