/*
 * Stand-in for the quality (crash and exception report) SDK, which is not available here: a
 * reported exception is written to the device log, tagged with its module.
 */
package com.didichuxing.mas.sdk.quality.init;

import android.util.Log;

import com.didichuxing.mas.sdk.quality.report.collector.customexception.CustomExceptionLevel;

import java.util.Map;

public final class MASSDK {

    private MASSDK() {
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
