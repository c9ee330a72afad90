/*
 * Shows the day's halachic times for a location: either one passed in the launching intent or,
 * when the intent has none, the device's live location. Each new location updates the Hebrew date
 * in the title and redraws every time at once with the last known label. It then starts a
 * background reverse-geocoding task whose result redraws them with a short address or, failing
 * that, rounded coordinates. mZmanimInitTask holds the one task in flight, and mAddress keeps the
 * label that the About dialog reuses.
 */
package il.lanravio.Minyan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.core.view.MenuItemCompat;

import com.google.firebase.crash.FirebaseCrash;

import il.lanravio.sdk.utils.JewishDateUtils;
import il.lanravio.sdk.utils.LocaleUtils;
import il.lanravio.sdk.utils.LocationUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.RejectedExecutionException;

import com.kosherjava.zmanim.ComplexZmanimCalendar;
import com.kosherjava.zmanim.hebrewcalendar.HebrewDateFormatter;
import com.kosherjava.zmanim.hebrewcalendar.JewishCalendar;
import com.kosherjava.zmanim.util.GeoLocation;

public class ZmanimActivity extends LocationActivity {

    /**
     * Distance handed to LocationUtils.inLowerDistance; a new location this close to the running
     * lookup's location starts no new lookup.
     */
    private static final float MIN_LOCATION_DIFF = 500f;

    private AlertDialog mAboutDialog;
    private String mAddress;

    private GeocoderTask mZmanimInitTask;

