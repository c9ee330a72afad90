/*
 * Describes one contact attached to a shul: a numeric id and shul id, a role, a title, first and
 * last names, and untyped lists of emails and phones, each read from the JSON key in its
 * SerializedName. Getters return stored values unchanged. Setters and the with-methods overwrite
 * them, and the with-methods chain, so new DisplayContact().withId(3).withShulId(7) fills one
 * object. The type can travel through an Android Parcel, where writeToParcel and the Parcel
 * constructor must keep one field order. Equals and hashCode both use all eight fields.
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

public class DisplayContact implements Serializable, Parcelable
{

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("shul_id")
    @Expose
    private Integer shulId;
    @SerializedName("minyan_role")
    @Expose
    private String minyanRole;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("display_emails")
    @Expose
    private List<Object> displayEmails = null;
    @SerializedName("display_phones")
    @Expose
    private List<Object> displayPhones = null;
    /**
     * Version stamp for Java serialization; changing it makes previously serialized instances fail
     * to deserialize.
     */
    private final static long serialVersionUID = 8734336251347714726L;
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; it hands the
     * work to the protected Parcel constructor.
     */
    public final static Parcelable.Creator<DisplayContact> CREATOR = new Creator<DisplayContact>() {


        @SuppressWarnings({
                "unchecked"
        })
        public DisplayContact createFromParcel(Parcel in) {
            return new DisplayContact(in);
        }

        public DisplayContact[] newArray(int size) {
            return (new DisplayContact[size]);
        }

    }
            ;

    /**
     * Reads the eight values in exactly the order writeToParcel writes them; readValue restores
     * nulls because writeValue records a type tag for every value, null included.
     */
    protected DisplayContact(Parcel in) {
        this.id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.shulId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.minyanRole = ((String) in.readValue((String.class.getClassLoader())));
        this.title = ((String) in.readValue((String.class.getClassLoader())));
        this.firstName = ((String) in.readValue((String.class.getClassLoader())));
        this.lastName = ((String) in.readValue((String.class.getClassLoader())));
        // readArrayList returns a new list whose elements are rebuilt with the given class loader,
        // so list contents must be types a Parcel can write.
        this.displayEmails = in.readArrayList(Object.class.getClassLoader());
        this.displayPhones = in.readArrayList(Object.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public DisplayContact() {
    }


    /**
     * Stores the caller's lists by reference, so later edits to those lists show through the
     * getters.
     */
    public DisplayContact(Integer id, Integer shulId, String minyanRole, String title, String firstName, String lastName, List<Object> displayEmails, List<Object> displayPhones) {
        super();
        this.id = id;
        this.shulId = shulId;
        this.minyanRole = minyanRole;
        this.title = title;
        this.firstName = firstName;
        this.lastName = lastName;
        this.displayEmails = displayEmails;
        this.displayPhones = displayPhones;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Returns this rather than a copy, so chained calls change the same instance.
     */
    public DisplayContact withId(Integer id) {
        this.id = id;
        return this;
    }

    public Integer getShulId() {
        return shulId;
    }

    public void setShulId(Integer shulId) {
        this.shulId = shulId;
    }

    public DisplayContact withShulId(Integer shulId) {
        this.shulId = shulId;
        return this;
    }

    public String getMinyanRole() {
        return minyanRole;
    }

    public void setMinyanRole(String minyanRole) {
        this.minyanRole = minyanRole;
    }

    public DisplayContact withMinyanRole(String minyanRole) {
        this.minyanRole = minyanRole;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public DisplayContact withTitle(String title) {
        this.title = title;
        return this;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public DisplayContact withFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public DisplayContact withLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public List<Object> getDisplayEmails() {
        return displayEmails;
    }

    public void setDisplayEmails(List<Object> displayEmails) {
        this.displayEmails = displayEmails;
    }

    public DisplayContact withDisplayEmails(List<Object> displayEmails) {
        this.displayEmails = displayEmails;
        return this;
    }

    public List<Object> getDisplayPhones() {
        return displayPhones;
    }

    public void setDisplayPhones(List<Object> displayPhones) {
        this.displayPhones = displayPhones;
    }

    public DisplayContact withDisplayPhones(List<Object> displayPhones) {
        this.displayPhones = displayPhones;
        return this;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("id", id).append("shulId", shulId).append("minyanRole", minyanRole).append("title", title).append("firstName", firstName).append("lastName", lastName).append("displayEmails", displayEmails).append("displayPhones", displayPhones).toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal contacts get equal hash
        // codes.
        return new HashCodeBuilder().append(id).append(lastName).append(title).append(displayPhones).append(shulId).append(minyanRole).append(firstName).append(displayEmails).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof DisplayContact) == false) {
            return false;
        }
        DisplayContact rhs = ((DisplayContact) other);
        return new EqualsBuilder().append(id, rhs.id).append(lastName, rhs.lastName).append(title, rhs.title).append(displayPhones, rhs.displayPhones).append(shulId, rhs.shulId).append(minyanRole, rhs.minyanRole).append(firstName, rhs.firstName).append(displayEmails, rhs.displayEmails).isEquals();
    }

    /**
     * Any field added to the class must be written here and read in the Parcel constructor at the
     * same position, or every later field is read from the wrong slot.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(shulId);
        dest.writeValue(minyanRole);
        dest.writeValue(title);
        dest.writeValue(firstName);
        dest.writeValue(lastName);
        dest.writeList(displayEmails);
        dest.writeList(displayPhones);
    }

    public int describeContents() {
        return 0;
    }

}
