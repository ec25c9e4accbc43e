/*
 * Opens Flutter pages through the app router by prefixing a path with the wallet Flutter scheme;
 * the second overload also copies optional parameters into the request before starting it.
 */
package com.didi.payment.base.flutter;

import android.content.Context;
import android.text.TextUtils;

import com.didi.drouter.router.Request;

import java.util.Map;

import app.router.RouterFacade;

public class FlutterConstant {
    public static final String FLUTTER_ROUTER_PREFIX = "wallet://flutter";

    public static void route(String url, Context context) {
        // A null or empty url starts nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RouterFacade.getRouter(FLUTTER_ROUTER_PREFIX + url).start(context);
    }

    public static void route(String url, Map<String, Object> data, Context context) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Request router2 = RouterFacade.getRouter(FLUTTER_ROUTER_PREFIX + url);
        // A null map is allowed and simply skips adding parameters.
        if (data != null) {
            router2.c.putAll(data);
        }
        router2.start(context);
    }
}
