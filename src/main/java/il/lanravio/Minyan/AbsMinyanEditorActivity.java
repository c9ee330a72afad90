/*
 * Collects a minyan's details on the minyan_editor layout and sends them by email through an app
 * the user picks. onCreate binds the field views and starts location updates, which onDestroy
 * stops. onConnected replays the last known fix, and onLocationChanged copies each non-null fix
 * into lat and lon. Choosing Send calls the two abstract methods at that moment, so the subject
 * and body reflect the fields as they are then and the latest coordinates the subclass can read.
 */
package il.lanravio.Minyan;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.core.view.MenuItemCompat;

/**
 * A minyan form sent by email. Subclasses give the subject and the body; lat and lon hold the
 * device's location, or 0 while there is none.
 */
public abstract class AbsMinyanEditorActivity extends LocationActivity {

    /**
     * Protected so subclasses can read them when building the form; all are null until onCreate
     * has run.
     */
    protected TextView name, address, address2, number, number2, rabbi, email, website;
    protected TextView shacharitSunday, shacharitMTh, shacharitTWF, shacharitRCh, shacharitInfo;
    protected TextView mincha, minchaInfo, maariv, maarivInfo, fridayMincha, fridayMinchaInfo;
    protected TextView shabbatMaariv, shabbatMaarivInfo, shabbatShacharit, shabbatShacharitInfo;
    protected TextView shabbatMincha, shabbatMinchaInfo, nusach, miscellaneous;
    protected double lat;
    protected double lon;

    /**
     * Called on each Send; its text becomes the email subject.
     */
    protected abstract CharSequence getSubmissionSubject();

    /**
     * Called on each Send after the subject; its text becomes the email body.
     */
    protected abstract CharSequence prepareForm();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.minyan_editor);

        name = findViewById(R.id.edit_minyan_name);
        address = findViewById(R.id.edit_minyan_address);
        address2 = findViewById(R.id.edit_minyan_address2);
        number = findViewById(R.id.edit_minyan_number);
        number2 = findViewById(R.id.edit_minyan_number2);
        rabbi = findViewById(R.id.edit_minyan_rabbi);
        email = findViewById(R.id.edit_minyan_email);
        website = findViewById(R.id.edit_minyan_website);
        shacharitSunday = findViewById(R.id.edit_minyan_shacharit_sunday);
        shacharitMTh = findViewById(R.id.edit_minyan_shacharit_mth);
        shacharitTWF = findViewById(R.id.edit_minyan_shacharit_twf);
        shacharitRCh = findViewById(R.id.edit_minyan_shacharit_rch);
        shacharitInfo = findViewById(R.id.edit_minyan_shacharit_info);
        mincha = findViewById(R.id.edit_minyan_mincha);
        minchaInfo = findViewById(R.id.edit_minyan_mincha_info);
        maariv = findViewById(R.id.edit_minyan_maariv);
        maarivInfo = findViewById(R.id.edit_minyan_maariv_info);
        fridayMincha = findViewById(R.id.edit_minyan_friday_mincha);
        fridayMinchaInfo = findViewById(R.id.edit_minyan_friday_mincha_info);
        shabbatMaariv = findViewById(R.id.edit_minyan_shabbat_maariv);
        shabbatMaarivInfo = findViewById(R.id.edit_minyan_shabbat_maariv_info);
        shabbatShacharit = findViewById(R.id.edit_minyan_shabbat_shacharit);
        shabbatShacharitInfo = findViewById(R.id.edit_minyan_shabbat_shacharit_info);
        shabbatMincha = findViewById(R.id.edit_minyan_shabbat_mincha);
        shabbatMinchaInfo = findViewById(R.id.edit_minyan_shabbat_mincha_info);
        nusach = findViewById(R.id.edit_minyan_nusach);
        miscellaneous = findViewById(R.id.edit_minyan_miscellaneous);

        // Updates start with the screen and stop only in onDestroy, so they keep running while the
        // form is open, even when it is not in front.
        startUpdates();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopUpdates();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        super.onConnected(connectionHint);
        // The last known fix fills lat and lon before the first update arrives.
        if (getLocation() != null) {
            onLocationChanged(getLocation());
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        super.onLocationChanged(location);
        // A null fix leaves the previous coordinates in place instead of zeroing them.
        if (location != null) {
            lat = location.getLatitude();
            lon = location.getLongitude();
        }
    }

    /**
     * Returns the address field's text as typed, neither trimmed nor checked.
     */
    protected CharSequence getAddressText() {
        return address.getText();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem send = menu.add(Menu.NONE, R.id.menu_item_send, Menu.NONE, R.string.edit_minyan_send);
        // ALWAYS keeps Send on the action bar rather than in the overflow menu.
        MenuItemCompat.setShowAsAction(send, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selected item is tracked first, including the ones this method passes on to the
        // superclass.
        getTrackActions().event(item);

        if (item.getItemId() == R.id.menu_item_send) {
            // The base email intent from Utils gets the subject and body as plain strings. The
            // chooser wraps it, so the user picks the email app on each send, and returning true
            // marks the item as handled.
            final Intent intent = Utils.getBaseEmailIntent()
                    .putExtra(Intent.EXTRA_SUBJECT, getSubmissionSubject().toString())
                    .putExtra(Intent.EXTRA_TEXT, prepareForm().toString());
            startActivity(Intent.createChooser(intent, getString(R.string.edit_minyan_send)));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
