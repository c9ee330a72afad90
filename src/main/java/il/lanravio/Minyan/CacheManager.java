/*
 * Process-wide in-memory caches for shul lists and geocoded addresses keyed by nearby coordinates,
 * and for shul details keyed by id. The three collections are static and shared by every caller.
 * The singleton exists so its constructor registers, once, a receiver that empties the shul-list
 * cache when the device locale changes. Location lookups scan entries in insertion order and
 * return the first one that is close enough. Shul-list entries older than one day are dropped
 * during that scan, while address and details entries stay for the life of the process.
 */
package il.lanravio.Minyan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import il.lanravio.Minyan.models.Shul;
import il.lanravio.Minyan.models.ShulDetails;
import il.lanravio.sdk.utils.LocationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CacheManager {

    private static final String TAG = CacheManager.class.getSimpleName();

    private static final Map<Integer, ShulDetails> sShulDetailsCache =
            Collections.synchronizedMap(new HashMap<Integer, ShulDetails>());
    private static final List<ShulCache> sShulCache =
            Collections.synchronizedList(new ArrayList<ShulCache>());
    private static final List<AddressCache> sAddressCache =
            Collections.synchronizedList(new ArrayList<AddressCache>());

    private static final float MAX_DISTANCE_FROM_SHULS_ENTRY = 1000; // within 1 km
    /**
     * 3,600,000 ms per hour times 24 gives 86,400,000 ms; the int product fits without overflow
     * before it is widened to long.
     */
    private static final long CACHE_EXPIRED_PERIOD = 3600000 * 24; // 1 day
    private static final float MAX_DISTANCE_FROM_ADDRESS_ENTRY = 200; // within 200 meters

    private static CacheManager sInstance;

    private CacheManager(final Context context) {
        // purge local shuls cache upon locale change
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_LOCALE_CHANGED);
        // Registered on the application context passed in by instance(), so the receiver stays
        // registered for the whole process.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sShulCache.clear();
            }
        }, filter);
    }

    public static CacheManager instance(final Context context) {
        if (sInstance == null) {
            // Using the application context keeps the singleton from holding on to an activity.
            sInstance = new CacheManager(context.getApplicationContext()); // for keeping a global intent receiver that never dies
        }
        return sInstance;
    }

    public Shul[] getShulsForLocation(final double lat, final double lon) {
        // Iterating a synchronized list requires holding its lock by hand; this also keeps
        // cacheShulsForLocation from adding entries during the scan.
        synchronized (sShulCache) {
            Iterator<ShulCache> iterator = sShulCache.iterator();
            while (iterator.hasNext()) {
                ShulCache entry = iterator.next();
                if (System.currentTimeMillis() - entry.cacheTime > CACHE_EXPIRED_PERIOD) {
                    // Removing through the iterator drops the expired entry without a
                    // ConcurrentModificationException; expiry is only checked here, at lookup
                    // time.
                    iterator.remove();
                    continue;
                }

                // The first unexpired entry whose stored coordinates pass the 1000 m check wins,
                // so when entries overlap the oldest one is returned.
                if (LocationUtils.inLowerDistance(lat, lon, entry.lat, entry.lon, MAX_DISTANCE_FROM_SHULS_ENTRY)) {
                    return entry.shuls;
                }
            }
        }

        // Null means a miss: the caller must fetch the shuls itself and then call
        // cacheShulsForLocation.
        return null;
    }

    public void cacheShulsForLocation(final double lat, final double lon, final Shul[] shuls) {
        ShulCache shulCache = new ShulCache(lat, lon, shuls);
        // Entries are appended without replacing nearby ones, so entries for nearly the same spot
        // can accumulate.
        sShulCache.add(shulCache);
    }

    public String getAddressForLocation(final double lat, final double lon) {
        synchronized (sAddressCache) {
            // Same manual locking as the shul scan; address entries never expire, so only the 200
            // m distance decides a hit.
            for (AddressCache entry : sAddressCache) {
                if (LocationUtils.inLowerDistance(lat, lon, entry.lat, entry.lon, MAX_DISTANCE_FROM_ADDRESS_ENTRY)) {
                    return entry.address;
                }
            }
        }

        return null;
    }

    public void cacheAddressForLocation(final double lat, final double lon, final String address) {
        AddressCache entry = new AddressCache(lat, lon, address);
        sAddressCache.add(entry);
    }

    public ShulDetails getShulById(final int shulId) {
        synchronized (sShulDetailsCache) {
            return sShulDetailsCache.get(shulId);
        }
    }

    public void cacheShulDetails(final ShulDetails response) {
        synchronized (sShulDetailsCache) {
            // Storing a response whose id is already present replaces the earlier details.
            sShulDetailsCache.put(response.getId(), response);
        }
    }

    private static class ShulCache {

        final long cacheTime;
        final double lat;
        final double lon;
        final Shul[] shuls;

        public ShulCache(final double lat, final double lon, final Shul[] shuls) {
            this.lat = lat;
            this.lon = lon;
            this.shuls = shuls;
            this.cacheTime = System.currentTimeMillis();
        }
    }

    private static class AddressCache {

        final double lat;
        final double lon;
        final String address;

        public AddressCache(final double lat, final double lon, final String address) {
            this.lat = lat;
            this.lon = lon;
            this.address = address;
        }
    }
}
