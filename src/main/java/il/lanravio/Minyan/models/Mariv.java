/*
 * Holds one record of 34 JSON-mapped values and carries it between Android components. Gson fills
 * the fields by the keys named in @SerializedName, starting from the no-argument constructor, so
 * any key missing from the JSON leaves its field null. writeToParcel flattens every field in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two must always change together. Setters and the chaining with-methods mutate the
 * instance in place, and equals, hashCode and toString each cover all 34 fields.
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
 * Implements both Serializable and Parcelable, so an instance can be passed either way. The
 * Parcelable path goes through writeToParcel and CREATOR, and the Serializable path uses default
 * field serialization checked against serialVersionUID.
 */
public class Mariv implements Serializable, Parcelable
{

    /**
     * The lists start as null rather than empty, so an instance built by the no-argument
     * constructor, or from JSON without the key, returns null from its getter. Callers must check
     * for null before iterating.
     */
    @SerializedName("days")
    @Expose
    private List<String> days = null;
    /**
     * The element type is Object, so Gson fills this list using its default mapping for each JSON
     * element, for example strings as String and numbers as Double.
     */
    @SerializedName("special_days_included")
    @Expose
    private List<Object> specialDaysIncluded = null;
    @SerializedName("special_days_only")
    @Expose
    private List<Object> specialDaysOnly = null;
    /**
     * Integer and Boolean fields are boxed, so an absent JSON key stays null. Unboxing any of them
     * into int or boolean without a null check throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("minyan_location_id")
    @Expose
    private Integer minyanLocationId;
    /**
     * Fields typed Object hold whatever Gson's default Object handling yields for the JSON value:
     * null, String, Boolean, a Double for any number (5 becomes 5.0), or a List or Map for nested
     * arrays and objects. Code reading them must test the runtime type before casting.
     */
    @SerializedName("label")
    @Expose
    private Object label;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * There are seven nullable flags, one per field named sun through sat. They are stored exactly
     * as received, and nothing in this class checks them against the days list.
     */
    @SerializedName("sun")
    @Expose
    private Boolean sun;
    @SerializedName("mon")
    @Expose
    private Boolean mon;
    @SerializedName("tues")
    @Expose
    private Boolean tues;
    @SerializedName("wed")
    @Expose
    private Boolean wed;
    @SerializedName("thurs")
    @Expose
    private Boolean thurs;
    @SerializedName("fri")
    @Expose
    private Boolean fri;
    @SerializedName("sat")
    @Expose
    private Boolean sat;
    @SerializedName("time_at")
    @Expose
    private Object timeAt;
    @SerializedName("zman_offset_type_id")
    @Expose
    private Integer zmanOffsetTypeId;
    @SerializedName("offset_minutes")
    @Expose
    private Integer offsetMinutes;
    @SerializedName("offset_calculated_by")
    @Expose
    private Object offsetCalculatedBy;
    @SerializedName("offset_rounded_by")
    @Expose
    private Object offsetRoundedBy;
    @SerializedName("not_later_than")
    @Expose
    private Object notLaterThan;
    @SerializedName("not_earlier_than")
    @Expose
    private Object notEarlierThan;
    /**
     * The time and timestamp fields are kept as the raw JSON strings. No parsing, time zone
     * handling or validation happens in this class.
     */
    @SerializedName("todays_dynamic_time")
    @Expose
    private String todaysDynamicTime;
    @SerializedName("dynamic_time_updated_at")
    @Expose
    private String dynamicTimeUpdatedAt;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("start_date")
    @Expose
    private Object startDate;
    @SerializedName("end_date")
    @Expose
    private Object endDate;
    @SerializedName("nusach")
    @Expose
    private String nusach;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    @SerializedName("minyan_hash")
    @Expose
    private String minyanHash;
    @SerializedName("todays_time")
    @Expose
    private String todaysTime;
    @SerializedName("zman_type")
    @Expose
    private ZmanType zmanType;
    /**
     * Unlike the other keys, this one is camelCase, so Gson maps it only from a JSON key spelled
     * exactly displayTime.
     */
    @SerializedName("displayTime")
    @Expose
    private String displayTime;
    /**
     * Android finds this public static field by name to rebuild instances from a Parcel, so
     * renaming or removing it breaks unparceling.
     */
    public final static Parcelable.Creator<Mariv> CREATOR = new Creator<Mariv>() {


        @Override
        public Mariv createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which consumes the values in the
            // order writeToParcel produced them.
            return new Mariv(in);
        }

