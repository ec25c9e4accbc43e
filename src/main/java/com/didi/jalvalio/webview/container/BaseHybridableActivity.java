package com.didi.jalvalio.webview.container;

import android.app.Activity;

/**
 * An activity that shows a page in a FusionWebView.
 */
public abstract class BaseHybridableActivity extends Activity {

    /**
     * The page's web view; null before the page is set up.
     */
    public abstract FusionWebView getWebView();
}
