/*
 * Declares a script context that runs source synchronously or asynchronously, with an optional
 * source URL, and takes a recycle listener. Asynchronous results come back through the nested
 * callback.
 */
package app.jsbridge;

import script.bridge.RecycleListener;

public interface JsContext extends JsEngine{
    Object evaluateJavaScript(String script);

    Object evaluateJavaScript(String script, String sourceUrl);

    void evaluateJavaScriptAsync(String script, String sourceUrl, JsResultCallback callback);

    @Deprecated
    Object evaluateJavaScriptOnly(String script, String sourceUrl);

    void setRecycler(RecycleListener recycler);

    interface JsResultCallback {
        void onResult(Object result);
    }
}
