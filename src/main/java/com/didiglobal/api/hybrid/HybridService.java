/*
 * Defines how to open web pages or get an Intent for one, registered with the component system
 * under the alias that HybridServiceProxy reads.
 */
package com.didiglobal.api.hybrid;

import android.content.Context;
import android.content.Intent;

import app.component.ComponentAlias;

@ComponentAlias(alias = "comp_hybrid")
public interface HybridService {
    void openWebView(Context context, String url);

    void openWebViewWithTitle(Context context, String url, String title, String params);

    void openWebViewWithParams(Context context, String url, String title);

    Intent getWebIntent(Context context, String url);
}
