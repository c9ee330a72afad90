/*
 * Drives the nearby screen's map tab through one scenario. It checks a row per loaded shul, and a
 * camera move by the app that leaves live location updates on. A finger drag then stops those
 * updates and reloads shuls at the new centre, the my-location button resumes them, and a tap on a
 * marker row opens that shul's viewer.
 */
package il.lanravio.Minyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import il.lanravio.Minyan.models.Shul;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NearbyMapFragmentTest extends AppTestBase {

    /**
     * Dispatches one touch at (x, y) straight to the view, with its down and event times both set
     * to now, then recycles the event.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void showsAMarkerPerShulAndADragOf200mReloadsShulsThere() throws Exception {
        NearbyActivity activity = launchNearbyAt(31.8000, 35.2300);
        ViewGroup map = (ViewGroup) fragment(activity, NearbyMapFragment.class).getView();
        // The test expects child 0 of the map view to hold the marker rows and child 1 to be the
        // my-location button.
        ViewGroup markers = (ViewGroup) map.getChildAt(0);
        idleUntil(() -> markers.getChildCount() == 10);
        // The map tab came after the first fix; the next update moves its camera there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(LocationActivity.FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS / 1000 + 1));
        giveLocation(31.8000, 35.2300);
        idleUntil(() -> true);
        // That move of the camera is the app's own: live updates go on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(activity.mRequestingLocationUpdates);
        assertEquals("Beit Yaakov (chabad)\n6 Shikun Habad St, Jerusalem",
                ((TextView) markers.getChildAt(0)).getText().toString());

        // A drag of 300 px, about 330 m to the north at the stand-in's scale.
        touch(map, MotionEvent.ACTION_DOWN, 100, 50);
        // From the DOWN at y 50 to the last MOVE at y 350, dy is 300 px. Moves within touch slop
        // leave the last point unchanged, so none of it is lost. At 0.00001° per pixel this takes
        // the centre from 31.8000 to 31.8030 with the longitude kept, as checked below.
        for (int y = 100; y <= 350; y += 50) {
            touch(map, MotionEvent.ACTION_MOVE, 100, y);
        }
        touch(map, MotionEvent.ACTION_UP, 100, 350);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        idleUntil(() -> {
            Location loaded = shulsLoader(activity).getLocation();
            return Math.abs(loaded.getLatitude() - 31.8030) < 1e-6 && Math.abs(loaded.getLongitude() - 35.2300) < 1e-6;
        });
        assertFalse(activity.mRequestingLocationUpdates);

        // The my-location button returns to live updates.
        View myLocation = map.getChildAt(1);
        assertEquals(View.VISIBLE, myLocation.getVisibility());
        myLocation.performClick();
        assertTrue(activity.mRequestingLocationUpdates);

        // A marker's info window opens its shul.
        idleUntil(() -> markers.getChildCount() == 10);
        markers.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShulViewerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(106, ((Shul) intent.getParcelableExtra(Utils.EXTRA_SHUL)).getId());
    }
}
