package com.didi.onehybrid.container;

import android.app.Activity;

import com.didi.jalvalio.webview.container.FusionWebView;

/**
 * The page that hosts a web view: its activity, the web view, and the handler that applies the
 * UI changes the page's modules ask for.
 */
public interface HybridContainer {
    Activity getActivity();

    FusionWebView getWebView();

    UpdateUIHandler getUpdateUIHandler();
}
