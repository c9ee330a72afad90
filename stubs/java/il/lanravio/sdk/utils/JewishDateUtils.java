/*
 * Replacement for the maker's utility library il.lanravio.sdk.utils (stubs/), written from the
 * app's calls: the Jewish calendar of a day.
 */
package il.lanravio.sdk.utils;

import android.content.Context;
import android.location.Location;

import com.kosherjava.zmanim.ZmanimCalendar;
import com.kosherjava.zmanim.hebrewcalendar.JewishCalendar;
import com.kosherjava.zmanim.util.GeoLocation;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class JewishDateUtils {

    private JewishDateUtils() {
    }

    /** The Jewish date of the given civil day. */
    public static class LocaledJewishCalendar extends JewishCalendar {

        public LocaledJewishCalendar(Context context, Calendar calendar) {
            super(calendar);
        }
    }

    /** Today's Jewish date at the location: after its sunset the next day has begun. */
    public static JewishCalendar createForLocale(Location location) {
        Calendar now = Calendar.getInstance();
        ZmanimCalendar zmanim = new ZmanimCalendar(new GeoLocation("", location.getLatitude(),
                location.getLongitude(), TimeZone.getDefault()));
        Date sunset = zmanim.getSunset();
        JewishCalendar calendar = new JewishCalendar(now);
        if (sunset != null && now.getTime().after(sunset)) {
            calendar.forward(Calendar.DATE, 1);
        }
        return calendar;
    }
}
