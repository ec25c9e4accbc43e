package com.didiglobal.api.hybrid;

import android.content.Context;
import android.content.Intent;

import app.component.ComponentAlias;

@ComponentAlias(alias = "comp_hybrid")
public interface HybridService {
    void openWebView(Context context, String str);

    void openWebViewWithTitle(Context context, String str, String str2, String str3);

    void openWebViewWithParams(Context context, String str, String str2);

    Intent getWebIntent(Context context, String str);
}
