/*
 * Container-based variant of the hummer delegate with the same debug-only URL rewrite, here
 * applied to page, and the same local component registration.
 */
package com.didiglobal.driver.core.sdk.hummer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import hummer.factory.HummerContext;

import com.didiglobal.sdk.hummer.delegateV2.GHmDelegateV2;

import app.startup.DebugFlags;
import hummer.register.HummerRegistry;

final class GDHmDelegateV2 extends GHmDelegateV2 {

    public GDHmDelegateV2(ViewGroup container, Bundle args) {
        super(container, args);
        // 本地联调工具可以替换H5的地址
        rewriteNavUrl();
    }

    /**
     * Does nothing outside debug builds, when page or its URL is empty, or when the rewriter
     * returns null or empty, leaving the URL unchanged.
     */
    private void rewriteNavUrl() {
        if (DebugFlags.isDebug()) {
            if (this.page != null && !TextUtils.isEmpty(this.page.url)) {
                String rewrittenUrl = UrlRewriterProxy.getInstance().rewriteUrl(this.page.url);
                if (!TextUtils.isEmpty(rewrittenUrl)) {
                    this.page.url = rewrittenUrl;
                }
            }
        }
    }

    @Override
    protected void onContextCreated(HummerContext hummerContext) {
        super.onContextCreated(hummerContext);
        // 注册本地组件
        HummerRegistry.registerComponents(hummerContext);
    }
}
