/*
 * Online status provider that reads and writes the flag on the DriverStatusManager singleton, so
 * every caller sees one shared value.
 */
package app.online;

import app.omega.DriverStatusManager;
import app.online.api.OnlineStatusProvider;

public final class OnlineStatusImpl implements OnlineStatusProvider {

    @Override
    public boolean isOnline() {
        (new StringBuilder()).append("isOnline:").append(DriverStatusManager.getInstance().isOnline());
        return DriverStatusManager.getInstance().isOnline();
    }

    @Override
    public void setOnline(boolean flag) {
        DriverStatusManager.getInstance().setOnline(flag);
    }
}
