/*
 * Exposes three static DHummerElvishService helpers to Hummer scripts under the name
 * "DHummerElvishService". invoke matches the method name, converts each positional argument from
 * the script's loosely typed array, and returns the helper's result to the script; the created
 * instance is not used by invoke.
 */
package com.didiglobal.driver.core.sdk.hummer.component;

import com.didi.hummer.render.component.view.BaseInvoker;

import app.jsbridge.JsEngine;

public class ElvishServiceComponent extends BaseInvoker<DHummerElvishService> {

    @Override
    protected DHummerElvishService createInstance(JsEngine jsEngine, Object[] args) {
        return new DHummerElvishService();
    }

    @Override
    protected Object invoke(DHummerElvishService instance, String methodName, Object[] args) {
        switch (methodName) {
            case "getNumberPrecision"://对应DHummerElvishService.getNumberPrecision
                // A missing or null first argument becomes 0. Any Number is truncated by intValue,
                // so 2.7 becomes 2, while a non-Number throws ClassCastException.
                return DHummerElvishService.getNumberPrecision(args.length > 0 && args[0] != null ? ((Number) args[0]).intValue() : 0);
            case "parse2String"://对应DHummerElvishService.parse2String
                return DHummerElvishService.parse2String(args.length > 0 && args[0] != null ? String.valueOf(args[0]) : null, args.length > 1 && args[1] != null ? ((Number) args[1]).intValue() : 0, args.length > 2 && args[2] != null ? String.valueOf(args[2]) : null);
            case "parseNumberSafety"://对应DHummerElvishService.parseNumberSafety
                return DHummerElvishService.parseNumberSafety(args.length > 0 && args[0] != null ? String.valueOf(args[0]) : null, args.length > 1 && args[1] != null ? String.valueOf(args[1]) : null);
        }
        // Unknown method names fall through to null, the same value a script sees from a void
        // call.
        return null;
    }

    @Override
    public String getName() {
        return "DHummerElvishService";
    }
}
