/*
 * Screen that shows one shul's details. It first shows a centred spinner and logs a view_item
 * event, then fetches full details for the shul in the launch intent on a background task.
 * setShulDetails swaps in the detail layout and fills address, rabbi, notes, phones, nusach and
 * per-prayer minyan rows. It hides empty rows and makes the address, phones and the no-data prompt
 * open maps, the dialer or an edit page. Custom menu items appear only once details are stored,
 * because setShulDetails triggers menu rebuilding and the share, website, email and edit actions
 * all read mShulDetails.
 */
package il.lanravio.Minyan;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import il.lanravio.Minyan.models.GroupedContacts;
import il.lanravio.Minyan.models.Rabbi;
import il.lanravio.Minyan.models.Shul;
import il.lanravio.Minyan.models.ShulDetails;
import il.lanravio.sdk.utils.IntentUtils;
import il.lanravio.sdk.utils.ViewUtils;

import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.text.WordUtils;

public class ShulViewerActivity extends TrackableActivity {

    private static final String TAG = ShulViewerActivity.class.getSimpleName();

    /**
     * Stays null until the loading task delivers details; onCreateOptionsMenu checks it so items
     * that read it are not added earlier.
     */
    private ShulDetails mShulDetails;
    /**
     * Kept so onDestroy can cancel a load still in flight.
     */
    private AsyncTask<Shul, Void, ShulDetails> mLoadingTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Placeholder layout holding only the spinner; setShulDetails replaces the whole content
        // view.
        final FrameLayout layout = new FrameLayout(this);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        final ProgressBar progressBar = new ProgressBar(this, null,  android.R.attr.progressBarStyleSmall);
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        progressBar.setLayoutParams(params);
        layout.addView(progressBar);
        setContentView(layout);

        final Intent launchIntent = getIntent();
        // The Shul parcel is required: its name, id and coordinates are read right away.
        final Shul shul = launchIntent.getParcelableExtra(Utils.EXTRA_SHUL);
        setTitle(WordUtils.capitalize(shul.getName()));

        Bundle bundle = new Bundle();
        bundle.putInt("item_id", shul.getId());
        bundle.putString("item_name", shul.getName());
        // Builds "lat,lng" from coordinate indices 0 and 1, e.g. "31.77,35.21", for the analytics
        // event.
        final String locationString = String.valueOf(shul.getLocationPoint().getCoordinates().get(0)) + "," + String.valueOf(shul.getLocationPoint().getCoordinates().get(1));
        bundle.putString("item_location_id", locationString);
        getTrackActions().event("view_item", bundle);

