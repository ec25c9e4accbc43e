/*
 * Receives the typed HttpResponse for a request sent through HttpBridge.request.
 */
package app.http;

import com.didi.hummer.adapter.http.HttpResponse;

public interface HttpCallback<T> {
    void onResponse(HttpResponse<T> response);
}
