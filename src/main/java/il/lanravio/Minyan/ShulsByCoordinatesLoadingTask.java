/*
 * Loader that fetches, off the main thread, the shuls near a location by passing its latitude and
 * longitude to Api.getShulsByCoordinates.
 */
package il.lanravio.Minyan;

import android.content.Context;
import android.location.Location;

import il.lanravio.Minyan.models.Shul;

public class ShulsByCoordinatesLoadingTask extends AsyncTaskLoaderImpl<Shul[]> {

    private Location mLocation;

    public ShulsByCoordinatesLoadingTask(final Context context, final Location location) {

        super(context);
        // The location must be non-null, because loadInBackground reads it without a check.
        mLocation = location;
    }

    public Location getLocation() {

        return mLocation;
    }

    @Override
    public Shul[] loadInBackground() {

        return Api.getShulsByCoordinates(getContext(), mLocation.getLatitude(), mLocation.getLongitude());
    }
}
