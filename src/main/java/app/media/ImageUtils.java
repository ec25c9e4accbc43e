package app.media;

import android.app.Activity;
import android.app.AlertDialog;

import com.didichuxing.gallery.R;

import app.core.log.DriverLogger;

/**
 * Helpers of the app's image storage: its errors go to the driver log under the "ImageUtils" tag.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    public static void logError(String message) {
        DriverLogger.getInstance().errorWithTag("ImageUtils", message);
    }

    /** Tells the user that the camera failed; the screen stays open. */
    public static void showErrorDialog(Activity activity) {
        new AlertDialog.Builder(activity).setMessage(R.string.gallery_camera_error)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
