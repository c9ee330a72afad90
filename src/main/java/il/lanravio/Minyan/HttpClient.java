/*
 * Holds one shared OkHttpClient, built lazily by init with 20-second connect, write and read
 * timeouts and a disk cache in the "https" folder of the app's cache directory. get returns null
 * until init has run.
 */
package il.lanravio.Minyan;

import android.content.Context;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class HttpClient {

    private static final long TIMEOUT_READ = 20;
    private static final long TIMEOUT_WRITE = 20;
    private static final long TIMEOUT_CONNECT = 20;
    private static OkHttpClient sHttpClient;

    static void init(final Context context) {
        // Later calls keep the first client and its cache.
        if (sHttpClient == null) {
            // 10 * 1024 * 1024 = 10,485,760 bytes.
            int cacheSize = 10 * 1024 * 1024; // 10 MB
            Cache cache = new Cache(new File(context.getCacheDir(), "https"), cacheSize);

            sHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_CONNECT, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_WRITE, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                    .cache(cache)
                    .build();
        }
    }

    public static OkHttpClient get() {
        return sHttpClient;
    }

}
