/*
 * Serves the app event type to AppEventService from the "appEventType" value in DriverPreferences;
 * trackEvent overwrites the stored type and keeps no history.
 */
package melbeza;

import com.didiglobal.driver.core.gsui.main.AppEventService;

import registry.AutoRegistered;

@AutoRegistered
public class HomeSysaRex implements AppEventService {
    @Override
    public String getAppEventType() {
        return DriverPreferences.getInstance2().getAppEventType();
    }

    @Override
    public void trackEvent(String event) {
        DriverPreferences.getInstance2().setAppEventType(event);
    }
}
