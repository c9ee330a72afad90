/*
 * Holds one location record parsed from JSON: scalar fields, nested objects, two lists and address
 * and coordinate fields, all nullable. The JSON keys come from the @SerializedName annotations. A
 * record can be moved between Android components as a Parcel: writeToParcel writes every field in
 * a fixed sequence and the protected Parcel constructor, reached through CREATOR, reads them back
 * in exactly that sequence. The other constructors, setters and fluent with* methods all change
 * the same fields in place. equals and hashCode compare all 32 fields, and toString prints all of
 * them.
 */
package il.lanravio.Minyan.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Both serialization routes are offered. Java serialization writes every non-transient field
 * through ObjectOutputStream, so it only succeeds if each nested value at runtime is itself
 * Serializable. The Parcelable route goes through writeToParcel and the Parcel constructor
 * instead.
 */
public class ShulDetails implements Serializable, Parcelable {

    /**
     * Fixed stream version for Java serialization. Changing it makes streams written by the old
     * class fail to deserialize with InvalidClassException.
     */
    private final static long serialVersionUID = 2316864341738481044L;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("location_id")
    @Expose
    private Integer locationId;
    @SerializedName("location_status")
    @Expose
    private String locationStatus;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("website_url")
    @Expose
    private String websiteUrl;
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * Declared as Object, so Gson stores whatever JSON type arrives. For example, a JSON 5 becomes
     * the Double 5.0, a string becomes a String, an object becomes a Map and an array becomes a
     * List. Callers must check the runtime type before casting.
     */
    @SerializedName("extension")
    @Expose
    private Object extension;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("shul_nusach")
    @Expose
    private String shulNusach;
    @SerializedName("shuir_location_id")
    @Expose
    private Object shuirLocationId;
    @SerializedName("start_date")
    @Expose
    private Object startDate;
    @SerializedName("end_date")
    @Expose
    private Object endDate;
    /**
     * A boxed Boolean, so a missing or null JSON key leaves null here rather than false.
     */
    @SerializedName("temp_shul_confirmed")
    @Expose
    private Boolean tempShulConfirmed;
    @SerializedName("has_sefer_torah")
    @Expose
    private Boolean hasSeferTorah;
    @SerializedName("last_confirmed_at")
    @Expose
    private Object lastConfirmedAt;
    @SerializedName("shul_last_updated_on")
    @Expose
    private String shulLastUpdatedOn;
    @SerializedName("replace")
    @Expose
    private String replace;
    @SerializedName("minyan_location_images")
    @Expose
    private List<Object> minyanLocationImages = null;
    @SerializedName("shiurim")
    @Expose
    private Shiurim shiurim;
    @SerializedName("display_contacts")
    @Expose
    private List<DisplayContact> displayContacts = null;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("zip")
    @Expose
    private String zip;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("formatted_address")
    @Expose
    private String formattedAddress;
    /**
     * Boxed Double coordinates, null when absent. They are kept apart from the address strings and
     * are not computed from them.
     */
    @SerializedName("lng")
    @Expose
    private Double lng;
    @SerializedName("lat")
    @Expose
    private Double lat;
    @SerializedName("groupedByDayMinyanim")
    @Expose
    private GroupedByDayMinyanim groupedByDayMinyanim;
    @SerializedName("groupedContacts")
    @Expose
    private GroupedContacts groupedContacts;

    /**
     * Android locates this field by the exact name CREATOR to rebuild instances from a Parcel.
     * newArray only allocates a typed array of nulls of the requested size.
     */
    public static final Creator<ShulDetails> CREATOR = new Creator<ShulDetails>() {
        @Override
        public ShulDetails createFromParcel(Parcel in) {
            return new ShulDetails(in);
        }

        @Override
        public ShulDetails[] newArray(int size) {
            return new ShulDetails[size];
        }
    };

