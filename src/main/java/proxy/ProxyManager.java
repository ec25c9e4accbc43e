package proxy;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Tells whether the device's network goes through a proxy: the active network's proxy, as the
 * system reports it. A null context reports none.
 */
public final class ProxyManager {

    private static final ProxyManager INSTANCE = new ProxyManager();

    private ProxyManager() {
    }

    public static ProxyManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm != null && cm.getDefaultProxy() != null;
    }
}
