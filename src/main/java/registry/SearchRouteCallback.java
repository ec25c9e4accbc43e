package registry;

import android.content.Context;

/**
 * Opens the links that the wallet asks to show in a web container; the app's variant sets it on
 * app.registry2.ServiceRegistry.
 */
public interface SearchRouteCallback {
    void startWebContainer(Context context, String url);
}
