package com.didi.map.sdk.navtracker;

import com.didi.map.sdk.proto.driver_gl.OidPidPair;

import java.util.List;

/**
 * What a trip id is asked for with: the caller, the driver's order, the order and passenger ids
 * of the trip, the scene and whether the trip has ended.
 */
public class ShareTrackParam {
    public final String caller;
    public final String orderId;
    public final List<OidPidPair> oidPidPairs;
    public final String scene;
    public final boolean finished;

    public ShareTrackParam(String caller, String orderId, List<OidPidPair> oidPidPairs, String scene, boolean finished) {
        this.caller = caller;
        this.orderId = orderId;
        this.oidPidPairs = oidPidPairs;
        this.scene = scene;
        this.finished = finished;
    }
}
