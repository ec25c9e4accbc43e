/*
 * Recognizes incoming links and routes them to the app's scheme router. getLinkType classifies a
 * URI as an app link or a deferred deep link (a listed http or https host plus a listed first path
 * segment), or as an adjust link (unidriver scheme, adjust host), and handleIntent and handleLink
 * dispatch on that type. App links become a short-link URL that is requested without following
 * redirects, and the Location of a 3xx reply is routed if it arrives in time. Deferred and adjust
 * links are resolved through VelviVoManager, and the returned page link is routed, with outcomes
 * tracked and exceptions logged instead of thrown.
 */
package com.didiglobal.driver.core.support.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.manager.SchemeRouter;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

import velvivo.VelviVoManager;
import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;
import velvivo.VelviVoTracker;
import driver.pagelink.PageLinkCallback;

public class DeepLinkHandler {

    /**
     * Hosts accepted for http and https links; any other host makes getLinkType return null.
     */
    private static final String[] hosts = {"applink-one.example", "applink-two.example"};

    /**
     * First path segments that mark an app link, whose second segment is the short-link path.
     */
    private static final String[] appLinkPrefixes = {"d9", "dg", "da", "d9-pre", "dg-pre", "da-pre"};

    /**
     * First path segments that mark a deferred deep link.
     */
    private static final String[] velviVoPrefixes = {"dld9", "dld", "dla"};

    /**
     * Status codes treated as redirects: 300, 301, 302, 303, 307 and 308.
     */
    private static final int[] redirectCodes = {
            HttpURLConnection.HTTP_MULT_CHOICE,
            HttpURLConnection.HTTP_MOVED_PERM,
            HttpURLConnection.HTTP_MOVED_TEMP,
            HttpURLConnection.HTTP_SEE_OTHER,
            307,
            308
    };

    /**
     * Returns the second path segment when the first matches a prefix from the list chosen by
     * isDefer, else an empty string. Example: path /dg/abc with isDefer false gives "abc"; with
     * isDefer true it gives "" because dg is not a deferred prefix; a path with only one segment
     * also gives "".
     */
    private static String getDeepLinkPath(Uri uri, boolean isDefer) {
        String deepLinkPath = "";
        String[] prefixes = isDefer ? velviVoPrefixes : appLinkPrefixes;
        List<String> paths = uri != null ? uri.getPathSegments() : null;
        if (paths != null && paths.size() > 1) {
            String prefix = paths.get(0);
            for (String item : prefixes) {
                if (item.equals(prefix)) {
                    deepLinkPath = paths.get(1);
                    break;
                }
            }
        }
        return deepLinkPath;
    }

