/*
 * Defines the hooks a web container consults for a page: rewriting its URL, extending the user
 * agent, adding headers, supplying a whitelist and navigation config, and deciding whether a URL
 * opens in-app or is intercepted. Subclasses must answer the two abstract decisions, and every
 * other hook has a pass-through or empty default. DefaultWebDelegate answers false to both
 * decisions and keeps every default.
 */
package com.didi.jalvalio.webview;

import android.content.Context;
import android.webkit.WebView;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import navi.GenericNaviController;

/**
 * Web容器 处理类
 */
public abstract class WebDelegate {
    protected Context appContext;

    public WebDelegate(Context context) {
        // Keeps the application context rather than the one passed in, so a delegate held beyond
        // an activity does not keep that activity alive.
        this.appContext = context.getApplicationContext();
    }

    /**
     * 可以不实现，通过mapUrl进行URL转换
     *
     * @param originalUrl 原始URl
     * @return 转化后的URl
     */
    public String mapUrl(String originalUrl) {
        return originalUrl;
    }

    /**
     * 添加UA后缀，可以不实现
     *
     * @return UA后缀
     */
    public String getUserAgentSuffix() {
        return "";
    }

    /**
     * 创建配置
     *
     * @see GenericNaviController
     */
    public GenericNaviController createConfig() {
        return new GenericNaviController();
    }

    /**
     * 用于统一添加 Header
     */
    public Map<String, String> getHeaders() {
        // Returns null, not an empty map, so callers must null-check before merging headers.
        return null;
    }

    /**
     * 返回白名单，默认为空
     */
    public List<String> getWhitelist() {
        // The shared empty list is immutable, so callers cannot add to it and must copy it first.
        return Collections.emptyList();
    }

    /**
     * @return true 表示是在内置的打开，false是非内置，也就是外置
     */
    public abstract boolean shouldOpenInApp(Context context, String originalUrl);

    public void onPrepare(Context context) {
    }

    public abstract boolean shouldInterceptUrl(Context context, String originalUrl);

    //用于替换页面的入口
    public boolean interceptLoad(WebView webView, String url, String userAgent) {
        return false;
    }

    public static class DefaultWebDelegate extends WebDelegate {
        public DefaultWebDelegate(Context context) {
            super(context);
        }

        @Override
        public boolean shouldOpenInApp(Context context, String url) {
            return false;
        }

        @Override
        public void onPrepare(Context context) {
        }

        @Override
        public boolean shouldInterceptUrl(Context context, String url) {
            return false;
        }
    }
}
