package app.screenshot;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * <p>
 * Screenshot provider
 *
 */
public class ScreenshotHolder {

    /**
     * Instance holder
     */
    private static final ScreenshotHolder instance = new ScreenshotHolder();

    /**
     * Screen provider
     */
    private ScreenProvider provider;

    /**
     * Interface required from the client component,
     * which provides the screenshot implementation
     */
    public interface ScreenProvider {
        /**
         * Supplies the bitmap of the given activity; may return null.
         */
        Bitmap capture(Activity activity);
    }

    /**
     * @return Singleton
     */
    public static ScreenshotHolder getInstance() {
        return instance;
    }

    /**
     * @param provider Screen provider of the client component
     */
    public void setProvider(ScreenProvider provider) {
        this.provider = provider;
    }

    /**
     * @param activity Activity to capture
     *
     * @return Screenshot capture
     */
    public Bitmap captureScreen(Activity activity) {
        // With no provider set, capture returns null instead of failing.
        return provider == null ? null : provider.capture(activity);
    }
}
