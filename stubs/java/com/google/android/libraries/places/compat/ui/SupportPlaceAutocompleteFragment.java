/*
 * Stand-in for the Places compat library's SupportPlaceAutocompleteFragment (stubs/). Google's
 * places server is not here: this is a plain text box whose search action looks the typed place
 * up with Android's Geocoder, off the main thread as a network lookup, and reports the first hit
 * to the PlaceSelectionListener, or an error when nothing is found or the lookup fails.
 */
package com.google.android.libraries.places.compat.ui;

import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.compat.Place;

import java.io.IOException;
import java.util.List;

public class SupportPlaceAutocompleteFragment extends Fragment {

    /** Status codes of a failed search, as Play services numbers them. */
    private static final int STATUS_NETWORK_ERROR = 7;
    private static final int STATUS_NOT_FOUND = 13;

    private EditText mSearchBox;
    private PlaceSelectionListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mSearchBox = new EditText(inflater.getContext());
        mSearchBox.setSingleLine(true);
        mSearchBox.setInputType(InputType.TYPE_CLASS_TEXT);
        mSearchBox.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mSearchBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search(v.getText().toString().trim());
                return true;
            }
        });
        return mSearchBox;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        mListener = listener;
    }

    public void setHint(CharSequence hint) {
        mSearchBox.setHint(hint);
    }

    public void setText(CharSequence text) {
        mSearchBox.setText(text);
    }

    private void search(final String query) {
        final Geocoder geocoder = new Geocoder(mSearchBox.getContext());
        new AsyncTask<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... voids) {
                try {
                    List<Address> addresses = geocoder.getFromLocationName(query, 1);
                    if (addresses == null || addresses.isEmpty()) {
                        return new com.google.android.gms.common.api.Status(STATUS_NOT_FOUND, "No place found for " + query);
                    }
                    Address address = addresses.get(0);
                    String name = address.getFeatureName() != null ? address.getFeatureName() : query;
                    return new Place(name, new LatLng(address.getLatitude(), address.getLongitude()));
                } catch (IOException | IllegalArgumentException e) {
                    return new com.google.android.gms.common.api.Status(STATUS_NETWORK_ERROR, e.getMessage());
                }
            }

            @Override
            protected void onPostExecute(Object result) {
                // AsyncTask's own Status hides the imported name here.
                if (mListener == null) {
                    return;
                }
                if (result instanceof Place) {
                    mListener.onPlaceSelected((Place) result);
                } else {
                    mListener.onError((com.google.android.gms.common.api.Status) result);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