    /**
     * Returns app_link, defer_deep_link, adjust_link or null. Example: on a listed host, path
     * /dld/xyz is defer_deep_link and /dg/xyz is app_link, while /dg alone is null because at
     * least two segments are required.
     */
    public static String getLinkType(Uri uri) {
        boolean isHostMatched = false;
        if (uri != null) {
            if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
                String host = uri.getHost();
                for (String item : hosts) {
                    if (item.equals(host)) {
                        isHostMatched = true;
                        break;
                    }
                }
                if (isHostMatched) {
                    List<String> paths = uri.getPathSegments();
                    if (paths != null && paths.size() > 1) {
                        String prefix = paths.get(0);
                        for (String item : appLinkPrefixes) {
                            if (item.equals(prefix)) {
                                return "app_link";
                            }
                        }
                        for (String item : velviVoPrefixes) {
                            if (item.equals(prefix)) {
                                return "defer_deep_link";
                            }
                        }
                    }
                }
            } else if ("unidriver".equals(uri.getScheme()) && "adjust".equals(uri.getHost())) {
                // Links with the custom scheme only need the scheme and host to match; the path is
                // not checked.
                return "adjust_link";
            }
        }
        return null;
    }

    /**
     * Issues one asynchronous GET to originUrl and reports the first response's Location header;
     * the callback methods run on OkHttp's background thread, not on the caller's thread.
     */
    public static void resolveRedirect(Context context, String originUrl, final DeepLinkCallback callback) {
        okhttp3.Request request = new okhttp3.Request.Builder().get()
                .header("user-agent", buildUserAgent(context))
                .url(originUrl)
                .build();
        // Redirects must not be followed; otherwise OkHttp would return the final page and the
        // Location of the first hop would be lost.
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder()
                .followRedirects(false)
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                okhttp3.Headers headers = response.headers();
                int statusCode = response.code();
                // Headers and status code are captured first, so the response can be released
                // right away.
                response.close();
                //检查是否为重定向响应
                boolean isRedirectResponse = false;
                for (int code : redirectCodes) {
                    if (statusCode == code) {
                        isRedirectResponse = true;
                        break;
                    }
                }
                // Only a redirect status with a non-empty Location counts as success; a redirect
                // without a Location and any other status both fail, with the HTTP status as the
                // code.
                if (isRedirectResponse) {
                    String redirectUrl = headers.get("location");
                    if (!TextUtils.isEmpty(redirectUrl)) {
                        callback.onSuccess(redirectUrl);
                    } else {
                        callback.onFail(
                                statusCode,
                                "response code is " + statusCode + ",but no location found in headers!"
                        );
                    }
                } else {
                    callback.onFail(statusCode, "response code is " + statusCode + ",not REDIRECT");
                }
            }

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // Network-level failures use the fixed code 10000, since there is no HTTP status.
                callback.onFail(10000, e.getMessage());
            }
        });
    }

    /**
     * Returns the experiment's parameters only when the experiment exists and is allowed; null
     * makes handleLink fall back to its built-in host and 5-second limit.
     */
    private static ConfigParams getShortLinkHostConfig() {
        ExperimentResult result = ExperimentManager.getExperiment("global_deeplink_short_link_hostname");
        if (result != null && result.isAllowed()) {
            return result.getParams();
        }
        return null;
    }

    /**
     * Builds a User-Agent that is valid as a header value: characters outside printable ASCII 0x20
     * to 0x7E are written as a backslash, the letter u and four hex digits, since OkHttp rejects
     * control and non-ASCII characters in header values. Example: character 0xE9 becomes
     * backslash-u followed by 00e9. If the WebView agent throws, the http.agent property is used
     * instead, and if that is null the result is an empty string.
     */
    private static String buildUserAgent(Context context) {
        String userAgent = null;
        try {
            userAgent = WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            userAgent = System.getProperty("http.agent");
        }
        StringBuilder unicodeBuilder = new StringBuilder();
        if (userAgent != null) {
            int len = userAgent.length();
            char c;
            for (int i = 0; i < len; i++) {
                c = userAgent.charAt(i);
                //对用户代理特殊字符进行处理
                if (c > 0x1F && c < 0x7f) {
                    unicodeBuilder.append(c);
                } else {
                    unicodeBuilder.append(String.format("\\u%04x", (int) c));
                }
            }
        }
        return unicodeBuilder.toString();
    }

    /**
     * Resolves an adjust link through VelviVoManager. Once a non-empty page link loads, it records
     * the open result, routes the page link without the client-device check, then records
     * fingerprint and page-open events; a null uri does nothing.
     */
    public static void handleAdjustLink(Uri uri) {
        if (uri != null) {
            VelviVoManager.requestDeferredDeeplink("0", uri.toString(), null, new PageLinkCallback.PageLinkLoadListener() {
                @Override
                public void onLoaded(PageLinkCallback.PageLinkBean pageLinkBean) {
                    try {
                        Context context = DriverApplication.getInstance().getApplicationContext();
                        String pageLink = pageLinkBean != null ? pageLinkBean.getPageLink() : null;
                        if (context != null && !TextUtils.isEmpty(pageLink)) {
                            VelviVoTracker.trackOpenResult(pageLinkBean, pageLinkBean.getSource());
                            SchemeRouter.getInstance().processSchemeUri(context, Uri.parse(pageLink), false);
                            VelviVoTracker.trackFingerprint(context, pageLinkBean.getType(), pageLinkBean.getIcon());
                            VelviVoTracker.trackOpenPage(pageLinkBean, pageLink);
                        }
                    } catch (Exception e) {
                        // Exceptions inside the load callback are logged here and do not
                        // propagate.
                        EventTracker2.logVelviVo("adjust直接链接回调异常", e.toString());
                    }
                }
            });
        }
    }

    /**
     * Same flow as handleAdjustLink, but the request carries the original URL and the second path
     * segment taken with the deferred prefixes.
     */
    public static void handleDeferDeepLink(Uri uri) {
        if (uri != null) {
            String pageLink = uri.toString();
            VelviVoManager.requestDeferredDeeplinkWithUrl("Universal Link", getDeepLinkPath(uri, true), "0",
                    null, pageLink, new PageLinkCallback.PageLinkLoadListener() {
                @Override
                public void onLoaded(PageLinkCallback.PageLinkBean pageLinkBean) {
                    try {
                        Context context = DriverApplication.getInstance().getApplicationContext();
                        String pageLink = pageLinkBean != null ? pageLinkBean.getPageLink() : null;
                        if (context != null && !TextUtils.isEmpty(pageLink)) {
                            VelviVoTracker.trackOpenResult(pageLinkBean, pageLinkBean.getSource());
                            SchemeRouter.getInstance().processSchemeUri(context, Uri.parse(pageLink), false);
                            VelviVoTracker.trackFingerprint(context, pageLinkBean.getType(), pageLinkBean.getIcon());
                            VelviVoTracker.trackOpenPage(pageLinkBean, pageLink);
                        }
                    } catch (Exception e) {
                        EventTracker2.logVelviVo("短链延迟深链回调异常", e.toString());
                    }
                }
            });
        }
    }

    /**
     * Dispatches an intent's data URI: deferred and adjust links are resolved, and every other
     * case, including app links and a null intent or URI, is only reported through
     * reportUriSchemeLog.
     */
    public static void handleIntent(Intent intent) {
        try {
            Uri uri = intent != null ? intent.getData() : null;
            String linkType = getLinkType(uri);
            //是否为延迟深链
            if ("defer_deep_link".equals(linkType)) {
                handleDeferDeepLink(uri);
            } else if ("adjust_link".equals(linkType)) {
                handleAdjustLink(uri);
            } else {
                VelviVoManager.reportUriSchemeLog(uri, false);
            }
        } catch (Exception e) {
            EventTracker2.logVelviVo("未登录短链延迟深链处理异常", e.toString());
        }
    }

    /**
     * Handles a link whose type was already computed by getLinkType; checkClientDevice reaches the
     * scheme router only for app links, and a null or unknown type does nothing.
     */
    public static void handleLink(Uri uri, String linkType, boolean checkClientDevice) {
        try {
            if ("app_link".equals(linkType)) {
                //应用直接链接
                String deepLinkPath = getDeepLinkPath(uri, false);
                // Without a matching prefix and a second segment there is no short link to
                // resolve, so the app link is dropped silently.
                if (!TextUtils.isEmpty(deepLinkPath)) {
                    ConfigParams configParams = getShortLinkHostConfig();
                    // The host falls back to the built-in short-link base both when the experiment
                    // is off and when its url parameter is absent; the extracted path is appended
                    // after a slash.
                    String parsedHost = configParams != null ? configParams.getString("url", "https://shortlink.example") : "https://shortlink.example";
                    // The limit comes from to_sec in seconds. Example: to_sec 3 gives 3000 ms, so
                    // a redirect resolved after 3500 ms is tracked as fail with code 10001 and is
                    // not routed; with no config the limit is 5000 ms.
                    final long timeoutThreshold = configParams != null ? configParams.getInt("to_sec", 5) * 1000L : 5000;
                    String shortLink = parsedHost + "/" + deepLinkPath;
                    final Context context = DriverApplication.getInstance().getApplicationContext();
                    if (context != null) {
                        final String tag = uri != null ? uri.toString() : "";
                        // The start time is taken before the request, so the measured cost covers
                        // the whole network round trip.
                        final long startTime = System.currentTimeMillis();
                        DeepLinkCallback callback = new DeepLinkCallback() {
                            @Override
                            public void onSuccess(String redirectUrl) {
                                try {
                                    long cost = System.currentTimeMillis() - startTime;
                                    String resultTag = "0";
                                    // an empty redirect url is reported as a failure too
                                    boolean timeout = true;
                                    if (!TextUtils.isEmpty(redirectUrl)) {
                                        long threshold = timeoutThreshold;
                                        timeout = cost > threshold;
                                    }
                                    // Result code 10001 marks a late or empty redirect, while "0"
                                    // marks a routed one.
                                    if (timeout) {
                                        resultTag = "10001";
                                        EventTracker2.trackDeeplinkCall(tag, redirectUrl, "fail", resultTag, cost);
                                    } else {
                                        SchemeRouter.getInstance().processSchemeUri(context, Uri.parse(redirectUrl), checkClientDevice);
                                        EventTracker2.trackDeeplinkCall(tag, redirectUrl, "success", resultTag, cost);
                                    }
                                } catch (Exception e) {
                                    EventTracker2.logVelviVo("AppLink重定向成功回调异常", e.toString());
                                }
                            }

                            @Override
                            public void onFail(int code, String reason) {
                                long cost = System.currentTimeMillis() - startTime;
                                // The code from resolveRedirect, either an HTTP status or 10000,
                                // is reported as the result tag with an empty redirect URL.
                                EventTracker2.trackDeeplinkCall(tag, "", "fail", String.valueOf(code), cost);
                            }
                        };
                        resolveRedirect(context, shortLink, callback);
                    }
                }
            } else if ("defer_deep_link".equals(linkType)) {
                //延迟深链
                handleDeferDeepLink(uri);
            } else if ("adjust_link".equals(linkType)) {
                //adjust直接链接
                handleAdjustLink(uri);
            }
        } catch (Exception e) {
            EventTracker2.logVelviVo("解析短链和延迟深链异常", e.toString());
        }
    }

    /**
     * Result contract of resolveRedirect; both methods are called from the network thread.
     */
    public interface DeepLinkCallback {

        void onSuccess(String redirectUrl);

        /**
         * code is the HTTP status for a non-redirect or Location-less reply, or 10000 for a
         * network error.
         */
        void onFail(int code, String reason);
    }
}
