/*
 * Nearby-shuls screen with a map tab and a list tab. Its location comes from LocationActivity's
 * updates or from a place picked in the autocomplete box. Each new location is used three ways: a
 * background geocoder lookup writes a short address, or rounded coordinates, into the search box;
 * every attached INearbyFragment receives the location; and loader 0 is restarted when the
 * location has moved far enough from the one its shuls were loaded for. Loaded shuls are sorted by
 * distance and given to the same fragments. Picking a place stops live updates and forces that
 * location, and setForcedLocation(null) resumes them.
 */
package il.lanravio.Minyan;

import android.content.Intent;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.compat.Place;
import com.google.android.libraries.places.compat.ui.PlaceSelectionListener;
import com.google.android.libraries.places.compat.ui.SupportPlaceAutocompleteFragment;
import com.google.firebase.crash.FirebaseCrash;

import il.lanravio.Minyan.models.Shul;
import il.lanravio.sdk.utils.LocationUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import org.apache.commons.lang3.ArrayUtils;

public class NearbyActivity extends LocationActivity implements
        LoaderManager.LoaderCallbacks<Shul[]>,
        PlaceSelectionListener {


    private static final String TAG = NearbyActivity.class.getSimpleName();
    /**
     * Passed to LocationUtils.inLowerDistance both to discard stale geocoder results and to decide
     * whether to reload shuls.
     */
    static final float MIN_DIFF_DISTANCE = 200;



    /**
     * Looked up from the layout in onCreate. Its text shows the address or coordinates of the
     * current location.
     */
    private SupportPlaceAutocompleteFragment mPlacesAutocompleteFragment;


    /**
     * The order of mTabFragmentTags fixes the tabs: the map at position 0 and the list at 1.
     * FragmentPagerAdapter calls getItem only when no fragment exists yet for a position.
     */
    private final PagerAdapter mNearbyFragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

        private static final String FRAGMENT_TAG_MAP = "MAP";
        private static final String FRAGMENT_TAG_LIST = "LIST";

        private String[] mTabFragmentTags = {
                FRAGMENT_TAG_MAP,
                FRAGMENT_TAG_LIST
        };

        @Override
        public int getCount() {
            return mTabFragmentTags.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Any tag without a branch below throws, so adding a tab needs a new branch here and
            // in getPageTitle.
            String tabFragmentTag = mTabFragmentTags[position];
            String newFragmentClass;

            if(FRAGMENT_TAG_MAP.equals(tabFragmentTag))
            {
                newFragmentClass = NearbyMapFragment.class.getName();
            }
            else if(FRAGMENT_TAG_LIST.equals(tabFragmentTag))
            {
                newFragmentClass = NearbyListFragment.class.getName();
            }
            else
            {
                throw new IllegalArgumentException("setCurrentFragment(); unknown tag: " + tabFragmentTag);
            }

            // Creates the fragment from its class name, which needs a public no-argument
            // constructor.
            return Fragment.instantiate(NearbyActivity.this, newFragmentClass);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String tabFragmentTag = mTabFragmentTags[position];

            if(FRAGMENT_TAG_MAP.equals(tabFragmentTag))
            {
                return getString(R.string.nearby_tab_map);
            }
            if(FRAGMENT_TAG_LIST.equals(tabFragmentTag))
            {
                return getString(R.string.nearby_tab_list);
            }
            throw new IllegalArgumentException("getPageTitle(); unknown tag: " + tabFragmentTag);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs again after a configuration change, so app_open is logged on each
        // recreation too.
        getTrackActions().event("app_open", null);

        setContentView(R.layout.nearby_activity);

        mPlacesAutocompleteFragment = (SupportPlaceAutocompleteFragment)getSupportFragmentManager()
                .findFragmentById(R.id.place_autocomplete_fragment);
        // Wires this activity as the listener, so a picked place reaches onPlaceSelected and a
        // failure reaches onError.
        mPlacesAutocompleteFragment.setOnPlaceSelectedListener(this);
        mPlacesAutocompleteFragment.setHint(getString(R.string.places_autocomplete_hint));
        mPlacesAutocompleteFragment.getView().setBackgroundResource(android.R.drawable.editbox_background_normal);

        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(mNearbyFragmentAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Logs names like "NearbyActivity-viewpager-" followed by the tab title.
                // getClass() gives the runtime class, so a subclass logs its own name.
                getTrackActions().navigationClick(
                        NearbyActivity.this.getClass().getSimpleName() + "-viewpager-" + mNearbyFragmentAdapter.getPageTitle(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Loader 0, kept over a configuration change, hands its shuls to this activity again.
        if(getSupportLoaderManager().getLoader(0) != null)
        {
            // The loader already exists here, so initLoader reuses it and never calls
            // onCreateLoader with null args.
            getSupportLoaderManager().initLoader(0, null, this);
        }
        // Only sets the flag and requests updates if the client is already connected. Otherwise
        // updates start from onStart or onConnected.
        startUpdates();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the requesting flag, so a later connection does not resume updates.
        stopUpdates();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // super first checks permissions and may fetch the last known location. getLocation() then
        // returns a copy of it, or null, and null returns early in onLocationChanged.
        super.onConnected(connectionHint);
        // Refresh the screen with the location already available, if any.
        onLocationChanged(getLocation());
    }


    @Override
    public void onLocationChanged(Location location)
    {
        // super stores this location first, so the getLocation() calls in isRelevant compare
        // against the newest location.
        super.onLocationChanged(location);
        if(location == null) {
            return;
        }

        // With no geocoder backend, coordinates are shown instead of an address.
        if(Geocoder.isPresent())
        {
            try
            {
                // The lookup runs on a pool thread. onPostExecute gets back the location it was
                // started with, which can differ from the current one by the time it finishes.
                new GeocoderTask(getApplicationContext(), location)
                {
                    @Override
                    void onPostExecute(List<String> address, Location targetLocation)
                    {
                        if (NearbyActivity.this.isFinishing())
                        {
                            //ignore if the calling context is not valid
                            return;
                        }
                        // Drops results for a location that is no longer close to the current one,
                        // so a slow earlier lookup cannot overwrite the box with an old address.
                        if (isRelevant(targetLocation))
                        {
                            if (address != null && !address.isEmpty())
                            {
                                onLocationGeocoderSuccess(targetLocation, address);
                            }
                            else
                            {
                                onLocationGeocoderFailure(targetLocation);
                            }
                        }
                    }

                    private boolean isRelevant(Location l)
                    {
                        return LocationUtils.inLowerDistance(l, getLocation(), MIN_DIFF_DISTANCE);
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void) null);
            }
            catch(RejectedExecutionException ree)
            {
                // If the pool rejects the task, this location gets no address text. The fragments
                // and the loader below are still updated.
                FirebaseCrash.report(ree);
            }
        }
        else {
            onLocationGeocoderFailure(location);
        }

        for(Fragment fragment : getSupportFragmentManager().getFragments())
        {
            if(fragment instanceof INearbyFragment)
            {
                INearbyFragment nearbyFragment = (INearbyFragment)fragment;
                // Only fragments that are already attached get the location. A tab created later
                // does not receive this value here.
                nearbyFragment.setLocation(location);
            }
        }


        LoaderManager loaderManager = getSupportLoaderManager();
        // Loader 0 is the only loader. Its stored location is the one its shuls were loaded for.
        ShulsByCoordinatesLoadingTask shulsTask =
                (ShulsByCoordinatesLoadingTask)loaderManager.<Shul[]>getLoader(0);

        Location prevLocation = shulsTask != null ? shulsTask.getLocation() : null;
        // Reloads on the first location, or when inLowerDistance says the new location is not
        // within MIN_DIFF_DISTANCE of the loaded one. Small movements keep the current results.
        if(prevLocation == null || !LocationUtils.inLowerDistance(prevLocation, location, MIN_DIFF_DISTANCE))
        {
            Bundle bundle = new Bundle();
            // The key is "Location", which onCreateLoader reads back.
            bundle.putParcelable(Location.class.getSimpleName(), location);
            // Replaces any existing loader 0 with a new one built by onCreateLoader for this
            // location.
            loaderManager.restartLoader(0, bundle, this);
        }
    }

    @Override
    public Loader<Shul[]> onCreateLoader(int id, Bundle args)
    {
        // Loaders are only created through restartLoader with a bundle, so args is not null here.
        Location location = args.getParcelable(Location.class.getSimpleName());
        return new ShulsByCoordinatesLoadingTask(getApplicationContext(), location);
    }

    @Override
    public void onLoadFinished(Loader<Shul[]> loader, Shul[] shuls)
    {
        // Null or empty results are not passed on, so the fragments keep the shuls they already
        // have.
        if(!ArrayUtils.isEmpty(shuls))
        {
            // Sorts in place by ascending distance. For example, distances 1.2, 0.3, 0.8 become
            // 0.3, 0.8, 1.2.
            Arrays.sort(shuls, new Comparator<Shul>()
            {
                public int compare(Shul shul1, Shul shul2)
                {
                    return Double.compare(shul1.getDistance(), shul2.getDistance());
                }
            });
            for(Fragment fragment : getSupportFragmentManager().getFragments())
            {
                if(fragment instanceof INearbyFragment)
                {
                    INearbyFragment nearbyFragment = (INearbyFragment) fragment;
                    // Every fragment receives the same sorted array instance.
                    nearbyFragment.setShuls(shuls);
                }
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Shul[]> loader) {

    }

    @Override
    public void onPlaceSelected(Place place)
    {
        {
            Bundle paramsBundle = new Bundle();

            paramsBundle.putString("search_term", place.getName().toString());
            paramsBundle.putString("source", "PlacesAutocomplete");
            getTrackActions().event("search", paramsBundle);
        }
        // The provider name "passive", an accuracy of 5 and the current time are set on this built
        // location.
        Location placeLocation = new Location("passive");
        placeLocation.setLatitude(place.getLatLng().latitude);
        placeLocation.setLongitude(place.getLatLng().longitude);
        placeLocation.setAccuracy(5);
        placeLocation.setTime(System.currentTimeMillis());
        setForcedLocation(placeLocation);
    }

    public void setForcedLocation(@Nullable Location location)
    {
        if(location != null)
        {
            // Updates stop first, so live fixes do not replace the chosen place.
            stopUpdates();
            onLocationChanged(location);
        }
        else
        {
            // Passing null returns to live location updates.
            startUpdates();
        }
    }

    @Override
    public void onError(Status status) {
        // After an autocomplete error, re-applies the current location so the box shows its
        // address or coordinates again.
        onLocationChanged(getLocation());
    }

    private void onLocationGeocoderSuccess(Location location, List<String> address) {

        // Only the first address line is used.
        String shortAddress = Utils.formatToShortAddress(address.get(0));

        mPlacesAutocompleteFragment.setText(shortAddress);
    }

    private void onLocationGeocoderFailure(Location location)
    {
        if(location != null && mPlacesAutocompleteFragment != null)
        {
            // CEILING rounds toward positive infinity at two places, so 31.771 gives "31.78" and
            // -35.219 gives "-35.21". Trailing zeros are dropped, so 31.7 gives "31.7".
            DecimalFormat df = new DecimalFormat("#.##");
            df.setRoundingMode(RoundingMode.CEILING);
            mPlacesAutocompleteFragment.setText(df.format(location.getLatitude()) + ", " + df.format(location.getLongitude()));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The zmanim item is always shown in the action bar, submit is shown when there is room,
        // and about stays in the overflow menu. Their order values are 0, 1 and 2.
        MenuItem zmInfo = menu.add(Menu.NONE, R.id.menu_item_zmanim, Menu.NONE, R.string.main_menu_zmanim).setIcon(R.drawable.ic_action_device_access_time);
        MenuItemCompat.setShowAsAction(zmInfo, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        MenuItem submit = menu.add(Menu.NONE, R.id.menu_item_submit, Menu.NONE + 1, R.string.main_menu_submit).setIcon(R.drawable.ic_action_content_create);
        MenuItemCompat.setShowAsAction(submit, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
        MenuItem aboutItem = menu.add(Menu.NONE, R.id.menu_item_about, Menu.NONE + 2, R.string.main_menu_about);
        MenuItemCompat.setShowAsAction(aboutItem, MenuItemCompat.SHOW_AS_ACTION_NEVER);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Logs every selection before it is handled, including items not matched in the switch.
        getTrackActions().event(item);

        int menuItemId = item.getItemId();
        switch(menuItemId)
        {
            case R.id.menu_item_zmanim:
            {
                // Passes a copy of the current location, which may be null.
                startActivity(
                        new Intent(this, ZmanimActivity.class)
                            .putExtra(Utils.EXTRA_LOCATION, getLocation())
                );
            }
            break;
            case R.id.menu_item_about:
            {
                startActivity(new Intent(this, AboutActivity.class));
            }
            break;
            case R.id.menu_item_submit:
            {
                startActivity(new Intent(this, SubmitMinyanActivity.class));
            }
            break;
        }
        // super is called for every item, handled or not.
        return super.onOptionsItemSelected(item);
    }
}
