/*
 * Routes script calls on "DHummerTitleBarService" to static methods that change the page's title,
 * navigation bar and status bar, or go back. Each branch decodes positional arguments with
 * defaults of null, 0 or false and returns null, so scripts get no result from any of these calls.
 */
package com.didiglobal.driver.core.sdk.hummer.component;

import com.didi.hummer.render.component.view.BaseInvoker;

import app.jsbridge.JsEngine;
import app.jsbridge.JsEngineHost;

/**
 * Binds "DHummerTitleBarService"; every call is static and receives the context mHummerContext, so the title bar
 * acted on comes from it, not from the instance.
 */
public class TitleBarServiceComponent extends BaseInvoker<DHummerTitleBarService> {
    @Override
    protected DHummerTitleBarService createInstance(JsEngine jsEngine, Object[] args) {
        // Nothing in invoke reads this instance; every branch calls the class statically.
        return new DHummerTitleBarService();
    }

    @Override
    protected Object invoke(DHummerTitleBarService instance, String methodName, Object[] args) {
        switch (methodName) {
            case "addRightBtn"://对应DHummerTitleBarService.addRightBtn
                // Arguments are positional: text, an int defaulting to 0, a string, then a JsEngineHost
                // callback; any missing one falls back to null or 0.
                DHummerTitleBarService.addRightBtn(mHummerContext, args.length > 0 && args[0] != null ? String.valueOf(args[0]) : null, args.length > 1 && args[1] != null ? ((Number) args[1]).intValue() : 0, args.length > 2 && args[2] != null ? String.valueOf(args[2]) : null, args.length > 3 && args[3] != null ? (JsEngineHost) args[3] : null);
                return null;
            case "goBack"://对应DHummerTitleBarService.goBack
                DHummerTitleBarService.goBack(mHummerContext);
                return null;
            case "setNavBarHidden"://对应DHummerTitleBarService.setNavBarHidden
                // Both flags are cast to Boolean, and each absent or null one becomes false, so a
                // call with no arguments passes (false, false).
                DHummerTitleBarService.setNavBarHidden(mHummerContext, args.length > 0 && args[0] != null ? (Boolean) args[0] : false, args.length > 1 && args[1] != null ? (Boolean) args[1] : false);
                return null;
            case "setNavigationBarStyle"://对应DHummerTitleBarService.setNavigationBarStyle
                // Takes three strings and an int: ("a", null, "c") passes "a", null, "c" and 0,
                // the missing fourth argument defaulting to 0.
                DHummerTitleBarService.setNavigationBarStyle(mHummerContext, args.length > 0 && args[0] != null ? String.valueOf(args[0]) : null, args.length > 1 && args[1] != null ? String.valueOf(args[1]) : null, args.length > 2 && args[2] != null ? String.valueOf(args[2]) : null, args.length > 3 && args[3] != null ? ((Number) args[3]).intValue() : 0);
                return null;
            case "setStatusBarStyle"://对应DHummerTitleBarService.setStatusBarStyle
                // A script number such as 1.0 is truncated by intValue to 1; a non-Number throws
                // ClassCastException.
                DHummerTitleBarService.setStatusBarStyle(mHummerContext, args.length > 0 && args[0] != null ? ((Number) args[0]).intValue() : 0);
                return null;
            case "setTitle"://对应DHummerTitleBarService.setTitle
                DHummerTitleBarService.setTitle(mHummerContext, args.length > 0 && args[0] != null ? String.valueOf(args[0]) : null);
                return null;
        }
        // Unknown names do nothing and return null.
        return null;
    }

    @Override
    public String getName() {
        return "DHummerTitleBarService";
    }
}
