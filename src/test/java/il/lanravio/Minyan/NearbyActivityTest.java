/*
 * Exercises NearbyActivity under Robolectric against the shul server that AppTestBase runs, with
 * the platform Geocoder answered by a shadow whose lists each test fills. Each test launches at
 * its own point. It then checks the rendered rows, which moves reach the loader, the cache and the
 * server, and what the search box shows after reverse and forward lookups. Other tests cover the
 * permission dialog and the analytics lines in Robolectric's log. Loader 0's location and mData
 * show which point was loaded and whether a load finished.
 */
package il.lanravio.Minyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.DataSetObserver;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.android.libraries.places.compat.ui.SupportPlaceAutocompleteFragment;

import il.lanravio.Minyan.models.Shul;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Every Geocoder in these tests, whoever creates it, is answered by the shadow below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NearbyActivityTest.ShadowPlatformGeocoder.class)
public class NearbyActivityTest extends AppTestBase {

    /** The platform Geocoder, answering from the lists the test sets. */
    @Implements(Geocoder.class)
    public static class ShadowPlatformGeocoder {
        /**
         * Static so that a test can set the answers before the app creates its Geocoder;
         * noGeocoderResults resets them.
         */
        static List<Address> fromLocation = new ArrayList<>();
        static List<Address> fromLocationName = new ArrayList<>();
        static IOException failure;

        @Implementation
        public static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            // A set failure affects only reverse lookups; forward lookups answer from
            // fromLocationName in every case.
            if (failure != null) {
                throw failure;
            }
            return fromLocation;
        }

