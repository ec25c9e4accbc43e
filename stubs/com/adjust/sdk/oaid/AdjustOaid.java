/*
 * Stand-in for the Adjust attribution SDK's OAID plug-in (com.adjust.sdk.oaid, not served by the
 * registry reachable here): the OAID is the advertising id of devices without Google services; no
 * such id provider is on this host, so none is read.
 */
package com.adjust.sdk.oaid;

public final class AdjustOaid {

    private AdjustOaid() {
    }

    public static void readOaid() {
    }
}
