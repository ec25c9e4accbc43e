/*
 * Opens the app's web page activity for a URL and reports through RouteCallback whether it
 * finished with RESULT_OK.
 */
package com.didi.payment.base.router.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.didi.payment.base.router.ActivityLauncher;
import com.didi.payment.base.utils.IntentUtil;
import com.didi.payment.base.view.webview.PayFusionWebActivity;
import com.didi.payment.base.view.webview.WebModel;

import java.util.Map;

/**
 * Web
 * {@link com.didi.payment.base.view.webview.PayFusionWebActivity}
 * <p>
 * <li>WEB页
 */
public class WebRouter implements IPayRouter {

    private String url;

    @Override
    public void route(@NonNull Context context, @NonNull String url, Map<String, Object> info, final RouteCallback callback) {
        this.url = url;
        // The URL is not put on the intent directly; it is wrapped in a WebModel stored under the
        // WEB_MODEL extra key.
        Intent intent = new Intent(context, PayFusionWebActivity.class);
        WebModel model = new WebModel();
        model.url = url;
        intent.putExtra("WEB_MODEL", model);
        // Casting to Activity requires a context that is an Activity; a plain application context
        // would throw ClassCastException here.
        ActivityLauncher.init((Activity) context).startActivityForResult(intent, new ActivityLauncher.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (callback != null) {
                    // Both branches pass the converted result data; only the success flag differs,
                    // and it is true solely for RESULT_OK.
                    if (resultCode == Activity.RESULT_OK) {
                        callback.onResult(true, IntentUtil.getIntent(data));
                    } else {
                        callback.onResult(false, IntentUtil.getIntent(data));
                    }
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
