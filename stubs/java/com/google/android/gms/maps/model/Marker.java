/*
 * Stand-in for the Maps SDK's Marker (stubs/): a marker the map holds, with the app's tag.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    private final MarkerOptions mOptions;
    private Object mTag;

    public Marker(MarkerOptions options) {
        mOptions = options;
    }

    public String getTitle() {
        return mOptions.getTitle();
    }

    public String getSnippet() {
        return mOptions.getSnippet();
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }
}
