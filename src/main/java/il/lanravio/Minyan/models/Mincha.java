/*
 * Carries one schedule entry that Gson builds from a JSON payload through the @Expose and
 * @SerializedName keys, and passes it between Android components either as a Parcel or through
 * Java serialization. The Parcel path is a strict pair: writeToParcel emits the fields in one
 * fixed sequence, and the protected Parcel constructor, reached through CREATOR, reads them back
 * in that same sequence. Every instance field has a getter, a void setter and a chainable
 * with-method, and all three share the same stored reference. equals, hashCode and toString are
 * built with Apache Commons Lang builders over every instance field.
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

/**
 * Implementing both interfaces lets one instance go into a Bundle or Intent extra either way. For
 * Java serialization to succeed, each non-transient field must itself be serializable at runtime,
 * and for the Object-typed and ZmanType fields that depends on what was stored in them.
 */
public class Mincha implements Serializable,Parcelable
{

    /**
     * Starts as null rather than as an empty list. Gson assigns it only when the "days" key is
     * present, so a payload without the key leaves it null, and callers must check before
     * iterating.
     */
    @Expose
    @SerializedName("days")
    private List<String> days = null;
    /**
     * Declared as List<Object>, so Gson picks element types from the JSON itself: strings stay
     * String, numbers become Double, and nested objects become maps. Those same elements later go
     * through Parcel.writeList, so they must be types a Parcel can marshal.
     */
    @Expose
    @SerializedName("special_days_included")
    private List<Object> specialDaysIncluded = null;
    @Expose
    @SerializedName("special_days_only")
    private List<Object> specialDaysOnly = null;
    /**
     * Boxed Integer, so a missing or JSON-null id stays null; unboxing it into an int throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("minyan_location_id")
    private Integer minyanLocationId;
    /**
     * Object-typed fields such as this one take whatever JSON shape the server sends. A JSON
     * number arrives as Double, not Integer, so a caller that casts it to Integer gets a
     * ClassCastException.
     */
    @Expose
    @SerializedName("label")
    private Object label;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * Boxed Boolean, so each weekday flag has three states: true, false, and null when the key is
     * missing or JSON null. Unboxing a null into a boolean throws NullPointerException.
     */
    @Expose
    @SerializedName("sun")
    private Boolean sun;
    @Expose
    @SerializedName("mon")
    private Boolean mon;
    @Expose
    @SerializedName("tues")
    private Boolean tues;
    @Expose
    @SerializedName("wed")
    private Boolean wed;
    @Expose
    @SerializedName("thurs")
    private Boolean thurs;
    @Expose
    @SerializedName("fri")
    private Boolean fri;
    @Expose
    @SerializedName("sat")
    private Boolean sat;
    /**
     * The runtime type follows the JSON, and equals compares it with that type's own equals. So a
     * Double 5.0 from one payload and a String "5.0" from another make two otherwise identical
     * objects unequal.
     */
    @Expose
    @SerializedName("time_at")
    private Object timeAt;
    @Expose
    @SerializedName("zman_offset_type_id")
    private Integer zmanOffsetTypeId;
    @Expose
    @SerializedName("offset_minutes")
    private Integer offsetMinutes;
    @Expose
    @SerializedName("offset_calculated_by")
    private Object offsetCalculatedBy;
    @Expose
    @SerializedName("offset_rounded_by")
    private Object offsetRoundedBy;
    @Expose
    @SerializedName("not_later_than")
    private Object notLaterThan;
    @Expose
    @SerializedName("not_earlier_than")
    private Object notEarlierThan;
    /**
     * Holds the server's text exactly as sent; nothing in this class parses or validates it as a
     * time.
     */
    @Expose
    @SerializedName("todays_dynamic_time")
    private String todaysDynamicTime;
    @Expose
    @SerializedName("dynamic_time_updated_at")
    private String dynamicTimeUpdatedAt;
    @Expose
    @SerializedName("notes")
    private String notes;
    @Expose
    @SerializedName("start_date")
    private Object startDate;
    @Expose
    @SerializedName("end_date")
    private Object endDate;
    @Expose
    @SerializedName("nusach")
    private String nusach;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    @Expose
    @SerializedName("deleted_at")
    private Object deletedAt;
    @Expose
    @SerializedName("minyan_hash")
    private String minyanHash;
    @Expose
    @SerializedName("todays_time")
    private String todaysTime;
    /**
     * Gson builds this nested object with its own adapter. It later goes through writeValue, so
     * the ZmanType instance must be a type writeValue supports, or writeToParcel throws a
     * RuntimeException.
     */
    @Expose
    @SerializedName("zman_type")
    private ZmanType zmanType;
    /**
     * This JSON key is camelCase, unlike the snake_case keys above, so a payload that sends
     * "display_time" leaves this field null.
     */
    @Expose
    @SerializedName("displayTime")
    private String displayTime;
    /**
     * Pins the Java serialization version. Without it the JVM computes one from the class shape,
     * so any field change would make previously serialized bytes fail to load.
     */
    private final static long serialVersionUID = 3047217655421231795L;
    /**
     * When unparceling, the Android framework looks up this public static field by the name
     * CREATOR. Renaming it or narrowing its visibility breaks reading this type from Intent extras
     * and Parcels.
     */
    public final static Parcelable.Creator<Mincha> CREATOR = new Parcelable.Creator<Mincha>()
    {
        @Override
        public Mincha createFromParcel(Parcel in)
        {
            return new Mincha(in);
        }
        // The framework uses this to allocate typed arrays, for example when reading a Parcelable
        // array; it returns size null slots for the caller to fill.
        public Mincha[] newArray(int size)
        {
            return (new Mincha[size]);
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel wrote them, because the Parcel stores no
     * field names. Swapping two lines on either side makes values land in the wrong fields: the id
     * Integer could end up in minyanLocationId, or a String could hit a Boolean cast and throw
     * ClassCastException.
     */
    protected Mincha(Parcel in)
    {
        // readArrayList returns null when writeList stored a null list, so a null days survives
        // the round trip as null, not as an empty list. The elements are not type-checked against
        // String when assigned, because of generic erasure.
        this.days = in.readArrayList((java.lang.String.class.getClassLoader()));
        this.specialDaysIncluded = in.readArrayList((java.lang.Object.class.getClassLoader()));
        this.specialDaysOnly = in.readArrayList((java.lang.Object.class.getClassLoader()));
        // readValue returns null for a value written as null, so boxed fields keep their three
        // states. The cast checks the runtime type, so a read that is out of order fails here.
        this.id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.minyanLocationId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // Object-typed fields take no cast, so a read that is out of order does not throw here;
        // the wrong value is assigned silently and surfaces only later.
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
        // Passes the class loader that loaded ZmanType, so readValue can resolve that class when
        // it rebuilds the nested value.
        this.zmanType = ((ZmanType) in.readValue((ZmanType.class.getClassLoader())));
        this.displayTime = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Gson creates instances through this constructor and then assigns the present keys by
     * reflection. That is why absent keys keep their null defaults.
     */
    public Mincha()
    {
    }

    /**
     * Stores each argument as given, with no null checks or copying, so any lists passed in stay
     * shared with the caller.
     */
    public Mincha(List<String> days, List<Object> specialDaysIncluded, List<Object> specialDaysOnly, Integer id, Integer minyanLocationId, Object label, String type, Boolean sun, Boolean mon, Boolean tues, Boolean wed, Boolean thurs, Boolean fri, Boolean sat, Object timeAt, Integer zmanOffsetTypeId, Integer offsetMinutes, Object offsetCalculatedBy, Object offsetRoundedBy, Object notLaterThan, Object notEarlierThan, String todaysDynamicTime, String dynamicTimeUpdatedAt, String notes, Object startDate, Object endDate, String nusach, String createdAt, String updatedAt, Object deletedAt, String minyanHash, String todaysTime, ZmanType zmanType, String displayTime)
    {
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
     * Returns the stored list itself, not a copy. Changing it through the returned reference
     * changes this object, including its equals and hashCode results.
     */
    public List<String> getDays()
    {
        return days;
    }

    public void setDays(List<String> days)
    {
        this.days = days;
    }

    /**
     * Does the same assignment as setDays but returns this, so calls chain, as in new
     * Mincha().withId(1).withDays(list). It mutates and returns the same instance rather than
     * building a new one.
     */
    public Mincha withDays(List<String> days)
    {
        this.days = days;
        return this;
    }

    public List<Object> getSpecialDaysIncluded()
    {
        return specialDaysIncluded;
    }

    public void setSpecialDaysIncluded(List<Object> specialDaysIncluded)
    {
        this.specialDaysIncluded = specialDaysIncluded;
    }

    public Mincha withSpecialDaysIncluded(List<Object> specialDaysIncluded)
    {
        this.specialDaysIncluded = specialDaysIncluded;
        return this;
    }

    public List<Object> getSpecialDaysOnly()
    {
        return specialDaysOnly;
    }

    public void setSpecialDaysOnly(List<Object> specialDaysOnly)
    {
        this.specialDaysOnly = specialDaysOnly;
    }

    public Mincha withSpecialDaysOnly(List<Object> specialDaysOnly)
    {
        this.specialDaysOnly = specialDaysOnly;
        return this;
    }

    public Integer getId()
    {
        return id;
    }

    public void setId(Integer id)
    {
        this.id = id;
    }

    public Mincha withId(Integer id)
    {
        this.id = id;
        return this;
    }

    public Integer getMinyanLocationId()
    {
        return minyanLocationId;
    }

    public void setMinyanLocationId(Integer minyanLocationId)
    {
        this.minyanLocationId = minyanLocationId;
    }

    public Mincha withMinyanLocationId(Integer minyanLocationId)
    {
        this.minyanLocationId = minyanLocationId;
        return this;
    }

    public Object getLabel()
    {
        return label;
    }

    public void setLabel(Object label)
    {
        this.label = label;
    }

    public Mincha withLabel(Object label)
    {
        this.label = label;
        return this;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public Mincha withType(String type)
    {
        this.type = type;
        return this;
    }

    /**
     * Can return null. Boolean.TRUE.equals(getSun()) treats null as false, whereas unboxing the
     * result directly would throw.
     */
    public Boolean getSun()
    {
        return sun;
    }

    public void setSun(Boolean sun)
    {
        this.sun = sun;
    }

    public Mincha withSun(Boolean sun)
    {
        this.sun = sun;
        return this;
    }

    public Boolean getMon()
    {
        return mon;
    }

    public void setMon(Boolean mon)
    {
        this.mon = mon;
    }

    public Mincha withMon(Boolean mon)
    {
        this.mon = mon;
        return this;
    }

    public Boolean getTues()
    {
        return tues;
    }

    public void setTues(Boolean tues)
    {
        this.tues = tues;
    }

    public Mincha withTues(Boolean tues)
    {
        this.tues = tues;
        return this;
    }

    public Boolean getWed()
    {
        return wed;
    }

    public void setWed(Boolean wed)
    {
        this.wed = wed;
    }

    public Mincha withWed(Boolean wed)
    {
        this.wed = wed;
        return this;
    }

    public Boolean getThurs()
    {
        return thurs;
    }

    public void setThurs(Boolean thurs)
    {
        this.thurs = thurs;
    }

    public Mincha withThurs(Boolean thurs)
    {
        this.thurs = thurs;
        return this;
    }

    public Boolean getFri()
    {
        return fri;
    }

    public void setFri(Boolean fri)
    {
        this.fri = fri;
    }

    public Mincha withFri(Boolean fri)
    {
        this.fri = fri;
        return this;
    }

    public Boolean getSat()
    {
        return sat;
    }

    public void setSat(Boolean sat)
    {
        this.sat = sat;
    }

    public Mincha withSat(Boolean sat)
    {
        this.sat = sat;
        return this;
    }

    public Object getTimeAt()
    {
        return timeAt;
    }

    public void setTimeAt(Object timeAt)
    {
        this.timeAt = timeAt;
    }

    public Mincha withTimeAt(Object timeAt)
    {
        this.timeAt = timeAt;
        return this;
    }

    public Integer getZmanOffsetTypeId()
    {
        return zmanOffsetTypeId;
    }

    public void setZmanOffsetTypeId(Integer zmanOffsetTypeId)
    {
        this.zmanOffsetTypeId = zmanOffsetTypeId;
    }

    public Mincha withZmanOffsetTypeId(Integer zmanOffsetTypeId)
    {
        this.zmanOffsetTypeId = zmanOffsetTypeId;
        return this;
    }

    public Integer getOffsetMinutes()
    {
        return offsetMinutes;
    }

    public void setOffsetMinutes(Integer offsetMinutes)
    {
        this.offsetMinutes = offsetMinutes;
    }

    public Mincha withOffsetMinutes(Integer offsetMinutes)
    {
        this.offsetMinutes = offsetMinutes;
        return this;
    }

    public Object getOffsetCalculatedBy()
    {
        return offsetCalculatedBy;
    }

    public void setOffsetCalculatedBy(Object offsetCalculatedBy)
    {
        this.offsetCalculatedBy = offsetCalculatedBy;
    }

    public Mincha withOffsetCalculatedBy(Object offsetCalculatedBy)
    {
        this.offsetCalculatedBy = offsetCalculatedBy;
        return this;
    }

    public Object getOffsetRoundedBy()
    {
        return offsetRoundedBy;
    }

    public void setOffsetRoundedBy(Object offsetRoundedBy)
    {
        this.offsetRoundedBy = offsetRoundedBy;
    }

    public Mincha withOffsetRoundedBy(Object offsetRoundedBy)
    {
        this.offsetRoundedBy = offsetRoundedBy;
        return this;
    }

    public Object getNotLaterThan()
    {
        return notLaterThan;
    }

    public void setNotLaterThan(Object notLaterThan)
    {
        this.notLaterThan = notLaterThan;
    }

    public Mincha withNotLaterThan(Object notLaterThan)
    {
        this.notLaterThan = notLaterThan;
        return this;
    }

    public Object getNotEarlierThan()
    {
        return notEarlierThan;
    }

    public void setNotEarlierThan(Object notEarlierThan)
    {
        this.notEarlierThan = notEarlierThan;
    }

    public Mincha withNotEarlierThan(Object notEarlierThan)
    {
        this.notEarlierThan = notEarlierThan;
        return this;
    }

    public String getTodaysDynamicTime()
    {
        return todaysDynamicTime;
    }

    public void setTodaysDynamicTime(String todaysDynamicTime)
    {
        this.todaysDynamicTime = todaysDynamicTime;
    }

    public Mincha withTodaysDynamicTime(String todaysDynamicTime)
    {
        this.todaysDynamicTime = todaysDynamicTime;
        return this;
    }

    public String getDynamicTimeUpdatedAt()
    {
        return dynamicTimeUpdatedAt;
    }

    public void setDynamicTimeUpdatedAt(String dynamicTimeUpdatedAt)
    {
        this.dynamicTimeUpdatedAt = dynamicTimeUpdatedAt;
    }

    public Mincha withDynamicTimeUpdatedAt(String dynamicTimeUpdatedAt)
    {
        this.dynamicTimeUpdatedAt = dynamicTimeUpdatedAt;
        return this;
    }

    public String getNotes()
    {
        return notes;
    }

    public void setNotes(String notes)
    {
        this.notes = notes;
    }

    public Mincha withNotes(String notes)
    {
        this.notes = notes;
        return this;
    }

    public Object getStartDate()
    {
        return startDate;
    }

    public void setStartDate(Object startDate)
    {
        this.startDate = startDate;
    }

    public Mincha withStartDate(Object startDate)
    {
        this.startDate = startDate;
        return this;
    }

    public Object getEndDate()
    {
        return endDate;
    }

    public void setEndDate(Object endDate)
    {
        this.endDate = endDate;
    }

    public Mincha withEndDate(Object endDate)
    {
        this.endDate = endDate;
        return this;
    }

    public String getNusach()
    {
        return nusach;
    }

    public void setNusach(String nusach)
    {
        this.nusach = nusach;
    }

    public Mincha withNusach(String nusach)
    {
        this.nusach = nusach;
        return this;
    }

    public String getCreatedAt()
    {
        return createdAt;
    }

    public void setCreatedAt(String createdAt)
    {
        this.createdAt = createdAt;
    }

    public Mincha withCreatedAt(String createdAt)
    {
        this.createdAt = createdAt;
        return this;
    }

    public String getUpdatedAt()
    {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt)
    {
        this.updatedAt = updatedAt;
    }

    public Mincha withUpdatedAt(String updatedAt)
    {
        this.updatedAt = updatedAt;
        return this;
    }

    public Object getDeletedAt()
    {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt)
    {
        this.deletedAt = deletedAt;
    }

    public Mincha withDeletedAt(Object deletedAt)
    {
        this.deletedAt = deletedAt;
        return this;
    }

    public String getMinyanHash()
    {
        return minyanHash;
    }

    public void setMinyanHash(String minyanHash)
    {
        this.minyanHash = minyanHash;
    }

    public Mincha withMinyanHash(String minyanHash)
    {
        this.minyanHash = minyanHash;
        return this;
    }

    public String getTodaysTime()
    {
        return todaysTime;
    }

    public void setTodaysTime(String todaysTime)
    {
        this.todaysTime = todaysTime;
    }

    public Mincha withTodaysTime(String todaysTime)
    {
        this.todaysTime = todaysTime;
        return this;
    }

    public ZmanType getZmanType()
    {
        return zmanType;
    }

    public void setZmanType(ZmanType zmanType)
    {
        this.zmanType = zmanType;
    }

    public Mincha withZmanType(ZmanType zmanType)
    {
        this.zmanType = zmanType;
        return this;
    }

    public String getDisplayTime()
    {
        return displayTime;
    }

    public void setDisplayTime(String displayTime)
    {
        this.displayTime = displayTime;
    }

    public Mincha withDisplayTime(String displayTime)
    {
        this.displayTime = displayTime;
        return this;
    }

    /**
     * Uses ToStringBuilder's default style, which prints the class name and identity hash followed
     * by name=value pairs in this listing order. Null fields print as <null>.
     */
    @Override
    public String toString()
    {
        return new ToStringBuilder(this).append("days", days).append("specialDaysIncluded", specialDaysIncluded).append("specialDaysOnly", specialDaysOnly).append("id", id).append("minyanLocationId", minyanLocationId).append("label", label).append("type", type).append("sun", sun).append("mon", mon).append("tues", tues).append("wed", wed).append("thurs", thurs).append("fri", fri).append("sat", sat).append("timeAt", timeAt).append("zmanOffsetTypeId", zmanOffsetTypeId).append("offsetMinutes", offsetMinutes).append("offsetCalculatedBy", offsetCalculatedBy).append("offsetRoundedBy", offsetRoundedBy).append("notLaterThan", notLaterThan).append("notEarlierThan", notEarlierThan).append("todaysDynamicTime", todaysDynamicTime).append("dynamicTimeUpdatedAt", dynamicTimeUpdatedAt).append("notes", notes).append("startDate", startDate).append("endDate", endDate).append("nusach", nusach).append("createdAt", createdAt).append("updatedAt", updatedAt).append("deletedAt", deletedAt).append("minyanHash", minyanHash).append("todaysTime", todaysTime).append("zmanType", zmanType).append("displayTime", displayTime).toString();
    }

    /**
     * Combines every field, the same set equals compares, so two equal objects always get the same
     * hash. Because every field is mutable, changing one after the object is placed in a HashSet
     * or used as a HashMap key leaves it in a bucket where later lookups miss it.
     */
    @Override
    public int hashCode()
    {
        return new HashCodeBuilder().append(todaysDynamicTime).append(startDate).append(endDate).append(offsetRoundedBy).append(type).append(notEarlierThan).append(sun).append(todaysTime).append(fri).append(id).append(displayTime).append(dynamicTimeUpdatedAt).append(createdAt).append(notLaterThan).append(deletedAt).append(nusach).append(timeAt).append(thurs).append(minyanLocationId).append(offsetMinutes).append(minyanHash).append(specialDaysOnly).append(wed).append(tues).append(mon).append(label).append(specialDaysIncluded).append(updatedAt).append(zmanOffsetTypeId).append(days).append(offsetCalculatedBy).append(sat).append(zmanType).append(notes).toHashCode();
    }

    @Override
    public boolean equals(Object other)
    {
        // Identity short-circuit: the same reference counts as equal without comparing any field.
        if (other == this)
        {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false. A subclass instance passes
        // this check and is compared on these fields alone.
        if ((other instanceof Mincha) == false)
        {
            return false;
        }
        Mincha rhs = ((Mincha) other);
        // EqualsBuilder compares each pair with equals, treating null as equal only to null. Lists
        // compare element by element in order, so days ["a","b"] and ["b","a"] are unequal. Once
        // one pair differs, the remaining appends skip their comparisons.
        return new EqualsBuilder().append(todaysDynamicTime, rhs.todaysDynamicTime).append(startDate, rhs.startDate).append(endDate, rhs.endDate).append(offsetRoundedBy, rhs.offsetRoundedBy).append(type, rhs.type).append(notEarlierThan, rhs.notEarlierThan).append(sun, rhs.sun).append(todaysTime, rhs.todaysTime).append(fri, rhs.fri).append(id, rhs.id).append(displayTime, rhs.displayTime).append(dynamicTimeUpdatedAt, rhs.dynamicTimeUpdatedAt).append(createdAt, rhs.createdAt).append(notLaterThan, rhs.notLaterThan).append(deletedAt, rhs.deletedAt).append(nusach, rhs.nusach).append(timeAt, rhs.timeAt).append(thurs, rhs.thurs).append(minyanLocationId, rhs.minyanLocationId).append(offsetMinutes, rhs.offsetMinutes).append(minyanHash, rhs.minyanHash).append(specialDaysOnly, rhs.specialDaysOnly).append(wed, rhs.wed).append(tues, rhs.tues).append(mon, rhs.mon).append(label, rhs.label).append(specialDaysIncluded, rhs.specialDaysIncluded).append(updatedAt, rhs.updatedAt).append(zmanOffsetTypeId, rhs.zmanOffsetTypeId).append(days, rhs.days).append(offsetCalculatedBy, rhs.offsetCalculatedBy).append(sat, rhs.sat).append(zmanType, rhs.zmanType).append(notes, rhs.notes).isEquals();
    }

    /**
     * This sequence is the wire format the Parcel constructor reads back, so a new field has to go
     * in at the same position in both methods. The flags argument is not used.
     */
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeList records the length and then writes each element through writeValue, so every
        // element must be a type Parcel can marshal. A null list is recorded so that it reads back
        // as null.
        dest.writeList(days);
        dest.writeList(specialDaysIncluded);
        dest.writeList(specialDaysOnly);
        // writeValue tags each value with its type, so a null or boxed value comes back as null or
        // the same boxed type. A runtime type it cannot handle makes it throw a RuntimeException.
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
        // Object fields hold whatever Gson produced. Strings, Doubles and Booleans round-trip as
        // the same types, but a Gson map for a nested object comes back from readValue as a
        // HashMap, not its original map class.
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
        dest.writeValue(zmanType);
        dest.writeValue(displayTime);
    }

    /**
     * Returning 0 declares that the parcelled content holds no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

}
