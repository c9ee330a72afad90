/*
 * Stand-in for the Maps SDK's SupportMapFragment (stubs/). Its plain view is a FrameLayout that
 * lists the map's markers as rows of title and snippet (a tap on a row is the info-window click)
 * and, with my-location enabled, shows the my-location button. A finger drag pans the camera as a
 * gesture at a fixed scale. getMapAsync hands over the GoogleMap on the main thread once the view
 * exists. No tiles are drawn.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    /** Degrees of latitude and longitude that one pixel of a drag moves the camera. */
    static final double DEGREES_PER_PIXEL = 0.00001;

    private final List<OnMapReadyCallback> mCallbacks = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private GoogleMap mMap;
    private LinearLayout mRows;
    private Button mMyLocationButton;

    public void getMapAsync(OnMapReadyCallback callback) {
        // No main-thread check is made here; the real getMapAsync throws an IllegalStateException
        // when called off the main thread.
        mCallbacks.add(callback);
        if (mMap != null) {
            postMapReady();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = inflater.getContext();
        final int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        FrameLayout layout = new FrameLayout(context) {
            private float mLastX;
            private float mLastY;
            private boolean mDragging;

            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        getParent().requestDisallowInterceptTouchEvent(true);
                        mLastX = event.getX();
                        mLastY = event.getY();
                        mDragging = false;
                        super.dispatchTouchEvent(event);
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // One pixel moves both latitude and longitude by DEGREES_PER_PIXEL
                        // whatever the zoom or latitude, while a real map's scale depends on both.
                        float dx = event.getX() - mLastX;
                        float dy = event.getY() - mLastY;
                        if (!mDragging && Math.hypot(dx, dy) < touchSlop) {
                            return true;
                        }
                        if (!mDragging) {
                            MotionEvent cancel = MotionEvent.obtain(event);
                            cancel.setAction(MotionEvent.ACTION_CANCEL);
                            super.dispatchTouchEvent(cancel);
                            cancel.recycle();
                        }
                        // Dragging the map down shows what lies north of it, dragging it left what
                        // lies east.
                        mMap.pan(dy * DEGREES_PER_PIXEL, -dx * DEGREES_PER_PIXEL, !mDragging);
                        mDragging = true;
                        mLastX = event.getX();
                        mLastY = event.getY();
                        return true;
                    default:
                        return mDragging || super.dispatchTouchEvent(event);
                }
            }
        };
        layout.setBackgroundColor(Color.rgb(0xE4, 0xEC, 0xDC));

        mRows = new LinearLayout(context);
        mRows.setOrientation(LinearLayout.VERTICAL);
        layout.addView(mRows, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mMyLocationButton = new Button(context);
        mMyLocationButton.setText("My location");
        mMyLocationButton.setVisibility(View.GONE);
        mMyLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMap.myLocationButtonClick();
            }
        });
        layout.addView(mMyLocationButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        mMap = new GoogleMap(new Runnable() {
            @Override
            public void run() {
                showMap();
            }
        });
        postMapReady();
        return layout;
    }

    private void postMapReady() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                List<OnMapReadyCallback> callbacks = new ArrayList<>(mCallbacks);
                mCallbacks.clear();
                for (OnMapReadyCallback callback : callbacks) {
                    callback.onMapReady(mMap);
                }
            }
        });
    }

    private void showMap() {
        mMyLocationButton.setVisibility(mMap.isMyLocationEnabled() ? View.VISIBLE : View.GONE);
        mRows.removeAllViews();
        for (final Marker marker : mMap.getMarkers()) {
            TextView row = new TextView(mRows.getContext());
            row.setText(marker.getTitle() + "\n" + marker.getSnippet());
            row.setTextColor(Color.rgb(0x20, 0x20, 0x20));
            row.setPadding(16, 8, 16, 8);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMap.infoWindowClick(marker);
                }
            });
            mRows.addView(row);
        }
    }
}
