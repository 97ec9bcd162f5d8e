/*
 * Helpers around Android runtime permissions. hasPermissions checks every permission,
 * requestPermissions asks through the activity, and onRequestPermissionsResult splits the system's
 * answer into granted and denied lists for a PermissionCallbacks.
 */
package com.pelvira.buyer.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: whether they are held, asking for them through the activity, and splitting
 * the answer into granted and denied for the activity's callbacks.
 */
public class RuntimePermission {

    /** Told which of the asked permissions were granted and which denied. */
    public interface PermissionCallbacks {
        void onPermissionsGranted(List<String> grantedPermissions);

        void onPermissionsDenied(List<String> deniedPermissions);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // Returns false at the first permission that is not granted; with no permissions passed,
        // it returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks through the activity, so the answer reaches its onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  PermissionCallbacks callbacks) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching result, as when the result array is shorter, counts as
            // denied. For example, permissions {CAMERA, STORAGE} with results {GRANTED} give
            // granted [CAMERA] and denied [STORAGE].
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // Each callback runs only when its list is non-empty, granted before denied, so a mixed
        // answer calls both.
        if (!granted.isEmpty()) {
            callbacks.onPermissionsGranted(granted);
        }
        if (!denied.isEmpty()) {
            callbacks.onPermissionsDenied(denied);
        }
    }
}