    /**
     * Leaves every field null. Gson can populate an instance created this way, and the with*
     * methods can fill it in by chaining.
     */
    public ShulDetails() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: id, name, locationId and so
     * on, down to groupedContacts. A Parcel holds values by position, not by name, so adding,
     * removing or reordering a field on one side without the other shifts every later read. That
     * makes values land in the wrong fields or fail the casts with ClassCastException.
     */
    protected ShulDetails(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        locationId = (Integer) in.readValue(Integer.class.getClassLoader());
        locationStatus = (String) in.readValue(String.class.getClassLoader());
        notes = (String) in.readValue(String.class.getClassLoader());
        websiteUrl = (String) in.readValue(String.class.getClassLoader());
        phone = (String) in.readValue(String.class.getClassLoader());
        // For Object-typed fields, readValue returns whatever type tag writeValue recorded
        // (String, Double, Map, List and so on), so no cast is applied.
        extension = in.readValue(Object.class.getClassLoader());
        email = (String) in.readValue(String.class.getClassLoader());
        status = (String) in.readValue(String.class.getClassLoader());
        shulNusach = (String) in.readValue(String.class.getClassLoader());
        shuirLocationId = in.readValue(Object.class.getClassLoader());
        startDate = in.readValue(Object.class.getClassLoader());
        endDate = in.readValue(Object.class.getClassLoader());
        tempShulConfirmed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        hasSeferTorah = (Boolean) in.readValue(Boolean.class.getClassLoader());
        lastConfirmedAt = in.readValue(Object.class.getClassLoader());
        shulLastUpdatedOn = (String) in.readValue(String.class.getClassLoader());
        replace = (String) in.readValue(String.class.getClassLoader());
        // readList appends into the supplied list, so a fresh ArrayList is created first. A null
        // list written by writeList comes back as an empty list, so a record with null lists is
        // not equal to its own round-tripped copy.
        minyanLocationImages = new ArrayList<>();
        in.readList(minyanLocationImages, Object.class.getClassLoader());
        // The nested value is rebuilt by readValue using the class loader of Shiurim. This works
        // only if writeValue could record its type, for example as Parcelable or Serializable.
        shiurim = (Shiurim) in.readValue(Shiurim.class.getClassLoader());
        displayContacts = new ArrayList<>();
        in.readList(displayContacts, DisplayContact.class.getClassLoader());
        address = (String) in.readValue(String.class.getClassLoader());
        city = (String) in.readValue(String.class.getClassLoader());
        state = (String) in.readValue(String.class.getClassLoader());
        zip = (String) in.readValue(String.class.getClassLoader());
        country = (String) in.readValue(String.class.getClassLoader());
        formattedAddress = (String) in.readValue(String.class.getClassLoader());
        lng = (Double) in.readValue(Double.class.getClassLoader());
        lat = (Double) in.readValue(Double.class.getClassLoader());
        groupedByDayMinyanim = (GroupedByDayMinyanim) in.readValue(GroupedByDayMinyanim.class.getClassLoader());
        groupedContacts = (GroupedContacts) in.readValue(GroupedContacts.class.getClassLoader());
    }

