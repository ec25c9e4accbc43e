package com.didi.onehybrid.container;

import android.webkit.WebChromeClient;

import com.didi.jalvalio.webview.container.FusionWebView;

/**
 * The web container's chrome client for one web view; a page's UI requests (its title, full
 * screen video, file choosers) go to the subclasses that a container sets.
 */
public class a_2 extends WebChromeClient {
    protected final FusionWebView webView;

    public a_2(FusionWebView webView) {
        this.webView = webView;
    }
}
