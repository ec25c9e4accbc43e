/*
 * Reports WebView failures as analytics events: HTTP errors, JS errors, WebView load errors and
 * throwables. The public report methods gather the page URL, failing URL, error code and network
 * type, then hand these to sendErrorEvent or sendJsErrorEvent. Those build a parameter map that
 * keeps each URL both whole and cut down to scheme, host and path. Every send goes through call,
 * which runs the task only when the enable flag is true, so with it off nothing is sent. Events go
 * to the given OmegaReporter, or to ScreenProvider tracking keyed by the simplified page URL when
 * the reporter is null.
 */
package webview.monitor;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import app.omega2.NetworkUtil;
import omegareport.OmegaReporter;
import app.context.ScreenProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class WebErrorReporter {
    // 获取url的基础部分
    private static String toBaseUrl(String url) {
        StringBuilder baseUrl = new StringBuilder();
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            baseUrl.append(uri.getScheme());
            baseUrl.append("://");
            if (uri.getHost() != null) {
                baseUrl.append(uri.getHost());
            }
            if (uri.getPath() != null) {
                baseUrl.append(uri.getPath());
            }
        } else {
            baseUrl.append("unknown");
        }
        return baseUrl.toString();
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void reportHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse, int useOfflinePackage, boolean isEnableAOP, OmegaReporter reporter) {
        // A null view or request drops the report silently.
        if (webView == null || request == null) {
            return;
        }
        String sourceUrl = webView.getUrl();
        // Stays "Unknown" when the request carries no URL.
        String url = "Unknown";
        if (request.getUrl() != null) {
            url = request.getUrl().toString();
        }
        // Stays 0 when there is no response, so the event then reports error "0".
        int errorCode = 0;
        if (errorResponse != null) {
            errorCode = errorResponse.getStatusCode();
        }
        Context context = webView.getContext();
        // Without a context the network type cannot be read, so the report is dropped.
        if (context == null) {
            return;
        }
        String network = "Unknown";
        // If reading the network type throws, the event still goes out with network "Unknown".
        try {
            network = NetworkUtil.getNetworkTypeName(context);
        } catch (Exception e) {
        }
        // The HTTP path uses sendErrorEvent, so its event has no "error_msg" field.
        sendErrorEvent("http", "ibt_fusion_http_error_bt", sourceUrl, url, String.valueOf(errorCode), network, useOfflinePackage, isEnableAOP, reporter);
    }

    /**
     * Unlike reportHttpError, the failing URL, code and message come straight from the caller, not
     * from a request object.
     */
    public static void reportJsError(WebView webView, int errorCode, String errorMsg, String url,
                                     int useOfflinePackage, boolean isEnableAOP, OmegaReporter reporter) {
        if (webView == null) {
            return;
        }
        String sourceUrl = webView.getUrl();
        Context context = webView.getContext();
        if (context == null) {
            return;
        }
        String network = "Unknown";
        try {
            network = NetworkUtil.getNetworkTypeName(context);
        } catch (Exception e) {
        }
        sendJsErrorEvent("js", "ibt_fusion_js_error_bt", sourceUrl, url, String.valueOf(errorCode), errorMsg, network, useOfflinePackage, isEnableAOP, reporter);
    }

    /**
     * Same steps as reportJsError, differing only in the type "webView" and the event name.
     */
    public static void reportWebViewError(WebView webView, int errorCode, String errorMsg, String url,
                                          int useOfflinePackage, boolean isEnableAOP, OmegaReporter reporter) {
        if (webView == null) {
            return;
        }
        String sourceUrl = webView.getUrl();
        Context context = webView.getContext();
        if (context == null) {
            return;
        }
        String network = "Unknown";
        try {
            network = NetworkUtil.getNetworkTypeName(context);
        } catch (Exception e) {
        }
        sendJsErrorEvent("webView", "ibt_fusion_webview_error_bt", sourceUrl, url, String.valueOf(errorCode), errorMsg, network, useOfflinePackage, isEnableAOP, reporter);
    }

    /**
     * Package-visible entry to toBaseUrl, used by both send methods for the simplified URL fields.
     */
    static String simplifyUrl(String url) {
        return toBaseUrl(url);
    }

    /**
     * Deferred unit of work that call runs or skips.
     */
    public interface Task {
        void run();
    }

    /**
     * A null task is ignored. Otherwise the task runs synchronously on the caller's thread, and
     * only when the flag is true.
     */
    private static void call(Task task, boolean isEnableAOP) {
        if (task == null) {
            return;
        }
        if (isEnableAOP) {
            task.run();
        }
    }

    /**
     * Sends the source URL and the stack trace text straight through OmegaSDKAdapter, bypassing
     * any OmegaReporter and ScreenProvider. With a null throwable, only "source_url" is sent.
     */
    public static void reportThrowable(final String sourceUrl, final Throwable throwable, boolean isEnableAOP) {
        call(new Task() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>();
                params.put("source_url", sourceUrl);
                if (throwable != null && throwable.getStackTrace() != null) {
                    params.put("src_throwable", Arrays.toString(throwable.getStackTrace()));
                }
                OmegaSDKAdapter.trackEvent("webview_http_error_monitor", null, params);
            }
        }, isEnableAOP);
    }

    /**
     * Builds the parameter map for an HTTP error and sends it through call under the given enable
     * flag.
     */
    private static void sendErrorEvent(final String type, final String eventName, final String sourceUrlWithQuery,
                                       final String errorUrlWithQuery, final String error, final String network,
                                       final int useOfflinePackage, boolean isEnableByAOP, final OmegaReporter reporter) {
        call(new Task() {
            @Override
            public void run() {
                // sourceUrl和errUrl都需要去掉query
                String sourceUrl = simplifyUrl(sourceUrlWithQuery);
                // Simplification happens inside the task, so no work is done when the flag is off.
                String errorUrl = simplifyUrl(errorUrlWithQuery);
                Map<String, Object> params = new HashMap<>();
                params.put("type", type);
                params.put("error", error);
                // 简化后的url
                params.put("error_url", errorUrl);
                // 带query的原始url
                params.put("error_url_with_query", errorUrlWithQuery);
                // 简化后的url
                params.put("source_url", sourceUrl);
                // 带query的原始url
                params.put("source_url_with_query", sourceUrlWithQuery);
                params.put("network", network);
                // Stored as a boxed Integer in the map.
                params.put("use_offline_package", useOfflinePackage);
                // A supplied reporter gets the event name. The fallback below tracks only the
                // simplified page URL and the parameters, without the event name.
                if (reporter != null) {
                    reporter.report(eventName, null, params);
                } else {
                    ScreenProvider.getInstance().track(sourceUrl, params);
                }
            }
        }, isEnableByAOP);
    }

    /**
     * Same as sendErrorEvent but adds the caller's message as "error_msg", which may be null.
     */
    private static void sendJsErrorEvent(final String type, final String eventName, final String sourceUrlWithQuery,
                                         final String errorUrlWithQuery, final String error, final String errorMsg,
                                         final String network, final int useOfflinePackage, boolean isEnableByAOP, final OmegaReporter reporter) {
        call(new Task() {
            @Override
            public void run() {
                // sourceUrl和errUrl都需要去掉query
                String sourceUrl = simplifyUrl(sourceUrlWithQuery);
                String errorUrl = simplifyUrl(errorUrlWithQuery);
                Map<String, Object> params = new HashMap<>();
                params.put("type", type);
                params.put("error", error);
                params.put("error_msg", errorMsg);
                // 简化后的url
                params.put("error_url", errorUrl);
                // 带query的原始url
                params.put("error_url_with_query", errorUrlWithQuery);
                // 简化后的url
                params.put("source_url", sourceUrl);
                // 带query的原始url
                params.put("source_url_with_query", sourceUrlWithQuery);
                params.put("network", network);
                params.put("use_offline_package", useOfflinePackage);
                // Same reporter-or-ScreenProvider choice as in sendErrorEvent.
                if (reporter != null) {
                    reporter.report(eventName, null, params);
                } else {
                    ScreenProvider.getInstance().track(sourceUrl, params);
                }
            }
        }, isEnableByAOP);
    }
}
