/*
 * Stand-in for the Adjust attribution SDK's deferred deep link listener (com.adjust.sdk, not
 * served by the registry reachable here): true lets the SDK open the link itself.
 */
package com.adjust.sdk;

import android.net.Uri;

public interface OnDeeplinkResponseListener {

    boolean launchReceivedDeeplink(Uri deeplink);
}
