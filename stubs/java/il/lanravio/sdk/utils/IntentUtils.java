/*
 * Replacement for the maker's utility library il.lanravio.sdk.utils (stubs/), written from the
 * app's calls: intents the app starts or builds.
 */
package il.lanravio.sdk.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

public final class IntentUtils {

    private IntentUtils() {
    }

    /** Starts the activity, or returns false when no app takes the intent. */
    public static boolean safelyStartActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** The app's label and version name, e.g. "Minyan 1.0". */
    public static String getAppNameAndVersion(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String name = context.getApplicationInfo().loadLabel(packageManager).toString();
        try {
            PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);
            return name + " " + info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return name;
        }
    }

    /** Views the package's store page on the web. */
    public static Intent getGooglePlaySiteIntent(String packageName) {
        return getBrowsableIntent("https://play.google.com/store/apps/details?id=" + packageName);
    }

    /** Views the url in an app that browses, such as a web browser. */
    public static Intent getBrowsableIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
    }
}
