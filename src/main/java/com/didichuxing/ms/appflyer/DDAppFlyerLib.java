package com.didichuxing.ms.appflyer;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

/**
 * The app's side of the attribution SDK: the customer id (the analytics id of the install) goes to
 * the SDK a little after the start, so that the start-up is not slowed by it.
 */
public final class DDAppFlyerLib {

    static final long UPLOAD_DELAY_MS = 3000L;

    private DDAppFlyerLib() {
    }

    public static void delayUploadCustomerId(final Application app, final String customerId) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                AppsFlyerLib.getInstance().setCustomerIdAndLogSession(customerId, app);
            }
        }, UPLOAD_DELAY_MS);
    }

    /**
     * Gives the SDK the app's key and conversion listener; the SDK starts later, when the app
     * initializes it (AnalyticsApi.initialize).
     */
    public static void delayInit(Application app, String devKey, AppsFlyerConversionListener listener) {
        AppsFlyerLib.getInstance().init(devKey, listener, app);
    }

    public static void setDebuggable(boolean debuggable) {
        AppsFlyerLib.getInstance().setDebugLog(debuggable);
    }
}
