/*
 * Reverse-geocodes one Location into address strings in the background, trying three sources in
 * order: the CacheManager address cache, the platform Geocoder, then the web geocoding API over
 * the shared HttpClient. The final onPostExecute runs on the main thread. It stores the first
 * fresh address in the cache, drops the context, and passes the list and the location to the
 * subclass's onPostExecute. HttpClient.init must have run first, because the web step uses
 * HttpClient.get(). Network or parse failures end with a null list.
 */
package il.lanravio.Minyan;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.firebase.crash.FirebaseCrash;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class GeocoderTask extends AsyncTask<Void, Void, List<String>> {

    private static final String TAG = GeocoderTask.class.getSimpleName();

    private static final String SERVER_GEOCODER_KEY = "YOUR_GEOCODER_API_KEY";

    private static final String GEOCODER_URL = "https://maps.googleapis.com/maps/api/geocode/json?latlng=%1$s&key=%2$s";

    private final Location location;

    // should be AppContext to avoid leaks
    private Context context;

    /**
     * Set in doInBackground and read in onPostExecute, so an address that came from the cache is
     * not stored again.
     */
    private boolean resultFromCache;

    public GeocoderTask(final Context context, final Location location) {
        this.location = location;
        this.context = context;
    }

    @Override
    protected List<String> doInBackground(final Void... voids) {
        try {
            double lat = location.getLatitude();
            double lon = location.getLongitude();
            String cachedAddress = CacheManager.instance(context).getAddressForLocation(lat, lon);
            // A cache hit within 200 m returns a one-element list without any lookup.
            if (!StringUtils.isEmpty(cachedAddress)) {
                resultFromCache = true;
                return Arrays.asList(cachedAddress);
            }

            // 1. Try using plain old Geocoder
            if (Geocoder.isPresent()) {
                Geocoder geocoder = new Geocoder(context);
                List<Address> addresses = null;
                try {
                    // An IOException here is caught locally so that the web API is still tried.
                    addresses = geocoder.getFromLocation(lat, lon, 1); //max results = 1
                } catch (IOException e) {
                    // The Geocoder's service failed: the web API below is tried instead.
                }
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);

                    // compose the address
                    List<String> addressFragments = new ArrayList<>();
                    // getMaxAddressLineIndex is inclusive, hence <=; the lines are joined into one
                    // string such as "line0, line1".
                    for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                        addressFragments.add(address.getAddressLine(i));
                    }

                    return Arrays.asList(TextUtils.join(", ", addressFragments));
                }
            }

            // Reached when no Geocoder is present, and when it failed or returned no results.
            FirebaseCrash.log("failed to geocode using Geocoder! Geocoder.isPresent=" + Geocoder.isPresent());

            // 2. Fall back to Google geocoder API
            String url = String.format(GEOCODER_URL, lat + "," + lon, SERVER_GEOCODER_KEY);
            Request request = new Request.Builder().url(url).build();
            Response response = HttpClient.get().newCall(request).execute();
            String body = response.body().string();
            List<String> addresses = new ArrayList<>();
            if (!TextUtils.isEmpty(body)) {
                JSONObject jsonBody = new JSONObject(body);
                // getJSONArray throws JSONException if "results" is absent, which ends in the null
                // return below.
                JSONArray results = jsonBody.getJSONArray("results");
                for (int i = 0; i < results.length(); ++i) {
                    String address = results.getJSONObject(i).optString("formatted_address");
                    // Results without a formatted_address are skipped, so the returned list can be
                    // empty.
                    if (!TextUtils.isEmpty(address)) {
                        addresses.add(address);
                    }
                }
            }

            return addresses;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            FirebaseCrash.report(e);
        }
        // Reached only after a caught exception; onPostExecute then skips caching and forwards
        // null.
        return null;
    }

    @Override
    protected final void onPostExecute(final List<String> addresses) {
        super.onPostExecute(addresses);

        // Null or empty lists are not cached, and only the first address is stored.
        if (!resultFromCache && addresses != null && !addresses.isEmpty()) {
            CacheManager.instance(context).cacheAddressForLocation(location.getLatitude(), location.getLongitude(), addresses.get(0));
        }

        // Released after its last use, so the finished task holds no Context.
        context = null;
        onPostExecute(addresses, location);
    }

    public Location getTaskLocation() {
        // Returns a copy so callers cannot change the location the task reports.
        return location != null ? new Location(location) : location;
    }

    /**
     * Subclass hook that receives the result and the location it was computed for; null means the
     * lookup failed.
     */
    abstract void onPostExecute(List<String> addresses, Location location);
}
