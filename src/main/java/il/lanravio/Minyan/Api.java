/*
 * Fetches the shuls near a point, or one shul's details, from the server named in the
 * api_server_url string. Each public call consults CacheManager first and builds a URL from
 * serverUrl only on a miss. It then goes through get, which runs the OkHttp call on the calling
 * thread. get maps non-2xx answers and I/O or JSON errors to null, and it reports the elapsed time
 * to analytics.
 */
package il.lanravio.Minyan;

import android.content.Context;
import android.os.SystemClock;

import com.google.firebase.crash.FirebaseCrash;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import il.lanravio.Minyan.models.Shul;
import il.lanravio.Minyan.models.ShulDetails;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The shul API server's calls. Each looks in CacheManager first and caches what the server
 * returns. They block, so they run on background threads; a failed call gives null.
 */
public class Api {

    /**
     * One Gson serves all calls; Gson keeps no per-call state and may be shared across threads.
     */
    private static final Gson sGson = new Gson();

    public static Shul[] getShulsByCoordinates(final Context context, final double lat, final double lon) {
        final CacheManager cacheManager = CacheManager.instance(context);
        Shul[] shuls = cacheManager.getShulsForLocation(lat, lon);
        if (shuls == null) {
            // For example, lat 31.815 and lon 35.215 give the path /shuls and the query
            // lat=31.815&lng=35.215, with the longitude sent under lng.
            final HttpUrl url = serverUrl(context).newBuilder().addPathSegment("shuls")
                    .addQueryParameter("lat", String.valueOf(lat))
                    .addQueryParameter("lng", String.valueOf(lon))
                    .build();
            shuls = get(context, url, Shul[].class);
            // Only a parsed result is cached, so a failure is retried on the next call rather than
            // remembered.
            if (shuls != null) {
                cacheManager.cacheShulsForLocation(lat, lon, shuls);
            }
        }
        return shuls;
    }

    public static ShulDetails getShulDetails(final Context context, final int id) {
        final CacheManager cacheManager = CacheManager.instance(context);
        ShulDetails shulDetails = cacheManager.getShulById(id);
        if (shulDetails == null) {
            final HttpUrl url = serverUrl(context).newBuilder().addPathSegment("shuls")
                    .addPathSegment(String.valueOf(id))
                    .build();
            shulDetails = get(context, url, ShulDetails.class);
            if (shulDetails != null) {
                cacheManager.cacheShulDetails(shulDetails);
            }
        }
        return shulDetails;
    }

    private static HttpUrl serverUrl(final Context context) {
        // HttpUrl.get throws IllegalArgumentException if the string is not an http or https URL.
        return HttpUrl.get(context.getString(R.string.api_server_url));
    }

    /**
     * One timed server call, the path and query as the timing's data.
     */
    private static <T> T get(final Context context, final HttpUrl url, final Class<T> type) {
        final long start = SystemClock.elapsedRealtime();
        try {
            final Request request = new Request.Builder().url(url).build();
            // try-with-resources closes the response and its body on every path out of this block.
            try (Response response = HttpClient.get().newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    FirebaseCrash.log("server call failed: " + response.code() + " " + url);
                    return null;
                }
                return sGson.fromJson(response.body().charStream(), type);
            }
        } catch (IOException | JsonParseException e) {
            FirebaseCrash.report(e);
            return null;
        } finally {
            // Runs on success, on failure and on any exception. The cast needs the application
            // object to implement IFirebaseAnalyticsAction. A details call for id 7 records
            // /shuls/7 with no question mark, since it has no query.
            final IFirebaseAnalyticsAction trackActions = (IFirebaseAnalyticsAction) context.getApplicationContext();
            trackActions.timeIt(IFirebaseAnalyticsAction.PERFORMANCE_TYPE_SERVER_API,
                    url.encodedPath() + (url.encodedQuery() != null ? "?" + url.encodedQuery() : ""),
                    SystemClock.elapsedRealtime() - start);
        }
    }
}
