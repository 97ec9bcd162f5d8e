/*
 * Hook an activity can implement to receive each permission request code first.
 */
package android.support.v4.app;

public interface ActivityCompatApi23$RequestPermissionsRequestCodeValidator {
    void e_(int requestCode);
}
