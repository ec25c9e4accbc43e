package com.didiglobal.api.hybrid;

import android.content.Context;
import android.content.Intent;

import app.component.ComponentAlias;
import app.intercept.ComponentRegistry;

@SuppressWarnings("unused")
public final class HybridServiceProxy implements HybridService {

    private final String serviceAlias;
    private final HybridService delegate;

    @Override public final void openWebViewWithTitle(Context paramContext, String paramString1, String paramString2, String paramString3) {
        boolean intercept = isIntercepted("openWebView", "url", paramString1);
        if (intercept) {
            ComponentRegistry.INSTANCE.showComponentError(serviceAlias);
        }
        if (delegate != null && !intercept ) {
            delegate.openWebViewWithTitle(paramContext, paramString1, paramString2, paramString3);
        }
    }

    @Override public final Intent getWebIntent(Context paramContext, String paramString) {
        boolean intercept = isIntercepted("getWebActivity", "url", paramString);
        if (intercept) {
            ComponentRegistry.INSTANCE.showComponentError(serviceAlias);
        }
        if (delegate != null && !intercept ) {
            return delegate.getWebIntent(paramContext, paramString);
        }else {
            return null;
        }
    }

    @Override public final void openWebView(Context paramContext, String paramString) {
        boolean intercept = isIntercepted("openWebView", "url", paramString);
        if (intercept) {
            ComponentRegistry.INSTANCE.showComponentError(serviceAlias);
        }
        if (delegate != null && !intercept ) {
            delegate.openWebView(paramContext, paramString);
        }
    }

    @Override public final void openWebViewWithParams(Context paramContext, String paramString1, String paramString2) {
        boolean intercept = isIntercepted("openWebView", "url", paramString1);
        if (intercept) {
            ComponentRegistry.INSTANCE.showComponentError(serviceAlias);
        }
        if (delegate != null && !intercept ) {
            delegate.openWebViewWithParams(paramContext, paramString1, paramString2);
        }
    }

    private HybridServiceProxy() {
        delegate = ComponentRegistry.INSTANCE.getService(HybridService.class);
        serviceAlias = HybridService.class.getAnnotation(ComponentAlias.class).alias();
    }

    public static final HybridServiceProxy getInstance() {
        return ServiceHolder.INSTANCE;
    }

    private static final class ServiceHolder {
        static final HybridServiceProxy INSTANCE = new HybridServiceProxy();
    }

    private boolean isIntercepted(String method, String key, Object param) {
        return ComponentRegistry.INSTANCE.shouldInterceptParam(serviceAlias, method, key, param);
    }
}
