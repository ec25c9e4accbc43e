/*
 * A FusionWebView whose three constructors each call IoUtils.hookResources with the context right
 * after the superclass constructor, so the hook runs however the view is created or inflated.
 */
package com.didiglobal.driver.core.sdk.hybrid;

import android.content.Context;
import android.util.AttributeSet;

import com.didi.jalvalio.webview.container.FusionWebView;

public class HookedResourceWebView extends FusionWebView {

    public HookedResourceWebView(Context context) {
        super(context);
        IoUtils.hookResources(context);
    }

    public HookedResourceWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IoUtils.hookResources(context);
    }

    public HookedResourceWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IoUtils.hookResources(context);
    }

}