        @Override
        public Mariv[] newArray(int size) {
            // Returns an array of nulls of the requested length; Parcel fills it in when reading
            // arrays of this type.
            return (new Mariv[size]);
        }

    }
            ;
    /**
     * Java serialization compares this value on reading. Changing it makes previously serialized
     * instances fail to deserialize with InvalidClassException.
     */
    private final static long serialVersionUID = -1915869019156617303L;

    /**
     * Reads each value by position only, because a Parcel keeps no field names. Swapping two
     * reads, or adding a field here without adding it at the same position in writeToParcel,
     * shifts every later value and yields wrong data or a ClassCastException on the casts below.
     */
    protected Mariv(Parcel in) {
        // readList adds into the given list, so the lists must exist first
        this.days = new ArrayList<>();
        this.specialDaysIncluded = new ArrayList<>();
        this.specialDaysOnly = new ArrayList<>();
        // writeList stores a null list as a count of -1, and reading that adds nothing. A list
        // that was null before parceling therefore comes back as the empty list created above, not
        // as null.
        in.readList(this.days, (java.lang.String.class.getClassLoader()));
        in.readList(this.specialDaysIncluded, (java.lang.Object.class.getClassLoader()));
        in.readList(this.specialDaysOnly, (java.lang.Object.class.getClassLoader()));
        // readValue first reads the type tag that writeValue stored, so a null written there comes
        // back as null and the cast succeeds. The class loader argument only matters for values
        // tagged as Parcelable or Serializable.
        this.id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.minyanLocationId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // Object fields need no cast; each comes back as the concrete type writeValue tagged, so a
        // Double stays a Double and a Map comes back as a Map.
        this.label = in.readValue((Object.class.getClassLoader()));
        this.type = ((String) in.readValue((String.class.getClassLoader())));
        this.sun = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.mon = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.tues = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.wed = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.thurs = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.fri = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.sat = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.timeAt = in.readValue((Object.class.getClassLoader()));
        this.zmanOffsetTypeId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.offsetMinutes = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.offsetCalculatedBy = in.readValue((Object.class.getClassLoader()));
        this.offsetRoundedBy = in.readValue((Object.class.getClassLoader()));
        this.notLaterThan = in.readValue((Object.class.getClassLoader()));
        this.notEarlierThan = in.readValue((Object.class.getClassLoader()));
        this.todaysDynamicTime = ((String) in.readValue((String.class.getClassLoader())));
        this.dynamicTimeUpdatedAt = ((String) in.readValue((String.class.getClassLoader())));
        this.notes = ((String) in.readValue((String.class.getClassLoader())));
        this.startDate = in.readValue((Object.class.getClassLoader()));
        this.endDate = in.readValue((Object.class.getClassLoader()));
        this.nusach = ((String) in.readValue((String.class.getClassLoader())));
        this.createdAt = ((String) in.readValue((String.class.getClassLoader())));
        this.updatedAt = ((String) in.readValue((String.class.getClassLoader())));
        this.deletedAt = in.readValue((Object.class.getClassLoader()));
        this.minyanHash = ((String) in.readValue((String.class.getClassLoader())));
        this.todaysTime = ((String) in.readValue((String.class.getClassLoader())));
        // ZmanType's own class loader is passed so that, if the value was stored as a Parcelable
        // or Serializable, its class can be found while reading.
        this.zmanType = ((ZmanType) in.readValue((ZmanType.class.getClassLoader())));
        this.displayTime = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public Mariv() {
    }

    /**
     * Stores every argument as given, including the list references. Later changes the caller
     * makes to those lists show through the getters and alter equals and hashCode results.
     */
    public Mariv(List<String> days, List<Object> specialDaysIncluded, List<Object> specialDaysOnly, Integer id, Integer minyanLocationId, Object label, String type, Boolean sun, Boolean mon, Boolean tues, Boolean wed, Boolean thurs, Boolean fri, Boolean sat, Object timeAt, Integer zmanOffsetTypeId, Integer offsetMinutes, Object offsetCalculatedBy, Object offsetRoundedBy, Object notLaterThan, Object notEarlierThan, String todaysDynamicTime, String dynamicTimeUpdatedAt, String notes, Object startDate, Object endDate, String nusach, String createdAt, String updatedAt, Object deletedAt, String minyanHash, String todaysTime, ZmanType zmanType, String displayTime) {
        super();
        this.days = days;
        this.specialDaysIncluded = specialDaysIncluded;
        this.specialDaysOnly = specialDaysOnly;
        this.id = id;
        this.minyanLocationId = minyanLocationId;
        this.label = label;
        this.type = type;
        this.sun = sun;
        this.mon = mon;
        this.tues = tues;
        this.wed = wed;
        this.thurs = thurs;
        this.fri = fri;
        this.sat = sat;
        this.timeAt = timeAt;
        this.zmanOffsetTypeId = zmanOffsetTypeId;
        this.offsetMinutes = offsetMinutes;
        this.offsetCalculatedBy = offsetCalculatedBy;
        this.offsetRoundedBy = offsetRoundedBy;
        this.notLaterThan = notLaterThan;
        this.notEarlierThan = notEarlierThan;
        this.todaysDynamicTime = todaysDynamicTime;
        this.dynamicTimeUpdatedAt = dynamicTimeUpdatedAt;
        this.notes = notes;
        this.startDate = startDate;
        this.endDate = endDate;
        this.nusach = nusach;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.deletedAt = deletedAt;
        this.minyanHash = minyanHash;
        this.todaysTime = todaysTime;
        this.zmanType = zmanType;
        this.displayTime = displayTime;
    }

    /**
     * Returns the internal list itself, not a copy, so adding to it changes this instance.
     */
    public List<String> getDays() {
        return days;
    }

    /**
     * Keeps the caller's list reference without copying; passing null makes the getter return null
     * again.
     */
    public void setDays(List<String> days) {
        this.days = days;
    }

    /**
     * Sets the field on this same object and returns it for chaining, without making a copy. For
     * example, new Mariv().withId(3).withSun(true) yields one instance with both values set.
     */
    public Mariv withDays(List<String> days) {
        this.days = days;
        return this;
    }

    public List<Object> getSpecialDaysIncluded() {
        return specialDaysIncluded;
    }

    public void setSpecialDaysIncluded(List<Object> specialDaysIncluded) {
        this.specialDaysIncluded = specialDaysIncluded;
    }

    public Mariv withSpecialDaysIncluded(List<Object> specialDaysIncluded) {
        this.specialDaysIncluded = specialDaysIncluded;
        return this;
    }

    public List<Object> getSpecialDaysOnly() {
        return specialDaysOnly;
    }

    public void setSpecialDaysOnly(List<Object> specialDaysOnly) {
        this.specialDaysOnly = specialDaysOnly;
    }

    public Mariv withSpecialDaysOnly(List<Object> specialDaysOnly) {
        this.specialDaysOnly = specialDaysOnly;
        return this;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Mariv withId(Integer id) {
        this.id = id;
        return this;
    }

    public Integer getMinyanLocationId() {
        return minyanLocationId;
    }

    public void setMinyanLocationId(Integer minyanLocationId) {
        this.minyanLocationId = minyanLocationId;
    }

    public Mariv withMinyanLocationId(Integer minyanLocationId) {
        this.minyanLocationId = minyanLocationId;
        return this;
    }

    public Object getLabel() {
        return label;
    }

    public void setLabel(Object label) {
        this.label = label;
    }

    public Mariv withLabel(Object label) {
        this.label = label;
        return this;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Mariv withType(String type) {
        this.type = type;
        return this;
    }

    /**
     * Returns null when the flag was absent from the JSON, so a check like if (m.getSun()) throws
     * NullPointerException for such records. Boolean.TRUE.equals(m.getSun()) treats null as false.
     */
    public Boolean getSun() {
        return sun;
    }

    public void setSun(Boolean sun) {
        this.sun = sun;
    }

    public Mariv withSun(Boolean sun) {
        this.sun = sun;
        return this;
    }

    public Boolean getMon() {
        return mon;
    }

    public void setMon(Boolean mon) {
        this.mon = mon;
    }

    public Mariv withMon(Boolean mon) {
        this.mon = mon;
        return this;
    }

    public Boolean getTues() {
        return tues;
    }

    public void setTues(Boolean tues) {
        this.tues = tues;
    }

    public Mariv withTues(Boolean tues) {
        this.tues = tues;
        return this;
    }

    public Boolean getWed() {
        return wed;
    }

    public void setWed(Boolean wed) {
        this.wed = wed;
    }

    public Mariv withWed(Boolean wed) {
        this.wed = wed;
        return this;
    }

    public Boolean getThurs() {
        return thurs;
    }

    public void setThurs(Boolean thurs) {
        this.thurs = thurs;
    }

    public Mariv withThurs(Boolean thurs) {
        this.thurs = thurs;
        return this;
    }

    public Boolean getFri() {
        return fri;
    }

    public void setFri(Boolean fri) {
        this.fri = fri;
    }

    public Mariv withFri(Boolean fri) {
        this.fri = fri;
        return this;
    }

    public Boolean getSat() {
        return sat;
    }

    public void setSat(Boolean sat) {
        this.sat = sat;
    }

    public Mariv withSat(Boolean sat) {
        this.sat = sat;
        return this;
    }

    /**
     * Hands back the value in whatever runtime type it arrived as, with no conversion to a time
     * type; any parsing is left to the caller.
     */
    public Object getTimeAt() {
        return timeAt;
    }

    public void setTimeAt(Object timeAt) {
        this.timeAt = timeAt;
    }

    public Mariv withTimeAt(Object timeAt) {
        this.timeAt = timeAt;
        return this;
    }

    public Integer getZmanOffsetTypeId() {
        return zmanOffsetTypeId;
    }

    public void setZmanOffsetTypeId(Integer zmanOffsetTypeId) {
        this.zmanOffsetTypeId = zmanOffsetTypeId;
    }

    public Mariv withZmanOffsetTypeId(Integer zmanOffsetTypeId) {
        this.zmanOffsetTypeId = zmanOffsetTypeId;
        return this;
    }

    public Integer getOffsetMinutes() {
        return offsetMinutes;
    }

    public void setOffsetMinutes(Integer offsetMinutes) {
        this.offsetMinutes = offsetMinutes;
    }

    public Mariv withOffsetMinutes(Integer offsetMinutes) {
        this.offsetMinutes = offsetMinutes;
        return this;
    }

    public Object getOffsetCalculatedBy() {
        return offsetCalculatedBy;
    }

    public void setOffsetCalculatedBy(Object offsetCalculatedBy) {
        this.offsetCalculatedBy = offsetCalculatedBy;
    }

    public Mariv withOffsetCalculatedBy(Object offsetCalculatedBy) {
        this.offsetCalculatedBy = offsetCalculatedBy;
        return this;
    }

    public Object getOffsetRoundedBy() {
        return offsetRoundedBy;
    }

    public void setOffsetRoundedBy(Object offsetRoundedBy) {
        this.offsetRoundedBy = offsetRoundedBy;
    }

    public Mariv withOffsetRoundedBy(Object offsetRoundedBy) {
        this.offsetRoundedBy = offsetRoundedBy;
        return this;
    }

    public Object getNotLaterThan() {
        return notLaterThan;
    }

    public void setNotLaterThan(Object notLaterThan) {
        this.notLaterThan = notLaterThan;
    }

    public Mariv withNotLaterThan(Object notLaterThan) {
        this.notLaterThan = notLaterThan;
        return this;
    }

    public Object getNotEarlierThan() {
        return notEarlierThan;
    }

    public void setNotEarlierThan(Object notEarlierThan) {
        this.notEarlierThan = notEarlierThan;
    }

    public Mariv withNotEarlierThan(Object notEarlierThan) {
        this.notEarlierThan = notEarlierThan;
        return this;
    }

    public String getTodaysDynamicTime() {
        return todaysDynamicTime;
    }

    public void setTodaysDynamicTime(String todaysDynamicTime) {
        this.todaysDynamicTime = todaysDynamicTime;
    }

    public Mariv withTodaysDynamicTime(String todaysDynamicTime) {
        this.todaysDynamicTime = todaysDynamicTime;
        return this;
    }

    public String getDynamicTimeUpdatedAt() {
        return dynamicTimeUpdatedAt;
    }

    public void setDynamicTimeUpdatedAt(String dynamicTimeUpdatedAt) {
        this.dynamicTimeUpdatedAt = dynamicTimeUpdatedAt;
    }

    public Mariv withDynamicTimeUpdatedAt(String dynamicTimeUpdatedAt) {
        this.dynamicTimeUpdatedAt = dynamicTimeUpdatedAt;
        return this;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Mariv withNotes(String notes) {
        this.notes = notes;
        return this;
    }

    public Object getStartDate() {
        return startDate;
    }

    public void setStartDate(Object startDate) {
        this.startDate = startDate;
    }

    public Mariv withStartDate(Object startDate) {
        this.startDate = startDate;
        return this;
    }

    public Object getEndDate() {
        return endDate;
    }

    public void setEndDate(Object endDate) {
        this.endDate = endDate;
    }

    public Mariv withEndDate(Object endDate) {
        this.endDate = endDate;
        return this;
    }

    public String getNusach() {
        return nusach;
    }

    public void setNusach(String nusach) {
        this.nusach = nusach;
    }

    public Mariv withNusach(String nusach) {
        this.nusach = nusach;
        return this;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Mariv withCreatedAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Mariv withUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
        return this;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public Mariv withDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
        return this;
    }

    public String getMinyanHash() {
        return minyanHash;
    }

    public void setMinyanHash(String minyanHash) {
        this.minyanHash = minyanHash;
    }

    public Mariv withMinyanHash(String minyanHash) {
        this.minyanHash = minyanHash;
        return this;
    }

    public String getTodaysTime() {
        return todaysTime;
    }

    public void setTodaysTime(String todaysTime) {
        this.todaysTime = todaysTime;
    }

    public Mariv withTodaysTime(String todaysTime) {
        this.todaysTime = todaysTime;
        return this;
    }

    public ZmanType getZmanType() {
        return zmanType;
    }

    public void setZmanType(ZmanType zmanType) {
        this.zmanType = zmanType;
    }

    public Mariv withZmanType(ZmanType zmanType) {
        this.zmanType = zmanType;
        return this;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public Mariv withDisplayTime(String displayTime) {
        this.displayTime = displayTime;
        return this;
    }

    @Override
    public String toString() {
        // Uses ToStringBuilder's default style, which prints the fully qualified class name, an
        // identity hash, then name=value pairs in brackets, with null fields shown as <null>.
        // Lists and nested values print through their own toString.
        return new ToStringBuilder(this).append("days", days).append("specialDaysIncluded", specialDaysIncluded).append("specialDaysOnly", specialDaysOnly).append("id", id).append("minyanLocationId", minyanLocationId).append("label", label).append("type", type).append("sun", sun).append("mon", mon).append("tues", tues).append("wed", wed).append("thurs", thurs).append("fri", fri).append("sat", sat).append("timeAt", timeAt).append("zmanOffsetTypeId", zmanOffsetTypeId).append("offsetMinutes", offsetMinutes).append("offsetCalculatedBy", offsetCalculatedBy).append("offsetRoundedBy", offsetRoundedBy).append("notLaterThan", notLaterThan).append("notEarlierThan", notEarlierThan).append("todaysDynamicTime", todaysDynamicTime).append("dynamicTimeUpdatedAt", dynamicTimeUpdatedAt).append("notes", notes).append("startDate", startDate).append("endDate", endDate).append("nusach", nusach).append("createdAt", createdAt).append("updatedAt", updatedAt).append("deletedAt", deletedAt).append("minyanHash", minyanHash).append("todaysTime", todaysTime).append("zmanType", zmanType).append("displayTime", displayTime).toString();
    }

    @Override
    public int hashCode() {
        // Feeds the same 34 fields that equals compares, so equal objects always hash alike.
        // HashCodeBuilder starts at 17 and multiplies by 37 before adding each field's hash, with
        // a null adding nothing. An instance with every field null therefore hashes to 17 times 37
        // to the 34th power, wrapped to 32 bits.
        return new HashCodeBuilder().append(todaysDynamicTime).append(startDate).append(endDate).append(offsetRoundedBy).append(type).append(notEarlierThan).append(sun).append(todaysTime).append(fri).append(id).append(displayTime).append(dynamicTimeUpdatedAt).append(createdAt).append(notLaterThan).append(deletedAt).append(nusach).append(timeAt).append(thurs).append(minyanLocationId).append(offsetMinutes).append(minyanHash).append(specialDaysOnly).append(wed).append(tues).append(mon).append(label).append(specialDaysIncluded).append(updatedAt).append(zmanOffsetTypeId).append(days).append(offsetCalculatedBy).append(sat).append(zmanType).append(notes).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // The same-reference shortcut skips all 34 comparisons.
        if (other == this) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false. A subclass instance passes
        // this check and is compared field by field.
        if ((other instanceof Mariv) == false) {
            return false;
        }
        Mariv rhs = ((Mariv) other);
        // Compares each field with its own equals, so two lists match when they hold equal
        // elements in the same order, and two nulls match each other. Any single differing field
        // makes the result false.
        return new EqualsBuilder().append(todaysDynamicTime, rhs.todaysDynamicTime).append(startDate, rhs.startDate).append(endDate, rhs.endDate).append(offsetRoundedBy, rhs.offsetRoundedBy).append(type, rhs.type).append(notEarlierThan, rhs.notEarlierThan).append(sun, rhs.sun).append(todaysTime, rhs.todaysTime).append(fri, rhs.fri).append(id, rhs.id).append(displayTime, rhs.displayTime).append(dynamicTimeUpdatedAt, rhs.dynamicTimeUpdatedAt).append(createdAt, rhs.createdAt).append(notLaterThan, rhs.notLaterThan).append(deletedAt, rhs.deletedAt).append(nusach, rhs.nusach).append(timeAt, rhs.timeAt).append(thurs, rhs.thurs).append(minyanLocationId, rhs.minyanLocationId).append(offsetMinutes, rhs.offsetMinutes).append(minyanHash, rhs.minyanHash).append(specialDaysOnly, rhs.specialDaysOnly).append(wed, rhs.wed).append(tues, rhs.tues).append(mon, rhs.mon).append(label, rhs.label).append(specialDaysIncluded, rhs.specialDaysIncluded).append(updatedAt, rhs.updatedAt).append(zmanOffsetTypeId, rhs.zmanOffsetTypeId).append(days, rhs.days).append(offsetCalculatedBy, rhs.offsetCalculatedBy).append(sat, rhs.sat).append(zmanType, rhs.zmanType).append(notes, rhs.notes).isEquals();
    }

    /**
     * Returns 0 to declare that the flattened form carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not read, so the output is the same whatever flags the caller passes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes the size and then each element through writeValue, so every list
        // element must be a type Parcel can write. Elements Gson puts in the Object lists are
        // Strings, Doubles, Booleans, Lists or Maps, all of which it accepts.
        dest.writeList(days);
        dest.writeList(specialDaysIncluded);
        dest.writeList(specialDaysOnly);
        // Each writeValue puts a type tag before the value, which is what lets the constructor
        // read nulls back as nulls and Object fields back in their own type.
        dest.writeValue(id);
        dest.writeValue(minyanLocationId);
        dest.writeValue(label);
        dest.writeValue(type);
        dest.writeValue(sun);
        dest.writeValue(mon);
        dest.writeValue(tues);
        dest.writeValue(wed);
        dest.writeValue(thurs);
        dest.writeValue(fri);
        dest.writeValue(sat);
        dest.writeValue(timeAt);
        dest.writeValue(zmanOffsetTypeId);
        dest.writeValue(offsetMinutes);
        dest.writeValue(offsetCalculatedBy);
        dest.writeValue(offsetRoundedBy);
        dest.writeValue(notLaterThan);
        dest.writeValue(notEarlierThan);
        dest.writeValue(todaysDynamicTime);
        dest.writeValue(dynamicTimeUpdatedAt);
        dest.writeValue(notes);
        dest.writeValue(startDate);
        dest.writeValue(endDate);
        dest.writeValue(nusach);
        dest.writeValue(createdAt);
        dest.writeValue(updatedAt);
        dest.writeValue(deletedAt);
        dest.writeValue(minyanHash);
        dest.writeValue(todaysTime);
        // The nested value also goes through writeValue, so ZmanType must be something writeValue
        // accepts, such as a Parcelable or Serializable type. Otherwise parceling throws at run
        // time.
        dest.writeValue(zmanType);
        dest.writeValue(displayTime);
    }

}