        @Implementation
        protected List<Address> getFromLocationName(String locationName, int maxResults) {
            return fromLocationName;
        }
    }

    @Before
    public void noGeocoderResults() {
        ShadowPlatformGeocoder.fromLocation = Collections.emptyList();
        ShadowPlatformGeocoder.fromLocationName = Collections.emptyList();
        ShadowPlatformGeocoder.failure = null;
    }

    private static Address address(double lat, double lon, String featureName, String... lines) {
        Address address = new Address(Locale.US);
        address.setLatitude(lat);
        address.setLongitude(lon);
        address.setFeatureName(featureName);
        // Address lines are set at consecutive indexes starting from 0.
        for (int i = 0; i < lines.length; i++) {
            address.setAddressLine(i, lines[i]);
        }
        return address;
    }

    private static String row(NearbyActivity activity, int position) {
        ListAdapter adapter = listView(activity).getAdapter();
        // Renders the row afresh, with no recycled view, and reads its text. The text holds the
        // name, a newline, the distance, then the address after "  |  ".
        return ((TextView) adapter.getView(position, null, listView(activity))
                .findViewById(R.id.shul_list_item_text)).getText().toString();
    }

    private static EditText searchBox(NearbyActivity activity) {
        // The autocomplete fragment's root view is the search box itself.
        return (EditText) fragment(activity, SupportPlaceAutocompleteFragment.class).getView();
    }

    private static Location loadedFor(NearbyActivity activity) {
        return shulsLoader(activity).getLocation();
    }

    private static void waitForLoad(final NearbyActivity activity) throws Exception {
        // mData is set once the loader has delivered, even when it delivers an empty array.
        idleUntil(() -> shulsLoader(activity).mData != null);
    }

    @Test
    public void listsTheNearbyShulsNearestFirst() throws Exception {
        NearbyActivity activity = launchNearbyAt(31.7809, 35.2170);

        ListAdapter adapter = listView(activity).getAdapter();
        // The server gives ten shuls for this point. The loop checks that each is no nearer than
        // the one before, starting from -1 so the first always passes.
        assertEquals(10, adapter.getCount());
        double previous = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            double distance = ((Shul) adapter.getItem(i)).getDistance();
            assertTrue(distance >= previous);
            previous = distance;
        }
        // The first shul sits at the launch point, so its distance is 0 ft under Robolectric's
        // default US locale.
        assertEquals("Beit Knesset Ohel Moshe\n0 ft  |  12 Harav Kook St, Jerusalem", row(activity, 0));
        TextView tile = (TextView) adapter.getView(0, null, listView(activity)).findViewById(R.id.shul_list_item_tile);
        assertEquals("ASHKENAZ", tile.getText().toString());
    }

    @Test
    public void rowsUseFeetAndMilesOnlyInImperialCountriesAndCoordinatesWithoutAddress() throws Exception {
        NearbyActivity activity = launchNearbyAt(31.7790, 35.2290);
        Locale locale = Locale.getDefault();
        try {
            // Shul 105 lies 276 m away; shul 107, 2467 m away, has no address.
            int noAddress = positionOf(activity, 107);
            // Rows are rendered again after each locale change because the unit is chosen at
            // render time: the US gets feet and miles, and Israel gets metres and kilometres.
            Locale.setDefault(Locale.US);
            // 276 m × 3.281 ft/m is 905.5, shown as 906 ft.
            assertEquals("Ohel Yitzchak\n906 ft  |  3 Ha-Gai St, Jerusalem", row(activity, 0));
            assertEquals("Kehilat Nofim\n1.6 mi  |  31.77, 35.21", row(activity, noAddress));
            Locale.setDefault(new Locale("he", "IL"));
            assertEquals("Ohel Yitzchak\n280 m  |  3 Ha-Gai St, Jerusalem", row(activity, 0));
            assertEquals("Kehilat Nofim\n2.5 km  |  31.77, 35.21", row(activity, noAddress));
        } finally {
            // Restored in finally, so a failed assertion can't leave other tests running in
            // another locale.
            Locale.setDefault(locale);
        }
        // Shul 110 has no nusach: its tile is hidden.
        TextView tile = (TextView) listView(activity).getAdapter().getView(positionOf(activity, 110), null, listView(activity))
                .findViewById(R.id.shul_list_item_tile);
        // GONE rather than INVISIBLE, so the row gives the tile no space.
        assertEquals(android.view.View.GONE, tile.getVisibility());
    }

    @Test
    public void movesUnder200mKeepTheShulsAndMovesWithin1kmComeFromTheCache() throws Exception {
        NearbyActivity activity = launchNearbyAt(31.7950, 35.2000);
        // The request count before the moves, which the cache checks below compare against.
        int requests = server.getRequestCount();

        // 0.001° of latitude is about 111 m. This move is too small to reload, so the loader keeps
        // the launch point.
        activity.setForcedLocation(location(31.7960, 35.2000)); // about 110 m
        assertEquals(31.7950, loadedFor(activity).getLatitude(), 1e-9);

        // A one-element array lets the anonymous observer count the changes.
        int[] listChanges = {0};
        listView(activity).getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                listChanges[0]++;
            }
        });
        activity.setForcedLocation(location(31.8020, 35.2000)); // about 780 m
        // This move reloads at the new point, but the shuls come from the cache, so no request is
        // made.
        waitForLoad(activity);
        // Flushes the remaining main-looper work, so every list change is counted before the
        // check.
        idleUntil(() -> true);
        assertEquals(31.8020, loadedFor(activity).getLatitude(), 1e-9);
        // Once for the new location and once for the one load's shuls.
        assertEquals(2, listChanges[0]);
        assertEquals(requests, server.getRequestCount());

        // The 1.2 km is measured from the launch point, the only place a request has been made.
        // 31.8060 is just 445 m from the last load, yet a request follows.
        activity.setForcedLocation(location(31.8060, 35.2000)); // about 1.2 km
        waitForLoad(activity);
        assertEquals(requests + 1, server.getRequestCount());
    }

    @Test
    public void aPlaceWithoutShulsKeepsTheShulsShown() throws Exception {
        NearbyActivity activity = launchNearbyAt(31.7720, 35.2050);
        String first = row(activity, 0);

        // This point is far from the shuls in the server's data, so the load returns an empty
        // array.
        activity.setForcedLocation(location(32.0800, 34.7800)); // about 50 km away
        waitForLoad(activity);
        assertEquals(0, shulsLoader(activity).mData.length);
        // An empty result leaves the list of ten unchanged rather than clearing it.
        assertEquals(10, listView(activity).getAdapter().getCount());
        assertEquals(first, row(activity, 0));
    }

    @Test
    public void aTurnedPhoneShowsTheKeptShulsAgainWithoutANewRequest() throws Exception {
        ActivityController<NearbyActivity> controller = nearbyControllerAt(31.7880, 35.2450);
        String first = row(controller.get(), 0);
        int requests = server.getRequestCount();

        // recreate runs a configuration change, destroying and rebuilding the activity as a
        // rotation would.
        controller.recreate();
        idleUntil(() -> listView(controller.get()) != null);
        assertEquals(10, listView(controller.get()).getAdapter().getCount());
        assertEquals(first, row(controller.get(), 0));
        // The map fragment's first child holds one view per marker; all ten come back from the
        // kept shuls.
        ViewGroup markers = (ViewGroup) ((ViewGroup) fragment(controller.get(), NearbyMapFragment.class).getView()).getChildAt(0);
        idleUntil(() -> markers.getChildCount() == 10);
        // An unchanged count shows the rebuilt screen did not go to the server.
        assertEquals(requests, server.getRequestCount());
    }

    private static Location location(double lat, double lon) {
        // Only coordinates are set, unlike giveLocation's fix, which also has accuracy and time.
        Location location = new Location("passive");
        location.setLatitude(lat);
        location.setLongitude(lon);
        return location;
    }

    @Test
    public void searchBoxShowsTheShortAddressOfTheLocation() throws Exception {
        // The app is expected to shorten these three lines to the first two joined with a comma,
        // dropping the country.
        ShadowPlatformGeocoder.fromLocation = Collections.singletonList(
                address(31.75, 35.22, "5", "5 Hillel St", "Jerusalem", "Israel"));
        NearbyActivity activity = launchNearbyAt(31.7500, 35.2200);

        idleUntil(() -> searchBox(activity).getText().length() > 0);
        assertEquals("5 Hillel St, Jerusalem", searchBox(activity).getText().toString());
    }

    private static long geocoderFallbacks() {
        // Counts the lines the app logs under the FirebaseCrash tag when Geocoder fails and it
        // falls back.
        return ShadowLog.getLogsForTag("FirebaseCrash").stream()
                .filter(log -> log.msg.startsWith("failed to geocode using Geocoder!")).count();
    }

    @Test
    public void searchBoxShowsCoordinatesRoundedUpWhenNoAddressIsFound() throws Exception {
        NearbyActivity activity = launchNearbyAt(31.7412, 35.2012);

        idleUntil(() -> searchBox(activity).getText().length() > 0);
        // With no Geocoder result, the coordinates are rounded up to two decimals: 31.7412 to
        // 31.75 and 35.2012 to 35.21.
        assertEquals("31.75, 35.21", searchBox(activity).getText().toString());

        // A Geocoder whose service fails goes on to the web API too.
        ShadowPlatformGeocoder.failure = new IOException("Service not Available");
        long fallbacks = geocoderFallbacks();
        // 0.0032° of latitude is about 355 m, and 31.7380 rounds up to 31.74.
        activity.setForcedLocation(location(31.7380, 35.2012)); // about 350 m
        idleUntil(() -> searchBox(activity).getText().toString().equals("31.74, 35.21"));
        // Exactly one fallback is logged for the failed lookup.
        assertEquals(fallbacks + 1, geocoderFallbacks());
    }

    @Test
    public void aFoundPlaceBringsTheShulsAroundItAndAFailedSearchShowsTheLocationAgain() throws Exception {
        NearbyActivity activity = launchNearbyAt(31.7600, 35.1950);
        ShadowPlatformGeocoder.fromLocationName = Collections.singletonList(
                address(31.7772, 35.1910, "Bet HaKerem"));

        searchBox(activity).setText("Bet HaKerem");
        // Fires the keyboard's search action, as the user would after typing.
        searchBox(activity).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The loader moves to the found address's point.
        idleUntil(() -> loadedFor(activity).getLatitude() == 31.7772);
        waitForLoad(activity);
        idleUntil(() -> row(activity, 0).startsWith("Beit Hakerem Shul\n"));
        // A found place turns off the device's location updates.
        assertFalse(activity.mRequestingLocationUpdates);
        // The search is logged with its term and the autocomplete source.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.equals("search {search_term=Bet HaKerem, source=PlacesAutocomplete}")));

        ShadowPlatformGeocoder.fromLocationName = Collections.emptyList();
        searchBox(activity).setText("Nowhere at all");
        searchBox(activity).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With no match, the box shows the current point again: 31.7772 rounds up to 31.78, and
        // 35.1910 to 35.20, shown as 35.2.
        idleUntil(() -> searchBox(activity).getText().toString().equals("31.78, 35.2"));
    }

    @Test
    public void aRefusedPermissionOffersRetryAndExit() throws Exception {
        // Both location permissions are refused before launch, so the activity has to ask for
        // them.
        shadowOf(app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        NearbyActivity activity = Robolectric.buildActivity(NearbyActivity.class).setup().get();
        idleUntil(() -> shadowOf(activity).getLastRequestedPermission() != null);
        Object firstRequest = shadowOf(activity).getLastRequestedPermission();

        // Answers the request as the system would, denying both permissions.
        activity.onRequestPermissionsResult(1, LocationActivity.PERMISSIONS_LOCATION,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Minyan needs your location to find minyanim near you.",
                shadowOf(dialog).getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> true);
        // The retry button asks again, so the last request is a new object.
        assertNotSame(firstRequest, shadowOf(activity).getLastRequestedPermission());
        assertFalse(activity.isFinishing());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleUntil(() -> true);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void screensMenuClicksLocationsAndServerCallsAreRecorded() throws Exception {
        NearbyActivity activity = launchNearbyAt(31.8150, 35.2150);
        // Clicking a menu item adds its own clicked_view event.
        shadowOf(activity).clickMenuItem(R.id.menu_item_about);

        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            events.add(log.msg);
        }
        assertTrue(events.contains("app_open {}"));
        assertTrue(events.contains("ui_navigation {displayed_screen=NearbyActivity}"));
        assertTrue(events.contains("location_changed {location=31.815,35.215, source=auto}"));
        // The server call's timing carries the path and query that Api.get records. Its duration
        // varies, so only the two ends of the line are matched.
        assertTrue(events.stream().anyMatch(event -> event.startsWith("performance_measured {data=/shuls?lat=31.815&lng=35.215,")
                && event.endsWith("measure_type=server_api}")));
        assertTrue(events.contains("ui_navigation {clicked_view=menu_item_about}"));
    }
}
