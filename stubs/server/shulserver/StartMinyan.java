/*
 * The start (stubs/). Robolectric is this app's host here, and this does the host's part and no
 * more: it starts the stand-in shul server, grants the location permission, gives the device a
 * location (-Dlat and -Dlon, by default a point among the stand-in's shuls), launches the app's
 * launcher activity, runs it until the shuls have loaded, prints what the screen shows and
 * writes a screenshot to target/minyan.png. Run it with
 *   mvn -q test -Dtest=StartMinyan -Dsurefire.failIfNoSpecifiedTests=false
 * The normal test run leaves it out (its name is no test's).
 */
package shulserver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.ListFragment;

import com.google.android.libraries.places.compat.ui.SupportPlaceAutocompleteFragment;

import il.lanravio.Minyan.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartMinyan {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShulServer server = new ShulServer(app.getString(R.string.api_server_url), ShulServer.DATA);
        try {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(Double.parseDouble(System.getProperty("lat", "31.7790")));
            location.setLongitude(Double.parseDouble(System.getProperty("lon", "35.2180")));
            location.setAccuracy(10);
            location.setTime(System.currentTimeMillis());
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);

            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends AppCompatActivity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(AppCompatActivity.class);
            AppCompatActivity activity = Robolectric.buildActivity(launcher, launch).setup().get();

            ListView list = null;
            TextView searchBox = null;
            long end = System.currentTimeMillis() + 30000;
            while (System.currentTimeMillis() < end
                    && (list == null || list.getAdapter() == null || list.getAdapter().getCount() == 0
                    || searchBox.getText().length() == 0)) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof ListFragment && fragment.getView() != null) {
                        list = ((ListFragment) fragment).getListView();
                    } else if (fragment instanceof SupportPlaceAutocompleteFragment) {
                        searchBox = (TextView) fragment.getView();
                    }
                }
            }

            System.out.println("Action bar: " + activity.getSupportActionBar().getTitle());
            System.out.println("Search box: " + searchBox.getText());
            ListAdapter adapter = list.getAdapter();
            System.out.println("List tab, " + adapter.getCount() + " shuls:");
            for (int i = 0; i < adapter.getCount(); i++) {
                View row = adapter.getView(i, null, list);
                TextView tile = (TextView) row.findViewById(R.id.shul_list_item_tile);
                System.out.println("  " + ((TextView) row.findViewById(R.id.shul_list_item_text)).getText().toString().replace("\n", " / ")
                        + (tile.getVisibility() == View.VISIBLE ? "  [" + tile.getText() + "]" : ""));
            }

            View decor = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File("target/minyan.png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
