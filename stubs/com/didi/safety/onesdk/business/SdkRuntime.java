/* Stand-in for the face/OCR collection SDK (one-sdk, not served by any registry): the context the SDK runs in, the app's. */
package com.didi.safety.onesdk.business;

import android.content.Context;

import detect2.OneSdkManager;

public final class SdkRuntime {

    private SdkRuntime() {
    }

    public static Context getContext() {
        return OneSdkManager.getAppContext();
    }
}
