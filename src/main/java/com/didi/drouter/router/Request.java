package com.didi.drouter.router;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One routing request: the uri, the extras that go to the target (b; for an activity they become
 * its intent's extras) and additions for handlers that are no bundle values (c). Build it with
 * RouterFacade.getRouter or build, fill it, then start it once.
 */
public class Request {

    /** Extra that holds the uri the request was built with. */
    public static final String EXTRA_BUILD_URI = "DRouter_request_build_uri";
    /** Extra with the request code an activity route is started for a result with. */
    public static final String EXTRA_REQUEST_CODE = "DRouter_start_activity_request_code";
    /** Extra with an Intent that is started as it is instead of looking the uri up. */
    public static final String EXTRA_VIA_INTENT = "DRouter_start_activity_via_intent";

    public final Bundle b = new Bundle();
    public final Map<String, Object> c = new HashMap<>();

    private final Uri uri;
    private Context context;
    private RouterCallback callback;
    private Result result;
    private boolean finished;
    IRouterInterceptor.IInterceptor interceptor;

    protected Request(Uri uri) {
        this.uri = uri;
    }

    public static Request build(String uri) {
        return new Request(Uri.parse(uri == null ? "" : uri));
    }

    public Uri getUri() {
        return uri;
    }

    public Context getContext() {
        return context;
    }

    public Bundle getExtra() {
        return b;
    }

    /** What an interceptor ends with: continue, interrupt or redirect this request. */
    public IRouterInterceptor.IInterceptor getInterceptor() {
        return interceptor;
    }

    public Request putExtra(String key, String value) {
        b.putString(key, value);
        return this;
    }

    public Request putExtra(String key, int value) {
        b.putInt(key, value);
        return this;
    }

    public Request putExtra(String key, long value) {
        b.putLong(key, value);
        return this;
    }

    public Request putExtra(String key, boolean value) {
        b.putBoolean(key, value);
        return this;
    }

    public Request putExtra(String key, double value) {
        b.putDouble(key, value);
        return this;
    }

    public Request putExtra(String key, Serializable value) {
        b.putSerializable(key, value);
        return this;
    }

    public Request putExtra(String key, Parcelable value) {
        b.putParcelable(key, value);
        return this;
    }

    public Request putExtra(String key, Bundle value) {
        b.putBundle(key, value);
        return this;
    }

    public Request putExtras(Bundle extras) {
        if (extras != null) {
            b.putAll(extras);
        }
        return this;
    }

    public Request putString(String key, String value) {
        return putExtra(key, value);
    }

    public Request putBoolean(String key, boolean value) {
        return putExtra(key, value);
    }

    public Request putSerializable(String key, Serializable value) {
        return putExtra(key, value);
    }

    public Request putIntegerArrayList(String key, ArrayList<Integer> value) {
        b.putIntegerArrayList(key, value);
        return this;
    }

    public Request withParam(String key, String value) {
        return putExtra(key, value);
    }

    public String getString(String key) {
        return b.getString(key);
    }

    public int getInt(String key) {
        return b.getInt(key);
    }

    public boolean getBoolean(String key) {
        return b.getBoolean(key);
    }

    public Serializable getSerializable(String key) {
        return b.getSerializable(key);
    }

    public Object getAddition(String key) {
        return c.get(key);
    }

    public void start() {
        start(null, null);
    }

    public void start(Context context) {
        start(context, null);
    }

    /**
     * Looks the uri up, runs the route's interceptors and opens its target. Without a context the
     * application's is used.
     */
    public void start(Context context, RouterCallback callback) {
        this.context = context != null ? context : RouterExecutor.applicationContext();
        this.callback = callback;
        this.result = new Result(this);
        b.putString(EXTRA_BUILD_URI, uri.toString());
        RouterExecutor.execute(this);
    }

    public void open() {
        start();
    }

    public void open(Context context) {
        start(context);
    }

    public void open(Context context, RouterCallback callback) {
        start(context, callback);
    }

    public void navigate() {
        start();
    }

    public void navigate(Context context) {
        start(context);
    }

    public void navigate(Context context, RouterCallback callback) {
        start(context, callback);
    }

    public void navigation() {
        start();
    }

    public void startWith(Context context) {
        start(context);
    }

    public void startWithCallback(Context context, RouterCallback callback) {
        start(context, callback);
    }

    RouterCallback getCallback() {
        return callback;
    }

    Result getResult() {
        return result;
    }

    /** Tells the callback the result, once; later calls do nothing. */
    void finish(int statusCode) {
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = true;
        }
        result.setStatusCode(statusCode);
        if (callback != null) {
            callback.onResult(result);
        }
    }

    /** Ends the request without telling its callback (it went on as another request). */
    synchronized void drop() {
        finished = true;
    }

    void release() {
        if (result != null) {
            finish(result.getStatusCode());
        }
    }
}
