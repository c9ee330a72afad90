/*
 * Opens the shul viewer as a user does, by tapping a shul's row in the nearby list and starting
 * the viewer with the intent that tap produced, then checks what it shows and what it starts.
 * tapInList captures that intent, openFromList builds the viewer and waits for its details, and
 * started pops the viewer's next launched intent. Shul 101 has full details, 102 no valid website,
 * 108 details the server cannot send once stopped, and 110 no times.
 */
package il.lanravio.Minyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class ShulViewerActivityTest extends AppTestBase {

    /** Taps the shul's row in the nearby list and returns the intent that the tap starts. */
    private static Intent tapInList(int shulId) throws Exception {
        NearbyActivity nearby = launchNearbyAt(31.7809, 35.2170);
        ListView list = listView(nearby);
        int position = positionOf(nearby, shulId);
        // The row view comes from the adapter so the click carries a real view, with shulId passed
        // as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, shulId);
        return shadowOf(nearby).getNextStartedActivity();
    }

    /** Taps the shul's row in the nearby list and opens the screen that the tap starts. */
    private static ShulViewerActivity openFromList(int shulId) throws Exception {
        Intent intent = tapInList(shulId);
        // setup() takes the viewer through create, start, resume and visible; the wait then holds
        // until the address view can be found.
        ShulViewerActivity viewer = Robolectric.buildActivity(ShulViewerActivity.class, intent).setup().get();
        idleUntil(() -> viewer.findViewById(R.id.details_address_txt) != null);
        return viewer;
    }

    private static String text(ShulViewerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(ShulViewerActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static Intent started(ShulViewerActivity activity) {
        // getNextStartedActivity removes the intent it returns, so each call gives the next one
        // started, or null when none is left; the tests therefore read each intent right after its
        // action.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheShulsDetailsAndTimesPerWeekday() throws Exception {
        ShulViewerActivity activity = openFromList(101);

        assertEquals("Beit Knesset Ohel Moshe", activity.getTitle().toString());
        assertEquals("12 Harav Kook St, Jerusalem", text(activity, R.id.details_address_txt));
        assertEquals("Rabbi Moshe Levin", text(activity, R.id.details_rabbi));
        assertEquals("ASHKENAZ", text(activity, R.id.details_nusach));
        assertEquals("02-6251234", text(activity, R.id.minyan_viewer_phone1));
        assertEquals("050-5500707", text(activity, R.id.minyan_viewer_phone2));
        assertEquals("Daf yomi after maariv", text(activity, R.id.details_miscellaneous));
        // Only the start of shacharit and the end of mincha are pinned. Each block gives a weekday
        // line, then that day's times joined by a comma and space, with any note in parentheses.
        assertTrue(text(activity, R.id.minyans_shacharit_text).startsWith(
                "Sunday\n06:30, 07:30 (second minyan)\nMonday\n06:15\nTuesday\n06:30\n"));
        assertTrue(text(activity, R.id.minyans_mincha_text).endsWith(
                "Friday\n13:50\nShabbat\n16:00 (followed by seudah shlishit)\n\n"));
        // Maariv is checked whole: Sunday to Friday at 20:15, no Shabbat line, ending in a blank
        // line as mincha does.
        assertEquals("Sunday\n20:15\nMonday\n20:15\nTuesday\n20:15\nWednesday\n20:15\nThursday\n20:15\nFriday\n20:15\n\n",
                text(activity, R.id.minyans_maariv_text));
        assertEquals(View.GONE, visibility(activity, R.id.details_noMinyansData));
    }

    @Test
    public void aShulWithoutTimesShowsTheNoDataTextThatOpensTheUpdatePage() throws Exception {
        ShulViewerActivity activity = openFromList(110);

        assertEquals(View.VISIBLE, visibility(activity, R.id.details_noMinyansData));
        for (int id : new int[] {R.id.minyans_shacharit, R.id.minyans_mincha_text, R.id.minyans_maariv,
                R.id.details_rabbi, R.id.details_nusach, R.id.minyan_viewer_phone1}) {
            assertEquals(View.GONE, visibility(activity, id));
        }
        activity.findViewById(R.id.details_noMinyansData).performClick();
        // The no-data text opens the update page for the shul's own id.
        assertEquals("https://www.godaven.com/suggest-shul-update/110", started(activity).getDataString());
    }

    @Test
    public void actionsStartTheirIntentsAndASecondViewStaysOffTheServer() throws Exception {
        ShulViewerActivity activity = openFromList(101);
        // The request count is noted here so the second open at the end can be measured against
        // it.
        int requests = server.getRequestCount();

        shadowOf(activity).clickMenuItem(R.id.menu_item_share);
        // The started intent carries the real share intent in EXTRA_INTENT, as a chooser does; the
        // email intent is read the same way.
        Intent share = started(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Minyan: Beit Knesset Ohel Moshe", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Name: Beit Knesset Ohel Moshe\nAddress: 12 Harav Kook St, Jerusalem\nNumber: 02-6251234"
                        + "\nEmail: office@ohelmoshe.example\nWebsite: www.ohelmoshe.example",
                share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());

        shadowOf(activity).clickMenuItem(R.id.menu_item_website);
        assertEquals("http://www.ohelmoshe.example", started(activity).getDataString());

        shadowOf(activity).clickMenuItem(R.id.menu_item_email);
        Intent email = started(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("office@ohelmoshe.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        shadowOf(activity).clickMenuItem(R.id.menu_item_edit);
        assertEquals("https://www.godaven.com/suggest-shul-update/101", started(activity).getDataString());

        activity.findViewById(R.id.details_address_txt).performClick();
        // Coordinates print as doubles, so 35.2170 appears as 35.217.
        assertEquals("geo:31.7809,35.217?q=31.7809,35.217", started(activity).getDataString());

        activity.findViewById(R.id.minyan_viewer_phone1).performClick();
        Intent dial = started(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The phone opens the dialer on the number rather than placing the call.
        assertEquals("tel:02-6251234", dial.getDataString());

        // The same shul again comes from the cache.
        openFromList(101);
        // The whole second pass, nearby list included, adds nothing to the server count.
        assertEquals(requests, server.getRequestCount());
    }

    @Test
    public void aShulWhoseDetailsTheServerCannotSendClosesItsScreen() throws Exception {
        Intent intent = tapInList(108);
        // The server stops after the list has loaded, so only the viewer's own fetch fails.
        stopServer();

        ShulViewerActivity viewer = Robolectric.buildActivity(ShulViewerActivity.class, intent).setup().get();
        idleUntil(viewer::isFinishing);
    }

    @Test
    public void websiteAndEmailItemsAppearOnlyForValidValues() throws Exception {
        ShulViewerActivity activity = openFromList(102);
        // A fresh RoboMenu filled by onCreateOptionsMenu shows just the items the activity adds
        // for this shul.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);

        assertNull(menu.findItem(R.id.menu_item_website));
        assertNotNull(menu.findItem(R.id.menu_item_email));
        assertNotNull(menu.findItem(R.id.menu_item_share));
    }
}
