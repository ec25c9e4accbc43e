package proxy;

import android.content.Context;

import app.jsbridge2.JsCallback;
import app.login.ResultListener;

/**
 * Contract for a reporting backend: a tag and debug switch, two boolean checks, and event, status,
 * URL and counter reports with result callbacks.
 */
public interface Tracker {
    void setTag(String tag);
    void setDebugMode(Context context, boolean enabled);
    boolean isEnabled();
    boolean shouldReport(int status);
    void reportEvent(String event, String message, ResultListener callback);
    void reportStatus(String event, int status, JsCallback jsCallback);
    void reportWithUrl(String url, int status, String cost, ResultListener callback);
    void recordCount(String metric, int value);
}
