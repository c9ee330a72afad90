package il.lanravio.Minyan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import il.lanravio.Minyan.models.Shul;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import shulserver.ShulServer;

/**
 * Runs the stand-in shul server at the app's api_server_url and drives the app as the phone
 * would. The app's caches live as long as the test JVM, so each test takes its own place, at
 * least 1 km from the others.
 */
abstract class AppTestBase {

    static ShulServer server;

    @Before
    public void startServer() throws IOException {
        if (server == null) {
            server = new ShulServer(RuntimeEnvironment.getApplication().getString(R.string.api_server_url), ShulServer.DATA);
        }
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Gives the device a fix at the point, with location permission granted. */
    static Location giveLocation(double lat, double lon) {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(10);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        return location;
    }

    /** Runs the main looper, letting background work finish, until the condition holds. */
    static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.call()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Launches the app as its launcher does, at the point, and waits for the nearby list. */
    static NearbyActivity launchNearbyAt(double lat, double lon) throws Exception {
        return nearbyControllerAt(lat, lon).get();
    }

    /** As launchNearbyAt, keeping the controller that can turn the phone. */
    static ActivityController<NearbyActivity> nearbyControllerAt(double lat, double lon) throws Exception {
        giveLocation(lat, lon);
        final ActivityController<NearbyActivity> controller = Robolectric.buildActivity(NearbyActivity.class).setup();
        final NearbyActivity activity = controller.get();
        idleUntil(() -> listView(activity) != null && listView(activity).getAdapter() != null
                && listView(activity).getAdapter().getCount() > 0);
        return controller;
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    static int positionOf(NearbyActivity activity, int shulId) {
        ListAdapter adapter = listView(activity).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((Shul) adapter.getItem(i)).getId() == shulId) {
                return i;
            }
        }
        throw new AssertionError("shul " + shulId + " not listed");
    }

    /** NearbyActivity's loader 0, which holds the location it loaded shuls for. */
    static ShulsByCoordinatesLoadingTask shulsLoader(NearbyActivity activity) {
        return (ShulsByCoordinatesLoadingTask) activity.getSupportLoaderManager().<Shul[]>getLoader(0);
    }

    static ListView listView(FragmentActivity activity) {
        NearbyListFragment list = fragment(activity, NearbyListFragment.class);
        return list != null && list.getView() != null ? list.getListView() : null;
    }
}