    /**
     * Stores every argument by reference, including both lists. A list the caller keeps and later
     * changes also changes this record's contents and hash code.
     */
    public ShulDetails(Integer id, String name, Integer locationId, String locationStatus, String notes, String websiteUrl, String phone, Object extension, String email, String status, String shulNusach, Object shuirLocationId, Object startDate, Object endDate, Boolean tempShulConfirmed, Boolean hasSeferTorah, Object lastConfirmedAt, String shulLastUpdatedOn, String replace, List<Object> minyanLocationImages, Shiurim shiurim, List<DisplayContact> displayContacts, String address, String city, String state, String zip, String country, String formattedAddress, Double lng, Double lat, GroupedByDayMinyanim groupedByDayMinyanim, GroupedContacts groupedContacts) {
        this.id = id;
        this.name = name;
        this.locationId = locationId;
        this.locationStatus = locationStatus;
        this.notes = notes;
        this.websiteUrl = websiteUrl;
        this.phone = phone;
        this.extension = extension;
        this.email = email;
        this.status = status;
        this.shulNusach = shulNusach;
        this.shuirLocationId = shuirLocationId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.tempShulConfirmed = tempShulConfirmed;
        this.hasSeferTorah = hasSeferTorah;
        this.lastConfirmedAt = lastConfirmedAt;
        this.shulLastUpdatedOn = shulLastUpdatedOn;
        this.replace = replace;
        this.minyanLocationImages = minyanLocationImages;
        this.shiurim = shiurim;
        this.displayContacts = displayContacts;
        this.address = address;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.country = country;
        this.formattedAddress = formattedAddress;
        this.lng = lng;
        this.lat = lat;
        this.groupedByDayMinyanim = groupedByDayMinyanim;
        this.groupedContacts = groupedContacts;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Each with* method changes this instance and returns it rather than a copy, so chained calls
     * like new ShulDetails().withId(3).withName(n) all act on one object.
     */
    public ShulDetails withId(Integer id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ShulDetails withName(String name) {
        this.name = name;
        return this;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public ShulDetails withLocationId(Integer locationId) {
        this.locationId = locationId;
        return this;
    }

    public String getLocationStatus() {
        return locationStatus;
    }

    public void setLocationStatus(String locationStatus) {
        this.locationStatus = locationStatus;
    }

    public ShulDetails withLocationStatus(String locationStatus) {
        this.locationStatus = locationStatus;
        return this;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public ShulDetails withNotes(String notes) {
        this.notes = notes;
        return this;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    public ShulDetails withWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public ShulDetails withPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public Object getExtension() {
        return extension;
    }

    public void setExtension(Object extension) {
        this.extension = extension;
    }

    public ShulDetails withExtension(Object extension) {
        this.extension = extension;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public ShulDetails withEmail(String email) {
        this.email = email;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ShulDetails withStatus(String status) {
        this.status = status;
        return this;
    }

    public String getShulNusach() {
        return shulNusach;
    }

    public void setShulNusach(String shulNusach) {
        this.shulNusach = shulNusach;
    }

    public ShulDetails withShulNusach(String shulNusach) {
        this.shulNusach = shulNusach;
        return this;
    }

    public Object getShuirLocationId() {
        return shuirLocationId;
    }

    public void setShuirLocationId(Object shuirLocationId) {
        this.shuirLocationId = shuirLocationId;
    }

    public ShulDetails withShuirLocationId(Object shuirLocationId) {
        this.shuirLocationId = shuirLocationId;
        return this;
    }

    public Object getStartDate() {
        return startDate;
    }

    public void setStartDate(Object startDate) {
        this.startDate = startDate;
    }

    public ShulDetails withStartDate(Object startDate) {
        this.startDate = startDate;
        return this;
    }

    public Object getEndDate() {
        return endDate;
    }

    public void setEndDate(Object endDate) {
        this.endDate = endDate;
    }

    public ShulDetails withEndDate(Object endDate) {
        this.endDate = endDate;
        return this;
    }

    /**
     * Returns the boxed value, so code that unboxes it, as in if (getTempShulConfirmed()), throws
     * NullPointerException when the JSON omitted the key.
     */
    public Boolean getTempShulConfirmed() {
        return tempShulConfirmed;
    }

    public void setTempShulConfirmed(Boolean tempShulConfirmed) {
        this.tempShulConfirmed = tempShulConfirmed;
    }

    public ShulDetails withTempShulConfirmed(Boolean tempShulConfirmed) {
        this.tempShulConfirmed = tempShulConfirmed;
        return this;
    }

    public Boolean getHasSeferTorah() {
        return hasSeferTorah;
    }

    public void setHasSeferTorah(Boolean hasSeferTorah) {
        this.hasSeferTorah = hasSeferTorah;
    }

    public ShulDetails withHasSeferTorah(Boolean hasSeferTorah) {
        this.hasSeferTorah = hasSeferTorah;
        return this;
    }

    public Object getLastConfirmedAt() {
        return lastConfirmedAt;
    }

    public void setLastConfirmedAt(Object lastConfirmedAt) {
        this.lastConfirmedAt = lastConfirmedAt;
    }

    public ShulDetails withLastConfirmedAt(Object lastConfirmedAt) {
        this.lastConfirmedAt = lastConfirmedAt;
        return this;
    }

    public String getShulLastUpdatedOn() {
        return shulLastUpdatedOn;
    }

    public void setShulLastUpdatedOn(String shulLastUpdatedOn) {
        this.shulLastUpdatedOn = shulLastUpdatedOn;
    }

    public ShulDetails withShulLastUpdatedOn(String shulLastUpdatedOn) {
        this.shulLastUpdatedOn = shulLastUpdatedOn;
        return this;
    }

    public String getReplace() {
        return replace;
    }

    public void setReplace(String replace) {
        this.replace = replace;
    }

    public ShulDetails withReplace(String replace) {
        this.replace = replace;
        return this;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this record's
     * equals and hashCode results.
     */
    public List<Object> getMinyanLocationImages() {
        return minyanLocationImages;
    }

    public void setMinyanLocationImages(List<Object> minyanLocationImages) {
        this.minyanLocationImages = minyanLocationImages;
    }

    public ShulDetails withMinyanLocationImages(List<Object> minyanLocationImages) {
        this.minyanLocationImages = minyanLocationImages;
        return this;
    }

    public Shiurim getShiurim() {
        return shiurim;
    }

    public void setShiurim(Shiurim shiurim) {
        this.shiurim = shiurim;
    }

    public ShulDetails withShiurim(Shiurim shiurim) {
        this.shiurim = shiurim;
        return this;
    }

    public List<DisplayContact> getDisplayContacts() {
        return displayContacts;
    }

    public void setDisplayContacts(List<DisplayContact> displayContacts) {
        this.displayContacts = displayContacts;
    }

    public ShulDetails withDisplayContacts(List<DisplayContact> displayContacts) {
        this.displayContacts = displayContacts;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public ShulDetails withAddress(String address) {
        this.address = address;
        return this;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public ShulDetails withCity(String city) {
        this.city = city;
        return this;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public ShulDetails withState(String state) {
        this.state = state;
        return this;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public ShulDetails withZip(String zip) {
        this.zip = zip;
        return this;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public ShulDetails withCountry(String country) {
        this.country = country;
        return this;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    public ShulDetails withFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
        return this;
    }

    /**
     * Null when no longitude was supplied. Unboxing it into a double without a check throws
     * NullPointerException.
     */
    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public ShulDetails withLng(Double lng) {
        this.lng = lng;
        return this;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public ShulDetails withLat(Double lat) {
        this.lat = lat;
        return this;
    }

    public GroupedByDayMinyanim getGroupedByDayMinyanim() {
        return groupedByDayMinyanim;
    }

    public void setGroupedByDayMinyanim(GroupedByDayMinyanim groupedByDayMinyanim) {
        this.groupedByDayMinyanim = groupedByDayMinyanim;
    }

    public ShulDetails withGroupedByDayMinyanim(GroupedByDayMinyanim groupedByDayMinyanim) {
        this.groupedByDayMinyanim = groupedByDayMinyanim;
        return this;
    }

    public GroupedContacts getGroupedContacts() {
        return groupedContacts;
    }

    public void setGroupedContacts(GroupedContacts groupedContacts) {
        this.groupedContacts = groupedContacts;
    }

    public ShulDetails withGroupedContacts(GroupedContacts groupedContacts) {
        this.groupedContacts = groupedContacts;
        return this;
    }

    /**
     * Uses ToStringBuilder's default style, giving the class name, identity hash and bracketed
     * name=value pairs. Nested objects and list elements print through their own toString, and
     * null fields print as <null>.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("id", id)
                .append("name", name)
                .append("locationId", locationId)
                .append("locationStatus", locationStatus)
                .append("notes", notes)
                .append("websiteUrl", websiteUrl)
                .append("phone", phone)
                .append("extension", extension)
                .append("email", email)
                .append("status", status)
                .append("shulNusach", shulNusach)
                .append("shuirLocationId", shuirLocationId)
                .append("startDate", startDate)
                .append("endDate", endDate)
                .append("tempShulConfirmed", tempShulConfirmed)
                .append("hasSeferTorah", hasSeferTorah)
                .append("lastConfirmedAt", lastConfirmedAt)
                .append("shulLastUpdatedOn", shulLastUpdatedOn)
                .append("replace", replace)
                .append("minyanLocationImages", minyanLocationImages)
                .append("shiurim", shiurim)
                .append("displayContacts", displayContacts)
                .append("address", address)
                .append("city", city)
                .append("state", state)
                .append("zip", zip)
                .append("country", country)
                .append("formattedAddress", formattedAddress)
                .append("lng", lng)
                .append("lat", lat)
                .append("groupedByDayMinyanim", groupedByDayMinyanim)
                .append("groupedContacts", groupedContacts)
                .toString();
    }

    /**
     * Appends the same 32 fields that equals compares, so objects that are equal produce equal
     * hashes. The order of the appends changes the number produced, so keep it fixed. Because
     * every field is mutable, changing one after the record has been put in a HashSet or used as a
     * HashMap key makes it unfindable there.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder()
                .append(startDate)
                .append(phone).append(shiurim)
                .append(state).append(locationId)
                .append(lng).append(endDate)
                .append(locationStatus)
                .append(groupedContacts)
                .append(city)
                .append(id)
                .append(shulNusach)
                .append(name)
                .append(shuirLocationId)
                .append(shulLastUpdatedOn)
                .append(formattedAddress)
                .append(hasSeferTorah)
                .append(websiteUrl)
                .append(lastConfirmedAt)
                .append(lat)
                .append(zip)
                .append(tempShulConfirmed)
                .append(status)
                .append(country)
                .append(replace)
                .append(extension)
                .append(minyanLocationImages)
                .append(groupedByDayMinyanim)
                .append(address)
                .append(email)
                .append(displayContacts)
                .append(notes)
                .toHashCode();
    }

    /**
     * Compares field by field. Nested objects and lists count as equal only as far as their own
     * equals methods decide.
     */
    @Override
    public boolean equals(Object other) {
        // Reference check first: an object always equals itself, and no fields are compared.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false. A subclass instance can
        // pass this check.
        if ((other instanceof ShulDetails) == false) {
            return false;
        }
        ShulDetails rhs = ((ShulDetails) other);
        // EqualsBuilder stops comparing once one pair differs. For the boxed Double fields it uses
        // Double.equals, so two NaN values count as equal while 0.0 and -0.0 do not.
        return new EqualsBuilder()
                .append(startDate, rhs.startDate)
                .append(phone, rhs.phone)
                .append(shiurim, rhs.shiurim)
                .append(state, rhs.state)
                .append(locationId, rhs.locationId)
                .append(lng, rhs.lng).append(endDate, rhs.endDate)
                .append(locationStatus, rhs.locationStatus)
                .append(groupedContacts, rhs.groupedContacts)
                .append(city, rhs.city)
                .append(id, rhs.id)
                .append(shulNusach, rhs.shulNusach)
                .append(name, rhs.name)
                .append(shuirLocationId, rhs.shuirLocationId)
                .append(shulLastUpdatedOn, rhs.shulLastUpdatedOn)
                .append(formattedAddress, rhs.formattedAddress)
                .append(hasSeferTorah, rhs.hasSeferTorah)
                .append(websiteUrl, rhs.websiteUrl)
                .append(lastConfirmedAt, rhs.lastConfirmedAt)
                .append(lat, rhs.lat)
                .append(zip, rhs.zip)
                .append(tempShulConfirmed, rhs.tempShulConfirmed)
                .append(status, rhs.status)
                .append(country, rhs.country)
                .append(replace, rhs.replace)
                .append(extension, rhs.extension)
                .append(minyanLocationImages, rhs.minyanLocationImages)
                .append(groupedByDayMinyanim, rhs.groupedByDayMinyanim)
                .append(address, rhs.address).append(email, rhs.email)
                .append(displayContacts, rhs.displayContacts)
                .append(notes, rhs.notes).isEquals();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor's read order field for field. flags is
     * ignored, and each nested value is written whole. writeValue accepts null, boxed primitives,
     * String, List, Map, Parcelable and Serializable values. Any other runtime type, for example
     * in an Object field, throws RuntimeException during writing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(locationId);
        dest.writeValue(locationStatus);
        dest.writeValue(notes);
        dest.writeValue(websiteUrl);
        dest.writeValue(phone);
        dest.writeValue(extension);
        dest.writeValue(email);
        dest.writeValue(status);
        dest.writeValue(shulNusach);
        dest.writeValue(shuirLocationId);
        dest.writeValue(startDate);
        dest.writeValue(endDate);
        dest.writeValue(tempShulConfirmed);
        dest.writeValue(hasSeferTorah);
        dest.writeValue(lastConfirmedAt);
        dest.writeValue(shulLastUpdatedOn);
        dest.writeValue(replace);
        // Lists go through writeList, not writeValue, to pair with readList in the Parcel
        // constructor. Each element is written with writeValue, so the same type limits apply.
        dest.writeList(minyanLocationImages);
        dest.writeValue(shiurim);
        dest.writeList(displayContacts);
        dest.writeValue(address);
        dest.writeValue(city);
        dest.writeValue(state);
        dest.writeValue(zip);
        dest.writeValue(country);
        dest.writeValue(formattedAddress);
        // Longitude is written before latitude, the reverse of reading order elsewhere in the
        // code. The constructor reads lng first as well, so swapping only one side would exchange
        // the two coordinates without any error.
        dest.writeValue(lng);
        dest.writeValue(lat);
        dest.writeValue(groupedByDayMinyanim);
        dest.writeValue(groupedContacts);
    }

}
