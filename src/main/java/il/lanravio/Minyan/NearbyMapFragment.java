/*
 * Shows shuls as markers on a map with a fixed pin image over the map centre, and reports user
 * pans back to the hosting activity as a forced location. The fragment keeps the last shul array
 * and passes shuls and locations to an inner controller. The controller stores them in
 * mInitLocation and mInitShuls until the asynchronous map is ready, then replays them. User-driven
 * camera moves are debounced on a main-thread handler: each move cancels the pending runnable and
 * posts a new one 200 ms later. That runnable compares the camera target with the last reported
 * target and calls NearbyActivity.setForcedLocation only past the distance threshold; the
 * my-location button clears the forced location with null.
 */
package il.lanravio.Minyan;

import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import il.lanravio.Minyan.models.Shul;
import il.lanravio.sdk.utils.LocationUtils;
import il.lanravio.sdk.utils.PermissionUtils;

import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

public class NearbyMapFragment extends SupportMapFragment implements INearbyFragment {

    private static final String TAG = NearbyMapFragment.class.getSimpleName();
    /**
     * Created in onCreate, so it exists before onCreateView and onViewCreated run; its constructor
     * requests the map asynchronously.
     */
    private MapController mMapController;
    /**
     * Last array given to setShuls, kept so onViewCreated can hand it to the controller again once
     * the view exists.
     */
    private Shul[] mShuls;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Building the controller here starts getMapAsync early. Any setShuls or setLocation call
        // that arrives before the map is ready is stored by the controller and replayed later.
        mMapController = new MapController();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, Bundle savedInstanceState) {
        // The cast relies on the map fragment's root view being a FrameLayout, so the pin can be
        // stacked over the map.
        final FrameLayout mapParentLayout = (FrameLayout) super.onCreateView(inflater, container, savedInstanceState);

        final ImageView pin = new ImageView(container.getContext());
        pin.setImageResource(R.drawable.ic_yamaka_pin);
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // With center gravity, a bottom margin shifts the child up by the full margin. For a 48 px
        // tall icon the margin is 24 px, which puts the pin's bottom tip, not its middle, on the
        // map centre, i.e. on the camera target.
        params.bottomMargin = pin.getDrawable().getIntrinsicHeight() / 2;
        pin.setLayoutParams(params);

        mapParentLayout.addView(pin);
        // Keeps the pin drawn above the map's own child views.
        pin.bringToFront();
        return mapParentLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //init shuls markers here if we have some
        invalidateShulsMarkers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops any pending debounced force-location runnable, so it cannot run after the fragment
        // is destroyed.
        mMapController.release();
    }

    @Override
    public void setShuls(Shul[] shuls) {
        mShuls = shuls;
        invalidateShulsMarkers();
    }

    @Override
    public void setLocation(Location location) {
        mMapController.setLocation(location);
    }

    private void invalidateShulsMarkers() {
        // When the map is ready, a null or empty array leaves the existing markers as they are,
        // because the controller only redraws on non-empty input.
        mMapController.setShuls(mShuls);
    }

    private void setParentForcedLocation(Location location) {
        final FragmentActivity activity = getActivity();
        // Only a NearbyActivity host receives the location; with any other host the call does
        // nothing. A null argument comes from the my-location button and clears the forced
        // location.
        if(activity instanceof NearbyActivity) {
            ((NearbyActivity)activity).setForcedLocation(location);
        }
    }

    /**
     * Owns the GoogleMap once it is ready and is registered as the camera, info-window and
     * my-location listener. All its state is used from the main thread.
     */
    private class MapController implements GoogleMap.OnCameraMoveStartedListener,
            GoogleMap.OnCameraMoveListener,
            GoogleMap.OnInfoWindowClickListener,
            GoogleMap.OnMyLocationButtonClickListener {

        /**
         * Threshold passed to LocationUtils.inLowerDistance when comparing the new camera target
         * with the last reported one.
         */
        private static final float MIN_DISTANCE_FORCE_LOCATION = 200;

        @Override
        public void onCameraMove() {
            // Dont force location in case of API or developer (moveCamera) animations
            if(mCameraMoveReason == GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION
                    || mCameraMoveReason == GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION) {
                return;
            }
            // Cancelling the previous runnable before posting a new one means that during a
            // continuous pan only the last move is evaluated, 200 ms after the moves stop.
            mHandler.removeCallbacks(mForceLocationDelayer);
            mForceLocationDelayer = new Runnable() {
                @Override
                public void run() {
                    // Reads the target when the runnable runs, not when the move happened, so it
                    // reflects where the pan ended.
                    LatLng latLng = mMap.getCameraPosition().target;
                    // With no baseline yet, the target is only recorded and nothing is reported.
                    if(mLastCamTarget == null) {
                        mLastCamTarget = latLng;
                    } else {

                        // Only a move of at least MIN_DISTANCE_FORCE_LOCATION from the last reported
                        // target updates the parent. Smaller pans are ignored and keep the old
                        // baseline.
                        if(!LocationUtils.inLowerDistance(LocationUtils.createFromLatLng(latLng),
                                LocationUtils.createFromLatLng(mLastCamTarget), MIN_DISTANCE_FORCE_LOCATION)) {
                            mLastCamTarget = latLng;

                            // Accuracy stays at its default 0, which setLocation treats as "move
                            // without changing zoom" if this location is fed back.
                            final Location location = new Location(LocationManager.PASSIVE_PROVIDER);
                            location.setLatitude(latLng.latitude);
                            location.setLongitude(latLng.longitude);

                            setParentForcedLocation(location);
                        }
                    }
                }
            };
            mHandler.postDelayed(mForceLocationDelayer, FORCE_LOCATION_DELAY);

        }

        private GoogleMap mMap;
        private Location mInitLocation;
        private Shul[] mInitShuls;
        /**
         * Reason from the latest onCameraMoveStarted. onCameraMove reads it to skip moves caused
         * by code, such as the moveCamera in setLocation.
         */
        private int mCameraMoveReason;
        private Runnable mForceLocationDelayer;
        /**
         * Baseline for the distance test: set in onMapReady and replaced only when a move passes
         * the threshold.
         */
        private LatLng mLastCamTarget;
        private static final long FORCE_LOCATION_DELAY = 200;
        /**
         * Bound to the main looper so the debounced runnable can read the map's camera, which is
         * accessed on the main thread.
         */
        private final Handler mHandler = new Handler(Looper.getMainLooper());

        public MapController() {
            NearbyMapFragment.this.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    mMap = googleMap;

                    // The my-location layer is enabled only when the location permissions are
                    // granted.
                    if(PermissionUtils.checkPermissions(getContext(), LocationActivity.PERMISSIONS_LOCATION, false)) {
                        googleMap.setMyLocationEnabled(true);
                    }
                    googleMap.setBuildingsEnabled(true);
                    googleMap.getUiSettings().setMapToolbarEnabled(false);
                    googleMap.setOnInfoWindowClickListener(MapController.this);
                    googleMap.setOnMyLocationButtonClickListener(MapController.this);
                    googleMap.setOnCameraMoveStartedListener(MapController.this);
                    googleMap.setOnCameraMoveListener(MapController.this);

                    // Sets the baseline to the first camera target, so the first user pan is
                    // measured from there.
                    mLastCamTarget = googleMap.getCameraPosition().target;
                    // In case location setter has set target before map has been ready
                    if(mInitLocation != null) {
                        // Buffered values are replayed in a fixed order: location first, then
                        // shuls. They are then cleared so they are not applied twice.
                        setLocation(mInitLocation);
                        mInitLocation = null;
                    }

                    // In case shuls setter has set shuls before map has been ready
                    if(!ArrayUtils.isEmpty(mInitShuls)) {
                        setShuls(mInitShuls);
                        mInitShuls = null;
                    }
                }
            });
        }

        @Override
        public void onCameraMoveStarted(int reason) {
            mCameraMoveReason = reason;
        }

        @Override
        public void onInfoWindowClick(Marker marker) {
            // The Shul was attached by addMarker, so every marker this controller creates carries
            // its shul.
            final Shul shul = (Shul) marker.getTag();
            Utils.displayShul(getContext(), shul);
        }

        @Override
        public boolean onMyLocationButtonClick() {
            setParentForcedLocation(null);
            // Returning false lets the map also run its default behaviour of centring on the
            // user's location.
            return false;
        }

        public void setLocation(Location location) {

            if(mMap != null) {
                final CameraUpdate cameraUpdate;
                // A location with nonzero accuracy, such as a real fix, jumps to zoom 15. One with
                // accuracy 0, such as the pan-built location above, keeps the user's current zoom.
                if(location.getAccuracy() != 0) {
                    cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(),
                            location.getLongitude()), 15.0f);
                } else {
                    cameraUpdate = CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(),
                            location.getLongitude()));
                }

                mMap.moveCamera(cameraUpdate);
            } else {
                // Only the latest location given before the map is ready is kept.
                mInitLocation = location;
            }
        }

        public void release() {
            // A null token removes every pending callback and message on this handler.
            mHandler.removeCallbacksAndMessages(null);
        }

        public void setShuls(Shul[] shuls) {
            if(mMap != null) {
                if (!ArrayUtils.isEmpty(shuls)) {
                    // Clearing first makes each non-empty call replace the whole marker set; an
                    // empty or null array leaves the old markers shown.
                    mMap.clear();
                    for (Shul shul : shuls) {
                        addMarker(mMap, shul);
                    }
                }
            } else {
                // Later calls before the map is ready overwrite this, so only the last array is
                // replayed.
                mInitShuls = shuls;
            }
        }

        private void addMarker(GoogleMap map, Shul shul) {

            final MarkerOptions markerOptions = new MarkerOptions();
            final List<Double> coordinates = shul.getLocationPoint().getCoordinates();
            // Coordinate list index 0 is used as latitude and index 1 as longitude.
            markerOptions.position(new LatLng(coordinates.get(0), coordinates.get(1)));
            markerOptions.snippet(shul.getFormattedAddress());
            markerOptions.title(WordUtils.capitalize(shul.getName()));

            final String nusach = shul.getShulNusach();
            if(!StringUtils.isEmpty(nusach)) {
                // Appends the nusach in parentheses, e.g. a title "Shul Name" with nusach "X"
                // becomes "Shul Name (X)".
                markerOptions.title(String.format("%s (%s)", markerOptions.getTitle(), nusach));
            }

            final Marker marker = map.addMarker(markerOptions);
            // The tag lets onInfoWindowClick get the Shul back from the clicked marker.
            marker.setTag(shul);
        }
    }
}
