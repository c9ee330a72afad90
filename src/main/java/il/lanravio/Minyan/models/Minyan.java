/*
 * Holds one Minyan record as public fields: location (lat, lon, distance), contact details,
 * several String arrays for shacharit, mincha, maariv and shabbat variants each paired with an
 * Info string, and image references. Instances pass between Android components as Parcelables.
 * writeToParcel writes every field in one fixed order, and the Parcel constructor reads them back
 * in that same order. Each String array goes through the private writeStringArr and readStringArr
 * helpers, so a null array comes back as null. toString prints every field with array contents
 * expanded, while hashCode uses only id.
 */
package il.lanravio.Minyan.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Minyan implements Parcelable {
	public static final String TAG = Minyan.class.getSimpleName();

	public int id;
	public String name;
	public double lat;
	public double lon;
	public double distance;

	public String address, address2, city, state, zip, country, number, number2, rabbi, email, website;
	/**
	 * Any of these arrays may be null. After a parcel round trip a null array is still null and an
	 * empty array is still an empty array.
	 */
	public String shacharitSunday[], shacharitMTh[], shacharitTWF[], shacharitRCh[];
	public String shacharitSundayInfo, shacharitMThInfo, shacharitTWFInfo, shacharitRChInfo;
	public String mincha[], minchaInfo;
	public String minchaFriday[], minchaFridayInfo;
	public String maariv[], maarivInfo;
	public String shabbatMaariv[], shabbatMaarivInfo;
	public String shabbatShacharit[], shabbatShacharitInfo;
	public String shabbatMincha[], shabbatMinchaInfo;
	public String nusach, miscellaneous, addedTime, updatedTime;

	public String thumb;
	public String images[];

	@Override
	public String toString() {
		// Arrays.toString prints each array's contents, or "null" for a null array, rather than
		// the array's identity string.
		return "Minyan [id=" + id + ", name=" + name + ", lat=" + lat
				+ ", lon=" + lon + ", distance=" + distance + ", address="
				+ address + ", address2=" + address2 + ", city=" + city
				+ ", state=" + state + ", zip=" + zip + ", country=" + country
				+ ", number=" + number + ", number2=" + number2 + ", rabbi="
				+ rabbi + ", email=" + email + ", website=" + website
				+ ", shacharitSunday=" + Arrays.toString(shacharitSunday)
				+ ", shacharitMTh=" + Arrays.toString(shacharitMTh)
				+ ", shacharitTWF=" + Arrays.toString(shacharitTWF)
				+ ", shacharitRCh=" + Arrays.toString(shacharitRCh)
				+ ", shacharitSundayInfo=" + shacharitSundayInfo
				+ ", shacharitMThInfo=" + shacharitMThInfo
				+ ", shacharitTWFInfo=" + shacharitTWFInfo
				+ ", shacharitRChInfo=" + shacharitRChInfo + ", mincha="
				+ Arrays.toString(mincha) + ", minchaInfo=" + minchaInfo
				+ ", minchaFriday=" + Arrays.toString(minchaFriday) + ", minchaFridayInfo="
				+ minchaFridayInfo + ", maariv=" + Arrays.toString(maariv)
				+ ", maarivInfo=" + maarivInfo + ", shabbatMaariv="
				+ Arrays.toString(shabbatMaariv) + ", shabbatMaarivInfo=" + shabbatMaarivInfo
				+ ", shabbatShacharit=" + Arrays.toString(shabbatShacharit)
				+ ", shabbatShacharitInfo=" + shabbatShacharitInfo
				+ ", shabbatMincha=" + Arrays.toString(shabbatMincha) + ", shabbatMinchaInfo="
				+ shabbatMinchaInfo + ", nusach=" + nusach
				+ ", miscellaneous=" + miscellaneous + ", addedTime="
				+ addedTime + ", updatedTime=" + updatedTime + ", thumb="
				+ thumb + ", images=" + Arrays.toString(images) + "]";
	}

	@Override
	public int hashCode() {
		// The hash depends on id alone, so two instances with the same id hash alike whatever
		// their other fields hold. HashCodeBuilder(17, 37) starts at 17 and multiplies by 37
		// before adding, so id 5 gives 17 * 37 + 5 = 634.
		return new HashCodeBuilder(17, 37).append(id).toHashCode();
	}

	/**
	 * Android rebuilds instances from a Parcel through CREATOR. createFromParcel hands the work to
	 * the Parcel constructor.
	 */
	public static Parcelable.Creator<Minyan> CREATOR = new Parcelable.Creator<Minyan>() {
		public Minyan createFromParcel(Parcel in) {
			return new Minyan(in);
		}

		public Minyan[] newArray(int size) {
			return new Minyan[size];
		}
	};

	/**
	 * Leaves every field at its default: 0 for numbers and null for strings and arrays.
	 */
	public Minyan() {
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them. A Parcel carries no field
	 * names, so adding, removing or reordering a field on one side only shifts every later read
	 * and gives wrong values or a read failure.
	 */
	public Minyan(Parcel in) {
		id = in.readInt();
		name = in.readString();
		lat = in.readDouble();
		lon = in.readDouble();
		distance = in.readDouble();
		address = in.readString();
		address2 = in.readString();
		city = in.readString();
		state = in.readString();
		zip = in.readString();
		country = in.readString();
		number = in.readString();
		number2 = in.readString();
		rabbi = in.readString();
		email = in.readString();
		website = in.readString();
		// Each array is preceded by the length int that writeStringArr writes, so it has to be
		// read through readStringArr and not through in.readStringArray directly.
		shacharitSunday = readStringArr(in);
		shacharitMTh = readStringArr(in);
		shacharitTWF = readStringArr(in);
		shacharitRCh = readStringArr(in);
		shacharitSundayInfo = in.readString();
		shacharitMThInfo = in.readString();
		shacharitTWFInfo = in.readString();
		shacharitRChInfo = in.readString();
		mincha = readStringArr(in);
		minchaInfo = in.readString();
		minchaFriday = readStringArr(in);
		minchaFridayInfo = in.readString();
		maariv = readStringArr(in);
		maarivInfo = in.readString();
		shabbatMaariv = readStringArr(in);
		shabbatMaarivInfo = in.readString();
		shabbatShacharit = readStringArr(in);
		shabbatShacharitInfo = in.readString();
		shabbatMincha = readStringArr(in);
		shabbatMinchaInfo = in.readString();
		nusach = in.readString();
		miscellaneous = in.readString();
		addedTime = in.readString();
		updatedTime = in.readString();
		thumb = in.readString();
		images = readStringArr(in);
	}

	@Override
	public int describeContents() {
		// 0 means the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This write order is the format the Parcel constructor depends on.
		dest.writeInt(id);
		dest.writeString(name);
		dest.writeDouble(lat);
		dest.writeDouble(lon);
		dest.writeDouble(distance);
		dest.writeString(address);
		dest.writeString(address2);
		dest.writeString(city);
		dest.writeString(state);
		dest.writeString(zip);
		dest.writeString(country);
		dest.writeString(number);
		dest.writeString(number2);
		dest.writeString(rabbi);
		dest.writeString(email);
		dest.writeString(website);
		writeStringArr(dest, shacharitSunday);
		writeStringArr(dest, shacharitMTh);
		writeStringArr(dest, shacharitTWF);
		writeStringArr(dest, shacharitRCh);
		dest.writeString(shacharitSundayInfo);
		dest.writeString(shacharitMThInfo);
		dest.writeString(shacharitTWFInfo);
		dest.writeString(shacharitRChInfo);
		writeStringArr(dest, mincha);
		dest.writeString(minchaInfo);
		writeStringArr(dest, minchaFriday);
		dest.writeString(minchaFridayInfo);
		writeStringArr(dest, maariv);
		dest.writeString(maarivInfo);
		writeStringArr(dest, shabbatMaariv);
		dest.writeString(shabbatMaarivInfo);
		writeStringArr(dest, shabbatShacharit);
		dest.writeString(shabbatShacharitInfo);
		writeStringArr(dest, shabbatMincha);
		dest.writeString(shabbatMinchaInfo);
		dest.writeString(nusach);
		dest.writeString(miscellaneous);
		dest.writeString(addedTime);
		dest.writeString(updatedTime);
		dest.writeString(thumb);
		writeStringArr(dest, images);
	}

	/**
	 * Treats a coordinate of exactly 0 as unset and returns false when either lat or lon is 0. A
	 * point on the equator or the prime meridian therefore also reports no coordinates; for
	 * example lat 31.7, lon 0 gives false.
	 */
	public boolean hasCoordinates() {
		return !(lat == 0 || lon == 0);
	}

	// Writes the length first (-1 for null) so readStringArr can size the array.
	private static void writeStringArr(Parcel parcel, String[] array) {
		boolean isNull = (array == null);
		parcel.writeInt(isNull ? -1 : array.length);
		if (!isNull)
			parcel.writeStringArray(array);
	}

	/**
	 * Returns null when the stored length is -1. Otherwise it allocates an array of that length,
	 * because readStringArray fills an array it is given and needs that array's length to match
	 * the length it reads. A stored length of 0 gives an empty, non-null array.
	 */
	private static String[] readStringArr(Parcel parcel) {
		int size = parcel.readInt();
		if (size >= 0) {
			String[] array = new String[size];
			parcel.readStringArray(array);
			return array;
		} else
			return null;
	}

}
