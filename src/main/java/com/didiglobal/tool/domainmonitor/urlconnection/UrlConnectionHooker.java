/*
 * Static hook that receives a URLConnection. When monitoring is on, it reports the connection's
 * host, path and sign to RequestDispatcher. When redirection is on and a non-empty redirect URL
 * comes back, it returns a new connection opened on that URL. Any Exception inside the hook is
 * printed and the passed-in connection is returned instead of propagating.
 */
package com.didiglobal.tool.domainmonitor.urlconnection;

import android.annotation.SuppressLint;

import androidx.annotation.Keep;

import java.net.URL;
import java.net.URLConnection;

import config.MonitorConfig;

import zenledor.RequestDispatcher;

import model.DomainRequest;

import util.Context2;

/**
 * @ClassName UrlConnectionHooker
 * @Description HttpURLConnection域名监控hooker,用来通知域名监控服务域名请求
 */
@Keep
public class UrlConnectionHooker {

    private static final String TAG = "DomainMonitor_UrlConnectionHooker";

    @SuppressLint("LongLogTag")
    @Keep
    public static URLConnection proxy(URLConnection connection) {
        try {
            URL url = connection.getURL();
            if (MonitorConfig.isMonitorEnabled()) {
                String path = Context2.getPath(url.toString());
                String sign = Context2.getSign(url.toString());
                // Uses the three-argument DomainRequest, so no request id or body is sent from
                // this hook.
                RequestDispatcher.dispatch(new DomainRequest(sign, url.getHost(), path));
            }
            if (MonitorConfig.isRedirectEnabled()) {
                String newUrl = Context2.getRedirectUrl(url);
                if (!newUrl.isEmpty()) {
                    // Returns a new connection for the redirect URL and drops the passed-in one.
                    return new URL(newUrl).openConnection();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return connection;
    }

}
