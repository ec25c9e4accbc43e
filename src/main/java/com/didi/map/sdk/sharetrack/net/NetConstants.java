package com.didi.map.sdk.sharetrack.net;

import com.didichuxing.driver.sdk.DriverApplication;

/**
 * Addresses of the map server. The route upload goes to the setting map_push_route_url (this
 * machine here).
 */
public final class NetConstants {

    private NetConstants() {
    }

    public static String getPushRouteUrl() {
        DriverApplication app = DriverApplication.getInstance();
        return app == null ? null : app.getString(com.didiglobal.driver.R.string.map_push_route_url);
    }
}
