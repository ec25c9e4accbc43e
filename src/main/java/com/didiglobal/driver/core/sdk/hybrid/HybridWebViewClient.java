package com.didiglobal.driver.core.sdk.hybrid;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.didiglobal.api.hybrid.HybridView;

/**
 * Tells a hybrid page about its web view's loads: a link the page follows (the page resets what
 * the previous page set, and may take the load over), the end of the first load (for its timing),
 * and a main page that failed to load.
 */
public class HybridWebViewClient extends WebViewClient {
    private final HybridView host;
    private final PickUpTipsHandler pageLoader;

    public HybridWebViewClient(HybridView host, PickUpTipsHandler pageLoader) {
        this.host = host;
        this.pageLoader = pageLoader;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        host.loadUrl2(url);
        return host.isExternalUrl(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (pageLoader != null) {
            pageLoader.finish();
        }
    }

    /**
     * Called for the main page only (from Android 6.0 through the request-based callback's
     * default).
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        host.notifyJs(failingUrl, errorCode, description);
    }
}
