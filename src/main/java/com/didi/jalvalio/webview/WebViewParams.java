/*
 * Carries a web view's title, url, type, tag, delegate and extras through getters only. Instances
 * come only from the nested Builder, because the constructor is private. build() copies the
 * builder's fields into a fresh instance.
 */
package com.didi.jalvalio.webview;

import java.util.HashMap;
import java.util.Map;

public class WebViewParams {

    // webview title
    private String title;
    // webview 要展示的 url
    private String url;
    // webview 的类型
    private int type;
    // webview 的 tag
    private String tag;
    // webview 对应的处理类，可配置，也可由调用方自定义
    private WebDelegate handler;
    // 额外参数，预留。
    private Map<String, Object> extras;


    private WebViewParams() {

    }

    public String getTitle() {
        return title;
    }

    public WebDelegate getHandler() {
        return handler;
    }

    public int getType() {
        return type;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public static class Builder {


        String title;
        String url;
        int type;
        String tag;
        WebDelegate handler;
        /**
         * Starts empty, so a params object built without touching extras gets an empty map rather
         * than null.
         */
        Map<String, Object> extras = new HashMap<>();

        public WebViewParams build() {
            WebViewParams params = new WebViewParams();
            params.title = title;
            params.url = url;
            params.type = type;
            params.tag = tag;
            params.handler = handler;
            // The map is passed by reference, not copied, so later changes through the builder or
            // getExtras() show in every params object built from this builder.
            params.extras = extras;
            return params;
        }

        /**
         * Only the handler has a setter. Title, url, type and tag are package-visible fields and
         * stay null or 0 unless set directly within this package.
         */
        public WebViewParams.Builder setHandler(WebDelegate webHandler) {
            handler = webHandler;
            return this;
        }
    }
}
