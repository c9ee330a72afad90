/*
 * Stand-in for the Maps SDK's UiSettings (stubs/). The plain map view has no toolbar.
 */
package com.google.android.gms.maps;

public final class UiSettings {

    public void setMapToolbarEnabled(boolean enabled) {
        // There is no toolbar to show or hide.
    }
}
