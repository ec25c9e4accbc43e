package com.didi.jalvalio.webview.container;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web container's view: pages run with JavaScript and DOM storage on, links open in the same
 * view, and the page is paused while its activity is stopped.
 */
public class FusionWebView extends WebView {

    public FusionWebView(Context context) {
        this(context, null);
    }

    public FusionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
    }

    public void onActivityStart() {
        onResume();
    }

    public void onActivityStop() {
        onPause();
    }
}
