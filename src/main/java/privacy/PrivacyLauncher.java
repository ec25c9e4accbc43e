package privacy;

import android.app.Activity;

import app.router.RouterFacade;

/**
 * Opens the privacy settings page, through the route the app has for it.
 */
public final class PrivacyLauncher {
    private PrivacyLauncher() {
    }

    public static void open(Activity activity) {
        RouterFacade.getRouter("unidriver://setting/privacy").start(activity);
    }
}
