/*
 * Stand-in for the location SDK's switch check (the location engine is not served): reads which
 * of the device's location providers are on.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.location.LocationManager;

public final class PermissionSwitchUtils {

    public enum PermissionSwitchState {
        LOCATION_SWITCH_OPEN,
        LOCATION_SWITCH_CLOSE,
        LOCATION_SWITCH_GPS_ONLY,
        LOCATION_SWITCH_NETWORK_ONLY
    }

    private PermissionSwitchUtils() {
    }

    /** The state of the device's location switches. */
    public static PermissionSwitchState a(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return PermissionSwitchState.LOCATION_SWITCH_CLOSE;
        }
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps && network) {
            return PermissionSwitchState.LOCATION_SWITCH_OPEN;
        }
        if (gps) {
            return PermissionSwitchState.LOCATION_SWITCH_GPS_ONLY;
        }
        return network ? PermissionSwitchState.LOCATION_SWITCH_NETWORK_ONLY : PermissionSwitchState.LOCATION_SWITCH_CLOSE;
    }
}
