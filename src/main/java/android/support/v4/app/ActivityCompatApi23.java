/*
 * Wraps activity calls from API 23 onward. Shared element callbacks are wrapped in the framework
 * callback type before being set on enter or exit. Permission requests first hand the request code
 * to the activity when it implements the validator interface.
 */
package android.support.v4.app;

import android.app.Activity;

class ActivityCompatApi23 {
    private static android.app.SharedElementCallback a(final ActivityCompatApi23$SharedElementCallback23 callback) {
        // A null callback stays null instead of being wrapped.
        return (android.app.SharedElementCallback)(callback != null?new ActivityCompatApi23$SharedElementCallbackImpl(callback):null);
    }

    public static void a(Activity activity, ActivityCompatApi23$SharedElementCallback23 callback) {
        activity.setEnterSharedElementCallback(a(callback));
    }

    public static void b(Activity activity, ActivityCompatApi23$SharedElementCallback23 callback) {
        activity.setExitSharedElementCallback(a(callback));
    }

    public static void a(Activity activity, String[] permissions, int requestCode) {
        // The validator hook runs before requestPermissions, so the activity sees the code before
        // the framework does.
        if(activity instanceof ActivityCompatApi23$RequestPermissionsRequestCodeValidator) {
            ((ActivityCompatApi23$RequestPermissionsRequestCodeValidator)activity).e_(requestCode);
        }

        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
