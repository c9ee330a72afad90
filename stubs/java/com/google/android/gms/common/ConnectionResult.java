/*
 * Stand-in for Google Play services' ConnectionResult (stubs/): the outcome of a failed
 * GoogleApiClient connection. Only what the app calls.
 */
package com.google.android.gms.common;

public class ConnectionResult {

    private final int mErrorCode;

    public ConnectionResult(int errorCode) {
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