        mLoadingTask = new AsyncTask<Shul, Void, ShulDetails>() {
            @Override
            protected ShulDetails doInBackground(Shul... params) {
                // Runs off the main thread, using the application context so the call does not
                // depend on this activity instance.
                return Api.getShulDetails(getApplicationContext(), params[0].getId());
            }

            @Override
            protected void onPostExecute(ShulDetails shulDetails) {
                super.onPostExecute(shulDetails);
                // Null when the server could not send the details: there is nothing to show.
                if(shulDetails == null) {
                    finish();
                    return;
                }
                setShulDetails(shulDetails);
            }
        }.execute(shul);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(mLoadingTask != null) {
            // A task cancelled before it finishes does not run onPostExecute, so setShulDetails
            // never touches a destroyed activity.
            mLoadingTask.cancel(true);
        }
    }

    private void setShulDetails(final ShulDetails shulDetails) {
        mShulDetails = shulDetails;
        // Replaces the spinner layout; every findViewById below looks up views in this layout.
        setContentView(R.layout.minyan_viewer);

        // Address
        final TextView addressView = findViewById(R.id.details_address_txt);
        ViewUtils.setTextOrGone(addressView, shulDetails.getFormattedAddress());

        // The tap-to-open-map listener is attached only when the address view stayed visible.
        if(addressView.getVisibility() == View.VISIBLE) {

            addressView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Context context = v.getContext();
                    getTrackActions().navigationClick(ShulViewerActivity.this.getClass().getSimpleName() + "-address");

                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Uses the coordinates both as map centre and as query, e.g.
                    // "geo:31.7,35.2?q=31.7,35.2", so map apps place a marker there.
                    intent.setData(Uri.parse("geo:" + shulDetails.getLat()
                                    + "," + shulDetails.getLng()
                                    + "?q=" + shulDetails.getLat()
                                    + "," + shulDetails.getLng()));
                    IntentUtils.safelyStartActivity(context, intent);
                }
            });
        }


        // Shul personnel
        final GroupedContacts groupedContacts = shulDetails.getGroupedContacts();
        // Only the first rabbi in the grouped contacts is shown; rabbi stays null when there are
        // no contacts or the list is null or empty.
        Rabbi rabbi = null;
        if(groupedContacts != null) {
            final List<Rabbi> lstRabbi = groupedContacts.getRabbi();
            if (lstRabbi != null && !lstRabbi.isEmpty()) {
                rabbi = lstRabbi.get(0);
            }
        }
        TextView rabbiView = findViewById(R.id.details_rabbi);
        // A missing rabbi passes null, which hides the view; otherwise the capitalised full name
        // is inserted into the shul_viewer_rabbi string.
        setFormattedTextOrGone(rabbiView, R.string.shul_viewer_rabbi, rabbi ==  null ? null :
                String.format("%s %s", WordUtils.capitalize(rabbi.getFirstName()),
                        WordUtils.capitalize(rabbi.getLastName())));


        // Miscellaneous
        TextView miscView = findViewById(R.id.details_miscellaneous);
        ViewUtils.setTextOrGone(miscView, shulDetails.getNotes());

        // Phones
        String phone2 = rabbi != null && !rabbi.getDisplayPhones().isEmpty() ? rabbi.getDisplayPhones().get(0).toString() : null;
        setPhoneView(R.id.minyan_viewer_phone1, shulDetails.getPhone());
        setPhoneView(R.id.minyan_viewer_phone2, phone2);

        // Shul Nusach
        final String nusach = Formatter.getPrintableNusach(shulDetails.getShulNusach());
        // The nusach is shown in upper case using the device's default locale.
        ViewUtils.setTextOrGone(findViewById(R.id.details_nusach),
                nusach != null ? nusach.toUpperCase(Locale.getDefault()) : nusach);

        // Minyan Availability
        final TextView minyanShacharitTextView = findViewById(R.id.minyans_shacharit_text);
        // Each prayer's header and text are hidden together when its printable times are empty.
        showOrHideView(findViewById(R.id.minyans_shacharit), minyanShacharitTextView, Formatter.getPrintableShacharit(shulDetails, this));
        final TextView minyanMinchaTextView = findViewById(R.id.minyans_mincha_text);
        showOrHideView(findViewById(R.id.minyans_mincha), minyanMinchaTextView, Formatter.getPrintableMincha(shulDetails, this));
        final TextView minyanMariveTextView = findViewById(R.id.minyans_maariv_text);
        showOrHideView(findViewById(R.id.minyans_maariv), minyanMariveTextView, Formatter.getPrintableMariv(shulDetails, this));

        // Only when all three prayer rows were hidden does the no-data prompt appear, and tapping
        // it opens the edit page.
        if(minyanShacharitTextView.getVisibility() == View.GONE &&
           minyanMinchaTextView.getVisibility() == View.GONE &&
           minyanMariveTextView.getVisibility() == View.GONE) {
            final TextView noMinyanData = findViewById(R.id.details_noMinyansData);
            noMinyanData.setVisibility(View.VISIBLE);
            noMinyanData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getTrackActions().navigationClick(ShulViewerActivity.this.getClass().getSimpleName() + "-no_details_edit");
                    editMinyan();
                }
            });
        }

        // Trigger menu creation
        supportInvalidateOptionsMenu();

    }

    private void setFormattedTextOrGone(TextView textView, int textId, String textValue) {

        // Whitespace-only values count as empty and hide the view.
        if(textValue != null && !TextUtils.isEmpty(textValue.trim())) {
            textView.setText(getString(textId, textValue));
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    private void setPhoneView(final int viewId, final String text) {

        // Trimming first keeps surrounding spaces out of both the phone-pattern match and the tel:
        // URI.
        final TextView tv = setTextOrGone(viewId, text != null ? text.trim() : text);
        // Only visible text that matches Patterns.PHONE becomes tappable; other text is shown but
        // inert.
        if(tv.getVisibility() == View.VISIBLE && Patterns.PHONE.matcher(tv.getText()).matches()) {
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getTrackActions().navigationClick(ShulViewerActivity.this.getClass().getSimpleName() + "-phone");
                    final Context context = v.getContext();
                    final Intent intent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call.
                    intent.setData(Uri.parse("tel:" + tv.getText()));
                    IntentUtils.safelyStartActivity(context, intent);
                }
            });
        }
    }

    /**
     * Returns the view so callers can check whether it stayed visible.
     */
    private TextView setTextOrGone(int viewId, CharSequence text) {

        TextView textView = findViewById(viewId);
        ViewUtils.setTextOrGone(textView, text != null ? text.toString(): null);
        return textView;
    }

    private void showOrHideView(TextView header, TextView view, CharSequence text) {
        if(TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
            header.setVisibility(View.GONE);
        } else {
            view.setText(text);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Before details arrive no custom items are added; the later menu rebuild adds them.
        if(mShulDetails == null) {
            return super.onCreateOptionsMenu(menu);
        }

        MenuItem menuItem = menu.add(Menu.NONE, R.id.menu_item_share, Menu.NONE, getString(R.string.shul_viewer_menu_share));
        menuItem.setIcon(android.R.drawable.ic_menu_share);

        // The website item is offered only when the trimmed URL matches Patterns.WEB_URL.
        if(!TextUtils.isEmpty(mShulDetails.getWebsiteUrl()) && Patterns.WEB_URL.matcher(mShulDetails.getWebsiteUrl().trim()).matches()) {
            menuItem = menu.add(Menu.NONE, R.id.menu_item_website, Menu.NONE, getString(R.string.shul_viewer_menu_website));
            menuItem.setIcon(android.R.drawable.ic_menu_info_details);
        }

        // The email item is offered only when the trimmed address matches Patterns.EMAIL_ADDRESS.
        if(!TextUtils.isEmpty(mShulDetails.getEmail()) && Patterns.EMAIL_ADDRESS.matcher(mShulDetails.getEmail().trim()).matches()) {
            menuItem = menu.add(Menu.NONE, R.id.menu_item_email, Menu.NONE, getString(R.string.shul_viewer_menu_email));
            menuItem.setIcon(android.R.drawable.ic_menu_send);
        }

        menuItem = menu.add(Menu.NONE, R.id.menu_item_edit, Menu.NONE, getString(R.string.shul_viewer_menu_edit));
        menuItem.setIcon(android.R.drawable.ic_menu_edit);


        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every selection is tracked, including items that fall through to super.
        getTrackActions().event(item);

        switch (item.getItemId()) {

            case R.id.menu_item_share:

                final Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("plain/text");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + ": " + WordUtils.capitalize(mShulDetails.getName()));
                shareIntent.putExtra(Intent.EXTRA_TEXT, Formatter.getPrintableAll(getBaseContext(), mShulDetails));
                startActivity(Intent.createChooser(shareIntent, getString(R.string.shul_viewer_share_title)));
                return true;

            case R.id.menu_item_website:
                String url = mShulDetails.getWebsiteUrl().trim();
                if(url.contains("#")) {
                    url = url.substring(url.indexOf("#") + 1, url.length() - 1);
                }

                String finalWebsite = (!url.toLowerCase(Locale.US).startsWith("http") ? "http://" + url : url);

                // Only the scheme is lowercased: a URL's path may be case-sensitive.
                IntentUtils.safelyStartActivity(this, IntentUtils.getBrowsableIntent(Uri.parse(finalWebsite).normalizeScheme().toString()));

                return true;

            case R.id.menu_item_email:

                final Intent mailIntent = new Intent(Intent.ACTION_SEND);
                mailIntent.setType("plain/text");
                // EXTRA_EMAIL takes a String array of recipients, here just the shul's address.
                mailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{ mShulDetails.getEmail() });
                // The body is a separator and a line pointing to this app's store page, built from
                // the package name.
                mailIntent.putExtra(android.content.Intent.EXTRA_TEXT,"\n\n\n--------------------------------\nI found this Minyan using the 'Find A Minyan' app for Android:\n" + IntentUtils.getGooglePlaySiteIntent(getPackageName()).getDataString());

                startActivity(Intent.createChooser(mailIntent, getString(R.string.shul_viewer_sendEmail_title)));
                return true;

            case R.id.menu_item_edit:
                editMinyan();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void editMinyan() {
        // The shul id goes into the path of the update-suggestion page, and the URL is lower-cased
        // before opening.
        final String shulUpdateUrl = String.format("https://www.godaven.com/suggest-shul-update/%d", mShulDetails.getId());
        IntentUtils.safelyStartActivity(this, IntentUtils.getBrowsableIntent(shulUpdateUrl.toLowerCase(Locale.US)));
    }
}
