/*
 * Declares event-name and parameter-key constants and the reporting methods: menu clicks,
 * navigation clicks, displayed screens, timed measurements, location changes, and arbitrary named
 * events with a Bundle of parameters.
 */
package il.lanravio.Minyan;

import android.location.Location;
import android.os.Bundle;
import android.view.MenuItem;

public interface IFirebaseAnalyticsAction {

    String EVENT_UI_NAVIGATION = "ui_navigation";
    String EVENT_PERFORMANCE_MEASURED = "performance_measured";
    String EVENT_LOCATION_CHANGED = "location_changed";

    String PARAM_CLICKED_VIEW = "clicked_view";
    String PARAM_DISPLAYED_SCREEN = "displayed_screen";
    String PARAM_MEASURE_TYPE = "measure_type";
    String PARAM_DURATION = "duration";
    String PARAM_DATA = "data";
    String PARAM_SOURCE = "source";

    String PERFORMANCE_TYPE_SERVER_API = "server_api";

    int MAX_PARAM_VALUE = 36;

    void event(MenuItem menuItem);
    void navigationClick(String clickedView);
    void displayedScreen(String displayedScreen);
    void timeIt(String measureType, String data, long duration);
    void event(Location location, boolean fromBackground);
    void event(final String eventName, final Bundle eventParams);
}
