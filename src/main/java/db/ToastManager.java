package db;

import com.didichuxing.map.quarovan.sdk.navi.NavStatusManager;

/**
 * Tells the serving page whether the in-app navigation is open, as the map's navigation status
 * says: anything but the light navigation on the order map.
 */
public final class ToastManager {
    private static final ToastManager INSTANCE = new ToastManager();

    private ToastManager() {
    }

    public static ToastManager getInstance() {
        return INSTANCE;
    }

    public boolean isNaviOpened() {
        return NavStatusManager.getInstance().getNavStatus() != NavStatusManager.NavStatus.LIGHT_NAV;
    }

    /** Whether the order map's scenes show their toasts: while the in-app navigation is open. */
    public boolean isEnabled() {
        return isNaviOpened();
    }
}
