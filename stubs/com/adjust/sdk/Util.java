/*
 * Stand-in for the Adjust attribution SDK's helpers (com.adjust.sdk, not served by the registry
 * reachable here). Called members only.
 */
package com.adjust.sdk;

import java.util.Map;

public final class Util {

    private Util() {
    }

    /**
     * Whether a push message is the attribution server's uninstall check. No attribution server
     * reaches this stand-in, so no message is one.
     */
    public static boolean isAdjustUninstallDetectionPayload(Map payload) {
        return false;
    }
}
