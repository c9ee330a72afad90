/*
 * Stand-in for Google Play services' Status (stubs/): the status code and message of a failed
 * call, as handed to PlaceSelectionListener.onError.
 */
package com.google.android.gms.common.api;

public class Status {

    private final int mStatusCode;
    private final String mStatusMessage;

    public Status(int statusCode, String statusMessage) {
        mStatusCode = statusCode;
        mStatusMessage = statusMessage;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public String getStatusMessage() {
        return mStatusMessage;
    }
}
