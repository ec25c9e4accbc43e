/*
 * Wraps one HttpURLConnection for a single URL. connect() opens it with the stored headers and any
 * cookie held for the URL, and returns an error code instead of throwing. After a zero return,
 * callers read the status, headers and body through the other methods, which all share the same
 * connection field, and finish with disconnect(). The body stream is built once and cached, and it
 * is decompressed when the server declares gzip. isNotModified checks the response against the
 * caller's conditional request headers for cache decisions.
 */
package app.net2;

import android.os.Looper;
import android.text.TextUtils;

import com.didi.onehybrid.FusionEngine;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class HttpFetcher {
    private final String url;
    private HttpURLConnection connection;
    private Map<String, String> headers;

    private BufferedInputStream inputStream;

    /**
     * A null header map is replaced by an empty one, so the field is never null after
     * construction.
     */
    public HttpFetcher(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
        if (this.headers == null) {
            this.headers = new HashMap<>(1);
        }
    }

    /**
     * 打开连接
     *
     * @param useCookie        是否支持Cookie
     * @param isGetFileRequest 是否文件请求
     * @return 错误码
     */
    private int openConnection2(boolean useCookie, boolean isGetFileRequest) {
        // Returns 0 on success and -100 when the URL does not yield an HTTP connection. It returns
        // -101 for a malformed URL, -103 for a timeout and -102 for any other I/O error;
        // getResponseCode reuses -102 and -103.
        int errorCode = 0;
        try {
            URL url = new URL(this.url);
            URLConnection urlc = url.openConnection();
            if (urlc instanceof HttpURLConnection) {
                this.connection = (HttpURLConnection) urlc;
                connection.setConnectTimeout(5000);

                // 读取超时可动态配置
                Object timeout = FusionEngine.b("read_timeout");
                // Any value other than an Integer, including null, falls back to a 10000 ms read
                // timeout. The connect timeout is fixed at 5000 ms.
                int readTimeOut = (timeout instanceof Integer) ? (int) timeout : 10000;
                connection.setReadTimeout(readTimeOut);

                connection.setInstanceFollowRedirects(true);

                if (headers != null && !headers.isEmpty()) {
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        connection.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }

                // 文件请求
                if (isGetFileRequest) {
                    // This is set after the caller's headers, so it overrides any Accept-Encoding
                    // they passed. The body then stays raw and is not decompressed as gzip.
                    connection.setRequestProperty("Accept-Encoding", "identity");
                }

                // 附带Cookie
                if (useCookie) {
                    // This is set after the caller's headers, so a non-empty stored cookie
                    // replaces any Cookie header passed in.
                    String cookie = CookieManager2.instance.getCookie(this.url);
                    if (!TextUtils.isEmpty(cookie)) {
                        connection.setRequestProperty("Cookie", cookie);
                    }
                }
                connection.connect();
            } else {
                errorCode = -100;
            }
        } catch (MalformedURLException e) {
            errorCode = -101;
        } catch (IOException e) {
            if (e instanceof SocketTimeoutException) {
                errorCode = -103;
            } else {
                e.printStackTrace();
                errorCode = -102;
            }
        }
        return errorCode;
    }

    public void disconnect() {
        if (connection != null) {
            // On the main thread the disconnect is handed to the shared background pool and this
            // method returns at once; on other threads it runs inline.
            if (Looper.myLooper() == Looper.getMainLooper()) {

                TaskDispatcher.instance.execute(new Runnable() {
                    @Override
                    public void run() {
                        connection.disconnect();
                    }
                });
                return;
            }
            connection.disconnect();
        }
    }

    /**
     * Needs a prior connect(). I/O failures map to the same -103 and -102 codes used for
     * connection errors, so a negative value is not an HTTP status.
     */
    public int getResponseCode() {
        int code = 0;
        try {
            code = connection.getResponseCode();
        } catch (IOException e) {
            if (e instanceof SocketTimeoutException) {
                code = -103;
            } else {
                code = -102;
            }
        }
        return code;
    }

    public BufferedInputStream getInputStream() {
        // The stream is built on the first successful call and cached, so later calls return the
        // same object. If opening fails, null is returned and the next call tries again.
        if (connection != null && inputStream == null) {
            try {
                InputStream is = connection.getInputStream();
                String isGZip = connection.getContentEncoding();
                if ("gzip".equalsIgnoreCase(isGZip)) {
                    inputStream = new BufferedInputStream(new GZIPInputStream(is));
                } else {
                    inputStream = new BufferedInputStream(is);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return inputStream;
    }

    /**
     * 请求cache判断，是否resource修改过
     *
     * @param reqHeaders Etag和if-modified-since map.
     * @return 是否未修改
     */
    public boolean isNotModified(Map<String, String> reqHeaders) {
        if (reqHeaders == null || reqHeaders.isEmpty()) {
            return false;
        }
        // For example, request headers {if-none-match: "v1"} with a 200 response whose ETag is
        // "v1" give true, and a 304 gives true regardless. Lookups use lowercase keys, so the map
        // must use them too.
        int responseCode = getResponseCode();
        //Not modified.
        if (responseCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
            return true;
        }
        if (responseCode == HttpURLConnection.HTTP_OK) {
            String resEtag = getHeader("ETag");
            if (!TextUtils.isEmpty(resEtag) && resEtag.equals(reqHeaders.get("if-none-match"))) {
                return true;
            }
            String resLastModified = getHeader("Last-Modified");
            if (!TextUtils.isEmpty(resLastModified) && resLastModified.equals(reqHeaders.get("if-modified-since"))) {
                return true;
            }
        }
        return false;
    }

    public int connect() {
        // Always attaches cookies and never sets the file-request flag, so responses may arrive
        // gzip-encoded.
        return openConnection2(true, false);
    }

    public String getHeader(String key) {
        return connection.getHeaderField(key);
    }

    public Map<String, List<String>> getHeaders() {
        return connection.getHeaderFields();
    }
}
