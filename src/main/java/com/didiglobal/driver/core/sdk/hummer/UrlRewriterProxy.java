/*
 * Single instance that forwards rewriteUrl to the implementation ServiceLocator supplies,
 * returning null when none was found.
 */
package com.didiglobal.driver.core.sdk.hummer;

import app.services.ServiceLocator;

public final class UrlRewriterProxy implements UrlRewriter {

    private final UrlRewriter urlRewriter;

    private UrlRewriterProxy() {
        this.urlRewriter = ServiceLocator.load(UrlRewriter.class).get();
    }

    public static final UrlRewriterProxy getInstance() {
        return UrlRewriterProxyInstanceHolder.instance;
    }

    @Override
    public final String rewriteUrl(java.lang.String originUrl) {
        final UrlRewriter urlRewriter = this.urlRewriter;
        return urlRewriter != null ? urlRewriter.rewriteUrl(originUrl) : null;
    }

    private static final class UrlRewriterProxyInstanceHolder {
        /**
         * Created when the holder class first loads, on the first getInstance call; JVM class
         * initialization makes this happen once even with concurrent callers.
         */
        static final UrlRewriterProxy instance = new UrlRewriterProxy();
    }
}
