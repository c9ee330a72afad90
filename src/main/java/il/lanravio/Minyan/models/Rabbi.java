/*
 * Holds one Rabbi record as Gson-mapped fields: numeric id and shulId, role, title and name
 * strings, and two untyped lists for display emails and phones. The same fields pass through
 * Android Parcels and Java serialization. writeToParcel writes the six single fields with
 * writeValue and the two lists with writeList, and the Parcel constructor reads them back in the
 * same order. The setters and the chaining with* methods change the instance in place, and equals
 * and hashCode both cover all eight fields.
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

public class Rabbi implements Serializable, Parcelable {
	private final static long serialVersionUID = -3968878396670287461L;

	/**
	 * Boxed Integer fields stay null when the JSON lacks the key, so unboxing them without a check
	 * throws NullPointerException.
	 */
	@Expose
	@SerializedName("id")
	private Integer id;
	@Expose
	@SerializedName("shul_id")
	private Integer shulId;
	@Expose
	@SerializedName("minyan_role")
	private String minyanRole;
	@Expose
	@SerializedName("title")
	private String title;
	@Expose
	@SerializedName("first_name")
	private String firstName;
	@Expose
	@SerializedName("last_name")
	private String lastName;
	/**
	 * Declared as List<Object>, so the element types are whatever the JSON parser produced.
	 * writeToParcel passes each element to the Parcel, which accepts only types it knows how to
	 * write.
	 */
	@Expose
	@SerializedName("display_emails")
	private List<Object> displayEmails = null;
	@Expose
	@SerializedName("display_phones")
	private List<Object> displayPhones = null;

	/**
	 * No args constructor for use in serialization
	 * 
	 */
	public Rabbi() {
	}

	/**
	 * Stores the two lists by reference, so later changes to the caller's lists show up in this
	 * object and in its equals and hashCode results.
	 */
	public Rabbi(final Integer id, final Integer shulId, final String minyanRole, final String title,
			final String firstName, final String lastName, final List<Object> displayEmails,
			final List<Object> displayPhones) {
		this.id = id;
		this.shulId = shulId;
		this.minyanRole = minyanRole;
		this.title = title;
		this.firstName = firstName;
		this.lastName = lastName;
		this.displayEmails = displayEmails;
		this.displayPhones = displayPhones;
	}

	/**
	 * 
	 * @return The id
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * 
	 * @param id
	 *            The id
	 */
	public void setId(final Integer id) {
		this.id = id;
	}

	/**
	 * Changes this instance and returns it so calls chain, for example new
	 * Rabbi().withId(3).withShulId(7) sets both fields on one object.
	 */
	public Rabbi withId(final Integer id) {
		this.id = id;
		return this;
	}

	/**
	 * 
	 * @return The shulId
	 */
	public Integer getShulId() {
		return shulId;
	}

	/**
	 * 
	 * @param shulId
	 *            The shul_id
	 */
	public void setShulId(final Integer shulId) {
		this.shulId = shulId;
	}

	public Rabbi withShulId(final Integer shulId) {
		this.shulId = shulId;
		return this;
	}

	/**
	 * 
	 * @return The minyanRole
	 */
	public String getMinyanRole() {
		return minyanRole;
	}

	/**
	 * 
	 * @param minyanRole
	 *            The minyan_role
	 */
	public void setMinyanRole(final String minyanRole) {
		this.minyanRole = minyanRole;
	}

	public Rabbi withMinyanRole(final String minyanRole) {
		this.minyanRole = minyanRole;
		return this;
	}

	/**
	 * 
	 * @return The title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * 
	 * @param title
	 *            The title
	 */
	public void setTitle(final String title) {
		this.title = title;
	}

	public Rabbi withTitle(final String title) {
		this.title = title;
		return this;
	}

	/**
	 * 
	 * @return The firstName
	 */
	public String getFirstName() {
		return firstName;
	}

	/**
	 * 
	 * @param firstName
	 *            The first_name
	 */
	public void setFirstName(final String firstName) {
		this.firstName = firstName;
	}

	public Rabbi withFirstName(final String firstName) {
		this.firstName = firstName;
		return this;
	}

	/**
	 * 
	 * @return The lastName
	 */
	public String getLastName() {
		return lastName;
	}

	/**
	 * 
	 * @param lastName
	 *            The last_name
	 */
	public void setLastName(final String lastName) {
		this.lastName = lastName;
	}

	public Rabbi withLastName(final String lastName) {
		this.lastName = lastName;
		return this;
	}

	/**
	 * 
	 * @return The displayEmails
	 */
	public List<Object> getDisplayEmails() {
		return displayEmails;
	}

	/**
	 * 
	 * @param displayEmails
	 *            The display_emails
	 */
	public void setDisplayEmails(final List<Object> displayEmails) {
		this.displayEmails = displayEmails;
	}

	/**
	 * Replaces the list reference. Passing null makes writeToParcel write a null list, which the
	 * Parcel constructor reads back as null.
	 */
	public Rabbi withDisplayEmails(final List<Object> displayEmails) {
		this.displayEmails = displayEmails;
		return this;
	}

	/**
	 * 
	 * @return The displayPhones
	 */
	public List<Object> getDisplayPhones() {
		return displayPhones;
	}

	/**
	 * 
	 * @param displayPhones
	 *            The display_phones
	 */
	public void setDisplayPhones(final List<Object> displayPhones) {
		this.displayPhones = displayPhones;
	}

	public Rabbi withDisplayPhones(final List<Object> displayPhones) {
		this.displayPhones = displayPhones;
		return this;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).append("id", id).append("shulId", shulId).append("minyanRole", minyanRole)
				.append("title", title).append("firstName", firstName).append("lastName", lastName)
				.append("displayEmails", displayEmails).append("displayPhones", displayPhones).toString();
	}

	public int hashCode() {
		// Covers the same fields as equals, so equal objects hash alike. The lists contribute
		// their own element-based hashCode.
		return new HashCodeBuilder().append(id).append(lastName).append(title).append(displayPhones).append(shulId)
				.append(minyanRole).append(firstName).append(displayEmails).toHashCode();
	}

	public boolean equals(final Object other) {
		if (other == this) {
			return true;
		}

		if (!(other instanceof Rabbi)) {
			return false;
		}
		final Rabbi rhs = ((Rabbi) other);
		// Lists are compared element by element through List.equals. Two Rabbis with equal fields
		// and lists that hold equal elements in the same order are therefore equal even when the
		// list objects differ.
		return new EqualsBuilder().append(id, rhs.id).append(lastName, rhs.lastName).append(title, rhs.title)
				.append(displayPhones, rhs.displayPhones).append(shulId, rhs.shulId).append(minyanRole, rhs.minyanRole)
				.append(firstName, rhs.firstName).append(displayEmails, rhs.displayEmails).isEquals();
	}

	/**
	 * Reads in exactly the order writeToParcel writes. readArrayList builds a new ArrayList, so
	 * the rebuilt object does not share list instances with the one that was written.
	 */
	protected Rabbi(final Parcel in) {
		this.id = (Integer) in.readValue(Integer.class.getClassLoader());
		this.shulId = (Integer) in.readValue(Integer.class.getClassLoader());
		this.minyanRole = (String) in.readValue(String.class.getClassLoader());
		this.title = (String) in.readValue(String.class.getClassLoader());
		this.firstName = (String) in.readValue(String.class.getClassLoader());
		this.lastName = (String) in.readValue(String.class.getClassLoader());
		this.displayEmails = in.readArrayList(Object.class.getClassLoader());
		this.displayPhones = in.readArrayList(Object.class.getClassLoader());
	}

	public static final Parcelable.Creator<Rabbi> CREATOR = new Creator<Rabbi>() {

		public Rabbi createFromParcel(final Parcel in) {
			return new Rabbi(in);
		}

		public Rabbi[] newArray(final int size) {
			return new Rabbi[size];
		}

	};

	public int describeContents() {
		return 0;
	}

	/**
	 * writeValue tags each single field with its type so nulls survive. writeList writes -1 for a
	 * null list, and otherwise the size followed by each element written through writeValue.
	 */
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeValue(id);
		dest.writeValue(shulId);
		dest.writeValue(minyanRole);
		dest.writeValue(title);
		dest.writeValue(firstName);
		dest.writeValue(lastName);
		dest.writeList(displayEmails);
		dest.writeList(displayPhones);
	}

}
