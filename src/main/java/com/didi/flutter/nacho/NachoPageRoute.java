package com.didi.flutter.nacho;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

/**
 * A Flutter page the router opens by its path: in NachoFlutterActivity on the default engine, or,
 * with customLaunch set, through launch().
 */
public class NachoPageRoute {

    private final String[] urls;

    protected boolean customLaunch;

    public NachoPageRoute(String... urls) {
        this.urls = urls;
    }

    public String[] getUrls() {
        return urls;
    }

    public void open(Context context, String routerName, String url, HashMap<String, Object> params) {
        if (customLaunch) {
            launch(context, routerName, url, params);
            return;
        }
        Intent intent = NachoFlutterActivity.intentBuilder(NachoFlutterActivity.class)
                .params(params).initialRoute(url).build(context);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("_nacho_routerName", routerName);
        context.startActivity(intent);
    }

    /** Opens the page when customLaunch is set. */
    public void launch(Context context, String routerName, String url, HashMap<?, ?> params) {
    }
}
