/*
 * Receives the outcome of a permission request, keyed by its request code.
 */
package app.permission2;

public interface PermissionCallback2 {

    void onShowRationale(int requestCode);

    void onPermissionGranted(int requestCode);
}
