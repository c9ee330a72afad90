/*
 * Stand-in for the Maps SDK's GoogleMap (stubs/). No map renderer is here: this map keeps its
 * markers and its camera, tells the listeners of each camera move (REASON_DEVELOPER_ANIMATION for
 * moveCamera, REASON_GESTURE for a drag of SupportMapFragment's view), and has SupportMapFragment
 * show the markers as rows. No tiles are drawn.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    private final List<Marker> mMarkers = new ArrayList<>();
    private final UiSettings mUiSettings = new UiSettings();
    /** Runs whenever what the view shows (markers, my-location button) changes. */
    private final Runnable mOnChange;
    private CameraPosition mCameraPosition = new CameraPosition(new LatLng(0, 0), 2);
    private boolean mMyLocationEnabled;
    private OnCameraMoveStartedListener mOnCameraMoveStartedListener;
    private OnCameraMoveListener mOnCameraMoveListener;
    private OnInfoWindowClickListener mOnInfoWindowClickListener;
    private OnMyLocationButtonClickListener mOnMyLocationButtonClickListener;

    GoogleMap(Runnable onChange) {
        mOnChange = onChange;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // No location permission is checked here, while the real map throws a SecurityException
        // when it is missing.
        mMyLocationEnabled = enabled;
        mOnChange.run();
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    public void setBuildingsEnabled(boolean enabled) {
        // No buildings are drawn.
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        mOnCameraMoveStartedListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        mOnCameraMoveListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        mOnInfoWindowClickListener = listener;
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        mOnMyLocationButtonClickListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        moveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        moveTo(update.applyTo(mCameraPosition));
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mMarkers.add(marker);
        mOnChange.run();
        return marker;
    }

    public void clear() {
        mMarkers.clear();
        mOnChange.run();
    }

    List<Marker> getMarkers() {
        return Collections.unmodifiableList(mMarkers);
    }

    /** A finger drag: the first step of a gesture reports its start, each step a move. */
    void pan(double latitudeDelta, double longitudeDelta, boolean gestureStart) {
        if (gestureStart) {
            moveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
        }
        LatLng target = mCameraPosition.target;
        moveTo(new CameraPosition(new LatLng(target.latitude + latitudeDelta,
                target.longitude + longitudeDelta), mCameraPosition.zoom));
    }

    void infoWindowClick(Marker marker) {
        if (mOnInfoWindowClickListener != null) {
            mOnInfoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    void myLocationButtonClick() {
        if (mOnMyLocationButtonClickListener != null) {
            // The listener's return value is ignored: returning false does not recentre the camera
            // on the user as the real map does.
            mOnMyLocationButtonClickListener.onMyLocationButtonClick();
        }
    }

    private void moveStarted(int reason) {
        if (mOnCameraMoveStartedListener != null) {
            mOnCameraMoveStartedListener.onCameraMoveStarted(reason);
        }
    }

    private void moveTo(CameraPosition position) {
        mCameraPosition = position;
        if (mOnCameraMoveListener != null) {
            mOnCameraMoveListener.onCameraMove();
        }
    }
}
