package com.didichuxing.omega.sdk.init;

/** The analytics SDK's switches that its host sets at start. */
public final class OmegaSDK {

    private OmegaSDK() {
    }

    /**
     * Whether the SDK may add the location to events while the app is in the background. Events
     * here carry no location of the SDK's own, so there is nothing to switch.
     */
    public static void setLocationBackgroundEnable(boolean enable) {
    }
}
