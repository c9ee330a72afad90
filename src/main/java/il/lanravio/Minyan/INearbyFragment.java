/*
 * Contract for receiving a current Location and an array of Shul objects.
 */
package il.lanravio.Minyan;

import android.location.Location;

import il.lanravio.Minyan.models.Shul;

public interface INearbyFragment {

    void setLocation(Location location);
    void setShuls(final Shul[] shuls);

}
