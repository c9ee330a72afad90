/*
 * Static helpers shared across screens: intent extra keys, opening a shul's viewer, building the
 * submission email intent, shortening addresses, choosing units by locale and converting
 * distances.
 */
package il.lanravio.Minyan;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import il.lanravio.Minyan.models.Shul;
import il.lanravio.sdk.utils.IntentUtils;

import java.util.Locale;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

public class Utils {

    public static final String EXTRA_SHUL = "il.lanravio.Minyan.intent.extra.SHUL";
    public static final String EXTRA_LOCATION = "il.lanravio.Minyan.intent.extra.LOCATION";

    private static final String[] IMPERIAL_METRIC_COUNTRIES = { "us", "usa", "lr", "mm" };
    private static final String[] SUBMISSION_EMAILS = { "submissions@app-one.example", "support@app-two.example" };

    /**
     * Opens ShulViewerActivity with the shul as a Parcelable extra, so Shul must implement
     * Parcelable or the cast fails.
     */
    public static void displayShul(final Context context, final Shul shul) {

        final Intent intent = new Intent(context, ShulViewerActivity.class);
        intent.putExtra(EXTRA_SHUL, (Parcelable) shul);
        IntentUtils.safelyStartActivity(context, intent);
    }

    /**
     * True when the default locale's country, lowercased, is in IMPERIAL_METRIC_COUNTRIES, e.g.
     * "US" becomes "us" and matches; an empty country never matches.
     */
    public static boolean isUsingImperialMetric() {

        return ArrayUtils.contains(IMPERIAL_METRIC_COUNTRIES, Locale.getDefault().getCountry().toLowerCase(Locale.US));
    }

    /**
     * Returns a send intent already addressed to SUBMISSION_EMAILS, with its subject and body left
     * unset.
     */
    public static Intent getBaseEmailIntent() {

        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("plain/text");
        intent.putExtra(Intent.EXTRA_EMAIL, SUBMISSION_EMAILS);
        return intent;
    }

    public static String formatToShortAddress(final String address) {
        final String[] parts = StringUtils.stripAll(StringUtils.split(address, ','));
        // Keeps at most the first two comma-separated parts, trimmed, e.g. "12 Main St, Springfield,
        // IL" gives "12 Main St, Springfield".
        return StringUtils.join(parts, ", ", 0, Math.min(parts.length, 2));
    }

    /**
     * Divides by the length of one foot in meters, e.g. 100 m gives about 328.08 ft.
     */
    public static double convertMetersToFeet(final double meters) {

        return meters / 0.3048;
    }

    /**
     * Multiplies by miles per meter, e.g. 1609.344 m gives about 1.0 mile.
     */
    public static double convertMetersToMiles(final double meters) {

        return meters * 0.000621371192;
    }
}
