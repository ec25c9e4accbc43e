/*
 * Stand-in for the quality (crash and exception report) SDK, which is not available here: a
 * reported exception is written to the device log, tagged with its module; so is each HTTP
 * transaction event once the SDK is launched, with the driver and city that MasParams gives.
 */
package com.didichuxing.mas.sdk.quality.init;

import android.app.Application;
import android.util.Log;

import com.didichuxing.mas.sdk.quality.report.collector.customexception.CustomExceptionLevel;

import java.util.Map;

public final class MASSDK {

    private static Application application;
    private static String omegaSdkVersion;
    private static String eventReductionToggle;

    private MASSDK() {
    }

    public static void launch(Application app) {
        application = app;
    }

    public static void setOmegaSDKVersion(String version) {
        omegaSdkVersion = version;
    }

    /** Names the toggle that thins out the HTTP transaction events. */
    public static void initEventReduction(String apolloName) {
        eventReductionToggle = apolloName;
    }

    /** Events before launch are dropped. */
    public static void trackHttpTransactionEvent(Map<String, ?> event) {
        if (application == null) {
            return;
        }
        Log.i("MAS", "http " + event + " uid=" + MasParams.getUid() + " city=" + MasParams.getCityId());
    }

    public static void reportCustomException(String name, String module, CustomExceptionLevel level,
                                             Throwable throwable, Map<String, String> extra) {
        String message = name + (extra == null ? "" : " " + extra);
        if (level == CustomExceptionLevel.ERROR) {
            Log.e(module, message, throwable);
        } else {
            Log.w(module, message, throwable);
        }
    }
}
