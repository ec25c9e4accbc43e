/*
 * Opens a screen whose intent action is the URL, limited to this app's package, and reports the
 * outcome back through RouteCallback.
 */
package com.didi.payment.base.router.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.didi.payment.base.router.ActivityLauncher;
import com.didi.payment.base.utils.IntentUtil;

import java.util.Map;

/**
 * Scheme
 * <p>
 * 以 url 作为 action，在本应用包内启动页面
 */
public class OtherRouter implements IPayRouter {

    private String url;

    @Override
    public void route(@NonNull Context context, @NonNull String url, Map<String, Object> info, final RouteCallback callback) {
        this.url = url;
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setAction(url);
        // The context is cast to Activity, so it must be one; an application or service context
        // makes this cast throw ClassCastException.
        ActivityLauncher.init((Activity) context).startActivityForResult(intent, new ActivityLauncher.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (callback != null) {
                    // Success means RESULT_OK; any other code, including a cancel, reports false,
                    // and the returned data is converted to the map in both cases.
                    callback.onResult(resultCode == Activity.RESULT_OK, IntentUtil.getIntent(data));
                }
            }
        });
    }

    @Override
    public void destroy() {
    }

    @Override
    public String getUrl() {
        return url;
    }

}
