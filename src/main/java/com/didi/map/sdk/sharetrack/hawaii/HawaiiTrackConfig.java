/*
 * Supplies fixed thresholds to PassPointYawHandler: 100 for driving away and 50 for arrival.
 */
package com.didi.map.sdk.sharetrack.hawaii;

import com.didi.map.sdk.sharetrack.external.PassPointYawHandler;

public final class HawaiiTrackConfig extends PassPointYawHandler {

    @Override
    public int getDriveAwayThreshold() {
        return 100;
    }

    @Override
    public int getArrivedThreshold() {
        return 50;
    }
}
