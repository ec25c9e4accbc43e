/*
 * Stand-in for the Adjust attribution SDK's attribution listener (com.adjust.sdk, not served by
 * the registry reachable here).
 */
package com.adjust.sdk;

public interface OnAttributionChangedListener {

    void onAttributionChanged(AdjustAttribution attribution);
}
