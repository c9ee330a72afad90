/*
 * Holds one schedule record decoded from JSON by Gson and lets it travel between Android
 * components as a Parcelable or through Java serialization. The Gson annotations map each JSON key
 * to a field, mostly snake_case keys. Values enter through Gson, the all-arguments constructor, or
 * the set and with methods, and leave through the getters, writeToParcel and toString.
 * writeToParcel and the Parcel constructor must handle the fields in one identical order, because
 * a parcel carries no field names. equals and hashCode read the same set of fields, so they stay
 * consistent only as long as both are changed together.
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
 * Fields typed Object receive whatever Gson makes of the JSON value: a String, a Double for any
 * number, a Boolean, a List, a map, or null. Code reading them must test the runtime type before
 * casting.
 */
public class Shachris implements Serializable, Parcelable
{

    /**
     * Stays null, not empty, when the key is absent. Gson builds the object with the no-argument
     * constructor and then sets only the keys it finds, so code reading any of the three lists
     * must allow for null.
     */
    @SerializedName("days")
    @Expose
    private List<String> days = null;
    /**
     * The element type is Object, so each entry keeps the Gson runtime type of its JSON value
     * instead of being a String as in days and specialDaysOnly.
     */
    @SerializedName("special_days_included")
    @Expose
    private List<Object> specialDaysIncluded = null;
    @SerializedName("special_days_only")
    @Expose
    private List<String> specialDaysOnly = null;
    /**
     * Boxed, so a record without an id key carries null here rather than 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("minyan_location_id")
    @Expose
    private Integer minyanLocationId;
    @SerializedName("label")
    @Expose
    private Object label;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Unlike mon through fri, sun and sat are declared Object. They may hold a Boolean, a String,
     * a number or null depending on the JSON, and cannot simply be unboxed as a boolean.
     */
    @SerializedName("sun")
    @Expose
    private Object sun;
    /**
     * A boxed Boolean, so a missing or null key leaves it null, and unboxing it directly in an if
     * statement would throw NullPointerException.
     */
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
    private Object sat;
    /**
     * Kept exactly as received; this class never parses or checks the time text, so any format
     * handling falls to the caller.
     */
    @SerializedName("time_at")
    @Expose
    private String timeAt;
    @SerializedName("zman_offset_type_id")
    @Expose
    private Object zmanOffsetTypeId;
    @SerializedName("offset_minutes")
    @Expose
    private Object offsetMinutes;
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
    @SerializedName("todays_dynamic_time")
    @Expose
    private Object todaysDynamicTime;
    @SerializedName("dynamic_time_updated_at")
    @Expose
    private Object dynamicTimeUpdatedAt;
    @SerializedName("notes")
    @Expose
    private Object notes;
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
    private Object zmanType;
    /**
     * Its JSON key is the camelCase displayTime, unlike the snake_case keys around it. The
     * annotation value must match the JSON spelling exactly, or Gson leaves the field null.
     */
    @SerializedName("displayTime")
    @Expose
    private String displayTime;
    /**
     * Ties Java-serialized instances to this class shape. Changing the number makes streams
     * written with the old value fail to deserialize with InvalidClassException. Being static, it
     * is skipped by Gson and by the parcel code.
     */
    private final static long serialVersionUID = 4522044839341646763L;

    /**
     * Gson calls this and then fills fields by reflection; the lists stay null until Gson or a
     * setter assigns them.
     */
    public Shachris() {
    }

