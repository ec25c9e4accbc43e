/*
 * Registers a ScreenshotListener under a request code; the listener receives a Uri for each
 * screenshot it is told about.
 */
package app.sdk.callbacks;

import android.net.Uri;

public interface ScreenshotDetector {
    void registerScreenshotListener(int requestCode, ScreenshotDetector.ScreenshotListener listener);

    interface ScreenshotListener {
        void onScreenshotTaken(Uri uri);
    }
}
