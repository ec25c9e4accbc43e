/*
 * Stand-in for the Adjust attribution SDK's ad id listener (com.adjust.sdk, not served by the
 * registry reachable here).
 */
package com.adjust.sdk;

public interface OnDeviceIdsRead {

    void onGoogleAdIdRead(String googleAdId);
}
