/*
 * Keeps one settings listener in a lazily created shared instance. getNavSettingListener returns
 * null until a listener is set, and each later set replaces the previous listener.
 */
package app.sharetrack.navsetting;

import com.didi.map.sdk.sharetrack.external.view.INavSettingListener;

public class NavSettingManager {
    private INavSettingListener listener;

    public static NavSettingManager getInstance() {
        return NavSettingManager.InstanceHolder.instance;
    }

    public INavSettingListener getNavSettingListener() {
        return listener;
    }

    public void setNavSettingListener(INavSettingListener listener) {
        this.listener = listener;
    }

    private static class InstanceHolder {
        private static NavSettingManager instance = new NavSettingManager();
    }
}
