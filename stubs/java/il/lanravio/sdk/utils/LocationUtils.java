/*
 * Replacement for the maker's utility library il.lanravio.sdk.utils (stubs/), written from the
 * app's calls: distances between points.
 */
package il.lanravio.sdk.utils;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

public final class LocationUtils {

    private LocationUtils() {
    }

    /** True when the two points lie less than maxDistance metres apart. */
    public static boolean inLowerDistance(double lat1, double lon1, double lat2, double lon2, float maxDistance) {
        float[] results = new float[1];
        Location.distanceBetween(lat1, lon1, lat2, lon2, results);
        return results[0] < maxDistance;
    }

    /** As above for two locations; a missing location is never near. */
    public static boolean inLowerDistance(Location location1, Location location2, float maxDistance) {
        return location1 != null && location2 != null && location1.distanceTo(location2) < maxDistance;
    }

    public static Location createFromLatLng(LatLng latLng) {
        Location location = new Location("");
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);
        return location;
    }
}
