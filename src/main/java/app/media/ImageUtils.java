package app.media;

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
}
