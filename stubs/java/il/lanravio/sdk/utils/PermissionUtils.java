/*
 * Replacement for the maker's utility library il.lanravio.sdk.utils (stubs/), written from the
 * app's calls: runtime permissions.
 */
package il.lanravio.sdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class PermissionUtils {

    private PermissionUtils() {
    }

    /** Whether all of the permissions are granted, or with requireAll false any one of them. */
    public static boolean checkPermissions(Context context, String[] permissions, boolean requireAll) {
        for (String permission : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            if (granted != requireAll) {
                return granted;
            }
        }
        return requireAll;
    }

    /** The dialog shown when a needed permission is refused: retry asks again, exit leaves. */
    public static AlertDialog createPermissionRefusedMessage(Activity activity, String message,
            DialogInterface.OnClickListener retryListener, DialogInterface.OnClickListener exitListener) {
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Retry", retryListener)
                .setNegativeButton("Exit", exitListener)
                .create();
    }
}
