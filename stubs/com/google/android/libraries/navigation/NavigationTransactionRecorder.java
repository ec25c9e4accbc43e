/*
 * Stand-in for the navigation SDK's transaction recorder (com.google.android.libraries.navigation,
 * not served by the registries): only the members that the app calls. The SDK reports each
 * pickup and drop-off to its maker's service, which is not reached here: each is written to the
 * platform log instead.
 */
package com.google.android.libraries.navigation;

import android.util.Log;

import java.util.List;

public class NavigationTransactionRecorder {

    NavigationTransactionRecorder() {
    }

    public void pickup(Waypoint waypoint, List<String> transactionIds) {
        record("pickup", waypoint, transactionIds);
    }

    public void dropoff(Waypoint waypoint, List<String> transactionIds) {
        record("dropoff", waypoint, transactionIds);
    }

    private static void record(String event, Waypoint waypoint, List<String> transactionIds) {
        Log.i("NavigationTransactionRecorder", event + " at "
                + (waypoint == null ? null : waypoint.getPosition()) + " for " + transactionIds);
    }
}
