package util;

import android.net.Uri;

import com.didichuxing.foundation.net.rpc.http.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import config.MonitorConfig;
import okhttp3.HttpUrl;

/** The domain monitor's helpers: a url's parts, a request's id and a host's redirect. */
public final class Context2 {

    private Context2() {
    }

    public static String getPath(String url) {
        String path = Uri.parse(url).getPath();
        return path == null ? "" : path;
    }

    /** The url without its query and fragment: the endpoint a request is reported under. */
    public static String getSign(String url) {
        Uri uri = Uri.parse(url);
        return uri.buildUpon().clearQuery().fragment(null).build().toString();
    }

    /** The request id header that the RPC client sets, as the okhttp interceptor reads it. */
    public static String getRequestId(HttpRequest request) {
        return request.getHeader("didi-header-rid");
    }

    public static String readString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The url on its host's replacement, or "" when the host has none. */
    public static String getRedirectUrl(URL url) {
        String host = MonitorConfig.getRedirectHost(url.getHost());
        if (host.isEmpty()) {
            return "";
        }
        return Uri.parse(url.toString()).buildUpon()
                .encodedAuthority(url.getPort() == -1 ? host : host + ":" + url.getPort())
                .build().toString();
    }

    /** As getRedirectUrl, for an okhttp request's url. */
    public static String getRedirectUrlForOkHttp(HttpUrl url) {
        String host = MonitorConfig.getRedirectHost(url.host());
        return host.isEmpty() ? "" : url.newBuilder().host(host).build().toString();
    }
}
