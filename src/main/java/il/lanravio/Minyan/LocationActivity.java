package il.lanravio.Minyan;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.crash.FirebaseCrash;

import il.lanravio.sdk.utils.PermissionUtils;

import java.text.DateFormat;
import java.util.Date;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Base activity that owns the GoogleApiClient lifecycle: it connects in onStart and disconnects in
 * onStop. mRequestingLocationUpdates is the lasting intent. It survives reconnects and
 * configuration changes, so updates resume whenever the client connects again.
 */
public abstract class LocationActivity extends TrackableActivity implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {


    private static final int PERMISSION_REQUEST_LOCATION = 1;

    protected static final String TAG = LocationActivity.class.getSimpleName();

    static final String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };


    /**
     * 60 * 1000 = 60,000 ms, one minute. The fastest interval below is a quarter of it, 15,000 ms.
     */
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 60 * 1000;

    /**
     * The fastest rate for active location updates. Updates will never be more frequent
     * than this value, but they may be less frequent.
     */
    public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 4;

    /**
     * Bundle key for the last known location.
     */
    protected static final String LOCATION_KEY = "location-key";

    /**
     * Bundle key for the time when the location was updated most recently.
     */
    protected static final String LAST_UPDATED_TIME_STRING_KEY = "last-updated-time-string-key";

    /**
     * Bundle key for the flag that tells whether location updates are requested.
     */
    protected static final String REQUESTING_LOCATION_UPDATES_KEY = "requesting-location-updates-key";

    /**
     * Entry point to Google Play services.
     */
    protected GoogleApiClient mGoogleApiClient;

    /**
     * Represents the location request object.
     */
    protected LocationRequest mLocationRequest;

    /**
     * Represents the last location update given by the system.
     */
    protected Location mCurrentLocation;
    /**
     * Time of most recent location update received.
     */
    protected String mLastUpdateTime;
    /**
     * Tracks whether location updates are requested.
     */
    protected Boolean mRequestingLocationUpdates;


    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults are set before the bundle is read so that restored values override them, not
        // the other way round.
        mRequestingLocationUpdates = false;
        mLastUpdateTime = "";
        updateValuesFromBundle(savedInstanceState);

        // Runs after the restore. It also builds mLocationRequest, so the request exists before
        // onStart calls connect().
        buildGoogleApiClient();

    }

    /**
     * Restores the saved location state from {@code savedInstanceState}, for example after
     * a configuration change.
     */
    private void updateValuesFromBundle(Bundle savedInstanceState) {
        // Null on a fresh launch. Every field then keeps its default.
        if(savedInstanceState != null) {
            // Restore whether location updates were requested.
            if(savedInstanceState.keySet().contains(REQUESTING_LOCATION_UPDATES_KEY)) {
                mRequestingLocationUpdates = savedInstanceState.getBoolean(
                        REQUESTING_LOCATION_UPDATES_KEY);
            }
            // Restore the last known location.
            if(savedInstanceState.keySet().contains(LOCATION_KEY)) {
                mCurrentLocation = savedInstanceState.getParcelable(LOCATION_KEY);
            }
            // Restore the time of the last location update.
            if(savedInstanceState.keySet().contains(LAST_UPDATED_TIME_STRING_KEY)) {
                mLastUpdateTime = savedInstanceState.getString(LAST_UPDATED_TIME_STRING_KEY);
            }
        }
    }

    /**
     * Builds a GoogleApiClient. Uses the {@code #addApi} system to request the
     * LocationServices API.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        createLocationRequest();
    }

    /**
     * Places the location parameters in to the location request object.
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();

        // The desired interval for location updates. Inexact. The location updates may be faster
        // or slower than this value depending on cases.
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);

        // The fastest rate for active location updates. The system will never get updates
        // faster than this value.
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);

        // Sets the priority of the request.
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Starts requesting location updates, if not already requested.
     */
    @CallSuper
    public void startUpdates() {
        // The flag is set even when the client is not connected yet. startLocationUpdates then
        // does nothing, and onConnected resumes updates because the flag is true.
        if (!mRequestingLocationUpdates) {
            mRequestingLocationUpdates = true;
            startLocationUpdates();
        }
    }

    /**
     * Stops requesting location updates, if currently requested.
     */
    @CallSuper
    public void stopUpdates() {
        // The flag is cleared even when the client is disconnected. A later reconnect will
        // therefore not resume updates.
        if (mRequestingLocationUpdates) {
            mRequestingLocationUpdates = false;
            stopLocationUpdates();
        }
    }

    /**
     * Requests location updates from the FusedLocationApi.
     */
    protected void startLocationUpdates() {
        // The final argument to {@code requestLocationUpdates()} is a LocationListener.
        if(mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            // Without permission, nothing is requested here. onRequestPermissionsResult calls
            // startLocationUpdates again once the user grants it.
            if (!PermissionUtils.checkPermissions(this, PERMISSIONS_LOCATION, false))
            {
                requestLocationPermissions();
            }
            else
            {
                LocationServices.FusedLocationApi.requestLocationUpdates(
                        mGoogleApiClient, mLocationRequest, this);
            }
        }
    }


    /**
     * The request code is how onRequestPermissionsResult tells this result apart from others.
     */
    private void requestLocationPermissions()
    {
        ActivityCompat.requestPermissions(this, PERMISSIONS_LOCATION, PERMISSION_REQUEST_LOCATION);
    }

    @Override
    @CallSuper
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_REQUEST_LOCATION) {
            // Any single grant is enough, so coarse location alone starts updates. An empty
            // grantResults, as from a cancelled request, falls through to the refusal dialog.
            if (ArrayUtils.contains(grantResults, PackageManager.PERMISSION_GRANTED)) {
                // Permission has been granted, start updates
                startLocationUpdates();
            } else {
                PermissionUtils.createPermissionRefusedMessage(
                        this,
                        getString(R.string.permission_refuses_txt_location, getString(R.string.app_name)),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getTrackActions().navigationClick("PermissionRefused-dialog-retry");
                                // Retry asks again, and the dialog reappears on every new refusal.
                                requestLocationPermissions();
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getTrackActions().navigationClick("PermissionRefused-dialog-exit");
                                // Leaving without permission closes this screen.
                                finish();
                            }
                        }).show();
            }
        }

    }

    /**
     * Stops location updates from the FusedLocationApi.
     */
    protected void stopLocationUpdates() {
        // Location requests are removed when they are no longer needed.
        if(mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(
                    mGoogleApiClient, this);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // connect() is asynchronous, so isConnected() is normally still false just after it.
        // Updates usually resume from onConnected instead.
        mGoogleApiClient.connect();
        if(mGoogleApiClient.isConnected() && mRequestingLocationUpdates) {
            startLocationUpdates();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Must come before disconnect(), because stopLocationUpdates only removes updates while
        // the client is connected.
        stopLocationUpdates();
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }


    /**
     * Runs when a GoogleApiClient object successfully connects.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        // The early return also skips the last-location fetch. If permission is granted later,
        // only startLocationUpdates runs, from the permission result.
        if(!PermissionUtils.checkPermissions(this, PERMISSIONS_LOCATION, false))
        {
            requestLocationPermissions();
            return;
        }


        // Provides a near-immediate location, though location can be null.
        // It will be null if, for example, there's been no requested location updated in a while.
        if(mCurrentLocation == null) {
                mCurrentLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
        }
        if(mRequestingLocationUpdates) {
            // Resume updates if they were requested
            startLocationUpdates();
        }
    }

    /**
     * Stores the new location and the time it was received, and tracks the change.
     */
    @Override
    public void onLocationChanged(Location location) {
        mCurrentLocation = location;
        mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());

        // The flag is passed as "automatic". It is false while a forced location is in use.
        getTrackActions().event(location, mRequestingLocationUpdates);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // The connection to Google Play services was lost for some reason. The system call
        // connect() to attempt to re-establish the connection.
        Log.i(TAG, "Connection suspended");
        // Reconnecting leads to onConnected again, which resumes updates if the flag is still set.
        mGoogleApiClient.connect();
    }

    /**
     * Stores the location data in the Bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // putBoolean unboxes the Boolean. onCreate guarantees it is non-null.
        savedInstanceState.putBoolean(REQUESTING_LOCATION_UPDATES_KEY, mRequestingLocationUpdates);
        savedInstanceState.putParcelable(LOCATION_KEY, mCurrentLocation);
        savedInstanceState.putString(LAST_UPDATED_TIME_STRING_KEY, mLastUpdateTime);
        super.onSaveInstanceState(savedInstanceState);
    }


    /**
     * Runs when a GoogleApiClient object fails to connect.
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Refer to the javadoc for ConnectionResult to see what error codes might be returned in
        // onConnectionFailed.
        FirebaseCrash.logcat(android.util.Log.WARN, TAG, "Connection failed: ConnectionResult.getErrorCode() = " + result.getErrorCode());
    }

    @Nullable
    public Location getLocation()
    {
        // Returns a copy, so callers cannot change the stored location. The result is null until a
        // fix is received or restored.
        return mCurrentLocation != null ?
                new Location(mCurrentLocation) : null;
    }


}
