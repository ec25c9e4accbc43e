/*
 * Wraps the registered HybridService as a lazily created singleton. Each call first asks
 * ComponentRegistry whether the url should be intercepted for this alias. An intercepted call
 * shows the component error and never reaches the delegate. Otherwise the call passes through, or
 * does nothing when no service is registered.
 */
package com.didiglobal.api.hybrid;

import android.content.Context;
import android.content.Intent;

import app.component.ComponentAlias;
import app.intercept.ComponentRegistry;

@SuppressWarnings("unused")
public final class HybridServiceProxy implements HybridService {

    /**
     * Read once from HybridService's ComponentAlias annotation, giving "comp_hybrid".
     */
    private final String serviceAlias;
    private final HybridService delegate;

    @Override public final void openWebViewWithTitle(Context context, String url, String title, String params) {
        // The three open methods are all checked under the method name "openWebView", with the url
        // under key "url".
        boolean intercept = isIntercepted("openWebView", "url", url);
        if (intercept) {
            ComponentRegistry.INSTANCE.showComponentError(serviceAlias);
        }
        if (delegate != null && !intercept ) {
            delegate.openWebViewWithTitle(context, url, title, params);
        }
    }

    @Override public final Intent getWebIntent(Context context, String url) {
        // Checked under "getWebActivity"; returns null when intercepted or when no delegate is
        // registered.
        boolean intercept = isIntercepted("getWebActivity", "url", url);
        if (intercept) {
            ComponentRegistry.INSTANCE.showComponentError(serviceAlias);
        }
        if (delegate != null && !intercept ) {
            return delegate.getWebIntent(context, url);
        }else {
            return null;
        }
    }

    @Override public final void openWebView(Context context, String url) {
        boolean intercept = isIntercepted("openWebView", "url", url);
        if (intercept) {
            ComponentRegistry.INSTANCE.showComponentError(serviceAlias);
        }
        if (delegate != null && !intercept ) {
            delegate.openWebView(context, url);
        }
    }

    @Override public final void openWebViewWithParams(Context context, String url, String title) {
        boolean intercept = isIntercepted("openWebView", "url", url);
        if (intercept) {
            ComponentRegistry.INSTANCE.showComponentError(serviceAlias);
        }
        if (delegate != null && !intercept ) {
            delegate.openWebViewWithParams(context, url, title);
        }
    }

    private HybridServiceProxy() {
        // The delegate is looked up once, at first getInstance, so a service registered later is
        // not seen by this instance.
        delegate = ComponentRegistry.INSTANCE.getService(HybridService.class);
        serviceAlias = HybridService.class.getAnnotation(ComponentAlias.class).alias();
    }

    public static final HybridServiceProxy getInstance() {
        return ServiceHolder.INSTANCE;
    }

    /**
     * The holder is initialized on first access under the JVM's class-initialization lock, which
     * yields a single instance.
     */
    private static final class ServiceHolder {
        static final HybridServiceProxy INSTANCE = new HybridServiceProxy();
    }

    private boolean isIntercepted(String method, String key, Object param) {
        return ComponentRegistry.INSTANCE.shouldInterceptParam(serviceAlias, method, key, param);
    }
}
