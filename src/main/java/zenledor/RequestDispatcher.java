/*
 * Sends each request to every loaded RequestListener2 after tagging it with a channel code.
 * Dispatch stops early when interception is off, when the URL is empty, or when the locator or its
 * get() is null.
 */
package zenledor;

import android.text.TextUtils;

import java.util.List;

import netconfig.NetInterceptConfig;
import netrequest.RequestInfo;
import app.services.ServiceLocator;

public class RequestDispatcher {
    /**
     * Loaded once, when the class initialises.
     */
    private static ServiceLocator<RequestListener2>
            LISTENERS = ServiceLocator.load(RequestListener2.class);

    public static void dispatch(final RequestInfo request) {
        if (!NetInterceptConfig.isEnabled()) {
            return;
        }
        if (TextUtils.isEmpty(request.getUrl())) {
            return;
        }
        if (LISTENERS == null) {
            return;
        }
        if (LISTENERS.get() == null) {
            return;
        }

        // The channel is set on the request before any listener runs, so every listener sees it.
        String channel = resolveChannel(request.getUrl(), request.getMethodName());
        request.setChannel(channel);

        for (RequestListener2 listener : LISTENERS) {
            if (listener != null) {
                listener.onRequest(request);
            }
        }
    }

    /**
     * Checks run in a fixed order, and the first match wins. The switch being off gives "1000", a
     * configured method name gives "0", and a URL containing a configured fragment gives "1".
     * Anything else gives "2". A request matching both a method name and a URL fragment therefore
     * gets "0".
     */
    private static String resolveChannel(String url, String methodName) {
        if (!NetInterceptConfig.isChannelEnabled()) {
            // 总开关关闭的话，则全部上报为 1000
            return "1000";
        }

        if (NetInterceptConfig.getChannelApis().containsKey(methodName)) {
            // 根据接口名字来确定
            return "0";
        }

        List<String> filteredContainUrlChain = NetInterceptConfig.getChannelUrls();
        for (String url2Filter : filteredContainUrlChain) {
            if (url.contains(url2Filter)) {
                // 根据链接来确定
                return "1";
            }
        }

        return "2";
    }
}