    /**
     * True only when the intent carried no location, in which case the screen follows live
     * updates.
     */
    private boolean mLiveLocation;

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.zmanim);

        final Intent intent = getIntent();
        final Location location = intent.getParcelableExtra(Utils.EXTRA_LOCATION);
        intent.removeExtra(Utils.EXTRA_LOCATION);

        // Called even when the extra is absent, so the title still shows the Hebrew date; with a
        // null location no times are drawn until an update arrives.
        onLocationChanged(location);
        mLiveLocation = location == null;

        if (mLiveLocation) {
            startUpdates();
        }
    }

    @Override
    public void onConnected(final Bundle connectionHint) {

        super.onConnected(connectionHint);
        // When the location client connects, the location LocationActivity holds is pushed through
        // at once instead of waiting for the next update; this is skipped for a fixed location
        // from the intent.
        if (mLiveLocation) {
            onLocationChanged(getLocation());
        }
    }

    @Override
    public void onLocationChanged(final Location location) {

        super.onLocationChanged(location);

        updateTaarich(location);

        if (location != null) {

            // Times are drawn right away with the previous label, before the lookup finishes.
            displayInformation(location, mAddress);

            // A lookup still running for a point within MIN_LOCATION_DIFF of the new one is kept,
            // and no new task starts. Otherwise, including when the old task is already cancelled
            // or has no location, it is cancelled and replaced.
            if (mZmanimInitTask != null) {
                if (!mZmanimInitTask.isCancelled()) {
                    final Location oldLocation = mZmanimInitTask.getTaskLocation();
                    if (oldLocation != null) {
                        if (LocationUtils.inLowerDistance(location, oldLocation, MIN_LOCATION_DIFF)) {
                            return;
                        }
                    }
                }

                mZmanimInitTask.cancel(true);
            }

            // The task runs on the shared thread pool; if the executor refuses it, the exception
            // is reported and the times keep the earlier label.
            try {
                mZmanimInitTask = (GeocoderTask) new GeocoderTask(getApplicationContext(), location) {
                    @Override
                    void onPostExecute(final List<String> fromLocation, Location location) {
                        // Uses the first geocoder result, cut to its first two comma parts; a null
                        // or empty result falls back to the location's coordinates.
                        final boolean addressFound = fromLocation != null && !fromLocation.isEmpty();
                        final String address = addressFound ? Utils.formatToShortAddress(fromLocation.get(0)) : getLocationCoordinatesFormatted(location);
                        displayInformation(location, address);
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void) null);
            } catch (RejectedExecutionException e) {
                FirebaseCrash.report(e);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        MenuItemCompat.setShowAsAction(
                menu.add(Menu.NONE, R.id.menu_item_about, Menu.NONE, getString(R.string.zmanim_menu_about)).setIcon(R.drawable.ic_action_action_info_outline),
                MenuItem.SHOW_AS_ACTION_ALWAYS);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        getTrackActions().event(item);

        if (item.getItemId() == R.id.menu_item_about) {
            // Any earlier dialog is dismissed first, so mAboutDialog tracks only one; its message
            // shows the current mAddress.
            dismissAboutDialog();
            mAboutDialog = new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.zmanim_menu_about))
                    .setMessage(getString(R.string.zmanim_menu_about_message, mAddress))
                    .setNeutralButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Do nothing.
                        }
                    })
                    .show();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {

        super.onPause();
        // Closes the About dialog so it does not stay open across the pause.
        dismissAboutDialog();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Stops location updates and cancels any lookup still held.
        stopUpdates();

        if (mZmanimInitTask != null) {
            mZmanimInitTask.cancel(true);
        }
    }

    /**
     * Sets the action bar title to the Hebrew date, in Hebrew letters when the layout is
     * right-to-left. Without a location it uses the current device time; otherwise it uses a
     * calendar built by JewishDateUtils for the activity's current location.
     */
    private void updateTaarich(final Location location) {

        final HebrewDateFormatter dateFormatter = new HebrewDateFormatter();
        dateFormatter.setHebrewFormat(LocaleUtils.isRtl());

        final JewishCalendar calendar = location == null ? new JewishDateUtils.LocaledJewishCalendar(this, Calendar.getInstance()) : JewishDateUtils.createForLocale(getLocation());

        final String taarich = dateFormatter.format(calendar);
        getSupportActionBar().setTitle(getString(R.string.zmanim_title, taarich));
    }

    private void dismissAboutDialog() {

        if (mAboutDialog != null) {
            mAboutDialog.dismiss();
        }
    }

    /**
     * Formats as 24-hour "HH:mm" in the device's time zone, e.g. 5:07 gives "05:07"; a null time,
     * which the zmanim library returns when it cannot compute one, shows the not-available symbol.
     */
    private String getTimeFromDate(final Date date) {

        String s = getString(R.string.not_available_symb);
        if (date != null) {
            final int hours = date.getHours();
            final int minutes = date.getMinutes();
            s = formatTime(hours) + ":" + formatTime(minutes);
        }

        return s;
    }

    /**
     * Pads single digits with a leading zero, e.g. 7 gives "07".
     */
    private String formatTime(final int value) {

        return value < 10 ? "0" + value : String.valueOf(value);
    }

    private void displayInformation(final Location location, final String address) {

        // mAddress falls back to formatted coordinates when the given label is null or empty.
        mAddress = TextUtils.isEmpty(address) ? getLocationCoordinatesFormatted(location) : address;
        ((TextView) findViewById(R.id.zmanim_location)).setText(address);

        final double latitude = location.getLatitude();
        final double longitude = location.getLongitude();

        // GeoLocation rejects negative elevation, so altitudes below zero fall back to 0.
        double elevation = 0;
        if (location.getAltitude() >= 0) {
            elevation = location.getAltitude();
        }

        // Times are computed for the current day in the device's default time zone, not the
        // location's own zone.
        final GeoLocation geoLocation = new GeoLocation(address, latitude, longitude, elevation, TimeZone.getDefault());
        final ComplexZmanimCalendar complexZmanimCalendar = new ComplexZmanimCalendar(geoLocation);

        ((TextView) findViewById(R.id.zman_0)).setText(getTimeFromDate(complexZmanimCalendar.getMisheyakir11Degrees()));
        ((TextView) findViewById(R.id.zman_1)).setText(getTimeFromDate(complexZmanimCalendar.getAlosHashachar()));
        ((TextView) findViewById(R.id.zman_2)).setText(getTimeFromDate(complexZmanimCalendar.getSunrise()));
        ((TextView) findViewById(R.id.zman_3)).setText(getTimeFromDate(complexZmanimCalendar.getSofZmanShmaGRA()));
        ((TextView) findViewById(R.id.zman_4)).setText(getTimeFromDate(complexZmanimCalendar.getSofZmanShmaMGA()));
        ((TextView) findViewById(R.id.zman_5)).setText(getTimeFromDate(complexZmanimCalendar.getSofZmanTfilaGRA()));
        ((TextView) findViewById(R.id.zman_6)).setText(getTimeFromDate(complexZmanimCalendar.getSofZmanTfilaMGA()));
        ((TextView) findViewById(R.id.zman_7)).setText(getTimeFromDate(complexZmanimCalendar.getChatzos()));
        ((TextView) findViewById(R.id.zman_8)).setText(getTimeFromDate(complexZmanimCalendar.getMinchaGedola()));
        ((TextView) findViewById(R.id.zman_9)).setText(getTimeFromDate(complexZmanimCalendar.getMinchaKetana()));
        ((TextView) findViewById(R.id.zman_10)).setText(getTimeFromDate(complexZmanimCalendar.getPlagHamincha()));
        ((TextView) findViewById(R.id.zman_12)).setText(getTimeFromDate(complexZmanimCalendar.getSunset()));
        ((TextView) findViewById(R.id.zman_13)).setText(getTimeFromDate(complexZmanimCalendar.getTzaisGeonim5Point95Degrees()));
        ((TextView) findViewById(R.id.zman_14)).setText(getTimeFromDate(complexZmanimCalendar.getTzaisGeonim7Point083Degrees()));
    }

    /**
     * Rounds each coordinate up to at most three decimals, e.g. 31.77612 gives "31.777"; trailing
     * zeros are dropped, so 35.2 stays "35.2".
     */
    private String getLocationCoordinatesFormatted(final Location location) {

        final DecimalFormat df = new DecimalFormat("#.###");
        df.setRoundingMode(RoundingMode.CEILING);
        return df.format(location.getLatitude()) + ", " + df.format(location.getLongitude());
    }
}
