/*
 * Checks the screens that NearbyActivity's menu opens, each launched at 31.7809, 35.2170 through
 * openFromMenu. openFromMenu asserts the started activity's class and builds that activity from
 * the very intent the menu started. The zmanim test accepts either Hebrew date, shows the point to
 * three decimals and expects HH:mm times. The submit test reads the email out of the chooser, and
 * the about test reads the screen's only view.
 */
package il.lanravio.Minyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.kosherjava.zmanim.hebrewcalendar.HebrewDateFormatter;
import com.kosherjava.zmanim.hebrewcalendar.JewishCalendar;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest extends AppTestBase {

    /** Chooses the item in NearbyActivity's menu and opens the screen it starts. */
    private static <T extends Activity> T openFromMenu(int itemId, Class<T> type) throws Exception {
        NearbyActivity nearby = launchNearbyAt(31.7809, 35.2170);
        shadowOf(nearby).clickMenuItem(itemId);
        // getNextStartedActivity returns the intent the menu click started; building from it
        // passes on any extras the menu added.
        Intent intent = shadowOf(nearby).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void zmanimShowTheHebrewDateAndTheTimesForTheLocation() throws Exception {
        ZmanimActivity activity = openFromMenu(R.id.menu_item_zmanim, ZmanimActivity.class);
        TextView place = (TextView) activity.findViewById(R.id.zmanim_location);
        // The location text is filled only once a fix is handled, so the checks below wait for it.
        idleUntil(() -> place.getText().length() > 0);

        // After sunset the Hebrew date is the next day's.
        JewishCalendar today = new JewishCalendar(Calendar.getInstance());
        JewishCalendar tomorrow = new JewishCalendar(Calendar.getInstance());
        tomorrow.forward(Calendar.DATE, 1);
        HebrewDateFormatter formatter = new HebrewDateFormatter();
        String title = activity.getSupportActionBar().getTitle().toString();
        assertTrue(title, title.equals(formatter.format(today)) || title.equals(formatter.format(tomorrow)));

        // 31.7809 rounds to 31.781, and 35.2170 shows as 35.217: three decimals with the trailing
        // zero dropped.
        assertEquals("31.781, 35.217", place.getText().toString());
        for (int id : new int[] {R.id.zman_0, R.id.zman_2, R.id.zman_7, R.id.zman_12, R.id.zman_14}) {
            assertTrue(((TextView) activity.findViewById(id)).getText().toString().matches("\\d\\d:\\d\\d"));
        }
        shadowOf(activity).clickMenuItem(R.id.menu_item_about);
        AlertDialog about = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The zmanim are calculated for 31.781, 35.217.", shadowOf(about).getMessage().toString());
    }

    @Test
    public void submitSendsTheFormByEmail() throws Exception {
        SubmitMinyanActivity activity = openFromMenu(R.id.menu_item_submit, SubmitMinyanActivity.class);
        // Idles the looper once, so the launch's fix reaches lat and lon before Send.
        idleUntil(() -> true);
        ((TextView) activity.findViewById(R.id.edit_minyan_name)).setText("Beit Example");
        ((TextView) activity.findViewById(R.id.edit_minyan_rabbi)).setText("Cohen");

        shadowOf(activity).clickMenuItem(R.id.menu_item_send);
        // The chooser wraps the email intent under EXTRA_INTENT.
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("New minyan from Minyan 1.0", email.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = email.getStringExtra(Intent.EXTRA_TEXT);
        // An empty address field is written as (-).
        assertTrue(body, body.contains("\nName: Beit Example\nAddress: (-)\n"));
        assertTrue(body, body.contains("\nRabbi: Cohen\n"));
        // The coordinates end the body at full precision; 35.2170 prints as 35.217 because it is a
        // double.
        assertTrue(body, body.endsWith("\nLatitude: 31.7809\nLongitude: 35.217"));
    }

    @Test
    public void aboutShowsTheAppsNameAndVersion() throws Exception {
        AboutActivity activity = openFromMenu(R.id.menu_item_about, AboutActivity.class);

        // AboutActivity sets a bare TextView as its content, so that view is the content frame's
        // first child.
        TextView about = (TextView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Minyan 1.0", about.getText().toString());
    }
}
