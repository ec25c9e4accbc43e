/*
 * Opens a web page from a WebViewModel by trying three launch paths in priority order: a
 * registered IWebIntent, else the WebViewProxyHolder proxy, else PayFusionWebActivity directly.
 */
package com.didi.payment.base.hybird;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.didi.payment.base.proxy.WebViewProxyHolder;
import com.didi.payment.base.view.webview.PayFusionWebActivity;
import com.didi.payment.base.view.webview.WebModel;
import com.didi.payment.base.web.WebViewModel;

public class PayWebIntent {

    /**
     * Static hook set through setWebIntent; while non-null it takes precedence over the proxy and
     * the default activity.
     */
    private static IWebIntent mWebIntent;

    public static void startWebIntent(@NonNull Context context, @NonNull WebViewModel model) {
        if (mWebIntent != null) {
            Intent intent = mWebIntent.getIntent(new WebModel(model.title, model.url));
            context.startActivity(intent);
        } else {
            if (WebViewProxyHolder.getProxy() != null) {
                // The proxy gets the original model rather than a WebModel, and the given context
                // is not used on this path.
                WebViewProxyHolder.getProxy().callWebActivity(model);
            } else {
                Intent intent = new Intent(context, PayFusionWebActivity.class);
                intent.putExtra("WEB_MODEL", new WebModel(model.title, model.url));
                context.startActivity(intent);
            }
        }
    }

    public static void setWebIntent(IWebIntent webIntent) {
        mWebIntent = webIntent;
    }
}
