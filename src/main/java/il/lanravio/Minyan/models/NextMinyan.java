/*
 * Holds three values (type, time and a Boolean showRoshChodeshWarning) that Gson maps from JSON
 * keys of the same names. The object can also pass between Android components as a Parcelable or
 * be Java-serialized. The setters and the with* methods both change the same instance; the with*
 * forms return this so calls can be chained. equals and hashCode both cover all three fields, and
 * the Parcel constructor reads them in the order writeToParcel writes them.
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

public class NextMinyan implements Serializable, Parcelable {
	private final static long serialVersionUID = -8124959423472230367L;

	@Expose
	@SerializedName("type")
	private String type;
	@Expose
	@SerializedName("time")
	private String time;
	/**
	 * This is a boxed Boolean, so it stays null when the JSON leaves out the key. Callers must
	 * check for null before unboxing it.
	 */
	@Expose
	@SerializedName("showRoshChodeshWarning")
	private Boolean showRoshChodeshWarning;

	/**
	 * No args constructor for use in serialization
	 * 
	 */
	public NextMinyan() {
	}

	public NextMinyan(final String type, final String time, final Boolean showRoshChodeshWarning) {
		this.type = type;
		this.time = time;
		this.showRoshChodeshWarning = showRoshChodeshWarning;
	}

	/**
	 * 
	 * @return The type
	 */
	public String getType() {
		return type;
	}

	/**
	 * 
	 * @param type
	 *            The type
	 */
	public void setType(final String type) {
		this.type = type;
	}

	/**
	 * Changes this object instead of copying it, so every holder of the same reference sees the
	 * new value.
	 */
	public NextMinyan withType(final String type) {
		this.type = type;
		return this;
	}

	/**
	 * 
	 * @return The time
	 */
	public String getTime() {
		return time;
	}

	/**
	 * 
	 * @param time
	 *            The time
	 */
	public void setTime(final String time) {
		this.time = time;
	}

	public NextMinyan withTime(final String time) {
		this.time = time;
		return this;
	}

	/**
	 * 
	 * @return The showRoshChodeshWarning
	 */
	public Boolean getShowRoshChodeshWarning() {
		return showRoshChodeshWarning;
	}

	/**
	 * 
	 * @param showRoshChodeshWarning
	 *            The showRoshChodeshWarning
	 */
	public void setShowRoshChodeshWarning(final Boolean showRoshChodeshWarning) {
		this.showRoshChodeshWarning = showRoshChodeshWarning;
	}

	public NextMinyan withShowRoshChodeshWarning(final Boolean showRoshChodeshWarning) {
		this.showRoshChodeshWarning = showRoshChodeshWarning;
		return this;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).append("type", type).append("time", time)
				.append("showRoshChodeshWarning", showRoshChodeshWarning).toString();
	}

	public int hashCode() {
		// Hashes the same three fields that equals compares, so equal objects hash alike. A field
		// added to equals must also be added here.
		return new HashCodeBuilder().append(time).append(showRoshChodeshWarning).append(type).toHashCode();
	}

	public boolean equals(final Object other) {
		if (other == this) {
			return true;
		}

		if (!(other instanceof NextMinyan)) {
			return false;
		}
		final NextMinyan rhs = ((NextMinyan) other);
		// Each field is compared with null-aware equality, so two instances whose fields are all
		// null are equal.
		return new EqualsBuilder().append(time, rhs.time).append(showRoshChodeshWarning, rhs.showRoshChodeshWarning)
				.append(type, rhs.type).isEquals();
	}

	/**
	 * readValue restores a null that writeValue stored, because each value carries a type tag. The
	 * casts hold only while this read order matches writeToParcel exactly.
	 */
	protected NextMinyan(final Parcel in) {
		this.type = (String) in.readValue(String.class.getClassLoader());
		this.time = (String) in.readValue(String.class.getClassLoader());
		this.showRoshChodeshWarning = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

	public static final Parcelable.Creator<NextMinyan> CREATOR = new Creator<NextMinyan>() {

		public NextMinyan createFromParcel(final Parcel in) {
			return new NextMinyan(in);
		}

		public NextMinyan[] newArray(final int size) {
			return new NextMinyan[size];
		}

	};

	public int describeContents() {
		return 0;
	}

	/**
	 * writeValue tags each value with its type, so null fields come back as null and do not fail.
	 */
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeValue(type);
		dest.writeValue(time);
		dest.writeValue(showRoshChodeshWarning);
	}

}
