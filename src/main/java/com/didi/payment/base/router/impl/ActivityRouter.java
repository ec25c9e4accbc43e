/*
 * A router whose route call only records the target URL and starts nothing; getUrl returns that
 * URL, or null before any route.
 */
package com.didi.payment.base.router.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Map;

public class ActivityRouter implements IPayRouter {

    private String url;

    @Override
    public void route(@NonNull Context context, @NonNull String url, Map<String, Object> info, RouteCallback callback) {
        this.url = url;
    }

    @Override
    public void destroy() {
    }

    @Override
    public String getUrl() {
        return url;
    }
}
