/*
 * Stand-in for the Adjust attribution SDK (com.adjust.sdk:adjust-android, not served by the
 * registry reachable here). Attribution is an ad service and is not rebuilt: the SDK is never
 * started here, so it has no device id, as the SDK answers before it starts. Called members only.
 */
package com.adjust.sdk;

public final class Adjust {

    private Adjust() {
    }

    /** The attribution id of this install; null while the SDK has not started. */
    public static String getAdid() {
        return null;
    }
}
