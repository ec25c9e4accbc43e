/*
 * As with the activity router, route here only stores the URL for getUrl, which stays null until
 * route runs; destroy releases nothing.
 */
package com.didi.payment.base.router.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * 自定义
 */
public class BundleRouter implements IPayRouter {

    private String url;

    @Override
    public void destroy() {
    }

    @Override
    public void route(@NonNull Context context, @NonNull String url, Map<String, Object> info, RouteCallback callback) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
