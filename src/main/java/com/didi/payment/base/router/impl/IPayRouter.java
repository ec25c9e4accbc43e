/*
 * Contract for routers that open a target by URL, report through RouteCallback, expose their last
 * URL and release resources when popped from the router stack.
 */
package com.didi.payment.base.router.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Map;

public interface IPayRouter {

    String KEY_URL_TYPE = "URL_TYPE";
    String TYPE_COUPON = "COUPON";

    String KEY_INTENT_FLAG = "INTENT_FLAG";

    String TYPE_CMB = "CMB";

    /**
     * 路由到目标页面
     */
    void route(@NonNull Context context, @NonNull String url, Map<String, Object> info, RouteCallback callback);

    /**
     * 资源释放，被弹出栈时触发
     */
    void destroy();

    String getUrl();
}