    /**
     * Stores each argument as given, lists included, so the caller's lists and this object share
     * the same instances and later changes through either are seen by both. Arguments are matched
     * by position in field order, and swapping two Object or two Boolean arguments still compiles.
     */
    public Shachris(List<String> days, List<Object> specialDaysIncluded, List<String> specialDaysOnly, Integer id, Integer minyanLocationId, Object label, String type, Object sun, Boolean mon, Boolean tues, Boolean wed, Boolean thurs, Boolean fri, Object sat, String timeAt, Object zmanOffsetTypeId, Object offsetMinutes, Object offsetCalculatedBy, Object offsetRoundedBy, Object notLaterThan, Object notEarlierThan, Object todaysDynamicTime, Object dynamicTimeUpdatedAt, Object notes, Object startDate, Object endDate, String nusach, String createdAt, String updatedAt, Object deletedAt, String minyanHash, String todaysTime, Object zmanType, String displayTime) {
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
     * Returns the stored list itself, not a copy. Adding to it changes this object and therefore
     * its hashCode, which breaks lookups if the object already sits in a HashSet or is used as a
     * HashMap key.
     */
    public List<String> getDays() {
        return days;
    }

    public void setDays(List<String> days) {
        this.days = days;
    }

    /**
     * Each with method sets the same field as the matching setter and returns this, so calls
     * chain, as in new Shachris().withId(5).withMon(true). They change this instance rather than
     * building a new one.
     */
    public Shachris withDays(List<String> days) {
        this.days = days;
        return this;
    }

    /**
     * Entries can be of mixed types, so iterate as Object and check each element before casting.
     */
    public List<Object> getSpecialDaysIncluded() {
        return specialDaysIncluded;
    }

    public void setSpecialDaysIncluded(List<Object> specialDaysIncluded) {
        this.specialDaysIncluded = specialDaysIncluded;
    }

    public Shachris withSpecialDaysIncluded(List<Object> specialDaysIncluded) {
        this.specialDaysIncluded = specialDaysIncluded;
        return this;
    }

    public List<String> getSpecialDaysOnly() {
        return specialDaysOnly;
    }

    public void setSpecialDaysOnly(List<String> specialDaysOnly) {
        this.specialDaysOnly = specialDaysOnly;
    }

    public Shachris withSpecialDaysOnly(List<String> specialDaysOnly) {
        this.specialDaysOnly = specialDaysOnly;
        return this;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Shachris withId(Integer id) {
        this.id = id;
        return this;
    }

    public Integer getMinyanLocationId() {
        return minyanLocationId;
    }

    public void setMinyanLocationId(Integer minyanLocationId) {
        this.minyanLocationId = minyanLocationId;
    }

    public Shachris withMinyanLocationId(Integer minyanLocationId) {
        this.minyanLocationId = minyanLocationId;
        return this;
    }

    public Object getLabel() {
        return label;
    }

    public void setLabel(Object label) {
        this.label = label;
    }

    public Shachris withLabel(Object label) {
        this.label = label;
        return this;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Shachris withType(String type) {
        this.type = type;
        return this;
    }

    /**
     * The caller gets the raw Gson value: a JSON true arrives as Boolean.TRUE, while a JSON number
     * would arrive as a Double, so an instanceof check is needed before use.
     */
    public Object getSun() {
        return sun;
    }

    public void setSun(Object sun) {
        this.sun = sun;
    }

    public Shachris withSun(Object sun) {
        this.sun = sun;
        return this;
    }

    public Boolean getMon() {
        return mon;
    }

    public void setMon(Boolean mon) {
        this.mon = mon;
    }

    public Shachris withMon(Boolean mon) {
        this.mon = mon;
        return this;
    }

    public Boolean getTues() {
        return tues;
    }

    public void setTues(Boolean tues) {
        this.tues = tues;
    }

    public Shachris withTues(Boolean tues) {
        this.tues = tues;
        return this;
    }

    public Boolean getWed() {
        return wed;
    }

    public void setWed(Boolean wed) {
        this.wed = wed;
    }

    public Shachris withWed(Boolean wed) {
        this.wed = wed;
        return this;
    }

    public Boolean getThurs() {
        return thurs;
    }

    public void setThurs(Boolean thurs) {
        this.thurs = thurs;
    }

    public Shachris withThurs(Boolean thurs) {
        this.thurs = thurs;
        return this;
    }

    public Boolean getFri() {
        return fri;
    }

    public void setFri(Boolean fri) {
        this.fri = fri;
    }

    public Shachris withFri(Boolean fri) {
        this.fri = fri;
        return this;
    }

    /**
     * Same caution as getSun: the result may be a Boolean, another type, or null.
     */
    public Object getSat() {
        return sat;
    }

    public void setSat(Object sat) {
        this.sat = sat;
    }

    public Shachris withSat(Object sat) {
        this.sat = sat;
        return this;
    }

    public String getTimeAt() {
        return timeAt;
    }

    public void setTimeAt(String timeAt) {
        this.timeAt = timeAt;
    }

    public Shachris withTimeAt(String timeAt) {
        this.timeAt = timeAt;
        return this;
    }

    public Object getZmanOffsetTypeId() {
        return zmanOffsetTypeId;
    }

    public void setZmanOffsetTypeId(Object zmanOffsetTypeId) {
        this.zmanOffsetTypeId = zmanOffsetTypeId;
    }

    public Shachris withZmanOffsetTypeId(Object zmanOffsetTypeId) {
        this.zmanOffsetTypeId = zmanOffsetTypeId;
        return this;
    }

    /**
     * JSON numbers arrive as Double, so an offset of 15 comes back as 15.0. It must be converted
     * with ((Number) value).intValue(); a cast to Integer would throw ClassCastException.
     */
    public Object getOffsetMinutes() {
        return offsetMinutes;
    }

    public void setOffsetMinutes(Object offsetMinutes) {
        this.offsetMinutes = offsetMinutes;
    }

    public Shachris withOffsetMinutes(Object offsetMinutes) {
        this.offsetMinutes = offsetMinutes;
        return this;
    }

    public Object getOffsetCalculatedBy() {
        return offsetCalculatedBy;
    }

    public void setOffsetCalculatedBy(Object offsetCalculatedBy) {
        this.offsetCalculatedBy = offsetCalculatedBy;
    }

    public Shachris withOffsetCalculatedBy(Object offsetCalculatedBy) {
        this.offsetCalculatedBy = offsetCalculatedBy;
        return this;
    }

    public Object getOffsetRoundedBy() {
        return offsetRoundedBy;
    }

    public void setOffsetRoundedBy(Object offsetRoundedBy) {
        this.offsetRoundedBy = offsetRoundedBy;
    }

    public Shachris withOffsetRoundedBy(Object offsetRoundedBy) {
        this.offsetRoundedBy = offsetRoundedBy;
        return this;
    }

    public Object getNotLaterThan() {
        return notLaterThan;
    }

    public void setNotLaterThan(Object notLaterThan) {
        this.notLaterThan = notLaterThan;
    }

    public Shachris withNotLaterThan(Object notLaterThan) {
        this.notLaterThan = notLaterThan;
        return this;
    }

    public Object getNotEarlierThan() {
        return notEarlierThan;
    }

    public void setNotEarlierThan(Object notEarlierThan) {
        this.notEarlierThan = notEarlierThan;
    }

    public Shachris withNotEarlierThan(Object notEarlierThan) {
        this.notEarlierThan = notEarlierThan;
        return this;
    }

    public Object getTodaysDynamicTime() {
        return todaysDynamicTime;
    }

    public void setTodaysDynamicTime(Object todaysDynamicTime) {
        this.todaysDynamicTime = todaysDynamicTime;
    }

    public Shachris withTodaysDynamicTime(Object todaysDynamicTime) {
        this.todaysDynamicTime = todaysDynamicTime;
        return this;
    }

    public Object getDynamicTimeUpdatedAt() {
        return dynamicTimeUpdatedAt;
    }

    public void setDynamicTimeUpdatedAt(Object dynamicTimeUpdatedAt) {
        this.dynamicTimeUpdatedAt = dynamicTimeUpdatedAt;
    }

    public Shachris withDynamicTimeUpdatedAt(Object dynamicTimeUpdatedAt) {
        this.dynamicTimeUpdatedAt = dynamicTimeUpdatedAt;
        return this;
    }

    public Object getNotes() {
        return notes;
    }

    public void setNotes(Object notes) {
        this.notes = notes;
    }

    public Shachris withNotes(Object notes) {
        this.notes = notes;
        return this;
    }

    public Object getStartDate() {
        return startDate;
    }

    public void setStartDate(Object startDate) {
        this.startDate = startDate;
    }

    public Shachris withStartDate(Object startDate) {
        this.startDate = startDate;
        return this;
    }

    public Object getEndDate() {
        return endDate;
    }

    public void setEndDate(Object endDate) {
        this.endDate = endDate;
    }

    public Shachris withEndDate(Object endDate) {
        this.endDate = endDate;
        return this;
    }

    public String getNusach() {
        return nusach;
    }

    public void setNusach(String nusach) {
        this.nusach = nusach;
    }

    public Shachris withNusach(String nusach) {
        this.nusach = nusach;
        return this;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Shachris withCreatedAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Shachris withUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
        return this;
    }

    /**
     * Non-null only when the JSON carried a value for this key; nothing in this class reads it or
     * filters records by it.
     */
    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public Shachris withDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
        return this;
    }

    public String getMinyanHash() {
        return minyanHash;
    }

    public void setMinyanHash(String minyanHash) {
        this.minyanHash = minyanHash;
    }

    public Shachris withMinyanHash(String minyanHash) {
        this.minyanHash = minyanHash;
        return this;
    }

    public String getTodaysTime() {
        return todaysTime;
    }

    public void setTodaysTime(String todaysTime) {
        this.todaysTime = todaysTime;
    }

    public Shachris withTodaysTime(String todaysTime) {
        this.todaysTime = todaysTime;
        return this;
    }

    public Object getZmanType() {
        return zmanType;
    }

    public void setZmanType(Object zmanType) {
        this.zmanType = zmanType;
    }

    public Shachris withZmanType(Object zmanType) {
        this.zmanType = zmanType;
        return this;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public Shachris withDisplayTime(String displayTime) {
        this.displayTime = displayTime;
        return this;
    }

    @Override
    public String toString() {
        // Uses the builder's default style: the class name and identity hash, then name=value
        // pairs in field order inside brackets. Null fields print as <null>.
        return new ToStringBuilder(this).append("days", days).append("specialDaysIncluded", specialDaysIncluded).append("specialDaysOnly", specialDaysOnly).append("id", id).append("minyanLocationId", minyanLocationId).append("label", label).append("type", type).append("sun", sun).append("mon", mon).append("tues", tues).append("wed", wed).append("thurs", thurs).append("fri", fri).append("sat", sat).append("timeAt", timeAt).append("zmanOffsetTypeId", zmanOffsetTypeId).append("offsetMinutes", offsetMinutes).append("offsetCalculatedBy", offsetCalculatedBy).append("offsetRoundedBy", offsetRoundedBy).append("notLaterThan", notLaterThan).append("notEarlierThan", notEarlierThan).append("todaysDynamicTime", todaysDynamicTime).append("dynamicTimeUpdatedAt", dynamicTimeUpdatedAt).append("notes", notes).append("startDate", startDate).append("endDate", endDate).append("nusach", nusach).append("createdAt", createdAt).append("updatedAt", updatedAt).append("deletedAt", deletedAt).append("minyanHash", minyanHash).append("todaysTime", todaysTime).append("zmanType", zmanType).append("displayTime", displayTime).toString();
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, starting from the builder's default seed
        // 17 and multiplier 37. A null field adds 0 at its step and lists hash by content, so two
        // objects that compare equal always hash equal.
        return new HashCodeBuilder().append(todaysDynamicTime).append(startDate).append(endDate).append(offsetRoundedBy).append(type).append(notEarlierThan).append(sun).append(todaysTime).append(fri).append(id).append(displayTime).append(dynamicTimeUpdatedAt).append(createdAt).append(notLaterThan).append(deletedAt).append(nusach).append(timeAt).append(thurs).append(minyanLocationId).append(offsetMinutes).append(minyanHash).append(specialDaysOnly).append(wed).append(tues).append(mon).append(label).append(specialDaysIncluded).append(updatedAt).append(zmanOffsetTypeId).append(days).append(offsetCalculatedBy).append(sat).append(zmanType).append(notes).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // The same reference short-circuits before any field comparison.
        if (other == this) {
            return true;
        }
        // Also covers null, since instanceof is false for null. A subclass instance passes this
        // test and is then compared by these fields alone.
        if ((other instanceof Shachris) == false) {
            return false;
        }
        Shachris rhs = ((Shachris) other);
        // Each pair is compared with equals, so lists match by content and order, and a null field
        // equals only a null field; Boolean.FALSE and null count as different. After the first
        // mismatching pair, the builder skips the remaining comparisons.
        return new EqualsBuilder().append(todaysDynamicTime, rhs.todaysDynamicTime).append(startDate, rhs.startDate).append(endDate, rhs.endDate).append(offsetRoundedBy, rhs.offsetRoundedBy).append(type, rhs.type).append(notEarlierThan, rhs.notEarlierThan).append(sun, rhs.sun).append(todaysTime, rhs.todaysTime).append(fri, rhs.fri).append(id, rhs.id).append(displayTime, rhs.displayTime).append(dynamicTimeUpdatedAt, rhs.dynamicTimeUpdatedAt).append(createdAt, rhs.createdAt).append(notLaterThan, rhs.notLaterThan).append(deletedAt, rhs.deletedAt).append(nusach, rhs.nusach).append(timeAt, rhs.timeAt).append(thurs, rhs.thurs).append(minyanLocationId, rhs.minyanLocationId).append(offsetMinutes, rhs.offsetMinutes).append(minyanHash, rhs.minyanHash).append(specialDaysOnly, rhs.specialDaysOnly).append(wed, rhs.wed).append(tues, rhs.tues).append(mon, rhs.mon).append(label, rhs.label).append(specialDaysIncluded, rhs.specialDaysIncluded).append(updatedAt, rhs.updatedAt).append(zmanOffsetTypeId, rhs.zmanOffsetTypeId).append(days, rhs.days).append(offsetCalculatedBy, rhs.offsetCalculatedBy).append(sat, rhs.sat).append(zmanType, rhs.zmanType).append(notes, rhs.notes).isEquals();
    }

    /**
     * Writes fields in the order the Parcel constructor reads them back. Inserting, removing or
     * reordering a line here without the same change there shifts every later value and yields
     * wrong values or a ClassCastException on read.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeList records a count and then each element. A null list is written with a count of
        // -1, which readList treats as no elements, so after a round trip the field holds an empty
        // list where the original held null, and the copy no longer equals the original.
        parcel.writeList(days);
        parcel.writeList(specialDaysIncluded);
        parcel.writeList(specialDaysOnly);
        // writeValue tags each value with its type before the data, which lets null and boxed
        // values survive and lets readValue rebuild the same type. It throws at runtime if an
        // Object field holds a type the parcel cannot write.
        parcel.writeValue(id);
        parcel.writeValue(minyanLocationId);
        // Object fields rely on that tagging; the Double, String, Boolean, List and map values
        // Gson produces each have a parcel form.
        parcel.writeValue(label);
        parcel.writeValue(type);
        parcel.writeValue(sun);
        parcel.writeValue(mon);
        parcel.writeValue(tues);
        parcel.writeValue(wed);
        parcel.writeValue(thurs);
        parcel.writeValue(fri);
        parcel.writeValue(sat);
        parcel.writeValue(timeAt);
        parcel.writeValue(zmanOffsetTypeId);
        parcel.writeValue(offsetMinutes);
        parcel.writeValue(offsetCalculatedBy);
        parcel.writeValue(offsetRoundedBy);
        parcel.writeValue(notLaterThan);
        parcel.writeValue(notEarlierThan);
        parcel.writeValue(todaysDynamicTime);
        parcel.writeValue(dynamicTimeUpdatedAt);
        parcel.writeValue(notes);
        parcel.writeValue(startDate);
        parcel.writeValue(endDate);
        parcel.writeValue(nusach);
        parcel.writeValue(createdAt);
        parcel.writeValue(updatedAt);
        parcel.writeValue(deletedAt);
        parcel.writeValue(minyanHash);
        parcel.writeValue(todaysTime);
        parcel.writeValue(zmanType);
        parcel.writeValue(displayTime);
    }

    /**
     * Rebuilds an instance from a parcel that writeToParcel filled, consuming values in the same
     * sequence; CREATOR calls it.
     */
    protected Shachris(Parcel parcel) {
        // readList fills an existing list, so the lists must not be null here
        days = new ArrayList<>();
        specialDaysIncluded = new ArrayList<>();
        specialDaysOnly = new ArrayList<>();
        // The class loader argument matters only for custom Parcelable or Serializable classes.
        // String's loader is the bootstrap loader, reported as null, which readList accepts and
        // which is enough for platform types.
        parcel.readList(days, String.class.getClassLoader());
        // Elements come back with the types they were written as; a map element returns as a
        // HashMap rather than Gson's own map class, which still compares equal by content.
        parcel.readList(specialDaysIncluded, Object.class.getClassLoader());
        parcel.readList(specialDaysOnly, String.class.getClassLoader());
        // The cast succeeds because an Integer field was written here with its type tag. A null
        // written here reads back as null, and casting null never fails.
        this.id = ((Integer) parcel.readValue((Integer.class.getClassLoader())));
        this.minyanLocationId = ((Integer) parcel.readValue((Integer.class.getClassLoader())));
        // No cast is needed for Object fields. A Double stays a Double, while a map comes back as
        // a HashMap; map equals compares contents, so equality with the original holds.
        this.label = parcel.readValue((Object.class.getClassLoader()));
        this.type = ((String) parcel.readValue((String.class.getClassLoader())));
        this.sun = parcel.readValue((Object.class.getClassLoader()));
        this.mon = ((Boolean) parcel.readValue((Boolean.class.getClassLoader())));
        this.tues = ((Boolean) parcel.readValue((Boolean.class.getClassLoader())));
        this.wed = ((Boolean) parcel.readValue((Boolean.class.getClassLoader())));
        this.thurs = ((Boolean) parcel.readValue((Boolean.class.getClassLoader())));
        this.fri = ((Boolean) parcel.readValue((Boolean.class.getClassLoader())));
        this.sat = parcel.readValue((Object.class.getClassLoader()));
        this.timeAt = ((String) parcel.readValue((String.class.getClassLoader())));
        this.zmanOffsetTypeId = parcel.readValue((Object.class.getClassLoader()));
        this.offsetMinutes = parcel.readValue((Object.class.getClassLoader()));
        this.offsetCalculatedBy = parcel.readValue((Object.class.getClassLoader()));
        this.offsetRoundedBy = parcel.readValue((Object.class.getClassLoader()));
        this.notLaterThan = parcel.readValue((Object.class.getClassLoader()));
        this.notEarlierThan = parcel.readValue((Object.class.getClassLoader()));
        this.todaysDynamicTime = parcel.readValue((Object.class.getClassLoader()));
        this.dynamicTimeUpdatedAt = parcel.readValue((Object.class.getClassLoader()));
        this.notes = parcel.readValue((Object.class.getClassLoader()));
        this.startDate = parcel.readValue((Object.class.getClassLoader()));
        this.endDate = parcel.readValue((Object.class.getClassLoader()));
        this.nusach = ((String) parcel.readValue((String.class.getClassLoader())));
        this.createdAt = ((String) parcel.readValue((String.class.getClassLoader())));
        this.updatedAt = ((String) parcel.readValue((String.class.getClassLoader())));
        this.deletedAt = parcel.readValue((Object.class.getClassLoader()));
        this.minyanHash = ((String) parcel.readValue((String.class.getClassLoader())));
        this.todaysTime = ((String) parcel.readValue((String.class.getClassLoader())));
        this.zmanType = parcel.readValue((Object.class.getClassLoader()));
        // The last read must pair with the last write; a new field needs a matching writeValue and
        // readValue at the same position in both methods.
        this.displayTime = ((String) parcel.readValue((String.class.getClassLoader())));
    }

    /**
     * Returns 0 because no field is a file descriptor, the only case this bit mask flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by the exact name CREATOR when unparceling.
     * Renaming it or making it non-public breaks reading a Shachris back from an Intent or Bundle.
     */
    public static final Creator<Shachris> CREATOR = new Creator<Shachris>() {


        @Override
        public Shachris createFromParcel(Parcel parcel) {
            // Delegates to the Parcel constructor, which expects the parcel positioned at the
            // first value writeToParcel wrote for this object.
            return new Shachris(parcel);
        }

        @Override
        public Shachris[] newArray(int size) {
            // Lets the platform allocate typed arrays; a size of 3 gives an array with three null
            // slots, not three instances.
            return new Shachris[size];
        }

    }
            /**
             * This semicolon ends the CREATOR field declaration that the anonymous class began.
             */
            ;

}
