/*
 * Declares the routing contract: open a URL, optionally with params, and register page-route
 * handlers, returning the router for chaining.
 */
package app.calratro;

import android.content.Context;

import java.util.HashMap;

public interface Router2 {
    boolean open(Context context, String url);

    boolean openWithParams(Context context, String url, HashMap<String, Object> params);

    Router2 register(com.didi.flutter.nacho.NachoPageRoute handler);
}
