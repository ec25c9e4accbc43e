/*
 * Hummer page delegate for activities or fragments that, in debug builds, lets a registered
 * UrlRewriter swap the navPage URL at construction, and registers local components into each new
 * HummerContext after the base setup runs.
 */
package com.didiglobal.driver.core.sdk.hummer;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import hummer.factory.HummerContext;

import com.didiglobal.sdk.hummer.delegate.GHmDelegate;

import app.startup.DebugFlags;
import hummer.register.HummerRegistry;

final class GDHmDelegate extends GHmDelegate {

    public GDHmDelegate(FragmentActivity activity, Bundle args) {
        super(activity, args);
        // 本地联调工具可以替换H5的地址
        rewriteNavUrl();
    }

    public GDHmDelegate(Fragment fragment, Bundle args) {
        super(fragment, args);
        // 本地联调工具可以替换H5的地址
        rewriteNavUrl();
    }

    /**
     * Runs after super() so navPage is already set; the original URL stays when the rewriter
     * returns null or empty, which includes the case of no registered rewriter.
     */
    private void rewriteNavUrl() {
        if (DebugFlags.isDebug()) {
            if (this.navPage != null && !TextUtils.isEmpty(this.navPage.url)) {
                final String rewrittenUrl = UrlRewriterProxy.getInstance().rewriteUrl(this.navPage.url);
                if (!TextUtils.isEmpty(rewrittenUrl)) {
                    this.navPage.url = rewrittenUrl;
                }
            }
        }
    }

    /**
     * 在此 registerComponents 本地组件
     */
    @Override
    protected void onContextCreated(HummerContext hummerContext) {
        super.onContextCreated(hummerContext);
        HummerRegistry.registerComponents(hummerContext);
    }
}
