/*
 * Contract for resolving URLs and sending HTTP requests whose typed response is delivered to an
 * HttpCallback.
 */
package app.http;

import java.lang.reflect.Type;
import java.util.Map;

public interface HttpBridge {
    public String resolveUrl(String url);
    public <T> void request(String method, String url, int timeout, Map<String, Object> headers, Map<String, Object> params, HttpCallback<T> callback, Type type);
}
